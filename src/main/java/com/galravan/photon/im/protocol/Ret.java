/*
 * Holds six scalar fields and converts them to and from the protobuf wire format with the lite
 * runtime. Callers fill values through the nested Builder, which calls copyOnWrite and then the
 * private mutators on the Ret it wraps. writeTo and getSerializedSize skip every field that holds
 * its default (0 or the empty string), and the computed size is cached in memoizedSerializedSize.
 * The static parse methods pass DEFAULT_INSTANCE to the library as the prototype, and the library
 * calls back into dynamicMethod for a fresh instance and for the tag-by-tag read in
 * MERGE_FROM_STREAM.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Ret extends GeneratedMessageLite<Ret, Ret.Builder> implements RetOrBuilder {
    /**
     * Shared all-default instance, made immutable by the static block at the end; builders start
     * from it, clearId and clearEm read their defaults from it, and every parse method uses it as
     * the prototype.
     */
    private static final Ret DEFAULT_INSTANCE = new Ret();
    /**
     * These numbers are repeated as literals in writeTo, getSerializedSize and the tag cases of
     * MERGE_FROM_STREAM, so changing one here without changing those would put the field under the
     * wrong number on the wire.
     */
    public static final int DATATYPE_FIELD_NUMBER = 6;
    public static final int EC_FIELD_NUMBER = 4;
    public static final int EM_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Created lazily in GET_PARSER under a lock; volatile makes the fully built parser visible to
     * threads that read it without taking the lock.
     */
    private static volatile Parser<Ret> PARSER = null;
    public static final int RETTYPE_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 3;
    private int dataType_;
    private int ec_;
    /**
     * Strings start as "" rather than null, and the setters reject null, so the isEmpty checks in
     * writeTo and getSerializedSize never meet a null.
     */
    private String em_ = "";
    private String id_ = "";
    private int retType_;
    private long time_;

    /**
     * Getters read the wrapped instance directly; each mutator calls copyOnWrite first, so a
     * message already returned by build is copied rather than changed.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Ret, Builder> implements RetOrBuilder {
        private Builder() {
            // The builder begins on the shared default instance; copyOnWrite before the first
            // change keeps that shared instance from being modified.
            super(Ret.DEFAULT_INSTANCE);
        }

        public int getDataType() {
            return ((Ret) this.instance).getDataType();
        }

        public Builder setDataType(int dataType) {
            copyOnWrite();
            ((Ret) this.instance).setDataType(dataType);
            return this;
        }

        public Builder clearDataType() {
            copyOnWrite();
            ((Ret) this.instance).clearDataType();
            return this;
        }

        public int getEc() {
            return ((Ret) this.instance).getEc();
        }

        public Builder setEc(int ec) {
            copyOnWrite();
            ((Ret) this.instance).setEc(ec);
            return this;
        }

        public Builder clearEc() {
            copyOnWrite();
            ((Ret) this.instance).clearEc();
            return this;
        }

        public String getEm() {
            return ((Ret) this.instance).getEm();
        }

        public ByteString getEmBytes() {
            return ((Ret) this.instance).getEmBytes();
        }

        public Builder setEm(String value) {
            copyOnWrite();
            ((Ret) this.instance).setEm(value);
            return this;
        }

        public Builder setEmBytes(ByteString value) {
            copyOnWrite();
            ((Ret) this.instance).setEmBytes(value);
            return this;
        }

        public Builder clearEm() {
            copyOnWrite();
            ((Ret) this.instance).clearEm();
            return this;
        }

        public String getId() {
            return ((Ret) this.instance).getId();
        }

        public ByteString getIdBytes() {
            return ((Ret) this.instance).getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((Ret) this.instance).setId(value);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ((Ret) this.instance).setIdBytes(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((Ret) this.instance).clearId();
            return this;
        }

        public int getRetType() {
            return ((Ret) this.instance).getRetType();
        }

        public Builder setRetType(int value) {
            copyOnWrite();
            ((Ret) this.instance).setRetType(value);
            return this;
        }

        public Builder clearRetType() {
            copyOnWrite();
            ((Ret) this.instance).clearRetType();
            return this;
        }

        public long getTime() {
            return ((Ret) this.instance).getTime();
        }

        public Builder setTime(long value) {
            copyOnWrite();
            ((Ret) this.instance).setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((Ret) this.instance).clearTime();
            return this;
        }
    }

    private Ret() {
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        // Encodes id_ as UTF-8 on every call; no ByteString is cached.
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        // Null throws NullPointerException and leaves id_ unchanged; an empty string is accepted
        // and, on the wire, is the same as clearing the field.
        if (value != null) {
            this.id_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIdBytes(ByteString value) {
        if (value != null) {
            // Invalid UTF-8 makes this check throw before the assignment, so id_ keeps its old
            // value.
            checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearId() {
        // Takes the value from the default instance, which is "", so the field is omitted by
        // writeTo afterwards.
        this.id_ = getDefaultInstance().getId();
    }

    public int getRetType() {
        return this.retType_;
    }

    private void setRetType(int value) {
        this.retType_ = value;
    }

    private void clearRetType() {
        // Zero is the default, so a cleared retType_ is not written by writeTo.
        this.retType_ = 0;
    }

    public long getTime() {
        return this.time_;
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    private void clearTime() {
        this.time_ = 0;
    }

    public int getEc() {
        return this.ec_;
    }

    private void setEc(int value) {
        this.ec_ = value;
    }

    private void clearEc() {
        this.ec_ = 0;
    }

    public String getEm() {
        return this.em_;
    }

    /**
     * Like getIdBytes, this builds a new UTF-8 ByteString on each call.
     */
    public ByteString getEmBytes() {
        return ByteString.copyFromUtf8(this.em_);
    }

    private void setEm(String value) {
        if (value != null) {
            this.em_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setEmBytes(ByteString value) {
        if (value != null) {
            // Rejects invalid UTF-8 before em_ is replaced, as setIdBytes does for id_.
            checkByteStringIsUtf8(value);
            this.em_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearEm() {
        this.em_ = getDefaultInstance().getEm();
    }

    public int getDataType() {
        return this.dataType_;
    }

    private void setDataType(int value) {
        this.dataType_ = value;
    }

    private void clearDataType() {
        this.dataType_ = 0;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending number order and only when not default, so a Ret with
        // every field at its default serializes to zero bytes.
        if (!this.id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (this.retType_ != 0) {
            // Example: retType_ = 1 writes the tag byte 16 and then the varint 1, two bytes; a
            // negative int32 is sign-extended to a ten-byte varint.
            output.writeInt32(2, this.retType_);
        }
        if (this.time_ != 0) {
            output.writeInt64(3, this.time_);
        }
        if (this.ec_ != 0) {
            output.writeInt32(4, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            output.writeString(5, getEm());
        }
        if (this.dataType_ != 0) {
            output.writeInt32(6, this.dataType_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the stored size is returned without
        // walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.id_.isEmpty()) {
            // Example: id_ = "ab" gives one tag byte, one length byte and two data bytes, 4 in
            // all.
            size = 0 + CodedOutputStream.computeStringSize(1, getId());
        }
        if (this.retType_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.retType_);
        }
        if (this.time_ != 0) {
            // Example: time_ = 1000 needs a two-byte varint plus one tag byte, so 3 is added.
            size += CodedOutputStream.computeInt64Size(3, this.time_);
        }
        if (this.ec_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getEm());
        }
        if (this.dataType_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.dataType_);
        }
        // The cached size must match what writeTo emits, so both methods use the same default
        // checks in the same order.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Malformed input makes the library throw InvalidProtocolBufferException instead of returning
     * a partial Ret.
     */
    public static Ret parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ret parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ret parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ret parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ret parseFrom(InputStream input) throws IOException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ret parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several Ret
     * messages be read one after another from one stream.
     */
    public static Ret parseDelimitedFrom(InputStream input) throws IOException {
        return (Ret) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Ret parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Ret) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ret parseFrom(CodedInputStream input) throws IOException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ret parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Ret prototype) {
        // The prototype is merged into a fresh builder through the VISIT case, so only its
        // non-default fields are copied.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Ret getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Ret> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point the lite runtime calls for creation, merging, parsing and parser
     * lookup; arg0 and arg1 mean different things per case.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A new, mutable Ret with all defaults, used as the target when parsing or
                // copying.
                return new Ret();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Every field is a scalar or a String, so there is nothing inside to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Ret other = (Ret) arg1;
                // With the merge visitor a field takes the other message's value only when that
                // value is non-default; for example this.ec_ = 3 stays 3 if other.ec_ is 0 but
                // becomes 7 if other.ec_ is 7.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.retType_ = visitor.visitInt(this.retType_ != 0, this.retType_, other.retType_ != 0, other.retType_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.ec_ = visitor.visitInt(this.ec_ != 0, this.ec_, other.ec_ != 0, other.ec_);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
                this.dataType_ = visitor.visitInt(this.dataType_ != 0, this.dataType_, other.dataType_ != 0, other.dataType_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Ends on tag 0, which readTag returns at end of input, or when skipField reports
                // an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // tag = (field number << 3) | wire type
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Example: field 1 as length-delimited is (1 << 3) | 2 = 10, and field
                            // 2 as varint is (2 << 3) | 0 = 16; the other cases follow the same
                            // pattern.
                            case 10:
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which the
                                // catch below wraps.
                                this.id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                // A field seen twice keeps its last value, because each read
                                // overwrites the earlier one.
                                this.retType_ = input.readInt32();
                                break;
                            case 24:
                                this.time_ = input.readInt64();
                                break;
                            case 32:
                                this.ec_ = input.readInt32();
                                break;
                            case 42:
                                this.em_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                this.dataType_ = input.readInt32();
                                break;
                            default:
                                // Unknown fields are skipped and not stored, so re-serializing
                                // this Ret drops them.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked exceptions cannot leave dynamicMethod, so they are wrapped;
                        // setUnfinishedMessage attaches the partly filled Ret to the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message, so every failure path reaches the caller the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Ret.class) {
                        if (PARSER == null) {
                            // The parser creates each target through NEW_MUTABLE_INSTANCE and
                            // fills it through MERGE_FROM_STREAM.
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any request not handled above is refused here rather than answered with a
                // default.
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break out of the switch and end here;
        // the stream case fills this object in place.
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs after DEFAULT_INSTANCE is constructed, freezing the shared default before any
        // builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
