/*
 * Stand-in for GrowingIO's tracker entry (com.growingio.android.sdk.collection.AbstractGrowingIO).
 * It keeps the user id it is given and accepts events; nothing is sent anywhere.
 */
package com.growingio.android.sdk.collection;

public class AbstractGrowingIO {

    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    private String userId;

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AbstractGrowingIO clearUserId() {
        userId = null;
        return this;
    }

    public AbstractGrowingIO track(String eventName) {
        return this;
    }
}
