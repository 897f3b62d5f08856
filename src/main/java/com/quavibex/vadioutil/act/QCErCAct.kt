/*
 * Runs a video dedup screen where the user supplies a local file or a pasted link, ticks options
 * in two grids, and the ticked options run one after another as a chain of file-to-file steps in
 * the cache folder. startProcessing fills selfVM.segmentList from the selected extraAdapter items
 * and then the selected effectAdapter items. doTask takes the head of that queue and hands the
 * step's output path to the next call through its callback, until the queue is empty. Progress
 * values go into selfVM.endTime, which observeViewModel forwards to qcProgressCoroutine on the
 * main thread. The finished path in selfVM.outputPath is opened by handleMessage, while
 * selfVM.videoInfo holds the source video's path, size and duration between these calls.
 */
package com.quavibex.vadioutil.act

import app.callback.ItemClickDispatcher
import app.callback.MultiItemClickListener
import app.callback.QCErCDownLoadJob
import app.callback.SecondaryClickDispatcher
import app.callback.StringHelper
import app.coroutines.QcErrorHandler
import app.coroutines.QcVideoUrlCallback
import app.coroutines.VideoUrlCall
import com.quavibex.vadioutil.util.LogUtil
import app.ui.LogEntry
import com.quavibex.vadioutil.ext.hide
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.ext.show
import android.content.Intent
import android.graphics.Typeface
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.QuchongAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.beans.FFQCTask
import com.quavibex.vadioutil.beans.LvjingItem
import com.quavibex.vadioutil.beans.QCErVideoInfo
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.databinding.ActQcecGenBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.roundToOneDecimal
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.ExecuteCallback
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.GlideUtil
import com.quavibex.vadioutil.vm.QCErCActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * 视频去重二创
 */

class QCErCAct : BaseVMActivity<ActQcecGenBinding, QCErCActVM>() {


    /**
     * Holds the download coroutine started by the titleText observer so onDestroy can cancel it;
     * stays null until a download starts.
     */
    var loadJob: Job? = null

    /**
     * Backs the rvMoshi grid; its selected items are queued after the extraAdapter ones, so they
     * run on the output of the extra steps.
     */
    val effectAdapter = QuchongAdapter(arrayListOf())
    /**
     * Backs the rvFujia grid; its selected items go first in the processing queue.
     */
    val extraAdapter = QuchongAdapter(arrayListOf())
    /**
     * Passed to GeneralUtil.openFileManager and matched again in handleActivityResult to recognise
     * the picker's answer.
     */
    private val pickVideoRequestCode = 1658
    /**
     * Created on first use and shared by the download and processing stages, each of which calls
     * showProgress with its own title.
     */
    val loadingDialog: LoadingProgressDialog by lazy {
        LoadingProgressDialog(this,false, false)
    }
    companion object {
        /**
         * Used as the request code when asking for storage permission in normalClick.
         */
        const val defaultCode: Int = 0
    }



    /**
     * 开始处理队列
     */
    fun startProcessing() {
         // Each run starts from a freshly made tempresult folder, so earlier results and
         // intermediate files are not mixed in.
         val outputPath = StringHelper.appendCachePath(StringBuilder(), "/tempresult/")
        GeneralUtil.deleteWhenFileExist(outputPath)
        val folder = File(outputPath)
        folder.mkdir()
        // Cleared so that tasks left from an earlier or failed run are not executed again.
        selfVM.segmentList.clear()
        extraAdapter.data.forEach {
            if(it.select){
                // Every task copies the source path, duration and size from selfVM.videoInfo,
                // falling back to "", 0F and -1; dstPath is named after the item, e.g.
                // result_修改MD5.mp4, but doTask only writes it for the last task.
                selfVM.segmentList.add(FFQCTask(it.name, selfVM.videoInfo?.path?:"", "$outputPath/result_${it.name}.mp4", 1, selfVM.videoInfo?.duration?:0F, selfVM.videoInfo?.width?:-1, selfVM.videoInfo?.height?:-1))
            }
        }
        effectAdapter.data.forEach {
            if(it.select){
                selfVM.segmentList.add(FFQCTask(it.name, selfVM.videoInfo?.path?:"", "$outputPath/result_${it.name}.mp4", 1, selfVM.videoInfo?.duration?:0F, selfVM.videoInfo?.width?:-1, selfVM.videoInfo?.height?:-1))
            }
        }
        // Total step count, used later as the denominator of the progress percentage.
        selfVM.stepIndex = selfVM.segmentList.size
        // Gives the progress display a non-zero value before the first step finishes.
        selfVM.endTime.set(1)
        // An empty previous output tells doTask to read the first step from the task's srcPath.
        doTask("")
    }

