/*
 * Receives a result or a failure, plus progress hooks that do nothing unless overridden.
 */
package com.pelrotia.zhiqiu.common.http.listener;

public interface OnUpdateListener<T> {

    void onSucceed(T result);

    void onFail(Exception e);

    default void onProgress(int progress) {
    }

    default void onUpdate(long total, long current) {
    }
}
