package app.coroutines

import com.quavibex.vadioutil.net.apiService
import okhttp3.MultipartBody

class AudioUploadRequest(
    private val part: MultipartBody.Part
) {
    /**
     * Sends the single multipart part given at construction to audioFile2String.
     */
    suspend operator fun invoke() =
        apiService.audioFile2String(part)
}
