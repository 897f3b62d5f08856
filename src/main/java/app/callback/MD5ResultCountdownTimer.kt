/*
 * Uses tick counts as progress while a result video is saved. Each tick posts to the main thread
 * to show timeCount in the activity's progressDialog and then increments it. When time runs out it
 * clears saved, toasts that the video is in the album and refreshes the album for albumPath.
 */
package app.callback

import android.os.CountDownTimer
import com.quavibex.vadioutil.act.MD5ResultAct
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MD5ResultCountdownTimer(private val activity: MD5ResultAct,
                              private val albumPath:String,millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    // Advances the shown progress by one on every tick
    private var timeCount = 0
    override fun onTick(millisUntilFinished: Long) {
        // The value shown is the number of ticks already handled, so the interval and total time
        // set its top value.
        GlobalScope.launch (Dispatchers.Main){
            activity.progressDialog.updateProgress(message = "正在下载", progress = timeCount)
            timeCount ++
        }
    }
    override fun onFinish() {
        activity.selfVM.saved.set(false)
        showShortToastIfValid("视频已经保存到相册")
        GeneralUtil.updateAblumRefresh(activity,albumPath)
    }
}
