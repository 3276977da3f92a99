/*
 * Stands in for the statistics SDK's event builder (events sent to its own statistics service).
 * That service is not here: submit() keeps the event in submitted, in order, and logs it.
 */
package com.talvetra.mmstatistics.event;

import com.galravan.mdlog.MDLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Event<T extends Event<T>> {
    public static final List<Event<?>> submitted = Collections.synchronizedList(new ArrayList<Event<?>>());

    public static class Page {
        public final String name;
        public final String source;
        public final String extra;

        public Page(String name, String source, String extra) {
            this.name = name;
            this.source = source;
            this.extra = extra;
        }
    }

    public static class Action {
        public final String name;
        public final String extra;

        public Action(String name, String extra) {
            this.name = name;
            this.extra = extra;
        }
    }

    public final String kind;
    public Page page;
    public Action action;
    public String requireId;
    public String logId;
    public final Map<String, String> extras = new LinkedHashMap<>();

    protected Event(String kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T page(Page page) {
        this.page = page;
        return self();
    }

    public T action(Action action) {
        this.action = action;
        return self();
    }

    public T requireId(String requireId) {
        this.requireId = requireId;
        return self();
    }

    public T logId(String logId) {
        this.logId = logId;
        return self();
    }

    public T putExtras(Map<String, String> extras) {
        this.extras.putAll(extras);
        return self();
    }

    public void submit() {
        submitted.add(this);
        MDLog.d("mmstatistics", "%s %s/%s %s %s", kind, page == null ? null : page.name,
                action == null ? null : action.name, requireId, extras);
    }
}
