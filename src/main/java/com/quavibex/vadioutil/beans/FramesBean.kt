/*
 * Pairs an image string with a Long seekto value; both are read-only.
 */
package com.quavibex.vadioutil.beans

data class FramesBean(val image:String,val seekto:Long)
