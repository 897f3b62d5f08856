/*
 * Lists locally imported videos from the database and lets the user import or delete them. An
 * import runs from the btnBuild click through onPermissionsGranted, which opens the file manager.
 * The result comes back to handleActivityResult, which copies the chosen content into a cache file
 * and stores its path in videoPath. saveAudio2DataBase then builds a record, grabs a cover frame
 * with FFmpegKit, inserts the row and reloads the list. The observers on list, empty and loading
 * drive the adapter, the list's visibility and the progress dialog. A delete passes the chosen row
 * through selectedVideo to dialogCallback.
 */
package com.quavibex.vadioutil.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.LocalVideoLibAdapter
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.databinding.FmVideoListBinding
import com.quavibex.vadioutil.db.AppDataBase
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.vm.LocalVideoListVM
import com.quavibex.vadioutil.db.LocalVideoItem
import app.listeners.ListenerAdapterDispatcher
import app.ui.LogEntry
import com.arthenica.ffmpegkit.FFmpegKit
import com.quavibex.vadioutil.util.FFMPEGUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.quavibex.vadioutil.ext.setupRecycler
import java.io.File
import java.util.UUID

class LocalVideoListFM : BaseVMFragment<FmVideoListBinding, LocalVideoListVM>() {

    val adapter = LocalVideoLibAdapter()
    /**
     * Passed to the file manager and compared in handleActivityResult, so only results that carry
     * this code are handled.
     */
    val requestCode = 0x07d1
    /**
     * Written by handleActivityResult just before saveAudio2DataBase reads it; handleMessage also
     * reuses whatever path is stored here.
     */
    var videoPath = ""
    /**
     * Created in initView, so the loading observer registered in initData depends on initView
     * having run first.
     */
    lateinit var progressDialog: LoadingProgressDialog
    lateinit var textDialog: TextDialog
    /**
     * Holds the row picked by the ivMoreOperate click until the dialog is confirmed; onConfirm
     * clears it after deleting.
     */
    var selectedVideo: LocalVideoItem? = null

    companion object {
        const val NO_FLAG = 0x00
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_video_list
    }

