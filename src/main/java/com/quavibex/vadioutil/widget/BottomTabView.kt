/*
 * A RelativeLayout that inflates a tab bar layout into itself and shows four fixed tabs in a
 * RecyclerView with a four-column grid, so all of them sit in one row. The init block fills tabs
 * before any constructor body runs, so initViews always builds the adapter over the full list.
 * Item clicks go to a DispatchingListener given this view, and tabChangeListener holds the
 * onTabSelected callback.
 */
package com.quavibex.vadioutil.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchingListener
import com.quavibex.vadioutil.R
import app.player.TabItem
import com.quavibex.vadioutil.ext.setupRecycler

class BottomTabView : RelativeLayout {

    val tabs = ArrayList<TabItem>()

    /**
     * Set in every constructor before initViews, which needs it to inflate the layout and build
     * the grid manager.
     */
    private var context: Context
    private var recyclerView: RecyclerView? = null
    lateinit var adapter: TabAdapter
    var tabChangeListener: TabChangeListener? = null

    constructor(context: Context) : super(context) {
        this.context = context;
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context;
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context;
        initViews()
    }

    /**
     * 监听
     */
    interface TabChangeListener {
        /**
         * 当选中时
         */
        fun onTabSelected(position: Int)
    }

    init {
        // Only the first tab is created with true, and each tab takes two mipmap icons.
        tabs.add(TabItem(true, "首页", R.mipmap.icon_main_home_s, R.mipmap.icon_main_home_n));
        tabs.add(TabItem(false, "课程", R.mipmap.icon_main_course_s, R.mipmap.icon_main_course_n))
        tabs.add(TabItem(false, "VIP", R.mipmap.icon_main_vip_s, R.mipmap.icon_main_vip_n))
        tabs.add(TabItem(false, "我的", R.mipmap.icon_main_my_s, R.mipmap.icon_main_my_n))
    }

    /**
     * 初始化添加RecyclerView
     */
    fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.act_main_btm_tabs, this)
        recyclerView = view.findViewById(R.id.rlTabs)
        adapter = TabAdapter(tabs)
        recyclerView?.apply {
            this.setupRecycler(this@BottomTabView.adapter, GridLayoutManager(this@BottomTabView.context, 4))
        }
        adapter.setOnItemClickListener(DispatchingListener(this@BottomTabView, 7))
    }
}
