package app.coroutines

import com.quavibex.vadioutil.net.getApiService
import okhttp3.MultipartBody

/**
 * Sends the report text, contact and image parts in one API call.
 */
suspend fun reportCoroutine(
    content: String,
    contact: String,
    imageFiles: List<MultipartBody.Part>
) = getApiService().jubao(content, contact, imageFiles)
