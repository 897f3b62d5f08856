/*
 * A FrameLayout box that the user drags around the screen and resizes by the ivZoom handle, both
 * bounded by the screen size read in each constructor. onTouchEvent moves the box with layout()
 * and mirrors the position into its margins. The handle's listener changes the same layout params'
 * size while pinning the margins to the corner captured at touch-down. Both require margin-style
 * layout params from the parent.
 */
package com.quavibex.vadioutil.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.util.GeneralUtil

class MaskedView : FrameLayout{

    private lateinit var mContext : Context

    constructor(context: Context) : super(context) {
        ScreenUtils.getScreenWidth()
        GeneralUtil.getScreentPointOfApp()
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        ScreenUtils.getScreenHeight()
        ScreenUtils.getScreenHeight()
        this.mContext = context
        initView()
    }

    constructor(context: Context,  attrs: AttributeSet?) : super(context, attrs){
        ScreenUtils.getScreenWidth()
        GeneralUtil.getScreentPointOfApp()
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        ScreenUtils.getScreenHeight()
        ScreenUtils.getScreenHeight()
        this.mContext = context
        initView()
    }

    constructor(context: Context,  attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        ScreenUtils.getScreenWidth()
        GeneralUtil.getScreentPointOfApp()
       screenWidth = ScreenUtils.getScreenWidth()
       screenHeight = ScreenUtils.getScreenHeight()
        ScreenUtils.getScreenHeight()
        ScreenUtils.getScreenHeight()
        this.mContext = context
        initView()
    }

    var shuiyinListener: WatermarkListener? = null


    /**
     * Captured at each handle touch-down and written back as margins while resizing, so the
     * top-left corner stays put.
     */
    var  leftPosition = 0      //遮罩照片左上角坐标X
    var  topPosition  = 0      //遮罩照片左上角坐标Y
    /**
     * Upper bound for both the dragged position and the resized size.
     */
    var  screenWidth  = 0      //视图所在控件屏幕分辨率的宽度
    var  screenHeight = 0      //视图所在控件屏幕分辨率的高度
     var downX=0f;
     var downY=0f;

    /*
    缩放 遮罩的操作对象VIEW
     */
    lateinit var ivZoom : View
    /*
    所有控件的跟布局
     */
    lateinit var clRoot : View

    interface WatermarkListener {

    }

    /**
     * inflate() with a root attaches the layout to this view and returns that root, so clRoot is
     * this MaskedView and its layoutParams are the ones its parent uses.
     */
    fun initView(){
        //加载缩放布局的跟布局
         clRoot= LayoutInflater.from(mContext).inflate(
            R.layout.masked_view,
            this)

          ivZoom = findViewById<View>(R.id.ivZoom)!!
         findViewById<View>(R.id.viewMasked)

        //拖动改变 遮罩的宽高 的事件
        ivZoom.setOnTouchListener(object : View.OnTouchListener {

            var startX = 0f
            var startY = 0f

            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                val action = event?.action
                if (action == MotionEvent.ACTION_DOWN) {
                    this@MaskedView.rotation
                    startX = event!!.x
                    startY = event.y

                    //获取当前的遮罩位置 左上角点 坐标
                    leftPosition = this@MaskedView.left
                    topPosition = this@MaskedView.top

                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Each move adds the finger's offset from startX/startY to the size: width 300
                    // with the finger 15 px right of startX becomes 315. The result is clamped
                    // between 70 (45 for height) times getScreentPointOfApp() and the screen size.
                    var mlocationX = event!!.x - startX
                    var mlocationY = event.y - startY
                    var parentViewGroup = this@MaskedView
                    //获取 当前水印的 布局管理器
                    val layoutParams = parentViewGroup.clRoot.layoutParams as FrameLayout.LayoutParams
                    layoutParams.width+=mlocationX.toInt()
                    if (layoutParams.width < 70*GeneralUtil.getScreentPointOfApp()){
                        layoutParams.width= (70*GeneralUtil.getScreentPointOfApp()).toInt()
                    }else if (layoutParams.width > screenWidth) {
                        layoutParams.width = screenWidth
                    }
                    layoutParams.height+=mlocationY.toInt()
                    if (layoutParams.height < 45*GeneralUtil.getScreentPointOfApp()){
                        layoutParams.height= (45*GeneralUtil.getScreentPointOfApp()).toInt()
                    }else if (layoutParams.height > screenHeight) {
                       layoutParams.height = screenHeight
                    }
                    // Resetting the margins to the saved corner makes the box grow right and down
                    // instead of shifting.
                    layoutParams.leftMargin=parentViewGroup.leftPosition
                    layoutParams.topMargin=parentViewGroup.topPosition

                    parentViewGroup.clRoot.setLayoutParams(layoutParams)
                }
                // Consuming the events keeps them from the box's own onTouchEvent, so resizing
                // does not also drag it.
                return true
            }
        })
    }



    /**
     * Returns true while enabled so that move events keep arriving; a disabled view returns false.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)


            if (isEnabled) { // 判断移动后留在屏幕内
                when (ev.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // ev.x is relative to the view, which moves with the finger after each
                        // layout(), so this is the movement since the previous event, not since
                        // touch-down.
                        val dx = ev.x - downX
                        val dy = ev.y - downY
                        if (dx == 0f && dy == 0f) {
                            return true
                        }
                        var newL = (left + dx).toInt()
                        var newR = (right + dx).toInt()
                        var newT = (top + dy).toInt()
                        var newB = (bottom + dy).toInt()
                        // 移动的时候X轴不能超出屏幕
                        if (newL < 0) {
                            newL = 0
                            newR = newL + width
                        }
                        if (newT < 0) {
                            newT = 0
                            newB = newT + height
                        }
                        if (newR > screenWidth) {
                            newR = screenWidth
                            newL = newR - width
                        }
                        // 移动的时候Y轴不能超出屏幕
                        if (newB > screenHeight) {
                            newB = screenHeight
                            newT = newB - height
                        }
                        // 移动UI
                        layout(newL, newT, newR, newB)
                        // Kept in the margins too, so the next layout pass leaves the box where it was dragged.
                        (layoutParams as MarginLayoutParams).let { it.leftMargin = newL; it.topMargin = newT }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.x
                        downY = ev.y
                    }
                    MotionEvent.ACTION_CANCEL -> isPressed = false
                    MotionEvent.ACTION_UP -> isPressed = false
                }
                return true

            } else return false
    }







}
