/*
 * A payment option whose checked and payMethod fields can be reassigned on an existing instance.
 */
package com.quavibex.vadioutil.beans

data class PayMethod(
        val icon: Int,
        val method: String,
        var checked: Boolean,
        var payMethod: String
)
