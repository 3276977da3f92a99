/*
 * Callback that hands two result values at once to its implementer.
 */
package com.pelrotia.zhiqiu.common;

public interface Callback2<T1, T2> {
    void onResult(T1 t1, T2 t2);
}
