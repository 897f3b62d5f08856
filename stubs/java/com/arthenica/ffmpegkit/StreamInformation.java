// Stand-in for FFmpegKit's StreamInformation (com.arthenica:ffmpeg-kit, not served): one stream of ffprobe's JSON.
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class StreamInformation {
    private final JSONObject json;

    StreamInformation(JSONObject json) { this.json = json; }

    /** "video", "audio", ... */
    public String getType() { return json.optString("codec_type", null); }

    public Long getWidth() { return json.has("width") ? json.optLong("width") : null; }

    public Long getHeight() { return json.has("height") ? json.optLong("height") : null; }
}
