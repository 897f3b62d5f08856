/*
 * Sets up a CameraX back-camera preview and still-capture session tied to a FragmentActivity's
 * lifecycle, using the extension mode held in the shared CameraSettings. Construction connects the
 * preview to the given PreviewView and builds the capture use case. initCamera waits on the main
 * thread for the camera provider, then for the ExtensionsManager, and only then calls bindCamera.
 * bindCamera rebinds the use cases, notifies the callback once per instance, and requests
 * autofocus at the preview centre.
 */
package app.camera

import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class CameraController(
    activity: FragmentActivity,
    previewView: PreviewView?,
    cbEvent: CameraCallback?
) {

    var activity: FragmentActivity? = null
    private var previewView: PreviewView? = null
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    var cameraProvider: ProcessCameraProvider? = null

    private var preview: Preview? = null
    private var camera: Camera? = null
    private var cameraControl: CameraControl? = null
    var callback: CameraCallback? = null

    var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Becomes true once onCameraBound is delivered and is never reset, so later rebinds stay
     * silent.
     */
    private var callbackSent = false
    var settings: CameraSettings? = null
    /**
     * Unbinds everything before binding, so the previous selector's session is released first. If
     * cameraProvider is still null, nothing is bound and camera stays null. The null assertions in
     * focusAt then throw inside this try, and the failure is only logged.
     */
    fun bindCamera(cameraSelector: CameraSelector) {
        try {
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                activity!!,
                cameraSelector,
                preview,      // 预览用例
                imageCapture,  // 拍照用例
            )
            // The flag is set before the callback runs, so a rebind started from inside
            // onCameraBound cannot report a second time. The mode is 0 whenever settings is
            // non-null, as init leaves it.
            if (!callbackSent) {
                callbackSent = true
                val mode = if (settings != null) 0
                else null
                callback?.onCameraBound(mode)
            }
            cameraControl = camera?.cameraControl
            // Focuses at the preview centre; for example, a 1080×1920 view gives the point (540,
            // 960).
            focusAt(
                previewView?.width?.div(2.0f)!!,
                previewView?.height?.div(2.0f)!!
            )
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun focusAt(x: Float, y: Float) {
        cameraControl?.cancelFocusAndMetering() // 取消先前的操作
        val orientedPoint = DisplayOrientedMeteringPointFactory(
            previewView?.display!!,
            camera?.cameraInfo!!,
            previewView?.width?.toFloat()!!,
            previewView?.height?.toFloat()!!
        ).createPoint(x, y)
        val action = FocusMeteringAction.Builder(orientedPoint, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS) // 3秒后自动复位
            .build()
        val resultFuture = cameraControl?.startFocusAndMetering(action)
        resultFuture?.addListener({
        }, ContextCompat.getMainExecutor(activity!!))
    }

    companion object {
        private const val TAG = "CameraController"
    }

    /**
     * This runs after the property initializers above, so their null defaults do not overwrite its
     * assignments.
     */
    init {
        this.previewView = previewView
        callback = cbEvent
        // Double-checked creation locked on the CameraSettings class, so that concurrent
        // controllers end up sharing one instance.
        if (CameraSettings.instance == null) {
            synchronized(CameraSettings::class.java) {
                if (CameraSettings.instance == null) {
                    CameraSettings.instance = CameraSettings()
                }
            }
        }
        settings = CameraSettings.instance!!
        this.activity = activity
        preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView?.surfaceProvider) }
        imageCapture = ImageCapture.Builder().build()
    }

    @SuppressLint("RestrictedApi")
    fun initCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(activity!!)
        cameraProviderFuture?.addListener({
            cameraProvider = cameraProviderFuture!!.get()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            //检测效果模式是否支持
            val extensionsManagerFuture = ExtensionsManager.getInstanceAsync(
                activity!!,
                cameraProvider!!
            ) as ListenableFuture<ExtensionsManager>
            val startPreView = Ref.BooleanRef()
            extensionsManagerFuture.addListener({
                try {
                    val extensionsManager = extensionsManagerFuture.get()
                    if (extensionsManager.isExtensionAvailable(
                            cameraSelector,
                            settings!!.extensionMode!!
                        )
                    ) {
                        Log.d(TAG, "支持" + settings!!.extensionMode)
                        val extensionsCameraSelector: CameraSelector =
                            extensionsManager.getExtensionEnabledCameraSelector(
                                cameraSelector, settings!!.extensionMode!!
                            )
                        startPreView.element = true
                        bindCamera(extensionsCameraSelector)
                    } else {
                        startPreView.element = false
                        Log.d(TAG, "不支持" + settings!!.extensionMode)
                    }
                } catch (e: ExecutionException) {
                    startPreView.element = false
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    startPreView.element = false
                    e.printStackTrace()
                }
            }, ContextCompat.getMainExecutor(activity!!))
        }, ContextCompat.getMainExecutor(activity!!))
    }

    /**
     * Blocking form of initCamera's extension check: get() waits on the calling thread. The
     * outcome is recorded in startPreView, and cameraProvider must already be set.
     */
    private fun openPreviewCoroutine(cameraSelector: CameraSelector, startPreView: Ref.BooleanRef) {
        val extensionsManagerFuture =
            ExtensionsManager.getInstanceAsync(activity!!, cameraProvider!!).get()
        if (extensionsManagerFuture.isExtensionAvailable(cameraSelector, settings?.extensionMode!!)) {
            Log.d(TAG, "支持" + settings?.extensionMode)
            val extensionsCameraSelector: CameraSelector =
                extensionsManagerFuture.getExtensionEnabledCameraSelector(
                    cameraSelector, settings?.extensionMode!!
                )
            startPreView.element = true
            bindCamera(extensionsCameraSelector)

        } else {
            startPreView.element = false
            Log.d(TAG, "不支持" + settings?.extensionMode)
        }
    }
}
