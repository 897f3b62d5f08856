/*
 * A fragment that sends typed text to the view model for checking and then shows the result as a
 * formatted message. onClick lets a logged-in user through if they are VIP or the first
 * App.activities entry with type 5 has time left. Other logged-in users are sent to VipAct, and
 * users who are not logged in are routed to login. The observers in observeViewModel turn
 * detectCount and hitCount changes into a text colour and a message.
 */
package com.quavibex.vadioutil.frm

import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FmMingWordTextBinding
import com.quavibex.vadioutil.ext.getFragmentColor
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.vm.MganWordTxVM
import app.ui.LogEntry

class MinGTextFM : BaseVMFragment<FmMingWordTextBinding, MganWordTxVM>() {

    override fun getLayoutId(): Int = R.layout.fm_ming_word_text

    override fun initData() {
    }

    override fun initView() {
    }

    override fun bindViewModel(binding: FmMingWordTextBinding, viewModel: MganWordTxVM) {
        binding.setViewModel(viewModel)
    }

    override fun observeViewModel() {
        // Sends clicks on the clear and check views to this fragment's onClick.
        setFragmentClickListeners(selfVB.tvClearPast, selfVB.tvCheck)
        selfVM.apply {
            observe(detectCount) {
                // The detectCount value is ignored, so any change recolours the result text; the
                // !! throws if getFragmentColor returns null.
                selfVB.tvCheckResult.setTextColor(getFragmentColor(R.color.color_FF00FF)!!)
            }
            observe(hitCount){
                // Zero hits gives the plain message. Any other count, for example 3, is placed
                // inside a red font tag, which Html.fromHtml turns into styled text.
                if (it==0){
                    sensitiveMessage.set(Html.fromHtml("该视频存暂未发现敏感词"))
                }else{
                    sensitiveMessage.set(Html.fromHtml("该视频存在 <font color='red'>${it}</font> 个敏感词"))
                }
                // hasSensitive becomes true in both branches, so it marks that a result arrived,
                // not that hits were found.
                hasSensitive.set(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCheck -> {
                if (App.isLogin){
                    // If no entry has type 5, time falls back to 0, so a user who is not VIP goes
                    // to VipAct.
                    val time= App.activities.find { it.type==5 }?.surplus_time ?: 0
                    if (App.isVip || time>0){
                        selfVM.checkText()
                    }else{
                        startActivityIfReady(VipAct::class.java)
                    }
                }else{
                    App.instance.routeLogin()
                }
            }
            R.id.tvClearPast -> {
                // Only the input field is cleared; the view model's result state stays as it was.
                selfVB.etInputText.setText("")
            }
        }
    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }

}
