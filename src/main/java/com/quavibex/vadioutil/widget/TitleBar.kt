package com.quavibex.vadioutil.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quavibex.vadioutil.R

/**
 * The screens' title bar (tb_base_title in activity_base): back button, title and a bottom line.
 * It stays hidden until a title is set; back runs the host's onBackPressed.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val titleView: TextView
    private val backIcon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widgit_title_bar, this, true)
        titleView = findViewById<TextView>(R.id.tv_title)!!
        backIcon = findViewById<ImageView>(R.id.ivLeftBtnIcon)!!
        findViewById<android.view.View>(R.id.rl_left_btn_click)!!.setOnClickListener { (context as? Activity)?.onBackPressed() }
        setTitleBarColorType(0)
    }

    fun setTitleText(text: String?) {
        titleView.text = text
        visibility = VISIBLE
    }

    /**
     * 2: white bar, dark text; 4: transparent bar, dark text; any other type: transparent bar, white text.
     */
    fun setTitleBarColorType(type: Int) {
        val dark = type == 2 || type == 4
        setBackgroundColor(if (type == 2) Color.WHITE else Color.TRANSPARENT)
        titleView.setTextColor(if (dark) Color.BLACK else Color.WHITE)
        if (dark) backIcon.clearColorFilter() else backIcon.setColorFilter(Color.WHITE)
    }

    fun setTitleBackgroundColor(colorRes: Int) {
        setBackgroundColor(context.getColor(colorRes))
    }
}
