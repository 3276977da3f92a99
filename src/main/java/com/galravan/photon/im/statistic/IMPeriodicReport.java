/*
 * Plain bean for one log line: an indicator name, a time and an attribute map, each read and
 * written through a getter and setter with no checks.
 */
package com.galravan.photon.im.statistic;

import java.util.Map;

/**
 * One stat record of the periodic log file (Gson, one line each).
 */
public class IMPeriodicReport {

    private String indicator;
    private long time;
    /**
     * The setter stores the caller's map itself, not a copy; it stays null until set.
     */
    private Map<String, Object> attributes;

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
