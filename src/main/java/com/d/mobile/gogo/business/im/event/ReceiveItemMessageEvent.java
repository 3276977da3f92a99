/*
 * Event wrapping a received PhotonIM message together with an lv value and a Source tag. The tag
 * marks the message as normal, recalled, deleted or a room message. Instances are made directly or
 * through the nested builder, whose chained setters collect the three values and pass them to the
 * constructor in build().
 */
package com.d.mobile.gogo.business.im.event;

import com.galravan.photon.im.PhotonIMMessage;

public class ReceiveItemMessageEvent {

    public enum Source {
        /**
         * 正常消息
         */
        NORMAL,
        RECALL,
        DEL,
        ROOM
    }

    /**
     * Only the message is final; lv and source can still be changed after construction.
     */
    public final PhotonIMMessage message;
    public long lv;
    public Source source;

    public ReceiveItemMessageEvent(PhotonIMMessage message, long lv, Source source) {
        this.message = message;
        this.lv = lv;
        this.source = source;
    }

    /**
     * Each call returns a fresh builder, so events never share builder state.
     */
    public static ReceiveItemMessageEventBuilder builder(){
        return new ReceiveItemMessageEventBuilder();
    }

    public static class ReceiveItemMessageEventBuilder{
        public PhotonIMMessage message;
        public long lv;
        public ReceiveItemMessageEvent.Source source;

        /**
         * Fields that were never set pass through as a null message, an lv of zero and a null
         * source.
         */
        public ReceiveItemMessageEvent build() {
            return new ReceiveItemMessageEvent(this.message, this.lv, this.source);
        }

        public ReceiveItemMessageEvent.ReceiveItemMessageEventBuilder message(final PhotonIMMessage message) {
            this.message = message;
            return this;
        }

        public ReceiveItemMessageEvent.ReceiveItemMessageEventBuilder lv(final long lv) {
            this.lv = lv;
            return this;
        }

        public ReceiveItemMessageEvent.ReceiveItemMessageEventBuilder source(final ReceiveItemMessageEvent.Source source) {
            this.source = source;
            return this;
        }

        public String toString() {
            return "ReceiveItemMessageEvent.ReceiveItemMessageEventBuilder(itemMessage=" + this.message + ", lv=" + this.lv + ", source=" + this.source + ")";
        }
    }
}
