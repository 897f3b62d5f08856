/*
 * Lists local video records, each with a thumbnail from the file path, the file name, and a line
 * that joins the title, formatted duration and upper-case file type.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavibex.vadioutil.db.LocalVideoItem
import java.io.File
import java.util.Locale

class LocalVideoLibAdapter :
    BaseQuickAdapter<LocalVideoItem, BaseViewHolder>(R.layout.item_video_lib, null) {

    override fun convert(holder: BaseViewHolder, item: LocalVideoItem) {
        val ivExport = holder.getView<ImageView>(R.id.ivThumb)
        // Existence is checked on every bind, so a file deleted since it was recorded shows the
        // placeholder instead of being loaded.
        if (File(item.filePath).exists()) {
            GlideUtil(context).dsplocalImagePath(item.filePath, ivExport)
        } else {
            ivExport.setImageResource(R.drawable.placeholder_file)
        }
        val textLabel = item.title
        val durationString = GeneralUtil.getDrationString(item.durationMs, true)
        // Locale.ROOT keeps the case mapping independent of device language, so "mp4" always
        // becomes "MP4".
        val extension = item.fileType.uppercase(Locale.ROOT)
        // A title "Clip" with type "mp4" yields "Clip | <duration> | MP4".
        val textInformation = "$textLabel | $durationString | $extension"
        holder
            .setText(R.id.tvTitle,item.fileName)
            .setText(R.id.tvLrTle,textInformation)
    }

}
