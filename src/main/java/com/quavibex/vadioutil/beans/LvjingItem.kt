/*
 * Selectable named entry; select is mutable yet still counts in equality.
 */
package com.quavibex.vadioutil.beans

data class LvjingItem(var select:Boolean,val name :String) {
}