    /**
     * Each call runs exactly one queued step, and a successful step starts the next one by calling
     * doTask again with its own output path. A failed step sets endTime to -1 and queues nothing
     * more, so the chain stops there.
     */
    fun doTask(lastOutputP: String) {
        if (selfVM.segmentList.isEmpty()) {
            GlobalScope.launch(Dispatchers.Main) {
                loadingDialog.showProgress("视频处理中", 100, 4)
            }
            selfVM.outputPath = lastOutputP
            // The result is opened through message 1 after 3000 ms rather than directly;
            // handleMessage picks it up.
            handlerBase.sendEmptyMessageDelayed(1,3000)
            return
        }
        // The task is removed before the size check below, so a non-zero size means at least one
        // step still follows this one.
        val currentTask = selfVM.segmentList[0]
        selfVM.segmentList.removeAt(0)
        var currentOutputPath = ""
        // Only the first step reads the original file; every later step reads the file written by
        // the step before it.
        val currentInputPath = if(TextUtils.isEmpty(lastOutputP)) currentTask.srcPath else lastOutputP
        if(selfVM.segmentList.size > 0){
            // Intermediate files get the task type and the current millisecond in their name,
            // giving e.g. result_tempd_画面锐化_<millis>.mp4, so consecutive steps never write to the
            // same file.
            currentOutputPath = StringBuilder(
                StringHelper.appendCachePath(
                    StringBuilder(),
                    "/tempresult/"
                )
            ).append("/result_tempd_")
                .append(currentTask.taskType).append('_').append(TimeUtils.getNowMills()).append(".mp4").toString()

        }else{
            // Only the final step writes to its dstPath; that path becomes selfVM.outputPath when
            // the empty-queue branch runs.
            currentOutputPath = currentTask.dstPath
        }
        val callback = object : ExecuteCallback() {
            override fun sessionSuss(session: FFmpegSession?) {
                // For 4 queued steps, the first success leaves 3 in the queue, giving (4-3)/4*100
                // = 25; the last success gives 100.
                val percent = (((selfVM.stepIndex - selfVM.segmentList.size).toFloat()) / selfVM.stepIndex * 100).toInt()
                selfVM.endTime.set(percent)
                LogUtil.log("成功执行命令=$percent")
                // Passing this step's output on is what links the steps; it happens only after the
                // step reports success.
                doTask(currentOutputPath)
            }

            // doTask is not called again here, so the remaining tasks stay in segmentList until
            // the next startProcessing clears them.
            override fun sessionFail(session: FFmpegSession?) {
                showShortToastIfValid(currentTask.taskType + "执行失败")
                selfVM.endTime.set(-1)
                LogUtil.log("失败执行命令 ${session?.command}")
            }
        }
        // 最后一步前重新读取输入视频的尺寸和时长
        if(selfVM.segmentList.isEmpty() ){
            // Only the last task gets re-probed values, because its input is the file produced by
            // earlier steps rather than the original video.
            val videoInfo = FFMPEGUtil.getVideoWHInfo(currentInputPath)
            val width = videoInfo["videostream_codecpar_width"]
            val height = videoInfo["videostream_codecpar_height"]
            // The probed duration is divided by 1000 before roundToOneDecimal, the same conversion
            // handleActivityResult uses.
            val duration = FFMPEGUtil.getVideoDuration(currentInputPath)?.let {
                (it / 1000f).roundToOneDecimal()
            }
            // A missing width or height key becomes 0; a present but non-numeric value would make
            // parseInt throw.
            currentTask.width = if(width != null) Integer.parseInt(width) else 0
            currentTask.height = if(height != null) Integer.parseInt(height) else 0
            currentTask.duration = if(duration != null) duration.toFloat() else 0f
        }
        // The branch is chosen by the exact item name. Every name created in initData has a branch
        // here, but a name with no branch would invoke no callback, so no later step would run.
        when (currentTask.taskType) {
            "基础去重" -> {
                // This step is a plain file copy; the callback runs synchronously, so the next
                // doTask runs inside this call.
                if(FileUtils.copy(currentInputPath, currentOutputPath)){
                    callback.sessionSuss(null)
                }else{
                    callback.sessionFail(null)
                }
            }

            "修改MD5" -> {
                // changeMd5V2 takes no callback, so success is reported right after it returns.
                FFMPEGUtil.changeMd5V2(currentInputPath, currentOutputPath)
                callback.sessionSuss(null)
            }

            "掐头去尾" -> {
                // Passes "00:00:01" and the duration minus one as text; for a 30.0 s video the
                // second argument is "29.0".
                FFMPEGUtil.cutVideo(currentInputPath, currentOutputPath, "00:00:01", "${currentTask.duration - 1}", callback)
            }
            "智能调色" -> {
                FFMPEGUtil.tiaoseEffect(currentInputPath, currentOutputPath, callback)
            }
            "左右开幕" -> {
                // Mode 2 is passed for the 左右 variant and mode 1 for 上下 below, using the width and
                // height held on the task.
                FFMPEGUtil.kaimuEffect(currentInputPath, currentOutputPath, currentTask.width, currentTask.height, 2, callback)

            }
            "上下开幕" -> {
                FFMPEGUtil.kaimuEffect(currentInputPath, currentOutputPath, currentTask.width, currentTask.height, 1, callback)

            }
            "左右溶边" -> {
                // Same numbering as kaimuEffect: 2 for 左右, 1 for 上下.
                FFMPEGUtil.hunTuEffect(currentInputPath, currentOutputPath, currentTask.width, currentTask.height, 2, callback)

            }
            "上下溶边" -> {
                FFMPEGUtil.hunTuEffect(currentInputPath, currentOutputPath, currentTask.width, currentTask.height, 1, callback)

            }
            "水平翻转" -> {
                // The four flip and mirror options share mirrowVideo and differ only in the mode
                // argument, 1 through 4.
                FFMPEGUtil.mirrowVideo(currentInputPath, currentOutputPath, 1, callback)

            }
            "垂直翻转" -> {
                FFMPEGUtil.mirrowVideo(currentInputPath, currentOutputPath, 2, callback)

            }
            "水平镜像" -> {
                FFMPEGUtil.mirrowVideo(currentInputPath, currentOutputPath, 3, callback)

            }
            "垂直镜像" -> {
                FFMPEGUtil.mirrowVideo(currentInputPath, currentOutputPath, 4, callback)
            }
            "画面锐化" -> {
                FFMPEGUtil.ruihuaEffect(currentInputPath, currentOutputPath, callback)

            }
            "影视" -> {
                // The five sticker options share gifWaterEffect with modes 1 to 5 and pass the
                // task duration along.
                FFMPEGUtil.gifWaterEffect(currentInputPath, currentOutputPath, currentTask.duration, 1, callback)

            }
            "气球" -> {
              FFMPEGUtil.gifWaterEffect(currentInputPath, currentOutputPath, currentTask.duration, 2, callback)
            }
            "小车" -> {
                FFMPEGUtil.gifWaterEffect(currentInputPath, currentOutputPath, currentTask.duration, 3, callback)
            }
            "薯条" -> {
                FFMPEGUtil.gifWaterEffect(currentInputPath, currentOutputPath, currentTask.duration, 4, callback)
            }
            "玉米" -> {
                FFMPEGUtil.gifWaterEffect(currentInputPath, currentOutputPath, currentTask.duration, 5, callback)
            }
            "扫光" -> {
                // Needs the frame size, which for a last step comes from the re-probe above.
                FFMPEGUtil.saoGuangEffect(currentInputPath, currentOutputPath, currentTask.width, currentTask.height, callback)
            }
        }
    }


