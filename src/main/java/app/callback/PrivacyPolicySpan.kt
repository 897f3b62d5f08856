/*
 * Clickable text span that opens WebUrlAct on the privacy policy page, passing its title and URL
 * as the TITLE_TEXT and WEB_URL extras, and drawn in the accent color.
 */
package app.callback

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quavibex.vadioutil.R
import android.content.Context
import com.quavibex.vadioutil.act.WebUrlAct

 class PrivacyPolicySpan(private val activity: Context): ClickableSpan(){
     override fun onClick(widget: View) {
         activity.startActivity(Intent(activity,WebUrlAct::class.java)
            .putExtra("TITLE_TEXT","隐私政策")
            .putExtra("WEB_URL","https://agreement.example/file/agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"))
     }

     override fun updateDrawState(ds: TextPaint) {
         // super runs first, so the color and underline it sets are then overridden.
         super.updateDrawState(ds)
         ds.color=activity.getColor(R.color.colorAccent)
         ds.isUnderlineText=false
     }
 }
