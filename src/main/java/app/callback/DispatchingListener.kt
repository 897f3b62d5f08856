/*
 * Routes clicks and tab setup for several screens, dialogs and views through one class, picking
 * the behaviour by the integer kind fixed at construction and casting target to the owner that
 * kind expects. Item clicks cover kinds 0 to 6 and 9, and any other value treats target as a
 * BottomTabView. Child clicks always treat target as RVFM, and tab configuration always treats it
 * as ChooseVoicerAct. A target that does not match its kind throws ClassCastException on the first
 * event. Most branches change selection flags in the target adapter's data and then call a notify
 * method so the list redraws.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.quavibex.vadioutil.util.LogUtil
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.AboutAct
import com.quavibex.vadioutil.act.AllVIFileAct
import com.quavibex.vadioutil.act.BindAct
import com.quavibex.vadioutil.act.ChooseVoicerAct
import com.quavibex.vadioutil.act.CourseVideoAct
import com.quavibex.vadioutil.act.EditVideoAct
import com.quavibex.vadioutil.act.ExtractVideoWordAct
import com.quavibex.vadioutil.act.MD5ChangeBothAct
import com.quavibex.vadioutil.act.MganWordAct
import com.quavibex.vadioutil.act.MultiCutAct
import com.quavibex.vadioutil.act.QCErCAct
import com.quavibex.vadioutil.act.RmVideoTagCtlAct
import com.quavibex.vadioutil.act.RmViodeoTagAct
import com.quavibex.vadioutil.act.SettingAct
import com.quavibex.vadioutil.act.SettingAct.UnregisterListener
import com.quavibex.vadioutil.act.Text2AudioAct
import com.quavibex.vadioutil.act.Video2WordBothAct
import com.quavibex.vadioutil.act.WenanAct
import com.quavibex.vadioutil.beans.CheckStringBean
import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.beans.MediaFile
import com.quavibex.vadioutil.beans.MultiCutBean
import com.quavibex.vadioutil.beans.SetBean
import com.quavibex.vadioutil.beans.VoicerListBeanItem
import com.quavibex.vadioutil.adp.VideoCutItemAdapter
import com.quavibex.vadioutil.dialog.UsualSyDialog
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.RVFM
import com.quavibex.vadioutil.frm.VipFM
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.widget.BottomTabView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Shared listener; [kind] selects which behaviour is applied to [target].
 */
