/*
 * Clickable text span that opens WebUrlAct on the user agreement page, passing its title and URL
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

 class UserAgreementSpan(private val activity: Context): ClickableSpan(){
     override fun onClick(widget: View) {
         activity.startActivity(Intent(activity,WebUrlAct::class.java)
            .putExtra("TITLE_TEXT","用户协议")
            .putExtra("WEB_URL","https://agreement.example/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"))
     }

     override fun updateDrawState(ds: TextPaint) {
         // Calling super first lets the accent color and no-underline settings win.
         super.updateDrawState(ds)
         ds.color=activity.getColor(R.color.colorAccent)
         ds.isUnderlineText=false
     }
 }
