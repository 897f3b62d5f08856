/*
 * Lets the user paste a video link, then checks login, VIP status and the remaining counts before
 * asking RmVideoTagVM to parse it. When the view model's clickCount changes and parsed results
 * exist, it opens VideoFullAct with them. Each resume can post a delayed handler message that
 * reads the clipboard; if that holds links, ShearPlateDialog offers them, and its callback writes
 * the choice into videoUrl. The input header is bound to the view model and sits above a grid of
 * support icons in the list adapter.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.callback.MultiItemClickListener
import app.callback.SecondaryClickDispatcher
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.SupportIconAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActRmVideoTagBinding
import com.quavibex.vadioutil.databinding.HeaderRmVideoTagBinding
import com.quavibex.vadioutil.dialog.ShearPlateDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.frm.RmVideoTagVM
import com.quavibex.vadioutil.widget.FocusGirdLayoutManager
import com.quavibex.vadioutil.widget.WarnOfSaveText
import app.ui.LogEntry

class RmViodeoTagAct : BaseVMActivity<ActRmVideoTagBinding, RmVideoTagVM>() {

    /**
     * It is 1 by default and set from the FROM_TYPE_OF_HOME extra. When the user is neither VIP
     * nor has an active allowance, it decides which entry in App.activities permits parsing.
     */
    private var fromType = 1
    private val iconAdapter = SupportIconAdapter()
    private lateinit var sharePlateDialog: ShearPlateDialog
    /**
     * It is assigned from the header in initListeners, so initData reaches it through a
     * null-checked call.
     */
    private var urlEditText: EditText? = null
    override fun getLayoutId(): Int {
        return R.layout.act_rm_video_tag
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tvGetVideoUrl -> {
                // Trace: a logged-in non-VIP user whose type 1 entry has surplus_time 3 can parse
                // only when fromType is 1. With fromType 2, parsing needs a type 3 entry above 0.
                // A missing entry counts as 0 and sends the user to VipAct. The keyboard is hidden
                // on every branch.
                val videoVipSurplusTime =
                    App.activities.firstOrNull { it.type == 1 }?.surplus_time
                        ?: 0
                val videoFreeTimes =
                    App.activities.firstOrNull { it.type == 3 }?.surplus_time
                        ?: 0
                if (App.isLogin) {
                    if (App.isVip) {
                        selfVM.parseUrl()
                    } else if ((videoVipSurplusTime > 0) && fromType == 1) {
                        selfVM.parseUrl()
                    } else if ((videoFreeTimes > 0) && fromType == 2) {
                        selfVM.parseUrl()
                    } else {
                        startActivityIfReady(VipAct::class.java)
                    }
                } else {
                    App.instance.routeLogin()
                }
                KeyboardUtils.hideSoftInput(this)
            }
            R.id.viewGetUrlClick -> {
                TextDialog(this).showTip(getString(R.string.text_clip_board_guide))
            }
            R.id.close_view -> {
                finish()
            }
        }
    }

    override fun bindViewModel(binding: ActRmVideoTagBinding, vm: RmVideoTagVM) {

    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            CLIP_SHEAR_DIALOG -> {
                val past = ClipboardUtils.getText()
                val matchs = RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", past)
                if (matchs.isNotEmpty()) {
                    sharePlateDialog.plateText = past.toString()
                    sharePlateDialog.content = matchs.toString()
                    sharePlateDialog.show()
                }
            }
        }
    }

    override fun initView() {
        titleBar.setTitleText("视频提取")
        setStatusBar(R.color.color_transparent, true)
        BarUtils.setNavBarColor(this, Color.WHITE)
        titleBar.setTitleBarColorType(4)
        sharePlateDialog = ShearPlateDialog(this)
        // Registering the dialog as an observer ties it to this activity's lifecycle events.
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.tvClearPast -> {
                // Setting an empty string clears the link held in the view model.
                selfVM.videoUrl.set("")
            }
        }
    }


    override fun initData() {
        observe(selfVM.supportIcons) {
            iconAdapter.setList(it)
        }
        observe(selfVM.clickCount) {
            // The player opens only when both URLs are valid strings or some images exist. For
            // example, a valid parsedUrl with an empty downloadUrl and no images does nothing.
            if ((selfVM.parsedUrl.get().isValidString() && selfVM.downloadUrl.get().isValidString()) || selfVM.images.isNotEmpty()) {
                val intent = Intent(this, VideoFullAct::class.java)
                    .putExtra("VIDEO_PLAY_URL", selfVM.parsedUrl.get())
                    .putExtra(
                        "VIDEO_DOWNLOAD_URL",
                        selfVM.downloadUrl.get()
                    )
                    .putExtra(
                        "VIDEO_IMAGE_URL",
                        selfVM.images.toTypedArray()
                    )
                mIntentActivityResultLauncher.launch(intent)
            }

        }
        iconAdapter.setOnItemClickListener(MultiItemClickListener(this, 3))
        // This observer is separate from the checks in singeClick, so the view model can also send
        // the user to VipAct.
        selfVM.showVipDialog.observe(this) { b ->
            if (b) {
                startActivityIfReady(VipAct::class.java)
            }
        }
        sharePlateDialog.shearListener = object : ShearPlateDialog.ShearListener {
            override fun onShear(pastInfo: String) {
                selfVM.videoUrl.set(pastInfo)
            }
        }
        urlEditText?.requestFocus()
        selfVM.loadSupportIcons()
    }

    override fun initListeners() {
        // The extras change the defaults here. FROM_TYPE_OF_HOME 2 switches the button text and
        // sets the view model's page to 3. FROM_VIDEO_HAIWAI_HOME turns on overseas mode, and its
        // title replaces any earlier one.
        fromType = intent.getIntExtra(
            "FROM_TYPE_OF_HOME", 1
        )
        if (fromType == 2) {
            selfVM.confirmText.set("提取视频")
            titleBar.setTitleText("视频提取")
            selfVM.page = 3
        }
        if (intent.getBooleanExtra("FROM_VIDEO_HAIWAI_HOME", false)) {
            selfVM.confirmText.set("海外视频提取")
            titleBar.setTitleText("海外视频提取")
            selfVM.overseas = true
        }
        val header = View.inflate(this, R.layout.header_rm_video_tag, null)
        // If bind returns null, the header shows no view model data but still gets its click
        // listeners. The findViewById!! calls throw if any of those views is missing from the
        // layout.
        val headerBinding: HeaderRmVideoTagBinding? = DataBindingUtil.bind(header)
        headerBinding?.setViewModel(selfVM)
        header.apply {
            setActivityClickListeners(
                this@RmViodeoTagAct,
                findViewById<View>(R.id.viewGetUrlClick)!!,
                findViewById<View>(R.id.tvClearPast)!!,
                findViewById<View>(R.id.tvGetVideoUrl)!!
            )
            urlEditText = findViewById(R.id.etPastUrl)
            setOnClickListener(SecondaryClickDispatcher(this@RmViodeoTagAct, 2))
        }
        // The header and the white spacer footer are added before the recycler is set up. The
        // warning text footer comes after them, so it appears below the spacer.
        iconAdapter.addHeaderView(header)
        iconAdapter.addFooterView(View.inflate(this, R.layout.footer_white_50, null))
        selfVB.tagList.setupRecycler(iconAdapter, FocusGirdLayoutManager(this), 4)
        iconAdapter.addFooterView(WarnOfSaveText(this, null).apply {
            setPadding(
                SizeUtils.dp2px(15f),
                0,
                SizeUtils.dp2px(15f),
                SizeUtils.dp2px(20f)
            )
        })
    }

    companion object {
        /**
         * This is the message id that handleMessage uses to start the clipboard check.
         */
        const val CLIP_SHEAR_DIALOG = 4116
        const val DEFAULT_VALUE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // A result code of 204 from a launched screen closes this one too.
            204 -> {
                finish()
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onMessageReceived(event: LogEntry) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Check the clipboard for a link only while the dialog holds no text yet
        if (sharePlateDialog.content.isEmpty()) {
            // The clipboard is read one second after resume through the handler. Once a match
            // fills content, later resumes skip the check.
            handlerBase.sendEmptyMessageDelayed(CLIP_SHEAR_DIALOG, 1000L)
        }
    }
}
