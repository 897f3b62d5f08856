/*
 * Shows a full-width bottom dialog listing four watermark styles, each an icon with a label, in a
 * two-column grid. The adapter is filled before the RecyclerView is set up. Item clicks go to a
 * DispatchingListener built from this dialog, and the confirm button goes to a
 * PrimaryClickDispatcher; cancel only dismisses.
 */
package com.quavibex.vadioutil.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchingListener
import app.callback.PrimaryClickDispatcher
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.SuiyinCameraAct
import com.quavibex.vadioutil.adp.ShuiyinTypeAdapter
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.beans.SYType
import com.quavibex.vadioutil.ext.setupRecycler

/**
 * The constructor takes SuiyinCameraAct rather than any Context, so this dialog can only be
 * created from that activity.
 */
class UsualSyDialog(context: SuiyinCameraAct) : BaseDialog(context) {
    val typeAdapter: ShuiyinTypeAdapter = ShuiyinTypeAdapter()
    var onTypeSelectedListener: OnTypeSelectedListener? = null

    // Interface for callbacks
    interface OnTypeSelectedListener {
        fun onTypeSelected(type: Int)
    }

    override fun getLayoutId(): Int = R.layout.dialog_sy_usual

    override fun initViews() {
        val data: MutableList<SYType> = mutableListOf<SYType>().apply {
            add(SYType(R.mipmap.bg_syicon1, "日常时间地点"))
            add(SYType(R.mipmap.bg_syicon2, "经典打卡"));
            add(SYType(R.mipmap.bg_syicon3, "天气水印"))
            add(SYType(R.mipmap.bg_syicon4, "一周日历"))
        }
        typeAdapter.setList(data)
        // If findViewById returns null, the safe call skips grid setup while the adapter still
        // holds the list.
        val recyview = findViewById<RecyclerView>(R.id.rvSyTypes)
        recyview?.setupRecycler(
            typeAdapter,
            GridLayoutManager(context, 2),
            4
        )

        // Set up click listeners
        findViewById<View>(R.id.btn_sure)!!.setOnClickListener(PrimaryClickDispatcher(this, 10))
        findViewById<View>(R.id.btn_cancel)!!.setOnClickListener { dismiss() }

        // 选中水印
        typeAdapter.setOnItemClickListener(DispatchingListener(this, 4))
    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
