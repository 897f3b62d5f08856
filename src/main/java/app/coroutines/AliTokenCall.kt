package app.coroutines

import com.quavibex.vadioutil.net.apiService

//获取阿里云的Token
 suspend fun AliTokenCall() = apiService.getAliToken()
