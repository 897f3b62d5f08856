// Stand-in for Alibaba NUI's NativeNui TTS engine (com.alibaba.idst:nui-release, not served): synthesis is handed on
// to Debian's espeak-ng (voice cmn, a variant per font_name, speed/pitch/volume from the params; short-text mode
// reads the first 300 characters) and ffmpeg (sample_rate, encode_type
// mp3/wav/pcm); the audio comes back through onTtsDataCallback in chunks between TTS_EVENT_START and TTS_EVENT_END.
package com.alibaba.idst.nui;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class NativeNui {
    private static final int ERROR = -1;
    private static final int CHUNK = 4096;
    private static final int SHORT_TEXT_MAX = 300;
    /** Each font_name (the chosen voice) is spoken with one of espeak-ng's voice variants. */
    private static final String[] VARIANTS = {"f2", "m3", "f4", "m1", "f1", "m7"};
    private final Map<String, String> params = new ConcurrentHashMap<>();
    private volatile INativeTtsCallback callback;
    private volatile ExecutorService worker;
    private volatile Process process;

    public NativeNui(Constants.ModeType mode) {
    }

    /** Needs a JSON with a token (from the app's token call) and a workspace folder. */
    public synchronized int tts_initialize(INativeTtsCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        try {
            JSONObject json = new JSONObject(parameters);
            if (json.optString("token").isEmpty() || json.optString("workspace").isEmpty()) return ERROR;
            params.put("workspace", json.getString("workspace"));
        } catch (Exception e) {
            return ERROR;
        }
        this.callback = callback;
        if (worker == null) worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "nui-tts");
            t.setDaemon(true);
            return t;
        });
        return 0;
    }

    public int setparamTts(String param, String value) {
        params.put(param, value);
        return 0;
    }

    public String getparamTts(String param) {
        return params.getOrDefault(param, "");
    }

    public int getUtf8CharsNum(String text) {
        return text.codePointCount(0, text.length());
    }

    /** Returns at once; the callbacks come from a background thread. */
    public synchronized int startTts(String priority, String taskId, String text) {
        INativeTtsCallback cb = callback;
        ExecutorService w = worker;
        if (cb == null || w == null) return ERROR;
        String id = taskId.isEmpty() ? UUID.randomUUID().toString() : taskId;
        // Short-text mode (tts_version 0, the default) speaks at most the first 300 characters; long-text mode is "1".
        String said = !"1".equals(params.get("tts_version")) && getUtf8CharsNum(text) > SHORT_TEXT_MAX
                ? text.substring(0, text.offsetByCodePoints(0, SHORT_TEXT_MAX)) : text;
        w.execute(() -> synthesize(cb, id, said));
        return 0;
    }

    public synchronized int tts_release() {
        callback = null;
        if (worker != null) worker.shutdownNow();
        worker = null;
        Process p = process;
        if (p != null) p.destroy();
        return 0;
    }

    private void synthesize(INativeTtsCallback cb, String id, String text) {
        File txt = null, wav = null, out = null;
        try {
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, 0);
            File dir = new File(params.getOrDefault("workspace", System.getProperty("java.io.tmpdir")));
            dir.mkdirs();
            txt = File.createTempFile("tts", ".txt", dir);
            wav = File.createTempFile("tts", ".wav", dir);
            out = File.createTempFile("tts", ".out", dir);
            Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
            float speed = Float.parseFloat(params.getOrDefault("speed_level", "1"));
            int pitch = (int) Float.parseFloat(params.getOrDefault("pitch_level", "0"));
            float volume = Float.parseFloat(params.getOrDefault("volume", "1.0"));
            run("espeak-ng", "-v", "cmn+" + variant(params.getOrDefault("font_name", "")), "-b", "1", "-s", String.valueOf(clamp(Math.round(175 * speed), 80, 450)),
                    "-p", String.valueOf(clamp(50 + pitch / 10, 0, 99)), "-a", String.valueOf(clamp(Math.round(100 * volume), 0, 200)),
                    "-f", txt.getPath(), "-w", wav.getPath());
            String encode = params.getOrDefault("encode_type", "pcm");
            run("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(), "-ac", "1", "-ar", params.getOrDefault("sample_rate", "16000"),
                    "-f", "mp3".equals(encode) ? "mp3" : "wav".equals(encode) ? "wav" : "s16le", out.getPath());
            byte[] audio = Files.readAllBytes(out.toPath());
            for (int i = 0; i < audio.length && callback == cb; i += CHUNK) {
                cb.onTtsDataCallback("", 0, Arrays.copyOfRange(audio, i, Math.min(audio.length, i + CHUNK)));
            }
            if (callback == cb) cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, 0);
        } catch (Exception e) {
            params.put("error_msg", String.valueOf(e.getMessage()));
            if (callback == cb) cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, id, ERROR);
        } finally {
            for (File f : new File[]{txt, wav, out}) if (f != null) f.delete();
        }
    }

    private void run(String... cmd) throws Exception {
        process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (process.waitFor() != 0) throw new Exception(cmd[0] + " failed: " + output);
    }

    /** The espeak-ng variant that speaks [fontName]; the backend stand-in's voice samples use it too. */
    public static String variant(String fontName) {
        return VARIANTS[Math.floorMod(fontName.hashCode(), VARIANTS.length)];
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
