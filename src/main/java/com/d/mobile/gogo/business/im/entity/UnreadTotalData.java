/*
 * Nests unread data in a two-level map from string keys to UnreadData, held in one public field.
 */
package com.d.mobile.gogo.business.im.entity;

import java.util.Map;

public class UnreadTotalData {

    public Map<String, Map<String, UnreadData>> unReadDetail;
}
