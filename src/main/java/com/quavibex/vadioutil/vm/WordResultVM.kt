/*
 * Keeps observable result, count, loading and visibility fields for a screen, and uploads the
 * audio file at filePath. uploadFile wraps the file as a multipart part and hands the request to
 * launchRequest, along with a sentence handler and an error handler that both receive this view
 * model. filePath must be set before the call.
 */
package com.quavibex.vadioutil.vm

import android.text.TextUtils
import androidx.databinding.ObservableField
import app.coroutines.WordResultErrorHandler
import app.coroutines.audioFileUploadCoroutine
import app.coroutines.WordResultSentenceHandler
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class WordResultVM : BaseViewModel() {
    @JvmField val resultText = ObservableField<String>("")
    @JvmField val wordCountText = ObservableField<String>("0字")//字
    val wordCount = ObservableField<Int>(0)//字
    val loading = ObservableField<Boolean>(false)//正在加载
    var filePath = "" //音频路径
    val visible = ObservableField<Boolean>(true)//默认显示

    fun uploadFile() {
        // An empty path sends nothing and only shows a toast.
        if (TextUtils.isEmpty(filePath)) {
            showShortToastIfValid("数据错误")

        } else {
            val file = File(filePath)
            val fileType = GeneralUtil.getFileType(filePath);

            //创建RequestBody，将文件转换成RequestBody
            //MediaType根据文件类型去改
            val requestBody = file.asRequestBody(("audio/$fileType").toMediaTypeOrNull())

            //将requestBody封装在MultipartBody.Part里面  参数为formData提供keyName  同文件名
            val part = MultipartBody.Part.createFormData("audio", GeneralUtil.getFileName(filePath), requestBody);

            launchRequest(
                { audioFileUploadCoroutine(part) },
                WordResultSentenceHandler(this),
                WordResultErrorHandler(this),
                true
            )
        }
    }

}
