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

/**
 * Shows generated copy for the title, count and content from the launching intent. Generation
 * starts from observeViewModel, once the click listeners and observers are set up.
 */
class DocResultAct : BaseVMActivity<ActDocResultBinding, DocResultActVM>() {
    companion object{const val zeroValue = 0 }

    private val progressDialog by lazy { DocProgressDialog(this@DocResultAct) }

    override fun bindBindingAndModel(viewBinding: ActDocResultBinding, viewModel: DocResultActVM) {

    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.btn_regen -> startGeneration()
            R.id.btn_copy -> {
                // Copy reads titleLive, the completed text, not the streamed contentLive. A null
                // or empty value only shows a toast.
                if (vm.titleLive.value.isNullOrEmpty()) {
                    showShortToastIfValid("未识别到内容")
                } else {
                    // Users without VIP go to VipAct instead of getting the copy.
                    if (App.isVip){
                        val contentClip = vm.titleLive.value
                        ClipboardUtils.copyText(contentClip)
                        showShortToastIfValid("复制成功")
                    }else{
                        toActivity(VipAct::class.java)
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
        val docinput = intent.getStringExtra("DOC_WRITE_TITLE")
        // Defaults to 800 when the intent has no DOC_WRITE_COUNT. The label then reads "800字".
        val docfrom = intent.getIntExtra("DOC_WRITE_COUNT", 800)
        val content = intent.getStringExtra("DOC_WRITE_CONTENT")
        vm.inputText = docinput
        vm.status = docfrom
        vm.outputText = content
        selfVB.footerText.text = docinput
        selfVB.bodyText.text = docfrom.toString()+"字"
    }

    override fun observeViewModel() {
        setActivityClickListeners(this@DocResultAct,selfVB.btnRegen, selfVB.btnCopy)
        selfVB.tvTypeTextview.setTypeWriterListener(typeWriterListener)

        // expanded drives the progress dialog. Setting it false also calls hideLoading from the
        // base class.
        observe(vm.expanded){
            if (it) progressDialog.show() else{ progressDialog.dismiss();hideLoading() }
        }

        // Streamed chunks are typed as they arrive. Null or empty values are ignored and leave the
        // dialog open.
        vm.contentLive.observe(this){
            it?.let { role->
                if (role.isNotEmpty()) {
                    selfVB.tvTypeTextview.typeText(role, true)
                    vm.expanded.set(false)
                }
            }
        }

        // setComplete replaces whatever has been typed so far with the finished text. hideLoading
        // runs even when the value is null or empty.
        vm.titleLive.observe(this){
            hideLoading();it?.let {
                if (it.isNotEmpty()){
                    selfVB.tvTypeTextview.setComplete(it)
                    vm.expanded.set(false)
                }
            }
        }

        // Any emission opens VipAct, whatever the value is.
        observe(vm.pageIndex){
            toActivity(VipAct::class.java)
        }

        startGeneration()
    }

    override fun onEvent(e: LogEntry) {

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

    /**
     * Clears the text and cancels both earlier jobs before starting, so output from a previous run
     * cannot mix into this one.
     */
    private  fun startGeneration(){
        vm.titleLive.value = ""
        selfVB.tvTypeTextview.stopTyping()
        selfVB.tvTypeTextview.typeText("",false)
        selfVB.tvTypeTextview.setComplete("")
        vm.running = false
        vm.requestJob?.cancel()
        vm.streamJob?.cancel()
        val title = vm.inputText
        val count = vm.status
        val content = vm.outputText
        // A new id is made for every run and shared by the create request and the upload call.
        val uuid = UUID.randomUUID().toString()
        vm.running = true
        vm.expanded.set(true)
        vm.requestJob = vm.launchRequest(
            DocCreateArticleCall(uuid, title, count, content),
            DocResultSuccessCallback(vm),
            DocResultErrorCallback(vm)
        )
        // Second job for the same request id, run on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO, block = DocResultUploadCall(vm, uuid))
    }
    override fun onBackPressed() {
        // While a run is active, back opens a confirmation dialog. Only its onCancel callback
        // finishes the screen.
        if (vm.running){
            TextDialog(this@DocResultAct).showWithListener(message = "内容正在生成中，确认要退出吗？", listener = object :TextDialog.TextDialogListener{
                override fun onCancel() {
                    finish()
                }

                override fun onConfirm() {

                }

            })
        }else{
            finish()
        }
    }

    /**
     * Cancels both jobs and stops typing so neither keeps working on this screen after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        vm.running = false
        vm.requestJob?.cancel()
        vm.streamJob?.cancel()
        selfVB.tvTypeTextview.stopTyping()
    }

    override fun initData() {

    }
}
