package com.quavibex.vadioutil.event

/**
 * Implementers get a message string for either split mode.
 */
interface SplitListener {
    fun splitByTime(msg: String)
    fun splitByLens(msg: String)
}
