/*
 * Holds read-only user profile fields under snake_case names, including a list of nested Surplus
 * type and time pairs.
 */
package com.quavibex.vadioutil.beans

data class MyActUiBean(
    val avatar_url: String,
    val gender: Int,
    val is_vip: Boolean,
    val last_login_time: String,
    val mobile: String,
    val nick_name: String,
    val open_id: String,
    val surplus_list: List<Surplus>,
    val uid: String,
    val vip_end_time: String,
    val image_time: Int,
) {
    /**
     * One entry of surplus_list, keyed by an integer type.
     */
    data class Surplus(
        val surplus_time: Int,
        val type: Int
    )
}
