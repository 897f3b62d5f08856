/*
 * Shows a second fixed disclaimer with the same layout. The base text is grey, each setter in the
 * SpanUtils chain styles the segment appended just before it, and create() applies the built text
 * to this view. Transparent placeholders indent each paragraph, and the closing titles act as
 * clickable links.
 */
package com.quavibex.vadioutil.widget

import app.callback.PrimaryClickDispatcher
import app.callback.SecondaryClickDispatcher

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SpanUtils

class WarnOfSaveText: AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // 设置组合的SpanText
        setTextColor(Color.parseColor("#9D9DA6"))
        // The user agreement link goes through PrimaryClickDispatcher with 14, unlike the MD5
        // text. The terms link keeps SecondaryClickDispatcher with 16. Both are blue and not
        // underlined.
        SpanUtils.with(this)
            .appendLine("免责声明：")

            .append("空白").setForegroundColor(foregroundColor)
            .append("○本功能仅提供自动化操作便利，帮助用户更高效地完成视频素材的提取流程，不涉及对原视频内容进行任何形式的修改，包括但不限于去水印、内容重组、伪原创或降重处理。同时，本功能未对任何视频平台的技术措施进行干扰、破解或绕过，完全遵守各平台现有的访问规则与安全机制。\n")

            .append("空白").setForegroundColor(foregroundColor)
            .append("○为确保使用的合规性，建议用户通过各短视频平台官方渠道搜索关键词“如何提取下载原视频”，查看相关视频教程，自行学习并按照平台允许的方式进行视频和素材的下载操作。\n")

            .append("空白").setForegroundColor(foregroundColor)
            .append("○本功能不鼓励或支持任何违反平台协议或法律法规的行为。用户在使用过程中应自觉遵守相关法律法规及平台使用规范，尊重他人知识产权与合法权益。更多内容请查看").append("《用户协议》")
            .setClickSpan(Color.parseColor("#3F74F6"), false, PrimaryClickDispatcher(this, 14))
            .append("《短视频处理服务专项条款》").setClickSpan(Color.parseColor("#3F74F6"), false, SecondaryClickDispatcher(this, 16))

            .create()
    }

    companion object {
        /**
         * Zero alpha makes each placeholder invisible while it keeps its space.
         */
        const val foregroundColor = 0x00000000
    }
}
