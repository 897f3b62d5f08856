/*
 * Holds a row's icon, text and flags.
 */
package com.quavibex.vadioutil.beans

data class MyActFunListItemBean(var icon:Int,var text:String,var showArr:Boolean,var showCheckBox:Boolean){
    /**
     * As a body property, equals, hashCode and copy skip it.
     */
    var switchChecked:Boolean=false
}
