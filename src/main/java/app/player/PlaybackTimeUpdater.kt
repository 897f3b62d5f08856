/*
 * Writes the player's current position and total duration, both divided by 1000, into its two time
 * labels, then sets the seek bar's maximum to the undivided duration.
 */
package app.player

import com.quavibex.vadioutil.widget.EgAudioPlayer

class PlaybackTimeUpdater(private val player: EgAudioPlayer) {

    fun update() {
        // Integer division drops the remainder, so 90500 becomes 90.
        val totalTimeSec = player.mediaPlayer.duration / 1000
        val currentPosition = player.mediaPlayer.currentPosition

        player.tvCurrentPlaytime.text = EgAudioPlayer.formatTime(currentPosition / 1000)
        player.totalPlayTimeView.text = EgAudioPlayer.formatTime(totalTimeSec)

        // Update seekBar
        player.seekBar.max = player.mediaPlayer.duration
    }
}
