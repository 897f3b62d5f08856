/*
 * Fills the clip grid inside one MultiCutAdatper card. Each clip shows a colored index badge
 * labelled "card-clip", its duration text and a cover frame loaded with GlideUtil. Partial binds
 * receive Int payloads, already shifted down by one in MultiCutAdatper, that toggle the bottom
 * marker or redo the full bind. Each bind also gives the row view a long-click listener built from
 * this adapter and the holder.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.MultiCutBean
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.ItemLongClickListener
import com.quavibex.vadioutil.ext.show

class VideoCutItemAdapter(
    data: MutableList<MultiCutBean.VideoInfo>,
    val position: Int,
    val onDrageFunc: (View, MultiCutBean.VideoInfo, Int, Int) -> Unit,
    ) : BaseQuickAdapter<MultiCutBean.VideoInfo, BaseViewHolder>(R.layout.item_video_cut, data) {

    override fun convert(holder: BaseViewHolder, item: MultiCutBean.VideoInfo) {
        // parentPosition 0 to 5 picks one of six badge backgrounds. Any other value sets no
        // background, so the view keeps the one it had before.
        when (item.parentPosition + 1) {
            1 -> {
                holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image123_img)
            }
            2 -> {
                holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image456_img)
            }
            3 -> {
                holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image789_img)
            }
            4 -> {
                holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image10111213_img)
            }
            5 -> {
                holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image14151617_img)
            }
            6 -> {
                holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image18192021_img)
            }

        }

        // Both numbers are shown 1-based. For example, parentPosition 1 and selfPosition 2 give
        // "2-3".
        holder.setText(R.id.rl_main_index, "${item.parentPosition + 1}-${item.selfPosition + 1}")
            .setText(R.id.tvVideoDuration, item.duration)
        val imgView = holder.getView<ImageView>(R.id.iv_video_cover)
        GlideUtil(context).dspVideo1Image(item.path, imgView)
    }

    /**
     * Each payload is applied in order. 0 hides the bottom marker but keeps its space (INVISIBLE),
     * 1 shows it, and any other value redoes the full bind of badge, label, duration and cover and
     * then shows the marker.
     */
    override fun convert(holder: BaseViewHolder, item: MultiCutBean.VideoInfo, payloads: List<Any>) {
        payloads.forEach {
            // Every payload must be an Int. Any other type throws ClassCastException here.
            when (it as Int) {
                0 -> {
                    holder.getView<View>(R.id.empty_bottom_view).visibility = View.INVISIBLE
                }
                1 -> {
                    holder.getView<View>(R.id.empty_bottom_view)?.show()
                }
                else -> {
                    when (item.parentPosition + 1) {
                        1 -> {
                            holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image123_img)
                        }
                        2 -> {
                            holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image456_img)
                        }
                        3 -> {
                            holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image789_img)
                        }
                        4 -> {
                            holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image10111213_img)
                        }
                        5 -> {
                            holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image14151617_img)
                        }
                        6 -> {
                            holder.getView<View>(R.id.rl_main_index).setBackgroundResource(R.drawable.im_image18192021_img)
                        }

                    }

                    holder.setText(R.id.rl_main_index, "${item.parentPosition + 1}-${item.selfPosition + 1}")
                        .setText(R.id.tvVideoDuration, item.duration)
                    val imgView = holder.getView<ImageView>(R.id.iv_video_cover)
                    GlideUtil(context).dspVideo1Image(item.path, imgView)
                    // Showing the marker after a full redraw means a full-refresh payload also
                    // undoes an earlier hide.
                    holder.getView<View>(R.id.empty_bottom_view)?.show()
                }
            }
        }
    }



    /**
     * The base bind runs first. Then the row view gets a new ItemLongClickListener, which replaces
     * any long-click listener set earlier on that view.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, index: Int) {
        super.onBindViewHolder(holder, index)
        holder.itemView.setOnLongClickListener(
            ItemLongClickListener(
                this,
                holder
            ))
    }
}
