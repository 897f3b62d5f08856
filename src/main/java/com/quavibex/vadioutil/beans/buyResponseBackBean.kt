/*
 * Purchase response fields: nonce, prepay id, signature, timestamp, order number and a payment
 * string.
 */
package com.quavibex.vadioutil.beans

data class buyResponseBackBean(
    val noncestr: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int,
    val order_no: String,
    val alipay:String
)
