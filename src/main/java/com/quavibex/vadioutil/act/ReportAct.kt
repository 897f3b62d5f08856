/*
 * Collects a report made of two text fields and up to three picked images, then uploads them as
 * one multipart request. onPermissionsGranted opens a file manager with fileRequestCode, and
 * handleActivityResult copies the chosen file into a cache path and inserts that path at the front
 * of the adapter list. The list starts as the single placeholder "add", which is never uploaded.
 * singeClick validates the fields and images, builds one multipart part per image and starts the
 * request through the view model, and the form is cleared when selfVM.reportType emits.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.MultiItemClickListener
import com.blankj.utilcode.util.FileIOUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.ReportImageviewAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActReportBinding
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.ReportActVM
import app.coroutines.SilentErrorHandler
import app.coroutines.IncrementCounter
import app.coroutines.reportCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.listeners.ListenerAdapterDispatcher
import app.ui.LogEntry
import java.io.File
import java.io.InputStream

class ReportAct : BaseVMActivity<ActReportBinding, ReportActVM>() {

    override fun getLayoutId() = R.layout.act_report

    companion object {
        const val NO_TYPE: Int = 0
    }

    override fun bindViewModel(binding: ActReportBinding, viewModel: ReportActVM) {}

    override fun initView() {
        titleBar.setTitleText("举报")
        setStatusBar(R.color.white, true)
        titleBar.setTitleBarColorType(2)
        val binding = selfVB
        setActivityClickListeners(this, binding.reportTitle)
        // Three-column grid for the picked images.
        binding.reportList.setupRecycler(imageAdapter, GridLayoutManager(this, 3), 4)
        imageAdapter.setOnItemClickListener(MultiItemClickListener(this, 2))
        // Registering deleteImage makes taps on that view go to the child click listener set on
        // the next line.
        imageAdapter.addChildClickViewIds(R.id.deleteImage)
        imageAdapter.setOnItemChildClickListener(ListenerAdapterDispatcher(this, 11))

        // After a successful report, clear the form and reset the image list
        observe(selfVM.reportType) {
            selfVB.reportEditFirst.setText("")
            selfVB.reportEditSecond.setText("")
            val list: ArrayList<String> = ArrayList()
            list.add("add")
            imageAdapter.setList(list)
            showShortToastIfValid("举报成功")
        }

        // The list starts with only the placeholder entry and no image paths.
        val list: ArrayList<String> = ArrayList()
        list.add("add")
        imageAdapter.setList(list)
    }

    override fun onPermissionsGranted() {
        GeneralUtil.openFileManager(this, fileRequestCode, NO_TYPE)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the picker's request code that carry a content URI are handled;
        // anything else is ignored.
        if (requestCode == fileRequestCode && data != null && data.data != null) {

            // Takes the name from FileUtils.getFilePath, falling back to the file name of
            // FileUtils.getRealPath when that returns null.
            val fileName = FileUtils.getFilePath(this, data.data)
                ?: GeneralUtil.getFileName(
                    FileUtils.getRealPath(this, data.data)
                )
            val destPath = GeneralUtil.getTempleFileCacheDirPath(fileName)
            // The picked content is copied through the content resolver to destPath, so the upload
            // later reads a file path rather than the URI.
            val inputStream: InputStream? = contentResolver?.openInputStream(data.data!!)

            FileIOUtils.writeFileFromIS(destPath, inputStream)

            if (!destPath.isValidString() || !fileName.isValidString()) {
                showShortToastIfValid("文件获取失败，请确保您给了文件权限")
                return
            }

            if (File(destPath).exists()) {

                // At most three entries are kept; the newest image goes first
                val list = imageAdapter.data
                if (list.size == 3) {
                    list.removeAt(2)
                    list.add(0, destPath)
                } else {
                    list.add(0, destPath)
                }
                imageAdapter.notifyDataSetChanged()
            } else {
                showShortToastIfValid("格式暂不支持")
            }
        }
    }

    override fun singeClick(view: View?) {
        when (view?.id) {

            R.id.tvReport -> {
                if (App.isLogin) {
                    val binding = selfVB
                    val reportContent = binding.reportEditSecond.text.toString()
                    val reportInfo = binding.reportEditFirst.text.toString()

                    if (TextUtils.isEmpty(reportContent)) {
                        showShortToastIfValid("举报内容不能为空")
                        return
                    }

                    if (TextUtils.isEmpty(reportInfo)) {
                        showShortToastIfValid("联系人不能为空")
                        return
                    }

                    // Size 1 means only the placeholder is present, since with one or two images
                    // the placeholder sits at the end and at three images it has been removed.
                    if (imageAdapter.data.size == 1) {
                        showShortToastIfValid("上传的图片不能为空")
                        return
                    }
                    val vm = selfVM

                    val list = imageAdapter.data

                    // One part per image under the form field "file[]", with MIME type image/ plus
                    // the extension from GeneralUtil.getFileType; the placeholder entry is
                    // skipped.
                    val images: ArrayList<MultipartBody.Part> = arrayListOf()
                    list.forEach {
                        if (it != "add") {
                            val file = File(it)
                            val type = "image/${GeneralUtil.getFileType(it)}"
                            val fileRequestBody = file.asRequestBody(type.toMediaType())
                            val part = MultipartBody.Part.createFormData(
                                "file[]",
                                GeneralUtil.getFileName(it),
                                fileRequestBody
                            )
                            images.add(part)
                        }
                    }
                    // The request runs in the view model; the form reset happens in the reportType
                    // observer set up in initView.
                    vm.launchRequest(
                        { reportCoroutine(reportContent, reportInfo, images) },
                        IncrementCounter(vm),
                        SilentErrorHandler,
                        true
                    )
                } else {
                    // A user who is not logged in is sent to login before any field is checked.
                    App.instance.routeLogin()
                }
            }
        }
    }

    override fun normalClick(view: View?) {}

    override fun onMessageReceived(event: LogEntry) {}

    val imageAdapter = ReportImageviewAdapter()

    /**
     * The same code is sent to the file manager in onPermissionsGranted and checked in
     * handleActivityResult.
     */
    val fileRequestCode: Int = 1209
}
