// Stand-in for FFmpegKit's MediaInformationSession (com.arthenica:ffmpeg-kit, not served): an ffprobe JSON run.
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class MediaInformationSession extends Session {
    MediaInformationSession(String[] arguments) { super("ffprobe", arguments); }

    /** Null when ffprobe failed or printed no media. */
    public MediaInformation getMediaInformation() {
        if (!ReturnCode.isSuccess(getReturnCode())) return null;
        try {
            JSONObject json = new JSONObject(getOutput());
            return json.has("format") ? new MediaInformation(json) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
