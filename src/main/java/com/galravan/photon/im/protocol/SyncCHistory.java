/*
 * Holds a protocol-buffers lite message with a string-to-int64 map and six scalar fields (two
 * strings, two int64s, two int32s), and converts it to and from the wire format. Every setter is
 * private, and the nested Builder changes fields only through those setters, calling copyOnWrite
 * first. Serialization runs through writeTo and getSerializedSize, which skip any scalar field
 * holding zero or an empty string. Parsing goes from the static parseFrom overloads into the
 * MERGE_FROM_STREAM branch of dynamicMethod, which fills a fresh instance one tag at a time. A
 * single immutable DEFAULT_INSTANCE, built in the static block, is the prototype for parsing,
 * building and clearing.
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
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

/**
 * Implements SyncCHistoryOrBuilder so callers can read fields the same way from a built message or
 * from a Builder, whose getters forward to the instance it wraps.
 */
public final class SyncCHistory extends
        GeneratedMessageLite<SyncCHistory,
        SyncCHistory.Builder> implements
        SyncCHistoryOrBuilder {
    /**
     * Starts both string fields at the empty string so their getters never return null; numeric
     * fields keep the Java default of zero, and clvs_ starts as the shared empty map field.
     */
    private SyncCHistory() {
        to_ = "";
        lastKey_ = "";
    }
    /**
     * Only the VISIT branch of dynamicMethod changes it, by OR-ing in the other message's bits
     * during a merge.
     */
    private int bitField0_;
    public static final int CLVS_FIELD_NUMBER = 1;
    public static final class ClvsDefaultEntryHolder {
        /**
         * One shared entry prototype writes, sizes and parses each clvs pair as a nested record
         * with a STRING key and an INT64 value; writeTo, getSerializedSize and MERGE_FROM_STREAM
         * all use it.
         */
        public static final MapEntryLite<
                String, Long> defaultEntry =
                MapEntryLite.<String, Long>newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.INT64,
                        0L);

        private ClvsDefaultEntryHolder() {}
    }
    /**
     * Starts as the library's shared empty map field, which is immutable, so the first write must
     * go through internalGetMutableClvs or the copy in MERGE_FROM_STREAM rather than change it in
     * place.
     */
    private MapFieldLite<
            String, Long> clvs_ =
            MapFieldLite.emptyMapField();
    private MapFieldLite<String, Long>
    internalGetClvs() {
        return clvs_;
    }

    /**
     * Swaps clvs_ for a mutable copy the first time it is written, leaving the immutable original
     * untouched; later calls find it mutable and return the same object.
     */
    private MapFieldLite<String, Long>
    internalGetMutableClvs() {
        if (!clvs_.isMutable()) {
            clvs_ = clvs_.mutableCopy();
        }
        return clvs_;
    }

    /**
     * Private, so the Builder's clvs mutators are the only route in, and each of them calls
     * copyOnWrite first.
     */
    private Map<String, Long> getMutableClvsMap() {
        return internalGetMutableClvs();
    }

    public static final int TO_FIELD_NUMBER = 2;
    private String to_;
    /**
     * <code>string to = 2;</code>
     * @return The to.
     */
    @java.lang.Override
    public String getTo() {
        // Never null: the constructor, setTo, setToBytes, the parser and the visitor all store
        // non-null strings only.
        return to_;
    }
    /**
     * <code>string to = 2;</code>
     * @return The bytes for to.
     */
    @java.lang.Override
    public ByteString
    getToBytes() {
        // Encodes to_ again on each call instead of caching the bytes, so each call returns a new
        // ByteString.
        return ByteString.copyFromUtf8(to_);
    }
    /**
     * <code>string to = 2;</code>
     * @param value The to to set.
     */
    private void setTo(
            String value) {
        // Calling getClass on a null value throws NullPointerException, so a null never gets
        // stored in to_.
        java.lang.Class<?> valueClass = value.getClass();

        to_ = value;
    }
    /**
     * <code>string to = 2;</code>
     */
    private void clearTo() {

        // Takes the default instance's value, the empty string set by the constructor, so writeTo
        // then omits field 2.
        to_ = getDefaultInstance().getTo();
    }
    /**
     * <code>string to = 2;</code>
     * @param value The bytes for to to set.
     */
    private void setToBytes(
            ByteString value) {
        // Null is rejected first, then checkByteStringIsUtf8 rejects bytes that are not valid
        // UTF-8 before they are decoded and stored.
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        to_ = value.toStringUtf8();

    }

    public static final int LASTKEY_FIELD_NUMBER = 3;
    private String lastKey_;
    /**
     * <code>string lastKey = 3;</code>
     * @return The lastKey.
     */
    @java.lang.Override
    public String getLastKey() {
        return lastKey_;
    }
    /**
     * <code>string lastKey = 3;</code>
     * @return The bytes for lastKey.
     */
    @java.lang.Override
    public ByteString
    getLastKeyBytes() {
        return ByteString.copyFromUtf8(lastKey_);
    }
    /**
     * <code>string lastKey = 3;</code>
     * @param value The lastKey to set.
     */
    private void setLastKey(
            String value) {
        // As in setTo, a null value fails here with NullPointerException before lastKey_ changes.
        java.lang.Class<?> valueClass = value.getClass();

        lastKey_ = value;
    }
    /**
     * <code>string lastKey = 3;</code>
     */
    private void clearLastKey() {

        lastKey_ = getDefaultInstance().getLastKey();
    }
    /**
     * <code>string lastKey = 3;</code>
     * @param value The bytes for lastKey to set.
     */
    private void setLastKeyBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        lastKey_ = value.toStringUtf8();

    }

    public static final int LASTLV_FIELD_NUMBER = 4;
    /**
     * Any int64 is accepted; only zero is treated as unset and left off the wire.
     */
    private long lastLv_;
    /**
     * <code>int64 lastLv = 4;</code>
     * @return The lastLv.
     */
    @java.lang.Override
    public long getLastLv() {
        return lastLv_;
    }
    /**
     * @param value The lastLv to set.
     */
    private void setLastLv(long value) {

        lastLv_ = value;
    }
    private void clearLastLv() {

        lastLv_ = 0L;
    }

    public static final int LASTTIME_FIELD_NUMBER = 5;
    private long lastTime_;
    /**
     * <code>int64 lastTime = 5;</code>
     * @return The lastTime.
     */
    @java.lang.Override
    public long getLastTime() {
        return lastTime_;
    }
    /**
     * @param value The lastTime to set.
     */
    private void setLastTime(long value) {

        lastTime_ = value;
    }
    private void clearLastTime() {

        lastTime_ = 0L;
    }

    public static final int DIRECTION_FIELD_NUMBER = 6;
    /**
     * Negative values are allowed; as an int32 on the wire a negative value is sign-extended to
     * ten varint bytes, so direction -1 adds 11 bytes (tag plus value) in getSerializedSize.
     */
    private int direction_;
    /**
     * <code>int32 direction = 6;</code>
     * @return The direction.
     */
    @java.lang.Override
    public int getDirection() {
        return direction_;
    }
    /**
     * @param value The direction to set.
     */
    private void setDirection(int value) {

        direction_ = value;
    }
    private void clearDirection() {

        direction_ = 0;
    }

    public static final int COUNT_FIELD_NUMBER = 7;
    private int count_;
    /**
     * <code>int32 count = 7;</code>
     * @return The count.
     */
    @java.lang.Override
    public int getCount() {
        return count_;
    }
    /**
     * @param value The count to set.
     */
    private void setCount(int value) {

        count_ = value;
    }
    private void clearCount() {

        count_ = 0;
    }

    /**
     * Counts entries in the current map field without copying it.
     */
    public int getClvsCount() {
        return internalGetClvs().size();
    }
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */
    @java.lang.Override
    public boolean containsClvs(
            String key) {
        // A null key throws NullPointerException through getClass before the lookup runs.
        java.lang.Class<?> valueClass = key.getClass();
        return internalGetClvs().containsKey(key);
    }
    /**
     * Use {@link #getClvsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public Map<String, Long> getClvs() {
        return getClvsMap();
    }
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */
    @java.lang.Override
    public Map<String, Long> getClvsMap() {
        // Wraps the live map field in an unmodifiable view, so callers cannot change the message
        // through it; the view shows the current contents of clvs_.
        return java.util.Collections.unmodifiableMap(
                internalGetClvs());
    }
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */
    @java.lang.Override
    public long getClvsOrDefault(
            String key,
            long defaultValue) {
        java.lang.Class<?> valueClass = key.getClass();
        java.util.Map<String, Long> map =
                internalGetClvs();
        // Checks containsKey before get so an absent key gives defaultValue instead of unboxing a
        // null; with clvs {"a"=5}, getClvsOrDefault("b", -1) returns -1 and getClvsOrDefault("a",
        // -1) returns 5.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */
    @java.lang.Override
    public long getClvsOrThrow(
            String key) {
        java.lang.Class<?> valueClass = key.getClass();
        java.util.Map<String, Long> map =
                internalGetClvs();
        if (!map.containsKey(key)) {
            // A missing key raises IllegalArgumentException with no message, so callers that
            // cannot be sure of the key should use containsClvs or getClvsOrDefault.
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each map entry goes out as its own field-1 record, in the map's iteration order, ahead
        // of the scalar fields; an empty map writes nothing.
        for (Map.Entry<String, Long> entry : internalGetClvs().entrySet()) {
            ClvsDefaultEntryHolder.defaultEntry.serializeTo(output, 1, entry.getKey(), entry.getValue());
        }
        // A scalar equal to its default is not written, so a reader gets the same default back on
        // parse; each check here must match the one in getSerializedSize, or the computed size
        // would differ from the bytes written.
        if (!to_.isEmpty()) {
            output.writeString(2, getTo());
        }
        if (!lastKey_.isEmpty()) {
            output.writeString(3, getLastKey());
        }
        if (lastLv_ != 0L) {
            output.writeInt64(4, lastLv_);
        }
        if (lastTime_ != 0L) {
            output.writeInt64(5, lastTime_);
        }
        if (direction_ != 0) {
            output.writeInt32(6, direction_);
        }
        if (count_ != 0) {
            output.writeInt32(7, count_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation, and later calls return the
        // cached value; fields change only through private setters, which the Builder reaches
        // after copyOnWrite.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (Map.Entry<String, Long> entry : internalGetClvs().entrySet()) {
            size += ClvsDefaultEntryHolder.defaultEntry.computeMessageSize(1, entry.getKey(), entry.getValue());
        }
        if (!to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getTo());
        }
        if (!lastKey_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getLastKey());
        }
        if (lastLv_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, lastLv_);
        }
        if (lastTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, lastTime_);
        }
        if (direction_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, direction_);
        }
        if (count_ != 0) {
            // Each scalar costs its tag plus its encoded value; for count 20 that is one byte for
            // tag 56 and one varint byte for 20, adding 2.
            size += CodedOutputStream.computeInt32Size(7, count_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the GeneratedMessageLite helper as the
     * prototype, and the helper fills a new instance through the MERGE_FROM_STREAM branch of
     * dynamicMethod.
     */
    public static SyncCHistory parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SyncCHistory parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SyncCHistory parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SyncCHistory parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SyncCHistory parseFrom(InputStream input)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SyncCHistory parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can follow each other on one stream.
     */
    public static SyncCHistory parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SyncCHistory parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SyncCHistory parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SyncCHistory parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        // Each builder starts from the immutable default instance; its first setter call copies
        // that instance, so DEFAULT_INSTANCE itself is not changed.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SyncCHistory prototype) {
        // Because it merges into a builder of the default, the prototype's non-default scalars and
        // all of its clvs entries are copied, and fields the prototype holds at default stay at
        // default.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Wraps one instance and forwards each read to it; each write calls copyOnWrite, then the
     * instance's private setter, and returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SyncCHistory, Builder> implements
            SyncCHistoryOrBuilder {
        // Construct using com.galravan.photon.im.protocol.SyncCHistory.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public int getClvsCount() {
            // Reads through the instance's unmodifiable view, so counting never triggers a copy.
            return instance.getClvsMap().size();
        }
        /**
         * <code>map&lt;string, int64&gt; clvs = 1;</code>
         */

        @java.lang.Override
        public boolean containsClvs(
                String key) {
            java.lang.Class<?> valueClass = key.getClass();
            return instance.getClvsMap().containsKey(key);
        }

        @java.lang.Override
        @java.lang.Deprecated
        public Map<String, Long> getClvs() {
            return getClvsMap();
        }
        /**
         * <code>map&lt;string, int64&gt; clvs = 1;</code>
         */
        @java.lang.Override
        public Map<String, Long> getClvsMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getClvsMap());
        }
        /**
         * <code>map&lt;string, int64&gt; clvs = 1;</code>
         */
        @java.lang.Override

        public long getClvsOrDefault(
                String key,
                long defaultValue) {
            java.lang.Class<?> valueClass = key.getClass();
            java.util.Map<String, Long> map =
                    instance.getClvsMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, int64&gt; clvs = 1;</code>
         */
        @java.lang.Override

        public long getClvsOrThrow(
                String key) {
            java.lang.Class<?> valueClass = key.getClass();
            java.util.Map<String, Long> map =
                    instance.getClvsMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearClvs() {
            // copyOnWrite must run before getMutableClvsMap so the clear lands on this builder's
            // own copy rather than on a message already built from it.
            copyOnWrite();
            instance.getMutableClvsMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, int64&gt; clvs = 1;</code>
         */

        public Builder removeClvs(String key) {
            java.lang.Class<?> valueClass = key.getClass();
            copyOnWrite();
            // Removing an absent key leaves the entries unchanged but still forces the copy.
            instance.getMutableClvsMap().remove(key);
            return this;
        }

        /**
         * <code>map&lt;string, int64&gt; clvs = 1;</code>
         */
        public Builder putClvs(
                String key,
                long value) {
            // A null key fails here before copyOnWrite, so a rejected call leaves the builder as
            // it was.
            java.lang.Class<?> valueClass = key.getClass();
            copyOnWrite();
            // An existing key is overwritten: putClvs("a", 1) followed by putClvs("a", 2) leaves
            // one entry with value 2.
            instance.getMutableClvsMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, int64&gt; clvs = 1;</code>
         */

        public Builder putAllClvs(
                Map<String, Long> values) {
            copyOnWrite();
            // Entries already present under the same key are replaced by those in values; other
            // existing entries stay.
            instance.getMutableClvsMap().putAll(values);
            return this;
        }


        /**
         * <code>string to = 2;</code>
         * @return The to.
         */
        @java.lang.Override
        public String getTo() {
            return instance.getTo();
        }
        /**
         * <code>string to = 2;</code>
         * @return The bytes for to.
         */
        @java.lang.Override
        public ByteString
        getToBytes() {
            return instance.getToBytes();
        }
        /**
         * <code>string to = 2;</code>
         * @param value The to to set.
         * @return This builder for chaining.
         */
        public Builder setTo(String
                              value) {
            copyOnWrite();
            // A null value fails inside instance.setTo after copyOnWrite has run, so the builder
            // may hold a fresh copy but its field values stay as they were.
            instance.setTo(value);
            return this;
        }
        /**
         * <code>string to = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
        /**
         * <code>string to = 2;</code>
         * @param value The bytes for to to set.
         * @return This builder for chaining.
         */
        public Builder setToBytes(
                ByteString value) {
            copyOnWrite();
            // Null or non-UTF-8 bytes are rejected by the instance method before to_ is assigned,
            // so the old value stays.
            instance.setToBytes(value);
            return this;
        }

        /**
         * <code>string lastKey = 3;</code>
         * @return The lastKey.
         */
        @java.lang.Override
        public String getLastKey() {
            return instance.getLastKey();
        }
        /**
         * <code>string lastKey = 3;</code>
         * @return The bytes for lastKey.
         */
        @java.lang.Override
        public ByteString
        getLastKeyBytes() {
            return instance.getLastKeyBytes();
        }
        /**
         * <code>string lastKey = 3;</code>
         * @param value The lastKey to set.
         * @return This builder for chaining.
         */
        public Builder setLastKey(
                String value) {
            copyOnWrite();
            instance.setLastKey(value);
            return this;
        }
        /**
         * <code>string lastKey = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastKey() {
            copyOnWrite();
            instance.clearLastKey();
            return this;
        }
        /**
         * <code>string lastKey = 3;</code>
         * @param value The bytes for lastKey to set.
         * @return This builder for chaining.
         */
        public Builder setLastKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLastKeyBytes(value);
            return this;
        }


        /**
         * <code>int64 lastLv = 4;</code>
         * @return The lastLv.
         */
        @java.lang.Override
        public long getLastLv() {
            return instance.getLastLv();
        }
        /**
         * <code>int64 lastLv = 4;</code>
         * @param value The lastLv to set.
         * @return This builder for chaining.
         */
        public Builder setLastLv(long value) {
            copyOnWrite();
            instance.setLastLv(value);
            return this;
        }
        /**
         * <code>int64 lastLv = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastLv() {
            copyOnWrite();
            instance.clearLastLv();
            return this;
        }


        /**
         * <code>int64 lastTime = 5;</code>
         * @return The lastTime.
         */
        @java.lang.Override
        public long getLastTime() {
            return instance.getLastTime();
        }
        /**
         * <code>int64 lastTime = 5;</code>
         * @param value The lastTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastTime(long value) {
            copyOnWrite();
            instance.setLastTime(value);
            return this;
        }
        /**
         * <code>int64 lastTime = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastTime() {
            copyOnWrite();
            instance.clearLastTime();
            return this;
        }


        /**
         * <code>int32 direction = 6;</code>
         * @return The direction.
         */
        @java.lang.Override
        public int getDirection() {
            return instance.getDirection();
        }
        /**
         * <code>int32 direction = 6;</code>
         * @param value The direction to set.
         * @return This builder for chaining.
         */
        public Builder setDirection(int value) {
            copyOnWrite();
            instance.setDirection(value);
            return this;
        }
        /**
         * <code>int32 direction = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearDirection() {
            copyOnWrite();
            instance.clearDirection();
            return this;
        }


        /**
         * <code>int32 count = 7;</code>
         * @return The count.
         */
        @java.lang.Override
        public int getCount() {
            return instance.getCount();
        }
        /**
         * <code>int32 count = 7;</code>
         * @param value The count to set.
         * @return This builder for chaining.
         */
        public Builder setCount(int value) {
            copyOnWrite();
            // Stored as given; setting zero and calling clearCount give the same bytes, since
            // writeTo omits field 7 when it is zero.
            instance.setCount(value);
            return this;
        }
        /**
         * <code>int32 count = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearCount() {
            copyOnWrite();
            instance.clearCount();
            return this;
        }

    }
    /**
     * Answers the GeneratedMessageLite base class, which requests instance creation, freezing,
     * builders, merging, parsing and the parser through one switch on MethodToInvoke; any other
     * method falls out of the switch to UnsupportedOperationException.
     */
    @java.lang.Override

    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Returns a new empty, mutable instance for the base class to fill.
                return new SyncCHistory();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the map field needs freezing because the scalar fields hold no mutable
                // state; after this, writes to clvs go through a fresh copy made by
                // internalGetMutableClvs.
                clvs_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the message visited against; each field passes a
                // has-flag for both sides, and a field counts as present only when it is non-empty
                // or non-zero.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SyncCHistory other = (SyncCHistory) arg1;
                clvs_ = visitor.visitMap(clvs_, other.internalGetClvs());
                to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
                lastKey_ = visitor.visitString(!lastKey_.isEmpty(), lastKey_, !other.lastKey_.isEmpty(), other.lastKey_);
                lastLv_ = visitor.visitLong(lastLv_ != 0L, lastLv_, other.lastLv_ != 0L, other.lastLv_);
                lastTime_ = visitor.visitLong(lastTime_ != 0L, lastTime_, other.lastTime_ != 0L, other.lastTime_);
                direction_ = visitor.visitInt(direction_ != 0, direction_, other.direction_ != 0, other.direction_);
                count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
                // Only a merge visit adds up the other message's bits.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until done is set; a scalar field seen twice keeps the last value
                // read, so two field-2 records leave to_ holding the second string.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Each tag is the field number times 8 plus the wire type: 10 is field
                            // 1 with length-delimited type 2 (1*8+2), 18 and 26 are fields 2 and 3
                            // the same way, and 32, 40, 48 and 56 are fields 4 to 7 as varints of
                            // type 0.
                            case 10: {
                                // clvs_ may still be the shared immutable empty map field, so it
                                // is copied before parseInto adds the entry; a key repeated across
                                // entries keeps the value parsed last.
                                if (!clvs_.isMutable()) {
                                    clvs_ = clvs_.mutableCopy();
                                }
                                ClvsDefaultEntryHolder.defaultEntry.parseInto(clvs_, input, extensionRegistry);
                                break;
                            }
                            case 18:
                                // Bytes that are not valid UTF-8 make this read throw
                                // InvalidProtocolBufferException.
                                to_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                lastKey_ = input.readStringRequireUtf8();
                                break;
                            case 32:
                                lastLv_ = input.readInt64();
                                break;
                            case 40:
                                lastTime_ = input.readInt64();
                                break;
                            case 48:
                                direction_ = input.readInt32();
                                break;
                            case 56:
                                count_ = input.readInt32();
                                break;
                            default:
                                // unknown fields are skipped; stop when the tag ends the group
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in RuntimeException carrying this partly filled
                        // message; an IOException is first turned into an
                        // InvalidProtocolBufferException, so both paths look the same to the
                        // caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached directly and also by fall-through from MERGE_FROM_STREAM once parsing
                // ends; the parsed data lives in this instance, not in the value returned.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates the parser lazily with double-checked locking: PARSER is volatile, and
                // the second read inside the lock keeps two threads from each installing a parser.
                com.google.protobuf.Parser<SyncCHistory> parser = PARSER;
                if (parser == null) {
                    synchronized (SyncCHistory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final SyncCHistory DEFAULT_INSTANCE;
    static {
        // Built once at class load and frozen by makeImmutable, which freezes clvs_;
        // getDefaultInstance, the parseFrom overloads, newBuilder and the clear methods all share
        // it.
        SyncCHistory defaultInstance = new SyncCHistory();
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static SyncCHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SyncCHistory> PARSER;

    public static com.google.protobuf.Parser<SyncCHistory> parser() {
        // getParserForType dispatches to the GET_PARSER branch, so this returns the same lazily
        // created parser each time.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
