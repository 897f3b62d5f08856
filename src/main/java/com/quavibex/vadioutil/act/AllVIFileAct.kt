package com.quavibex.vadioutil.act

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.DispatchingListener
import app.callback.GetAllFilesCoroutine
import app.ui.LogEntry
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.VideoAndImageAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActViFileAllBinding
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.AllAudiosFileActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/** Picks one picture (TITLE_TYPE 0) or video (1) of the media store and hands its file Uri back. */
class AllVIFileAct : BaseVMActivity<ActViFileAllBinding, AllAudiosFileActVM>() {
    val fileAdapter = VideoAndImageAdapter()
    var mediaType = 0

    override fun getLayoutId() = R.layout.act_vi_file_all

    override fun initView() {
        mediaType = intent.getIntExtra("TITLE_TYPE", 0)
        titleBar.setTitleText(if (mediaType == 1) "选择视频" else "选择图片")
        titleBar.setTitleBarColorType(2)
        selfVB.recyclerView.setupRecycler(fileAdapter, GridLayoutManager(this, 3))
    }

    override fun initListeners() {
        fileAdapter.setOnItemClickListener(DispatchingListener(this, 0))
        setActivityClickListeners(this, findViewById<View>(R.id.tvConfirm)!!)
    }

    override fun initData() {
        GlobalScope.launch(Dispatchers.IO) { GetAllFilesCoroutine(this@AllVIFileAct).run() }
    }

    override fun singeClick(v: View?) {
        val file = fileAdapter.data.firstOrNull { it.select } ?: return showShortToastIfValid("请选择文件")
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(File(file.path))))
        finish()
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
