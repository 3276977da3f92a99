/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.pelrotia.zhiqiu.common.detail.base;

public class DetailRefreshEvent {

    public DetailRefreshEvent() {
    }
}
