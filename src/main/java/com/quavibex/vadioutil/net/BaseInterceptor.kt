/*
 * An OkHttp interceptor that adds the stored token to outgoing requests.
 */
package com.quavibex.vadioutil.net

import com.quavibex.vadioutil.util.SPUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the login token, when there is one, in the "token" header of every request.
 */
class BaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // A null or empty token adds nothing; header() replaces any token header already on the
        // request.
        SPUtil.getToken()?.takeIf { it.isNotEmpty() }?.let { builder.header("token", it) }
        return chain.proceed(builder.build())
    }
}
