/*
 * Supplies a fixed list of six effect previews, each made of a video link, a title and the same
 * placeholder description. The list is built once when the view model is created and kept in a
 * mutable ArrayList.
 */
package com.quavibex.vadioutil.vm

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.EffectInfoVPItem

class EffectInfoActVM : BaseViewModel() {
    /**
     * Wrapping the list in ArrayList lets items be added or removed later while keeping their
     * order.
     */
    val effectItems: ArrayList<EffectInfoVPItem> = ArrayList(
        listOf(
            EffectInfoVPItem(
                "https://media.example/file/eg/扫光.mp4",
                "扫光",
                "这是解释内容"
            ),
            EffectInfoVPItem(
                "https://media.example/file/eg/左右开幕.mp4",
                "左右开幕",
                "这是解释内容",
            ),
            EffectInfoVPItem(
                "https://media.example/file/eg/上下开幕.mp4",
                "上下开幕",
                "这是解释内容",
            ),
            EffectInfoVPItem(
                "https://media.example/file/eg/左右溶边.mp4",
                "左右溶边",
                "这是解释内容",
            ),
            EffectInfoVPItem(
                "https://media.example/file/eg/上下溶边.mp4",
                "上下溶边",
                "这是解释内容",
            ),
            EffectInfoVPItem(
                "https://media.example/file/eg/影视.mp4",
                "影视",
                "这是解释内容",
            )
        )
    )
}
