/*
 * Loads a library item into the audio-to-text view model. It sets the source path, then either
 * reads the item's saved text file or uploads the audio as a multipart part. The upload runs only
 * for audio of at most three minutes. SentencesToFileHandler receives the upload result.
 */
package app.coroutines

import com.blankj.utilcode.util.FileIOUtils
import com.quavibex.vadioutil.db.LocalVideoItem
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.Audio2WordActVM
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

fun applyLibItemCoroutine(
    libItem: LocalVideoItem,
    videoLength: Int?,
    vm: Audio2WordActVM
) {
    // The audio extracted on the audio page (Video2AudioAct), else the item's own file.
    val audioPath = libItem.localPath.ifEmpty { libItem.filePath }
    vm.sourcePath.set(audioPath)
    // A saved text path skips both the length check and the upload, so an item that already has
    // text is not sent again.
    if (libItem.textPath.isValidString()) {
        vm.sourceText.set(FileIOUtils.readFile2String(libItem.textPath))
    } else {
        // An unknown duration counts as 0 ms
        if ((videoLength ?: 0) > 3 * 60 * 1000) {
            showShortToastIfValid("最大提取时长不能超过3分钟")
        } else {
            val file = File(audioPath)
            val type = GeneralUtil.getFileType(audioPath)
            // If getFileType returns "mp3", the media type is "audio/mp3".
            val mediaType = "audio/$type".toMediaType()
            val reqBody = file.asRequestBody(mediaType)
            // The form field is named audio and carries the file name taken from the same path.
            val audioPart = MultipartBody.Part.createFormData(
                "audio",
                GeneralUtil.getFileName(audioPath),
                reqBody
            )
            // Failures go to ErrorToastHandler rather than to the result handler.
            vm.launchRequest(
                { audioFileUploadCoroutine(audioPart) },
                SentencesToFileHandler(vm),
                ErrorToastHandler,
                true
            )
        }
    }
}
