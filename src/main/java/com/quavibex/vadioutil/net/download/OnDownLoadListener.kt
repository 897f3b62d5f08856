package com.quavibex.vadioutil.net.download

/**
 * Download events of DownLoadManager, all delivered on the main thread. key is the one given to
 * downLoad; progress is 0..100.
 */
interface OnDownLoadListener {
    fun onDownLoadPrepare(key: String)
    fun onUpdate(key: String, progress: Int, current: Long, total: Long, finished: Boolean)
    fun onDownLoadSuccess(key: String, path: String, fileSize: Long)
    fun onDownLoadPause(key: String)
    fun onDownLoadError(key: String, throwable: Throwable)
}
