/*
 * Holds an immutable title, subtitle and a single images string.
 */
package com.quavibex.vadioutil.beans

data class MainHomeItemFuncs(val title: String, val subTitle: String, val images: String) {

}
