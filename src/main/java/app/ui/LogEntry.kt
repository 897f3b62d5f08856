/*
 * Mutable record that pairs a tag with either a text message or a Boolean value.
 */
package app.ui

open class LogEntry {
    var tag: String? = null
    var message: String? = null
    var isBooleanValue: Boolean = false

    constructor(tag: String?, message: String?) {
        this.tag = tag
        this.message = message
    }

    /**
     * Leaves message null, while the text constructor leaves isBooleanValue false.
     */
    constructor(tag: String?, booleanValue: Boolean) {
        this.tag = tag
        this.isBooleanValue = booleanValue
    }

    constructor()
}
