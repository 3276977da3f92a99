/*
 * Holds one tracking point's page, action, requireId and logId, plus a params map, all starting
 * empty rather than null. Setters store whatever they are given, including null, and toString
 * prints every field.
 */
package com.talvetra.lcapt.evlog;

import java.util.HashMap;
import java.util.Map;

public class PointInfo {
    public String page = "";
    public String action = "";
    public String requireId = "";
    public String logId = "";
    /**
     * getParams returns this same map, so entries callers add change this object directly.
     */
    public Map<String, String> params = new HashMap<>();

    public String getAction() {
        return action;
    }

    public String getLogId() {
        return logId;
    }

    public String getPage() {
        return page;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getRequireId() {
        return requireId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    @Override
    public String toString() {
        return "PointInfo{" +
                "page='" + page + '\'' +
                ", action='" + action + '\'' +
                ", requireId='" + requireId + '\'' +
                ", logId='" + logId + '\'' +
                ", params=" + params +
                '}';
    }
}
