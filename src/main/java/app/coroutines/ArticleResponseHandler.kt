/*
 * Handles an article result by publishing its response text, clearing the in-flight request flag
 * and collapsing the view once text arrives.
 */
package app.coroutines

import android.text.TextUtils
import com.quavibex.vadioutil.beans.ArticleBean
import com.quavibex.vadioutil.vm.DocResultActVM
import kotlin.jvm.internal.Ref

class ArticleResponseHandler(val vm: DocResultActVM, val reqFlag: Ref.BooleanRef) :
    Function1<ArticleBean?, Unit> {
    override fun invoke(p1: ArticleBean?) {
        // A null bean posts null, and nothing is posted once running is false.
        if (vm.running) vm.contentLive.postValue(p1?.response)
        reqFlag.element = false
        if(!TextUtils.isEmpty(p1?.response)){
            vm.expanded.set(false)
        }
    }
}
