/*
 * Defines the QuitRoom protobuf-lite message, which holds three proto3 scalars: a string at field
 * 1, a string at field 2 and an int64 at field 3. Callers build instances through Builder, whose
 * setters call copyOnWrite on the working message and then call its private mutators. The static
 * parseFrom methods hand the shared default to the library, which calls dynamicMethod to create,
 * fill and return instances. writeTo and getSerializedSize both skip any field at its default
 * (empty string or zero), and the size is cached after the first computation.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * <pre>
 * 退出群聊
 * </pre>
 *
 * Protobuf type {@code QuitRoom}
 */
public final class QuitRoom extends GeneratedMessageLite<QuitRoom, QuitRoom.Builder> implements QuitRoomOrBuilder {
    /**
     * <code>string id = 1;</code>
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Shared default, with every field at its proto3 default; clearId and clearRoomId copy from
     * it, and parsing, newBuilder and parser() all start from it.
     */
    private static final QuitRoom DEFAULT_INSTANCE = new QuitRoom();
    /**
     * <pre>
     * 群聊id
     * </pre>
     *
     * <code>string roomId = 2;</code>
     */
    public static final int ROOMID_FIELD_NUMBER = 2;
    /**
     * Created lazily in GET_PARSER; volatile so that the parser reference published by one thread
     * is fully visible to the others.
     */
    private static volatile Parser<QuitRoom> PARSER = null;
    /**
     * <code>int64 time = 3;</code>
     */
    public static final int TIME_FIELD_NUMBER = 3;
    /**
     * id_ and roomId_ are never null: both start as empty strings, setters reject null with
     * requireNonNull, and parsing and visiting only assign non-null strings.
     */
    private String id_ = "";
    private long time_;
    private String roomId_ = "";

    private QuitRoom() {
    }

    /**
     * Restores the value held by the shared default, so a cleared id is again omitted by writeTo.
     */
    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    /**
     * Private: only Builder calls it, after copyOnWrite.
     */
    private void setId(String value) {
        Objects.requireNonNull(value);
        this.id_ = value;
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        // Encodes a new ByteString on every call; nothing is cached.
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setIdBytes(ByteString value) {
        Objects.requireNonNull(value);
        // Rejects bytes that are not valid UTF-8 before decoding, matching the check
        // readStringRequireUtf8 applies when parsing.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void clearRoomId() {
        this.roomId_ = getDefaultInstance().getRoomId();
    }

    private void setRoomId(String value) {
        Objects.requireNonNull(value);
        this.roomId_ = value;
    }

    @Override
    public String getRoomId() {
        return this.roomId_;
    }

    @Override
    public ByteString getRoomIdBytes() {
        return ByteString.copyFromUtf8(this.roomId_);
    }

    private void setRoomIdBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.roomId_ = value.toStringUtf8();
    }

