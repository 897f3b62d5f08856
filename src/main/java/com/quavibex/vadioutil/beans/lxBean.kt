/*
 * Two contact strings, qq and telephone.
 */
package com.quavibex.vadioutil.beans

data class lxBean(
    val qq: String,
    val telephone: String
)