    /**
     * 根据模式切换布局
     * @param model 1 本地上传（未选择视频）  2 链接提取  3 本地视频预览
     */
    fun switchMode(model: Int) {
        // Each mode shows exactly one of groupLocalEmpty, contentEdit and groupLocalVideo. Mode 3
        // reuses the left-tab colours but does not reset the typefaces, so they stay as the
        // previous mode left them.
        if(model == 1){
            selfVB.toggleBg.setBackgroundResource(R.drawable.shape_toggle_press)
            selfVB.tvFromLeft.setTextColor(getColor(R.color.cpp_0))
            selfVB.tvFromLeft.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            selfVB.tvFromRight.setTextColor(getColor(R.color.c848484))
            selfVB.tvFromRight.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            selfVB.viewBgInput.setBackgroundResource(R.drawable.shape_toggle_left_press)

            selfVB.groupLocalEmpty.show()
            selfVB.contentEdit.hide()
            selfVB.groupLocalVideo.hide()
            selfVB.tvClearPast.hide()
        }else if(model == 2){
            selfVB.toggleBg.setBackgroundResource(R.drawable.shape_toggle_press1)
            selfVB.tvFromLeft.setTextColor(getColor(R.color.c848484))
            selfVB.tvFromLeft.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            selfVB.tvFromRight.setTextColor(getColor(R.color.cpp_0))
            selfVB.tvFromRight.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            selfVB.viewBgInput.setBackgroundResource(R.drawable.shape_toggle_right_press)

            selfVB.groupLocalEmpty.hide()
            selfVB.contentEdit.show()
            selfVB.groupLocalVideo.hide()
            selfVB.tvClearPast.show()
        }else if(model == 3){
            selfVB.toggleBg.setBackgroundResource(R.drawable.shape_toggle_press)
            selfVB.tvFromLeft.setTextColor(getColor(R.color.cpp_0))
            selfVB.tvFromRight.setTextColor(getColor(R.color.c848484))
            selfVB.viewBgInput.setBackgroundResource(R.drawable.shape_toggle_left_press)
            // Loads the preview from selfVM.videoInfo.path, so videoInfo must be set before mode 3
            // is chosen.
            var glideUtil = GlideUtil(this)
            glideUtil.dspVideo1ImageNoCache(selfVM.videoInfo?.path, selfVB.rivLocalVideo)

            selfVB.groupLocalEmpty.hide()
            selfVB.contentEdit.hide()
            selfVB.groupLocalVideo.show()
            selfVB.tvClearPast.hide()
        }
    }

