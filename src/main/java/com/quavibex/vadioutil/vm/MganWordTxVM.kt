/*
 * Holds the bound state of a text check screen and runs the check. checkText sends the typed text
 * to the server and shows the HTML reply in checkResult. It then counts the check and hands the
 * reply and this view model to StringCheckTxCoroutine on an IO coroutine. Request errors go to
 * SensitiveErrorHandler.
 */
package com.quavibex.vadioutil.vm

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.coroutines.StringCheckTxCoroutine
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.net.apiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MganWordTxVM : BaseViewModel() {
    // 输入框文案
    @JvmField val inputText = ObservableField("")
    // 检测结果
    @JvmField val checkResult = ObservableField<Spanned>(Html.fromHtml("检测结果"))
    // 累计命中次数
    val hitCount = ObservableField(0)
    // 累计检测次数
    val detectCount = ObservableField(0)
    // 是否包含敏感词
    @JvmField val hasSensitive = ObservableField(false)
    // 敏感词提示
    @JvmField val sensitiveMessage = ObservableField<Spanned>(Html.fromHtml("该视频存暂未发现敏感词"))

    /**
     * TextUtils.isEmpty only rejects null or "", so whitespace-only input still reaches the
     * server.
     */
    fun checkText(){
        if(!TextUtils.isEmpty(inputText.get())){
            launchRequest({ apiService.getTextOfmarked(inputText.get()!!,"") }, {
                // A null or invalid reply is dropped without a message, and checkResult and
                // detectCount keep their old values.
                if( it != null && it.isValidString()){
                    checkResult.set(Html.fromHtml(it))
                    // Counts only accepted replies, so 0 becomes 1 after the first one.
                    detectCount.set(detectCount.get()?.plus(1))
                    // GlobalScope is tied to no lifecycle, so this job keeps running after the
                    // view model is cleared.
                    GlobalScope.launch(Dispatchers.IO) {
                        StringCheckTxCoroutine( it, this@MganWordTxVM ).check()
                    }
                }
            }, SensitiveErrorHandler, true)
        }else{
            showShortToastIfValid("请输入需要检测的内容")
        }
    }

    object SensitiveErrorHandler : (AppException) -> Unit {
        override fun invoke(exception: AppException) {
            showShortToastIfValid(exception.errorMsg)
        }
    }
}
