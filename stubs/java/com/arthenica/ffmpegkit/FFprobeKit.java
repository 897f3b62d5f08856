// Stand-in for FFprobeKit (com.arthenica:ffmpeg-kit, not served): hands probing on to Debian's ffprobe.
package com.arthenica.ffmpegkit;

public class FFprobeKit {
    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformationSession session = new MediaInformationSession(new String[]{
                "-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", "-i", path});
        session.run();
        return session;
    }
}
