/*
 * On success, clears running and posts the response text to titleLive, which works from any
 * thread.
 */
package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.ArticleBean
import com.quavibex.vadioutil.vm.DocResultActVM

class DocResultSuccessCallback(private val vm: DocResultActVM) : (ArticleBean?) -> Unit {

    override fun invoke(articleBean: ArticleBean?) {
        vm.running = false
        vm.titleLive.postValue(articleBean?.response)

        //本地的同步记录使用次数
        val vip=App.activities.find { it.type ==7 }
        vip?.let {
            it.surplus_time--
        }

    }

}
