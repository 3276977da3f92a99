/*
 * Single-method callback that hands one result value to its implementer.
 */
package com.pelrotia.zhiqiu.common;

public interface Callback<T> {
    void onResult(T t);
}
