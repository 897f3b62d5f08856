/*
 * A link span for LoginAct text: a tap opens WebUrlAct with a title and web page passed as the
 * TITLE_TEXT and WEB_URL extras, and the link is drawn in the blue link color without underline.
 */
package app.callback

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.LoginAct
import com.quavibex.vadioutil.act.WebUrlAct

class PrivacyPolicySpan2(private val activity: LoginAct) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.startActivity(
            Intent(activity, WebUrlAct::class.java).putExtra(
                "TITLE_TEXT",
                "隐私政策"
            ).putExtra(
                "WEB_URL",
                "https://files.example/file/agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies ClickableSpan's default link color and underline, which the next
        // lines then override.
        super.updateDrawState(ds)
        ds.color = activity.getColor(R.color.blue_link_color)
        //去除下划线
        ds.setUnderlineText(false)
    }

}
