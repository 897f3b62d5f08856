/*
 * Shows a fixed disclaimer as styled text. The constructor sets a grey base color, then builds a
 * SpanUtils chain in which each setter styles the segment appended just before it, and create()
 * puts the result into this view. Each paragraph begins with a placeholder in the companion color,
 * so it takes space like an indent. The two bracketed titles at the end become clickable blue
 * links.
 */
package com.quavibex.vadioutil.widget

import app.callback.SecondaryClickDispatcher

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SpanUtils

class WarnOfMD5Text: AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // 设置组合的SpanText
        setTextColor(Color.parseColor("#9D9DA6"))
        // Order matters: setClickSpan must follow the title it styles. Passing false turns off
        // underlining. The agreement link passes 15 and the terms link passes 16 to
        // SecondaryClickDispatcher.
        SpanUtils.with(this)
            .appendLine("免责声明：")

            .append("空白").setForegroundColor(foregroundColor)
            .append("○“修改视频MD5”功能的命名仅用于描述其技术效果，即在对视频进行常规编辑与处理过程中，如智能抽帧、添加特效、重新编码等操作，视频内容或数据结构可能发生自然变化，从而导致其MD5校验值发生变化。该功能并非通过直接篡改文件哈希值实现，而是基于通用视频处理技术，在不破坏原始内容合法性的前提下，对视频进行技术层面的再加工。\n")

            .append("空白").setForegroundColor(foregroundColor)
            .append("○本功能主要用于支持用户在视频创作与传播过程中的多样化需求，例如视频格式转换、画质优化、提升播放兼容性、适配不同平台上传要求等合法用途。其设计初衷在于提升视频处理效率和用户体验，不鼓励也不支持任何规避平台审核机制、侵犯他人知识产权或违反相关法律法规的行为。\n")

            .append("空白").setForegroundColor(foregroundColor)
            .append("○请用户在使用本功能时，确保所处理内容符合国家相关法律法规及平台内容管理要求，并依法享有相应权利。由此引发的任何法律责任，应由使用者自行承担。更多内容请查看").append("《用户协议》")
            .setClickSpan(Color.parseColor("#3F74F6"), false, SecondaryClickDispatcher(this, 15))
            .append("《短视频处理服务专项条款》").setClickSpan(Color.parseColor("#3F74F6"), false, SecondaryClickDispatcher(this, 16))

            .create()
    }

    companion object {
        /**
         * An ARGB value with zero alpha, so the placeholder text is fully transparent but still
         * takes up width.
         */
        const val foregroundColor = 0x00000000
    }
}
