/*
 * Pairs a name with a mutable select flag that also counts in equality.
 */
package com.quavibex.vadioutil.beans

data class CheckBean(
    var select: Boolean,
    var name: String
)
