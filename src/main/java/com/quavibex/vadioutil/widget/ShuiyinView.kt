/*
 * Shows one draggable, resizable watermark holding either a text label or a local image, chosen
 * once at construction by showType (1 means image, any other value text). Dragging the view body
 * moves it within the screen through onTouchEvent and layout(). The ivZoom handle's own listener
 * grows or shrinks the text size or the image's layout size, then re-pins the view's margins to
 * where it sat at touch-down. The cancel button reports through shuiyinListener, and the alpha and
 * color setters act only on the child that matches showType.
 */
package com.quavibex.vadioutil.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.GlideUtil
import com.quavibex.vadioutil.util.LogUtil

/**
 * 水印操作自定义View
 */
class ShuiyinView : FrameLayout {

    /**
     * Text mode is checked against this constant in the zoom handler, while image mode is tested
     * elsewhere with the literal 1.
     */
    companion object {
        const val SHOW_TYPE_TEXT = 0
    }

    lateinit var mContext: Context
    var shuiyinListener: ShuiyinListener? = null

    var showType: Int = 0
    var ivPath: String = ""
    /**
     * Only this constructor sets showType and ivPath; the XML constructors leave showType at 0, so
     * inflated instances always start in text mode.
     */
    constructor(context: Context, showType: Int,imagePath:String) : super(context) {
        this.mContext = context
        this.showType = showType
        this.ivPath = imagePath
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initView()
    }

    lateinit var clRoot: View
    lateinit var textView: TextView
    lateinit var imageView: ImageView

