/*
 * One home entry for a multi-type list adapter; itemType defaults to 3 but stays publicly
 * settable.
 */
package com.quavibex.vadioutil.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeUIItemsBean(
    val desc: String,
    val id: String,
    val ifshow: Int,
    val image: String,
    val index: Int,
    val name: String
): MultiItemEntity {
    override var itemType: Int = 3
}
