/*
 * Holds no members, so it declares no binding ids.
 */
package com.pelrotia.zhiqiu.common;

public class BR {
}
