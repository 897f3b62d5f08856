/*
 * Read-only account data, except surplus_time in SurPlus, which is a var that code can lower in
 * place without copying the bean.
 */
package com.quavibex.vadioutil.beans

/**
 * api/userinfo: the account, its VIP state and the free uses left per feature type (surplus).
 */
data class UserInfoBean(
    val avatar_url: String,
    val nick_name: String,
    val user_id: String,
    val is_vip: Boolean,
    val vip_end_time: String?,
    val mobile: String,
    val courseLists: List<String>,
    val surplus: List<SurPlus>,
) {
    data class SurPlus(val type: Int, var surplus_time: Int)
}
