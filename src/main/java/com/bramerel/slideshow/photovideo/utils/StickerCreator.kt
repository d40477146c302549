/*
 * Builds lists of sticker image paths for two sticker sets, emoji and summer. Each method returns
 * 20 relative PNG paths numbered ic_01 to ic_20 under its own folder.
 */
package com.bramerel.slideshow.photovideo.utils

object StickerCreator {
    /**
     * Each call returns a new ArrayList, so callers can add to or remove from it without changing
     * later results.
     */
    fun createListEmoji(): ArrayList<String> {
        val tmp = ArrayList<String>()
        // Paths use two-digit zero-padded numbers, so "ic_02" sorts before "ic_10" as text,
        // keeping string order the same as numeric order.
        tmp.addAll(
            listOf(
                "stickers/emoji/ic_01.png",
                "stickers/emoji/ic_02.png",
                "stickers/emoji/ic_03.png",
                "stickers/emoji/ic_04.png",
                "stickers/emoji/ic_05.png",
                "stickers/emoji/ic_06.png",
                "stickers/emoji/ic_07.png",
                "stickers/emoji/ic_08.png",
                "stickers/emoji/ic_09.png",
                "stickers/emoji/ic_10.png",
                "stickers/emoji/ic_11.png",
                "stickers/emoji/ic_12.png",
                "stickers/emoji/ic_13.png",
                "stickers/emoji/ic_14.png",
                "stickers/emoji/ic_15.png",
                "stickers/emoji/ic_16.png",
                "stickers/emoji/ic_17.png",
                "stickers/emoji/ic_18.png",
                "stickers/emoji/ic_19.png",
                "stickers/emoji/ic_20.png",
            )
        )
        // Returns 20 entries, from stickers/emoji/ic_01.png to stickers/emoji/ic_20.png.
        return tmp
    }

    /**
     * Works the same way as createListEmoji and differs only in the folder segment "summer".
     */
    fun createListSummer(): ArrayList<String> {
        val tmp = ArrayList<String>()
        tmp.addAll(
            listOf(
                "stickers/summer/ic_01.png",
                "stickers/summer/ic_02.png",
                "stickers/summer/ic_03.png",
                "stickers/summer/ic_04.png",
                "stickers/summer/ic_05.png",
                "stickers/summer/ic_06.png",
                "stickers/summer/ic_07.png",
                "stickers/summer/ic_08.png",
                "stickers/summer/ic_09.png",
                "stickers/summer/ic_10.png",
                "stickers/summer/ic_11.png",
                "stickers/summer/ic_12.png",
                "stickers/summer/ic_13.png",
                "stickers/summer/ic_14.png",
                "stickers/summer/ic_15.png",
                "stickers/summer/ic_16.png",
                "stickers/summer/ic_17.png",
                "stickers/summer/ic_18.png",
                "stickers/summer/ic_19.png",
                "stickers/summer/ic_20.png",
            )
        )
        // Again returns a fresh list of 20 entries.
        return tmp
    }
}
