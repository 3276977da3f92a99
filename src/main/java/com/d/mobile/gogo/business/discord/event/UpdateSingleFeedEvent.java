/*
 * Keyed by feedId. The fields stay public and Lombok adds setters, so the event can change after
 * it is built.
 */
package com.d.mobile.gogo.business.discord.event;

import lombok.Getter;
import lombok.Setter;

/**
 * One feed's like state and its like count changed.
 */
@Getter
@Setter
public class UpdateSingleFeedEvent {
    public String feedId;
    public boolean isLike;
    public int likeNum;

    public UpdateSingleFeedEvent(String feedId, boolean isLike, int likeNum) {
        this.feedId = feedId;
        this.isLike = isLike;
        this.likeNum = likeNum;
    }

    /**
     * Written by hand, so Lombok skips its own getter for isLike.
     */
    public boolean isLike() {
        return isLike;
    }
}
