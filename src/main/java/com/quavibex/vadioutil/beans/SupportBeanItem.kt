/*
 * Read-only id, image and name, all Strings, so changing one needs copy().
 */
package com.quavibex.vadioutil.beans

data class SupportBeanItem(
    val id: String,
    val image: String,
    val name: String
)
