/*
 * A fragment that checks a video link in several stages. It offers links found on the clipboard
 * and submits a URL once login, VIP status and storage permission allow it. It starts a background
 * download for each valid urlResult. Handler message 45 resets the cached audio file and runs type
 * analysis off the main thread. Message 56 uploads the file at audioPath. 45 must come first,
 * because 56 reads the path that 45 writes. The isLoading observable is the single switch for the
 * progress dialog.
 */
package com.quavibex.vadioutil.frm

import com.quavibex.vadioutil.act.RmViodeoTagAct.Companion.CLIP_SHEAR_DIALOG
import android.content.Context
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callavio.MinGUrlAudioTypeAnalysis
import app.callavio.MinGUrlDownLoad
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FmMingWordUrlBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.dialog.ShearPlateDialog
import com.quavibex.vadioutil.ext.getFragmentColor
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.MganWordUrlVM
import app.coroutines.AudioUploadRequest
import app.coroutines.RmVideoUrlRequest
import app.coroutines.RmVideoUrlResultHandler
import app.coroutines.SilentErrorHandler
import app.coroutines.UrlErrorHandler
import app.coroutines.WordUrlResultCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.ui.LogEntry

class MinGUrlFM : BaseVMFragment<FmMingWordUrlBinding, MganWordUrlVM>() {
    /**
     * Stays empty until message 45 runs, so a message 56 before that builds its upload from
     * File("").
     */
    var audioPath = ""
    var videoPath = ""
    /**
     * Each new valid urlResult replaces this reference, so onDestroy cancels only the most recent
     * download.
     */
    var checkJob: Job? = null
    /**
     * Both dialogs are created in initView. handleMessage, observeViewModel and onResume read
     * them, so they must run after it.
     */
    lateinit var progressDialog: LoadingProgressDialog
    lateinit var  sharePlateDialog: ShearPlateDialog

    override fun handleMessage(msg: Message?) {
        when(msg?.what){
            45->{
                // The cache file name is fixed, so every analysis reuses one path; an existing
                // file there is deleted first.
                audioPath = "${App.cachePath}/audioOfmgan"
                val file = File(audioPath)
                if (file.exists()) {
                    file.delete()
                }
                GlobalScope.launch(Dispatchers.IO) {
                    MinGUrlAudioTypeAnalysis(this@MinGUrlFM).analyze()
                }
            }
            CLIP_SHEAR_DIALOG->{
                val clipboardText=ClipboardUtils.getText()
                val matches=RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", clipboardText)
                if (matches.isNotEmpty()){
                    sharePlateDialog.plateText = clipboardText.toString()
                    sharePlateDialog.content = matches.toString()
                    sharePlateDialog.show()
                }
            }
            56 -> {
                // Setting isLoading makes its observer call showProcessing; showWithMessage then
                // sets the checking text.
                selfVM.isLoading.set(true)
                progressDialog.showWithMessage("正在检测")
                val ttsFile = File(audioPath)
                // The media type is "audio/" followed by whatever GeneralUtil.getFileType returns
                // for audioPath.
                val requestFile = ttsFile.asRequestBody("audio/${GeneralUtil.getFileType(audioPath)}".toMediaType())
                val multipartBody = MultipartBody.Part.createFormData("audio", GeneralUtil.getFileName(audioPath), requestFile)
                // Both handlers receive the view model, so the outcome of the upload is reported
                // through its observables.
                selfVM.launchRequest(
                    request = AudioUploadRequest(multipartBody),
                    resultHandler = WordUrlResultCallback(selfVM),
                    errorHandler = UrlErrorHandler(selfVM),
                    false
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fm_ming_word_url

    override fun initData() {
    }

    override fun initView() {
        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)
        sharePlateDialog=ShearPlateDialog(mActivity as Context)
        // Registered as a lifecycle observer, so the dialog receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun bindViewModel(binding: FmMingWordUrlBinding, viewModel: MganWordUrlVM) {
        binding.setViewModel(viewModel)
    }

    override fun observeViewModel() {
        setFragmentClickListeners(selfVB.tvClearPast, selfVB.tvCheck)
        selfVM.apply {
            observe(urlResult){
                // Only a valid string starts a download; isLoading is raised first so the dialog
                // appears while it runs.
                if (it.isValidString()){
                    isLoading.set(true)
                    checkJob = GlobalScope.launch(Dispatchers.IO) {
                        MinGUrlDownLoad(this@MinGUrlFM,it).download()
                    }
                }
            }
            observe(isLoading){
                if (it){
                    progressDialog.showProcessing()
                }else{
                    progressDialog.dismiss()
                }
            }
            observe(urlText){

            }
            observe(detectCount){
                // A detection count arriving ends loading, which dismisses the dialog, and
                // recolours checkView.
                isLoading.set(false)
                selfVB.checkView.setTextColor(getFragmentColor(R.color.color_FF00FF)!!)

            }
            observe(hitCount){
                if (it==0){
                    sensitiveMessage.set(Html.fromHtml("该视频存暂未发现敏感词"))
                }else{
                    sensitiveMessage.set(Html.fromHtml("该视频存在 <font color='red'>${it}</font> 个敏感词"))
                }
                // isSensitive becomes true whether or not hits were found.
                isSensitive.set(true)
            }
            // A true isChecked sends the user to VipAct.
            observe(isChecked){
                if(it){
                    startActivityIfReady(VipAct::class.java)
                }
            }
        }
       sharePlateDialog.shearListener = object : ShearPlateDialog.ShearListener{
            override fun onShear(pastInfo: String) {
                // The text the dialog passes back goes into urlInput, which onPermissionsGranted
                // reads when the check runs.
                selfVM.urlInput.set(pastInfo)
            }
        }
    }


    override fun onPermissionsGranted() {
        val model = selfVM
        if (model.urlInput.get().isValidString()) {
            val url = model.urlInput.get() ?: ""
            // 检查 URL 是否为空
            if (url.isEmpty()) {
                showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
            } else if (TextUtils.equals(model.urlError.get(),url)) {
                showShortToastIfValid("请勿提交重复链接")
            } else {
                // Errors are passed to SilentErrorHandler, and the result handler is given the URL
                // it is handling.
                selfVM.launchRequest(
                    request = RmVideoUrlRequest(url),
                    resultHandler = RmVideoUrlResultHandler(selfVM, url),
                    errorHandler = SilentErrorHandler,
                    true
                )
            }
        }else{
            showShortToastIfValid("请粘贴链接到输入框")
        }


    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvClearPast -> {
                selfVB.urlEdit.setText("")
            }

            R.id.tvCheck -> {
                if (App.isLogin){
                    val time= App.activities.find { it.type==5 }?.surplus_time ?: 0
                    if (App.isVip || time>0){
                        // The check continues in onPermissionsGranted once storage permission is
                        // granted.
                        requestStoragePermission()
                    }else{
                        startActivityIfReady(VipAct::class.java)
                    }
                }else{
                    App.instance.routeLogin()
                }
            }
        }
    }


    override fun onMessageReceived(logEntry: LogEntry) {

    }

    override fun onDestroy() {
        super.onDestroy()
        checkJob?.cancel()
    }
    override fun onResume() {
        super.onResume()
        // The clipboard check is scheduled 1000 ms after each resume until the dialog has shown a
        // link. After that, content is non-empty and no more checks are queued. If handlerBase is
        // null, nothing is sent.
        if (sharePlateDialog.content.isEmpty()){
            handlerBase?.sendEmptyMessageDelayed(CLIP_SHEAR_DIALOG, 1000L)
        }
    }
}
