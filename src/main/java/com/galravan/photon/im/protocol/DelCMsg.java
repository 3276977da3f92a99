/*
 * Defines an immutable protocol-buffer message that carries a string id, an int64 time, a string
 * to, a repeated list of message id strings and a string-to-string map named extra. Values are set
 * only through the nested Builder, which copies the shared instance before each change so a built
 * message is not altered afterwards. writeTo and getSerializedSize encode the fields in
 * field-number order and leave out strings that are empty and a time of zero. Parsing goes through
 * the static parseFrom methods into dynamicMethod's MERGE_FROM_STREAM case, which fills a new
 * instance tag by tag. A single frozen DEFAULT_INSTANCE acts as the prototype for parsing and
 * building and supplies the default field values.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The message fields are private and changed only by the private mutators below, which the Builder
 * calls after copyOnWrite, so a message handed out by build() keeps its values.
 */
public final class DelCMsg extends
        GeneratedMessageLite<DelCMsg, DelCMsg.Builder> implements
        DelCMsgOrBuilder {
    /**
     * Starts every field at its default: both strings equal, msgIds the shared empty list, time
     * zero. The extra map starts as the shared empty map field through its own initializer.
     */
    private DelCMsg() {
        id_ = "";
        to_ = "";
        msgIds_ = emptyProtobufList();
    }
    /**
     * Holds presence bits; the only code here that changes it is the OR-merge in the VISIT case of
     * dynamicMethod.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public ByteString
    getIdBytes() {
        // Encodes id_ to UTF-8 again on each call and returns a new ByteString, so callers that
        // need the bytes often should keep the result.
        return ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setId(
            String value) {
        // Rejects null, so id_ is never null, which writeTo and getSerializedSize depend on when
        // they call isEmpty.
        Objects.requireNonNull(value);

        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // Resets to the value held by the frozen default instance, which is the value writeTo
        // skips.
        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // Rejects a ByteString that is not valid UTF-8 before it is decoded into id_.
        checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    public static final int TIME_FIELD_NUMBER = 2;
    private long time_;
    @Override
    public long getTime() {
        return time_;
    }
    private void setTime(long value) {

        time_ = value;
    }
    private void clearTime() {

        // Zero is the default, so after this call writeTo does not emit field 2.
        time_ = 0L;
    }

    public static final int TO_FIELD_NUMBER = 3;
    private String to_;
    @Override
    public String getTo() {
        return to_;
    }
    @Override
    public ByteString
    getToBytes() {
        // Same as getIdBytes: a fresh UTF-8 copy of to_ on each call.
        return ByteString.copyFromUtf8(to_);
    }
    private void setTo(
            String value) {
        Objects.requireNonNull(value);

        to_ = value;
    }
    private void clearTo() {

        // Restores the default value of to, which writeTo then leaves out of the output.
        to_ = getDefaultInstance().getTo();
    }
    private void setToBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 is refused here, so to_ always holds text that readStringRequireUtf8 can
        // read back after serialization.
        checkByteStringIsUtf8(value);

        to_ = value.toStringUtf8();
    }

    public static final int MSGIDS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<String> msgIds_;
    @Override
    public List<String>
    getMsgIdsList() {
        // Returns the internal list itself; once the message is frozen it is not modifiable, and
        // the Builder wraps it in an unmodifiable view.
        return msgIds_;
    }
    @Override
    public int getMsgIdsCount() {
        return msgIds_.size();
    }
    @Override
    public String getMsgIds(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getMsgIdsCount() - 1, as
        // List.get does.
        return msgIds_.get(index);
    }
    @Override
    public ByteString
    getMsgIdsBytes(int index) {
        return ByteString.copyFromUtf8(
                msgIds_.get(index));
    }
    private void ensureMsgIdsIsMutable() {
        // msgIds_ may still be the shared empty list or a frozen list, so every mutator calls this
        // first. A mutableCopy is made only when tmp.isModifiable() is false.
        Internal.ProtobufList<String> tmp = msgIds_;
        if (!tmp.isModifiable()) {
            msgIds_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setMsgIds(
            int index, String value) {
        Objects.requireNonNull(value);
        ensureMsgIdsIsMutable();
        // Replaces an existing element only; the index must already be in range, so this cannot
        // grow the list.
        msgIds_.set(index, value);
    }
    private void addMsgIds(
            String value) {
        Objects.requireNonNull(value);
        ensureMsgIdsIsMutable();
        // Duplicates are kept; each added string is written as its own field-4 record in order.
        msgIds_.add(value);
    }
    private void addAllMsgIds(
            Iterable<String> values) {
        ensureMsgIdsIsMutable();
        // Appends every element of values to the end of msgIds_ in iteration order, after the list
        // has been made mutable.
        AbstractMessageLite.addAll(
                values, msgIds_);
    }
    private void clearMsgIds() {
        // Swaps in the shared empty list rather than clearing in place, so the next add goes
        // through ensureMsgIdsIsMutable and gets a fresh copy.
        msgIds_ = emptyProtobufList();
    }
    private void addMsgIdsBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        ensureMsgIdsIsMutable();
        // The bytes are decoded to a String before storing, so the list holds only Strings.
        msgIds_.add(value.toStringUtf8());
    }

    /**
     * Field 100 with wire type 2 gives tag (100 << 3) | 2 = 802, which is the case label the
     * parser matches for map entries.
     */
    public static final int EXTRA_FIELD_NUMBER = 100;
    /**
     * Holds the key/value prototype with STRING types for both sides, used to write, size and
     * parse each map entry as a small nested message.
     */
    public static final class ExtraDefaultEntryHolder {
        public static final MapEntryLite<
                String, String> defaultEntry =
                MapEntryLite
                        .newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");

        private ExtraDefaultEntryHolder() {
        }
    }
    /**
     * Starts as the shared empty map field; internalGetMutableExtra swaps in a mutable copy before
     * the first write.
     */
    private MapFieldLite<
            String, String> extra_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtra() {
        return extra_;
    }
    private MapFieldLite<String, String>
    internalGetMutableExtra() {
        // A frozen or shared map field is copied first, so writes never touch the default instance
        // or an already built message.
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
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    @Override
    public boolean containsExtra(
            String key) {
        Objects.requireNonNull(key);
        // Null keys are refused before the lookup, so a null key always throws
        // NullPointerException rather than returning false.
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
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    @Override
    public Map<String, String> getExtraMap() {
        // Wraps the map in a read-only view; putting through it throws, so changes must go through
        // the Builder.
        return Collections.unmodifiableMap(
                internalGetExtra());
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    @Override

    public String getExtraOrDefault(
            String key,
            String defaultValue) {
        Objects.requireNonNull(key);
        MapFieldLite<String, String> map =
                internalGetExtra();
        // Returns defaultValue only when the key is absent; a key present with any value returns
        // that value.
        return map.containsKey(key)
                ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    @Override

    public String getExtraOrThrow(
            String key) {
        Objects.requireNonNull(key);
        MapFieldLite<String, String> map =
                internalGetExtra();
        if (!map.containsKey(key)) {
            // An absent key throws IllegalArgumentException with no message, unlike
            // getExtraOrDefault which falls back.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }
    private Map<String, String>
    getMutableExtraMap() {
        // Returns the mutable map field itself; only the Builder calls this, after copyOnWrite.
        return internalGetMutableExtra();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty strings and a zero time are left out of the output, so a reader gets the defaults
        // back for them.
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (time_ != 0L) {
            output.writeInt64(2, time_);
        }
        if (!to_.isEmpty()) {
            output.writeString(3, getTo());
        }
        // Each list element goes out as a separate field-4 record, so order is kept and duplicates
        // are repeated.
        for (int i = 0; i < msgIds_.size(); i++) {
            output.writeString(4, msgIds_.get(i));
        }
        for (Map.Entry<String, String> entry
                : internalGetExtra().entrySet()) {
            // Each map entry is written as a nested field-100 message whose key and value use the
            // STRING types from the holder.
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(
                    output, 100, entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means not computed yet; this
        // works because the fields stay fixed once the message is built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!id_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getId());
        }
        if (time_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, time_);
        }
        if (!to_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getTo());
        }
        {
            // For msgIds ["ab", "c"], the no-tag sizes are 1 + 2 = 3 and 1 + 1 = 2, giving
            // dataSize 5; adding one tag byte per element gives 7.
            int dataSize = 0;
            for (int i = 0; i < msgIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeStringSizeNoTag(msgIds_.get(i));
            }
            size += dataSize;
            // one tag byte per repeated element
            size += 1 * getMsgIdsList().size();
        }
        for (Map.Entry<String, String> entry
                : internalGetExtra().entrySet()) {
            // computeMessageSize counts the two-byte varint for tag 802, the length prefix, and
            // the key and value inside each entry.
            size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
                    100, entry.getKey(), entry.getValue());
        }
        // Must match what writeTo emits byte for byte, since the result is cached and used to size
        // the output.
        memoizedSerializedSize = size;
        return size;
    }

    public static DelCMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the base class as the prototype,
        // which parses a new instance through dynamicMethod and throws
        // InvalidProtocolBufferException on malformed input.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DelCMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DelCMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DelCMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DelCMsg parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DelCMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DelCMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes as one
        // message, so several messages can share a stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DelCMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DelCMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DelCMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the default instance, so every field of the new builder holds its default.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DelCMsg prototype) {
        // Merges prototype into a default copy: strings and time are taken when non-default in
        // prototype, msgIds elements are appended and extra entries are put.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Keeps an inner instance and calls copyOnWrite before each change, so a message already
     * returned by build() stays unchanged when this builder is used again.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DelCMsg, Builder> implements
            DelCMsgOrBuilder {
        // Construct using DelCMsg.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         */
        @Override
        public String getId() {
            // Reads go straight to the current instance and need no copy.
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         */
        @Override
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 1;</code>
         */
        public Builder setId(
                String value) {
            // copyOnWrite must run before the mutator; without it a message already built from
            // this builder would change too.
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
            instance.setIdBytes(value);
            return this;
        }

        @Override
        public long getTime() {
            return instance.getTime();
        }
        public Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }

        /**
         * <code>string to = 3;</code>
         */
        @Override
        public String getTo() {
            return instance.getTo();
        }
        /**
         * <code>string to = 3;</code>
         */
        @Override
        public ByteString
        getToBytes() {
            return instance.getToBytes();
        }
        /**
         * <code>string to = 3;</code>
         */
        public Builder setTo(
                String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }
        /**
         * <code>string to = 3;</code>
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
        /**
         * <code>string to = 3;</code>
         */
        public Builder setToBytes(
                ByteString value) {
            copyOnWrite();
            instance.setToBytes(value);
            return this;
        }

        @Override
        public List<String>
        getMsgIdsList() {
            // Wrapped read-only so callers cannot bypass copyOnWrite by editing the returned list.
            return Collections.unmodifiableList(
                    instance.getMsgIdsList());
        }
        @Override
        public int getMsgIdsCount() {
            return instance.getMsgIdsCount();
        }
        @Override
        public String getMsgIds(int index) {
            return instance.getMsgIds(index);
        }
        @Override
        public ByteString
        getMsgIdsBytes(int index) {
            return instance.getMsgIdsBytes(index);
        }
        public Builder setMsgIds(
                int index, String value) {
            copyOnWrite();
            // The index must already be in range in the builder's current list, as with List.set.
            instance.setMsgIds(index, value);
            return this;
        }
        public Builder addMsgIds(
                String value) {
            copyOnWrite();
            instance.addMsgIds(value);
            return this;
        }
        public Builder addAllMsgIds(
                Iterable<String> values) {
            // Appends rather than replaces; call clearMsgIds first to replace the whole list.
            copyOnWrite();
            instance.addAllMsgIds(values);
            return this;
        }
        public Builder clearMsgIds() {
            copyOnWrite();
            instance.clearMsgIds();
            return this;
        }
        public Builder addMsgIdsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addMsgIdsBytes(value);
            return this;
        }

        @Override
        public int getExtraCount() {
            // Counts through the read-only map view, which gives the same size as the instance's
            // getExtraCount.
            return instance.getExtraMap().size();
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override
        public boolean containsExtra(
                String key) {
            Objects.requireNonNull(key);
            return instance.getExtraMap().containsKey(key);
        }
        public Builder clearExtra() {
            copyOnWrite();
            // Goes through getMutableExtraMap, which copies a frozen map field before clearing it.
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
            // The null check runs before copyOnWrite, so a null key fails without copying the
            // instance; removing an absent key changes nothing.
            Objects.requireNonNull(key);
            copyOnWrite();
            instance.getMutableExtraMap().remove(key);
            return this;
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
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override
        public Map<String, String> getExtraMap() {
            return Collections.unmodifiableMap(
                    instance.getExtraMap());
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override

        public String getExtraOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    instance.getExtraMap();
            // Reads through the instance's view; same rule as the message's own getExtraOrDefault.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        @Override

        public String getExtraOrThrow(
                String key) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    instance.getExtraMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            // Thrown only when the key is absent; the same exception type as the message's
            // getExtraOrThrow.
            throw new IllegalArgumentException();
        }
        public Builder putExtra(
                String key,
                String value) {
            // Both key and value must be non-null; putting an existing key replaces its earlier
            // value.
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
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
            // Copies every entry of values into the map; keys already present take the new value.
            instance.getMutableExtraMap().putAll(values);
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh instance with default fields, which parsing and copyOnWrite then fill.
                return new DelCMsg();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list and the map in place; later mutators see isModifiable or
                // isMutable as false and work on copies.
                msgIds_.makeImmutable();
                extra_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DelCMsg other = (DelCMsg) arg1;
                // With the merge visitor, a field is taken from other only when other holds a
                // non-default value; for example this.id "a" and other.id empty leaves "a".
                id_ = visitor.visitString(
                        !id_.isEmpty(), id_,
                        !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_,
                        other.time_ != 0L, other.time_);
                to_ = visitor.visitString(
                        !to_.isEmpty(), to_,
                        !other.to_.isEmpty(), other.to_);
                // Lists are combined by the visitor; under merge the other list's elements come
                // after this one's.
                msgIds_= visitor.visitList(
                        msgIds_, other.msgIds_);
                extra_ = visitor.visitMap(
                        extra_, other.internalGetExtra());
                // Bit flags are OR-ed in only for the visitor MergeFromVisitor.INSTANCE. For any other
                // visitor they stay as they are.
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    // Presence bits are combined only during a merge, so a field present in either
                    // message stays marked present.
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                    {
                        boolean done = false;
                        while (!done) {
                            try {
                                // Each tag is (fieldNumber << 3) | wireType; 0 is returned at end
                                // of input and ends the loop.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Tag 10 is field 1 with length-delimited wire type; a later
                                    // occurrence overwrites an earlier one.
                                    case 10: {
                                        // readStringRequireUtf8 throws
                                        // InvalidProtocolBufferException on invalid UTF-8, which
                                        // the catch below wraps.
                                        id_ = input.readStringRequireUtf8();

                                        break;
                                    }
                                    // Tag 16 is field 2 as a varint; the last value read wins.
                                    case 16: {
                                        time_ = input.readInt64();

                                        break;
                                    }
                                    // Tag 26 is field 3 with length-delimited wire type.
                                    case 26: {
                                        to_ = input.readStringRequireUtf8();

                                        break;
                                    }
                                    // Tag 34 is field 4; each occurrence carries one string that
                                    // is appended, so order and duplicates from the stream are
                                    // kept.
                                    case 34: {
                                        String s = input.readStringRequireUtf8();
                                        // The list may still be the shared frozen empty one, so it
                                        // is copied before the first add.
                                        if (!msgIds_.isModifiable()) {
                                            msgIds_ =
                                                    GeneratedMessageLite.mutableCopy(msgIds_);
                                        }
                                        msgIds_.add(s);
                                        break;
                                    }
                                    // Tag 802 is field 100; each occurrence carries one key/value
                                    // entry parsed into the map, and a repeated key replaces the
                                    // earlier value.
                                    case 802: {
                                        if (!extra_.isMutable()) {
                                            extra_ =
                                                    extra_.mutableCopy();
                                        }
                                        ExtraDefaultEntryHolder.defaultEntry.parseInto(
                                                extra_,
                                                input,
                                                extensionRegistry);
                                        break;
                                    }
                                    default: {
                                        // Unknown fields are skipped and dropped; skipField
                                        // returns false on an end-group tag, which also ends the
                                        // loop.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors are wrapped in RuntimeException with the partly
                                // filled message attached, so a caller can inspect what was read
                                // before the failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Plain I/O errors are turned into InvalidProtocolBufferException
                                // carrying the same message text before being wrapped the same
                                // way.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER so only one parser is built,
                // lazily, even under concurrent calls.
                if (PARSER == null) {    synchronized (DelCMsg.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for a MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }


    private static final DelCMsg DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DelCMsg();
        // Freezing the default instance lets its empty list and map be shared by every new message
        // without being changed through it.
        DEFAULT_INSTANCE.makeImmutable();
    }
    public static DelCMsg
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static volatile Parser<DelCMsg> PARSER;
    public static Parser<DelCMsg> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER case and returns the lazily
        // created shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
