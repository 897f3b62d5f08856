/*
 * Wraps one multipart audio part as a suspend call that sends it to apiService.audioFile2String
 * and returns the resulting ApiResponse.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.Audio2StringBean
import com.quavibex.vadioutil.net.ApiResponse
import com.quavibex.vadioutil.net.apiService
import okhttp3.MultipartBody

class AudioUploadRequest(
    private val part: MultipartBody.Part
) : suspend () -> ApiResponse<Audio2StringBean> {
    override suspend fun invoke() =
        apiService.audioFile2String(part)
}
