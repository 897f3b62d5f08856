/*
 * Builds the personal page: a list of function entries below an inflated header that is bound to
 * the same view model. List clicks are dispatched by the item's text, opening contact, settings or
 * report screens, or a web page for either of the two agreements. Header views are handled by id
 * in onClick. The view model is refreshed on view creation, on resume, on login and logout, and
 * whenever a VIP_STATE_INFO_CHANGE event arrives, so the header follows account changes.
 */
package com.quavibex.vadioutil.frm

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LogEntry
import com.quavibex.vadioutil.ext.setupRecycler
import com.blankj.utilcode.util.ClipboardUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.ContactServiceAct
import com.quavibex.vadioutil.act.ReportAct
import com.quavibex.vadioutil.act.SettingAct
import com.quavibex.vadioutil.act.TestAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.act.WebUrlAct
import com.quavibex.vadioutil.adp.MyActListAdapter
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.MyActFunListItemBean
import com.quavibex.vadioutil.databinding.FragmentMyBinding
import com.quavibex.vadioutil.databinding.HeaderOfMyBinding
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.SPUtil
import com.quavibex.vadioutil.vm.FrmMyVM

class MyFM : BaseVMFragment<FragmentMyBinding, FrmMyVM>() {

    /**
     * A single adapter holds both the header and the entries. It is created with the fragment, so
     * the listener set in initListeners and the list set in initData act on the same instance.
     */
    private val actListAdapter = MyActListAdapter()

    override fun onMessageReceived(event: LogEntry) {
        if (event?.tag == "VIP_STATE_INFO_CHANGE") {
            selfVM.refresh()
        }
    }

    override fun initListeners() {
        actListAdapter.setOnItemClickListener { _, _, position ->
            val itemBean = actListAdapter.getItem(position)
            // Matching is on the display text, so renaming an entry in initData needs the same
            // change here; unmatched text does nothing.
            when (itemBean.text) {
                "联系客服" -> {
                    startActivityIfReady(ContactServiceAct::class.java)
                }

                "设置" -> {
                    openActivity(SettingAct::class.java)
                }

                "举报" -> {
                    startActivityIfReady(ReportAct::class.java)
                }

                "用户协议" -> {
                    // A stored agreement URL is used when it passes isValidString; otherwise the
                    // built-in address is used. The URL travels in WEB_URL and the page title in
                    // TITLE_TEXT.
                    val url = if (SPUtil.getYHXY().isValidString()) {
                        SPUtil.getYHXY()!!
                    } else "https://files.example/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"
                    startActivity(Intent(mActivity, WebUrlAct::class.java).apply {
                        putExtra("WEB_URL", url)
                        putExtra("TITLE_TEXT", "用户协议")
                    })
                }

                "隐私协议" -> {
                    // Makes the same choice as the user agreement, using the stored privacy value.
                    val url = if (SPUtil.getYSZC().isValidString()) {
                        SPUtil.getYSZC()!!
                    } else "https://files.example/file/agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"
                    startActivity(Intent(mActivity, WebUrlAct::class.java).apply {
                        putExtra("WEB_URL", url)
                        putExtra("TITLE_TEXT", "隐私协议")
                    })
                }

                "测试" ->
                    openActivity(TestAct::class.java)

                else -> {
                }
            }
        }
    }

    override fun initData() {
        // The order of these five entries is the order they appear below the header.
        actListAdapter.setList(
            ArrayList<MyActFunListItemBean>().apply {
                add(
                    MyActFunListItemBean(
                        R.mipmap.myicon_service,
                        "联系客服",
                        true,
                        false,
                    ),
                )
                add(
                    MyActFunListItemBean(
                        R.mipmap.myicon_yhxy,
                        "用户协议",
                        true,
                        false,
                    ),
                )
                add(
                    MyActFunListItemBean(
                        R.mipmap.myicon_yszc,
                        "隐私协议",
                        true,
                        false,
                    ),
                )
                add(
                    MyActFunListItemBean(
                        R.mipmap.myicon_jubao,
                        "举报",
                        true,
                        false,
                    ),
                )
                add(
                    MyActFunListItemBean(
                        R.mipmap.myicon_setting,
                        "设置",
                        true,
                        false,
                    ),
                )
            },
        )

        // Inflated without a parent and bound by hand, because the adapter hosts this view rather
        // than the fragment layout.
        val inflate =
            LayoutInflater.from(mActivity).inflate(R.layout.header_of_my, null)
        val headerOfMyBinding = DataBindingUtil.bind<HeaderOfMyBinding>(inflate)

        actListAdapter.addHeaderView(headerOfMyBinding?.root!!)
        val headPortraitImg = inflate.findViewById<View>(R.id.imageView)
        val vipShopText = inflate.findViewById<View>(R.id.view)
        val userIdTxt = inflate.findViewById<View>(R.id.textView39)
        val unLogInMain = inflate.findViewById<View>(R.id.textView3)
        // These four header views send their clicks to onClick, which handles their ids.
        setFragmentClickListeners(headPortraitImg, vipShopText, userIdTxt, unLogInMain)
        inflate?.run {
            // The header binding gets the view model here, since bindViewModel leaves the main
            // binding untouched.
            headerOfMyBinding?.setViewModel(selfVM)
        }

        selfVB.run {
            recyclerView.setupRecycler(actListAdapter)
        }
    }

    override fun initView() {
        selfVM.refresh()
    }

    override fun onLoginSuccess() {
        selfVM.refresh()
    }

    override fun onLogout() {
        selfVM.refresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun bindViewModel(binding: FragmentMyBinding, model: FrmMyVM) {

    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up account changes made while another screen was in
        // front.
        selfVM.refresh()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.textView39 -> {
                // The user id text is copied exactly as shown, then a toast confirms the copy.
                ClipboardUtils.copyText((v as TextView).text)
                showShortToastIfValid("复制成功")
            }

            R.id.view -> {
                openActivity(VipAct::class.java)
            }

            R.id.imageView, R.id.textView3 -> {
                // Only logged-out users are sent to login; a tap while logged in does nothing.
                if (!App.isLogin) {
                    App.instance
                        .routeLogin()
                }
            }

            else -> {

            }
        }
    }

}
