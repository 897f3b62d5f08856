/*
 * Binds a media picker cell with a thumbnail, a duration badge and a selection mark for each
 * MediaFile.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.MediaFile
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoAndImageAdapter : BaseQuickAdapter<MediaFile, BaseViewHolder>(R.layout.item_video_image_file, null) {

    override fun convert(holder: BaseViewHolder, item: MediaFile) {
        val pic = holder.getView<ImageView>(R.id.iv_pic)
        // media type 1 is a video, anything else is loaded as an image
        if (item.mediaType == 1) {
            GlideUtil(context).dspVideo1Image(item.path, pic)
        } else {
            GlideUtil(context).dspImage(item.path, pic)
        }

        val playtime = holder.getView<TextView>(R.id.tvSubtitle)
        // duration is in milliseconds. A value of zero or less hides the badge.
        if (item.duration > 0L) {
            playtime.visibility = View.VISIBLE
            // Integer division truncates to whole seconds, so 59999 ms becomes 59 s and 999 ms
            // becomes 0, which shows "00:00".
            val time = item.duration / 1000
            // Minutes and seconds each get a leading zero below 10. For example, 125 s gives 2 and
            // 5, shown as "02:05". 754 s gives "12:34". Minutes have no upper limit, so 6000 s
            // shows "100:00".
            val s = if (time >= 60L) {
                val fen = time / 60
                val miao = time % 60
                if (fen < 10L) {
                    if (miao < 10L) {
                        "0$fen:0$miao"
                    } else {
                        "0$fen:$miao"
                    }

                } else {
                    if (miao < 10L) {
                        "$fen:0$miao"
                    } else {
                        "$fen:$miao"
                    }
                }
            } else {
                // Under one minute the minutes part is fixed at 00, so 7 s shows "00:07" and 42 s
                // shows "00:42".
                val isshishi = time >= 0L && time < 10L
                if (isshishi) {
                    "00:0$time"
                } else {
                    "00:$time"
                }
            }
            playtime.text = s
        } else {
            playtime.visibility = View.GONE
        }
        val gou = holder.getView<ImageView>(R.id.iv_avatar)
        // Both branches set an image, so recycled cells always show their own item's select state.
        if (item.select) {
            gou.setImageResource(R.mipmap.vi_select)
        } else {
            gou.setImageResource(R.mipmap.vi_nselect)
        }
    }
}
