/*
 * Wraps each backend reply as code, message and data and exposes them through BaseResponse;
 * success means code is exactly 2000, so 200 counts as failure.
 */
package com.quavibex.vadioutil.net

import base.BaseResponse

data class ApiResponse<T> (val code:Int, val message:String, val data:T,)
    : BaseResponse<T>() {

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return message
    }

    override fun isSucces(): Boolean {
        return code == 2000
    }

}
