/*
 * Read-only trio of an Int image, a name and a String id.
 */
package com.quavibex.vadioutil.beans

data class ShuiyinBean(val image: Int, val name: String, val id: String)
