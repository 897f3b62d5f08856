package com.quavibex.vadioutil.ext

import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.Tos
import com.chad.library.adapter.base.BaseQuickAdapter

fun Int.dpToPoint(): Float {
    return GeneralUtil.dpTPointOfApp(this)
}

fun Float.roundToOneDecimal(): Float {
    // Formatting uses the default locale, so a comma decimal separator fails parsing and returns
    // 0; 2.46 gives 2.5.
    return String.format("%.1f", this).run {
        if (this.toDoubleOrNull() == null) 0f else this.toFloat()
    }
}

fun BaseQuickAdapter<*, *>.getAdapterColor(@ColorRes res: Int): Int {
    return ContextCompat.getColor(context, res)
}

fun BaseVMFragment<*, *>.getFragmentColor(@ColorRes res: Int): Int? {
    return context?.getColor(res)
}

fun ViewPager2.setupFragmentPager(
    fragmentActivity: FragmentActivity,
    fragments: List<Fragment>
) {
    // Pages come from the given list by index, so its size is the page count.
    adapter = object : FragmentStateAdapter(fragmentActivity) {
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
    // The literal text "null" counts as invalid, like null and empty.
    if (this == "null") {
        return false
    }
    return !TextUtils.isEmpty(this)
}

fun String?.trimTrailingZero(): String? {
    // Null passes through unchanged; "2.0" becomes "2".
    return if (this != null && this.contains(".0")) {
        this.replace(".0", "")
    } else this
}

// 扩展函数，将点击监听器设置给多个 View
fun BaseVMActivity<*, *>.setActivityClickListeners(vararg views: View) {
    // The activity receives every click, so it must handle each view's id.
    views.forEach { it.setOnClickListener(this) }
}

fun BaseVMFragment<*, *>.setFragmentClickListeners(vararg views: View) {
    views.forEach { it.setOnClickListener(this) }
}

fun String?.showLongToastIfValid() {
    if (this.isValidString()) {
        Tos.showToastLong(this)
    }
}

fun String?.showShortToastIfValid() {
    if (this.isValidString()) {
        Tos.showToastShort(this)
    }
}
