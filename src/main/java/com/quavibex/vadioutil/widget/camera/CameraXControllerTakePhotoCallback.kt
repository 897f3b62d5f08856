/*
 * Adapts the CameraX save callback to the app's CameraCallback, so a still photo ends through the
 * same onRecordFinished call as a recording. Both results are dropped when the controller has no
 * callback set.
 */
package com.quavibex.vadioutil.widget.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.camera.CameraController

/**
 * Hands a taken photo on to the controller's CameraCallback: onRecordFinished(true, path, uri) when the file is
 * written, onRecordFinished(false, error message, null) when the capture fails.
 */
class CameraXControllerTakePhotoCallback(private val controller: CameraController) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val uri = outputFileResults.savedUri
        // savedUri is nullable, so a success can still report a null path and a null uri.
        controller.callback?.onRecordFinished(true, uri?.path, uri)
    }

    override fun onError(exception: ImageCaptureException) {
        controller.callback?.onRecordFinished(false, "拍照失败：" + exception.message, null)
    }
}
