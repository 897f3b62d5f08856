package com.quavibex.vadioutil.vm

import android.text.SpannableString
import androidx.databinding.ObservableField
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.PayBackBean
import com.quavibex.vadioutil.beans.PayMethod
import com.quavibex.vadioutil.beans.VIPBackBean

class FrmVipVM : BaseViewModel() {

    val vipConfigs = ObservableField<List<VIPBackBean.VipConfig>>()//顶部权益
    val prices = ObservableField<List<VIPBackBean.Price>>()
    val payMethods = ObservableField<List<PayMethod>>()
    val priceText = ObservableField<String>("9.9元")
    @JvmField val agreementText = ObservableField<SpannableString>(SpannableString("请阅读并同意《会员服务协议》"))
    @JvmField val benefitTitle = ObservableField<String>("会员权益说明")
    @JvmField val autoPayIntro = ObservableField<String>("")

    val periodType = ObservableField<String>("mounth")//vip_type
    val amountText = ObservableField<String>("0")
    val defaultPayType = ObservableField<String>("ali")

    val payResult=ObservableField<PayBackBean>()
    val defaultAmount=ObservableField<Int>(200)

    val loaded=ObservableField<Boolean>(false)
    val showAgreement=ObservableField<Boolean>(false)

    var aliPayMethod: PayMethod? = null

    var wxPayMethod: PayMethod? = null

    val showXy=ObservableField<String>("")

    var orderNo: String? = ""

    /**
     * 处理VIP权益数据
     */
    fun applyVipBean(bean: VIPBackBean?) {
        // Only a non-empty price list replaces prices, and its first entry becomes the default
        // periodType and amountText.
        if (bean?.price != null && bean.price.isNotEmpty()) {
            prices.set(bean.price)
            periodType.set(bean.price[0].type)
            // amountText holds the first price's amount multiplied by 100, stored as text.
            amountText.set((bean.price[0].amount * 100).toString())
        }
        val list = mutableListOf<PayMethod>()
        // Codes other than "wx" and "ali" are skipped; if a code repeats, wxPayMethod or
        // aliPayMethod points at the last entry added.
        bean?.pay_method?.forEach {
            when (it) {
                "wx" -> {
                    list.add(PayMethod(R.mipmap.icon_pay_wx, "微信支付", true, "wx"))
                    wxPayMethod = list[list.size - 1]
                }

                "ali" -> {
                    list.add(PayMethod(R.mipmap.icon_pay_ali, "支付宝支付", false, "ali"))
                    aliPayMethod = list[list.size - 1]
                }
            }
        }
        payMethods.set(list)
        vipConfigs.set(bean?.vip_config)
        // An empty intro list clears benefitTitle. A null bean or intro list falls to the else
        // branch and sets autoPayIntro to "\n".
        if (bean?.auto_pay_intro?.isEmpty() == true) {
            benefitTitle.set("")
        } else {
            var content = "\n"
            bean?.auto_pay_intro?.forEach {
                // Each intro line becomes a bullet followed by a blank line.
                content+="• $it\n\n"
            }
            autoPayIntro.set(content)
        }


        loaded.set(true)
        showAgreement.set(bean?.show_xy == "1")
    }

}