    private void clearTime() {
        // Zero is the int64 default, so after clearing, the field is left out of both writeTo and
        // getSerializedSize.
        this.time_ = 0;
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    @Override
    public long getTime() {
        return this.time_;
    }

    /**
     * Entry point the lite runtime uses for creation, merging, parsing and parser lookup; the
     * meaning of arg0 and arg1 depends on the operation.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QuitRoom();
            case IS_INITIALIZED:
                // A non-null result means initialized; proto3 fields are never required, so this
                // check always passes.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // The fields are immutable Strings and a long, so nothing needs freezing.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                QuitRoom other = (QuitRoom) arg1;
                // Each visit passes a presence flag for both sides (non-empty string, non-zero
                // long), so the visitor can treat defaults as unset. For example, merging an other
                // with time 5 into this with time 0 gives time 5 under the library's merge
                // visitor.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.roomId_ = visitor.visitString(!this.roomId_.isEmpty(), this.roomId_, !other.roomId_.isEmpty(), other.roomId_);
                long j = this.time_;
                boolean z = j != 0;
                long j2 = other.time_;
                this.time_ = visitor.visitLong(z, j, j2 != 0, j2);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                while (true) {
                    try {
                        boolean done = false;
                        // A tag is the field number shifted left 3 bits ORed with the wire type:
                        // 10 is field 1 length-delimited, 18 is field 2 length-delimited, 24 is
                        // field 3 varint, and 0 means end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // If the same tag appears again, the later value overwrites the
                                // earlier one, so the last occurrence wins.
                                this.id_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.roomId_ = input.readStringRequireUtf8();
                            } else if (tag != 24) {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.time_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                        if (done) {
                            // The fields read are stored in this instance, not in the returned
                            // default.
                            return DEFAULT_INSTANCE;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod has no throws clause, so the checked exception is wrapped;
                        // setUnfinishedMessage attaches the partly filled instance.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O errors are turned into InvalidProtocolBufferException first,
                        // so callers see a single failure type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field: only callers that find it null
                // take the lock, and the inner check lets exactly one of them create the parser.
                if (PARSER == null) {
                    synchronized (QuitRoom.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<QuitRoom>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // proto3 omits fields at their default, so an empty string or a zero time writes nothing,
        // and a default QuitRoom encodes to zero bytes.
        if (!this.id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (!this.roomId_.isEmpty()) {
            output.writeString(2, getRoomId());
        }
        long j = this.time_;
        if (j != 0) {
            // int64 is written as a plain varint, so a negative time takes ten bytes after its
            // one-byte tag.
            output.writeInt64(3, j);
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.id_.isEmpty()) {
            // Example: id "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4, and time 1
            // adds 1 tag byte + 1 varint byte = 2, for a total of 6 when roomId is empty.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getId());
        }
        if (!this.roomId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getRoomId());
        }
        long j = this.time_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(3, j);
        }
        // Must match what writeTo emits field by field; both apply the same default checks in the
        // same order.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static QuitRoom getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QuitRoom parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuitRoom parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuitRoom parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuitRoom parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuitRoom parseFrom(InputStream input) throws IOException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuitRoom parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuitRoom parseDelimitedFrom(InputStream input) throws IOException {
        return (QuitRoom) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuitRoom parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuitRoom) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuitRoom parseFrom(CodedInputStream input) throws IOException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuitRoom parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuitRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Runs NEW_BUILDER through toBuilder, giving a builder seeded with the empty default.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QuitRoom prototype) {
        // Starts from the default and then merges prototype, so fields that are empty or zero in
        // prototype stay at their defaults.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Parser<QuitRoom> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the shared default after its assignment above, before any builder or parser can
        // reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * <pre>
     * 退出群聊
     * </pre>
     *
     * Protobuf type {@code QuitRoom}
     */
    public static final class Builder extends GeneratedMessageLite.Builder<QuitRoom, Builder> implements QuitRoomOrBuilder {
        /**
         * Seeds the builder with the shared default; the first setter copies it through
         * copyOnWrite, so the default itself is never modified.
         */
        private Builder() {
            super(QuitRoom.DEFAULT_INSTANCE);
        }

        @Override
        public String getId() {
            // Getters read the builder's current working instance, so they reflect setters already
            // applied.
            return instance.getId();
        }

        @Override
        public ByteString getIdBytes() {
            return instance.getIdBytes();
        }

        public Builder setId(String value) {
            // copyOnWrite must come before the change, so a message returned by an earlier build
            // keeps its values.
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            // Throws without changing the field if value is null or is not valid UTF-8.
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        @Override
        public String getRoomId() {
            return instance.getRoomId();
        }

        @Override
        public ByteString getRoomIdBytes() {
            return instance.getRoomIdBytes();
        }

        public Builder setRoomId(String value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }

        public Builder setRoomIdBytes(ByteString value) {
            copyOnWrite();
            instance.setRoomIdBytes(value);
            return this;
        }

        @Override
        public long getTime() {
            return instance.getTime();
        }

        public Builder setTime(long value) {
            // Any long is accepted, including negatives; only zero is treated as unset when
            // writing.
            copyOnWrite();
            instance.setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }
    }
}
