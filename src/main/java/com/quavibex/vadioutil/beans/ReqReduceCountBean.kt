/*
 * Both fields have string defaults, so ReqReduceCountBean() can be built with no arguments.
 */
package com.quavibex.vadioutil.beans

data class ReqReduceCountBean(
        val type: String = "6",
        val num: String = "1"
)
