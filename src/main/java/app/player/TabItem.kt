package app.player

/**
 * Toggling the mutable select changes equals and hashCode, since data classes include it.
 */
data class TabItem(
    val name: String,
    val icons: Int,
    val iconn: Int,
    var select: Boolean
)
