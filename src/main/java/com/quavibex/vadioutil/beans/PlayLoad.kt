/*
 * Pairs an Int type with an Int posi, and data-class equality compares both.
 */
package com.quavibex.vadioutil.beans

data class PlayLoad(val type: Int, val posi: Int)
