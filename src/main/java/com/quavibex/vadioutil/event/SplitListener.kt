/*
 * An abstract callback with two hooks, splitByTime and splitByLens, each taking a nullable
 * message.
 */
package com.quavibex.vadioutil.event

abstract class SplitListener {
    abstract fun splitByTime(msg: String?)
    abstract fun splitByLens(msg: String?)
}
