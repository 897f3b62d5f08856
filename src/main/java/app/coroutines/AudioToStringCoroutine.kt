/*
 * Suspending wrapper that passes one multipart part to the API service's audioFile2String call.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService
import okhttp3.MultipartBody

suspend fun audioToStringCoroutine(part: MultipartBody.Part) = apiService.audioFile2String(part)
