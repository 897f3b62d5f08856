/*
 * Holds process-wide camera state shared through instance: the extension mode and a recording
 * flag.
 */
package app.camera

import android.annotation.SuppressLint
import androidx.camera.extensions.ExtensionMode

class CameraSettings {
    companion object {

        @SuppressLint("StaticFieldLeak")
        var instance: CameraSettings? = null
    }
    var extensionMode: Int? = ExtensionMode.NONE

    var recording: Boolean = false

}