    /**
     * Only message 1, posted by doTask when the queue runs empty, is acted on here.
     */
    override fun handleMessage(message: Message?) {
        if (null != message) {
            if (message.what == 1) {
                // Each element of App.activities is cast to UserInfoBean.SurPlus while the lookup
                // searches for the entry with type 8.
                val vipItem =
                    App.activities.firstOrNull { (it as UserInfoBean.SurPlus).type == 8 }
                as UserInfoBean.SurPlus?
                if (null != vipItem) {
                    // Each completed run lowers surplus_time by one; the same counter is checked
                    // before processing in normalClick.
                    vipItem.surplus_time = vipItem.surplus_time - 1
                }
                // Sends the value -1 to qcProgressCoroutine, the same value a failed step sends.
                selfVM.endTime.set(-1)
                // 处理完成后打开结果视频
                GlobalScope.launch {
                    startActivity(Intent(this@QCErCAct, VideoFullAct::class.java).putExtra("VIDEO_PLAY_URL", selfVM.outputPath)
                        .putExtra("DOWNLOAD_BTN_SHOWED", true))
                }
            }
        }
    }

    /**
     * The picked content is copied into a cache file, probed, and accepted as selfVM.videoInfo
     * only if its type is supported and it is no longer than 180 seconds.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == pickVideoRequestCode) {
            // 处理文件选择结果
            if (data != null && data.data != null) {
                // If no path can be resolved directly, the file name taken from the real path is
                // used instead.
                var filePath1 = com.quavibex.vadioutil.util.FileUtils.getFilePath(this, data.data!!)
                if(filePath1 == null){
                    filePath1 = GeneralUtil.getFileName(com.quavibex.vadioutil.util.FileUtils.getRealPath(this, data.data!!))
                }
                val tempDirPath=GeneralUtil.getTempleFileCacheDirPath(filePath1)
                // The copy result is only logged; the existence check below decides whether
                // processing goes on.
                val isSucceed=FileIOUtils.writeFileFromIS(tempDirPath,contentResolver?.openInputStream(data.data!!))
                LogUtil.log("写入文件测试2$isSucceed")
                // If either path is not a valid string, nothing happens and no toast is shown.
                if(tempDirPath.isValidString() && filePath1.isValidString()){
                    val file_tepl=File(tempDirPath)
                    if(file_tepl.exists()){
                        if(GeneralUtil.suppertFileType(GeneralUtil.getFileType(filePath1!!))){
                            val videoInfo = FFMPEGUtil.getVideoWHInfo(file_tepl.absolutePath)
                            val duration = FFMPEGUtil.getVideoDuration(file_tepl.absolutePath)?.let {
                                (it / 1000f).roundToOneDecimal()
                            }
                            val width = videoInfo["videostream_codecpar_width"]
                            val height = videoInfo["videostream_codecpar_height"]
                            // A null duration counts as 0 and passes; 180.0 s passes, 180.1 s is
                            // rejected with the 3-minute toast.
                            if((if(duration != null) duration.toFloat() else 0f) <= 180){
                                // The first argument is ""; the stored path is the cache copy, not
                                // the original file.
                                selfVM.videoInfo = QCErVideoInfo("", if(width != null) Integer.parseInt(width) else 0, if(height != null) Integer.parseInt(height) else 0,
                                    file_tepl.absolutePath, if(duration!=null) duration.toFloat() else 0f)
                                switchMode(3)
                            }else{
                                showShortToastIfValid("仅支持3分钟以内的视频")
                            }
                        }else{
                            showShortToastIfValid("格式暂不支持")
                        }
                    }else{
                        showShortToastIfValid("文件获取失败，请确保您给了文件权限")
                    }
                }
            }
        }
    }

    /**
     * The picker opens only while no video is loaded, so granting permission again does not
     * replace a loaded video.
     */
    override fun onPermissionsGranted() {
        if(selfVM.videoInfo == null){
            GeneralUtil.openFileManager(this, pickVideoRequestCode)
        }
    }

