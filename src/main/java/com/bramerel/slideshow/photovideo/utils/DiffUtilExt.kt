package com.bramerel.slideshow.photovideo.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Tạo nhanh DiffUtil.ItemCallback, không cần khai baod class, không cần override 2 hàm
 */
fun <T : Any> createDiffUtilItemCallback(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {

    // areItemsTheSame should compare identity, such as an id. DiffUtil calls areContentsTheSame
    // only for pairs that match here.
    override fun areItemsTheSame(
        oldItem: T, newItem: T
    ): Boolean = areItemsTheSame.invoke(oldItem, newItem)

    override fun areContentsTheSame(
        oldItem: T, newItem: T
    ): Boolean = areContentsTheSame.invoke(oldItem, newItem)
}

/**
 * Tạo nhanh DiffUtil.Callback, không cần khai baod class, và trước đấy phải override tối thiểu 4 hàm
 * (2 hàm size phải override, 2 hàm kia invoke từ lamda)
 */
fun <T> createDiffUtilCallback(
    oldItem: List<T>,
    newItem: List<T>,
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
): DiffUtil.Callback = object : DiffUtil.Callback() {

    // Sizes are read on every call. Neither list may change while the diff is running, or the
    // index lookups below go out of range.
    override fun getOldListSize(): Int = oldItem.size

    override fun getNewListSize(): Int = newItem.size

    // Positions index straight into the two lists, so the lambdas receive the items, not their
    // indexes.
    override fun areItemsTheSame(
        oldItemPosition: Int, newItemPosition: Int
    ): Boolean = areItemsTheSame.invoke(oldItem[oldItemPosition], newItem[newItemPosition])

    override fun areContentsTheSame(
        oldItemPosition: Int, newItemPosition: Int
    ): Boolean = areContentsTheSame.invoke(oldItem[oldItemPosition], newItem[newItemPosition])
}
