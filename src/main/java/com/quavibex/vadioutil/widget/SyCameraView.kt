/*
 * Builds one of four fixed watermark layouts filled with the current time, date and weekday, plus
 * location and weather from a WeatherInfos passed at construction where the layout has those
 * fields. All content is written once in the constructor, so the shown time does not update
 * afterwards. The user can drag the view within the screen. On release or cancel it snaps to the
 * nearest screen corner and records which one in lastPosition.
 */
package com.quavibex.vadioutil.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.WeatherInfos
import com.quavibex.vadioutil.util.LogUtil

class SyCameraView : ConstraintLayout {
    lateinit var clRootView: View
    var showType = 1
    private var weatherInfos: WeatherInfos? = null
    /**
     * showType picks the layout: 1 to 3 use sy_type1 to sy_type3 and 4 uses sy_type5. Any other
     * value inflates nothing and leaves clRootView uninitialized.
     */
    constructor(context: Context, showType: Int, weatherInfos: WeatherInfos?) : super(context) {
        this.showType = showType
        this.weatherInfos = weatherInfos
        when (showType) {
            1 -> {
                // Inflating with this as root returns this view, so the lookups below search the
                // newly added children. Each id must exist in the chosen layout, otherwise the !!
                // throws.
                clRootView =
                    LayoutInflater.from(context).inflate(R.layout.sy_type1, this)
                clRootView.findViewById<TextView>(R.id.tvTime)!!.setText(getHourAndMinute())
                clRootView.findViewById<TextView>(R.id.tvDate)!!.setText(getYMD())
                clRootView.findViewById<TextView>(R.id.tv_in_where)!!.setText(getLocalNotNull())
                // A null weather or temperature falls back to 未知, so a missing WeatherInfos still
                // yields the weekday, 未知 and 未知℃.
                clRootView.findViewById<TextView>(R.id.tv_weather)!!.setText("${getWeekOfDay()} ${weatherInfos?.weather ?: "未知"} ${weatherInfos?.temp ?: "未知"}℃")
            }
            2 -> {
                clRootView =
                    LayoutInflater.from(context).inflate(R.layout.sy_type2, this)
                clRootView.findViewById<TextView>(R.id.tvTime)!!.setText(getHourAndMinute())
                clRootView.findViewById<TextView>(R.id.tv_in_where)!!.setText(getLocalNotNull())
                clRootView.findViewById<TextView>(R.id.tvDate)!!.setText(getYMD() + " " + getWeekOfDay())
            }
            3 -> {
                clRootView= LayoutInflater.from(context).inflate(R.layout.sy_type3, this)
                val ivWeek=clRootView.findViewById<ImageView>(R.id.ivWeather)!!
                clRootView.findViewById<TextView>(R.id.tv_today_weather)!!.setText("${weatherInfos?.weather} ${weatherInfos?.temp ?: "未知"}℃")
                val tvSay: TextView = clRootView.findViewById<TextView>(R.id.tv_say)!!
                val thisWeather = weatherInfos?.weather
                if (thisWeather != null) {
                    // Tests each character of the weather text in turn, and every check overwrites
                    // the icon and slogan, so the last character decides. For example, 多云 ends on
                    // 云 and shows ic_say_3, 雷阵雨 ends on 雨 and shows ic_say_5, and text ending in
                    // an unlisted character gets ic_say_6. A null weather leaves the layout's own
                    // icon and slogan.
                    for (i in thisWeather.indices) {
                        thisWeather.get(i).toString().run {
                            if (this == "晴") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_2)
                                tvSay.setText("不要辜负好天气")
                            } else if (this == "雨"|| this=="雹") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_5)
                                tvSay.setText("雨总会停的")
                            } else if (this == "阴") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_1)
                                tvSay.setText("阴天也要快乐")
                            } else if (this == "云") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_3)
                                tvSay.setText("期待一缕阳光")
                            } else if (this == "雪") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_4)
                                tvSay.setText("一起去踩雪吧")
                            } else {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_6)
                                tvSay.setText("你和日子都会闪闪发光")
                            }
                        }
                    }
                }


            }
            // Case 4 uses the sy_type5 layout and repeats the case-3 icon rule without the slogan.
            4->{
                clRootView=LayoutInflater.from(context).inflate(R.layout.sy_type5, this)
                clRootView.findViewById<TextView>(R.id.tvWeek)!!.setText(getWeekOfDay())
                // Two-digit day of month for the large day field.
                clRootView.findViewById<TextView>(R.id.tvDay)!!.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("dd")))
                clRootView.findViewById<TextView>(R.id.tvDate)!!.setText(getHourAndMinute())
                val ivWeek=clRootView.findViewById<ImageView>(R.id.ivWeather)!!
                val thisWeather = weatherInfos?.weather
                if (thisWeather != null) {
                    for (i in thisWeather.indices) {
                        thisWeather[i].toString().run {
                            if (this == "晴") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_2)
                            } else if (this == "雨"|| this=="雹") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_5)
                            } else if (this == "阴") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_1)
                            } else if (this == "云") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_3)
                            } else if (this == "雪") {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_4)
                            } else {
                                ivWeek.setBackgroundResource(R.drawable.ic_say_6)
                            }
                        }
                    }
                }


                clRootView.findViewById<TextView>(R.id.tv_month)!!.setText(getYMD())
            }
        }
    }

    /**
     * 当前时分
     */
    private fun getHourAndMinute(): String {
        var time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
        return time
    }

    /**
     * 地区不为null 默认值
     */
    private fun getLocalNotNull(): String {
        // An empty or null province switches to the placeholder text; otherwise province and city
        // are joined with a middle dot.
        if(TextUtils.isEmpty(weatherInfos?.province)){
            return "我在这里哦"
        }
        return "${weatherInfos?.province}·${weatherInfos?.city}"
    }

    /**
     * 获取M/D的时间
     */
    private fun getMD(): String {
        val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM/dd"))
        return time
    }

    /**
     * 获取星期几
     */
    private fun getWeekOfDay(): String {
        // Any 周 in the Chinese weekday name is rewritten, so a value like 周三 becomes 星期三, while
        // text without 周 passes through unchanged.
        var currentweekday = TimeUtils.getChineseWeek(TimeUtils.getNowDate())
        currentweekday = currentweekday.replace("周", "星期")
        return currentweekday
    }

    /**
     * 获取年月日的时间
     */
    private fun getYMD(): String {
        // Each call reads the current time again, formatted through getSafeDateFormat.
        val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        return time
    }

    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * Dragging works as in ShuiyinView.onTouchEvent: the finger's offset from the down point moves
     * all four edges, and each edge is clamped to the screen while the size is kept.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Returning false on a disabled ACTION_DOWN keeps the rest of that gesture away from this
        // view.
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

                if (movingX!=0f || movingY!= 0f) {
                    var newLeft = (left + movingX).toInt()
                    var newRight = (right + movingX).toInt()
                    var newTop = (top +movingY).toInt()
                    var newBottom = (bottom + movingY).toInt()

                    LogUtil.log("l=$newLeft r=$newRight t=$newTop b=$newBottom","移动")
                    if (newLeft < 0) {
                        newLeft = 0
                        newRight = width
                    }
                    if (newTop < 0) {
                        newTop = 0
                        newBottom = height
                    }
                    // Worked clamp: with screen width 1080, width 300 and newRight 1100, right
                    // becomes 1080 and left becomes 780.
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
            // On release the view snaps to one of four corners, chosen by its left and top edges
            // against half the screen rather than by its center. With screen width 1080 and width
            // 400, left 500 is under 540, so the view snaps left even though its center is at 700.
            MotionEvent.ACTION_UP -> {

                if (left < screenWidth / 2) {
                    if (top < screenHeight / 2) {
                        layout(0, 0, width, height)
                        lastPosition = 1
                    } else {
                        layout(0, screenHeight - height, width, screenHeight)
                        lastPosition = 2
                    }
                } else {
                    if (top < screenHeight / 2) {
                        layout(screenWidth - width, 0, screenWidth, height)
                        lastPosition = 3
                    } else {
                        layout(screenWidth - width, screenHeight - height, screenWidth, screenHeight)
                        lastPosition = 4
                    }
                }
                isPressed = false
            }
            // Cancel snaps the same way as release, so an interrupted gesture still leaves the
            // view in a corner.
            MotionEvent.ACTION_CANCEL->{

                if (left < screenWidth / 2) {
                    if (top < screenHeight / 2) {
                        layout(0, 0, width, height)
                        lastPosition=1
                    } else {
                        layout(0, screenHeight - height, width, screenHeight)
                        lastPosition=2
                    }
                } else {
                    if (top < screenHeight / 2) {
                        layout(screenWidth - width, 0, screenWidth, height)
                        lastPosition=3
                    } else {
                        layout(screenWidth - width, screenHeight - height, screenWidth, screenHeight)
                        lastPosition=4
                    }
                }
                isPressed = false
            }
        }

        // Consuming every event keeps the whole gesture, including the ACTION_UP that triggers the
        // snap, coming to this view.
        return true
    }

    /**
     * Defaults to 3 until a gesture ends, and is written only by the snap code in onTouchEvent.
     */
    var lastPosition = 3//1左上，2左下，3右上，4右下
    /**
     * The full screen size, read once per instance, bounds both the drag and the corner positions.
     */
    var screenWidth = ScreenUtils.getScreenWidth()
    var screenHeight = ScreenUtils.getScreenHeight()

}
