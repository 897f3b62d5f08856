/*
 * Exception carrying a code, a display message and log text. With a null error, the first
 * constructor uses a default message. errorLog falls back to that message only when null is passed
 * explicitly, because its default is empty. The second constructor copies error's key and value
 * and leaves Exception's message null.
 */
package com.quavibex.vadioutil.net

/**
 * 异常封装
 */
class AppException : Exception {
    var errCode: Int
    var errorMsg: String
    var errorLog: String?
    var throwable: Throwable? = null

    constructor(
        errCode: Int,
        error: String?,
        errorLog: String? = "",
        throwable: Throwable? = null
    ) : super(error) {
        this.errCode = errCode
        errorMsg        = error?:"请求失败，请稍后再试"
        this.errorLog   = errorLog ?: errorMsg
        this.throwable  = throwable
    }

    constructor(error: Error, throwable: Throwable?) {
        errCode         = error.key
        errorMsg        = error.value
        errorLog        = throwable?.message
        this.throwable  = throwable
    }
}