    override fun normalClick(v: View?) {
        if (v?.id == R.id.tvFromLeft) {
            // The left tab shows the preview if a video is already loaded, otherwise the empty
            // upload state.
            selfVM.mode = 1
            selfVM.videoInfo?.let {
                switchMode(3)
            }?:run {
                switchMode(1)
            }
        } else if (v?.id == R.id.tvFromRight) {
            selfVM.mode = 2
            switchMode(2)
        } else if (v?.id == R.id.viewBgInput) {
            // On grant the base class calls onPermissionsGranted, which opens the picker.
            checkAndRequestPermissions(defaultCode,"您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
        } else if (v?.id == R.id.ivDeleteLocalVideo) {
            selfVM.videoInfo = null
            switchMode(1)
        } else if (v?.id == R.id.rivLocalVideo) {
            startActivity(
                Intent(this,VideoFullAct::class.java)
                    .putExtra("VIDEO_PLAY_URL",selfVM.videoInfo?.path)
                    .putExtra("DOWNLOAD_BTN_SHOWED",true))
        } else if (v?.id == R.id.btnQucClick) {
            // A user without VIP whose type-8 entry is missing or has surplus_time of 0 or less is
            // sent to VipAct; with App.isVip true the counter is not checked.
            val vipItem =
                App.activities.firstOrNull { (it as UserInfoBean.SurPlus).type == 8 }
                as UserInfoBean.SurPlus?
            val temp = vipItem?.surplus_time?: 0
            if(!App.isVip && temp <= 0){
                openActivity(com.quavibex.vadioutil.act.VipAct::class.java)
                return
            }
            // In local mode, processing needs a picked video.
            if(selfVM.mode == 1){
                selfVM.videoInfo?.let {
                    startProcessing()
                }?:run {
                    showShortToastIfValid("请先上传视频")
                }
            }else{
                // In link mode, an already set videoInfo is processed directly; only without one
                // is the pasted text sent as a URL request.
                selfVM.videoInfo?.let {
                    startProcessing()
                }?:run {
                    val vm = selfVM
                    val urlPast = selfVB.contentEdit.text.toString()
                    if (urlPast.isEmpty()) {
                        showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
                        return
                    }
                    // The request goes through launchRequest with QcVideoUrlCallback and
                    // QcErrorHandler, both bound to this view model.
                    vm.launchRequest(
                        { VideoUrlCall(urlPast) },
                        QcVideoUrlCallback(vm),
                        QcErrorHandler(vm),
                        true
                    )
                }
            }
        } else if (v?.id == R.id.tvClearPast) {
            // Clears both the loaded video and the pasted text; mode and tab styling are left as
            // they are.
            selfVM.videoInfo = null
            selfVB.contentEdit.setText("")
        }else if (v?.id == R.id.clRootQCEC) {
            // Tapping the root layout hides the soft keyboard.
            KeyboardUtils.hideSoftInput(this)
        }

    }

    override fun bindViewModel(binding: ActQcecGenBinding, viewModel: QCErCActVM) {
    }

    /**
     * Cancels the download job, and FFmpegKit.cancel() with no arguments cancels all running
     * FFmpeg sessions.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
        FFmpegKit.cancel()
    }

    /**
     * Handles tvExample, which opens EffectInfoAct.
     */
    override fun singeClick(v: View?) {
        if (v?.id == R.id.tvExample) {
            startActivity(Intent(this, EffectInfoAct::class.java))
        }
    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }

    /**
     * Sets up the title and bar colours, then writes seven raw resources into the external app
     * cache under /sucai/.
     */
    override fun initView() {
        titleBar.setTitleText("去重二创")
        setStatusBar(R.color.c_3e,true)
        BarUtils.setNavBarColor(this, -1)
        titleBar.setTitleBarColorType(4)
        val assetPath = "/sucai/"
        val sucais = arrayListOf(
            Pair(File("${PathUtils.getExternalAppCachePath()}${assetPath}w1.gif"), R.raw.w1),
            Pair(File("${PathUtils.getExternalAppCachePath()}${assetPath}w2.gif"), R.raw.w2),
            Pair(File("${PathUtils.getExternalAppCachePath()}${assetPath}w3.gif"), R.raw.w3),
            Pair(File("${PathUtils.getExternalAppCachePath()}${assetPath}w4.png"), R.raw.w4),
            Pair(File("${PathUtils.getExternalAppCachePath()}${assetPath}w5.png"), R.raw.w5),
            Pair(File("${PathUtils.getExternalAppCachePath()}${assetPath}line_h.png"), R.raw.line_h),
            Pair(File("${PathUtils.getExternalAppCachePath()}${assetPath}line_v.png"), R.raw.line_v)
        )
        // 素材不存在时从 raw 资源写入缓存目录
        sucais.forEach {
            // Files that already exist are kept, so a changed raw resource is not copied again
            // over an old cached copy.
            if(!it.first.exists()){
                FileIOUtils.writeFileFromIS(it.first.absolutePath, resources.openRawResource(it.second))
            }
        }

    }

    override fun observeViewModel() {
        setActivityClickListeners(this, selfVB.tvFromLeft,selfVB.tvFromRight,selfVB.viewBgInput,selfVB.ivDeleteLocalVideo,selfVB.rivLocalVideo,selfVB.btnQucClick,selfVB.tvExample,selfVB.tvClearPast,selfVB.clRootQCEC)
        // The two grids get different listener classes, both bound to this activity with the
        // argument 1.
        effectAdapter.setOnItemClickListener(MultiItemClickListener(this,1))
        extraAdapter.setOnItemClickListener(ItemClickDispatcher(this,1))
        // Each titleText emission opens the download dialog, resets progress to 0 and runs
        // QCErCDownLoadJob on the IO dispatcher.
        observe(selfVM.titleText) {
            loadingDialog.showProgress("视频下载中", 0)
            selfVM.endTime.set(0)
            // Only the latest job is kept in loadJob; a second emission replaces the reference
            // without cancelling the earlier job.
            loadJob = GlobalScope.launch(Dispatchers.IO) {
                QCErCDownLoadJob(this@QCErCAct, it).run()
            }
        }
        // Every endTime value is forwarded to the main thread: 0 when a download starts, 1 when
        // processing starts, then step percentages, and -1 on completion or failure.
        observe(selfVM.endTime) {
            GlobalScope.launch(Dispatchers.Main) {
                qcProgressCoroutine(it)
            }
        }
        // Dismissing the dialog goes to SecondaryClickDispatcher with the argument 1.
        loadingDialog.cancelListener = SecondaryClickDispatcher(this,1)
        // A startTime emission sends the user to the VIP page.
        observe(selfVM.startTime) {
            openActivity(VipAct::class.java)
        }
    }

    /**
     * With the defaults the queue holds 基础去重, 修改MD5 and then 扫光, so progress goes 33, 66, 100.
     */
    override fun initData() {
        selfVM.let {
            val filterItems = arrayListOf(
                LvjingItem(true, "扫光"),
                LvjingItem(false, "左右开幕"),
                LvjingItem(false, "上下开幕"),
                LvjingItem(false, "左右溶边"),
                LvjingItem(false, "上下溶边"),
                LvjingItem(false, "影视"),
                LvjingItem(false, "气球"),
                LvjingItem(false, "小车"),
                LvjingItem(false, "薯条"),
                LvjingItem(false, "玉米")
            )
            // 扫光 starts selected in the effect grid; the others start unselected.
            effectAdapter.setList(filterItems)
        }
        selfVM.let {
            val filterItems = arrayListOf(
                LvjingItem(true, "基础去重"),
                LvjingItem(true, "修改MD5"),
                LvjingItem(false, "智能调色"),
                LvjingItem(false, "画面锐化"),
                LvjingItem(false, "掐头去尾"),
                LvjingItem(false, "垂直翻转"),
                LvjingItem(false, "水平翻转"),
                LvjingItem(false, "垂直镜像"),
                LvjingItem(false, "水平镜像"),
            )
            // 基础去重 and 修改MD5 start selected, so a default run copies the video before changing its
            // MD5.
            extraAdapter.setList(filterItems)
        }
        // Both grids use three columns.
        selfVB.rvMoshi.setupRecycler(effectAdapter, GridLayoutManager(this,3))
        selfVB.rvFujia.setupRecycler(extraAdapter, GridLayoutManager(this,3))

        // The suffix after each title is drawn at 13 with the cpp_14 colour; SpanUtils applies
        // each setter to the most recent append.
        SpanUtils.with(selfVB.tvModeTitle).append("模式选择").append("（单选）").setForegroundColor(getColor(R.color.cpp_14)).setFontSize(13,true).create()
        SpanUtils.with(selfVB.tvExtraTitle).append("附加选项").append("（多选）").setForegroundColor(getColor(R.color.cpp_14)).setFontSize(13,true).create()
    }

    /**
     * Inflates act_qcec_gen.
     */
    override fun getLayoutId(): Int = R.layout.act_qcec_gen


}
