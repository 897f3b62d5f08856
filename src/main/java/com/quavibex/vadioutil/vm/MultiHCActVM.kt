/*
 * Holds state for a multi-clip cutting screen and resolves a pasted share link. parseUrl sends the
 * link to the server with type 9 and stores the returned down address in downloadUrl. It also
 * lowers surplus_time on the type-9 entry in App.activities. A 4031 error raises toVip instead.
 * The task fields and showLoading are only declared here and are driven from outside.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.beans.CutVideoTask
import com.quavibex.vadioutil.beans.FFCutTask
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.net.apiService

class MultiHCActVM: BaseViewModel() {

    val showLoading = ObservableField(false)
    var isCancel = false
    var taskTotal = 0

    // 输出文件
    val fileName = "multiCutOr1.mp4"
    // 将解析获得的链接存储在这里
    val downloadUrl = ObservableField<String>()
    // 重试次数
    val toVip = ObservableField<Int>(1)
    // 原始任务
    val curTask = CutVideoTask(1, -1, "", 0, 0, 0)
    var previewTask = CutVideoTask(0, -1, "", 0, 0, 0)
    val taskList = ArrayList<FFCutTask>()

    /**
     * Only an empty string is rejected locally. Any other text, whitespace included, goes to the
     * server.
     */
    fun parseUrl(urlPast: String) {
        if(urlPast.length == 0){
            showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
        }else{
            launchRequest({ apiService.getAfterTagVideoUrl( urlPast, 9 )}, {
                if( it != null && it.url != null ){
                    // A reply with images gets a toast, and downloadUrl keeps its previous value.
                    if (it.images != null && it.images.size > 0) {
                        showShortToastIfValid("请粘平台的视频链接")
                    } else {
                        downloadUrl.set(it.down)
                    }
                    // The first type-9 SurPlus in App.activities has surplus_time lowered by one,
                    // for example from 3 to 2. This also happens for replies with images. Nothing
                    // changes when no such entry exists.
                    var  currentType: UserInfoBean.SurPlus? = null
                    for(item in App.activities){
                        if((item as UserInfoBean.SurPlus).type == 9){
                            currentType = item
                            break
                        }
                    }
                    if( currentType != null) {
                        currentType.surplus_time = currentType.surplus_time - 1
                    }
                } else {
                    // Reached when the reply or its url is null, so downloadUrl and surplus_time
                    // stay unchanged.
                    showShortToastIfValid("链接错误")
                }
            }, {
                // Error 4031 only raises toVip (the VIP page opens) and shows no toast. Every other error shows
                // its message.
                if(it.errCode == 4031){
                    // toVip starts at 1, so each 4031 error raises it by one, for example from 1
                    // to 2.
                    toVip.set(toVip.get()?.plus(1))
                } else {
                    showShortToastIfValid(it.errorMsg)
                }
            }, true)
        }
    }
}
