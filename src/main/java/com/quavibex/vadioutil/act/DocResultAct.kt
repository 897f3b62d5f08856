/*
 * Shows text generated from a title, a word count and content passed in the intent, typing it out
 * as results arrive. observeViewModel attaches the observers and then calls startGeneration, so a
 * run begins only after they are in place. startGeneration clears the old output, cancels both
 * earlier jobs and starts two coroutines that share one random id: a request through launchRequest
 * with success and error callbacks, and a second job on the IO dispatcher. The view model's
 * expanded flag drives the progress dialog, and contentLive and titleLive feed the typewriter. The
 * running flag decides whether back asks for confirmation, and onDestroy cancels both jobs.
 */
package com.quavibex.vadioutil.act

import android.graphics.Color
import android.view.View

import app.coroutines.DocCreateArticleCall
import app.coroutines.DocResultErrorCallback
import app.coroutines.DocResultSuccessCallback
import app.coroutines.DocResultUploadCall
import typewriter.TypeWriterListener
import app.ui.LogEntry

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActDocResultBinding
import com.quavibex.vadioutil.dialog.DocProgressDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.DocResultActVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.UUID

class DocResultAct : BaseVMActivity<ActDocResultBinding, DocResultActVM>() {
    companion object{const val zeroValue = 0 }

    /**
     * Lazy, so the dialog is created the first time expanded turns true and is reused by every
     * later run.
     */
    private val progressDialog by lazy { DocProgressDialog(this@DocResultAct) }

    override fun bindViewModel(viewBinding: ActDocResultBinding, viewModel: DocResultActVM) {

    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.btnRegen -> startGeneration()
            R.id.btnCopy -> {
                // isNullOrEmpty covers both states: before any result, and straight after
                // startGeneration resets titleLive to "".
                if (selfVM.titleLive.value.isNullOrEmpty()) {
                    showShortToastIfValid("未识别到内容")
                } else {
                    // Copying is gated on App.isVip. Other users are sent to VipAct and nothing is
                    // copied.
                    if (App.isVip){
                        val contentClip = selfVM.titleLive.value
                        ClipboardUtils.copyText(contentClip)
                        showShortToastIfValid("复制成功")
                    }else{
                        openActivity(VipAct::class.java)
                    }
                }
            }
        }
    }

    override fun normalClick(v: View?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.act_doc_result
    }

    override fun initView() {
        titleBar.setTitleText("视频文案")
        setStatusBar(R.color.white,true)
        BarUtils.setNavBarColor(this@DocResultAct,Color.WHITE)
        titleBar.setTitleBarColorType(4)
        val docinput = intent.getStringExtra("DOC_WRITE_TITLE") ?: ""
        val docfrom = intent.getIntExtra("DOC_WRITE_COUNT", 800)
        val content = intent.getStringExtra("DOC_WRITE_CONTENT") ?: ""
        selfVM.inputText = docinput
        selfVM.status = docfrom
        selfVM.outputText = content
        selfVB.footerText.text = docinput
        selfVB.bodyText.text = docfrom.toString()+"字"
    }

    override fun observeViewModel() {
        // The !! makes this throw if the layout lacks either button.
        setActivityClickListeners(this@DocResultAct, findViewById<View>(R.id.btnRegen)!!, findViewById<View>(R.id.btnCopy)!!)
        selfVB.typeWriter.setTypeWriterListener(typeWriterListener)

        observe(selfVM.expanded){
            // Hiding closes both the progress dialog and the base loading dialog, so either result
            // path clears all spinners.
            if (it) progressDialog.show() else{ progressDialog.dismiss();dismissLoadingDialog() }
        }

        // Empty or null values are skipped, so a blank emission never types text or hides the
        // dialog.
        selfVM.contentLive.observe(this){
            it?.let { role->
                if (role.isNotEmpty()) {
                    selfVB.typeWriter.typeText(role, true)
                    selfVM.expanded.set(false)
                }
            }
        }

        selfVM.titleLive.observe(this){
            // The loading dialog is dismissed on every emission, including the "" written by
            // startGeneration. The typewriter is finished and the progress dialog hidden only for
            // non-empty text.
            dismissLoadingDialog();it?.let {
                if (it.isNotEmpty()){
                    selfVB.typeWriter.setComplete(it)
                    selfVM.expanded.set(false)
                }
            }
        }

        // Any emission of pageIndex opens VipAct, whatever its value.
        observe(selfVM.pageIndex){
            openActivity(VipAct::class.java)
        }

        startGeneration()
    }

    override fun onMessageReceived(e: LogEntry) {

    }

    private val typeWriterListener = object : TypeWriterListener {
        override fun onScrollToEnd() {
            selfVB.scrollView.fullScroll(View.FOCUS_DOWN)
        }

        override fun onTextStart(text: String) {

        }

        override fun onTextUpdate(newText: String) {

        }

        override fun onTextEnd(text: String) {

        }

        override fun onTextStop(text: String) {

        }
    }

    private  fun startGeneration(){
        // Resetting titleLive first makes the copy button report no content until the new run
        // delivers text.
        selfVM.titleLive.value = ""
        selfVB.typeWriter.stopTyping()
        selfVB.typeWriter.typeText("",false)
        selfVB.typeWriter.setComplete("")
        selfVM.running = false
        // Both jobs from a previous run are cancelled before new ones start, so an old run cannot
        // write into this one's output.
        selfVM.requestJob?.cancel()
        selfVM.pollJob?.cancel()
        val title = selfVM.inputText
        val count = selfVM.status
        val content = selfVM.outputText
        // One id is shared by the request and the second job, which ties them to the same
        // generation.
        val uuid = UUID.randomUUID().toString()
        selfVM.running = true
        // Setting expanded shows the progress dialog through the observer in observeViewModel.
        selfVM.expanded.set(true)
        selfVM.requestJob = selfVM.launchRequest(
            { DocCreateArticleCall(uuid, title, count, content) },
            DocResultSuccessCallback(selfVM),
            DocResultErrorCallback(selfVM)
        )
        // Second job for the same request id, run on the IO dispatcher
        selfVM.pollJob = GlobalScope.launch(Dispatchers.IO, block = { DocResultUploadCall(selfVM, uuid) })
    }
    override fun onBackPressed() {
        // While a run is active, back opens a confirmation dialog. Only its onConfirm callback
        // finishes the screen.
        if (selfVM.running){
            TextDialog(this@DocResultAct).showWithListener(message = "内容正在生成中，确认要退出吗？", listener = object :TextDialog.TextDialogListener{
                override fun onConfirm() {
                    finish()
                }

                // Cancelling leaves the run and the screen as they are.
                override fun onCancel() {

                }

            })
        }else{
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears running and stops both jobs and the typewriter, so no generation work continues
        // after the screen is gone.
        selfVM.running = false
        selfVM.requestJob?.cancel()
        selfVM.pollJob?.cancel()
        selfVB.typeWriter.stopTyping()
    }

    override fun initData() {

    }
}
