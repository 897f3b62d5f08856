// Stand-in for FFmpegKit's session (com.arthenica:ffmpeg-kit, not served): one run of Debian's ffmpeg/ffprobe binary.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Session {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    static final Map<Long, Session> RUNNING = new ConcurrentHashMap<>();
    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String binary;
    private final String[] arguments;
    private final List<Log> logs = Collections.synchronizedList(new ArrayList<>());
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile Process process;
    private volatile boolean cancelled;

    Session(String binary, String[] arguments) {
        this.binary = binary;
        this.arguments = arguments;
    }

    void run() {
        RUNNING.put(sessionId, this);
        state = SessionState.RUNNING;
        List<String> cmd = new ArrayList<>();
        cmd.add(binary);
        Collections.addAll(cmd, arguments);
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            if (cancelled) process.toHandle().destroy();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) logs.add(new Log(line));
            }
            int rc = process.waitFor();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : rc);
            state = SessionState.COMPLETED;
        } catch (Exception e) {
            // The exception survives only as a log line; the library also keeps it as the
            // session's fail stack trace.
            logs.add(new Log(e.toString()));
            state = SessionState.FAILED;
        } finally {
            // Finished sessions are dropped and kept nowhere; the library keeps a session history,
            // which this stub lacks.
            RUNNING.remove(sessionId);
        }
    }

    void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.toHandle().destroy(); // SIGTERM, keeps the output stream readable
    }

    public long getSessionId() { return sessionId; }

    public String getCommand() { return String.join(" ", arguments); }

    public SessionState getState() { return state; }

    public ReturnCode getReturnCode() { return returnCode; }

    public List<Log> getLogs() { synchronized (logs) { return new ArrayList<>(logs); } }

    public String getOutput() {
        StringBuilder sb = new StringBuilder();
        for (Log l : getLogs()) sb.append(l.getMessage()).append('\n');
        return sb.toString();
    }
}
