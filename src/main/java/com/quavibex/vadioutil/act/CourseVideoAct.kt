/*
 * Plays the lessons of one course, which arrives as CourseCard JSON in the JSON_OF_COURSE_ITEM
 * intent extra. initView parses the card and marks the first lesson selected. It then loads the
 * per-lesson watch history stored in MMKV under the card id, or creates fresh entries, and
 * attaches one entry to each lesson. initListeners starts the first lesson at its saved offset. A
 * progress listener writes the selected lesson's position into its history entry, and onDestroy
 * writes all entries back to MMKV as JSON. animatePlayerHeight grows the root layout to
 * expandedHeight and hides the thumbnail.
 */
package com.quavibex.vadioutil.act

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import app.callback.CourseVideoDragListener
import app.callback.DispatchingListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.CourseClassAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.beans.WatchHistory
import com.quavibex.vadioutil.databinding.ActCourseVideoBinding
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.util.MMKVUtil
import com.quavibex.vadioutil.vm.CourseVideoActVM
import com.quavibex.vadioutil.widget.ExoVideoView
import app.ui.LogEntry
import com.quavibex.vadioutil.ext.hide
import com.quavibex.vadioutil.ext.setupRecycler

class CourseVideoAct : BaseVMActivity<ActCourseVideoBinding, CourseVideoActVM>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var courseCard: CourseCard? = null
    @JvmField var expanded = false
    @JvmField var dragOffset = 0f
    @JvmField var collapseAnimator: ValueAnimator? = null
    var heightAnimator: ValueAnimator? = null

    val classAdapter = CourseClassAdapter()

    /**
     * This starting value is replaced in initView by a value derived from the screen height.
     */
    @JvmField var expandedHeight = SizeUtils.dp2px(250F)
    @JvmField val collapsedHeight = SizeUtils.dp2px(650F)

    // 1 until the panel has been animated to its expanded height, 2 afterwards
    @JvmField var panelState = 1

    fun animatePlayerHeight() {
        // While an animation is running, a second call is ignored so that two animators never
        // fight over the layout height.
        if (heightAnimator?.isRunning == true) return

        // The animation starts from the layout's current height, so it works from any starting
        // size and takes 300 ms.
        heightAnimator = ValueAnimator.ofInt(selfVB.rootLayout.height, expandedHeight).apply {
            addUpdateListener { animator ->
                selfVB.rootLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = animator.animatedValue as Int
                }
            }
            duration = 300

            start()
        }

        selfVB.thumbImage.hide()
        panelState = 2
    }


    override fun getLayoutId(): Int {
        return  R.layout.act_course_video
    }

    override fun singeClick(view: View?) {
        when (view) {
            selfVB.coverImage -> {   finish()
            }
            selfVB.thumbImage -> {
                animatePlayerHeight()
            }
            else -> {}
        }
    }

    override fun normalClick(view: View?) {}

    override fun initView() {
        setFullScreen()
        // FLAG_SECURE makes the window secure, which blocks screenshots and display on non-secure
        // screens.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        // The video view is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(selfVB.videoView)
        courseCard = GsonUtils.fromJson(intent.getStringExtra("JSON_OF_COURSE_ITEM"), CourseCard::class.java)
        courseCard?.courses?.get(DEFAULT_INDEX)?.select = true
        if (courseCard?.id.isValidString()) {
            val id = courseCard!!.id
            val size = courseCard!!.courses.size
            val watchHistory = MMKVUtil.WatchedVideo.getWatchHistory(id)
            val stored = GsonUtils.fromJson<List<WatchHistory>>(
                watchHistory,
                GsonUtils.getListType(WatchHistory::class.java)
            )
            LogUtil.log(watchHistory, "测试存储")
            // Without a stored history every lesson starts with a fresh entry
            val list = stored ?: ArrayList<WatchHistory>().apply {
                for (i in 0 until size) {
                    add(WatchHistory(i))
                }
            }

            // Lessons are matched to history entries by position, so the stored list needs at
            // least as many entries as there are lessons.
            courseCard?.courses?.forEachIndexed { index, course  ->
                course.histOry = list[index]
            }
        }

        classAdapter.setList(courseCard?.courses?.toMutableList())
        // The height is the screen height minus 640 times the app factor; for example, a 2400 px
        // screen with a factor of 2.0 gives 1120 px.
        expandedHeight = (ScreenUtils.getScreenHeight() - GeneralUtil.getScreentPointOfApp() * 640).toInt()
    }


    override fun initListeners() {
        setActivityClickListeners(
            this,
            selfVB.coverImage,
            selfVB.thumbImage
        )
        // initListeners reads the courseCard parsed in initView. If there is no first lesson, the
        // video starts with an empty path at offset 0.
        val course = courseCard?.courses?.getOrNull(0)
        selfVB.videoView.playVideo(
            course?.course ?: "",
            course?.histOry?.let { (it.jumpSec * 1000).toLong() } ?: 0L
        )
        classAdapter.setOnItemClickListener(DispatchingListener(this, 1))
    }


    override fun initData() {
        // Runs the expand animation straight away, so the thumbnail is hidden and panelState is 2
        // from the start.
        animatePlayerHeight()
        selfVB.videoView.setBtmUI10dp(true)

        selfVB.apply {
            titleText.text = "共${courseCard?.courses?.size ?: 0}节"
            recyclerView.setupRecycler(classAdapter)
            recyclerView.isNestedScrollingEnabled = false
            descriptionText.text = courseCard?.name
            rootLayout.setOnTouchListener(CourseVideoDragListener(this@CourseVideoAct))
        }

        selfVB.videoView.setPlayProgressChangeListener = (object : ExoVideoView.PlayProgressChangeListener {
            var count = 0
            // Only every fifth callback writes anything: count goes 1 to 5, the write happens,
            // then count resets to 0.
            override fun onPlayProgressChanged(position: Long, time: String) {
                count++
                if (count != 5) return
                val selected = classAdapter.data.find { it.select }
                // The position in milliseconds is truncated to whole seconds; for example, 83500
                // becomes 83. The write goes to the lesson whose select flag is set.
                selected?.histOry?.jumpSec = (position / 1000).toInt()
                selected?.histOry?.lastWth = "上次学习到$time"
                LogUtil.log(GsonUtils.toJson(selected?.histOry), "测试监听")
                count = 0
            }
        })

    }


    override fun onMessageReceived(event: LogEntry) {}

    override fun bindViewModel(binding: ActCourseVideoBinding, model: CourseVideoActVM) {
    }

    override fun onDestroy() {
        if (courseCard?.id.isValidString()) {
            // Lessons without a history entry are dropped, and the rest are saved under the card
            // id before super.onDestroy runs.
            val newList = classAdapter.data.mapNotNull(CourseCard.Course::histOry)

            val json =  GsonUtils.toJson(newList)
            MMKVUtil.WatchedVideo.putWatchHistory(courseCard!!.id, json)
        }
        super.onDestroy()
    }
}
