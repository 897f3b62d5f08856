/*
 * Callbacks through which a camera controller reports binding and recording outcomes.
 */
package app.camera

import android.net.Uri

interface CameraCallback {
    fun onCameraBound(extensionMode: Int?)
    fun onRecordFinished(isSuccess: Boolean, msg: String?, uri: Uri?)
}
