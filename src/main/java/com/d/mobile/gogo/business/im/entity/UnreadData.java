/*
 * Serializable holder of unread figures: feed and message counts, a feed time, a last key, an lv
 * value, a mention count and list, and person counts. The constructor sets only the message and
 * mention counts, and every other field is filled by direct assignment.
 */
package com.d.mobile.gogo.business.im.entity;

import java.io.Serializable;
import java.util.List;

public class UnreadData implements Serializable {

    public int unReadFeed;
    public String unReadFeedTime;
    public int unReadMsg;

    public String unReadLastKey;
    public long lv;
    public int atCount;
    public List<ChannelAt> atList;

    public int personCount;
    public int personTotal;
    /**
     * All other int fields and lv stay 0, and the strings and atList stay null until they are
     * assigned.
     */
    public UnreadData(int unReadMsg, int atCount){
        this.unReadMsg = unReadMsg;
        this.atCount = atCount;
    }
    @Override
    public String toString() {
        return "UnreadData(unReadFeed=" + this.unReadFeed + ", unReadFeedTime=" + this.unReadFeedTime + ", unReadMsg=" + this.unReadMsg + ", unReadLastKey=" + this.unReadLastKey + ", lv=" + this.lv + ", atCount=" + this.atCount + ", atList=" + this.atList + ", personCount=" + this.personCount + ", personTotal=" + this.personTotal + ")";
    }
}
