/*
 * Pairs an Int res with a title, and both can be reassigned after construction.
 */
package com.quavibex.vadioutil.beans

data class SYType(var res: Int,var title:String)
