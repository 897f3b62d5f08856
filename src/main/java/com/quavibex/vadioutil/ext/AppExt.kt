/*
 * Small helpers shared across screens. They convert dp units, round floats, look up colours for
 * adapters and fragments, and set up pagers and RecyclerViews. They also check strings, show
 * toasts and toggle view visibility. Both toast helpers go through isValidString, so null, empty
 * and the literal text "null" never produce a toast. setupRecycler sets the layout manager before
 * the adapter, and it adds spacing only when the RecyclerView has no decoration yet.
 */
package com.quavibex.vadioutil.ext

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.Tos
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.SizeUtils

fun dpToPoint(dp: Int): Float {
    return GeneralUtil.dpTPointOfApp(dp)
}

fun Float.roundToOneDecimal(): Float {
    // The float is formatted to one decimal and parsed back: 2.46f gives "2.5" and then 2.5f. If
    // the formatted text does not parse as a number, the result is 0f.
    return String.format("%.1f", this).run {
        if (this.toDoubleOrNull() == null) 0f else this.toFloat()
    }
}

fun BaseQuickAdapter<*, *>.getAdapterColor(@ColorRes res: Int): Int {
    return ContextCompat.getColor(context, res)
}

fun BaseVMFragment<*, *>.getFragmentColor(@ColorRes res: Int): Int? {
    // The result is null while the fragment has no context, for example before it is attached.
    return context?.getColor(res)
}

fun ViewPager2.setupFragmentPager(
    fragmentActivity: FragmentActivity,
    fragments: List<Fragment>
) {
    adapter = object : FragmentStateAdapter(fragmentActivity) {
        // Each page returns the instance held in the list at that position, and the page count is
        // the list's size.
        override fun createFragment(position: Int): Fragment {
            // 根据索引返回对应的Fragment实例
            return fragments[position]
        }

        override fun getItemCount(): Int {
            // 返回Fragment的总数
            return fragments.size
        }
    }
}

fun String?.isValidString(): Boolean {
    // Returns false for null, for "" and for the text "null". Any other string, including one made
    // only of spaces, counts as valid.
    if (this == "null") {
        return false
    }
    return !TextUtils.isEmpty(this)
}

fun trimTrailingZero(s: String?): String? {
    // Only a literal ".0" ending is removed: "5.0" becomes "5", while "5.50" and "5.00" stay as
    // they are.
    return if (s != null && s.endsWith(".0")) {
        s.removeSuffix(".0")
    } else s
}

// 扩展函数，将点击监听器设置给多个 View
fun setActivityClickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach { it.setOnClickListener(listener) }
}

fun BaseVMFragment<*, *>.setFragmentClickListeners(vararg views: View) {
    // The fragment itself is the listener, so clicks on these views reach its onClick.
    views.forEach { it.setOnClickListener(this) }
}

fun showLongToastIfValid(msg: String?) {
    if (msg.isValidString()) {
        Tos.showToastLong(msg)
    }
}

fun showShortToastIfValid(msg: String?) {
    if (msg.isValidString()) {
        Tos.showToastShort(msg)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

// spaceInit is the gap in dp around each item; a rebind does not add a second gap.
fun RecyclerView.setupRecycler(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    spaceInit: Int = 0
) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    // Spacing is skipped when any decoration is already attached, not only one added by an earlier
    // call.
    if (spaceInit > 0 && itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each side gets half the gap: a spaceInit of 10 gives 5dp per edge, so two
            // neighbouring items end up 10dp apart.
            val px = SizeUtils.dp2px(spaceInit / 2f)
            outRect.set(px, px, px, px)
        }
    })
}
