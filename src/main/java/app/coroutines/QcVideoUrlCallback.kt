package app.coroutines

import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.QCErCActVM

/**
 * Checks the parsed video response and either shows a toast or puts its down link into titleText.
 * Only one of these happens for each response.
 */
class QcVideoUrlCallback(private val vm: QCErCActVM) : (AfterRMVideoBean?) -> Unit {

    override fun invoke(bean: AfterRMVideoBean?) {
        // A null bean or a null url shows the "链接错误" toast.
        if(bean?.url==null){
            showShortToastIfValid("链接错误")
        }else{
            // A response that has images is turned away with a toast, so titleText is set only
            // when images is null or empty.
            if(!bean?.images.isNullOrEmpty()){
                showShortToastIfValid("请粘平台的视频链接")
            }else{
                vm.titleText.set(bean?.down)
            }
        }


    }

}
