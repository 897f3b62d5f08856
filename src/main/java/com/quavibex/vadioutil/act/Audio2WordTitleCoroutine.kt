/*
 * Sets the title bar text of an Audio2WordAct to the given title.
 */
package com.quavibex.vadioutil.act

suspend fun audio2WordTitleCoroutine( act: Audio2WordAct, title: String ) {
    act.titleBar.setTitleText(title)
}
