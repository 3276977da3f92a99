/*
 * Holds one record of text and number fields (id, time, fr, to, msgId, notice, dataType,
 * originMsgTime) plus a string-to-string extra map, encoded with the protobuf lite runtime. Values
 * enter through Builder, whose setters call copyOnWrite before touching the private mutators, or
 * through MERGE_FROM_STREAM in dynamicMethod, which every parseFrom overload reaches via
 * GeneratedMessageLite. writeTo and getSerializedSize walk the fields in the same order with the
 * same skip-if-default tests, and the size is cached after the first computation. DEFAULT_INSTANCE
 * is built and frozen in a static block and serves as the template for builders, parsers and clear
 * operations.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

/**
 * Every mutator on the message itself is private, so outside code changes field values only
 * through Builder. Inside this class, dynamicMethod also writes fields while merging and parsing.
 */
public final class RecallCMsg extends
        GeneratedMessageLite<RecallCMsg, RecallCMsg.Builder> implements
        RecallCMsgOrBuilder {
    private int bitField0_;

    /**
     * Every string field starts as "" rather than null, which lets writeTo, getSerializedSize and
     * VISIT test presence with isEmpty() and no null checks. The numeric fields keep 0, and extra_
     * keeps the shared empty map.
     */
    private RecallCMsg() {
        id_ = "";
        fr_ = "";
        to_ = "";
        msgId_ = "";
        notice_ = "";
    }
    /**
     * Field numbers feed the wire tags used in MERGE_FROM_STREAM: the tag is the number shifted
     * left by three plus the wire type, so field 1 with length-delimited type 2 reads as tag 10.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     */
    public String getId() {
        // Returns the stored String directly. It is never null, because setId rejects null and
        // parsing assigns a decoded string.
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     */
    public ByteString
    getIdBytes() {
        // Encodes to UTF-8 on every call, so repeated calls build a fresh ByteString each time
        // instead of reusing a cached one.
        return ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setId(
            String value) {
        // Rejecting null here keeps the isEmpty() checks in writeTo and getSerializedSize from
        // failing later.
        if (value == null) {
            throw new NullPointerException();
        }

        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // Resets to the default instance's value, which the private constructor set to "", so a
        // cleared id is skipped by writeTo and never goes on the wire.
        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Malformed UTF-8 throws here before the field is touched, matching the rule
        // readStringRequireUtf8 applies when parsing, so the field keeps its old value on failure.
        checkByteStringIsUtf8(value);

        // The bytes are decoded once and only the String is kept; getIdBytes re-encodes it on
        // demand.
        id_ = value.toStringUtf8();
    }

    public static final int TIME_FIELD_NUMBER = 2;
    /**
     * Zero doubles as unset: writeTo omits a zero time, and a reader of those bytes gets 0 back,
     * so an explicit 0 cannot be told apart from absence.
     */
    private long time_;
    /**
     * <code>int64 time = 2;</code>
     */
    public long getTime() {
        return time_;
    }
    /**
     * <code>int64 time = 2;</code>
     */
    private void setTime(long value) {

        // Any long is accepted. A negative value is sign-extended as an int64 varint and costs ten
        // bytes on the wire, while 1000 costs two.
        time_ = value;
    }
    /**
     * <code>int64 time = 2;</code>
     */
    private void clearTime() {

        time_ = 0L;
    }

    public static final int FR_FIELD_NUMBER = 3;
    /**
     * Follows the same rules as id_: never null, empty means absent, and it is written as
     * length-delimited tag 26 (3 × 8 + 2).
     */
    private String fr_;
    /**
     * <code>string fr = 3;</code>
     */
    public String getFr() {
        return fr_;
    }
    /**
     * <code>string fr = 3;</code>
     */
    public ByteString
    getFrBytes() {
        return ByteString.copyFromUtf8(fr_);
    }
    /**
     * <code>string fr = 3;</code>
     */
    private void setFr(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        fr_ = value;
    }
    /**
     * <code>string fr = 3;</code>
     */
    private void clearFr() {

        fr_ = getDefaultInstance().getFr();
    }
    /**
     * <code>string fr = 3;</code>
     */
    private void setFrBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The same UTF-8 check as setIdBytes applies, so an invalid byte sequence leaves fr_
        // unchanged.
        checkByteStringIsUtf8(value);

        fr_ = value.toStringUtf8();
    }

    public static final int TO_FIELD_NUMBER = 4;
    /**
     * Written under tag 34 (4 × 8 + 2) only when non-empty; the setters below keep it non-null.
     */
    private String to_;
    /**
     * <code>string to = 4;</code>
     */
    public String getTo() {
        return to_;
    }
    /**
     * <code>string to = 4;</code>
     */
    public ByteString
    getToBytes() {
        return ByteString.copyFromUtf8(to_);
    }
    /**
     * <code>string to = 4;</code>
     */
    private void setTo(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        to_ = value;
    }
    /**
     * <code>string to = 4;</code>
     */
    private void clearTo() {

        to_ = getDefaultInstance().getTo();
    }
    /**
     * <code>string to = 4;</code>
     */
    private void setToBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        to_ = value.toStringUtf8();
    }

    public static final int MSGID_FIELD_NUMBER = 5;
    /**
     * Written under tag 42 (5 × 8 + 2) only when non-empty; it is cleared back to "" through the
     * default instance.
     */
    private String msgId_;
    /**
     * <code>string msgId = 5;</code>
     */
    public String getMsgId() {
        return msgId_;
    }
    /**
     * <code>string msgId = 5;</code>
     */
    public ByteString
    getMsgIdBytes() {
        return ByteString.copyFromUtf8(msgId_);
    }
    /**
     * <code>string msgId = 5;</code>
     */
    private void setMsgId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        msgId_ = value;
    }
    /**
     * <code>string msgId = 5;</code>
     */
    private void clearMsgId() {

        msgId_ = getDefaultInstance().getMsgId();
    }
    /**
     * <code>string msgId = 5;</code>
     */
    private void setMsgIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        msgId_ = value.toStringUtf8();
    }

    public static final int NOTICE_FIELD_NUMBER = 6;
    /**
     * Written under tag 50 (6 × 8 + 2) only when non-empty; like the other strings, it is stored
     * only as a String.
     */
    private String notice_;
    /**
     * <code>string notice = 6;</code>
     */
    public String getNotice() {
        return notice_;
    }
    /**
     * <code>string notice = 6;</code>
     */
    public ByteString
    getNoticeBytes() {
        return ByteString.copyFromUtf8(notice_);
    }
    /**
     * <code>string notice = 6;</code>
     */
    private void setNotice(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        notice_ = value;
    }
    /**
     * <code>string notice = 6;</code>
     */
    private void clearNotice() {

        notice_ = getDefaultInstance().getNotice();
    }
    /**
     * <code>string notice = 6;</code>
     */
    private void setNoticeBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        notice_ = value.toStringUtf8();
    }

    public static final int DATATYPE_FIELD_NUMBER = 7;
    /**
     * The value is stored unchecked and written as varint tag 56 (7 × 8 + 0). Zero is omitted from
     * the output, and a negative int is sign-extended to ten bytes.
     */
    private int dataType_;
    /**
     * <pre>
     * 当前撤回消息的消息类型
     * </pre>
     *
     * <code>int32 dataType = 7;</code>
     */
    public int getDataType() {
        return dataType_;
    }
    /**
     * <pre>
     * 当前撤回消息的消息类型
     * </pre>
     *
     * <code>int32 dataType = 7;</code>
     */
    private void setDataType(int value) {

        // No range check is made, so any int, including negatives, is kept as given.
        dataType_ = value;
    }
    /**
     * <pre>
     * 当前撤回消息的消息类型
     * </pre>
     *
     * <code>int32 dataType = 7;</code>
     */
    private void clearDataType() {

        dataType_ = 0;
    }

    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    /**
     * Written as varint tag 64 (8 × 8 + 0) only when non-zero, so an original time of 0 reads back
     * the same as a missing one.
     */
    private long originMsgTime_;
    /**
     * <pre>
     * 原消息时间戳
     * </pre>
     *
     * <code>int64 originMsgTime = 8;</code>
     */
    public long getOriginMsgTime() {
        return originMsgTime_;
    }
    /**
     * <pre>
     * 原消息时间戳
     * </pre>
     *
     * <code>int64 originMsgTime = 8;</code>
     */
    private void setOriginMsgTime(long value) {

        originMsgTime_ = value;
    }
    /**
     * <pre>
     * 原消息时间戳
     * </pre>
     *
     * <code>int64 originMsgTime = 8;</code>
     */
    private void clearOriginMsgTime() {

        originMsgTime_ = 0L;
    }

    public static final int EXTRA_FIELD_NUMBER = 100;
    /**
     * Keeps the map-entry template in its own nested class, so the JVM builds it no sooner than
     * the first use of this holder rather than when the message class loads.
     */
    public static final class ExtraDefaultEntryHolder {
        /**
         * The template describes each extra entry as a small nested record with a string key in
         * field 1 and a string value in field 2, both defaulting to "". serializeTo,
         * computeMessageSize and parseInto all rely on it.
         */
        public static final MapEntryLite<
                String, String> defaultEntry =
                MapEntryLite
                        .newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");

        private ExtraDefaultEntryHolder() {}
    }
    /**
     * Starts as the runtime's shared empty map, which is frozen, so every write first goes through
     * internalGetMutableExtra or the equivalent check in MERGE_FROM_STREAM.
     */
    private MapFieldLite<
            String, String> extra_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtra() {
        return extra_;
    }
    private MapFieldLite<String, String>
    internalGetMutableExtra() {
        // Copy-on-first-write: a frozen map, whether the shared empty one or one frozen by
        // MAKE_IMMUTABLE, is replaced by a private mutable copy, so writes never reach another
        // message's map.
        if (!extra_.isMutable()) {
            extra_ = extra_.mutableCopy();
        }
        return extra_;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    public int getExtraCount() {
        // Counts distinct keys; a key put twice counts once, because later puts replace the value.
        return internalGetExtra().size();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    public boolean containsExtra(
            String key) {
        // A null key throws NullPointerException before any lookup, matching putExtra, which never
        // stores a null key.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetExtra().containsKey(key);
    }
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Deprecated

    public Map<String, String> getExtra() {
        return getExtraMap();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    public Map<String, String> getExtraMap() {
        // Callers get a read-only view; put, remove or clear on it throws
        // UnsupportedOperationException, so the message's map can be changed only through Builder.
        return java.util.Collections.unmodifiableMap(
                internalGetExtra());
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    public String getExtraOrDefault(
            String key,
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetExtra();
        // A present key returns its stored value, and a missing one returns defaultValue. For
        // example, with extra {"a":"1"}, getExtraOrDefault("b", "x") gives "x" and
        // getExtraOrDefault("a", "x") gives "1".
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    public String getExtraOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetExtra();
        // A missing key raises IllegalArgumentException with no message, so use this only where
        // the key must exist; otherwise use getExtraOrDefault.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Builder reaches the writable map through this method, always right after copyOnWrite.
     */
    private Map<String, String>
    getMutableExtraMap() {
        return internalGetMutableExtra();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each scalar is written only when it differs from its default, and fields go out in
        // ascending number order, 1 through 8 and then 100. An instance left at all defaults with
        // an empty map writes zero bytes.
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (time_ != 0L) {
            output.writeInt64(2, time_);
        }
        if (!fr_.isEmpty()) {
            output.writeString(3, getFr());
        }
        if (!to_.isEmpty()) {
            output.writeString(4, getTo());
        }
        if (!msgId_.isEmpty()) {
            output.writeString(5, getMsgId());
        }
        if (!notice_.isEmpty()) {
            output.writeString(6, getNotice());
        }
        if (dataType_ != 0) {
            output.writeInt32(7, dataType_);
        }
        if (originMsgTime_ != 0L) {
            output.writeInt64(8, originMsgTime_);
        }
        // Each map entry becomes its own length-delimited record under field 100, so a map with
        // three keys yields three tag-802 records, in the map's iteration order.
        for (Map.Entry<String, String> entry
                : internalGetExtra().entrySet()) {
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 100, entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize reads -1 until computed. After the first call, the stored total
        // comes back without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here mirrors writeTo exactly. If the two ever disagree, a length prefix
        // written from this size would not match the bytes actually emitted.
        if (!id_.isEmpty()) {
            // Counts the tag byte, the length varint and the UTF-8 bytes; for id "abc" that is 1 +
            // 1 + 3 = 5.
            size += CodedOutputStream.computeStringSize(1, getId());
        }
        if (time_ != 0L) {
            // For time 1000, one tag byte plus a two-byte varint gives 3.
            size += CodedOutputStream.computeInt64Size(2, time_);
        }
        if (!fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getFr());
        }
        if (!to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getTo());
        }
        if (!msgId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getMsgId());
        }
        if (!notice_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getNotice());
        }
        if (dataType_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, dataType_);
        }
        if (originMsgTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(8, originMsgTime_);
        }
        for (Map.Entry<String, String> entry
                : internalGetExtra().entrySet()) {
            // Adds the two-byte tag 802, a length prefix and the entry body. For the entry "k" to
            // "v", the body is 3 + 3 = 6, so the total is 2 + 1 + 6 = 9.
            size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
                    100, entry.getKey(), entry.getValue());
        }
        // Caches the total so later writes, including length-prefixed ones, skip the walk above.
        memoizedSerializedSize = size;
        return size;
    }

    public static RecallCMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Hands DEFAULT_INSTANCE to GeneratedMessageLite as the template; the actual byte reading
        // for every overload below happens in the MERGE_FROM_STREAM case of dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecallCMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecallCMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecallCMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecallCMsg parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecallCMsg parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecallCMsg parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        // The delimited form first reads a varint byte count and then exactly that many bytes, so
        // several messages can sit back to back on one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecallCMsg parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecallCMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecallCMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE yields a builder with every field at its default. The
        // cast is needed because toBuilder is typed to the superclass's builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecallCMsg prototype) {
        // mergeFrom copies only the fields that are non-default in prototype, through VISIT with
        // the merge visitor, and adds all of its extra entries.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutating method calls copyOnWrite before changing instance, so a message handed out
     * earlier by build() keeps its values when the builder is used again. Getters read instance
     * directly.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecallCMsg, Builder> implements
            RecallCMsgOrBuilder {
        // Construct using com.galravan.photon.im.protocol.RecallCMsg.newBuilder()
        private Builder() {
            // Passes the frozen default message to the superclass as the template this builder
            // starts from.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         */
        public String getId() {
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         */
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 1;</code>
         */
        public Builder setId(
                String value) {
            // copyOnWrite runs before the null check in instance.setId, so a null value throws
            // only after the copy is made, and the fields keep their previous values.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>string id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <code>string id = 1;</code>
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            // A UTF-8 failure inside setIdBytes propagates out of the builder, leaving id
            // unchanged.
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <code>int64 time = 2;</code>
         */
        public long getTime() {
            return instance.getTime();
        }
        /**
         * <code>int64 time = 2;</code>
         */
        public Builder setTime(long value) {
            // The value is stored as given; a later writeTo skips it only when it is 0.
            copyOnWrite();
            instance.setTime(value);
            return this;
        }
        /**
         * <code>int64 time = 2;</code>
         */
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }

        /**
         * <code>string fr = 3;</code>
         */
        public String getFr() {
            return instance.getFr();
        }
        /**
         * <code>string fr = 3;</code>
         */
        public ByteString
        getFrBytes() {
            return instance.getFrBytes();
        }
        /**
         * <code>string fr = 3;</code>
         */
        public Builder setFr(
                String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }
        /**
         * <code>string fr = 3;</code>
         */
        public Builder clearFr() {
            copyOnWrite();
            instance.clearFr();
            return this;
        }
        /**
         * <code>string fr = 3;</code>
         */
        public Builder setFrBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFrBytes(value);
            return this;
        }

        /**
         * <code>string to = 4;</code>
         */
        public String getTo() {
            return instance.getTo();
        }
        /**
         * <code>string to = 4;</code>
         */
        public ByteString
        getToBytes() {
            return instance.getToBytes();
        }
        /**
         * <code>string to = 4;</code>
         */
        public Builder setTo(
                String value) {
            // Same order as setId: copy first, then the null check and store on the builder's own
            // instance.
            copyOnWrite();
            instance.setTo(value);
            return this;
        }
        /**
         * <code>string to = 4;</code>
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
        /**
         * <code>string to = 4;</code>
         */
        public Builder setToBytes(
                ByteString value) {
            copyOnWrite();
            instance.setToBytes(value);
            return this;
        }

        /**
         * <code>string msgId = 5;</code>
         */
        public String getMsgId() {
            return instance.getMsgId();
        }
        /**
         * <code>string msgId = 5;</code>
         */
        public ByteString
        getMsgIdBytes() {
            return instance.getMsgIdBytes();
        }
        /**
         * <code>string msgId = 5;</code>
         */
        public Builder setMsgId(
                String value) {
            // A null msgId throws after copyOnWrite, so the builder stays usable with its prior
            // value.
            copyOnWrite();
            instance.setMsgId(value);
            return this;
        }
        /**
         * <code>string msgId = 5;</code>
         */
        public Builder clearMsgId() {
            copyOnWrite();
            instance.clearMsgId();
            return this;
        }
        /**
         * <code>string msgId = 5;</code>
         */
        public Builder setMsgIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMsgIdBytes(value);
            return this;
        }

        /**
         * <code>string notice = 6;</code>
         */
        public String getNotice() {
            return instance.getNotice();
        }
        /**
         * <code>string notice = 6;</code>
         */
        public ByteString
        getNoticeBytes() {
            return instance.getNoticeBytes();
        }
        /**
         * <code>string notice = 6;</code>
         */
        public Builder setNotice(
                String value) {
            copyOnWrite();
            instance.setNotice(value);
            return this;
        }
        /**
         * <code>string notice = 6;</code>
         */
        public Builder clearNotice() {
            copyOnWrite();
            instance.clearNotice();
            return this;
        }
        /**
         * <code>string notice = 6;</code>
         */
        public Builder setNoticeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNoticeBytes(value);
            return this;
        }

        /**
         * <pre>
         * 当前撤回消息的消息类型
         * </pre>
         *
         * <code>int32 dataType = 7;</code>
         */
        public int getDataType() {
            return instance.getDataType();
        }
        /**
         * <pre>
         * 当前撤回消息的消息类型
         * </pre>
         *
         * <code>int32 dataType = 7;</code>
         */
        public Builder setDataType(int value) {
            // Stored unchecked; once serialized, setDataType(0) is indistinguishable from
            // clearDataType.
            copyOnWrite();
            instance.setDataType(value);
            return this;
        }
        /**
         * <pre>
         * 当前撤回消息的消息类型
         * </pre>
         *
         * <code>int32 dataType = 7;</code>
         */
        public Builder clearDataType() {
            copyOnWrite();
            instance.clearDataType();
            return this;
        }

        /**
         * <pre>
         * 原消息时间戳
         * </pre>
         *
         * <code>int64 originMsgTime = 8;</code>
         */
        public long getOriginMsgTime() {
            return instance.getOriginMsgTime();
        }
        /**
         * <pre>
         * 原消息时间戳
         * </pre>
         *
         * <code>int64 originMsgTime = 8;</code>
         */
        public Builder setOriginMsgTime(long value) {
            // Any long is kept, including values that would cost ten bytes on the wire.
            copyOnWrite();
            instance.setOriginMsgTime(value);
            return this;
        }
        /**
         * <pre>
         * 原消息时间戳
         * </pre>
         *
         * <code>int64 originMsgTime = 8;</code>
         */
        public Builder clearOriginMsgTime() {
            copyOnWrite();
            instance.clearOriginMsgTime();
            return this;
        }


        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        public int getExtraCount() {
            // Reads through the instance's read-only view, so read-only calls like this never
            // trigger a copy.
            return instance.getExtraMap().size();
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */

        public boolean containsExtra(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return instance.getExtraMap().containsKey(key);
        }
        /**
         * Use {@link #getExtraMap()} instead.
         */
        @Deprecated

        public Map<String, String> getExtra() {
            return getExtraMap();
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */

        public Map<String, String> getExtraMap() {
            // Wraps the instance's already unmodifiable view again, so edits must go through
            // putExtra, removeExtra, putAllExtra or clearExtra.
            return java.util.Collections.unmodifiableMap(
                    instance.getExtraMap());
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */

        public String getExtraOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    instance.getExtraMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */

        public String getExtraOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    instance.getExtraMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * After copyOnWrite, getMutableExtraMap copies a frozen map before clearing it, so a
         * previously built message that shared the old map keeps its entries.
         */
        public Builder clearExtra() {
            copyOnWrite();
            instance.getMutableExtraMap().clear();
            return this;
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */

        public Builder removeExtra(
                String key) {
            // The null check comes before copyOnWrite, so a rejected key leaves the builder
            // untouched. Removing an absent key changes nothing.
            if (key == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableExtraMap().remove(key);
            return this;
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        public Builder putExtra(
                String key,
                String value) {
            // Both checks run before copyOnWrite. Putting an existing key replaces its value:
            // putExtra("a","1") then putExtra("a","2") leaves the single entry "a" to "2".
            if (key == null) { throw new NullPointerException(); }
            if (value == null) { throw new NullPointerException(); }
            copyOnWrite();
            instance.getMutableExtraMap().put(key, value);
            return this;
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */

        public Builder putAllExtra(
                Map<String, String> values) {
            copyOnWrite();
            // Entries from values overwrite existing entries with the same key, and all other
            // existing entries stay.
            instance.getMutableExtraMap().putAll(values);
            return this;
        }
    }
    /**
     * Serves as the single entry point the lite runtime calls for creating, freezing, merging,
     * parsing and parser lookup. Each case returns the object that operation expects.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecallCMsg();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field here is required,
                // so the answer never depends on field values.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the map needs freezing, because the scalar and string fields change only
                // through private setters. Later map writes go through a mutable copy.
                extra_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // For each field, the visitor receives whether this and other hold a non-default
                // value. With the merge visitor, other's value wins only when it is non-default:
                // this time 5 merged with other time 0 keeps 5, while other time 7 gives 7.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RecallCMsg other = (RecallCMsg) arg1;
                id_ = visitor.visitString(!id_.isEmpty(), id_,
                        !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_,
                        other.time_ != 0L, other.time_);
                fr_ = visitor.visitString(!fr_.isEmpty(), fr_,
                        !other.fr_.isEmpty(), other.fr_);
                to_ = visitor.visitString(!to_.isEmpty(), to_,
                        !other.to_.isEmpty(), other.to_);
                msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                        !other.msgId_.isEmpty(), other.msgId_);
                notice_ = visitor.visitString(!notice_.isEmpty(), notice_,
                        !other.notice_.isEmpty(), other.notice_);
                dataType_ = visitor.visitInt(dataType_ != 0, dataType_,
                        other.dataType_ != 0, other.dataType_);
                originMsgTime_ = visitor.visitLong(originMsgTime_ != 0L, originMsgTime_,
                        other.originMsgTime_ != 0L, other.originMsgTime_);
                // When merging, a non-empty other map is added into a mutable copy of extra_, with
                // other's value replacing ours on equal keys.
                extra_ = visitor.visitMap(
                        extra_, other.internalGetExtra());
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads one tag at a time until tag 0, which marks the end of input, or until a
                // field that cannot be skipped. The loop fills this instance in place.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags 10, 26, 34, 42 and 50 are the length-delimited strings for
                            // fields 1, 3, 4, 5 and 6, while 16, 56 and 64 are the varints for
                            // fields 2, 7 and 8. A field that appears twice keeps its last value.
                            case 10:
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8, which the catch below wraps.
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                time_ = input.readInt64();
                                break;
                            case 26:
                                fr_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                to_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                msgId_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                notice_ = input.readStringRequireUtf8();
                                break;
                            case 56:
                                dataType_ = input.readInt32();
                                break;
                            case 64:
                                originMsgTime_ = input.readInt64();
                                break;
                            // 802 is 100 × 8 + 2. Each record adds one entry after the map is made
                            // mutable, and a repeated key overwrites the earlier value.
                            case 802:
                                if (!extra_.isMutable()) {
                                    extra_ = extra_.mutableCopy();
                                }
                                ExtraDefaultEntryHolder.defaultEntry.parseInto(
                                        extra_, input, extensionRegistry);
                                break;
                            default:
                                // unknown field: stop when it cannot be skipped
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapping in an unchecked exception lets the error leave dynamicMethod,
                        // which declares no checked exceptions, while still carrying the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException becomes an InvalidProtocolBufferException with the
                        // same message, so both failure paths carry the same exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values live in this instance; the returned default instance is not
                // the parsed message.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock ensures only one parser is ever assigned.
                com.google.protobuf.Parser<RecallCMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (RecallCMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RecallCMsg>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any operation that no case above handles.
        throw new UnsupportedOperationException();
    }


    private static final RecallCMsg DEFAULT_INSTANCE;
    static {
        // Built and frozen before any static method can return it, so clear methods and builders
        // always see its "" strings and empty map.
        DEFAULT_INSTANCE = new RecallCMsg();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecallCMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile makes a parser published by GET_PARSER visible to every thread without taking the
     * lock.
     */
    private static volatile com.google.protobuf.Parser<RecallCMsg> PARSER;

    public static com.google.protobuf.Parser<RecallCMsg> parser() {
        // getParserForType routes to the GET_PARSER case, so this returns the same lazily created
        // parser every time.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