    override fun initView() {
        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)
        textDialog = TextDialog(mActivity as Context)
        selfVB.listView.setupRecycler(adapter)
    }

    override fun initListeners() {
    }

    override fun bindViewModel(binding: FmVideoListBinding, vm: LocalVideoListVM) {
    }

    /**
     * TextUtils.equals tolerates a null tag, so untagged entries are simply ignored.
     */
    override fun onMessageReceived(info: LogEntry) {
        if (TextUtils.equals(info?.tag, "REFRESH_FILE_LIB")) {
            selfVM.getLocalVideoFilterData()
        }
    }

    override fun initData() {
        setFragmentClickListeners(selfVB.countView)
        selfVM.apply {
            // Keeps empty in step with the list: a non-empty result sets it to false, which the
            // empty observer turns into a visible list.
            observe(list) {
                adapter.setList(it)
                if (it.isNotEmpty()) {
                    empty.set(false)
                } else {
                    empty.set(true)
                }
            }
        }
        // Only registered child ids reach the listener; clicks on ivPlayIcon and tvExtWord fall
        // through to ListenerAdapterDispatcher.
        adapter.addChildClickViewIds(R.id.btnBuild, R.id.ivMoreOperate, R.id.ivPlayIcon, R.id.tvExtWord)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btnBuild -> {
                    onPermissionsGranted()
                }
                R.id.ivMoreOperate -> {
                    // getItemOrNull gives null for a stale position, and then no dialog is shown.
                    selectedVideo = adapter.getItemOrNull(position)
                    selectedVideo?.let {
                        textDialog.showWithListener("确定删除此文件？", dialogCallback)
                    }
                }
                else -> ListenerAdapterDispatcher(this, 0).onItemChildClick(adapter, view, position)
            }
        }
        val ids: IntArray = intArrayOf(
            R.id.itemLongClick
        )
        // Adding itemLongClick to the child click ids routes its clicks to the else branch above.
        for (id in ids) {
            adapter.getChildClickViewIds().add(id)
        }

        // Returning false leaves long clicks unconsumed.
        adapter.setOnItemLongClickListener { _, _, _ ->
            false
        }
        selfVM.apply {
            observe(loading) {
                if (it) {
                    progressDialog.showProcessing()
                } else {
                    progressDialog.dismiss()
                }
            }
            observe(empty) {
                GlobalScope.launch(Dispatchers.Main) {
                    selfVB.listView.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
        }
        // Called after the observers are registered, so the first result reaches the adapter and
        // the empty flag.
        selfVM.getLocalVideoFilterData()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSelectVideoFile -> {
                requestStoragePermission()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun saveAudio2DataBase() {
        // Shows the progress dialog through the loading observer before the IO work starts.
        selfVM.loading.set(true)
        val videooFile = File(videoPath)

        GlobalScope.launch(Dispatchers.IO) {
            val videoItem: LocalVideoItem = LocalVideoItem(
                0L,
                1,
                GeneralUtil.getCreateTime(),
                "视频提取音频",
                videooFile.absolutePath,
                GeneralUtil.getFileName(videooFile.absolutePath),
                1,
                0,
                UUID.randomUUID().toString()
            )
            // Size is formatted from the byte length, and the duration falls back to 0 when
            // getVideoDuration returns null.
            videoItem.fileSize = GeneralUtil.getFileSize(videooFile.length())
            videoItem.durationMs = FFMPEGUtil.getVideoDuration(videooFile.absolutePath) ?: 0
            videoItem.fileType = GeneralUtil.getFileType(videooFile.absolutePath)
            val sourcePath = videooFile.absolutePath
            // Grab the frame at one second as the cover image
            val albumImgName: String =
                "${PathUtils.getExternalAppCachePath()}/FirstFrame_${GeneralUtil.getCreateTimeShort()}.jpg"
            // -y overwrites an existing file, -ss seeks to the given time, and -vframes 1 writes a
            // single image2 frame to albumImgName.
            val cmd: String =
                "-y -i $sourcePath -f image2 -ss 00:00:01 -vframes 1 -preset superfast $albumImgName"
            // FFmpegKit.execute runs synchronously, so the frame is written on this IO coroutine
            // before the row is inserted.
            FFmpegKit.execute(cmd)
            videoItem.firstFramePath = albumImgName
            AppDataBase.getInstance().getDao().insert(videoItem)
            // Reloads after the insert so the new row appears in the list.
            selfVM.getLocalVideoFilterData()
        }
    }

    override fun onPermissionsGranted() {
        // tvSelectVideoFile asks for storage permission first, but btnBuild calls this directly.
        GeneralUtil.openFileManager(mActivity, requestCode)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Requires this fragment's request code and a non-null content URI.
        if (requestCode == this.requestCode && data != null && data.data != null) {
            // Tries getFilePath first and falls back to getRealPath; File.name then keeps only the
            // last segment, so /storage/x/clip.mp4 becomes clip.mp4.
            var fileName = FileUtils.getFilePath(mActivity, data.data)
            if (fileName == null) {
                fileName =
                    GeneralUtil.getFileName(FileUtils.getRealPath(mActivity, data.data))
            }
            if (fileName != null) {
                fileName = File(fileName).name
            }

            val destinationFile = GeneralUtil.getTempleFileCacheDirPath(fileName)
            val isWriteSuccess: Boolean =
                FileIOUtils.writeFileFromIS(destinationFile, mActivity?.contentResolver?.openInputStream(data.data!!))
            LogUtil.log("写入文件测试2" + isWriteSuccess);
            // If either path is invalid, the result is dropped without a toast.
            if (destinationFile.isValidString() && fileName.isValidString()) {
                val tempFile = File(destinationFile)
                if (tempFile.exists()) {
                    val suffix = GeneralUtil.getFileType(fileName)
                    // The suffix is taken from the display name, not the cache file, and only
                    // supported video types continue to the import.
                    if (GeneralUtil.suppertVideoFileType(suffix)) {
                        videoPath = tempFile.absolutePath
                        saveAudio2DataBase()
                    } else {
                        showShortToastIfValid("格式暂不支持")
                    }
                } else {
                    showShortToastIfValid("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }


    val dialogCallback = object : TextDialog.TextDialogListener {
        override fun onConfirm() {
            // Deletes the record's text, local, cover and main files before removing the database
            // row.
            GlobalScope.launch(Dispatchers.IO) {
                selectedVideo?.let {
                    GeneralUtil.deleteWhenFileExist(it.filePath)
                    GeneralUtil.deleteWhenFileExist(selectedVideo?.textPath)
                    GeneralUtil.deleteWhenFileExist(selectedVideo?.localPath)
                    GeneralUtil.deleteWhenFileExist(selectedVideo?.firstFramePath)
                    // Clearing selectedVideo afterwards stops a later confirm from acting on the
                    // same row again.
                    AppDataBase.getInstance().getDao().delete(selectedVideo!!)
                    selectedVideo = null
                    selfVM.getLocalVideoFilterData()
                }
            }
        }

        override fun onCancel() {
        }
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // This message reruns saveAudio2DataBase with the path currently held in videoPath.
            0x21 -> {
                this.saveAudio2DataBase()
            }
        }
    }
}
