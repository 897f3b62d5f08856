/*
 * Shows a centered, cancelable warning text with two clickable agreement links, plus a single stop
 * button that calls clickListener and then dismisses.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.callback.PrimaryClickDispatcher
import app.callback.SecondaryClickDispatcher
import com.blankj.utilcode.util.SpanUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.util.GeneralUtil

class WarnOfSaveDialog(context: Context) : BaseDialog(context) {

    var clickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_warn_save

    override fun initViews() {
        // Set description text with links
        findViewById<TextView>(R.id.warnOfProcessLabel)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * GeneralUtil.getScreentPointOfApp())
        SpanUtils.with(findViewById<TextView>(R.id.warnOfProcessLabel)!!)
            .append("空白")
            .setForegroundColor(Color.TRANSPARENT)
            .append("本应用程序为通用的视频处理技术平台，不对通过链接提取的视频内容进行智能编辑或自动化处理（包括水印消除、不突破第三方平台技术防护措施）。您须确保已取得视频原作者的有效授权。未经授权使用导致的侵权后果由用户自行承担。更多内容请查看")
            .append("《用户协议》")
            .setClickSpan(Color.parseColor("#25AEDA"), false, PrimaryClickDispatcher(this, 12))
            .append("《短视频处理服务专项条款》")
            .setClickSpan(Color.parseColor("#25AEDA"), false, SecondaryClickDispatcher(this, 14))
            .create()

        // Set button click listeners
        findViewById<TextView>(R.id.actionStopProcess)!!.setOnClickListener {
            clickListener?.onClick(it)
            dismiss()
        }

    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
