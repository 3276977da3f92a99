// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): a page's script project: its URL, local folder and entry script.
package com.talvetra.mls.wrapper;

import android.content.Context;

import com.talvetra.mls.adapter.dependence.DepInfo;

import java.util.HashMap;
import java.util.Map;

public class ScriptBundle {
    private final String url;
    private final String basePath;
    private final String entryPath;
    private int flags;
    private final Map<String, String> params = new HashMap<>();
    private DepInfo dependenceInfo;
    private Context context;

    public ScriptBundle(String url, String basePath, String entryPath) {
        this.url = url;
        this.basePath = basePath;
        this.entryPath = entryPath;
    }

    public String getUrl() {
        return url;
    }

    public String getBasePath() {
        return basePath;
    }

    /** The entry script: a file path, or an asset URL. */
    public String getEntryPath() {
        return entryPath;
    }

    public ScriptBundle flag(int flag) {
        flags |= flag;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public void setParams(Map<String, String> params) {
        this.params.putAll(params);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void H(DepInfo info) {
        dependenceInfo = info;
    }

    public DepInfo getDependenceInfo() {
        return dependenceInfo;
    }

    public void G(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
