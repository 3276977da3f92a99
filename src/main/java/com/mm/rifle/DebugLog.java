/*
 * Renders the shared static logs list as one text block, a header line followed by one entry per
 * line, or an empty string when nothing was logged.
 */
package com.mm.rifle;

import java.util.ArrayList;
import java.util.List;

public class DebugLog {
    public static List<String> logs = new ArrayList<>();

    public static synchronized String dumpLogs() {
        if (logs.isEmpty()) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        builder.append("=========================>DebugLog:\n");
        for (String log : logs) {
            builder.append(log);
            builder.append("\n");
        }

        return builder.toString();
    }
}
