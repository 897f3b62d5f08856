/*
 * Holds connection settings; the fixed url sits outside the constructor, so equals and copy ignore
 * it.
 */
package com.quavibex.vadioutil.beans

data class AliNuiSdkParams(
    val app_key: String,
    val token: String,
    val device_id:String?,
    val workspace:String,
    val mode_type:String,
) {
    // 路由
    val url = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
}
