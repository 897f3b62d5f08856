/*
 * Suspending wrapper that sends the report content, the contact and the image parts to the jubao
 * API call.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService
import okhttp3.MultipartBody

suspend fun reportCoroutine(
    content: String,
    contact: String,
    imageFiles: List<MultipartBody.Part>
) = apiService.jubao(content, contact, imageFiles)
