/*
 * Advances VideoFullAct's one-at-a-time image download. Each success or error callback increments
 * act.downloadedIndex. While that index is below act.totalImageCount, it posts message 8889 to the
 * activity's handler, whose handleMessage starts the next image. After the last image it copies
 * the view model's save path into act.savedPath and runs DownImageFinishCoroutine on the main
 * thread.
 */
package com.quavibex.vadioutil.act

import app.callback.DownImageFinishCoroutine
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.vm.VideoFullActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageDownLoadListener(private val act: VideoFullAct) : OnDownLoadListener {

    override fun onDownLoadPause(key: String) {
    }

    override fun onDownLoadError(key: String, throwable: Throwable) {
        LogUtil.log("图片下载onDownLoadError", "video-rm-logo-util-project")
        // A failed image counts as done, just like a success, so the chain keeps moving. With 3
        // images, the third callback of either kind raises the index to 3, which is not below 3,
        // so the finish branch runs.
        val newProgess = ++act.downloadedIndex
        if (newProgess < act.totalImageCount) {
            //开始下一张
            act.handlerBase.sendEmptyMessage(8889)
        } else {
            act.savedPath = act.selfVM.savePath
            GlobalScope.launch(Dispatchers.Main) { DownImageFinishCoroutine(act).run() }
        }
    }

    override fun onUpdate(key: String,
                          progress: Int,
                          speed: Long,
                          totalSize: Long,
                          isChunked: Boolean) {
    }

    override fun onDownLoadPrepare(key: String) {
        LogUtil.log("图片下载onDownLoadPrepare", "video-rm-logo-util-project")
    }

    override fun onDownLoadSuccess(key: String, path: String, totalSize: Long) {
        LogUtil.log("图片下载onDownLoadSuccess", "video-rm-logo-util-project")
        val newProgess = ++act.downloadedIndex
        if (newProgess < act.totalImageCount) {
            //开始下一张
            act.handlerBase.sendEmptyMessage(8889)
        } else {
            act.savedPath = act.selfVM.savePath
            GlobalScope.launch(Dispatchers.Main) { DownImageFinishCoroutine(act).run() }
        }
    }

}
