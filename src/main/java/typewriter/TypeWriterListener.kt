/*
 * A typing run calls onTextStart, then onTextUpdate and onScrollToEnd on each tick, and ends with
 * onTextEnd or, if stopped, onTextStop.
 */
package typewriter

/** What a TypeWriterView reports while it types. */
interface TypeWriterListener {
    /** After each typed character, so a scrolling parent can follow the end of the text. */
    fun onScrollToEnd()
    fun onTextStart(text: String)
    fun onTextUpdate(newText: String)
    fun onTextEnd(text: String)
    /** Typing was stopped before the end; [text] is what is shown. */
    fun onTextStop(text: String)
}
