/*
 * Holds the feed id returned after publishing. Equality and hashing depend on feedid alone, and
 * canEqual lets a subclass opt out of equality.
 */
package com.d.mobile.gogo.business.discord.publish;

import java.io.Serializable;

public class PublishResultEntity implements Serializable {
    public String feedid;

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PublishResultEntity)) {
            return false;
        }
        final PublishResultEntity other = (PublishResultEntity) o;
        // Asking the other object's canEqual keeps equals symmetric when either side is a subclass
        // that overrides canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$feedid = this.getFeedid();
        final Object other$feedid = other.getFeedid();
        return this$feedid == null ? other$feedid == null : this$feedid.equals(other$feedid);
    }

    public boolean canEqual(final Object other) {
        return other instanceof PublishResultEntity;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in feedid with prime 59; a null feedid contributes 43, giving
        // 1*59+43 = 102.
        final int PRIME = 59;
        int result = 1;
        final Object $feedid = this.getFeedid();
        result = result * PRIME + ($feedid == null ? 43 : $feedid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PublishResultEntity(feedid=" + this.getFeedid() + ")";
    }
}
