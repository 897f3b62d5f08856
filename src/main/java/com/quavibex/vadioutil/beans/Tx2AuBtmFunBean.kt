/*
 * Holds a resource id and an id that are fixed, plus text that can be reassigned.
 */
package com.quavibex.vadioutil.beans

data class Tx2AuBtmFunBean(
    val resId: Int,
    var text: String,
    val id: String,
)
