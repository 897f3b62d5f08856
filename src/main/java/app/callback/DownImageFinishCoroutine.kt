/*
 * Finishes a batch image download: it picks a success or partial-failure toast from the activity's
 * counters, dismisses the progress dialog and asks for an album refresh of the saved path.
 */
package app.callback

import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil

class DownImageFinishCoroutine(private val act:VideoFullAct) {
    fun run(){
        if(act.downloadedIndex==act.totalImageCount){
            showShortToastIfValid("下载完成,图片已经保存到相册")
        }else{
            showLongToastIfValid(StringBuilder().also {
                // The failed count is total minus downloaded, e.g. 10 total and 7 downloaded give
                // 3.
                it.append("下载完成").append(",").append("失败").append(act.totalImageCount-act.downloadedIndex)
                    .append("次").append(",").append("图片已经保存到相册")
            }.toString())

        }
        act.progressDialog.dismiss()
        GeneralUtil.updateAblumRefresh(act,act.savedPath?:"")
    }
}
