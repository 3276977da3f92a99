/*
 * Holds one message with three strings (id, fr, to), a nested RawMsgData (data), an int64 (time)
 * and two string-to-string maps (extra, inter_extra), and converts it to and from the protobuf
 * binary wire format. Every setter on the message itself is private, so outside code changes
 * values only through Builder, which calls copyOnWrite and then the matching private setter on the
 * message it holds. writeTo and getSerializedSize skip each field left at its default (empty
 * string, zero, null message, empty map), so a message with only defaults encodes to zero bytes.
 * Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod, and every static parseFrom
 * overload, newBuilder and parser() starts from DEFAULT_INSTANCE.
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

public final class CustomMsg extends
        GeneratedMessageLite<CustomMsg, CustomMsg.Builder> implements
        CustomMsgOrBuilder {
    /**
     * The three strings start as "" rather than null, so the isEmpty checks in writeTo,
     * getSerializedSize and VISIT can run on a fresh instance without a null check.
     */
    private CustomMsg() {
        id_ = "";
        fr_ = "";
        to_ = "";
    }
    /**
     * Read and written only in the VISIT case, where a merge ORs in the other message's bits; no
     * accessor in this class reads it.
     */
    private int bitField0_;
    /**
     * The parser matches this field as tag 10, which is (1 << 3) | 2: field number 1 with the
     * length-delimited wire type used for strings.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
    getIdBytes() {
        // A new ByteString is encoded from the stored String on every call; no byte form is cached
        // alongside id_.
        return ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        // A null value throws NullPointerException before the assignment, so id_ keeps its
        // never-null rule.
        Objects.requireNonNull(value);

        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // DEFAULT_INSTANCE's id is the "" set by the constructor, so a cleared id is skipped by
        // writeTo and adds nothing to the size.
        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // Bytes that are not valid UTF-8 are rejected with an exception here, before decoding, so
        // id_ never holds text decoded from malformed bytes.
        checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * Null means the field is absent. This differs from holding a RawMsgData whose own fields are
     * all default, which hasData reports as present and writeTo still emits as field 2.
     */
    private RawMsgData data_;
    /**
     * <code>RawMsgData data = 2;</code>
     */
    @Override
    public boolean hasData() {
        return data_ != null;
    }
    /**
     * <code>RawMsgData data = 2;</code>
     */
    @Override
    public RawMsgData getData() {
        // Never returns null: an absent field reads as the shared empty RawMsgData, so use hasData
        // to tell absent from empty.
        return data_ == null ? RawMsgData.getDefaultInstance() : data_;
    }
    /**
     * <code>RawMsgData data = 2;</code>
     */
    private void setData(RawMsgData value) {
        Objects.requireNonNull(value);
        data_ = value;
    }
    /**
     * <code>RawMsgData data = 2;</code>
     */
    private void setData(
            RawMsgData.Builder builderForValue) {
        // The builder is built at once, so later changes to that builder do not reach this
        // message; a null builder fails with NullPointerException on the build call.
        data_ = builderForValue.build();
    }
    /**
     * <code>RawMsgData data = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeData(RawMsgData value) {
        // A present, non-default value is merged field by field with the incoming one through a
        // fresh builder; otherwise the incoming value replaces it outright. The reference
        // comparison against the default instance is deliberate, hence the suppressed warning. For
        // example, if data_ has one field set and value has a different one set, the result
        // carries both.
        if (data_ != null &&
                data_ != RawMsgData.getDefaultInstance()) {
            data_ =
                    RawMsgData.newBuilder(data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
    }
    /**
     * <code>RawMsgData data = 2;</code>
     */
    private void clearData() { data_ = null;}

    /**
     * Matched by the parser as tag 24, which is (3 << 3) | 0: field 3 with the varint wire type.
     */
    public static final int TIME_FIELD_NUMBER = 3;
    /**
     * Zero is the default and is never written, so a time of 0 reads back the same as a time that
     * was never set.
     */
    private long time_;
    /**
     * <code>int64 time = 3;</code>
     * @return The time.
     */
    @Override
    public long getTime() {
        return time_;
    }
    /**
     * <code>int64 time = 3;</code>
     * @param value The time to set.
     */
    private void setTime(long value) {

        time_ = value;
    }
    /**
     * <code>int64 time = 3;</code>
     */
    private void clearTime() {

        time_ = 0L;
    }

    /**
     * Matched by the parser as tag 34, which is (4 << 3) | 2.
     */
    public static final int FR_FIELD_NUMBER = 4;
    private String fr_;
    /**
     * <code>string fr = 4;</code>
     * @return The fr.
     */
    @Override
    public String getFr() {
        return fr_;
    }
    /**
     * <code>string fr = 4;</code>
     * @return The bytes for fr.
     */
    @Override
    public ByteString
    getFrBytes() {
        return ByteString.copyFromUtf8(fr_);
    }
    /**
     * <code>string fr = 4;</code>
     * @param value The fr to set.
     */
    private void setFr(
            String value) {
        // Null is rejected before assignment, which keeps fr_ non-null for the isEmpty checks.
        Objects.requireNonNull(value);

        fr_ = value;
    }
    /**
     * <code>string fr = 4;</code>
     */
    private void clearFr() {

        fr_ = getDefaultInstance().getFr();
    }
    /**
     * <code>string fr = 4;</code>
     * @param value The bytes for fr to set.
     */
    private void setFrBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 is rejected before toStringUtf8 runs, as in setIdBytes.
        checkByteStringIsUtf8(value);

        fr_ = value.toStringUtf8();
    }

    /**
     * Matched by the parser as tag 42, which is (5 << 3) | 2.
     */
    public static final int TO_FIELD_NUMBER = 5;
    private String to_;
    /**
     * <code>string to = 5;</code>
     * @return The to.
     */
    @Override
    public String getTo() {
        return to_;
    }
    /**
     * <code>string to = 5;</code>
     * @return The bytes for to.
     */
    @Override
    public ByteString
    getToBytes() {
        return ByteString.copyFromUtf8(to_);
    }
    /**
     * <code>string to = 5;</code>
     * @param value The to to set.
     */
    private void setTo(
            String value) {
        // Null is rejected before assignment, which keeps to_ non-null for the isEmpty checks.
        Objects.requireNonNull(value);

        to_ = value;
    }
    /**
     * <code>string to = 5;</code>
     */
    private void clearTo() {

        // The default "" makes writeTo skip field 5 after a clear.
        to_ = getDefaultInstance().getTo();
    }
    /**
     * <code>string to = 5;</code>
     * @param value The bytes for to to set.
     */
    private void setToBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        to_ = value.toStringUtf8();
    }

    /**
     * Each map entry is sent as its own nested message under this field, so the parser matches it
     * as tag 802, which is (100 << 3) | 2.
     */
    public static final int EXTRA_FIELD_NUMBER = 100;
    /**
     * Describes a single entry of extra as a string key and a string value, each defaulting to "".
     * The same descriptor is used to write, size and parse every entry, so all three agree on the
     * entry layout.
     */
    public static final class ExtraDefaultEntryHolder {
        public static final MapEntryLite<
                String, String> defaultEntry =
                MapEntryLite
                        .<String, String>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");

        private ExtraDefaultEntryHolder() {}
    }
    /**
     * Starts as the shared empty map. It is never changed in place while immutable;
     * internalGetMutableExtra swaps in a private copy first.
     */
    private MapFieldLite<
            String, String> extra_ =
            MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtra() {
        return extra_;
    }
    private MapFieldLite<String, String>
    internalGetMutableExtra() {
        // Both the shared empty map and a map frozen by MAKE_IMMUTABLE are replaced here by a
        // mutable copy, so writes never reach a map that another message may share.
        if (!extra_.isMutable()) {
            extra_ = extra_.mutableCopy();
        }
        return extra_;
    }

    @Override
    public int getExtraCount() {
        return internalGetExtra().size();
    }
    /**
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    @Override
    public boolean containsExtra(
            String key) {
        Objects.requireNonNull(key);
        return internalGetExtra().containsKey(key);
    }
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtra() {
        return getExtraMap();
    }
    /**
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    @Override

    public Map<String, String> getExtraMap() {
        // Returns a read-only view: puts through it throw UnsupportedOperationException, and
        // changes must go through Builder's putExtra, removeExtra and clearExtra.
        return java.util.Collections.unmodifiableMap(
                internalGetExtra());
    }
    /**
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    @Override

    public String getExtraOrDefault(
            String key,
            String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map =
                internalGetExtra();
        // A key that is absent yields defaultValue. For example, with extra {"a":"1"},
        // getExtraOrDefault("b", "x") returns "x" and getExtraOrDefault("a", "x") returns "1".
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    @Override

    public String getExtraOrThrow(
            String key) {
        Objects.requireNonNull(key);
        Map<String, String> map =
                internalGetExtra();
        if (!map.containsKey(key)) {
            // An absent key throws IllegalArgumentException with no message rather than returning
            // null.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }
    private Map<String, String>
    getMutableExtraMap() {
        // Hands Builder the live, mutable backing map, so clear, remove and put through it change
        // extra_ directly.
        return
                internalGetMutableExtra();
    }

    /**
     * Entries of this map are matched by the parser as tag 810, which is (101 << 3) | 2.
     */
    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    /**
     * The key/value entry layout for inter_extra, with the same string/string shape and ""
     * defaults as the extra entries.
     */
    public static final class InterExtraDefaultEntryHolder {
        public static final MapEntryLite<
                String, String> defaultEntry =
                MapEntryLite
                        .<String, String>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");

        private InterExtraDefaultEntryHolder() {}
    }
    private MapFieldLite<
            String, String> interExtra_ =
            MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetInterExtra() {
        return interExtra_;
    }
    private MapFieldLite<String, String>
    internalGetMutableInterExtra() {
        // The same copy-before-write rule as for extra_: a frozen or shared map is never changed
        // in place.
        if (!interExtra_.isMutable()) {
            interExtra_ = interExtra_.mutableCopy();
        }
        return interExtra_;
    }

    @Override
    public int getInterExtraCount() {
        return internalGetInterExtra().size();
    }
    /**
     * <code>map&lt;string, string&gt; inter_extra = 101;</code>
     */
    @Override
    public boolean containsInterExtra(
            String key) {
        Objects.requireNonNull(key);
        return internalGetInterExtra().containsKey(key);
    }
    /**
     * Use {@link #getInterExtraMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getInterExtra() {
        return getInterExtraMap();
    }
    /**
     * <code>map&lt;string, string&gt; inter_extra = 101;</code>
     */
    @Override

    public Map<String, String> getInterExtraMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetInterExtra());
    }
    /**
     * <code>map&lt;string, string&gt; inter_extra = 101;</code>
     */
    @Override

    public String getInterExtraOrDefault(
            String key,
            String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map =
                internalGetInterExtra();
        // Returns defaultValue only when the key is absent, the same lookup rule as
        // getExtraOrDefault.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; inter_extra = 101;</code>
     */
    @Override

    public String getInterExtraOrThrow(
            String key) {
        Objects.requireNonNull(key);
        Map<String, String> map =
                internalGetInterExtra();
        if (!map.containsKey(key)) {
            // An absent key throws IllegalArgumentException with no message.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }
    private Map<String, String>
    getMutableInterExtraMap() {
        // The live mutable map that Builder's inter_extra mutators write through.
        return
                internalGetMutableInterExtra();
    }

    /**
     * Emits fields in ascending field-number order, skipping each scalar left at its default. Each
     * map entry then goes out as one length-delimited entry message, in the map's iteration order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        // The data field is written whenever it is set, even if every field inside it is default;
        // only a null data_ is skipped.
        if (data_ != null) {
            output.writeMessage(2, getData());
        }
        if (time_ != 0L) {
            output.writeInt64(3, time_);
        }
        if (!fr_.isEmpty()) {
            output.writeString(4, getFr());
        }
        if (!to_.isEmpty()) {
            output.writeString(5, getTo());
        }
        for (Map.Entry<String, String> entry
                : internalGetExtra().entrySet()) {
            // Each entry writes tag 802, a length, then the key as entry field 1 and the value as
            // entry field 2.
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry
                : internalGetInterExtra().entrySet()) {
            InterExtraDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 101, entry.getKey(), entry.getValue());
        }
    }

    /**
     * The checks below mirror writeTo one for one, so the total equals the number of bytes writeTo
     * produces.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means not yet computed; any other value is returned as cached.
        if (size != -1) return size;

        size = 0;
        if (!id_.isEmpty()) {
            // Tag, length varint and UTF-8 bytes: for id "ab" this is 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream.computeStringSize(1, getId());
        }
        if (data_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getData());
        }
        if (time_ != 0L) {
            // An int64 is written as a varint: time 1 costs 1 tag byte + 1 byte = 2, while any
            // negative time takes a 10-byte varint plus the tag, so 11.
            size += CodedOutputStream.computeInt64Size(3, time_);
        }
        if (!fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getFr());
        }
        if (!to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getTo());
        }
        for (Map.Entry<String, String> entry
                : internalGetExtra().entrySet()) {
            size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
                    100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry
                : internalGetInterExtra().entrySet()) {
            size += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
                    101, entry.getKey(), entry.getValue());
        }
        // Stores the total so later calls skip the walk over fields and map entries.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype to the GeneratedMessageLite
     * helper, which builds the result through dynamicMethod. Malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static CustomMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CustomMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CustomMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CustomMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CustomMsg parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CustomMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length and then parse exactly that many bytes as one
     * message, so several messages can be read in turn from a single stream.
     */
    public static CustomMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CustomMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CustomMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CustomMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder begins with every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CustomMsg prototype) {
        // The prototype is merged rather than copied: its non-empty strings and non-zero time
        // overwrite, its data is merged into the builder's, and its map entries are added.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a working CustomMsg in the inherited instance field. Each mutator calls copyOnWrite
     * before touching it, so a message returned earlier by build is not altered by later builder
     * calls. Being nested in CustomMsg lets the builder call the message's private setters.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CustomMsg, Builder> implements
            CustomMsgOrBuilder {
        // Construct using com.galravan.photon.im.protocol.CustomMsg.newBuilder()
        private Builder() {
            // Starts from DEFAULT_INSTANCE, so a builder that is never changed builds a message
            // equal to the default.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @return The id.
         */
        @Override
        public String getId() {
            // Getters read the held instance directly, without copyOnWrite, since they make no
            // change.
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         * @return The bytes for id.
         */
        @Override
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            // copyOnWrite must run before the setter; without it the change could land in a
            // message already handed out by build.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }


        /**
         * <code>RawMsgData data = 2;</code>
         */
        @Override
        public boolean hasData() {
            return instance.hasData();
        }
        /**
         * <code>RawMsgData data = 2;</code>
         */
        @Override
        public RawMsgData getData() {
            return instance.getData();
        }
        /**
         * <code>RawMsgData data = 2;</code>
         */
        public Builder setData(RawMsgData value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }
        /**
         * <code>RawMsgData data = 2;</code>
         */
        public Builder setData(
                RawMsgData.Builder builderForValue) {
            copyOnWrite();
            instance.setData(builderForValue);
            return this;
        }
        /**
         * <code>RawMsgData data = 2;</code>
         */
        public Builder mergeData(RawMsgData value) {
            copyOnWrite();
            instance.mergeData(value);
            return this;
        }
        /**
         * <code>RawMsgData data = 2;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }


        /**
         * <code>int64 time = 3;</code>
         * @return The time.
         */
        @Override
        public long getTime() {
            return instance.getTime();
        }
        /**
         * <code>int64 time = 3;</code>
         * @param value The time to set.
         * @return This builder for chaining.
         */
        public Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }
        /**
         * <code>int64 time = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }


        /**
         * <code>string fr = 4;</code>
         * @return The fr.
         */
        @Override
        public String getFr() {
            return instance.getFr();
        }
        /**
         * <code>string fr = 4;</code>
         * @return The bytes for fr.
         */
        @Override
        public ByteString
        getFrBytes() {
            return instance.getFrBytes();
        }
        /**
         * <code>string fr = 4;</code>
         * @param value The fr to set.
         * @return This builder for chaining.
         */
        public Builder setFr(
                String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }
        /**
         * <code>string fr = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearFr() {
            copyOnWrite();
            instance.clearFr();
            return this;
        }
        /**
         * <code>string fr = 4;</code>
         * @param value The bytes for fr to set.
         * @return This builder for chaining.
         */
        public Builder setFrBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFrBytes(value);
            return this;
        }


        /**
         * <code>string to = 5;</code>
         * @return The to.
         */
        @Override
        public String getTo() {
            return instance.getTo();
        }
        /**
         * <code>string to = 5;</code>
         * @return The bytes for to.
         */
        @Override
        public ByteString
        getToBytes() {
            return instance.getToBytes();
        }
        /**
         * <code>string to = 5;</code>
         * @param value The to to set.
         * @return This builder for chaining.
         */
        public Builder setTo(
                String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }
        /**
         * <code>string to = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
        /**
         * <code>string to = 5;</code>
         * @param value The bytes for to to set.
         * @return This builder for chaining.
         */
        public Builder setToBytes(
                ByteString value) {
            copyOnWrite();
            instance.setToBytes(value);
            return this;
        }


        @Override
        public int getExtraCount() {
            // Counts through the instance's read-only view, so reading the count never makes a
            // copy of the map.
            return instance.getExtraMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override
        public boolean containsExtra(
                String key) {
            Objects.requireNonNull(key);
            return instance.getExtraMap().containsKey(key);
        }
        /**
         * Use {@link #getExtraMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getExtra() {
            return getExtraMap();
        }
        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override

        public Map<String, String> getExtraMap() {
            // Wraps the instance's view once more, so the caller cannot change entries through it.
            return java.util.Collections.unmodifiableMap(
                    instance.getExtraMap());
        }
        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override

        public String getExtraOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    instance.getExtraMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override

        public String getExtraOrThrow(
                String key) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    instance.getExtraMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearExtra() {
            copyOnWrite();
            // Removes every entry; after build, writeTo emits no field 100.
            instance.getMutableExtraMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        public Builder removeExtra(
                String key) {
            // The null check runs before copyOnWrite, so a rejected call leaves the builder
            // unchanged. Removing an absent key does nothing.
            Objects.requireNonNull(key);
            copyOnWrite();
            instance.getMutableExtraMap().remove(key);
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        public Builder putExtra(
                String key,
                String value) {
            // Both key and value are checked before any copy is made. A put on an existing key
            // replaces its value: putting ("k","1") then ("k","2") leaves one entry, "k" mapped to
            // "2".
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            copyOnWrite();
            instance.getMutableExtraMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        public Builder putAllExtra(
                Map<String, String> values) {
            // Entries are added in the iteration order of values, and keys already present are
            // overwritten; this method does no null check of its own.
            copyOnWrite();
            instance.getMutableExtraMap().putAll(values);
            return this;
        }


        @Override
        public int getInterExtraCount() {
            return instance.getInterExtraMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; inter_extra = 101;</code>
         */
        @Override
        public boolean containsInterExtra(
                String key) {
            Objects.requireNonNull(key);
            return instance.getInterExtraMap().containsKey(key);
        }
        /**
         * Use {@link #getInterExtraMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getInterExtra() {
            return getInterExtraMap();
        }
        /**
         * <code>map&lt;string, string&gt; inter_extra = 101;</code>
         */
        @Override

        public Map<String, String> getInterExtraMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getInterExtraMap());
        }
        /**
         * <code>map&lt;string, string&gt; inter_extra = 101;</code>
         */
        @Override

        public String getInterExtraOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    instance.getInterExtraMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; inter_extra = 101;</code>
         */
        @Override

        public String getInterExtraOrThrow(
                String key) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    instance.getInterExtraMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearInterExtra() {
            copyOnWrite();
            // Empties inter_extra, so field 101 is left out of the encoding.
            instance.getMutableInterExtraMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; inter_extra = 101;</code>
         */
        public Builder removeInterExtra(
                String key) {
            // The key is checked before copyOnWrite, so a null key leaves the builder unchanged.
            Objects.requireNonNull(key);
            copyOnWrite();
            instance.getMutableInterExtraMap().remove(key);
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; inter_extra = 101;</code>
         */
        public Builder putInterExtra(
                String key,
                String value) {
            // Key and value are checked before the copy; an existing key gets its value replaced.
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            copyOnWrite();
            instance.getMutableInterExtraMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; inter_extra = 101;</code>
         */
        public Builder putAllInterExtra(
                Map<String, String> values) {
            // Adds all entries, overwriting values of keys already present.
            copyOnWrite();
            instance.getMutableInterExtraMap().putAll(values);
            return this;
        }
    }
    /**
     * The single hook the runtime calls to create, freeze, merge, parse and describe this type,
     * chosen by MethodToInvoke. Any case not handled falls to UnsupportedOperationException at the
     * end.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A blank instance with default values, used as a builder's working copy and as
                // the target of a parse.
                return new CustomMsg();
            }
            case IS_INITIALIZED: {
                // No field in this message is checked, so this case places no condition on the
                // message's contents.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes both maps, so any later write must go through internalGetMutable…, which
                // copies the map first.
                extra_.makeImmutable();
                interExtra_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CustomMsg other = (CustomMsg) arg1;
                // For each field, the flags tell the visitor whether this side and the other side
                // hold a non-default value. Under a merge, a non-empty other id replaces this one:
                // this "a" with other "" stays "a", while other "b" makes it "b".
                id_ = visitor.visitString(!id_.isEmpty(), id_,
                        !other.id_.isEmpty(), other.id_);
                data_ = visitor.visitMessage(data_, other.data_);
                time_ = visitor.visitLong(time_ != 0L, time_,
                        other.time_ != 0L, other.time_);
                fr_ = visitor.visitString(!fr_.isEmpty(), fr_,
                        !other.fr_.isEmpty(), other.fr_);
                to_ = visitor.visitString(!to_.isEmpty(), to_,
                        !other.to_.isEmpty(), other.to_);
                // Under a merge, entries of the other map are added to this one, and the other
                // map's value wins on a shared key.
                extra_ = visitor.visitMap(
                        extra_, other.internalGetExtra());
                interExtra_ = visitor.visitMap(
                        interExtra_, other.internalGetInterExtra());
                // The bits are combined only when merging, not for the other visitors.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop. Otherwise
                        // each tag is the field number shifted left by 3, ORed with the wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Input that is not valid UTF-8 raises
                                // InvalidProtocolBufferException, which is handled by the catch
                                // block below.
                                id_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {
                                // an already present data message is merged with the parsed one
                                RawMsgData.Builder subBuilder = null;
                                // If field 2 appears more than once in the input, the occurrences
                                // are merged into one message rather than the last replacing the
                                // earlier ones.
                                if (data_ != null) {
                                    subBuilder = data_.toBuilder();
                                }
                                data_ = input.readMessage(RawMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 24: {
                                // If time appears more than once, the last value read wins; the
                                // same holds for the three string fields.
                                time_ = input.readInt64();
                                break;
                            }
                            case 34: {
                                fr_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: {
                                to_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 802: {
                                // The map is copied before the first write if it is still the
                                // shared empty map or frozen, so a parse never writes into a
                                // shared map.
                                if (!extra_.isMutable()) {
                                    extra_ = extra_.mutableCopy();
                                }
                                // Reads one length-delimited key/value entry into extra_; a
                                // repeated key overwrites the earlier value.
                                ExtraDefaultEntryHolder.defaultEntry.parseInto(
                                        extra_, input, extensionRegistry);
                                break;
                            }
                            case 810: {
                                if (!interExtra_.isMutable()) {
                                    interExtra_ = interExtra_.mutableCopy();
                                }
                                // Reads one inter_extra entry; a repeated key overwrites the
                                // earlier value.
                                InterExtraDefaultEntryHolder.defaultEntry.parseInto(
                                        interExtra_, input, extensionRegistry);
                                break;
                            }
                            default: {
                                // unknown fields are skipped; stop at an end-group tag
                                if (!input.skipField(tag)) {
                                    // skipField returns false on an end-group tag, which ends this
                                    // message's parse.
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse error is wrapped
                    // in a RuntimeException, with this partly filled message attached as the
                    // unfinished message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Any other IOException becomes an InvalidProtocolBufferException carrying the
                    // same text, wrapped the same way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached directly, or by falling through after a finished parse. The parsed
                // values stay in this object, and the value returned is the shared default
                // instance.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the first caller builds the parser under the class lock,
                // and the volatile PARSER makes that one parser visible to every later caller
                // without locking.
                com.google.protobuf.Parser<CustomMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (CustomMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CustomMsg>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any MethodToInvoke value the switch does not handle.
        throw new UnsupportedOperationException();
    }


    /**
     * Built when the class is initialized; it is the base that parsing, newBuilder and every
     * cleared string field read from.
     */
    private static final CustomMsg DEFAULT_INSTANCE = new CustomMsg();
    static {
        // Freezing the shared instance runs MAKE_IMMUTABLE on it, so its maps are copied before
        // any write instead of being changed for every user of the default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CustomMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER call; volatile so the parser published under the lock is
     * seen fully built by other threads.
     */
    private static volatile com.google.protobuf.Parser<CustomMsg> PARSER;

    public static com.google.protobuf.Parser<CustomMsg> parser() {
        // getParserForType ends in the GET_PARSER case above, so every caller receives the same
        // lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
