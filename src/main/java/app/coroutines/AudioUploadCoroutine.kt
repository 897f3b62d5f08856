/*
 * Forwards a multipart audio part to apiService.audioFile2String and returns its result.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService
import okhttp3.MultipartBody

suspend fun audioUploadCoroutine(part: MultipartBody.Part) = apiService.audioFile2String(part)
