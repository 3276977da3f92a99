package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Protobuf type {@code ReadCMsg}
 */
public  final class ReadCMsg extends
        GeneratedMessageLite<ReadCMsg, ReadCMsg.Builder> implements
        // @@protoc_insertion_point(message_implements:ReadCMsg)
        ReadCMsgOrBuilder {
    /**
     * Message with fields id, time, fr, to and cursor as numbers 1 to 5. Every string field starts
     * empty and every setter rejects null, so the fields are never null and isEmpty can be called
     * on them without a check.
     */
    private ReadCMsg() {
        id_ = "";
        fr_ = "";
        to_ = "";
        cursor_ = "";
    }
    /**
     * Field numbers must match the tags in MERGE_FROM_STREAM, writeTo and getSerializedSize;
     * changing one without the others breaks the wire format.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    public com.google.protobuf.ByteString
    getIdBytes() {
        // A new ByteString is encoded on every call and nothing is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        // Null is rejected before assignment, so a failed call leaves the old value in place.
        Objects.requireNonNull(value);

        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // Resets to the default instance's value, set by the constructor, so the field is again
        // left out when writing.
        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        // Bytes that are not valid UTF-8 are rejected here, before the field is touched.
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();

    }

    public static final int TIME_FIELD_NUMBER = 2;
    /**
     * Zero counts as unset: it is never written, and a message without field 2 also reads back as
     * 0, so 0 and absent cannot be told apart.
     */
    private long time_;
    /**
     * @return The time.
     */
    public long getTime() {
        return time_;
    }
    /**
     * @param value The time to set.
     */
    private void setTime(long value) {

        time_ = value;
    }
    private void clearTime() {

        // After clearing, the field is left out of the output.
        time_ = 0L;
    }

    public static final int FR_FIELD_NUMBER = 3;
    private String fr_;
    /**
     * <code>string fr = 3;</code>
     * @return The fr.
     */
    public String getFr() {
        return fr_;
    }
    /**
     * <code>string fr = 3;</code>
     * @return The bytes for fr.
     */
    public com.google.protobuf.ByteString
    getFrBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(fr_);
    }
    /**
     * <code>string fr = 3;</code>
     * @param value The fr to set.
     */
    private void setFr(
            String value) {
        Objects.requireNonNull(value);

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
     * @param value The bytes for fr to set.
     */
    private void setFrBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        fr_ = value.toStringUtf8();

    }

    public static final int TO_FIELD_NUMBER = 4;
    private String to_;
    /**
     * <code>string to = 4;</code>
     * @return The to.
     */
    public String getTo() {
        return to_;
    }
    /**
     * <code>string to = 4;</code>
     * @return The bytes for to.
     */
    public com.google.protobuf.ByteString
    getToBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(to_);
    }
    /**
     * <code>string to = 4;</code>
     * @param value The to to set.
     */
    private void setTo(
            String value) {
        Objects.requireNonNull(value);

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
     * @param value The bytes for to to set.
     */
    private void setToBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        to_ = value.toStringUtf8();

    }

    public static final int CURSOR_FIELD_NUMBER = 5;
    private String cursor_;
    /**
     * <code>string cursor = 5;</code>
     * @return The cursor.
     */
    public String getCursor() {
        return cursor_;
    }
    /**
     * <code>string cursor = 5;</code>
     * @return The bytes for cursor.
     */
    public com.google.protobuf.ByteString
    getCursorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cursor_);
    }
    /**
     * <code>string cursor = 5;</code>
     * @param value The cursor to set.
     */
    private void setCursor(
            String value) {
        Objects.requireNonNull(value);

        cursor_ = value;
    }
    /**
     * <code>string cursor = 5;</code>
     */
    private void clearCursor() {

        cursor_ = getDefaultInstance().getCursor();
    }
    /**
     * <code>string cursor = 5;</code>
     * @param value The bytes for cursor to set.
     */
    private void setCursorBytes(
            com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        cursor_ = value.toStringUtf8();

    }

    /**
     * Each field is written only when it differs from its default (empty or 0), in field-number
     * order; getSerializedSize must use the same tests or the size will not match the bytes
     * written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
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
        if (!cursor_.isEmpty()) {
            output.writeString(5, getCursor());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is returned as cached.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!id_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getId());
        }
        if (time_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, time_);
        }
        if (!fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getFr());
        }
        if (!to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getTo());
        }
        if (!cursor_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getCursor());
        }
        // The cache is only written here; nothing in this class resets it.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads delegate to the library with DEFAULT_INSTANCE as the prototype;
     * malformed input surfaces as InvalidProtocolBufferException, or IOException for streams.
     */
    public static ReadCMsg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ReadCMsg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReadCMsg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ReadCMsg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReadCMsg parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ReadCMsg parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a length prefix before the message, so several messages can follow each other in one
     * stream.
     */
    public static ReadCMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReadCMsg parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReadCMsg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ReadCMsg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the frozen default instance and copies it before the first change,
     * so the default is never altered.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Non-empty and non-zero fields of prototype overwrite the defaults; default-valued fields are
     * skipped, which gives the same result here.
     */
    public static Builder newBuilder(ReadCMsg prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ReadCMsg}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReadCMsg, Builder> implements
            // @@protoc_insertion_point(builder_implements:ReadCMsg)
            ReadCMsgOrBuilder {
        // Construct using com.galravan.photon.im.protocol.ReadCMsg.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         * @return The bytes for id.
         */
        @Override
        public com.google.protobuf.ByteString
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
            // copyOnWrite runs before every change so a message already returned by build() is not
            // modified by later builder calls.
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
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * @return The time.
         */
        @Override
        public long getTime() {
            return instance.getTime();
        }
        /**
         * @param value The time to set.
         * @return This builder for chaining.
         */
        public Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }

        /**
         * <code>string fr = 3;</code>
         * @return The fr.
         */
        @Override
        public String getFr() {
            return instance.getFr();
        }
        /**
         * <code>string fr = 3;</code>
         * @return The bytes for fr.
         */
        @Override
        public com.google.protobuf.ByteString
        getFrBytes() {
            return instance.getFrBytes();
        }
        /**
         * <code>string fr = 3;</code>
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
         * <code>string fr = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearFr() {
            copyOnWrite();
            instance.clearFr();
            return this;
        }
        /**
         * <code>string fr = 3;</code>
         * @param value The bytes for fr to set.
         * @return This builder for chaining.
         */
        public Builder setFrBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFrBytes(value);
            return this;
        }

        /**
         * <code>string to = 4;</code>
         * @return The to.
         */
        @Override
        public String getTo() {
            return instance.getTo();
        }
        /**
         * <code>string to = 4;</code>
         * @return The bytes for to.
         */
        @Override
        public com.google.protobuf.ByteString
        getToBytes() {
            return instance.getToBytes();
        }
        /**
         * <code>string to = 4;</code>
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
         * <code>string to = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
        /**
         * <code>string to = 4;</code>
         * @param value The bytes for to to set.
         * @return This builder for chaining.
         */
        public Builder setToBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setToBytes(value);
            return this;
        }

        /**
         * <code>string cursor = 5;</code>
         * @return The cursor.
         */
        @Override
        public String getCursor() {
            return instance.getCursor();
        }
        /**
         * <code>string cursor = 5;</code>
         * @return The bytes for cursor.
         */
        @Override
        public com.google.protobuf.ByteString
        getCursorBytes() {
            return instance.getCursorBytes();
        }
        /**
         * <code>string cursor = 5;</code>
         * @param value The cursor to set.
         * @return This builder for chaining.
         */
        public Builder setCursor(
                String value) {
            copyOnWrite();
            instance.setCursor(value);
            return this;
        }
        /**
         * <code>string cursor = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearCursor() {
            copyOnWrite();
            instance.clearCursor();
            return this;
        }
        /**
         * <code>string cursor = 5;</code>
         * @param value The bytes for cursor to set.
         * @return This builder for chaining.
         */
        public Builder setCursorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCursorBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:ReadCMsg)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single entry point the library calls for creation, merging, parsing and parser lookup;
        // any method not listed reaches the UnsupportedOperationException at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReadCMsg();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReadCMsg other = (ReadCMsg) arg1;
                // Presence of each field is judged by the same non-empty or non-zero test writeTo
                // uses.
                id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
                fr_ = visitor.visitString(!fr_.isEmpty(), fr_, !other.fr_.isEmpty(), other.fr_);
                to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
                cursor_ = visitor.visitString(!cursor_.isEmpty(), cursor_, !other.cursor_.isEmpty(), other.cursor_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tags until tag 0 or an unskippable one; a field number seen twice keeps the
            // last value.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the end of the input or of the current length limit.
                            case 0:
                                done = true;
                                break;
                            // A tag is (field number << 3) | wire type: 10 = (1 << 3) | 2, field 1
                            // length-delimited.
                            case 10:
                                id_ = input.readStringRequireUtf8();
                                break;
                            // 16 = (2 << 3) | 0, field 2 as a varint.
                            case 16:
                                time_ = input.readInt64();
                                break;
                            // 26 = (3 << 3) | 2, field 3 length-delimited.
                            case 26:
                                fr_ = input.readStringRequireUtf8();
                                break;
                            // 34 = (4 << 3) | 2, field 4 length-delimited.
                            case 34:
                                to_ = input.readStringRequireUtf8();
                                break;
                            // 42 = (5 << 3) | 2. A known field number sent with another wire type
                            // gives a different tag and lands in default.
                            case 42:
                                cursor_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped; stop when they can't be
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors escape as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are turned into InvalidProtocolBufferException so
                        // callers see one type, again with the partial message attached.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // MERGE_FROM_STREAM falls through to here when parsing ends; code placed between
                // the two cases would run after every merge.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a non-null read sees a fully
                // built parser, and the lock makes sure only one is ever stored.
                com.google.protobuf.Parser<ReadCMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (ReadCMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:ReadCMsg)
    private static final ReadCMsg DEFAULT_INSTANCE;
    static {
        // Built once at class load and frozen; parsing, newBuilder and the clear methods all rely
        // on it, so it must never change.
        DEFAULT_INSTANCE = new ReadCMsg();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReadCMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReadCMsg> PARSER;

    /**
     * Goes through GET_PARSER, so the one lazily created parser is returned.
     */
    public static com.google.protobuf.Parser<ReadCMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
