/*
 * Declares two constants, FeedNote and FeedCommunity, with no fields.
 */
package com.pelrotia.zhiqiu.common.detail.base;

public enum FeedEnum {
    FeedNote, FeedCommunity
}
