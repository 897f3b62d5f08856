package app.coroutines

import com.quavibex.vadioutil.net.apiService

//检测是否含有敏感词汇，返回的是被</font>圈出来的
suspend fun MinGanWordCall(text: String) = apiService.getTextOfmarked(text, "free")
