/*
 * Holds a mutable error flag together with its message text.
 */
package com.quavibex.vadioutil.beans

data class ErrorDownload(var error:Boolean,var errorMeg: String)
