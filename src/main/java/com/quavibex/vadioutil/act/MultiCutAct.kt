/*
 * Builds short clips from imported videos, lets the user rearrange them across numbered groups,
 * and exports each group as one video with its source audio. Each import is either a picked file,
 * copied into cache and checked, or a URL that the view model resolves and a download job fetches.
 * The video is then cut by FFmpeg at scene changes or into one-second parts, and every finished
 * part is appended to the group at selfVM.curTask.position. Each VideoInfo keeps the
 * parentPosition and selfPosition it was cut with, and drags and shuffles never change them, so
 * resortClips and buildMergeTasks can recover the original layout. Export fills selfVM.taskList
 * with FFCutTask steps that run one at a time: FinalTaskCoroutine starts the head, and its success
 * callback reaches onFinalTaskDone, which removes it and starts the next. Setting selfVM.isCancel
 * makes the success callbacks return without continuing.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.IgnoreStringHandler
import app.coroutines.ReduceTypeCountCall
import app.coroutines.SilentErrorHandler
import app.ui.LogEntry
import androidx.camera.camera2.internal.compat.workaround.ActionDispatcher
import app.callback.DispatchingListener
import app.callback.MultiCutDownLoadJob
import app.callback.MultiCutProgressJob
import app.callback.MultiCutResultOpenJob
import app.callback.PrimaryClickDispatcher
import app.callback.SecondaryClickDispatcher
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.VibrateUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.MultiCutAdatper
import com.quavibex.vadioutil.base.BaseActivity
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.beans.FFCutTask
import com.quavibex.vadioutil.beans.MultiCutBean
import com.quavibex.vadioutil.beans.PlayLoad
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.databinding.ActMultiHcBinding
import com.quavibex.vadioutil.dialog.CutJTorTmDialog
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.dialog.PreDVideoDialog
import com.quavibex.vadioutil.dialog.SplitByUrlDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.event.SplitListener
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.ExecuteCallback
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.GlideUtil
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.vm.MultiHCActVM
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.quavibex.vadioutil.ext.hide
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.ext.show
import java.io.File
import java.util.Collections
import java.util.LinkedList
import kotlin.jvm.internal.Ref

/**
 * The generic arguments bind the view binding used as selfVB and the view model used as selfVM.
 * The view model carries curTask, previewTask, taskList, taskTotal, isCancel and the observable
 * flags used throughout.
 */
