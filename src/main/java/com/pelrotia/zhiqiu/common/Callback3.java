/*
 * Callback that hands three result values at once to its implementer.
 */
package com.pelrotia.zhiqiu.common;

public interface Callback3<T1, T2, T3> {
    void onResult(T1 t1, T2 t2, T3 t3);
}
