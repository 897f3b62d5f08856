/*
 * Fills the player's time labels through its instance formatTime, then sets the seek bar's maximum
 * to the raw duration.
 */
package app.player

import com.quavibex.vadioutil.widget.EgAudioPlayer

class PlaybackTimeUpdaterHttp(private val player: EgAudioPlayer) {

    fun update() {
        val totalTimeSec = player.mediaPlayer.duration / 1000
        val currentPosition = player.mediaPlayer.currentPosition

        // The position is divided down here, while the seek bar's maximum keeps the undivided
        // unit.
        player.tvCurrentPlaytime.text = player.formatTime(currentPosition / 1000)
        player.tvTotalPlayTime.text = player.formatTime(totalTimeSec)

        // Update seekBar
        player.seekBar.max = player.mediaPlayer.duration
    }
}
