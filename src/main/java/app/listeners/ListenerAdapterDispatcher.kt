package app.listeners

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.ReportAct
import com.quavibex.vadioutil.act.Video2AudioAct
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.frm.LocalVideoListFM

/**
 * The app part of the first commit's ListenerAdapterDispatcher.java (left out of the build with its
 * library-internal callbacks): row child clicks. Kind 11: ReportAct removes an image; any other kind:
 * a LocalVideoListFM row, ivPlayIcon plays the video, tvExtWord opens its audio page (login first).
 */
class ListenerAdapterDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 11) {
            val imageAdapter = (target as ReportAct).imageAdapter
            imageAdapter.removeAt(position)
            // Re-append the "add" placeholder once an image is removed from a full list
            if (imageAdapter.data.size == 2 && "add" !in imageAdapter.data) imageAdapter.addData("add")
            return
        }
        val fragment = target as LocalVideoListFM
        val item = fragment.adapter.getItem(position)
        when (view.id) {
            R.id.ivPlayIcon -> fragment.startActivity(Intent(fragment.context, VideoFullAct::class.java).putExtra("VIDEO_PLAY_URL", item.filePath))
            R.id.tvExtWord -> if (App.isLogin) {
                fragment.startActivity(Intent(fragment.context, Video2AudioAct::class.java).putExtra("LIB_ITEM_ID", item.id))
            } else App.instance.routeLogin()
        }
    }
}
