/*
 * Routes item taps from BaseQuickAdapter lists on several screens, picking the screen by the kind
 * given at construction and casting target to that screen's type. Kinds 0 and 1 move a single
 * selection mark in an effect list, and kind 0 also plays the chosen effect's video. Kind 2 starts
 * a storage permission check from the "add" tile, kind 3 hides the keyboard, kind 4 routes a home
 * tool by its id, and any other kind selects a payment method on VipFM. If target and kind don't
 * match, the cast throws ClassCastException on the first tap.
 */
package app.callback

import android.Manifest
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.act.BindAct
import com.quavibex.vadioutil.act.EffectInfoAct
import com.quavibex.vadioutil.act.ExtractVideoWordAct
import com.quavibex.vadioutil.act.LocalVideoRmVideoWaterAct
import com.quavibex.vadioutil.act.MganWordAct
import com.quavibex.vadioutil.act.QCErCAct
import com.quavibex.vadioutil.act.ReportAct
import com.quavibex.vadioutil.act.RmViodeoTagAct
import com.quavibex.vadioutil.act.Text2AudioAct
import com.quavibex.vadioutil.act.Video2WordBothAct
import com.quavibex.vadioutil.act.WenanAct
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.VipFM
import com.quavibex.vadioutil.util.GeneralUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.ui.CameraPermissionRequester
import com.quavibex.vadioutil.util.LogUtil

/**
 * 列表item点击事件回调，按kind分发到对应页面处理
 * */

class MultiItemClickListener(private val target: Any, private val kind: Int) : OnItemClickListener {