class MultiCutAct :
    BaseVMActivity<ActMultiHcBinding, MultiHCActVM>() {

    /**
     * Set by onDragStart and cleared on ACTION_UP or ACTION_CANCEL. Only while it is true does
     * dispatchTouchEvent move the floating copy and handle the drop.
     */
    var isDragging = false
    /**
     * The clip being dragged. ACTION_UP reads it with !!, so it must be non-null whenever
     * isDragging is true, and onDragStart sets both together.
     */
    var dragInfo: MultiCutBean.VideoInfo? = null
    /**
     * Holds the download job started by the downloadUrl observer so that onDestroy can cancel it.
     */
    var currentJob: Job? = null
    /**
     * Recomputed after each import starts from adapter.data.size, which counts groups, not clips.
     * It only switches the export button's background in updateExportButtonBg.
     */
    var canExport = false
    /**
     * Set after a drag swap or a shuffle and cleared by resortClips. It decides whether tbExport
     * exports all groups or shuffles again, and updateResortButton styles the buttons from it.
     */
    var isReordered = false
    /**
     * Each lazy dialog is built on first access. initListeners touches all four to attach their
     * listeners, so they exist from then on.
     */
    val cutTypeDialog: CutJTorTmDialog by lazy {
        CutJTorTmDialog(this)
    }
    val spiltByUrlDialog: SplitByUrlDialog by lazy {
        SplitByUrlDialog(this)
    }
    val loadingDialog by lazy {
        LoadingProgressDialog(this, false, false)
    }
    val previewDialog: PreDVideoDialog by lazy {
        PreDVideoDialog(this)
    }
    /**
     * The request code passed to the file manager in onPermissionsGranted. handleActivityResult
     * accepts only results carrying it.
     */
    val REQUEST_PICK_VIDEO = 1289
    /**
     * Both the local-file and the URL dialogs set this before import. handleActivityResult calls
     * detectSceneCuts for 1 and splitVideoByTime for any other value.
     */
    var splitMode = 1// 1=场景检测 2=按时长
    /**
     * Reset to 180 before each shuffle, then lowered to the clip count of the smallest non-empty
     * group. This keeps every drawn slot index valid in all groups.
     */
    var minGroupSize = 180
    /**
     * Lifts the floating copy above the finger during a drag: 89 dp converted to pixels.
     */
    val touchOffsetY = SizeUtils.dp2px(89f)

    /**
     * These hold where the dragged clip sits now, taken from the adapter at drag start. ACTION_UP
     * writes the target clip back into this slot.
     */
    var dragFromParentPos = -1   // 拖拽源片段的组位置
    var dragFromSelfPos = -1    // 拖拽源片段的子位置


    override fun getLayoutId() = R.layout.act_multi_hc

    /**
     * The adapter receives a reference to onDragStart and supplies the touched view, the clip, its
     * group position and its slot position.
     */
    val adapter = MultiCutAdatper(::onDragStart)


    /**
     * Screen Y below which the floating copy triggers auto-scroll. It is the screen height minus
     * 300 units scaled by GeneralUtil.getScreentPointOfApp().
     */
    val scrollThresholdY: Float =
        (ScreenUtils.getScreenHeight() - GeneralUtil.getScreentPointOfApp() * 300).toFloat()

    override fun initView() {
        titleBar.setTitleText("批量混剪出片")
        setStatusBar(R.color.white, true)
        BarUtils.setNavBarColor(this, Color.WHITE)
        titleBar.setTitleBarColorType(4)
        // The list starts with two empty groups numbered 1 and 2. A footer view is added whose
        // llAddNewScClick click goes to SecondaryClickDispatcher.
        adapter.setList(
            arrayListOf(
                MultiCutBean(1),
                MultiCutBean(2),
            )
        )
        val footView = View.inflate(this, R.layout.item_multi_cut_footer, null)
        footView.findViewById<View>(R.id.llAddNewScClick)
            ?.setOnClickListener(SecondaryClickDispatcher(this, 0))
        adapter.addFooterView(footView)
        selfVB.rvMainList.setupRecycler(adapter)
    }

    override fun initListeners() {
        setActivityClickListeners(this, selfVB.tvReSort, selfVB.tbExport)
        // For a local file, choosing a split mode only records the mode and asks for storage
        // permission. The file is picked in onPermissionsGranted and processed in
        // handleActivityResult.
        cutTypeDialog.splitListener = (object : SplitListener() {
            override fun splitByLens(url: String?) {
                splitMode = 1
                selfVM.curTask.type = 1
                requestStoragePermission()
            }

            override fun splitByTime(url: String?) {
                splitMode = 2
                selfVM.curTask.type = 2

                requestStoragePermission()
            }

        })

        spiltByUrlDialog.splitListener = object : SplitListener() {
            override fun splitByLens(url: String?) {
                // URL import requires login. A non-VIP user also needs a positive surplus_time on
                // the first App.activities entry of type 9; a missing entry counts as 0 and opens
                // VipAct instead.
                if (App.isLogin) {
                    var vip: UserInfoBean.SurPlus? = null
                    for (item in App.activities) {
                        if (item.type==9){
                            vip=item
                            break
                        }
                    }
                    val vipTime = vip?.surplus_time?:0
                    if (!App.isVip && vipTime <= 0) {
                        openActivity(VipAct::class.java)
                        return
                    }
                    splitMode = 1
                    selfVM.curTask.type = 1

                    // parseUrl runs only for a non-null url. A null url leaves the mode and task
                    // type set but starts nothing.
                    url?.let {
                        selfVM.parseUrl(it)
                    }

                } else {
                    App.instance.routeLogin()
                }

            }

            // The same login and VIP gate as splitByLens above; only the recorded mode and task
            // type differ.
            override fun splitByTime(url: String?) {
                if (App.isLogin) {
                    var vip: UserInfoBean.SurPlus? = null
                    for (item in App.activities) {
                        if (item.type==9){
                            vip=item
                            break
                        }
                    }
                    val vipTime = vip?.surplus_time?:0
                    if (!App.isVip && vipTime <= 0) {
                        openActivity(VipAct::class.java)
                        return
                    }
                    splitMode = 2
                    selfVM.curTask.type = 2
                    url?.let {
                        selfVM.parseUrl(it)
                    }

                } else {
                    App.instance.routeLogin()
                }


            }
        }
        // On the preview dialog, splitByLens opens the previewed clip full-screen with its
        // download button shown, and splitByTime deletes it from its group.
        previewDialog.splitListener = object : SplitListener() {
            override fun splitByLens(url: String?) {
                startActivity(
                    Intent(this@MultiCutAct, VideoFullAct::class.java)
                        .putExtra("VIDEO_PLAY_URL", selfVM.previewTask.videoPath)
                        .putExtra("DOWNLOAD_BTN_SHOWED", true)
                )

            }

            // Removes slot previewTask.position from the group at curTask.position, then sends
            // that group a PlayLoad(0, slot) partial update. The remaining clips keep their
            // selfPosition values, which still record where each was cut.
            override fun splitByTime(url: String?) {

                (adapter.getItem(selfVM.curTask.position) as MultiCutBean).videoPathList.removeAt(selfVM.previewTask.position)
                adapter.notifyItemChanged(selfVM.curTask.position,PlayLoad(0,selfVM.previewTask.position))

            }
        }
        // showLoading drives the shared loading dialog. Split and export code set it true when
        // they start and false after the last part or step.
        observe(selfVM.showLoading) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // Only these child view ids deliver item-child clicks to the listener set just below.
        adapter.addChildClickViewIds(
            R.id.flDeleteSc,
            R.id.rvPrevExpert,
            R.id.vImportLocal,
            R.id.vImportUrl
        )



        adapter.setOnItemChildClickListener(ActionDispatcher(this))
        adapter.clickListener = DispatchingListener(this, 9)
        // Each resolved URL shows the progress dialog and starts MultiCutDownLoadJob on the IO
        // dispatcher. GlobalScope is not tied to this activity, so the Job is kept in currentJob
        // for onDestroy to cancel.
        observe(selfVM.downloadUrl) {
            loadingDialog.showProgress("视频下载中", 0)
            selfVM.showLoading.set(true)
            currentJob = GlobalScope.launch(
                Dispatchers.IO,
                block = { MultiCutDownLoadJob(this@MultiCutAct, it).run() }
            )
        }

        loadingDialog.cancelListener = PrimaryClickDispatcher(this, 0)

        observe(selfVM.toVip) {
            openActivity(VipAct::class.java)
        }

    }

    /**
     * Enters drag mode and records the source slot. It vibrates for 50 ms and sends the source
     * group a PlayLoad(1, slot) update. It then fills the floating copy clFackTouch with the
     * clip's label, duration and thumbnail and places it over the touched view.
     */
    private fun onDragStart(v: View, info: MultiCutBean.VideoInfo, parentPosition: Int, selfPosition: Int) {
        isDragging = true
        dragFromParentPos=parentPosition
        dragFromSelfPos=selfPosition
        dragInfo = info
        VibrateUtils.vibrate(50)
        adapter.notifyItemChanged(parentPosition, PlayLoad(1, selfPosition))
        // The badge drawable follows the clip's origin group, parentPosition + 1, with one
        // drawable for each of groups 1 to 6. Any other number leaves the earlier background in
        // place.
        when (info.parentPosition + 1) {
            1 -> {
                selfVB.tvDragIndex.setBackgroundResource(R.drawable.shape_gaint_d8_1)
            }

            2 -> {
                selfVB.tvDragIndex.setBackgroundResource(R.drawable.shape_gaint_d8_2)
            }

            3 -> {
                selfVB.tvDragIndex.setBackgroundResource(R.drawable.shape_gaint_d8_3)
            }

            4 -> {
                selfVB.tvDragIndex.setBackgroundResource(R.drawable.shape_gaint_d8_4)
            }

            5 -> {
                selfVB.tvDragIndex.setBackgroundResource(R.drawable.shape_gaint_d8_5)
            }

            6 -> {
                selfVB.tvDragIndex.setBackgroundResource(R.drawable.shape_gaint_d8_6)
            }
        }
        // The label shows origin group and slot, both one-based: parentPosition 0 and selfPosition
        // 2 give "1-3".
        selfVB.tvDragIndex.text = "${(info.parentPosition + 1)}-${info.selfPosition + 1}"
        selfVB.tvDragDuration.text = info.duration
        GlideUtil(this).dspVideo1Image(info.path,selfVB.ivImageV)

        // Places the copy at the source view's window position, moved up by 72 units scaled by
        // getScreentPointOfApp().
        val locations = IntArray(2)
        v.getLocationInWindow(locations)
        LogUtil.log(GsonUtils.toJson(info).toString(), "触摸0")
        LogUtil.log(GsonUtils.toJson(locations).toString(), "触摸1")

        selfVB.clFackTouch.x = locations[0].toFloat()
        selfVB.clFackTouch.y = (locations[1]-GeneralUtil.getScreentPointOfApp()*72).toFloat()

        selfVB.clFackTouch.show()
    }

    /**
     * Intercepts touches at the activity level while dragging, so the copy can follow the finger
     * across the nested lists and the drop can be resolved on release.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && isDragging) {
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    // 跟随手指移动
                    selfVB.clFackTouch.x = ev.rawX - selfVB.clFackTouch.width / 2
                    // Centres the copy on the finger and lifts it by touchOffsetY. Returning true
                    // keeps MOVE events from the child views, so the lists do not scroll under the
                    // finger.
                    selfVB.clFackTouch.y = ev.rawY - selfVB.clFackTouch.height / 2 - touchOffsetY
                    // 拖到阈值以下时，列表还没滚到底就继续向下滚动
                    if (selfVB.clFackTouch.y > scrollThresholdY) {
                        // Scrolls 50 px per MOVE event until the adapter's last item is visible;
                        // the footer counts as an item here.
                        if ((selfVB.rvMainList.layoutManager as LinearLayoutManager).run {
                                this.findLastVisibleItemPosition() != this.itemCount - 1
                            }) {
                            selfVB.rvMainList.smoothScrollBy(0, 50)
                        }
                    }

                    return true
                }

                MotionEvent.ACTION_UP -> {
                    // Raw screen coordinates are used because each group's clip list is located
                    // with getLocationOnScreen.
                    val rawX = ev.rawX.toInt()
                    val rawY = ev.rawY.toInt()
                    // The source slot comes from dragFromParentPos and dragFromSelfPos, which are
                    // where the clip sits now. dragItem's own parentPosition and selfPosition
                    // record where it was cut.
                    val dragItem = dragInfo!!
                    val sourceParentPos = dragFromParentPos
                    // Every group is hit-tested. getViewByPosition returns null for a group with
                    // no bound view, so only groups currently laid out can receive the drop.
                    val sourceSelfPos = dragFromSelfPos

                    // 遍历所有组，通过X/Y坐标找到手指当前位置对应的item
                    adapter.data.forEachIndexed { parentIndex, _ ->
                        val rv = adapter.getViewByPosition(parentIndex, R.id.rvScsList) as RecyclerView?
                            ?: return@forEachIndexed
                        // The raw point is converted into the inner list's own coordinates before
                        // findChildViewUnder. A miss, or a child without an adapter position,
                        // skips the group.
                        val location = IntArray(2)
                        rv.getLocationOnScreen(location)
                        val child =
                            rv.findChildViewUnder(rawX - location[0].toFloat(), rawY - location[1].toFloat())
                                ?: return@forEachIndexed
                        val childPos = rv.getChildAdapterPosition(child)
                        if (childPos == RecyclerView.NO_POSITION) return@forEachIndexed
                        val targetItem = adapter.data[parentIndex].videoPathList[childPos]
                        // Sameness is judged by origin coordinates, not object identity. Dropping
                        // a clip onto its own slot matches, and nothing is swapped.
                        if (dragItem.parentPosition != targetItem.parentPosition || dragItem.selfPosition != targetItem.selfPosition) {
                            // 交换源和目标位置
                            adapter.data[sourceParentPos].videoPathList[sourceSelfPos] = targetItem
                            // These two writes swap the clip objects in place; their
                            // parentPosition and selfPosition are left as they were. Each affected
                            // group then gets a PlayLoad(3, slot) update, and the button styling
                            // switches to the reordered state.
                            adapter.data[parentIndex].videoPathList[childPos] = dragItem
                            adapter.notifyItemChanged(sourceParentPos, PlayLoad(3, sourceSelfPos))
                            adapter.notifyItemChanged(parentIndex, PlayLoad(3, childPos))
                            isReordered = true
                            updateResortButton()
                        }
                    }
                    // 拖拽item恢复原样，隐藏拖拽的view
                    adapter.notifyItemChanged(sourceParentPos, PlayLoad(2, sourceSelfPos))
                    // The PlayLoad(2) update above goes to the source group whether or not a swap
                    // happened. ACTION_UP then falls through to super.dispatchTouchEvent.
                    selfVB.clFackTouch.hide()
                    isDragging = false
                }

                // Cancel only hides the copy and leaves drag mode. The source group gets no
                // PlayLoad(2) update here.
                MotionEvent.ACTION_CANCEL -> {
                    selfVB.clFackTouch.hide()
                    isDragging = false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Handles only the video-pick result. The picked content is copied into the temp cache and
     * checked for existence, supported type and length, then split into the group at
     * curTask.position.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == REQUEST_PICK_VIDEO && data != null && data.data != null) {
            //接收返回
            var realPath = com.quavibex.vadioutil.util.FileUtils.getFilePath(this, data.data!!)
                ?: GeneralUtil.getFileName(com.quavibex.vadioutil.util.FileUtils.getRealPath(this, data.data))
            // Stripping happens before the cache path is derived, so the cached copy's name
            // carries none of the characters listed on PATH_ARG_BREAKERS.
            if (realPath.contains(PATH_ARG_BREAKERS)) {
                realPath = realPath.replace(PATH_ARG_BREAKERS, "")
            }
            val saveFilePath = GeneralUtil.getTempleFileCacheDirPath(realPath)
            // The URI stream is copied to saveFilePath. Every FFmpeg step below reads this copy,
            // not the picked URI.
            val `is` = contentResolver?.openInputStream(data.data!!)
            val saveTwo = FileIOUtils.writeFileFromIS(saveFilePath, `is`)
            LogUtil.log("写入文件测试2$saveTwo")

            // Both paths must be non-empty strings; otherwise the result is ignored without a
            // message.
            if (saveFilePath.isValidString() && realPath.isValidString()) {
                val t = File(saveFilePath)
                if (!t.exists()) {
                    showShortToastIfValid("文件获取失败，请确保您给了文件权限")
                    return
                }
                if (!GeneralUtil.suppertFileType(GeneralUtil.getFileType(realPath))) {
                    showShortToastIfValid("格式暂不支持")
                    return
                }
                // The duration is probed from the copied file. An unreadable one gives 0, which
                // passes the 3-minute check.
                val duration = FFMPEGUtil.getVideoDuration(saveFilePath) ?: 0L
                // The limit is 180000 ms. For example, 179000 ms is accepted and 181000 ms is
                // rejected with a toast.
                if (duration > 60 * 1000 * 3) {
                    showShortToastIfValid("仅支持3分钟以内的视频")
                } else {
                    selfVM.curTask.videoPath = t.absolutePath
                    selfVM.curTask.duration = duration.toLong()
                    // Width and height come from the probe map under the keys shown; a missing key
                    // stores -1. These values become each part's size, which buildMergeTasks
                    // compares when deciding on scale steps.
                    val map = FFMPEGUtil.getVideoWHInfo(t.absolutePath)
                    val vw = map["videostream_codecpar_width"]
                    val vh = map["videostream_codecpar_height"]
                    selfVM.curTask.width = vw?.toInt() ?: -1
                    selfVM.curTask.height = vh?.toInt() ?: -1
                    // The source path is stored on the group, so a later export's get-audio step
                    // can take the soundtrack from it.
                    val bean=adapter.getItem(selfVM.curTask.position) as MultiCutBean
                    bean.currentOriVideoPath=t.absolutePath
                    selfVM.showLoading.set(true)
                    if (splitMode == 1) {
                        detectSceneCuts(t.absolutePath)
                    } else {
                        splitVideoByTime(t.absolutePath)
                    }


                }
            }
        }
    }

    /**
     * Runs after requestStoragePermission succeeds. It opens the picker with REQUEST_PICK_VIDEO,
     * and the result returns through handleActivityResult.
     */
    override fun onPermissionsGranted() {
        GeneralUtil.openFileManager(
            this,
            REQUEST_PICK_VIDEO
        )
    }

    /**
     * FFmpegKit.cancel() without arguments cancels all running FFmpegKit sessions, so split and
     * export commands stop along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        currentJob?.cancel()//取消当前协程任务
        FFmpegKit.cancel()
    }

    override fun bindViewModel(binding: ActMultiHcBinding, model: MultiHCActVM) {

    }

    override fun normalClick(view: View?) {

    }

    override fun onMessageReceived(event: LogEntry) {

    }

    /**
     * tvReSort restores every clip to where it was cut. tbExport exports all groups once clips
     * have been reordered, which needs VIP; otherwise it shuffles clips between groups.
     */
    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.tvReSort -> {
                resortClips()
            }

            R.id.tbExport -> {
                if (isReordered) {
                        if (App.isVip) {
                            buildMergeTasks(-1) // -1=合并全部
                        } else {
                            openActivity(VipAct::class.java)
                        }
                } else {
                    // A shuffle needs at least two non-empty groups. Empty groups are set aside
                    // and put back at their old indices afterwards.
                    var count = 0
                    adapter.data.forEach {
                        if (it.videoPathList.isNotEmpty()) {
                            count++
                        }

                    }
                    if (count > 1) {

                        //找出最小的一组个数设置minGroupSize为排列组合的个数
                        minGroupSize = 180 // 复位
                        // ableDiy holds the same group objects as adapter.data, so slot writes
                        // below change the adapter's groups in place before setList.
                        val ableDiy = mutableListOf<MultiCutBean>()
                        val ablePlace = mutableListOf<Int>()
                        adapter.data.forEachIndexed { index, multiCutBean ->
                            if (multiCutBean.videoPathList.isNotEmpty()) {
                                ableDiy.add(multiCutBean)
                            } else {
                                ablePlace.add(index)
                            }
                        }
                        if (ableDiy.isNotEmpty()) {
                            // 每个组随机抽中的坑位索引
                            val trapSlotsBeforeShuffle = mutableListOf<List<Int>>()
                            // 打乱前每个组的源视频副本
                            val originalGroupVideos = mutableListOf<List<MultiCutBean.VideoInfo>>()
                            // Example: groups of 5 and 3 clips give minGroupSize 3 and nGroup 1.
                            // Each group draws one slot from 0..2, the two picked clips are
                            // shuffled, and each slot takes the clip from the other group, which
                            // amounts to a swap. A one-clip group gives nGroup 1 and slot 0.
                            for (bean in ableDiy) {
                                originalGroupVideos.add(ArrayList(bean.videoPathList))
                                if (bean.videoPathList.size < minGroupSize) {
                                    minGroupSize = bean.videoPathList.size
                                }
                            }
                            // 每组取 minGroupSize/2 个坑位，至少 1 个
                            val nGroup = (minGroupSize / 2).coerceAtLeast(1)


                            // Each group gets its own shuffle of 0 until minGroupSize and keeps
                            // the first nGroup indices, sorted, so slots are filled front to back.
                            val initial = List(minGroupSize) { it }
                            repeat(ableDiy.size) {
                                val arr = initial.toMutableList()
                                Collections.shuffle(arr)
                                trapSlotsBeforeShuffle.add(arr.take(nGroup).sorted())
                            }

                            // Step 1: 将每组抽到的视频收集到临时数组
                            val picked = mutableListOf<MultiCutBean.VideoInfo>()
                            for ((g, keptIndices) in trapSlotsBeforeShuffle.withIndex()) {
                                for (k in keptIndices) {
                                    picked.add(ableDiy[g].videoPathList[k])
                                }
                            }

                            // Step 2: 打乱所有视频
                            val shuffled = picked.toMutableList()
                            Collections.shuffle(shuffled)

                            // Step 3: 将打乱后的视频重新分配回组，跳过同组视频
                            val shuffledIter = shuffled.toMutableList()
                            for ((g, keptIndices) in trapSlotsBeforeShuffle.withIndex()) {
                                // Clips carry their home group's adapter position, which differs
                                // from g when an empty group comes first.
                                val homePosition = adapter.data.indexOfFirst { it === ableDiy[g] }
                                // Each drawn slot takes the first remaining shuffled clip whose
                                // origin group differs from this group's position, and that clip
                                // leaves the pool. If only same-group clips remain, the slot keeps
                                // its current clip.
                                for (k in keptIndices) {
                                    var idx=0

                                    for(item in shuffledIter) {

                                        idx++

                                        if(item.parentPosition != homePosition){

                                            ableDiy[g].videoPathList[k] =item
                                            // idx was incremented before the check, so idx - 1 is
                                            // the visited clip's index. Breaking right after the
                                            // removal stops iteration over the changed list, which
                                            // would otherwise throw
                                            // ConcurrentModificationException.
                                            shuffledIter.removeAt(idx-1)
                                            break

                                        }



                                    }



                                }
                            }


                            // 恢复被跳过的空组
                            for (emptyPos in ablePlace) {
                                // ablePlace is in ascending order, so inserting at each old index
                                // restores every empty group to its position. Each new bean gets
                                // index = position + 1 and no source video path.
                                val emptyBean = MultiCutBean(
                                    index = emptyPos + 1,
                                )
                                ableDiy.add(emptyPos, emptyBean)
                            }
                            // The adapter data becomes ableDiy: the same group objects as before,
                            // plus fresh empty ones.
                            adapter.setList(ableDiy)
                            isReordered = true
                            updateResortButton()
                        }
                    } else {
                        showShortToastIfValid("当前素材少于两条")
                    }

                }
            }


        }
    }

    //拼接所有单个视频为一个视频，并配上原视频的声音
    fun buildMergeTasks(exportIndex: Int) {
        // Collects every clip, orders them by origin group and slot, and groups them by origin
        // group. resortClipListMap[g][s] is then the clip originally cut into group g, slot s.
        // Comparing it with the clip now in that slot decides whether the slot needs speed or
        // scale steps before concatenation.
        val allVideoPathList = mutableListOf<MultiCutBean.VideoInfo>()
        adapter.data.forEach {
            it.videoPathList.forEach {
                allVideoPathList.add(it)
            }
        }
        allVideoPathList.sortWith(
            compareBy(
                MultiCutBean.VideoInfo::parentPosition,
                MultiCutBean.VideoInfo::selfPosition
            )
        )

        val resortClipListMap = allVideoPathList.groupBy {
            it.parentPosition
        }

        // The queue is rebuilt from scratch and runs from the front, so the order of adds here is
        // the execution order. A group's speed and scale steps precede its concat, audio-extract
        // and audio-merge steps.
        selfVM.taskList.clear()

        // Each group uses the directory EXPART<groupIndex> for its concat list and outputs.
        adapter.data.forEachIndexed { groupIndex, multiCutBean ->
            val outPutDirAudio =
                PathUtils.getExternalAppCachePath() + "/EXPART${groupIndex}"
            // The list is written with one "file '<path>'" line per slot, and any earlier list is
            // deleted first.
            val outPutPathConcat =  "$outPutDirAudio/concat.txt"
            val fileConcat = File(outPutPathConcat)
            GeneralUtil.deleteWhenFileExist(fileConcat.absolutePath)
            val concatContent = StringBuilder()
            multiCutBean.videoPathList.forEachIndexed { selfIndex, orderVideoInfo ->
                var originalVideoInfo:MultiCutBean.VideoInfo?=null
                // get(selfIndex) throws when a group now has more slots than it originally did.
                // The catch then treats the current clip as the original, so that slot gets no
                // extra steps. A group with no map entry leaves originalVideoInfo null and its
                // slots add nothing.
                try {
                    val originalSelfInfo=resortClipListMap[groupIndex]
                    originalVideoInfo=originalSelfInfo?.get(selfIndex)
                }catch (e: java.lang.Exception){
                    originalVideoInfo=orderVideoInfo
                }
                if(originalVideoInfo!=null){
                    // A speed step happens only when both path and duration differ from the slot's
                    // original clip. The rate is new duration over original, with the "s" removed:
                    // a "3.0s" clip placed where a "2.0s" clip was gives 1.5.
                    if(originalVideoInfo.path!=orderVideoInfo.path&&originalVideoInfo.duration!=orderVideoInfo.duration){
                        //变了，走加速流程

                        val rateSpeed= orderVideoInfo.duration.replace("s","").toFloat()/ originalVideoInfo.duration.replace(
                            "s",
                            ""
                          ).toFloat()
                        val speedOutPath=orderVideoInfo.path.replace(".mp4","_speed.mp4")
                        // When one group other than this one is being exported, this group's list
                        // still gets its line, but no task is queued.
                        if(exportIndex!=-1&&exportIndex!=groupIndex){
                            concatContent.append("file '$speedOutPath'\n")
                        }else{
                            selfVM.taskList.add(
                                FFCutTask(
                                    taskType = "speed",
                                    speed = rateSpeed,
                                    srcPath = orderVideoInfo.path,
                                    dstPath = speedOutPath
                                )
                            )
                            //判断加速后的分辨率和原始的混剪素材不一样，需要拉伸
                            if(originalVideoInfo.width!=orderVideoInfo.width||originalVideoInfo.height!=orderVideoInfo.height){
                                // If the resolution differs after speeding, a scale step resizes
                                // the _speed output to the original clip's width and height.
                                // Orientation is 1 for a landscape clip and 2 otherwise, and the
                                // list then names the _speed_scale file.
                                val scalOutPath=orderVideoInfo.path.replace(".mp4","_speed_scale.mp4")
                                val oritation =
                                    if (orderVideoInfo.width > orderVideoInfo.height) 1 else 2

                                selfVM.taskList.add(
                                    FFCutTask(
                                        taskType = "scale",
                                        speed = 1.0f,
                                        srcPath = speedOutPath,
                                        dstPath = scalOutPath,
                                        audioPath = "",
                                        width = originalVideoInfo.width,
                                        height = originalVideoInfo.height,
                                        scaleWH = calcScaleWidth(originalVideoInfo.width,originalVideoInfo.height,orderVideoInfo.width,orderVideoInfo.height),
                                        orientation = oritation
                                    )

                                )
                                concatContent.append("file '$scalOutPath'\n")

                            }else{

                                concatContent.append("file '$speedOutPath'\n")
                            }
                        }


                    }else{
                        //没变，可能还需要走缩放
                        if(originalVideoInfo.width!=orderVideoInfo.width||originalVideoInfo.height!=orderVideoInfo.height){
                            //变了标识需要拉伸
                            val scalOutPath=orderVideoInfo.path.replace(".mp4","_scale.mp4")
                            // With no speed change, the same scale step runs directly from the
                            // clip. A clip whose size matches is listed unchanged.
                            val oritation =
                                if (orderVideoInfo.width > orderVideoInfo.height) 1 else 2
                            selfVM.taskList.add(
                                FFCutTask(
                                    taskType = "scale",
                                    speed = 1.0f,
                                    srcPath = orderVideoInfo.path,
                                    dstPath = scalOutPath,
                                    audioPath = "",
                                    width = originalVideoInfo.width,
                                    height = originalVideoInfo.height,
                                    scaleWH = calcScaleWidth(originalVideoInfo.width,originalVideoInfo.height,orderVideoInfo.width,orderVideoInfo.height),
                                    orientation = oritation
                                )

                            )


                            concatContent.append("file '$scalOutPath'\n")
                        }else{
                            concatContent.append("file '${orderVideoInfo.path}'\n")


                        }
                    }

                }



            }
            FileIOUtils.writeFileFromString(fileConcat, concatContent.toString())
            //写进concat文本，准备好拼接视频的任务了
            if((exportIndex==-1||exportIndex==groupIndex)&&multiCutBean.videoPathList.isNotEmpty()){
                // Three more steps finish an exported, non-empty group. They concatenate the list
                // into cut_result.mp4, extract the source video's audio into cut_result.aac, then
                // combine both into cut_result_final.mp4, the path onFinalTaskDone reads.
                val promperNoneOutPut="${outPutDirAudio}/cut_result.mp4"
                selfVM.taskList.add(
                    FFCutTask(
                        taskType = "cut-mute",
                        speed = 1.0f,
                        srcPath = fileConcat.absolutePath,
                        dstPath = promperNoneOutPut
                    )
                )

                //再看原声视频是哪一个
                val oriVideo=multiCutBean.currentOriVideoPath
                val  promperAudioPath="${outPutDirAudio}/cut_result.aac"
                selfVM.taskList.add(
                    FFCutTask(
                        taskType = "get-audio",
                        speed = 1.0f,
                        srcPath = oriVideo,
                        dstPath = promperAudioPath
                    )
                )
                val outPutPathFinal="${outPutDirAudio}/cut_result_final.mp4"
                selfVM.taskList.add(
                    FFCutTask(
                        taskType = "bk-audio",
                        speed = 1.0f,
                        srcPath = promperNoneOutPut,
                        dstPath = outPutPathFinal,
                        audioPath = promperAudioPath
                    )
                )
            }
        }

        val gson=GsonUtils.toJson(selfVM.taskList)
        LogUtil.log(gson.toString(),"查看执行命令")
        // taskTotal stores the full queue length; runFinalTasks compares it with the remaining
        // size to recognise its first call.
        selfVM.taskTotal = selfVM.taskList.size
       selfVM.curTask.position= -1

        runFinalTasks(exportIndex)
    }

    //场景检测切分视频
    fun detectSceneCuts(videoPath: String) {


        // Runs FFmpeg once with a scene-change select at threshold 0.4 plus showinfo, writing to a
        // null output only to produce the log. Each logged pts_time becomes a cut point, and each
        // part between cut points is then encoded by its own FFmpeg run.
        selfVM.isCancel=false
        selfVM.showLoading.set(true)
        loadingDialog.showProgress("视频读取中...", 0, 3)

        val cmd =
            "-i ${videoPath} -vf \"select='gt(scene,0.4)',showinfo\" -f null -"

        FFMPEGUtil.runCmd(
            cmd,
            object : ExecuteCallback() {

                override fun sessionFail(session: FFmpegSession?) {
                    LogUtil.log("失败了", "测试FG")
                    showShortToastIfValid("处理失败，请替换视频或者重试")
                    selfVM.showLoading.set(false)
                }

                override fun sessionSuss(session: FFmpegSession?) {
                    if(selfVM.isCancel){
                        return
                    }

                    // Parts are built only when the return code is 0; any other code leaves
                    // cutTaskJob empty.
                    val scepar = session?.returnCode

                    val cutTaskJob = mutableListOf<Triple<String, String, String>>()
                    // 每次导入使用新的目录
                    val outPutDirAudio =
                        PathUtils.getExternalAppCachePath() + "/EXPART${selfVM.curTask.position}-${TimeUtils.getNowMills()}/"
                    // Each pick writes its parts into a fresh directory, so parts that other
                    // groups still use are kept.
                    File(outPutDirAudio).mkdirs()
                    if (scepar != null) {
                        when (scepar.value) {
                            0 -> {
                                val infoList = LinkedList(session!!.logs)

                                // globalCount numbers parts from 0, and lastSplitValue is the
                                // start time of the next part.
                                var globalCount = -1
                                var lastSplitValue = "00:00:00" // 上一段的结束时间

                                for (log in infoList) {
                                    val str = log.message
                                    val pattern = "pts_time:([\\d.]+)"
                                    val points = RegexUtils.getMatches(pattern, str)
                                    if (points.isNotEmpty()) {
                                        globalCount += 1
                                        // Example: pts_time:2.5 and pts_time:6 in a 10 s video
                                        // give parts 0–2.5 and 2.5–6 here, plus 6–end after the
                                        // loop. diffSeconds gives their durations as "2.5", "3.5"
                                        // and "4.0".
                                        val timestamp = points[0].replace("pts_time:", "")

                                        // A timestamp that does not parse as a number becomes 0.0.
                                        val value = timestamp.toDoubleOrNull() ?: 0.0

                                        val trueValue = GeneralUtil.formatSecTime(value)

                                        val outPutPath =
                                            "${outPutDirAudio}/part${globalCount}-${TimeUtils.getNowMills()}.mp4"

                                        // Each part is re-encoded with libx264 and AAC between -ss
                                        // and -to, so each part starts at the given timestamp
                                        // rather than at a keyframe.
                                        val cmd =
                                            "-i $videoPath -ss $lastSplitValue -to $trueValue -c:v libx264 -preset fast -crf 23 -c:a aac -b:a 128k $outPutPath"
                                        cutTaskJob.add(

                                            Triple(
                                                cmd,
                                                diffSeconds(lastSplitValue, trueValue),
                                                outPutPath
                                            )

                                        )
                                        lastSplitValue = trueValue
                                        LogUtil.log(cmd, "执行命令")
                                    }
                                }

                                // 最后一段：最后一个转场点 → 视频末尾
                                val lastPartPath =
                                    "${outPutDirAudio}/part${globalCount + 1}-${TimeUtils.getNowMills()}.mp4"
                                // The last part has no -to, so it runs to the end. Its duration is
                                // measured up to curTask.duration, converted from ms to seconds.
                                val lastCmd =
                                    "-i $videoPath -ss $lastSplitValue -c:v libx264 -preset fast -crf 23 -c:a aac -b:a 128k $lastPartPath"
                                LogUtil.log(lastCmd, "执行命令")
                                cutTaskJob.add(
                                    Triple(

                                        lastCmd, diffSeconds(
                                            lastSplitValue,
                                            GeneralUtil.formatSecTime((selfVM.curTask.duration / 1000f).toDouble())
                                        ),
                                        lastPartPath
                                    )
                                )
                            }
                        }
                    }

                    // Sets the dialog before the parts start: a single part jumps it to 99, and
                    // more than one part starts it at 1.
                    GlobalScope.launch(Dispatchers.Main) {
                        CutSplitCoroutine(this@MultiCutAct, cutTaskJob).run()
                    }

                    // One float counter is shared by every part callback. Being a float keeps the
                    // progress division from truncating to 0.
                    val currentCount = Ref.FloatRef()

                    // All part commands are submitted in one pass. Each CutSessionCallback appends
                    // its part, and the one that completes the count sorts the group.
                    cutTaskJob.forEachIndexed { index, partVideoCMD ->
                        FFMPEGUtil.runCmd(
                            partVideoCMD.first,
                            CutSessionCallback(
                                this@MultiCutAct,
                                index,
                                cutTaskJob,
                                partVideoCMD,
                                currentCount
                            )
                        )
                    }


                }

            }
        )
        // canExport depends only on the number of groups, not on whether the split succeeds.
        if(adapter.data.size>1){
            canExport = true
        } else {
            canExport = false
        }

        updateExportButtonBg()



    }

    //按时长分割，每秒一段
    fun splitVideoByTime(videoPath: String) {
        // Cuts into consecutive one-second parts. Example: 4700 ms gives duration 4, and i = 1..3
        // makes parts starting at 0, 1 and 2. The last part runs from 3 to the end with duration
        // "1.7". A video under 2 s makes no loop parts and one part from 0.
        selfVM.isCancel=false
        selfVM.showLoading.set(true)
        loadingDialog.showProgress("视频处理中...", 0)
        val cutTaskJob = mutableListOf<Triple<String, String, String>>()

        // 每次导入使用新的目录
        val outPutDirAudio =
            PathUtils.getExternalAppCachePath() + "/EXPART${selfVM.curTask.position}-${TimeUtils.getNowMills()}/"
        File(outPutDirAudio).mkdirs()


        var globalCount = -1
        var lastSplitValue = "00:00:00" // 上一段的结束时间

        val duration =(selfVM.curTask.duration / 1000f).toInt()  //视频总时长(秒)



        for (i in 1..<duration) {

            val trueValue = GeneralUtil.formatSecTime(i.toDouble())

            globalCount += 1
            val outPutPath =
                "${outPutDirAudio}/part${globalCount}-${TimeUtils.getNowMills()}.mp4"

            // "00:00:0${1}" always renders as "00:00:01", so each loop part is one second long
            // starting at lastSplitValue.
            val cmd =
                "-i $videoPath -ss $lastSplitValue -t 00:00:0${1} -c:v libx264 -preset fast -crf 23 -c:a aac -b:a 128k $outPutPath"
            cutTaskJob.add(
                Triple(cmd, diffSeconds(lastSplitValue, trueValue), outPutPath)
            )
            lastSplitValue = trueValue
            LogUtil.log(cmd, "需要执行命令")
        }

        // 最后一段 → 视频末尾
        val lastPartPath =
            "${outPutDirAudio}/part${globalCount + 1}-${TimeUtils.getNowMills()}.mp4"
        val lastCmd =
            "-i $videoPath -ss $lastSplitValue -c:v libx264 -preset fast -crf 23 -c:a aac -b:a 128k $lastPartPath"
        LogUtil.log(lastCmd, "需要执行命令")
        cutTaskJob.add(
            Triple(
                lastCmd, diffSeconds(
                    lastSplitValue,
                    GeneralUtil.formatSecTime((selfVM.curTask.duration / 1000f).toDouble())
                ),

                lastPartPath
            )
        )


        val currentCount=Ref.FloatRef()

        // This handles completion the same way as CutSessionCallback, written inline.
        cutTaskJob.forEachIndexed { index, partVideoCMD ->
            FFMPEGUtil.runCmd(
                partVideoCMD.first,
                object : ExecuteCallback() {

                    override fun sessionSuss(session: FFmpegSession?) {

                        if(selfVM.isCancel){
                            return
                        }
                        // Counting and list edits run on the main thread one callback at a time.
                        // The shared counter and the group list are therefore never updated
                        // concurrently.
                        runOnUiThread {
                        ///记录次数

                        val currentProgress = ((currentCount.element + 1)/ cutTaskJob.size  * 100).toInt()

                        currentCount.element=currentCount.element+1

                        val now = "${currentProgress}/100"
                        LogUtil.log(now, "执行进度")
                        GlobalScope.launch(Dispatchers.Main) {
                            ProgressCoroutine(this@MultiCutAct, currentProgress).run()
                        }

                        // Parts are appended as they finish, with selfPosition set to the
                        // command's index. The group is sorted by selfPosition once the count
                        // reaches the number of parts, so completion order does not matter.
                        val oneSet =
                            adapter.getItem(selfVM.curTask.position) as MultiCutBean

                        oneSet.videoPathList.add(
                            MultiCutBean.VideoInfo(
                                partVideoCMD.third,
                                "${partVideoCMD.second}s",
                                "",
                                selfVM.curTask.position,
                                index,
                                selfVM.curTask.width,
                                selfVM.curTask.height,
                            )
                        )

                        // Only the callback that brings the count to cutTaskJob.size hides the
                        // dialog, sorts and refreshes the group.
                        if (currentCount.element.toInt() == cutTaskJob.size) {
                            selfVM.showLoading.set(false)
                            //单组按片段顺序排序
                            val list = oneSet.videoPathList
                            if (list.size > 1) {
                                list.sortWith(compareBy(MultiCutBean.VideoInfo::selfPosition))
                            }
                            adapter.notifyItemChanged(selfVM.curTask.position)

                        }
                        }
                    }


                }
            )
        }

        if(adapter.data.size>1){
            canExport = true
        } else {
            canExport = false
        }

        updateExportButtonBg()



    }

    /**
     * Starts the head of selfVM.taskList on a background coroutine. buildMergeTasks calls it once
     * and onFinalTaskDone calls it again after each step.
     */
    fun runFinalTasks(posi: Int) {
        selfVM.isCancel=false

        // The dialog is shown only while nothing has been removed from the queue, which is on the
        // first call.
        if (selfVM.taskTotal == selfVM.taskList.size) {

            loadingDialog.showProgress("视频处理中...", 0)

            selfVM.showLoading.set(true)
        }
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default.
        GlobalScope.launch {
            FinalTaskCoroutine(posi).run(this@MultiCutAct)
        }
    }

    // 一个任务完成后，移除它并继续下一个；全部完成后保存结果
    fun onFinalTaskDone(posi: Int) {
        // Advances the queue: drops the finished head, posts a progress update, and starts the
        // next step or, when none is left, delivers the result. A cancel or an already empty queue
        // stops here.
        if (!selfVM.isCancel && selfVM.taskList.size > 0) {
            selfVM.taskList.removeAt(0)
            GlobalScope.launch(Dispatchers.Main) { MultiCutProgressJob(this@MultiCutAct).run() }
            if (selfVM.taskList.size > 0) {
                runFinalTasks(posi)
            } else {
                selfVM.showLoading.set(false)
                // posi -1, export all, copies each group's EXPART<index>/cut_result_final.mp4 into
                // DCIM under a millisecond-timestamped name and refreshes the album. These paths
                // must match the ones built in buildMergeTasks.
                if (posi == -1) {
                    adapter.data.forEachIndexed { groupIndex, _ ->
                        val finalPath =
                            PathUtils.getExternalAppCachePath() + "/EXPART${groupIndex}" + "/cut_result_final.mp4"
                        val albumPath =
                            PathUtils.getExternalDcimPath() + "/混剪视频" + TimeUtils.getNowMills() + ".mp4"
                        FileUtils.copy(finalPath, albumPath)
                        GeneralUtil.updateAblumRefresh(this, albumPath)
                    }
                    // After saving, ReduceTypeCountCall("10") is sent through launchRequest. The
                    // local surplus_time of the first App.activities entry of type 10 is lowered
                    // by one.
                    selfVM.launchRequest({ ReduceTypeCountCall("10") }, IgnoreStringHandler, SilentErrorHandler)
                    var surplus: UserInfoBean.SurPlus? = null
                    for (item in App.activities) {
                        if (item.type == 10) {
                            surplus = item
                            break
                        }
                    }
                    surplus?.let {
                        it.surplus_time = it.surplus_time - 1
                    }
                    showShortToastIfValid("视频已经保存到相册")
                    return
                }
                // A single-group export opens that group's final file with MultiCutResultOpenJob
                // instead of copying it.
                val finalPath =
                    PathUtils.getExternalAppCachePath() + "/EXPART${posi}" + "/cut_result_final.mp4"
                GlobalScope.launch(Dispatchers.Main) { MultiCutResultOpenJob(this@MultiCutAct, finalPath).run() }
            }
        }
    }

    /**
     * Sets the loading dialog's starting state for a split from the number of parts it received.
     */
    class CutSplitCoroutine(
        val context: MultiCutAct,
        val splitCmd: List<Triple<String, String, String>>
    ) {



        fun run() {
            if (splitCmd.size < 2) {
                context.loadingDialog.apply { show(); updateProgress(500L, "视频处理中...", 99, 5) }

            } else {
                context.loadingDialog.showProgress("视频处理中...", 1)
            }

        }

    }

    /**
     * Pushes one progress value to the loading dialog. Callers launch it on Dispatchers.Main, so
     * the dialog is changed on the main thread.
     */
    class ProgressCoroutine(

        val context: MultiCutAct,

        val currentProgress:Int

     ) {

        fun run() {


            context.loadingDialog.showProgress("视频处理中...", currentProgress)


        }

    }

    /**
     * Sends the head task to the FFMPEGUtil call for its taskType, each with a callback that calls
     * onFinalTaskDone on success. Every type buildMergeTasks queues has a branch. The head is
     * removed only in onFinalTaskDone, never here.
     */
    class FinalTaskCoroutine(val posi: Int) {
        fun run(context: MultiCutAct) {
            // An empty queue starts nothing.
            if (context.selfVM.taskList.isEmpty()) return
            val task = context.selfVM.taskList[0]


            when (task.taskType) {
                "scale" -> FFMPEGUtil.scaleVideo(
                    task.srcPath,
                    task.dstPath,
                    task.width,
                    task.height,
                    task.orientation,
                    task.scaleWH,
                    ScaleTaskCallback(context, posi)
                )

                "cut-mute" -> FFMPEGUtil.concatVideo(
                    task.srcPath,
                    task.dstPath,
                    ConcatTaskCallback(context, posi)
                )

                "get-audio" -> FFMPEGUtil.getAudioFile(
                    task.srcPath,
                    task.dstPath,
                    AudioTaskCallback(context, posi)
                )

                "bk-audio" -> FFMPEGUtil.bkA2V(
                    task.srcPath,
                    task.dstPath,
                    task.audioPath,
                    BkAudioTaskCallback(context, posi)
                )

                "speed" -> FFMPEGUtil.speedVideoFast(
                    task.srcPath,
                    task.dstPath,
                    task.speed,
                    SpeedTaskCallback(context, posi)
                )
            }
        }
    }

    // ==================== FinalTask 各步骤回调 ====================

    class ScaleTaskCallback(
        private val context: MultiCutAct,
        private val posi: Int,
    ) : ExecuteCallback() {
        /**
         * This callback and the four below are identical except for the class name: success hands
         * control back to onFinalTaskDone with the export target.
         */
        override fun sessionSuss(session: FFmpegSession?) {
            context.onFinalTaskDone(posi)
        }
    }


    class ConcatTaskCallback(
        private val context: MultiCutAct,
        private val posi: Int,
    ) : ExecuteCallback() {
        override fun sessionSuss(session: FFmpegSession?) {
            context.onFinalTaskDone(posi)
        }
    }

    class AudioTaskCallback(
        private val context: MultiCutAct,
        private val posi: Int,

        ) : ExecuteCallback() {
        override fun sessionSuss(session: FFmpegSession?) {
            context.onFinalTaskDone(posi)
        }
    }

    class BkAudioTaskCallback(
        private val context: MultiCutAct,
        private val posi: Int,

        ) : ExecuteCallback() {
        override fun sessionSuss(session: FFmpegSession?) {
            context.onFinalTaskDone(posi)
        }
    }

    class SpeedTaskCallback(
        private val context: MultiCutAct,
        private val posi: Int,

        ) : ExecuteCallback() {
        override fun sessionSuss(session: FFmpegSession?) {
            context.onFinalTaskDone(posi)
        }
    }

    /**
     * Completion handler for one part of a scene split. It holds the part's index, its triple of
     * command, duration and output path, and the counter shared across all parts.
     */
    class CutSessionCallback(
        private val context: MultiCutAct,
        private val index: Int,
        private val cutTaskJob: MutableList<Triple<String, String, String>>,
        private val partVideoCMD: Triple<String, String,String>,
        private val currentCount: Ref.FloatRef
    ) : ExecuteCallback() {

        override fun sessionSuss(session: FFmpegSession?) {

            if(context.selfVM.isCancel){
                return
            }
            context.runOnUiThread {
            ///记录次数

            val currentProgress = ((currentCount.element + 1)/ cutTaskJob.size  * 100).toInt()

            // Example: currentCount is a Float, so (k + 1) / size keeps its fraction; the first of
            // 4 parts reports 0.25 × 100 = 25.
            currentCount.element=currentCount.element+1

            val now = "${currentProgress}/100"
            LogUtil.log(now, "执行进度")

            GlobalScope.launch(Dispatchers.Main) {
                ProgressCoroutine(context, currentProgress).run()
            }

            // The part joins the group at curTask.position as it stands on completion. Its
            // duration is diffSeconds' value plus an "s" suffix, which buildMergeTasks strips
            // again to compute speed rates.
            val oneSet =
                context.adapter.getItem(context.selfVM.curTask.position) as MultiCutBean

            oneSet.videoPathList.add(
                MultiCutBean.VideoInfo(
                    partVideoCMD.third,
                    "${partVideoCMD.second}s",
                    "",
                    context.selfVM.curTask.position,
                    index,
                    context.selfVM.curTask.width,
                    context.selfVM.curTask.height,
                )
            )

            // Only the callback that brings the count to the number of parts hides the dialog,
            // sorts the group by selfPosition and refreshes it.
            if (currentCount.element.toInt() == cutTaskJob.size) {
                context.selfVM.showLoading.set(false)
                //单组按片段顺序排序
                val list = oneSet.videoPathList
                if (list.size > 1) {
                    list.sortWith(compareBy(MultiCutBean.VideoInfo::selfPosition))
                }
                context.adapter.notifyItemChanged(context.selfVM.curTask.position)

            }
            }
        }
    }

    // 删除一组前先复原排序，删除后重新编号
    class ResortConfirmListener(
        private val context: MultiCutAct,
        private val position: Int,
    ) : TextDialog.TextDialogListener {
        /**
         * Puts every clip back in its origin group first, then removes the group along with its
         * clips. It then renumbers each group's index and each clip's parentPosition and
         * selfPosition to its new place, so origin coordinates match adapter positions again.
         */
        override fun onConfirm() {
            context.resortClips()

            context.adapter.removeAt(position)
            context.adapter.data.forEachIndexed { groupIndex, multiCutBean ->
                multiCutBean.index = groupIndex + 1

                multiCutBean.videoPathList.forEachIndexed { selfIndex, videoInfo ->
                    videoInfo.parentPosition = groupIndex
                    videoInfo.selfPosition = selfIndex
                }

            }
            context.adapter.notifyDataSetChanged()

        }

        override fun onCancel() {}
    }

    /**
     * Undoes drags and shuffles by rebuilding each group from the clips whose parentPosition
     * equals its index, in selfPosition order. Example: after one swap, group 0 holds (1,0),(0,1)
     * and group 1 holds (0,0),(1,1); afterwards they hold (0,0),(0,1) and (1,0),(1,1).
     */
    fun resortClips() {

        val allVideoPathList = mutableListOf<MultiCutBean.VideoInfo>()
        adapter.data.forEach {
            it.videoPathList.forEach {
                allVideoPathList.add(it)
            }
        }
        allVideoPathList.sortWith(
            compareBy(
                MultiCutBean.VideoInfo::parentPosition,
                MultiCutBean.VideoInfo::selfPosition
            )
        )

        val resortClipListMap = allVideoPathList.groupBy {
            it.parentPosition
        }
        adapter.data.forEachIndexed { index, multiCutBean ->
            multiCutBean.videoPathList.clear()
            // A group with no clips of its own ends up empty. Clips whose parentPosition matches
            // no current group index are left out of every group.
            val currentGroupClip = resortClipListMap[index]
            if (currentGroupClip != null)
                multiCutBean.videoPathList.addAll(currentGroupClip.toMutableList())

        }
        adapter.notifyDataSetChanged()
        isReordered = false
        updateResortButton()
        updateExportButtonBg()
        LogUtil.log(GsonUtils.toJson(adapter.data).toString(), "列表数据")
    }

    /**
     * The enabled background is shown only when canExport is true.
     */
    fun updateExportButtonBg() {
        if (canExport) {
            selfVB.tbExport.setBackgroundResource(R.drawable.shape_export_enable)
        } else {
            selfVB.tbExport.setBackgroundResource(R.drawable.shape_export_normal)
        }
    }

    /**
     * Mirrors isReordered: tvReSort gets active styling and tbExport reads "导出全部", or tvReSort
     * gets default styling and tbExport reads "一键混剪".
     */
    fun updateResortButton() {
        if (isReordered) {
            selfVB.tvReSort.setTextColor(getColor(R.color.def_sel_txt))
            selfVB.tvReSort.setBackgroundResource(R.drawable.bg_btm_btn)
            selfVB.tbExport.text = "导出全部"
        } else {
            selfVB.tvReSort.setTextColor(getColor(R.color.def_txt))
            selfVB.tvReSort.setBackgroundResource(R.drawable.bg_btm_btn_def)
            selfVB.tbExport.text = "一键混剪"
        }
    }

    companion object {
        // 文件名中会打断ffmpeg参数或concat列表的字符（空白、引号、反斜杠）
        private val PATH_ARG_BREAKERS = Regex("[\\s'\"\\\\]")

        /**
         * Picks the scale dimension for a clip of size srcWidth × srcHeight placed in a slot sized
         * originalWLW × originalWLH. A landscape source keeps srcWidth only when the target is
         * landscape and at least as wide in ratio; otherwise it uses the target width. Example:
         * target 1920×1080 and source 1280×720 give 1280. For a portrait or square source with
         * positive sizes, this always yields originalWLH.
         */
        fun calcScaleWidth(originalWLW: Int, originalWLH: Int, srcWidth: Int, srcHeight: Int): Int {


            return if (srcWidth > srcHeight) {
                // 横版素材
                if (originalWLW > originalWLH &&
                    !((originalWLW.toFloat() / originalWLH) < (srcWidth.toFloat() / srcHeight))
                ) {
                    srcWidth
                } else
                    originalWLW
            } else {
                // 竖版素材
                if (originalWLW > originalWLH &&
                    !((originalWLW.toFloat() / originalWLH) > (srcWidth.toFloat() / srcHeight))
                ) {
                    srcHeight
                } else
                    originalWLH
            }



        }


        /**
         * Parses two "H:M:S" strings, where seconds may have a fraction, into milliseconds. It
         * returns the absolute difference in seconds to one decimal, formatted in the default
         * locale: "00:00:02.5" and "00:00:06" give "3.5". Each string needs three colon-separated
         * fields, or indexing throws.
         */
        fun diffSeconds(time: String, time2: String): String {

            val startSerialize = time.split(":")
            val endSerialize = time2.split(":")
            val startHour = startSerialize[0].toInt()
            val endHour = endSerialize[0].toInt()

            val startMin = startSerialize[1].toInt()
            val endMin = endSerialize[1].toInt()

            val startSec = startSerialize[2].toDouble()
            val endSec = endSerialize[2].toDouble()


            return "%.1f".format(
                kotlin.math.abs(
                    (endSec + endMin * 60 + endHour * 60 * 60) * (1000) -
                            (
                                    startSec + startMin * 60 + startHour * 60 * 60) * 1000
                ) / (1000)
            )


        }

    }
}
