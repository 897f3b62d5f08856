/*
 * Full-screen viewer that shows either a horizontal pager of images with a row of indicators or a
 * single video player, chosen by whether the launching intent carries an image URL array. Saving
 * starts from the download button and passes through VIP, warning-dialog and storage-permission
 * steps. onPermissionsGranted then runs a video download coroutine, copies the local video into
 * the Downloads folder, or downloads the images one at a time. Image downloads share
 * downloadTasks, downloadedIndex and totalImageCount with ImageDownLoadListener, which posts
 * message 8889 back to handleMessage for each next image. progressDialog is lateinit and created
 * in initView, so that call must come before any method that shows or dismisses it.
 */
package com.quavibex.vadioutil.act

import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.callback.SecondaryClickDispatcher
import app.callback.VideoFullDownLoadCoroutine
import app.ui.LogEntry
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.ImageAdapter
import com.quavibex.vadioutil.adp.IndicaterDYAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.CheckBean
import com.quavibex.vadioutil.beans.DownLoadTask
import com.quavibex.vadioutil.databinding.ActVideoFullBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.dialog.WarnOfSaveDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.net.download.DownLoadManager
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.SPUtil
import com.quavibex.vadioutil.vm.VideoFullActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class VideoFullAct : BaseVMActivity<ActVideoFullBinding, VideoFullActVM>() {

    /**
     * Non-empty only in image mode. It is read once in initData and also decides which branch
     * showSaveButton and onPermissionsGranted take.
     */
    private var imageUrls: Array<String>? = null
    private var videoPlayUrl: String? = null
    lateinit var progressDialog: LoadingProgressDialog
    var videoDownloadUrl: String? = null
    private var downloadBtnShowed = false
    private var imageDownloadJob: Job? = null
    private var saveJob: Job? = null
    /**
     * Set by ImageDownLoadListener after the last image. Once non-null, the download button only
     * shows a toast instead of saving again.
     */
    var savedPath: String? = null
    /**
     * Written here and by ImageDownLoadListener. downloadedIndex counts finished images, so it is
     * also the position of the next task in downloadTasks.
     */
    var totalImageCount = 0
    var downloadedIndex = 0
    private var indicaterAdapter: IndicaterDYAdapter? = null
    /**
     * Filled on an IO coroutine in onPermissionsGranted and read on the handler in handleMessage,
     * with one task per image URL in the same order.
     */
    private val downloadTasks = ArrayList<DownLoadTask>()
    /**
     * Captured in onPause so that onResume restarts playback only if the video was playing when
     * the activity went to the background.
     */
    private var wasPlayingOnPause = false

    override fun onMessageReceived(msg: LogEntry) {

    }

    /**
     * Starts the task at downloadedIndex. The listener posts this message only after checking that
     * the index is below totalImageCount, so the lookup stays in range. The dialog then shows
     * finished/total; after the first of three images it reads 1/3.
     */
    override fun handleMessage(msg: Message?) {
        if (msg != null && msg.what == 8889) {
            val task = downloadTasks[downloadedIndex]
            GlobalScope.launch(Dispatchers.IO) {
                DownLoadManager.downLoad(task.saveName,
                    task.downUrl,
                    task.savaPath,
                    task.saveName,
                    false,
                    downLoadListener)
            }
            val progress = downloadedIndex.toString() + "/" + totalImageCount
            if (TextUtils.isEmpty(progress)) {
                progressDialog.progressBar?.visibility = View.GONE
            } else {
                progressDialog.progressBar?.visibility = View.VISIBLE
            }
            progressDialog.progressBar?.text = progress
            progressDialog.messageTV?.text = "下载图片"
        }
    }



    /**
     * A single listener instance serves every image download this activity starts, so all
     * callbacks update the same counters.
     */
    private var downLoadListener = ImageDownLoadListener(this)
    /**
     * The branches are tried in order: a valid download URL wins over a play URL, and images are
     * handled only when neither video URL is valid.
     */
    override fun onPermissionsGranted() {
        if (videoDownloadUrl.isValidString()) {
            saveJob = GlobalScope.launch(Dispatchers.IO) { VideoFullDownLoadCoroutine(this@VideoFullAct).run() }
        } else if (videoPlayUrl.isValidString()) {
            // The current time in milliseconds goes into the file name, so each save gets its own
            // etvideo<millis>.mp4 file.
            val savePath: String = PathUtils.getExternalDownloadsPath() + "/etvideo" + TimeUtils.getNowMills() + ".mp4"
            saveJob = GlobalScope.launch(Dispatchers.IO) {
                // FileUtils.copy treats videoPlayUrl as a local file path. The album refresh and
                // toast run only when it returns true, and they are posted to the UI thread.
                if (FileUtils.copy(videoPlayUrl, savePath)) {
                    runOnUiThread {
                        GeneralUtil.updateAblumRefresh(this@VideoFullAct, savePath)
                        showShortToastIfValid("视频已经保存到相册")
                    }
                }
            }
        } else if (!imageUrls.isNullOrEmpty()) {
            progressDialog.showWithMessage("正在下载图片")
            imageDownloadJob = GlobalScope.launch(Dispatchers.IO) {
                // The task list is rebuilt from scratch on each save. Each image gets a vimage_
                // name with 32 random alphanumeric characters and the view model's save directory.
                downloadTasks.clear()
                imageUrls?.forEach { imgUrl: String ->
                    downloadTasks.add(
                        DownLoadTask(imgUrl,
                            "vimage_" + GeneralUtil.randomAlphanumeric(32) + ".jpg",
                            selfVM.savePath)
                    )
                }
                totalImageCount = downloadTasks.size
                // Only the first image starts here, directly on this IO coroutine; the rest follow
                // through the listener and handleMessage. An empty list leaves the count at 0 and
                // starts nothing.
                if (downloadTasks.isNotEmpty()) {
                    val task = downloadTasks[0]
                    downloadedIndex = 0
                    // All tasks share one savaPath, so creating it for the first task covers the
                    // whole batch.
                    File(task.savaPath).mkdirs()
                    DownLoadManager.downLoad(task.saveName,
                        task.downUrl,
                        task.savaPath,
                        task.saveName,
                        false,
                        downLoadListener)
                }
            }
        }
    }


    /**
     * Cancels the coroutines started by onPermissionsGranted and dismisses the dialog along with
     * the activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        saveJob?.cancel()
        imageDownloadJob?.cancel()
        progressDialog.dismiss()
    }

    override fun onPause() {
        super.onPause()
        val player = selfVB.videoView.exoPlayer
        wasPlayingOnPause = player.isPlaying
    }

    override fun onResume() {
        super.onResume()
        if (wasPlayingOnPause) {
            val player = selfVB.videoView.exoPlayer
            player.play()
        }
    }

    /**
     * If savedPath is already set, the button only repeats the saved toast. Otherwise non-VIP
     * users are sent to VipAct. VIP users either see WarnOfSaveDialog, whose click dispatcher gets
     * this activity and the value 3, or go straight to the permission request that leads to
     * onPermissionsGranted.
     */
    public override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.viewBackClick -> finish()
            R.id.tvDownloadVideo -> {
                if (savedPath == null) {
                    if (App.isVip) {
                            if (SPUtil.getDalyShowWarnDialog()) {
                                WarnOfSaveDialog(this@VideoFullAct).apply {
                                    this.clickListener = SecondaryClickDispatcher(this@VideoFullAct, 3)
                                }.show()
                            } else {
                                checkAndRequestPermissions(0,
                                    "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
                            }
                    } else {
                            openActivity(VipAct::class.java)
                    }
                } else {
                    showShortToastIfValid("视频已经保存到相册")
                }
            }
            else -> {}
        }
    }

    override fun normalClick(v: View?) {}

    override fun getLayoutId(): Int {
        return R.layout.act_video_full
    }

    override fun bindViewModel(viewDataBinding: ActVideoFullBinding, viewModel: VideoFullActVM) {
        selfVB.bindViews()
    }

    /**
     * The mode comes from the intent. With images it hides the video view and pages through the
     * URLs; otherwise it plays VIDEO_PLAY_URL and registers the video view as a lifecycle
     * observer.
     */
    override fun initData() {
        setFullScreen()
        setStatusBar(R.color.black, false)
        BarUtils.setNavBarColor(this, getColor(R.color.black))
        imageUrls =
            intent.getStringArrayExtra("VIDEO_IMAGE_URL")
        downloadBtnShowed =
            intent.getBooleanExtra("DOWNLOAD_BTN_SHOWED",
                false)
        if (!imageUrls.isNullOrEmpty()) {
            selfVB.videoView.visibility = View.GONE
            selfVB.viewPager.visibility = View.VISIBLE
            selfVB.viewPager.adapter = ImageAdapter(imageUrls!!.toCollection(ArrayList()))
            selfVB.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages on each side of the current one attached, so nearby images
            // stay loaded while swiping.
            selfVB.viewPager.offscreenPageLimit = 3
            // One indicator per image, with only the first marked selected to match the pager's
            // starting page.
            val checkBeans = ArrayList<CheckBean>().apply {
                imageUrls?.forEachIndexed { index: Int, _: String ->
                    if (index == 0) {
                        this.add(CheckBean(true, ""))
                    } else {
                        this.add(CheckBean(false, ""))
                    }
                }
            }
            indicaterAdapter = IndicaterDYAdapter(checkBeans)
            // The span count equals the number of indicators, so they all sit in one row; four
            // images give four columns.
            selfVB.recyclerView.setupRecycler(indicaterAdapter!!,
                GridLayoutManager(this, checkBeans.size))
        } else {
            videoPlayUrl =
                intent.getStringExtra("VIDEO_PLAY_URL")
            selfVB.videoView.playVideo(videoPlayUrl)
            videoDownloadUrl =
                intent.getStringExtra("VIDEO_DOWNLOAD_URL")
            lifecycle.addObserver(selfVB.videoView)
        }
        showSaveButton()
    }

    override fun initView() {
        progressDialog = LoadingProgressDialog(this, true, true)
    }

    /** Run at the end of initData, once the extras are read. */
    private fun showSaveButton() {
        // Images always get the download label. A video hides the button only when there is no
        // download URL and the caller did not ask for it, so a play URL with DOWNLOAD_BTN_SHOWED
        // false hides it.
        if (!imageUrls.isNullOrEmpty()) {
            selfVB.textView.visibility = View.VISIBLE
            selfVB.textView.text = "下载图片"
        } else if (videoDownloadUrl == null && !downloadBtnShowed
        ) {
            selfVB.textView.visibility = View.GONE
        } else {
            selfVB.textView.text = "保存到相册"
        }
    }

    override fun initListeners() {
        setActivityClickListeners(this, selfVB.textView, selfVB.dividerView)
        selfVB.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Selects every indicator up to and including the current page, so the row fills like
            // a progress bar. On page 2 of 4, the first three are selected.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (indicaterAdapter != null) {
                    indicaterAdapter!!.data.forEachIndexed { index, checkBean ->
                        checkBean.select = index <= position
                    }
                    indicaterAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }

}
