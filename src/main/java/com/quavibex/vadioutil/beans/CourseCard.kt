/*
 * Describes a card with amount, name, img, sold count, cmtPercent and its list of nested Course
 * entries.
 */
package com.quavibex.vadioutil.beans

data class CourseCard(
    val amount: String,
    val cmtPercent: Int,
    val courses: List<Course>,
    val id: String,
    val img: String,
    val name: String,
    val soldNum: Int
) {
    /**
     * Only select and histOry can change, and histOry may be null.
     */
    data class Course(
        val course: String,
        val index: Int,
        val title: String,
        val time: String,
        var select: Boolean,
        var histOry: WatchHistory?,
    )
}
