/*
 * One shared OkHttpClient runs each download asynchronously. The worker thread writes the file,
 * and every callback is posted to the main looper, tagged with key so one listener can follow
 * several downloads. The listener gets onDownLoadPrepare first, then progress updates followed
 * either by a final update and success or by an error.
 */
package com.quavibex.vadioutil.net.download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads a URL into dir/fileName over OkHttp, reporting to the listener on the main thread.
 */
object DownLoadManager {

    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    /** With resume true an existing partial file is continued (when the server answers 206), otherwise it is replaced. */
    fun downLoad(key: String, url: String, dir: String, fileName: String, resume: Boolean, listener: OnDownLoadListener) {
        val file = File(dir, fileName)
        val request = Request.Builder().url(url)
        // Asks for the bytes after those already on disk, e.g. a 1000-byte partial file sends
        // bytes=1000-.
        if (resume && file.exists()) request.header("Range", "bytes=${file.length()}-")
        main.post { listener.onDownLoadPrepare(key) }
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onDownLoadError(key, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
                        // Only a 206 reply appends; a 200 reply, even to a Range request, rewrites
                        // the file from byte 0.
                        val append = it.code == 206
                        val start = if (append) file.length() else 0L
                        // contentLength is -1 when unknown, so total falls below start and
                        // progress stays 0. With 1000 bytes on disk and 3000 sent, total is 4000,
                        // and progress reads 50 after 1000 more bytes.
                        val total = start + it.body!!.contentLength()
                        file.parentFile?.mkdirs()
                        var done = start
                        var last = -1
                        FileOutputStream(file, append).use { out ->
                            val input = it.body!!.byteStream()
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                done += n
                                val progress = if (total > start) (done * 100 / total).toInt() else 0
                                // Posts only when the whole percent changes, so at most about 101
                                // updates per download.
                                if (progress != last) {
                                    last = progress
                                    // Copies done because the posted lambda runs later and would
                                    // otherwise read the variable's later value.
                                    val current = done
                                    main.post { listener.onUpdate(key, progress, current, total, false) }
                                }
                            }
                        }
                        main.post {
                            // The last update reports done as both the current and the total size.
                            listener.onUpdate(key, 100, done, done, true)
                            listener.onDownLoadSuccess(key, file.absolutePath, done)
                        }
                    }
                } catch (e: Exception) {
                    main.post { listener.onDownLoadError(key, e) }
                }
            }
        })
    }
}
