/*
 * Holds the state of a document-result screen and polls an article request while running is true.
 * pollStatus waits one second, then loops once per second, launching crArticleCoroutine only while
 * its local flag is false.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.coroutines.ArticleResponseHandler
import app.coroutines.crArticleCoroutine
import app.coroutines.DocResultErrorHandler

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.ext.launchRequest

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DocResultActVM : BaseViewModel() {

    // 是否继续轮询
    var running = false

    var requestJob: Job? = null
    var pollJob: Job? = null
    var loadJob: Job? = null

    //标题展开
    val expanded = ObservableField(false)

    val titleLive = MutableLiveData<String>()
    val contentLive = MutableLiveData<String>()
    val pageIndex = ObservableField(1)
    var inputText = ""
    var outputText = ""
    var status: Int? = 0

    suspend fun pollStatus(url: String) {
        if (!running) return
        // The flag is set right after each launch and is shared only with the two handlers, so
        // only they can allow another request.
        val ref = Ref.BooleanRef()
        delay(1000)
        while (true) {
            if (!ref.element) {
                loadJob = launchRequest({ crArticleCoroutine(url) }, ArticleResponseHandler(this, ref), DocResultErrorHandler(this, ref))
                ref.element = true
            }
            if (!running) return
            delay(1000)
        }
    }
}
