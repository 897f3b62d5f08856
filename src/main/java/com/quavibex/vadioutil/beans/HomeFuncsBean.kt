/*
 * Home payload: plain other_tools records, and tools entries that a multi-type list adapter can
 * render.
 */
package com.quavibex.vadioutil.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeFuncsBean(
    val other_tools: List<OtherTool>,
    val tools: List<Tool>
){
    data class OtherTool(
        val desc: String,
        val id: String,
        val image: String,
        val name: String
    )
    data class Tool(
        val desc: String,
        val id: String,
        val ifshow: Int,
        val image: String,
        val index: Int,
        val name: String,
        val itemdes: String
    ): MultiItemEntity {
        /**
         * Always 0 for every Tool: the setter is private and this class never changes it.
         */
        override var itemType: Int = 0
            private set
    }
}
