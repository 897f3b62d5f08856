/*
 * Response envelope: code and message are fixed, while data stays reassignable and may be null.
 */
package com.quavibex.vadioutil.beans

data class BaseBeanJZ(
    val code: Int,
    val message: String,
    var data:Any?
)
