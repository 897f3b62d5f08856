package app.callback

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import app.listeners.ItemClickListener
import app.listeners.ListenerCallback
import app.util.LogUtil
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
import com.quavibex.vadioutil.beans.SetBean
import com.quavibex.vadioutil.beans.VoicerListBeanItem
import com.quavibex.vadioutil.databinding.FragmentVipBinding
import com.quavibex.vadioutil.dialog.UsualSyDialog
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.RVFM
import com.quavibex.vadioutil.frm.VipFM
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.CourseVideoActVM
import com.quavibex.vadioutil.widget.BottomTabView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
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
) : ItemClickListener,
    ListenerCallback,
    CallbackToFutureAdapter.Resolver<Any>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    TabLayoutMediator.TabConfigurationStrategy,
    ListenerSet.Event<Any> {

    /**
     * kind 3 casts target to MediaMetadata and value to Player.Listener; every other kind treats
     * them as analytics types, so a listener built with the wrong kind fails with
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (this.kind) {
            3 -> SimpleBasePlayer.f0(this.target as MediaMetadata, value as Player.Listener)
            else -> DefaultAnalyticsCollector.A(this.target as AnalyticsListener.EventTime, value as AnalyticsListener)
        }
    }
    /**
     * The kind given at construction decides which host target is cast to. A mismatched pair
     * throws ClassCastException at the first cast.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0-> {
                (target as AllVIFileAct).apply {
                    val file = fileAdapter.getItem(position) as MediaFile
                    // A file deleted since listing returns before the selection changes, so the
                    // previous selection stays.
                    if (!File(file.path).exists()){
                        "文件不存在了".showShortToastIfValid()
                        return
                    }

                    // Single selection: every item is cleared before the tapped one is marked.
                    fileAdapter.b.forEach {
                        it.select=false
                    }
                    file.select=true
                    fileAdapter.notifyDataSetChanged()
                }

            }
            1->{
                (target as CourseVideoAct).apply {
                    // Tapping the lesson already playing returns early, so playback is not
                    // restarted.
                    if ((viewModel as CourseVideoActVM).position == position) return
                    val bean = classAdapter.getItem(position) as CourseCard.Course

                    classAdapter.b.forEachIndexed { index, course ->
                        course.select = index == position
                    }
                    classAdapter.notifyDataSetChanged()
                    // Playback resumes from the saved jumpSec, or from 0 when the course has no
                    // history.
                    selfVB.egVideoView.playVideo(bean.course, bean.histOry?.jumpSec ?: 0L)
                    (viewModel as CourseVideoActVM).position = position
                }
            }
            2->{
                (target as EditVideoAct).apply {

                    (pressAdapter.b as List<CheckStringBean>).forEach {
                        it.setChecked(false)
                    }
                    (pressAdapter.getItem(position) as CheckStringBean).setChecked(true)
                    pressAdapter.notifyDataSetChanged()
                }
            }
            3->{

              (target as SettingAct).apply {
                  val item =  (settingAdapter.getItem(position) as SetBean)
                  // Rows are matched by their displayed text, so labels must match these strings
                  // exactly; any other row does nothing.
                  when (item.text) {
                      "清理缓存" -> {
                          CacheDiskStaticUtils.clear()
                          GeneralUtil.deleteWhenExist(PathUtils.getExternalAppCachePath())
                          // Row 0 is assumed to be the cache entry, the same index
                          // SettingCacheSizeJob updates.
                          item.setCacheSize("0k")
                          settingAdapter.notifyItemChanged(0)
                      }
                      "关于我们" -> {
                          startActivity(Intent(target, AboutAct::class.java))
                      }
                      "注销账号" -> {
                          unRegistTxDialog.showWithListener(
                              "您确定注销账号吗？该账户注销后将无法使用！",
                              UnregisterListener(this))
                      }
                  }
              }
            }
            4->{
                (target as UsualSyDialog).typeAdapter .apply {
                    // The old position is saved before it is overwritten so both the old and new
                    // rows redraw. Tapping the selected row notifies it twice.
                    val mLastSelectedPosition = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(position)
                    notifyItemChanged(mLastSelectedPosition)
                }
            }
            5->{
                (target as HomeFM).apply {
                    // An unknown or empty id opens nothing but is still reported below.
                    when ((mainTopAdapter.getItem(position) as HomeFuncsBean.Tool).id) {
                        "video" -> startActivity(Intent(mActivity, RmViodeoTagAct::class.java).putExtra(
                            "FROM_TYPE_OF_HOME",2))
                        "audio" -> {openPage(ExtractVideoWordAct::class.java)}
                        "water" -> {
                            startActivity(Intent(mActivity, RmVideoTagCtlAct::class.java).putExtra(
                                "FROM_TYPE_OF_HOME",1))
                        }

                        "sensitive","mgc"-> {
                            openPage(MganWordAct::class.java)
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
                        "letter"-> {openPage(Video2WordBothAct::class.java)}
                        "ai_people"-> {  }
                        "wordtoaudio"-> {
                            // Text-to-audio needs a login and a bound mobile number; a null or
                            // empty number routes to binding first.
                            if (App.isLogin) {
                                val loginResponse = App.loginResponse
                                if (TextUtils.isEmpty(loginResponse?.mobile)) {
                                    openPage(BindAct::class.java)
                                } else {
                                    openPage(Text2AudioAct::class.java)
                                }
                            } else {
                                App.AppHolder.getInstance().routeLogin()
                            }
                        }
                        "mul_hunj"-> {openPage(MultiCutAct::class.java)}
                        "wenan_cr"-> {openPage(WenanAct::class.java)}
                        "qc_erc"-> {openPage(QCErCAct::class.java)}
                        "md5"-> {openPage(MD5ChangeBothAct::class.java)}


                    }
                    // The click event is sent for every tool id, including "ai_people", which
                    // opens nothing.
                    GeneralUtil.onUMengClickEvent(mActivity as Context,"click_home_"+(mainTopAdapter.getItem(position) as HomeFuncsBean.Tool).id)
                }
            }
            6->{
                (target as VipFM).apply {
                    // Only the first and last price entries are scrolled to; the selection itself
                    // is applied for every position.
                    if ( position == 0 || position==vipTypeAdapter.itemCount-1) (binding as FragmentVipBinding).priceList.smoothScrollToPosition(position)
                    selectVipPrice(position)
                }
            }
            else->{
                (target as BottomTabView).apply {
                    // Exactly one tab ends up selected. The listener is told after the adapter
                    // refresh and may be null.
                    tabs.forEachIndexed { idx, tab -> tab.selected = idx == position }
                    adapter.notifyDataSetChanged()
                    tabChangeListener?.onTabSelected(position)
                }
            }
        }

    }

    /**
     * This handler always treats target as RVFM, whatever kind holds.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as RVFM).apply {
            val item = voicerAdapter.getItem(position) as VoicerListBeanItem.RvItem
            when(view.id){
                R.id.iv->{
                    (mActivity as ChooseVoicerAct).apply {
                        val audioPlayer = selfVB.audioPlayer
                        val sound = item.tryUrl
                        if (TextUtils.isEmpty(sound)) {
                            "不支持的播放音频".showShortToastIfValid()
                        } else {
                            try {
                                // MediaPlayer accepts a data source only after reset(). prepare()
                                // blocks until the source is ready, and the prepared flag records
                                // whether it succeeded.
                                audioPlayer.mediaPlayer.reset()
                                audioPlayer.mediaPlayer.setDataSource(sound)
                                audioPlayer.mediaPlayer.prepare()
                                LogUtil.log("播放器初始化成功=="+sound)
                                audioPlayer.prepared  = (true)
                            } catch (e: Exception) {
                                LogUtil.log("播放器初始化失败=="+e.message)
                                audioPlayer.prepared  = (false)
                            }
                            // Keeps the player's time display updated on the main thread
                            GlobalScope.launch(Dispatchers.Main) {
                                audioPlayer.updatePlaybackTime()
                            }
                        }
                        // When stopped, one click starts playback; when already playing, it is
                        // paused first and then clicked.
                        if(!audioPlayer.mediaPlayer.isPlaying){
                            audioPlayer.onClick(audioPlayer.ivPlayState)
                        }else{
                            audioPlayer.pauseIfPlaying()
                            audioPlayer.onClick(audioPlayer.ivPlayState)
                        }
                    }


                }
                R.id.tv_confrim->{
                    // Result code 209 carries the chosen voicer back to the caller under these
                    // keys, then the activity closes.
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

    /**
     * kind 0 expects a CameraRepository, 1 a ListenableFuture, and anything else a
     * YuvToJpegProcessor as target.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return when (this.kind) {
            0 -> CameraRepository.a(this.target as CameraRepository, completer)
            1 -> Futures.a(this.target as ListenableFuture<*>, completer)
            else -> YuvToJpegProcessor.a(this.target as YuvToJpegProcessor, completer)
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(this.target as RandomTrackSelection.Factory, definition)
    }

    /**
     * The time in microseconds is mapped to a FLAC sample number, so target must be
     * FlacStreamMetadata.
     */
    override fun timeUsToTargetTime(l1: Long): Long {
        return (this.target as FlacStreamMetadata).getSampleNumber(l1)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (target as ChooseVoicerAct).apply {
            // tabNames needs an entry for every tab position or this throws
            // IndexOutOfBoundsException.
            tab.setText(tabNames[position])
        }
    }
}
