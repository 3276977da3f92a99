// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): a project's dependences: package groups and the widgets (scripts) used from them.
package com.talvetra.mls.adapter.dependence;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DepInfo {
    private final List<DepGroup> groups = new ArrayList<>();
    private final Map<String, DepWidget> widgets = new LinkedHashMap<>();
    private final String description;

    DepInfo(String description) {
        this.description = description;
    }

    public List<DepGroup> a() {
        return groups;
    }

    public Map<String, DepWidget> getWidgets() {
        return widgets;
    }

    public String getDescription() {
        return description;
    }

    /**
     * dependenceConfig.json: {"groups":[{"name","bid","version"}],
     * "widgets":{nick:{"name","bid","path","size"}}}; a widget belongs to the group of its bid.
     */
    public static class Parser {
        public DepInfo a(String projectDir) {
            try {
                File file = new File(projectDir, "dependenceConfig.json");
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                JSONObject json = new JSONObject(text);
                DepInfo info = new DepInfo(text);
                Map<String, DepGroup> byBid = new LinkedHashMap<>();
                JSONArray groups = json.getJSONArray("groups");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject g = groups.getJSONObject(i);
                    DepGroup group = new DepGroup(g.getString("name"), g.getString("bid"), g.getString("version"));
                    info.groups.add(group);
                    byBid.put(group.b(), group);
                }
                JSONObject widgets = json.optJSONObject("widgets");
                for (Iterator<String> it = widgets == null ? null : widgets.keys(); it != null && it.hasNext(); ) {
                    String nick = it.next();
                    JSONObject w = widgets.getJSONObject(nick);
                    DepGroup group = byBid.get(w.getString("bid"));
                    if (group == null) return null;
                    info.widgets.put(nick, new DepWidget(group, w.getString("name"), w.optString("path"), w.optInt("size")));
                }
                return info;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
