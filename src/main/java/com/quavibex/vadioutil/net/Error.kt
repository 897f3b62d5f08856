/*
 * Fixed codes and user-facing messages for local request failures.
 */
package com.quavibex.vadioutil.net

/**
 * Local failure codes for AppException: key is the code, value the message shown.
 */
enum class Error(val key: Int, val value: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
}
