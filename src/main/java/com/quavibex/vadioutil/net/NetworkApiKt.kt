package com.quavibex.vadioutil.net

/**
 * Built once on first access and shared. The trailing slash is required by Retrofit.
 */
val apiService: APIService by lazy {
    NetworkApi.INSTANCE.getApi(
        APIService::class.java, "https://api.service.example/",)
}
