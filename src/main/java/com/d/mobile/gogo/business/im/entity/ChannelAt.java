package com.d.mobile.gogo.business.im.entity;

import java.io.Serializable;
import java.util.Objects;

import lombok.ToString;

@ToString
public class ChannelAt implements Serializable {
    public boolean atAll;
    public String lastKey;
    public String msgId;
    public long lv;
    public long time;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelAt channelAt = (ChannelAt) o;
        return msgId.equals(channelAt.msgId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgId);
    }
}
