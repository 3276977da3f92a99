package com.d.mobile.gogo.business.discord.event;

import lombok.Getter;
import lombok.Setter;

/**
 * One feed's like state changed; position is the row it was changed from.
 */
@Getter
@Setter
public class UpdateSingleFeedEvent {
    public String feedId;
    public boolean isLike;
    public int position;
    public int likeNum;

    public UpdateSingleFeedEvent(String feedId, boolean isLike, int position) {
        this.feedId = feedId;
        this.isLike = isLike;
        this.position = position;
    }

    public boolean isLike() {
        return isLike;
    }
}
