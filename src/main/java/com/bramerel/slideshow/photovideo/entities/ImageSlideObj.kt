/*
 * Holds one image slide's settings and makes them Parcelable. The constructor takes four core
 * values, and all other fields start at fixed defaults. Only some fields go through the parcel, in
 * one fixed order. copyObject duplicates most fields into a new instance.
 */
package com.bramerel.slideshow.photovideo.entities

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.slideshow.photovideo.R

class ImageSlideObj(
    var path: String,
    @TRANSITION var modeTransition: Int,
    @FILTER var modeFilter: Int,
    var timeDuration: Float,

) : Parcelable {

    var pathTransition: String? = null
    var pathFilter: String? = null

    var isAdd = false
    var resFilter: Int = R.raw.fragment_filter_normal
    var resTransition: Int = R.raw.fragment_transition_normal

    var scaleX = 1f
    var scaleY = 1f
    var scale = 1f
    var indexTransition = 0
    var indexFilter = 0
    var textureTransitionId: Int = -1
    var textureBlurId: Int = -1
    var textureFilterId: Int = -1
    var angleRotate: Float = 90.0f
    var flipHorizontal: Float = 0f
    var flipVertical: Float = 0f
    var statusRotate: Boolean = false
    var isBlur: Boolean = true
    var status = false
    var totalAngle = 0
    var color: Int = 0

    /**
     * Reads values in exactly the order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or later values come from the wrong positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    ) {
        indexTransition = parcel.readInt()
        indexFilter = parcel.readInt()

        textureTransitionId = parcel.readInt()
        textureFilterId = parcel.readInt()
        // Any nonzero byte reads as true.
        status = parcel.readByte() != 0.toByte()
    }


    /**
     * Writes only the path, modes, duration, indexes, transition and filter texture ids, and
     * status. Scales, rotation, flips, blur, resource ids, paths and the blur texture id revert to
     * defaults when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(modeTransition)
        parcel.writeInt(modeFilter)
        parcel.writeFloat(timeDuration)

        parcel.writeInt(indexTransition)
        parcel.writeInt(indexFilter)
        parcel.writeInt(textureTransitionId)
        parcel.writeInt(textureFilterId)
        // The boolean is stored as byte 1 or 0 to match the read above.
        parcel.writeByte(if (status) 1 else 0)
    }

    /**
     * Copies field by field after the core constructor values. isAdd and color are not copied and
     * keep their defaults.
     */
    fun copyObject(): ImageSlideObj {
        val item = ImageSlideObj(
            path,
            modeTransition,
            modeFilter,
            timeDuration
        )

        item.resFilter = resFilter
        item.resTransition = resTransition

        item.scaleX = scaleX
        item.scaleY = scaleY
        item.scale = scale

        item.indexTransition = indexTransition
        item.indexFilter = indexFilter

        item.pathTransition = pathTransition
        item.textureTransitionId = textureTransitionId
        item.textureBlurId = textureBlurId

        item.pathFilter = pathFilter
        item.textureFilterId = textureFilterId

        item.angleRotate = angleRotate
        item.statusRotate = statusRotate
        item.flipHorizontal = flipHorizontal
        item.flipVertical = flipVertical
        item.isBlur = isBlur
        item.status = status
        item.totalAngle = totalAngle

        return item
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageSlideObj> {
        override fun createFromParcel(parcel: Parcel): ImageSlideObj {
            return ImageSlideObj(parcel)
        }

        override fun newArray(size: Int): Array<ImageSlideObj?> {
            return arrayOfNulls(size)
        }
    }
}