    private fun initView() {
        // Inflating with this as root attaches the layout and returns this view itself, so clRoot
        // is the watermark view and its layout params come from its parent.
        var view = LayoutInflater.from(mContext).inflate(R.layout.shuiyin_view, this)
        clRoot = view

        view.findViewById<View>(R.id.shuiyin_cancel).setOnClickListener {
            shuiyinListener?.onDismiss()
        }

        textView = findViewById(R.id.tvShuiyin)
        imageView = findViewById<ImageView>(R.id.ivShuiyin)

        zoomView = findViewById<View>(R.id.ivZoom)
        LogUtil.log("showTTTT" + showType)
        if (showType == 1) {
            imageView.visibility = View.VISIBLE
            textView.visibility = View.GONE

            GlideUtil(mContext).dsplocalImagePath(ivPath, imageView)
        } else {
            imageView.visibility = View.GONE
            textView.visibility = View.VISIBLE

            imageView.setImageResource(0)
        }
        // The handle keeps its own down point, and its event coordinates are relative to the
        // handle, so movingX and movingY are the finger's offset from where it first touched the
        // handle.
        zoomView.setOnTouchListener(object : View.OnTouchListener {
            private var downX = 0f
            private var downY = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {

                        rotation
                        downX = event.x
                        downY = event.y

                        // The watermark's position at touch-down, written back as margins after
                        // each resize so the view stays anchored while its size changes.
                        initialLeft = left
                        initialTop = top
                    }
                    MotionEvent.ACTION_MOVE -> {
                        var movingX = event.x - downX
                        var movingY = event.y - downY

                        if (showType == SHOW_TYPE_TEXT) {
                            // The scale factor is 1 plus the summed offsets divided by 1000,
                            // applied to 16sp converted to pixels. For example, dragging 100px
                            // right and 100px down gives 1.2 times the base size.
                            var nTextSize = (baseTextSize * ((movingX + movingY) / textScaleDivisor + 1))
                            LogUtil.log("ntxsize=$nTextSize")
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nTextSize)
                        } else {
                            var imageParams: FrameLayout.LayoutParams = imageView.layoutParams as FrameLayout.LayoutParams;
                            // Each move event adds the current offset from the down point again,
                            // so the size change accumulates across events rather than tracking
                            // the finger one to one.
                            imageParams.width += movingX.toInt()
                            imageParams.height += movingY.toInt()

                            // Clamps each side between 50 times the value of
                            // GeneralUtil.getScreentPointOfApp() and the screen dimension.
                            if (imageParams.width < GeneralUtil.getScreentPointOfApp() * 50) {
                                imageParams.width = (GeneralUtil.getScreentPointOfApp() * 50).toInt()
                            } else if (imageParams.width > screenWidth) {
                                imageParams.width = screenWidth
                            }

                            if (imageParams.height < GeneralUtil.getScreentPointOfApp() * 50) {
                                imageParams.height = (GeneralUtil.getScreentPointOfApp() * 50).toInt()
                            } else if (imageParams.height > screenHeight) {
                                imageParams.height = screenHeight
                            }

                            imageView.layoutParams = imageParams
                        }

                        // The cast requires this view's parent to supply FrameLayout.LayoutParams;
                        // reassigning the params requests a new layout with the touch-down
                        // position as margins.
                        val parames = clRoot.layoutParams as FrameLayout.LayoutParams
                        parames.leftMargin = initialLeft
                        parames.topMargin = initialTop
                        clRoot.layoutParams = parames
                    }
                }
                return true
            }
        })

    }

    var initialLeft: Int = 0
    var initialTop: Int = 0
    private val baseTextSize = SizeUtils.sp2px(16.toFloat())
    private val textScaleDivisor = 1000
    lateinit var  zoomView: View

    fun getRealShuiYin(): View {

        return if (showType == 1) {
            imageView
        } else {
            textView
        }
    }

    fun getText(): String {
        return textView.text.toString()
    }

    @JvmField var screenWidth = ScreenUtils.getScreenWidth()
    @JvmField var screenHeight = ScreenUtils.getScreenHeight()

    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * Dragging uses the finger's offset from the touch-down point in view coordinates. Because
     * layout() shifts the view by each offset, the down point stays under the finger, so downX is
     * never reset during the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                var movingX = event.x - downX
                var movingY = event.y - downY

                // A move along either axis drags the view.
                if (movingX!=0f || movingY!= 0f) {
                    var newLeft = (left + movingX).toInt()
                    var newRight = (right + movingX).toInt()
                    var newTop = (top +movingY).toInt()
                    var newBottom = (bottom + movingY).toInt()

                    LogUtil.log("l=$newLeft r=$newRight t=$newTop b=$newBottom","移动")
                    // Each edge clamp keeps width and height fixed: with left 10, width 200 and a
                    // move of -30, newLeft -20 becomes 0 and newRight becomes 200.
                    if (newLeft < 0) {
                        newLeft = 0
                        newRight = width
                    }
                    if (newTop < 0) {
                        newTop = 0
                        newBottom = height
                    }
                    if (newRight > screenWidth) {
                        newRight = screenWidth
                        newLeft = newRight - width
                    }
                    if (newBottom > screenHeight) {
                        newBottom = screenHeight
                        newTop = newBottom - height
                    }
                    LogUtil.log("l=$newLeft r=$newRight t=$newTop b=$newBottom","移动后")
                        layout(newLeft, newTop, newRight, newBottom)
                }
            }
            MotionEvent.ACTION_UP -> {

                isPressed = false
            }
            MotionEvent.ACTION_CANCEL -> {

                isPressed = false
            }
        }

        return true
    }
    /**
     * 设置透明度
     */
    fun setAlphaPercent(alpha: Float) {

        if (showType == 1) {
            // The argument is a percentage, so 50 becomes alpha 0.5.
            imageView.alpha = alpha/100f
        } else {
            textView.alpha = alpha/100f
        }
    }

    fun setColor(textColor: Int) {

        if (showType == 1) {
            // In image mode the color is applied as a color filter over the image instead of as a
            // text color.
            imageView.setColorFilter(textColor)
        } else {
            textView.setTextColor(textColor)
        }
    }

    interface ShuiyinListener {
        fun onDismiss()
    }


}
