package com.mm.rifle;

public interface ICrashLog {
    /**
     * Records a throwable under the given action string.
     */
    void logThrowable(String action, Throwable t);

    /**
     * debug log
     */
    void debug(String tag, String content);

    /**
     * normal info
     */
    void info(String tag, String content);

    /**
     * error info log.
     */
    void error(String tag, String content);
}
