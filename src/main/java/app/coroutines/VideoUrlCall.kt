package app.coroutines

import com.quavibex.vadioutil.net.apiService

//获取处理后的视频链接
suspend fun VideoUrlCall( urlPast: String) = apiService.getAfterTagVideoUrl(urlPast, 8)
