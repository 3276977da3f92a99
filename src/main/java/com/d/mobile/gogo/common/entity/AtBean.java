/*
 * Records one marked span inside text: its start position, display name, linked id and which of
 * five kinds it is.
 */
package com.d.mobile.gogo.common.entity;

public class AtBean {
    public enum SpecialType {
        at,
        channel,
        feed,
        childChannel,
        notice,
    }
    public int startPosition;
    public String name;
    public String id;
    public SpecialType type;

    public AtBean(int startPosition, String name, String id, SpecialType type) {
        this.startPosition = startPosition;
        this.name = name;
        this.id = id;
        this.type = type;
    }

    /**
     * Only three kinds have a check method, so childChannel and notice must be compared against
     * type directly.
     */
    public boolean isAt() {
        return type == SpecialType.at;
    }
    public boolean isChannel() {
        return type == SpecialType.channel;
    }
    public boolean isFeed() {
        return type == SpecialType.feed;
    }
}
