/*
 * Mutable upload body: three identity strings and a list of LogsBean records, each field read and
 * written through plain getters and setters with no validation or copying.
 */
package com.galravan.photon.im.statistic;

import java.util.List;
import java.util.Map;

/**
 * Body of a real-time stat upload (Gson): who reports and the buffered log records.
 */
public class IMRealTimeReport {

    private String app_id;
    private String user_id;
    private String user_agent;
    /**
     * Holds the caller's list itself, so later changes to that list show up here; it stays null
     * until setLogs is called.
     */
    private List<LogsBean> logs;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    /**
     * Has the same indicator, time and attributes fields as IMPeriodicReport but is a separate
     * nested type; being static, it can be built without an outer report instance.
     */
    public static class LogsBean {
        private String indicator;
        private long time;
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
}
