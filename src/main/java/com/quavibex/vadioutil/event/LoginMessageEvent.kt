/*
 * A log entry that also carries an integer type, held in a mutable, nullable property.
 */
package com.quavibex.vadioutil.event

import app.ui.LogEntry

class LoginMessageEvent(tag: String?, message: String?, type: Int) : LogEntry(tag, message) {
    var type: Int? = type
}
