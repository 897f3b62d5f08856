/*
 * Works like PrivacyPolicySpan2 but opens the user agreement page: the tap starts WebUrlAct with
 * TITLE_TEXT and WEB_URL extras, and the text uses the blue link color.
 */
package app.callback

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.LoginAct
import com.quavibex.vadioutil.act.WebUrlAct

class UserAgreementSpan2(private val activity: LoginAct) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.startActivity(
            Intent(activity, WebUrlAct::class.java).putExtra(
                "TITLE_TEXT",
                "用户协议"
            ).putExtra(
                "WEB_URL",
                "https://files.example/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the default color and underline first, so the two overrides after it
        // take effect.
        super.updateDrawState(ds)
        ds.color = activity.getColor(R.color.blue_link_color)
        //去除下划线
        ds.setUnderlineText(false)
    }

}
