// Stand-in for FFmpegKitConfig (com.arthenica:ffmpeg-kit, not served): command splitting as ffmpeg-kit does it.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public class FFmpegKitConfig {
    /** Splits at spaces; a quote that opens a token groups it up to the same quote closing a token, and is dropped. */
    public static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        char quote = 0;
        int n = command.length();
        for (int i = 0; i < n; i++) {
            char c = command.charAt(i);
            if (quote == 0 && c == ' ') {
                if (cur.length() > 0) args.add(cur.toString());
                cur.setLength(0);
            } else if (quote == 0 && (c == '\'' || c == '"') && (i == 0 || command.charAt(i - 1) == ' ')) {
                // Unlike ffmpeg-kit, a quote counts only at a token's edges, and '' still yields
                // an empty argument.
                quote = c;
            } else if (c == quote && (i == n - 1 || command.charAt(i + 1) == ' ')) {
                quote = 0;
                args.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        if (cur.length() > 0) args.add(cur.toString());
        return args.toArray(new String[0]);
    }
}
