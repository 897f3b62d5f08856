package com.quavibex.vadioutil.util

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.ReturnCode
import com.blankj.utilcode.util.PathUtils
import java.util.UUID

/**
 * Builds the app's ffmpeg commands and runs them through FFmpegKit. The functions taking an
 * ExecuteCallback run asynchronously; the others block until ffmpeg or ffprobe has finished.
 */
object FFMPEGUtil {

    private const val X264 = "-c:v libx264 -preset fast -crf 23 -c:a aac"

    /** Paths are quoted so spaces survive argument splitting. */
    private fun quote(path: String?) = if (path?.contains('"') == true) "'$path'" else "\"$path\""

    fun runCmd(cmd: String, callback: ExecuteCallback): FFmpegSession = FFmpegKit.executeAsync(cmd, callback)

    private fun info(path: String?) = path?.let { FFprobeKit.getMediaInformation(it).mediaInformation }

    /** Duration in milliseconds, or null when it cannot be read. */
    fun getVideoDuration(path: String?): Long? = info(path)?.duration?.toDoubleOrNull()?.let { (it * 1000).toLong() }

    fun getAudioDuration(path: String?): Int? = getVideoDuration(path)?.toInt()

    /** Size of the first video stream under the keys videostream_codecpar_width/height; empty when unknown. */
    fun getVideoWHInfo(path: String?): Map<String, String> {
        val stream = info(path)?.streams?.firstOrNull { it.type == "video" } ?: return emptyMap()
        return mapOf("videostream_codecpar_width" to "${stream.width}", "videostream_codecpar_height" to "${stream.height}")
    }

    /** Where the link tab of the MD5 tool keeps the downloaded original video. */
    fun getOriginalVideoPath(): String = PathUtils.getExternalAppCachePath() + "/md5_original.mp4"

    /** Rewrites the container with a new random comment, so the file's bytes and MD5 change. */
    fun changeMd5V2(inputPath: String?, outputPath: String?): Boolean = ReturnCode.isSuccess(
        FFmpegKit.execute("-y -i ${quote(inputPath)} -map 0 -c copy -metadata comment=${UUID.randomUUID()} ${quote(outputPath)}").returnCode
    )

    /** Writes the audio track as mp3 to exactly audioPath (which may have no extension). */
    fun extractAudio(videoPath: String?, audioPath: String?): Boolean = ReturnCode.isSuccess(
        FFmpegKit.execute("-y -i ${quote(videoPath)} -vn -acodec libmp3lame -f mp3 ${quote(audioPath)}").returnCode
    )

