/*
 * Checks a pasted video link and asks the server for its download address, showing toasts on bad
 * input or failure. extractWord compares the input with lastUrl: a repeated link either shows the
 * stored parse error or bumps count, while a new link goes through launchRequest. Only a reply
 * that has a url sets downloadUrl and lastUrl, so a link that fails is requested again on the next
 * call.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.ErrorDownload
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.apiService

class DSPUrlWordExtractVM : BaseViewModel() {
    val outputFileName: String = "extractWord.mp4"
    @JvmField val urlInput = ObservableField("")
    val lastUrl = ObservableField("")
    val downloadUrl = ObservableField("")
    @JvmField val resultText = ObservableField("识别出的文字结果")
    val progress = ObservableField(0)
    val loading = ObservableField(false)
    val finished = ObservableField(false)
    val count = ObservableField(0)
    /**
     * Starts with error false, so a repeated link increments count instead of showing errorMeg
     * until something sets error.
     */
    var errorDownload = ErrorDownload(false, "解析错误201")

    // 提字逻辑
    fun extractWord() {
        if (!urlInput.get().isValidString())
            return showShortToastIfValid("请粘贴链接到输入框")
        val url = urlInput.get().orEmpty()
        if (url.isEmpty()) {
            showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
            return
        }

        // 判断url否相同
        val lastUrlText = lastUrl.get().orEmpty()
        // Example: after a.com succeeds once, a second call with a.com makes no request and raises
        // count from 0 to 1.
        if (lastUrlText == url) {
            // url相同 判断点击弹框过几次
            if (errorDownload.error) {
                // 解析异常 弹框
                showShortToastIfValid(errorDownload.errorMeg)
            } else {
                count.set(count.get()?.plus(1))
            }
        } else {
            // 执行请求下载链接
            launchRequest(
                request = { apiService.getAfterTagVideoUrl(url, 4) },
                {
                    // A reply without a url shows its title as a toast and leaves lastUrl
                    // unchanged.
                    if (it?.url == null) {
                        showShortToastIfValid(it?.title)
                        return@launchRequest
                    }
                    downloadUrl.set(it?.down)
                    lastUrl.set(url)
                },
                {
                    showShortToastIfValid(it.errorMsg)
                },
                true
            )
        }
    }
}
