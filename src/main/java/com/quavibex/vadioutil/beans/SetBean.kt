/*
 * showType, text and showArr are read-only, while cacheSize and switchState can be reassigned
 * later.
 */
package com.quavibex.vadioutil.beans

data class SetBean(val showType: Int, val text: String, val showArr: Boolean, var cacheSize: String, var switchState: Boolean)