    fun cutVideo(input: String, output: String, start: String, end: String, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -ss $start -to $end $X264 ${quote(output)}", callback)

    private fun filter(input: String, output: String, vf: String, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -vf \"$vf\" $X264 ${quote(output)}", callback)

    /** 智能调色: a little more contrast, brightness and saturation. */
    fun tiaoseEffect(input: String, output: String, callback: ExecuteCallback) =
        filter(input, output, "eq=contrast=1.1:brightness=0.03:saturation=1.3", callback)

    /** 画面锐化 */
    fun ruihuaEffect(input: String, output: String, callback: ExecuteCallback) =
        filter(input, output, "unsharp=5:5:1.2:5:5:0.0", callback)

    /** 1 left/right flip, 2 up/down flip, 3 left half mirrored to the right, 4 top half mirrored down; other values copy. */
    fun mirrowVideo(input: String, output: String, type: Int, callback: ExecuteCallback) = when (type) {
        1 -> filter(input, output, "hflip", callback)
        2 -> filter(input, output, "vflip", callback)
        3 -> filter(input, output, "crop=iw/2:ih:0:0,split[a][b];[b]hflip[c];[a][c]hstack", callback)
        4 -> filter(input, output, "crop=iw:ih/2:0:0,split[a][b];[b]vflip[c];[a][c]vstack", callback)
        else -> runCmd("-y -i ${quote(input)} -c copy ${quote(output)}", callback)
    }

    /** Curtain opening in the first second: two black halves slide apart, 2 to the left and right, 1 up and down. */
    fun kaimuEffect(input: String, output: String, width: Int, height: Int, direction: Int, callback: ExecuteCallback) {
        val size = if (width > 0 && height > 0) "${width}x$height" else "4096x4096"
        val (a, b) = if (direction == 2) "x='-w+W/2-t*W/2':y=0" to "x='W/2+t*W/2':y=0"
        else "x=0:y='-h+H/2-t*H/2'" to "x=0:y='H/2+t*H/2'"
        runCmd("-y -i ${quote(input)} -filter_complex \"color=black:s=$size:d=1,split[l][r];[0:v][l]overlay=$a:eof_action=pass[o];" +
                "[o][r]overlay=$b:eof_action=pass\" $X264 ${quote(output)}", callback)
    }

    /** Blurred edges: the middle 80% stays sharp over a blurred copy, 2 at the left and right, 1 at the top and bottom. */
    fun hunTuEffect(input: String, output: String, width: Int, height: Int, direction: Int, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -filter_complex \"split[a][b];[a]boxblur=20:2[bg];" +
                (if (direction == 2) "[b]crop=iw*0.8:ih[fg];[bg][fg]overlay=(W-w)/2:0" else "[b]crop=iw:ih*0.8[fg];[bg][fg]overlay=0:(H-h)/2") +
                "\" $X264 ${quote(output)}", callback)

    private fun sucai(name: String) = PathUtils.getExternalAppCachePath() + "/sucai/" + name

    /** 扫光: a light line sweeps across, left to right in landscape, top to bottom otherwise. */
    fun saoGuangEffect(input: String, output: String, width: Int, height: Int, callback: ExecuteCallback) {
        val landscape = width >= height
        val line = if (landscape) "-loop 1 -i ${quote(sucai("line_v.png"))} -filter_complex \"[1:v]scale=-2:${if (height > 0) height else "ih"}[l];[0:v][l]overlay=x='mod(t*W/2,W+w)-w':y=0"
        else "-loop 1 -i ${quote(sucai("line_h.png"))} -filter_complex \"[1:v]scale=${if (width > 0) width else "iw"}:-2[l];[0:v][l]overlay=x=0:y='mod(t*H/2,H+h)-h'"
        runCmd("-y -i ${quote(input)} $line:shortest=1\" $X264 ${quote(output)}", callback)
    }

    /** Sticker 1..5 (w1-w3 gif, w4-w5 png) a quarter of the frame wide in the top right corner. */
    fun gifWaterEffect(input: String, output: String, duration: Float, type: Int, callback: ExecuteCallback) {
        val sticker = if (type <= 3) "-ignore_loop 0 -i ${quote(sucai("w$type.gif"))}" else "-loop 1 -i ${quote(sucai("w$type.png"))}"
        val w = getVideoWHInfo(input)["videostream_codecpar_width"]?.toIntOrNull()?.let { it / 4 } ?: 160
        runCmd("-y -i ${quote(input)} $sticker -filter_complex \"[1:v]scale=$w:-1[s];[0:v][s]overlay=x='W-w-10':y=10:shortest=1\"" +
                (if (duration > 0) " -t $duration" else "") + " $X264 ${quote(output)}", callback)
    }

    /** Removes a watermark by interpolating the rectangle (ffmpeg delogo). */
    fun moveSy(input: String, output: String, left: Int, top: Int, width: Int, height: Int, callback: ExecuteCallback) =
        filter(input, output, "delogo=x=$left:y=$top:w=$width:h=$height", callback)

    fun addSY(input: String, output: String, x: Int, y: Int, imagePath: String?, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -i ${quote(imagePath)} -filter_complex \"overlay=$x:$y\" $X264 ${quote(output)}", callback)

    /** Level 1 高清 keeps the size, 2 标清 scales to 3/4, 3 流畅 to 1/2, each with a higher crf. */
    fun compressVideo(input: String, output: String, level: Int, size: Pair<Int, Int>, callback: ExecuteCallback) {
        val (factor, crf) = when (level) { 1 -> 1.0 to 26; 2 -> 0.75 to 30; else -> 0.5 to 33 }
        runCmd("-y -i ${quote(input)} -vf \"scale=trunc(iw*$factor/2)*2:-2\" -c:v libx264 -preset fast -crf $crf -c:a aac ${quote(output)}", callback)
    }

    fun muteVideo(input: String, output: String, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -an -c:v copy ${quote(output)}", callback)

    /** atempo takes 0.5 to 100, so slower factors are chained. */
    private fun atempo(speed: Float): String {
        var rest = speed.toDouble()
        val parts = mutableListOf<String>()
        while (rest < 0.5) { parts += "atempo=0.5"; rest /= 0.5 }
        return (parts + "atempo=$rest").joinToString(",")
    }

    fun speedVideo(speed: Float, input: String, output: String, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -filter:v setpts=PTS/$speed -filter:a ${atempo(speed)} $X264 ${quote(output)}", callback)

    /** Video only: MultiCutAct drops the clips' sound and adds the source soundtrack at the end. */
    fun speedVideoFast(input: String, output: String, speed: Float, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -filter:v setpts=PTS/$speed -an -c:v libx264 -preset fast -crf 23 ${quote(output)}", callback)

    fun reverseVideo(input: String, output: String, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -vf reverse -af areverse $X264 ${quote(output)}", callback)

    /** Fits the clip into width x height, keeping its aspect and padding the rest black. */
    fun scaleVideo(input: String, output: String, width: Int, height: Int, orientation: Int, scaleWH: Int, callback: ExecuteCallback) =
        filter(input, output, "scale=$width:$height:force_original_aspect_ratio=decrease,pad=$width:$height:-1:-1,setsar=1", callback)

    /** Joins the clips named in a concat list file, without sound. */
    fun concatVideo(listPath: String, output: String, callback: ExecuteCallback) =
        runCmd("-y -f concat -safe 0 -i ${quote(listPath)} -an -c:v copy ${quote(output)}", callback)

    fun getAudioFile(input: String, output: String, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -vn -c:a aac ${quote(output)}", callback)

    /** Puts audioPath under the video of input. */
    fun bkA2V(input: String, output: String, audioPath: String, callback: ExecuteCallback) =
        runCmd("-y -i ${quote(input)} -i ${quote(audioPath)} -map 0:v:0 -map 1:a:0 -c:v copy -c:a aac -shortest ${quote(output)}", callback)
}
