package app.player

/**
 * One bottom tab: its label, the icon shown while selected (icons) and otherwise (iconNormal).
 * Toggling the mutable selected changes equals and hashCode, since data classes include it.
 */
data class TabItem(
    var selected: Boolean,
    val name: String,
    val icons: Int,
    val iconNormal: Int
)
