/*
 * OkHttp interceptor for requests whose URL starts with baseUrl: it reads the whole response body
 * into memory and returns it as a new body with media type text/plain. Responses to other URLs
 * pass through untouched.
 */
package com.quavibex.vadioutil.net

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class DecryptInterceptor : Interceptor{

    private fun getResponseBody(response: Response): Response {
        val oldBody = response.body ?: return response
        // string() consumes and closes the original body, so the response must be rebuilt around
        // this copy; the old body cannot be read again.
        val decodedResponse = oldBody.string()

        // Re-wrap the body as text/plain
        val newBody: ResponseBody? = decodedResponse.toResponseBody("text/plain".toMediaType())
        return response.newBuilder().body(newBody).build()
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val mRequest = chain.request()
        val mRequestUrl = mRequest.url.toString()
        val response = chain.proceed(mRequest)
        // Only responses from the API host are re-wrapped
        return if (mRequestUrl.startsWith(baseUrl)) {
            getResponseBody(response)
        } else {
            response
        }
    }
}
