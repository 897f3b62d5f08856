/*
 * Pairs a name and an Int image with a checked flag that can change.
 */
package com.quavibex.vadioutil.beans

data class CheckImageBean(
    var checked: Boolean,
    val name: String,
    val image: Int
)
