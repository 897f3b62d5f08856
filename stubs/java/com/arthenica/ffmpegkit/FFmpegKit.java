// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): hands each command on to Debian's ffmpeg.
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    /**
     * The library caps async runs at ten by default; this pool adds daemon threads without limit.
     */
    static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpegkit");
        t.setDaemon(true);
        return t;
    });

    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command));
        session.run();
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command));
        Session.RUNNING.put(session.getSessionId(), session);
        ASYNC.execute(() -> {
            session.run();
            if (callback != null) callback.apply(session);
        });
        return session;
    }

    /** Cancels every running session; each ends with ReturnCode.CANCEL. */
    public static void cancel() {
        for (Session s : Session.RUNNING.values()) s.cancel();
    }
}
