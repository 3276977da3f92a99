package com.d.mobile.gogo.business.share;

/**
 * Holds no members; the channel-list HTTP callback is ShareHelper$1.
 */
public class ShareHelper {
}
