/*
 * Drives a subtitle-extraction screen with two inputs: a pasted video link (pageIndex 1) or a
 * picked local file (pageIndex 2). Both buttons check login and VIP status or remaining uses, then
 * request storage permission. onPermissionsGranted either starts a URL request or opens the file
 * manager. A picked file is copied into the cache and its path is set on statusText, whose
 * observer starts audio analysis. A valid wordText starts DownloadWordCoroutine, and each
 * wordCount change opens WordExtractResultAct with audioPath. isExtracting shows or hides the
 * progress dialog throughout.
 */
package com.quavibex.vadioutil.act

import com.quavibex.vadioutil.act.RmViodeoTagAct.Companion.CLIP_SHEAR_DIALOG
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActV2tBouthBinding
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
import com.quavibex.vadioutil.vm.Video2WordBouthVM
import app.ui.LogEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.coroutines.AfterRmVideoHandler
import app.coroutines.ErrorToastHandler
import app.coroutines.videoUrlCoroutine
import app.callback.DownloadWordCoroutine
import app.callback.Video2WordAudioAnalysisCoroutine
import java.io.File

/**
 * 视频转文字提取字幕接口
 */
class Video2WordBothAct : BaseVMActivity<ActV2tBouthBinding, Video2WordBouthVM>() {
    val logTag = "Video2WordBothAct"
    /**
     * Holds only the job launched from the wordText observer, so that job is the one onDestroy
     * cancels; the analysis coroutine is not stored here.
     */
    private var job: Job? = null
    lateinit var progressDialog: LoadingProgressDialog
    private lateinit var sharePlateDialog: ShearPlateDialog
    /**
     * Empty until the statusText observer sets it; it is then passed as the AUDIO_PATH extra when
     * the result screen opens.
     */
    var audioPath = ""
    /**
     * Sent to the file manager and matched again in handleActivityResult.
     */
    private val fileRequestCode = 2001
    /**
     * Only message CLIP_SHEAR_DIALOG is handled. It is posted from onResume and checks the clipboard for links.
     */
    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // 检查剪贴板中的链接
            CLIP_SHEAR_DIALOG -> {
                val clipboardText = ClipboardUtils.getText()
                val regex =
                    "(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*"
                val urls = RegexUtils.getMatches(regex, clipboardText)
                if (urls.isNotEmpty()) {
                    sharePlateDialog.plateText = clipboardText.toString()
                    sharePlateDialog.content = urls.toString()
                    sharePlateDialog.show()
                }
            }
        }
    }

    override fun initView() {
        setStatusBar(R.color.black_17171f, false)
        titleBar.setTitleText("提取字幕")
        sharePlateDialog = ShearPlateDialog(this)
        progressDialog = LoadingProgressDialog(this, true, true)
        // Registering the dialog lets it receive this activity's lifecycle events.
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun observeViewModel() {
        val binding = selfVB
        setActivityClickListeners(
            this, binding.bottomDivider,
            binding.actionText, binding.topDivider, binding.titleText,
        )
        val viewModel = selfVM

        // A valid extracted text keeps the progress dialog up and runs the download step on the IO
        // dispatcher; anything else only shows a failure toast.
        observe(viewModel.wordText) { dataAfterR ->
            if (dataAfterR.isValidString()) {
                viewModel.isExtracting.set(true)
                job = GlobalScope.launch(
                    Dispatchers.IO,
                    block = { DownloadWordCoroutine(this@Video2WordBothAct, dataAfterR).run() }
                )
            } else {
                showShortToastIfValid("视频分析失败")
            }
        }

        observe(viewModel.isExtracting) {
            if (it) {
                progressDialog.showProcessing()
            } else {
                progressDialog.dismiss()
            }
        }

        // Receives the cached file path set in handleActivityResult and starts analysis of it on
        // the IO dispatcher.
        observe(viewModel.statusText) {
            if (it.isValidString()) {
                selfVM.isExtracting.set(true)
                // Always the same cache location, so each new analysis targets the same audio
                // path.
                audioPath = App.cachePath + "/audioOfExtractWord"
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = { Video2WordAudioAnalysisCoroutine(this@Video2WordBothAct).run() }
                )
            }
        }

        // Fires on any wordCount change, including the increment in onPermissionsGranted that
        // reopens an earlier result.
        observe(viewModel.wordCount) {
            startActivity(Intent(this, WordExtractResultAct::class.java).putExtra("AUDIO_PATH", audioPath))
        }
        // Pasting from the clipboard dialog fills the URL input bound to inputUrl.
        sharePlateDialog.shearListener = object : ShearPlateDialog.ShearListener {
            override fun onShear(pastInfo: String) {
                selfVM.inputUrl.set(pastInfo)
            }
        }
    }

    override fun onPermissionsGranted() {
        val viewModel = selfVM
        // pageIndex is set by whichever button was tapped last: 1 for the link flow, anything else
        // for the file picker.
        if (viewModel.pageIndex == 1) {
            if (viewModel.inputUrl.get().isValidString()){
                val vSourceStr = viewModel.inputUrl.get()?:""
                if (vSourceStr.isNotEmpty()) {
                    // A taskId equal to the current input means this link was handled before, so
                    // no new request is made. Either the stored error is shown, or wordCount is
                    // bumped (0 becomes 1) so its observer reopens the result screen.
                    if (TextUtils.equals(viewModel.taskId, vSourceStr)) {
                        if (viewModel.errorInfo.error) {
                            showShortToastIfValid(viewModel.errorInfo.errorMeg)
                        } else {
                            viewModel.wordCount.set(viewModel.wordCount.get()?.plus(1))
                        }
                    } else {
                        // A new link goes through videoUrlCoroutine, with AfterRmVideoHandler
                        // handling success and ErrorToastHandler handling failure.
                        viewModel.launchRequest(
                            { videoUrlCoroutine(vSourceStr) },
                            AfterRmVideoHandler(viewModel, vSourceStr),
                            ErrorToastHandler,
                            true
                        )
                    }
                } else
                    showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
            }else{
                showShortToastIfValid("请粘贴链接到输入框")
            }
        } else {
            GeneralUtil.openFileManager(this, fileRequestCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        // Pending delayed CLIP_SHEAR_DIALOG messages are dropped so they do not run after the activity is gone.
        handlerBase.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Waits one second before reading the clipboard, and only while no link has been offered
        // yet.
        if (sharePlateDialog.content.isEmpty()) handlerBase.sendEmptyMessageDelayed(
            CLIP_SHEAR_DIALOG,
            1000
        )
    }

    override fun singeClick(view: View?) {
    }

    override fun normalClick(view: View?) {
        val viewModel = selfVM
        when (view?.id) {
            R.id.tvClearPast -> {
                selfVB.editText.setText("")
            }

            // Link flow. Logged-out users are sent to login. VIP users, or users with remaining
            // uses above zero, get the permission request; everyone else is sent to VipAct.
            R.id.tvUrl2Tx -> {
                if (App.isLogin){
                    viewModel.pageIndex = 1
                    var surplusTime = 0
                    // If there is no entry of type 2, surplusTime stays 0, so a non-VIP user goes
                    // to VipAct.
                    App.activities.find { it.type == 2 }?.apply {
                        surplusTime = surplus_time
                    }
                    if(App.isVip){
                        checkAndRequestPermissions(0,"您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
                    }else{
                        if(surplusTime > 0){
                            checkAndRequestPermissions(0,"您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
                        }else{
                            openActivity(VipAct::class.java)
                        }
                    }
                    KeyboardUtils.hideSoftInput(this)
                }else{
                    App.instance.routeLogin()
                }
            }

            // File flow, using the same login and VIP gate as the link flow but setting pageIndex
            // 2, so granting permission opens the file manager.
            R.id.view8 -> {
                if (App.isLogin){
                    viewModel.pageIndex = 2
                    var surplusTime = 0
                    App.activities.find { it.type == 2 }?.apply {
                        surplusTime = surplus_time
                    }
                    if(App.isVip){
                        checkAndRequestPermissions(0,"您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
                    }else{
                        if(surplusTime > 0){
                            checkAndRequestPermissions(0,"您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
                        }else{
                            openActivity(VipAct::class.java)
                        }
                    }
                    KeyboardUtils.hideSoftInput(this)
                }else{
                    App.instance.routeLogin()
                }
            }

            R.id.viewGetUrlClick -> {
                TextDialog(this).showTip(this.getString(R.string.text_clip_board_guide))
            }
        }
    }


    override fun onMessageReceived(currentEvent: LogEntry) {
    }

    override fun getLayoutId(): Int {
        return R.layout.act_v2t_bouth
    }

    override fun initListeners() {
    }

    override fun bindViewModel(
        binding: ActV2tBouthBinding,
        viewModel: Video2WordBouthVM,
    ) {
        binding.setVm(viewModel)
    }

    /**
     * 文件被选中的回调
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only this screen's file request, and only when a URI came back.
        if (requestCode == fileRequestCode && data != null && data.data != null) {
            var path = FileUtils.getFilePath(this, data.data)
            // If no path can be resolved directly, the name is taken from the real path instead.
            if (null == path) {
                val realPath = FileUtils.getRealPath(this, data.data)
                path = GeneralUtil.getFileName(realPath)
            }
            // The picked content is streamed into a temp cache file, so later steps work on a
            // local copy whose existence can be checked.
            val pathTo = GeneralUtil.getTempleFileCacheDirPath(path)
            val isCopySucc: Boolean =
                FileIOUtils.writeFileFromIS(pathTo, contentResolver?.openInputStream(data.data!!))
            LogUtil.log("写入文件测试2$isCopySucc")
            if (pathTo.isValidString() && path.isValidString()) {
                val file = File(pathTo)
                if (file.exists()) {
                    val fileType: String = GeneralUtil.getFileType(path)
                    //判断文件格式类型
                    if (GeneralUtil.suppertFileType(fileType)) {
                        selfVM.run {
                            statusText.set(file.absolutePath)
                            isExtracting.set(true)
                        }
                    } else {
                        showShortToastIfValid("格式暂不支持")
                    }
                } else {
                    showShortToastIfValid("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }
}
