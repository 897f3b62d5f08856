/*
 * Template for building Retrofit services: subclasses supply OkHttp settings and converter setup
 * through the two abstract hooks, and getApi combines them. Each getApi call builds a new
 * OkHttpClient, so separately created services share no connection pool or cache object.
 */
package com.quavibex.vadioutil.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * @Description   BaseNetworkApi提供Apiservice并且初始化Retrofit和Okhttp
 */
abstract class BaseNetworkApi {

    /**
     * 初始化okhttp
     */
    private fun getOkHttpClient(): OkHttpClient {
        val okHttpClientBuilder = Retrofit.Builder().let {
            setHttpClientBuilder(OkHttpClient.Builder())
        }
        return okHttpClientBuilder.build()
    }

    /**
     * 初始化retrofit
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(getOkHttpClient())
        }.let {
            // The hook runs after baseUrl and client are set, so a subclass can still replace
            // either.
            setRetrofitBuilder(it).build().create(serviceClass)
        }
    }

    /**
     * 设置retrofit参数，返回的数据类型解析
     */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * 设置okhttp参数,设置拦截器、超时时间等参数
     */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

}
