package com.quavibex.vadioutil.net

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
