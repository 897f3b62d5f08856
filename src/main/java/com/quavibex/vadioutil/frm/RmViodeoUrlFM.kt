/*
 * Shows a grid of supported-source icons under a header where the user enters a link, checks
 * login, VIP state and remaining quota before asking the view model to parse that link, and opens
 * a full-screen player once the view model has a result. initView reads the entry type from the
 * host activity's intent, builds the clipboard dialog and wires the header's clicks. initData
 * subscribes to the view model's LiveData. onResume schedules a delayed handler message that looks
 * for URLs on the clipboard and offers them through the dialog, whose callback writes the pasted
 * text into the view model. The dialog is created in initView and must exist before initData sets
 * its listener and before onResume reads its content.
 */
package com.quavibex.vadioutil.frm

import com.quavibex.vadioutil.act.RmViodeoTagAct.Companion.CLIP_SHEAR_DIALOG
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.adp.SupportIconAdapter
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.databinding.ActRmVideoTagBinding
import com.quavibex.vadioutil.databinding.HeaderRmVideoTagBinding
import com.quavibex.vadioutil.dialog.ShearPlateDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.widget.FocusGirdLayoutManager
import app.ui.LogEntry
import com.quavibex.vadioutil.ext.setupRecycler

class RmViodeoUrlFM : BaseVMFragment<ActRmVideoTagBinding, RmVideoTagVM>() {

    companion object {
        const val ZERO_VALUE = 0
    }

    private val supportIconAdapter: SupportIconAdapter = SupportIconAdapter()
    /**
     * Entry type: 1 by default; 2 changes the confirm label and sets the view model page to 3, and
     * also decides which quota onClick checks.
     */
    private var fromType: Int = 1
    private lateinit var sharePlateDialog: ShearPlateDialog

    override fun bindViewModel(dataBinding: ActRmVideoTagBinding, viewModel: RmVideoTagVM) {
        selfVM.loadSupportIcons()
    }

    override fun initView() {
        sharePlateDialog = ShearPlateDialog(requireContext())
        // Registered as a lifecycle observer so the dialog receives the fragment's lifecycle
        // events.
        lifecycle.addObserver(sharePlateDialog)
        fromType =
            mActivity.intent?.getIntExtra("FROM_TYPE_OF_HOME", 1)
                ?: 1
        if (fromType == 2) {
            selfVM.confirmText.set("提取视频")
            selfVM.page = 3
        }

        // The header is inflated without a parent and bound to the same view model, so its fields
        // read and write view model state directly.
        val headerView = View.inflate(requireContext(), R.layout.header_rm_video_tag, null)
        val headerViewDataBinding =
            DataBindingUtil.bind<HeaderRmVideoTagBinding>(headerView)
        headerViewDataBinding?.setViewModel(selfVM)
        setFragmentClickListeners(
            headerView.findViewById<View>(R.id.viewGetUrlClick)!!,
            headerView.findViewById<View>(R.id.tvClearPast)!!,
            headerView.findViewById<View>(R.id.tvGetVideoUrl)!!
        )
        // The header and footer are added to the adapter before it is attached to the list.
        supportIconAdapter.addHeaderView(headerView)

        val footerView = View.inflate(requireContext(), R.layout.footer_white_50, null)

        supportIconAdapter.addFooterView(footerView)
        selfVB.tagList.setupRecycler(supportIconAdapter, FocusGirdLayoutManager(requireContext()), 4)
    }

    override fun initData() {
        observe(selfVM.supportIcons) {
            supportIconAdapter.setList(it)
        }
        observe(selfVM.clickCount) {
            // Because && binds tighter than ||, the player opens when both URLs are valid or when
            // at least one image exists. For example, an empty download URL with two images still
            // launches it.
            if (selfVM.parsedUrl.get().isValidString() && selfVM.downloadUrl.get().isValidString()
                || selfVM.images.isNotEmpty()
            ) {
                val intent = Intent(requireContext(), VideoFullAct::class.java)
                    .putExtra("VIDEO_PLAY_URL", selfVM.parsedUrl.get())
                    .putExtra("VIDEO_DOWNLOAD_URL", selfVM.downloadUrl.get())
                    .putExtra("VIDEO_IMAGE_URL", selfVM.images.toTypedArray())
                mIntentActivityResultLauncher.launch(intent)
            }
        }

        selfVM.showVipDialog.observe(this) {
            if (it) openActivity(VipAct::class.java)
        }

        sharePlateDialog.shearListener = object : ShearPlateDialog.ShearListener {
            override fun onShear(pastInfo: String) {
                selfVM.videoUrl.set(pastInfo)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.viewGetUrlClick -> {
                TextDialog(requireContext()).showTip(getString(R.string.text_clip_board_guide))
            }

            R.id.tvGetVideoUrl -> {
                if (App.isLogin) {
                    // Quotas are looked up by activity type 1 and type 3, and an absent entry
                    // counts as 0. A non-VIP user with fromType 1 and a type-1 quota of 0 is sent
                    // to VipAct, even if type 3 still has quota.
                    val zhihuCount =
                        App.activities.firstOrNull { it.type == 1 }?.surplus_time
                            ?: ZERO_VALUE
                    val templateCount =
                        App.activities.firstOrNull { it.type == 3 }?.surplus_time
                            ?: ZERO_VALUE

                    if (App.isVip) {
                        selfVM.parseUrl()
                    } else if (zhihuCount > ZERO_VALUE && fromType == 1) {
                        selfVM.parseUrl()
                    } else if (templateCount > ZERO_VALUE && fromType == 2) {
                        selfVM.parseUrl()
                    } else {
                        openActivity(VipAct::class.java)
                    }
                } else {
                    App.instance.routeLogin()
                }
                // The keyboard is hidden whichever branch ran, including the login redirect.
                KeyboardUtils.hideSoftInput(mActivity)
            }

            else -> {

            }
        }
        // The clear action is handled in a second, independent when.
        when (v?.id) {
            R.id.tvClearPast -> selfVM.videoUrl.set("")
            else -> {

            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_rm_video_tag


    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // Offer a link found on the clipboard
            CLIP_SHEAR_DIALOG -> {
                val clipText = ClipboardUtils.getText()
                // Matches http or https URLs built from the listed characters. The dialog content
                // is the string form of the whole match list, so it can hold several URLs.
                val regex = "(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*"
                val result = RegexUtils.getMatches(regex, clipText)
                if (!result.isEmpty()) {
                    sharePlateDialog.plateText = clipText.toString()
                    sharePlateDialog.content = result.toString()
                    sharePlateDialog.show()
                }
            }

            else -> {}
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onMessageReceived(et: LogEntry) {
    }

    override fun onResume() {
        super.onResume()
        // The clipboard check is scheduled only while the dialog content is empty, so once a link
        // has been offered, later resumes do not offer it again. The check runs after 1000 ms.
        if (sharePlateDialog.content.isEmpty())
            handlerBase?.sendEmptyMessageDelayed(CLIP_SHEAR_DIALOG, 1000L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode,data)
        // A result code of 204 from the launched activity closes the host activity as well.
        if (resultCode == 204) {
            mActivity.finish()
        }
    }

}
