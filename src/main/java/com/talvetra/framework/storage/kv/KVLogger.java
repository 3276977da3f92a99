package com.talvetra.framework.storage.kv;

/**
 * Receives the key-value store's log lines.
 */
public interface KVLogger {
    void log(String tag, String content, Throwable e);
}
