/*
 * Lets a signed-in user pick a video, play it, extract its audio and upload that audio for text
 * and sensitive-word results. A click on a choose view checks login and then VIP status or
 * remaining allowance, asks for storage permission, and onPermissionsGranted opens the file
 * manager. handleActivityResult copies the chosen file into the cache, publishes its path to the
 * view model and posts message 16. That message starts audio analysis on a background coroutine,
 * and message 56 uploads the audio file through launchRequest. Observers in initData drive the
 * player, the loading dialog and the sensitive-word text from view model fields.
 */
package com.quavibex.vadioutil.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callavio.MinGVideoAudioTypeAnalysis
import app.callback.StringHelper
import app.coroutines.AudioUploadRequest
import app.coroutines.VideoErrorHandler
import app.coroutines.VideoSentenceHandler
import app.ui.LogEntry
import com.blankj.utilcode.util.FileIOUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FmMingWordVideoBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.getFragmentColor
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.vm.MganWordVideoVM
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MinGVideoFM : BaseVMFragment<FmMingWordVideoBinding, MganWordVideoVM>() {

    /**
     * Created in initData, so handleMessage and the observers that use it need initData to have
     * run first.
     */
    private lateinit var progressDialog: LoadingProgressDialog

    /**
     * Cache path of the extracted audio. It stays empty until message 16 assigns it, and message
     * 56 refuses to upload while it is still empty.
     */
    var audioPath = ""

    /**
     * Absolute path of the copied video. handleActivityResult sets it before the view model value,
     * so the videoPath observer reads the same file.
     */
    var videoPath = ""

    override fun onMessageReceived(event: LogEntry) {}

    /**
     * Request code passed to openFileManager and checked again in handleActivityResult to
     * recognise the picker's result.
     */
    private val pickFileRequestCode = 105

    override fun handleMessage(message: Message?) {
        val vm = selfVM
        when (message?.what) {
            16 -> {
                vm.isLoading.set(true)
                // The same cache name is reused for every video, so any older extract is deleted
                // first and the analysis never sees a previous file.
                audioPath = StringHelper.appendCachePath(StringBuilder(), "/audioOfmgan")
                val file = File(audioPath)
                if (file.exists()) {
                    file.delete()
                }
                // The analysis runs on the IO dispatcher and receives the fragment itself.
                GlobalScope.launch(Dispatchers.IO) { MinGVideoAudioTypeAnalysis(this@MinGVideoFM).analyze() }
            }

            56 -> {
                vm.isLoading.set(true)
                progressDialog.showWithMessage("正在提取文字")
                // With no audio path, the loading flag is cleared and nothing is sent.
                if (TextUtils.isEmpty(audioPath)) {
                    showShortToastIfValid("未识别到音频信息")
                    vm.isLoading.set(false)
                    return
                }
                val file = File(audioPath)
                // The part is named "audio". Its media type is "audio/" plus whatever
                // GeneralUtil.getFileType returns for the path, and the file's own name is used as
                // the filename.
                val requestBody = file.asRequestBody(
                    ("audio/" + GeneralUtil.getFileType(audioPath)).toMediaTypeOrNull(),
                )
                val multipartBody = MultipartBody.Part.createFormData(
                    "audio",
                    GeneralUtil.getFileName(audioPath),
                    requestBody,
                )
                // A successful reply goes to VideoSentenceHandler and a failure to
                // VideoErrorHandler; both receive the view model so they can update its fields.
                vm.launchRequest(AudioUploadRequest(multipartBody), VideoSentenceHandler(vm), VideoErrorHandler(vm))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fm_ming_word_video

    override fun bindViewModel(binding: FmMingWordVideoBinding, model: MganWordVideoVM) {
        with(binding) {
            setViewModel(model)
        }
    }

    override fun initView() {
        selfVB.run {
            // Registering the player as a lifecycle observer lets it follow the fragment's
            // lifecycle.
            lifecycle.addObserver(videoView)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvChooseVideo, R.id.view8 -> {
                if (!App.isLogin) {
                    App.instance.routeLogin()
                    return
                }
                // Remaining allowance comes from the first app activity of type 5, and counts as 0
                // when there is none. A VIP always proceeds. A non-VIP proceeds only when
                // surplus_time is above 0; for example, a surplus of 0 opens VipAct instead.
                val sur = App.activities.find { it.type == 5 }
                val plus = sur?.surplus_time ?: 0
                if (App.isVip) {
                    requestStoragePermission()
                } else {
                    if (plus > 0)
                        requestStoragePermission()
                    else startActivityIfReady(VipAct::class.java)
                }
            }
        }
    }

    override fun initListeners() {
        setFragmentClickListeners(selfVB.subtitleView, selfVB.dividerView)
    }

    override fun initData() {

        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)
        val vm = selfVM
        observe(vm.videoPath) {
            vm.isLoading.set(false)
            with(selfVB) {
                titleView.setTextColor(getFragmentColor(R.color.black_new)!!)
                videoView.visibility = View.VISIBLE
                group.visibility = View.GONE
                // The player is resized from the stream height. A height of 720 gives 720 × 1.09 =
                // 784.8, truncated to 784 pixels. A -1 from str2Int leaves the layout height
                // unchanged.
                val videoInfo = FFMPEGUtil.getVideoWHInfo(videoPath)
                val videoHeight = GeneralUtil.str2Int(videoInfo["videostream_codecpar_height"])
                if (videoHeight != -1) {
                    videoView.layoutParams.height = (videoHeight * 1.09).toInt()
                }
                videoView.playVideo(videoPath)
            }
        }
        observe(vm.isLoading) {
            if (it)
                progressDialog.showProcessing()
            else progressDialog.dismiss()
        }
        // A count of 0 shows the no-sensitive-words text; any other value is shown in red inside
        // the count message. isSensitive becomes true in both cases.
        observe(vm.hitCount) {
            if (it != null && it == 0) {
                vm.sensitiveMessage.set(Html.fromHtml("该视频存暂未发现敏感词"))
            } else
                vm.sensitiveMessage.set(Html.fromHtml("该视频存在 <font color='red'>" + it + "</font> 个敏感词"))
            vm.isSensitive.set(true)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == pickFileRequestCode && data != null && data.data != null) {
            // The name from getFilePath is tried first. When that is null, the real path is
            // resolved and its file name is used instead.
            var fileName: String? = FileUtils.getFilePath(mActivity, data.data)
            if (fileName == null) {
                val temp = FileUtils.getRealPath(mActivity, data.data)
                fileName = GeneralUtil.getFileName(temp)
            }
            val filePath = GeneralUtil.getTempleFileCacheDirPath(fileName!!)
            // The picked content is copied into a cache file so later steps can work on a plain
            // file path. The copy result is only logged.
            val succ = FileIOUtils.writeFileFromIS(filePath, mActivity?.contentResolver?.openInputStream(data.data!!))
            LogUtil.log("写入文件测试2$succ")
            if (filePath.isValidString() && fileName.isValidString()) {
                var file = File(filePath)
                // The copied file must exist and its type must pass suppertFileType before
                // anything is published; otherwise a toast reports the failure.
                if (file.exists()) {
                    if (GeneralUtil.suppertFileType(GeneralUtil.getFileType(fileName))) {
                        videoPath = file.absolutePath
                        selfVM.videoPath.set(videoPath)
                        selfVM.selectLabel.set("重新选择")
                        // Posting 16 starts audio extraction for the newly chosen video, and the
                        // label switches to the reselect text.
                        handlerBase?.sendEmptyMessage(16)
                        selfVM.isLoading.set(true)
                    } else {
                        showShortToastIfValid("格式暂不支持")
                    }
                } else showShortToastIfValid("文件获取失败，请确保您给了文件权限")
            }
        }
    }

    override fun onPermissionsGranted() {
        GeneralUtil.openFileManager(mActivity, pickFileRequestCode)
    }

}
