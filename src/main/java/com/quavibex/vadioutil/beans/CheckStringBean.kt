/*
 * Holds a read-only name with a checked flag that callers toggle in place.
 */
package com.quavibex.vadioutil.beans

data class CheckStringBean(
    var checked: Boolean,
    val name: String
)
