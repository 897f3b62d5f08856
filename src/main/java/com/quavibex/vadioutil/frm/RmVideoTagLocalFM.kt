/*
 * Lets a logged-in user pick a local video, copies it into a cache file and opens RmMaskedVideoAct
 * with that file's path. A tap on view8 or tvChooseVideo asks for storage permission, or routes to
 * login when no one is signed in. onPermissionsGranted then opens the file manager under
 * requestCode, and handleActivityResult takes the picked URI. It streams the content to the cache
 * path through the content resolver. The copy is made before any check, so the existence of the
 * copied file decides between opening the next screen and showing a toast.
 */
package com.quavibex.vadioutil.frm

import android.content.Intent
import android.view.View
import app.ui.LogEntry
import com.blankj.utilcode.util.FileIOUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.RmMaskedVideoAct
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.databinding.FmLocalRmVideoTagBinding
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.NoViewModel
import java.io.File

class RmVideoTagLocalFM : BaseVMFragment<FmLocalRmVideoTagBinding, NoViewModel>() {
    // request code for the file manager pick
    val requestCode = 1209
    override fun initListeners() {
        setFragmentClickListeners(
            selfVB.tagDivider, selfVB.tagLabel
        )
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && data != null && data.data != null) {
            // The name comes from getFilePath and falls back to the file name of getRealPath;
            // either way it only sets the cache file name, because the bytes are read from the URI
            // below.
            var localFileName = FileUtils.getFilePath(mActivity, data!!.data)
            if (localFileName == null) {
                localFileName =
                    GeneralUtil.getFileName(FileUtils.getRealPath(mActivity, data!!.data))
            }
            val targetPath =
                GeneralUtil.getTempleFileCacheDirPath(localFileName)
            // A null mActivity yields a null stream here.
            val inputStream =
                mActivity?.contentResolver?.openInputStream(data?.data!!)
            // The copy runs whatever the name resolved to, so the checks below judge its outcome
            // rather than guard it.
            FileIOUtils.writeFileFromIS(
                targetPath,
                inputStream
            )

            // A missing name or path gives the permission toast, while a valid path with no file
            // on disk is reported as an unsupported format.
            if (targetPath.isValidString() && localFileName.isValidString()) {
                if (File(targetPath).exists())
                    startActivity(
                        Intent(
                            requireContext(),
                            RmMaskedVideoAct::class.java
                        ).putExtra("VIDEO_LOCAL_PATH", targetPath)
                    )
                else
                    showShortToastIfValid("格式暂不支持")
            } else {
                showShortToastIfValid("文件获取失败，请确保您给了文件权限")
            }

        }
    }

    override fun onPermissionsGranted() {
        // requestCode routes the pick back to handleActivityResult.
        GeneralUtil.openFileManager(mActivity, requestCode)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // A logged-in user picks a video (VIP or quota is checked before the erase), anyone else
            // logs in first.
            R.id.view8, R.id.tvChooseVideo -> if (App.isLogin) requestStoragePermission() else App.instance
                .routeLogin()
        }
    }

    override fun bindViewModel(binding: FmLocalRmVideoTagBinding, viewModel: NoViewModel) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fm_local_rm_video_tag
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onMessageReceived(message: LogEntry) {

    }

    override fun observeViewModel() {

    }
}
