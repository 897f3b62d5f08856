package com.quavibex.vadioutil.vm

import android.text.SpannableString
import androidx.databinding.ObservableField
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.PayBackBean
import com.quavibex.vadioutil.beans.PayMethod
import com.quavibex.vadioutil.beans.VIPBackBean

class FrmVipVM : BaseViewModel() {

    val c = ObservableField<List<VIPBackBean.VipConfig>>()//顶部权益
    val d = ObservableField<List<VIPBackBean.Price>>()
    val e = ObservableField<List<PayMethod>>()
    val f = ObservableField<String>("9.9元")
    val g = ObservableField<SpannableString>(SpannableString("请阅读并同意《会员服务协议》"))
    val h = ObservableField<String>("会员权益说明")
    val i = ObservableField<String>("")

    val j = ObservableField<String>("mounth")//vip_type
    val k = ObservableField<String>("0")
    val l = ObservableField<String>("ali")

    val m=ObservableField<PayBackBean>()
    val n=ObservableField<Int>(200)

    val q=ObservableField<Boolean>(false)
    val r=ObservableField<Boolean>(false)

    var o: PayMethod? = null

    var p: PayMethod? = null

    val s=ObservableField<String>("")

    var t=""

    /**
     * 处理VIP权益数据
     */
    fun applyVipBean(bean: VIPBackBean?) {
        // Only a non-empty price list replaces d, and its first entry becomes the default type j
        // and amount k.
        if (bean?.price != null && bean.price.isNotEmpty()) {
            d.set(bean.price)
            j.set(bean.price[0].type)
            // k holds the first price's amount multiplied by 100, stored as text.
            k.set((bean.price[0].amount * 100).toString())
        }
        val list = mutableListOf<PayMethod>()
        // Codes other than "wx" and "ali" are skipped; if a code repeats, p or o points at the
        // last entry added.
        bean?.pay_method?.forEach {
            when (it) {
                "wx" -> {
                    list.add(PayMethod(R.drawable.ic_pay_wexin, "微信支付", true, "wx"))
                    p = list[list.size - 1]
                }

                "ali" -> {
                    list.add(PayMethod(R.drawable.ic_pay_ali, "支付宝支付", false, "ali"))
                    o = list[list.size - 1]
                }
            }
        }
        e.set(list)
        c.set(bean?.vip_config)
        // An empty intro list clears the title h. A null bean or intro list falls to the else
        // branch and sets i to "\n".
        if (bean?.auto_pay_intro?.isEmpty() == true) {
            h.set("")
        } else {
            var content = "\n"
            bean?.auto_pay_intro?.forEach {
                // Each intro line becomes a bullet followed by a blank line.
                content+="• $it\n\n"
            }
            i.set(content)
        }


        q.set(true)
        r.set(bean?.show_xy == "1")
    }

}
