/*
 * Lets a logged-in user change a video's MD5, either from a pasted web link (changeMode 1) or from
 * a file picked on the device (changeMode 2), and then opens MD5ResultAct with the outcome. Both
 * paths start in normalClick, which stores the mode and asks for storage permission.
 * onPermissionsGranted then either requests the link through the view model or opens the file
 * manager, whose result arrives in handleActivityResult. View model fields drive the rest: a valid
 * newMd5 starts a download whose callback sets videoPath, a valid videoPath starts
 * changeMd5Coroutine, processing shows or hides the progress dialog, and statusMessage opens the
 * result screen. Links found in the clipboard are offered through ShearPlateDialog one second
 * after a resume.
 */
package com.quavibex.vadioutil.act

import com.quavibex.vadioutil.act.RmViodeoTagAct.Companion.CLIP_SHEAR_DIALOG
import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callback.MD5ChangeDownLoadJob
import app.callback.MD5ChangeDownLoadListener
import com.blankj.utilcode.util.PathUtils
import app.coroutines.Md5ChangeResultHandler
import app.coroutines.md5VideoUrlCoroutine
import app.coroutines.ErrorToastHandler
import app.ui.LogEntry
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActMd5ChangeBouthBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.dialog.ShearPlateDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.vm.MD5ChangeBouthVM
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MD5ChangeBothAct : BaseVMActivity<ActMd5ChangeBouthBinding, MD5ChangeBouthVM>() {

    companion object {
        /**
         * Flag passed to checkAndRequestPermissions by both change buttons.
         */
        const val DEFAULT_FLAG = 0x0
    }

    /***下载MD5时会用到。*/
    private var downloadJob: Job? = null

    private val downloadMd5Key = "DOWNLOAD_MD5"

    /**
     * Request code for the file-manager pick; handleActivityResult ignores results that carry any
     * other code.
     */
    private val fileRequestCode = 2001
    /**
     * Both dialogs are lateinit and assigned in initView, so reading them before initView runs
     * throws.
     */
    private lateinit var sharePlateDialog: ShearPlateDialog
    private lateinit var progressDialog: LoadingProgressDialog

    override fun initView() {
        titleBar.setTitleText("MD5修改")
        setStatusBar(R.color.base_bg, true)
        BarUtils.setNavBarColor(this, Color.WHITE)
        titleBar.setTitleBarColorType(4)
        sharePlateDialog = ShearPlateDialog(this)
        progressDialog = LoadingProgressDialog(this, true, true)
        // The clipboard dialog is registered as an observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.act_md5_change_bouth
    }

    override fun singeClick(v: View?) {
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.viewGetUrlClick -> {
                val textDialog = TextDialog(this)
                textDialog.showTip(getString(R.string.text_clip_board_guide))
            }

            R.id.tvUrlChangeMd5 -> {
                if (App.isLogin) {
                    // Mode 1 makes onPermissionsGranted use the link held in inputMd5.
                    selfVM.changeMode = 1
                    checkAndRequestPermissions(
                        DEFAULT_FLAG,
                        "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。"
                    )
                    KeyboardUtils.hideSoftInput(this)
                } else {
                    App.instance.routeLogin()
                }
            }

            R.id.tvClearPast -> {
                selfVB.etOld.setText("")
            }

            R.id.view8 -> {
                if (App.isLogin) {
                    // Mode 2 makes onPermissionsGranted open the file manager instead.
                    selfVM.changeMode = 2
                    checkAndRequestPermissions(
                        DEFAULT_FLAG,
                        "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。"
                    )
                    KeyboardUtils.hideSoftInput(this)
                } else {
                    App.instance.routeLogin()
                }
            }
        }
    }

    override fun bindViewModel(binding: ActMd5ChangeBouthBinding, viewModel: MD5ChangeBouthVM) {
        binding.setMd5ChangeViewModel(viewModel)
    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }

    override fun observeViewModel() {
        val binding = selfVB
        setActivityClickListeners(
            this,
            binding.viewGetUrlClick,
            binding.tvUrlChangeMd5,
            binding.view8,
            binding.tvClearPast
        )
        val md5ChangeBouthVM = selfVM
        // Invalid MD5 values are ignored. Otherwise processing is raised and the video is
        // downloaded on the IO dispatcher into the external app cache under originalFileName. The
        // listener's callback writes the saved path into videoPath, which triggers the observer
        // below. The job is kept so that onDestroy can cancel it.
        observe(md5ChangeBouthVM.newMd5) {
            if (!it.isValidString()) {
                return@observe
            }
            md5ChangeBouthVM.processing.set(true)
            downloadJob = GlobalScope.launch(Dispatchers.IO) {
                MD5ChangeDownLoadJob(PathUtils.getExternalAppCachePath() + "/" + md5ChangeBouthVM.originalFileName, it,
                    MD5ChangeDownLoadListener(progressDialog, md5ChangeBouthVM.processing, md5ChangeBouthVM.oldMd5Hint) { path -> md5ChangeBouthVM.videoPath.set(path) }).run()
            }
        }
        observe(md5ChangeBouthVM.processing) {
            if (it) {
                progressDialog.showProcessing()
            } else {
                progressDialog.dismiss()
            }
        }

        // A valid path, from the download callback or from handleActivityResult, starts
        // changeMd5Coroutine on the IO dispatcher. processing is raised here only when the dialog
        // is not already showing.
        observe(md5ChangeBouthVM.videoPath) {
            if (it.isValidString()) {
                if (!progressDialog.isShowing) {
                    /*如果不是手动确定的进度条，会在这边开启进度条。*/
                    md5ChangeBouthVM.processing.set(true)
                }
                GlobalScope.launch(Dispatchers.IO) {
                    changeMd5Coroutine(
                        it
                    )
                }
            }
        }
        // These extra keys must match the ones MD5ResultAct reads: the new MD5 label, the old MD5
        // hint, and the status message as the video to play.
        md5ChangeBouthVM.statusMessage.observe(this) {
            if (it.isValidString()) startActivity(
                Intent(this, MD5ResultAct::class.java)
                    .putExtra("NEW_MD5_VALUE", md5ChangeBouthVM.newMd5Label.get())
                    .putExtra("ORGINAL_MD5_VALUE", md5ChangeBouthVM.oldMd5Hint.get())
                    .putExtra("VIDEO_PLAY_URL", it)
            )
        }
        // Accepting the clipboard dialog fills inputMd5, which link mode later reads.
        sharePlateDialog.shearListener = object : ShearPlateDialog.ShearListener {
            override fun onShear(pastInfo: String) {
                md5ChangeBouthVM.inputMd5.set(pastInfo)
            }
        }
    }

    override fun onPermissionsGranted() {
        val md5ChangeBouthVM = selfVM
        // Branches on the mode that normalClick stored before requesting permission.
        if (md5ChangeBouthVM.changeMode == 1) {
            if (!md5ChangeBouthVM.inputMd5.get().isValidString()) {
                showShortToastIfValid("请粘贴链接到输入框")
                return
            }
            val netWorkPath: String = (md5ChangeBouthVM.inputMd5.get() ?: "")
            if (netWorkPath.isEmpty()) {
                showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
                return
            }
            // The same link as the last output is not requested again. Reposting the current
            // statusMessage makes its observer open the result screen once more.
            if (netWorkPath == md5ChangeBouthVM.outputPath) {
                md5ChangeBouthVM.statusMessage.postValue(md5ChangeBouthVM.statusMessage.value)
                return
            }
            // md5VideoUrlCoroutine resolves the link, Md5ChangeResultHandler receives the view
            // model and the link, and failures go to ErrorToastHandler.
            md5ChangeBouthVM.launchRequest(
                { md5VideoUrlCoroutine(netWorkPath) },
                Md5ChangeResultHandler(md5ChangeBouthVM, netWorkPath),
                ErrorToastHandler,
                true
            )
        } else {
            GeneralUtil.openFileManager(this, fileRequestCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // The clipboard check is scheduled only while the dialog has no content, so once a link
        // has been shown, later resumes skip it. onDestroy removes any pending message.
        if (sharePlateDialog.content.isEmpty()) handlerBase.sendEmptyMessageDelayed(CLIP_SHEAR_DIALOG, 1000)
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            CLIP_SHEAR_DIALOG -> {
                val pastInfo = ClipboardUtils.getText()
                // Any http or https link in the clipboard counts; if none is found, no dialog
                // appears.
                val matches =
                    RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", pastInfo)
                if (matches.isEmpty()) {
                    return
                }
                /*展示Dialog。*/
                sharePlateDialog.plateText = pastInfo.toString()
                // plateText keeps the full clipboard text, while content holds the string form of
                // the list of matched links.
                sharePlateDialog.content = matches.toString()
                sharePlateDialog.show()
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == fileRequestCode && data != null && data.data != null) {
            // If this lookup returns null, the file name taken from the real path is used instead.
            var filePath = FileUtils.getFilePath(this, data.data)
            if (filePath == null) {
                filePath = GeneralUtil.getFileName(
                    FileUtils.getRealPath(this, data.data)
                )
            }
            /*获取文件重新复制到应用下的缓存路径。*/
            val temleFileCacheDirPath = GeneralUtil.getTempleFileCacheDirPath(filePath)
            // The picked content is copied into the cache path before any check, so every later
            // step works on the copy.
            val FileInputStream = contentResolver?.openInputStream(data.data!!)
            val writeFileFromIS =
                FileIOUtils.writeFileFromIS(
                    temleFileCacheDirPath,
                    FileInputStream
                )
            LogUtil.log("写入文件测试2" + writeFileFromIS)
            if (!temleFileCacheDirPath.isValidString() || !filePath.isValidString()) {
                return
            }
            val fileTemp = File(temleFileCacheDirPath)
            // A missing copy is reported to the user as a permission problem.
            if (!fileTemp.exists()) {
                showShortToastIfValid("文件获取失败，请确保您给了文件权限")
                return
            }
            /**进行文件类型的校验。*/
            if (!GeneralUtil.suppertFileType(GeneralUtil.getFileType(filePath))) {
                showShortToastIfValid("格式暂不支持")
                return
            }
            val md5ChangeBouthVM = selfVM
            // The old MD5 is computed from the cached copy before videoPath is set, because
            // setting videoPath starts the change.
            md5ChangeBouthVM.oldMd5Hint.set(
                "旧MD5 : ${
                    com.blankj.utilcode.util.FileUtils.getFileMD5ToString(
                        File(
                            fileTemp.absolutePath
                        )
                    )
                }"
            )
            md5ChangeBouthVM.videoPath.set(fileTemp.absolutePath)
            /*选取视频成功，即可开始修改MD5*/
            md5ChangeBouthVM.processing.set(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        /*取消异步事件。*/
        downloadJob?.cancel()
        // Drops any pending CLIP_SHEAR_DIALOG message, so the clipboard dialog cannot show after
        // the activity is destroyed.
        handlerBase.removeCallbacksAndMessages(null)
    }
}
