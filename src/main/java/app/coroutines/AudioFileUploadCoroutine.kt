package app.coroutines

import com.quavibex.vadioutil.net.getApiService
import okhttp3.MultipartBody

/**
 * Uploads one multipart audio part; the result feeds SentencesToFileHandler.
 */
suspend fun audioFileUploadCoroutine(part: MultipartBody.Part) =
    getApiService().audioFile2String(part)
