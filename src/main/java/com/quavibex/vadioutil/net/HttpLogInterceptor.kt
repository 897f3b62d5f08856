/*
 * An OkHttp interceptor that logs each exchange under the "http" tag.
 */
package com.quavibex.vadioutil.net

import com.quavibex.vadioutil.util.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call's method, URL, status, time and the first 4 KB of the reply body.
 */
class HttpLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // peekBody copies at most 4096 bytes without consuming the body, so the caller still reads
        // the full reply; the time covers the whole proceed call.
        LogUtil.log("${request.method} ${request.url} -> ${response.code} " +
                "(${System.currentTimeMillis() - start} ms) ${response.peekBody(4096).string()}", "http")
        return response
    }
}
