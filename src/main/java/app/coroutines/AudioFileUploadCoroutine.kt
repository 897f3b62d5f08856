/*
 * Suspending wrapper that sends one multipart audio part to the audio-to-text API call.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService
import okhttp3.MultipartBody

suspend fun audioFileUploadCoroutine(part: MultipartBody.Part) =
    apiService.audioFile2String(part)
