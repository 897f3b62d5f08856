/*
 * Read-only VIP offer data: lists of prices, config rows and pay methods, plus two flags.
 */
package com.quavibex.vadioutil.beans

data class VIPBackBean(
    val auto_pay_intro: List<String>,
    val price: List<Price>,
    val vip_config: List<VipConfig>,
    val pay_method: List<String>,
    val login_first: Int,
    val show_xy: String,
) {
    /**
     * amount is a Float, but origin_amount is a String, so comparing them needs a conversion.
     */
    data class Price(
        val amount: Float,
        val day: String,
        val desc: String,
        val name: String,
        val type: String,
        val origin_amount: String,
    )

    data class VipConfig(
        val normal: String,
        val privilege: String,
        val vip: String,
    )
}
