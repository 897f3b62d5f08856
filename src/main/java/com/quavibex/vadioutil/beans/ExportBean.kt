/*
 * Pairs an integer icon value with a text label; both are read-only.
 */
package com.quavibex.vadioutil.beans

data class ExportBean(val icon: Int, val text:String)
