/*
 * Runs a watermark camera screen that shows a live preview, takes a photo or accepts an image
 * picked from the file manager, then draws a snapshot of an overlay view onto that image and saves
 * it as a JPEG in DCIM. The LiveData `cameraReady` switches the screen between live preview (true)
 * and a frozen still (false). Both capture and picking store the image path in `selfVM.cityName`,
 * which the save step reads later. `pickMode` is set by a click before the permission request, and
 * `onPermissionsGranted` reads it afterwards to decide whether to open the picker or save.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.camera.CameraCallback
import app.camera.CameraController
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActShuiyinCameraBinding
import com.quavibex.vadioutil.dialog.UsualSyDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.GlideUtil
import com.quavibex.vadioutil.util.SPUtil
import com.quavibex.vadioutil.vm.SuiyinCameraActVM
import com.quavibex.vadioutil.widget.SyCameraView
import com.quavibex.vadioutil.widget.camera.CameraXControllerTakePhotoCallback
import app.ui.LogEntry
import com.quavibex.vadioutil.util.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SuiyinCameraAct : BaseVMActivity<ActShuiyinCameraBinding, SuiyinCameraActVM>() {

    override fun onMessageReceived(msg: LogEntry) {}

    override fun getLayoutId() = R.layout.act_shuiyin_camera

    /**
     * Called after storage permission is granted. `pickMode` 1 hands off to the file manager,
     * while any other value composites the overlay onto the image at `selfVM.cityName`.
     */
    override fun onPermissionsGranted() {
        if (pickMode == 1) {
            GeneralUtil.openFileManager(this@SuiyinCameraAct, 1052, 0)
        } else {
            var bm = ImageUtils.getBitmap(selfVM.cityName)
            // A null bitmap means no image could be read from the stored path, so only a toast is
            // shown.
            if (bm == null) {
                showShortToastIfValid("没有可保存的图片")
            } else {
                //旋转图片
                val matrix = Matrix()
                // `degree` stays 0 when reading EXIF throws or when the orientation is not one of
                // the three plain rotations, so mirrored orientations are left unrotated.
                var degree = 0
                val path = selfVM.cityName
                try {
                    // 从指定路径下读取图片，并获取其EXIF信息
                    val exifInterface =
                        ExifInterface(path)
                    // 获取图片的旋转信息
                    val orientation = exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                        else -> {}
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                matrix.postRotate(degree.toFloat())
                // Rotating swaps the sides for 90 and 270 degrees, so a 4000x3000 photo with
                // ROTATE_90 becomes 3000x4000. The copy gives a mutable ARGB_8888 bitmap, which
                // the Canvas below needs in order to draw on it.
                val bitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true).copy(Bitmap.Config.ARGB_8888, true)

                // The overlay is captured at its on-screen pixel size and is not scaled to the
                // photo's resolution, so it covers a smaller share of a high-resolution image.
                val watermarkbitmap: Bitmap = Bitmap.createBitmap(
                    cameraView!!.width,
                    cameraView!!.height, Bitmap.Config.ARGB_8888
                )
                cameraView!!.draw(Canvas(watermarkbitmap))

                val cv = Canvas(bitmap)
                val w = bitmap.width
                val h = bitmap.height

                var left = 0
                var top = 0
                // `lastPosition` picks the corner: 1 or any unlisted value keeps the top-left
                // (0,0), 2 is right, 3 is bottom and 4 is bottom-right. For example, with w=3000
                // and an overlay width of 900, left=2100.
                when (cameraView!!.lastPosition) {
                    1 -> {}
                    2 -> {
                        left = w - cameraView!!.width
                    }

                    3 -> {
                        top = h - cameraView!!.height
                    }

                    4 -> {
                        left = w - cameraView!!.width
                        top = h - cameraView!!.height
                    }
                }
                cv.drawBitmap(watermarkbitmap, left.toFloat(), top.toFloat(), null)
                cv.save()
                cv.restore()

                try {
                    // The millisecond timestamp in the name gives each save its own file.
                    val path = PathUtils.getExternalDcimPath() + "/SY-PHOTO-" + TimeUtils.getNowMills() + ".jpeg"
                    if (saveBitmap(
                            path,
                            bitmap
                        )
                    ) {
                        showShortToastIfValid("图片已经保存到相册")
                        bm.recycle()
                        watermarkbitmap.recycle()
                        bitmap.recycle()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                LogUtil.log("走完了", "video-rm-logo-util-project")
            }
        }
    }

    /**
     * Replaces the overlay view with a new one built from the current weather value. The dialog's
     * position is shifted by one, so position 0 gives type 1. The view starts anchored to the
     * bottom of the container.
     */
    private fun resetCameraView(type: Int) {
        selfVB.flContainer.removeView(cameraView)
        cameraView = SyCameraView(this, type + 1, selfVM.weatherInfo.get())
        val layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.gravity = Gravity.BOTTOM
        cameraView?.layoutParams = layoutParams
        cameraView?.screenWidth = ScreenUtils.getScreenWidth()
        // The height comes from the container rather than the screen, so the overlay is sized to
        // the preview area.
        cameraView?.screenHeight = selfVB.flContainer.height
        selfVB.flContainer.addView(cameraView)
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.rvRePhoto -> {
                // Posting true makes the `cameraReady` observer restart the camera and restore the
                // capture controls.
                selfVM.cameraReady.postValue(true)
            }
            R.id.rotateCLick -> {
                cameraControler.settings?.let {
                    // The `recording` setting is flipped and the camera is re-initialised so the
                    // change takes effect. The `!!` throws if the setting is null.
                    it.recording = !it.recording!!
                }
                cameraControler.initCamera()
            }

        }
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.viewFinishClick -> {
                finish()
            }

            R.id.ivTackPhoto -> {
                // Nothing happens until `imageCapture` exists. The photo is written to a
                // timestamped temporary file in the app cache, and the callback is given the
                // controller.
                cameraControler.imageCapture?.let {
                    val path =
                        PathUtils.getExternalAppCachePath() + "/sy-camera/take-photo-temp" + TimeUtils.getNowMills() + ".jpeg"
                    val file = File(path)
                    // create the folder that will hold the photo, not the photo path itself
                    file.parentFile?.mkdirs()
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(
                        file
                    ).build()
                    it.takePicture(
                        outputOptions,
                        ContextCompat.getMainExecutor(cameraControler.activity!!),
                        CameraXControllerTakePhotoCallback(cameraControler)
                    )
                }
            }

            R.id.albumCLick -> {
                // Picking from the album is available only to VIP users. Everyone else is sent to
                // `VipAct`.
                if (App.isVip) {
                    pickMode = 1
                    checkAndRequestPermissions(
                        0,
                        "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。"
                    )
                } else {
                    openActivity(VipAct::class.java)
                }
            }

            R.id.tvSavePhoto -> {
                // Mode 2 makes `onPermissionsGranted` take the save path instead of the picker.
                pickMode = 2
                checkAndRequestPermissions(
                    0,
                    "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。"
                )
            }

            R.id.waterClick -> {
                // The tips flag is cleared before the dialog opens, and a type chosen in the
                // dialog rebuilds the overlay through `resetCameraView`.
                SPUtil.putISShowSyTips(false)
                usualDialog.show()
            }
        }
    }

    /**
     * This value is shared between the click handlers and the permission callback. 1 means pick an
     * image, and anything else means save the composite.
     */
    var pickMode = 1

    private val usualDialog by lazy {
        UsualSyDialog(this)
    }

    var cameraView: SyCameraView? = null

    /**
     * Neither `requestCode` nor `resultCode` is checked. Any returned data URI with a resolvable
     * path is treated as the picked image.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //是否选择，没选择就不会继续
        data?.data?.let { photoUri ->
            val realPath: String = FileUtils.getRealPath(this, photoUri)
            if (!TextUtils.isEmpty(realPath)) {
                // The preview is frozen first so the picked image replaces the live camera.
                selfVM.cameraReady.postValue(false)
                // Picked images are fitted whole (FIT_CENTER), while captured photos fill the view
                // (CENTER_CROP).
                selfVB.ivCoverShow.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideUtil(this@SuiyinCameraAct).dsplocalImagePath(
                    realPath,
                    selfVB.ivCoverShow
                )
                selfVM.cityName = realPath
            }
        }
    }

    override fun initView() {
        setActivityClickListeners(
            this@SuiyinCameraAct,
            selfVB.albumCLick,
            selfVB.rotateCLick,
            selfVB.waterClick,
            selfVB.ivTackPhoto,
            selfVB.rvRePhoto,
            selfVB.viewFinishClick,
            selfVB.tvSavePhoto
        )
        usualDialog.onTypeSelectedListener = object :
            UsualSyDialog.OnTypeSelectedListener {
            override fun onTypeSelected(position: Int) {
                resetCameraView(position)
            }

        }
        // When the value is false, all camera use cases are unbound and only the retake button
        // stays active. When it is true, the camera is re-initialised and the shown still is
        // cleared.
        selfVM.cameraReady.observe(this, {
            if (it) {
                cameraControler.initCamera()
                selfVB.ivCoverShow.setImageResource(0)
                selfVB.ivCoverShow.setBackgroundResource(0)
                selfVB.rotateCLick.setEnabled(true)
                selfVB.ivTackPhoto.visibility = View.VISIBLE
                selfVB.rvRePhoto.visibility = View.GONE
                selfVB.ivTackPhoto.setEnabled(true)
                selfVB.rvRePhoto.setEnabled(false)
            } else {
                cameraControler.cameraProvider?.unbindAll()
                selfVB.rotateCLick.setEnabled(false)
                selfVB.ivTackPhoto.setEnabled(false)
                selfVB.ivTackPhoto.visibility = View.INVISIBLE
                selfVB.rvRePhoto.visibility = View.VISIBLE
                selfVB.rvRePhoto.setEnabled(true)
            }
        })
        // Each weather update rebuilds the overlay with dialog position 1, which becomes type 2.
        observe(selfVM.weatherInfo) {
            resetCameraView(1)
        }
        observe(selfVM.isRecording) {
            selfVB.syTipsView.visibility = if (it!!) View.VISIBLE else View.GONE
        }
        // `postValue` delivers the value later on the main thread, so the observer runs after
        // `cameraControler` has been assigned below.
        selfVM.cameraReady.postValue(true)
        selfVM.fetchWeather()
        // `isRecording` here carries the saved tips flag, which the observer above uses to show or
        // hide the tips view.
        selfVM.isRecording.set(SPUtil.getISShowSyTips())
        cameraControler = CameraController(this@SuiyinCameraAct, selfVB.previewView, object : CameraCallback {
            override fun onRecordFinished(
                success: Boolean,
                msg: String?,
                uri: Uri?
            ) {
                LogUtil.log("拍照" + success + "  msg=" + msg, "相机")
                if (success) {
                    // The resolved path is stored for saving, while the preview is loaded from
                    // `uri.path`.
                    val photoPath = FileUtils.getRealPath(
                        this@SuiyinCameraAct,
                        uri
                    )
                    selfVM.cameraReady.postValue(false)
                    selfVB.ivCoverShow.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideUtil(
                        this@SuiyinCameraAct
                    ).dsplocalImagePath(
                        uri?.path,
                        selfVB.ivCoverShow
                    )
                    selfVM.cityName = photoPath
                } else {
                    showShortToastIfValid(msg)
                }
            }

            override fun onCameraBound(rotation: Int?) {
                LogUtil.log("旋转$rotation", "相机")
            }
        })
    }

    override fun initData() {
        setStatusBar(
            R.color.App_theme_color,
            false
        )
    }

    override fun bindViewModel(binding: ActShuiyinCameraBinding, vm: SuiyinCameraActVM) {

    }

    /**
     * This is assigned in `initView`. Any click or observer that reaches it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var cameraControler: CameraController

    companion object {
        /**
         * The text before the last "/" is used as the directory, so `path` must contain a "/". Any
         * existing file at the path is deleted, and the JPEG is written at quality 100. The result
         * is what `compress` returns, and any exception, including one from a null bitmap, gives
         * false.
         */
        fun saveBitmap(path: String, bitmap: Bitmap?): Boolean {
            val dst = File(path.substring(0, path.lastIndexOf("/")))
            //判断文件夹是否存在,如果不存在则创建文件夹
            if (!dst.exists()) {
                dst.mkdirs()
            }
            val file = File(path) // 将要保存图片的路径
            if (file.exists()) {
                file.delete()
            }
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(file)
                return bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The stream is flushed and closed whether or not compression succeeded.
                    // Errors during closing are only printed.
                    out?.flush()
                    out?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }

        const val INITIAL_MODE = 0
    }

}
