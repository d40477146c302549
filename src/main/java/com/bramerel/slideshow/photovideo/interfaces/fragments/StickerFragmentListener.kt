/*
 * Reports sticker additions with an id and a path, deletions by id alone, and clicks on an
 * AppCompatButton.
 */
package com.bramerel.slideshow.photovideo.interfaces.fragments

import androidx.appcompat.widget.AppCompatButton

interface StickerFragmentListener {
    fun onAddSticker(stickerId: String, stickerPath: String)
    fun onClickButton(view: AppCompatButton)
    fun onDeletedSticker(stickerId: String)
}
