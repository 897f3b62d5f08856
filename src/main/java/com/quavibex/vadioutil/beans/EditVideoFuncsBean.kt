/*
 * Pairs an Int image, name and id with a mutable mute flag.
 */
package com.quavibex.vadioutil.beans

data class EditVideoFuncsBean(val image: Int, val name: String, val id: String,var mute:Boolean)