    /**
     * Each branch looks up position in the target's own adapter or list rather than in the passed
     * adapter, so the listener must be attached to that same adapter for the index to line up.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                (target as EffectInfoAct).run {
                    // Stays 0 when no item was selected, so in that case row 0 is refreshed along
                    // with the tapped row.
                    var oldIndex = 0
                    // Clears every flag while noting the last selected index, so once the tapped
                    // item is flagged exactly one item is selected.
                    for ((index, item) in effectAdapter.data.withIndex()) {
                        if (item.select) {
                            oldIndex = index
                        }
                        item.select = false
                    }
                    effectAdapter.data[position].select = true
                    //通知刷新
                    if (oldIndex != position) {
                        // Redraws the old highlight only when it is a different row. For example,
                        // with row 2 selected, tapping 5 refreshes rows 2 and 5, while tapping 2
                        // again refreshes row 2 once.
                        effectAdapter.notifyItemChanged(oldIndex)
                    }
                    effectAdapter.notifyItemChanged(position)
                    // Takes the video from selfVM.effectItems at the same position, so that list
                    // must keep the adapter's order and length.
                    selfVB.videoView.playVideo(selfVM.effectItems[position].videoPath)
                }
            }

            // Same single-selection update as kind 0, without video playback.
            1 -> {
                (target as QCErCAct).run {
                    var oldIndex = 0
                    for ((index, item) in effectAdapter.data.withIndex()) {
                        if (item.select) {
                            oldIndex = index
                        }
                        item.select = false
                    }
                    effectAdapter.data[position].select = true
                    //通知刷新
                    if (oldIndex != position) {
                        effectAdapter.notifyItemChanged(oldIndex)
                    }
                    effectAdapter.notifyItemChanged(position)
                }
            }

            2 -> {
                (target as ReportAct).run {
                    // The cast requires string items. Only the item equal to "add" reacts, and
                    // every other position does nothing.
                    val imageBean = imageAdapter.getItem(position) as String
                    if ("add" == imageBean) {
                        // Passes 1 and a message explaining why storage access is needed to the
                        // activity's own permission check.
                        checkAndRequestPermissions(1,
                            "您当前使用的功能需要存储权限，目的是方便您选择图片后能正常传递至服务器，若拒绝该权限将无法正常使用哦。");
                    }
                }
            }

            3 -> {
                (target as RmViodeoTagAct).run {
                    // A tap anywhere in this list only closes the soft keyboard for the activity's
                    // window.
                    KeyboardUtils.hideSoftInput(this)
                }

            }

            4 -> {
                (target as HomeFM).run {
                    // Diagnostic log of fragment and activity hash codes. A null mActivity shows
                    // up as "null" in the text.
                    LogUtil.log("fm=${hashCode()}  act=${mActivity?.hashCode()} HOMEFM", "BUG排查")
                    val vValue: HomeFuncsBean.OtherTool =
                        btmFuncsAdapter.getItem(position)
                    // An unmatched id does nothing here but still reaches the click event below.
                    when (vValue.id) {
                        "wordtoaudio" -> {
                            // Not logged in goes to the login route. Logged in with an empty or
                            // null mobile opens BindAct first, because TextUtils.isEmpty treats
                            // null as empty.
                            if (App.isLogin) {
                                if (TextUtils.isEmpty(App.loginResponse?.mobile)) {
                                    openActivity(BindAct::class.java)
                                } else {
                                    openActivity(Text2AudioAct::class.java)
                                }
                            } else { //未登录
                                App.instance.routeLogin()
                            }
                        }
                        "syxj" -> {
                            // On API 33 and up, READ_MEDIA_IMAGES replaces the two
                            // external-storage permissions. CAMERA is always added, so the list
                            // holds 2 entries on 33+ and 3 below.
                            val permissions = ArrayList<String>()
                            if (Build.VERSION.SDK_INT >= 33) {
                                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                            } else {
                                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                            permissions.add(Manifest.permission.CAMERA)
                            // Takes the camera path directly only when every listed permission is
                            // granted. Otherwise the dialog gets a CameraPermissionRequester that
                            // holds the same list and this fragment.
                            if (!PermissionUtils.isGranted(*permissions.toTypedArray())) {
                                //检查相机和存储权限，未授权时弹窗提示
                                externalDialog.showWithListener(
                                    "您当前使用的功能需要相机和存储权限，目的是方便您拍摄照片后的存储和编辑，若拒绝该权限将无法正常使用哦。",
                                    CameraPermissionRequester(permissions, this)
                                );
                            } else {
                                onCameraPermissionGranted()
                            }
                        }
                        "invertvideo" -> {
                            // Ids on this pattern store a tab index in selfVM before
                            // requestStoragePermission, so the index is already set when the
                            // request starts.
                            selfVM.tabIndex.set(4);
                            requestStoragePermission();
                        }
                        "wenan_cr" -> {
                            openActivity(WenanAct::class.java)
                        }
                        "addwater" -> {
                            selfVM.tabIndex.set(2);
                            requestStoragePermission();
                        }
                        "remove" -> {
                            openActivity(LocalVideoRmVideoWaterAct::class.java)
                        }
                        "yasuo" -> {
                            selfVM.tabIndex.set(5);
                            requestStoragePermission();
                        }
                        "vtaa" -> {
                            openActivity(ExtractVideoWordAct::class.java)
                        }
                        "tqzm" -> {
                            //提取字幕
                            openActivity(Video2WordBothAct::class.java)
                        }
                        "spbs" -> {
                            selfVM.tabIndex.set(8)
                            requestStoragePermission()
                        }
                        "mgcjc" -> {
                            openActivity(MganWordAct::class.java)
                        }
                        "spdf" -> {
                            selfVM.tabIndex.set(4);
                            requestStoragePermission()
                        }
                        "spjx" -> {
                            selfVM.tabIndex.set(6)
                            requestStoragePermission()
                        }
                        "voice" -> {
                            selfVM.tabIndex.set(9);
                            requestStoragePermission();
                        }
                    }
                    // Runs for every id, matched or not, and sends a click event named
                    // "click_home_" followed by the item's id.
                    GeneralUtil.onUMengClickEvent(
                        mActivity as Context,
                        "click_home_" + btmFuncsAdapter.getItem(position).id
                    )
                }
            }

            else -> {
                (target as VipFM).selectPayMethod(position)
            }

        }
    }
}
