/*
 * Value holder for one log line: the content, tag and time are set once by the constructor and
 * only read after that.
 */
package com.mm.rifle.log;

/**
 * One buffered user log line.
 */
public class LogInfo {
    private final String content;
    private final String tag;
    private final long time;

    public LogInfo(String content, String tag, long time) {
        this.content = content;
        this.tag = tag;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }
}
