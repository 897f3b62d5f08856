/*
 * Groups voice items under a tab name; each item's title and subTitle can be reassigned.
 */
package com.quavibex.vadioutil.beans

data class VoicerListBeanItem(
    val rvItem: List<RvItem>,
    val tabName: String,
) {
    data class RvItem(
        val header: Int,
        var subTitle: String,
        var title: String,
        val voice: String,
        /*试听语句*/
        val tryText: String,
        /*试听音频*/
        val tryUrl: String,
    )
}
