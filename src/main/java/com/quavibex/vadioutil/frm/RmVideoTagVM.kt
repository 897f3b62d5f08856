/*
 * Turns a pasted share text into a tag-free video or image set through the API, and keeps the list
 * of supported-platform icons. parseUrl takes the first http(s) link and sends it with page. It
 * stores either a video URL with its download URL or a list of images. Asking again for the link
 * already parsed only increments clickCount and sends no request. loadSupportIcons shows the
 * cached icon list at once, then fetches a fresh list and caches it.
 */
package com.quavibex.vadioutil.frm

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.SupportBeanItem
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.util.SPUtil

class RmVideoTagVM : BaseViewModel() {
    /**
     * When true, the overseas icon list is put at the front of the support icons, both from cache
     * and from the network.
     */
    var overseas = false

    @JvmField
    val videoUrl = ObservableField<String>()
    val supportIcons = ObservableField<List<SupportBeanItem>>()
    val parsedUrl = ObservableField("")

    /**
     * Filled only for image results and cleared on every successful response.
     */
    val images = ArrayList<String>()
    val downloadUrl = ObservableField("")
    /**
     * Starts at 1 and grows by one after each successful parse and on each repeat of the same
     * link, e.g. first success 1→2, same link again 2→3 with no request.
     */
    val clickCount = ObservableField(1)
     val lastInputUrl = ObservableField("")
    @JvmField
    val confirmText = ObservableField("确认")
    /**
     * Sent with every request; nothing here changes it.
     */
    var page = 1
    fun parseUrl() {
        if (videoUrl.get().isValidString()) {
            // The first http(s) link in the pasted text; share texts carry words around it.
            val url = RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", videoUrl.get()).firstOrNull() ?: ""
            if (url.isEmpty()) {
                showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
                return
            }
            // lastInputUrl is set only after a success, so a link whose request failed is sent
            // again on the next tap.
            TextUtils.equals(lastInputUrl.get(), url).apply {
                if (this) {
                    clickCount.set(clickCount.get()?.plus(1))
                } else {
                    launchRequest({
                        apiService.getAfterTagVideoUrl(url, page)
                    }, {
                        // A response with neither a URL nor images counts as a failure, and its
                        // title is shown as the message.
                        if (it?.url == null && it?.images.isNullOrEmpty())
                            showShortToastIfValid(it?.title)
                        else {
                            if (it!!.images.isNullOrEmpty()) {
                                images.clear();
                                parsedUrl.set(it.url);
                                downloadUrl.set(it.down)
                            } else {
                                images.clear();
                                images.addAll(it.images!!)
                            }
                            lastInputUrl.set(url)
                            clickCount.set(clickCount.get()?.plus(1))
                        }
                    }, {
                        // Error code 4031 posts showVipDialog instead of a toast; every other
                        // error shows errorMsg.
                        if (it.errCode == 4031) {
                            showVipDialog.postValue(true)
                        } else
                            showShortToastIfValid(it.errorMsg)
                    }, true)
                }
            }
        } else showShortToastIfValid("请粘贴链接到输入框")
    }


    val showVipDialog: MutableLiveData<Boolean> = MutableLiveData(false)

    fun loadSupportIcons() {
        val localIcons = SPUtil.getSupportIconList()
        if (overseas) {
            val haiwai = SPUtil.getSupportIconListHaiwai()
            if (haiwai != null)
                if (localIcons != null) {
                    // The overseas list goes in at index 0 of the list read from SPUtil, and only
                    // if both lists are non-null.
                    localIcons.addAll(0, haiwai)
                }
        }
        supportIcons.set(localIcons)
        // The network list is shown only when the cache gave nothing, so a cached list stays on
        // screen until the next call.
        launchRequest({ apiService.getSupportIcons() }, { it ->
            if (supportIcons.get().isNullOrEmpty()) {
                val tmp = it?.toMutableList()
                if (overseas) {
                    val haiwai = SPUtil.getSupportIconListHaiwai()
                    if (haiwai != null)
                        if (tmp != null) {
                            tmp.addAll(0, haiwai)
                        }
                }
                supportIcons.set(tmp)
            }
            // The raw response is cached, not tmp, so the overseas entries added above are not
            // stored and are not doubled on the next load.
            SPUtil.putSupportIconList(GsonUtils.toJson(it))
        }, {
        })
    }
}
