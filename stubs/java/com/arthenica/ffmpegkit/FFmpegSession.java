// Stand-in for FFmpegKit's FFmpegSession (com.arthenica:ffmpeg-kit, not served): a run of Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public class FFmpegSession extends Session {
    FFmpegSession(String[] arguments) { super("ffmpeg", arguments); }
}