class DispatchingListener(
    val target: Any,
    val kind: Int
) : OnItemClickListener,
    OnItemChildClickListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0-> {
                (target as AllVIFileAct).apply {
                    // The item is cast to MediaFile. A file deleted since the list loaded shows a
                    // toast and leaves the current selection unchanged.
                    val file = fileAdapter.getItem(position) as MediaFile
                    if (!File(file.path).exists()){
                        showShortToastIfValid("文件不存在了")
                        return
                    }

                    // Only one row may be selected: every flag is cleared and then the tapped one
                    // is set. A full refresh is used because any row may have been selected
                    // before.
                    fileAdapter.data.forEach {
                        it.select=false
                    }
                    file.select=true
                    fileAdapter.notifyDataSetChanged()
                }

            }
            1->{
                (target as CourseVideoAct).apply {
                    // Tapping the course that is already playing does nothing, so playback is not
                    // restarted.
                    if (selfVM.position == position) return
                    val bean = classAdapter.getItem(position) as CourseCard.Course

                    classAdapter.data.forEachIndexed { index, course ->
                        course.select = index == position
                    }
                    classAdapter.notifyDataSetChanged()
                    // The resume point is jumpSec converted to milliseconds, for example 75
                    // becomes 75000. A course with no history starts at 0.
                    selfVB.videoView.playVideo(bean.course, (bean.histOry?.jumpSec ?: 0) * 1000L)
                    // The index is stored after playback starts, so the guard above ignores the
                    // next tap on the same row.
                    selfVM.position = position
                }
            }
            2->{
                (target as EditVideoAct).apply {

                    (pressAdapter.data as List<CheckStringBean>).forEach {
                        // Single choice: all options are unchecked before the tapped option is
                        // checked.
                        it.checked = false
                    }
                    (pressAdapter.getItem(position) as CheckStringBean).checked = true
                    pressAdapter.notifyDataSetChanged()
                }
            }
            3->{

              (target as SettingAct).apply {
                  val item =  (settingAdapter.getItem(position) as SetBean)
                  // The action depends on the row's displayed text, so changing a label changes
                  // which action runs. Text that matches no case does nothing.
                  when (item.text) {
                      "清理缓存" -> {
                          // Both the disk cache utility and the external app cache folder are
                          // cleared, then the row shows "0k" without measuring again.
                          CacheDiskStaticUtils.clear()
                          GeneralUtil.deleteWhenFileExist(PathUtils.getExternalAppCachePath())
                          item.cacheSize = "0k"
                          // Only row 0 is refreshed, which is the same index SettingCacheSizeJob
                          // writes the measured size to.
                          settingAdapter.notifyItemChanged(0)
                      }
                      "关于我们" -> {
                          startActivity(Intent(target, AboutAct::class.java))
                      }
                      "注销账号" -> {
                          // Asks for confirmation first. UnregisterListener receives this activity
                          // and handles the answer.
                          unRegistTxDialog.showWithListener(
                              "您确定注销账号吗？该账户注销后将无法使用！",
                              UnregisterListener(this))
                      }
                  }
              }
            }
            4->{
                (target as UsualSyDialog).typeAdapter .apply {
                    // The old index is saved before it is overwritten so both the old and new rows
                    // redraw. Tapping the selected row notifies the same row twice.
                    val mLastSelectedPosition = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(position)
                    notifyItemChanged(mLastSelectedPosition)
                }
            }
            5->{
                (target as HomeFM).apply {
                    // Routes by the tool's id string. "ai_people" and ids not listed open nothing,
                    // but they are still logged below.
                    when ((mainTopAdapter.getItem(position) as HomeFuncsBean.Tool).id) {
                        "video" -> startActivity(Intent(mActivity, RmViodeoTagAct::class.java).putExtra(
                            "FROM_TYPE_OF_HOME",2))
                        "audio" -> {openActivity(ExtractVideoWordAct::class.java)}
                        "water" -> {
                            startActivity(Intent(mActivity, RmVideoTagCtlAct::class.java).putExtra(
                                "FROM_TYPE_OF_HOME",1))
                        }

                        "sensitive","mgc"-> {
                            openActivity(MganWordAct::class.java)
                        }
                        "water_haw"-> {
                            startActivity(Intent(
                                mActivity,
                                RmViodeoTagAct::class.java
                            ).apply {
                                putExtra("FROM_TYPE_OF_HOME",1)
                                putExtra("FROM_VIDEO_HAIWAI_HOME",true)
                            })
                        }
                        "letter"-> {openActivity(Video2WordBothAct::class.java)}
                        "ai_people"-> {  }
                        "wordtoaudio"-> {
                            // Not logged in goes to the login route. Logged in with an empty
                            // mobile, or with no login response, opens BindAct. Otherwise
                            // Text2AudioAct opens.
                            if (App.isLogin) {
                                val loginResponse = App.loginResponse
                                if (TextUtils.isEmpty(loginResponse?.mobile)) {
                                    openActivity(BindAct::class.java)
                                } else {
                                    openActivity(Text2AudioAct::class.java)
                                }
                            } else {
                                App.instance.routeLogin()
                            }
                        }
                        "mul_hunj"-> {openActivity(MultiCutAct::class.java)}
                        "wenan_cr"-> {openActivity(WenanAct::class.java)}
                        "qc_erc"-> {openActivity(QCErCAct::class.java)}
                        "md5"-> {openActivity(MD5ChangeBothAct::class.java)}


                    }
                    // Logs a click event for every tapped tool, named "click_home_" plus its id,
                    // for example "click_home_md5".
                    GeneralUtil.onUMengClickEvent(mActivity as Context,"click_home_"+(mainTopAdapter.getItem(position) as HomeFuncsBean.Tool).id)
                }
            }
            6->{
                (target as VipFM).apply {
                    // Only the first and last price cards scroll the list. The price is selected
                    // for any position.
                    if ( position == 0 || position==vipTypeAdapter.itemCount-1) selfVB.priceList.smoothScrollToPosition(position)
                    selectVipPrice(position)
                }
            }
            9->{
                (target as MultiCutAct).apply {
                    // A clip tapped in a group's grid: that group and clip are what the preview
                    // dialog plays or deletes.
                    selfVM.curTask.position = (adapter as VideoCutItemAdapter).position
                    // position is the clip's index inside the group's grid. The group index comes
                    // from the VideoCutItemAdapter itself.
                    selfVM.previewTask.position = position
                    selfVM.previewTask.videoPath = (adapter.getItem(position) as MultiCutBean.VideoInfo).path
                    previewDialog.show()
                }
            }
            else->{
                (target as BottomTabView).apply {
                    // Kinds without their own case reach this branch. Exactly one tab is selected,
                    // and the listener is told after the redraw; a null listener is skipped.
                    tabs.forEachIndexed { idx, tab -> tab.selected = idx == position }
                    adapter.notifyDataSetChanged()
                    tabChangeListener?.onTabSelected(position)
                }
            }
        }

    }

    /**
     * The tapped child view's id decides between previewing the voice and confirming it.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as RVFM).apply {
            val item = voicerAdapter.getItem(position) as VoicerListBeanItem.RvItem
            when(view.id){
                R.id.viewClick->{
                    (mActivity as ChooseVoicerAct).apply {
                        val audioPlayer = selfVB.audioPlayer
                        val sound = item.tryUrl
                        // A missing sample link shows a toast and then falls through to the play
                        // toggle below.
                        if (TextUtils.isEmpty(sound)) {
                            showShortToastIfValid("不支持的播放音频")
                        } else {
                            try {
                                // MediaPlayer accepts a data source only after reset().
                                // prepareAsync() loads the link off the main thread, so a slow
                                // link does not hold the screen. The listeners record whether it
                                // succeeded and then start playback or show the failure toast.
                                audioPlayer.mediaPlayer.reset()
                                // prepared stays false until the prepared callback runs, so the
                                // old source's state is not reused.
                                audioPlayer.prepared  = (false)
                                audioPlayer.mediaPlayer.setDataSource(sound)
                                audioPlayer.mediaPlayer.setOnPreparedListener {
                                    LogUtil.log("播放器初始化成功=="+sound)
                                    audioPlayer.prepared  = (true)
                                    audioPlayer.updatePlaybackTime()
                                    // Once prepared, a tap on the play-state icon is forwarded to
                                    // start playback.
                                    audioPlayer.onClick(audioPlayer.ivPlayState)
                                }
                                audioPlayer.mediaPlayer.setOnErrorListener { _, what, _ ->
                                    LogUtil.log("播放器初始化失败==$what")
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not also call its completion listener.
                                    audioPlayer.prepared  = (false)
                                    audioPlayer.onClick(audioPlayer.ivPlayState)
                                    true
                                }
                                audioPlayer.mediaPlayer.prepareAsync()
                                // Returning here skips the toggle below; playback is driven by the
                                // prepared or error listener.
                                return
                            } catch (e: Exception) {
                                // Reached when reset, setDataSource or prepareAsync throws.
                                // Control then falls through to the toggle below.
                                LogUtil.log("播放器初始化失败=="+e.message)
                                audioPlayer.prepared  = (false)
                            }
                            // Keeps the player's time display updated on the main thread
                            GlobalScope.launch(Dispatchers.Main) {
                                audioPlayer.updatePlaybackTime()
                            }
                        }
                        // Reached only after an empty link or a setup failure. When not playing it
                        // forwards a tap on the icon; when playing it pauses first and then
                        // forwards the tap.
                        if(!audioPlayer.mediaPlayer.isPlaying){
                            audioPlayer.onClick(audioPlayer.ivPlayState)
                        }else{
                            audioPlayer.pauseIfPlaying()
                            audioPlayer.onClick(audioPlayer.ivPlayState)
                        }
                    }


                }
                R.id.viewConfirm->{
                    // Returns result code 209 with the chosen voice, name, subtitle and header
                    // type to the calling screen, then closes it.
                    mActivity?.setResult(209, Intent().apply {
                        putExtra("SPEAKER_VOICER",item.voice)
                        putExtra("SPEAKER_NAME",item.title)
                        putExtra("SPEAKER_NAME_SUB",item.subTitle)
                        putExtra("SPEAKER_HEADER_TYPE",item.header)
                    })
                    mActivity?.finish()
                }

            }


        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (target as ChooseVoicerAct).apply {
            // Each tab's title is the tabNames entry at the same index, so tabNames needs at least
            // as many entries as there are tabs.
            tab.setText(tabNames[position])
        }
    }
}
