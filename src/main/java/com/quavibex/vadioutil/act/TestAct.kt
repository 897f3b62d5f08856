/*
 * Activity that, when its data is initialized, has ffmpeg generate a 10-second 1280x720 black
 * H.264 video in the cache's tempresult folder. Bindings, listeners, clicks and log messages are
 * left empty.
 */
package com.quavibex.vadioutil.act

import app.callback.ExecuteResultCallback
import app.callback.StringHelper
import app.ui.LogEntry

import android.view.View

import androidx.databinding.ViewDataBinding

import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActTestBinding
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.vm.TestActVM

class TestAct : BaseVMActivity<ActTestBinding, TestActVM>() {

    override fun bindViewModel(b: ActTestBinding, vm: TestActVM) {
    }

    override fun getLayoutId(): Int = R.layout.act_test
    override fun initView() {
        setStatusBar(R.color.black_17171f, false)
    }

    /**
     * 生成10秒黑屏
     */
    override fun initData() {
        // The lavfi color source with d=10 sets the length, and -y overwrites any earlier
        // step1.mp4 at the same path.
        val cmd = "-f lavfi -i color=black:s=1280x720:d=10 -c:v libx264 -y ${StringHelper.appendCachePath(StringBuilder(), "/tempresult/")}step1.mp4"
        // The folder must exist before the command runs so ffmpeg can write its output. The result
        // of mkdirs is ignored.
        java.io.File(StringHelper.appendCachePath(StringBuilder(), "/tempresult/")).mkdirs()
        FFMPEGUtil.runCmd(cmd, ExecuteResultCallback())
    }

    override fun initListeners() {

    }

    override fun normalClick(v: View?) {
    }

    override fun singeClick(v: View?) {
    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }
}
