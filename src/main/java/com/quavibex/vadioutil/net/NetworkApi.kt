/*
 * NetworkApi fills BaseNetworkApi's hooks. On the OkHttp side it adds a disk cache, persistent
 * cookies, two interceptors and timeouts, and on the Retrofit side a customised Gson converter.
 * The top-level apiService uses the single INSTANCE to build APIService once. App.instance must
 * exist before the first client is built, since both the cache directory and the cookie store read
 * it.
 */
package com.quavibex.vadioutil.net

import com.quavibex.vadioutil.App
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * @Description 初始化Okhttp以及retrofit,设置缓存，拦截器等配置
 */
class NetworkApi : BaseNetworkApi(){

    /**
     * Cookies are stored through SharedPreferences, so they survive app restarts, and the single
     * INSTANCE keeps one jar.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(), SharedPrefsCookiePersistor
                (App.instance))
    }

    companion object {
        val INSTANCE: NetworkApi by lazy {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val fileName = "trans_cache"
        val cacheFile = File(App.instance.cacheDir, fileName)
        return builder.apply {
            cache(Cache(cacheFile, 10L * 1024 * 1024)) // 10 MB
            cookieJar(cookieJar) // 设置CookieJar
            // Application interceptors run in the order added, so BaseInterceptor sees each
            // request before HttpLogInterceptor and sees each response after it.
            interceptors().add(BaseInterceptor())
            interceptors().add(HttpLogInterceptor()) //日志拦截器
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(120, TimeUnit.SECONDS)
            writeTimeout(120, TimeUnit.SECONDS)
        }
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        val gson = GsonBuilder()
            .setLenient()
            .serializeNulls()
            .disableHtmlEscaping()
            .registerTypeAdapter(String::class.java, StringAdapter())
            .registerTypeAdapter(Integer.TYPE, IntegerAdapter())
            .create()

        builder.apply {
            addConverterFactory(GsonConverterFactory.create(gson))
        }
        return builder
    }

}

/**
 * The system property vadioutil.baseUrl, read once when apiService is first built, replaces this
 * default. The trailing slash is required by Retrofit.
 */
val baseUrl: String by lazy { System.getProperty("vadioutil.baseUrl") ?: "https://api.service.example/" }

/**
 * Built once on first access and shared.
 */
val apiService: APIService by lazy {
    NetworkApi.INSTANCE.getApi(
        APIService::class.java, baseUrl,)
}
