/*
 * Holds a protobuf-lite message with three fields: a boolean (field 1), an int32 (field 2) and a
 * repeated UTF-8 string list (field 3). The static parse methods pass the bytes to the library
 * together with the shared frozen default instance, and the library then calls back into
 * dynamicMethod to create instances, merge from a stream, merge two messages and fetch the parser.
 * Values change only through Builder, which copies its working instance before each write and then
 * calls the private mutators here. getSerializedSize and writeTo must skip and emit the same
 * fields, and both leave out a false boolean and a zero int.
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
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class DebugLogUpload extends
        GeneratedMessageLite<DebugLogUpload, DebugLogUpload.Builder> implements
        DebugLogUploadOrBuilder {
    /**
     * Shared template used by every parse method, by newBuilder and by the parser; it is frozen in
     * the static block, so nothing may change it after class load.
     */
    private static final DebugLogUpload DEFAULT_INSTANCE;
    public static final int ALLOWMOBILENET_FIELD_NUMBER = 1;
    private boolean allowMobileNet_;
    public static final int FILECOUNTLIMIT_FIELD_NUMBER = 2;
    private int fileCountLimit_;
    public static final int PROCESSES_FIELD_NUMBER = 3;
    /**
     * Volatile so that the double-checked lazy creation in GET_PARSER publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<DebugLogUpload> PARSER;
    /**
     * In the shown code this is touched only by the merge in VISIT, which ORs the other message's
     * bits in; no field here sets or reads a bit.
     */
    private int bitField0_;
    /**
     * Starts as the shared immutable empty list, so any add or set must first go through
     * ensureProcessesIsMutable.
     */
    private Internal.ProtobufList<String> processes_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DebugLogUpload defaultInstance = new DebugLogUpload();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezing runs the MAKE_IMMUTABLE case, which locks processes_ so the shared instance
        // cannot be changed through its list.
        defaultInstance.makeImmutable();
    }

    private DebugLogUpload() {
    }

    private void addAllProcesses(Iterable<String> values) {
        ensureProcessesIsMutable();
        AbstractMessageLite.addAll(values, this.processes_);
    }

    /**
     * The null check comes before the list is copied, so a rejected call throws
     * NullPointerException and leaves the list as it was.
     */
    private void addProcesses(String value) {
        if (value != null) {
            ensureProcessesIsMutable();
            this.processes_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addProcessesBytes(ByteString value) {
        if (value != null) {
            // Bytes that are not valid UTF-8 are rejected before anything is stored; accepted
            // bytes are kept as a decoded String, so getProcessesBytes has to encode them again.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureProcessesIsMutable();
            this.processes_.add(value.toStringUtf8());
            return;
        }
        throw new NullPointerException();
    }

    private void clearAllowMobileNet() {
        this.allowMobileNet_ = false;
    }

    private void clearFileCountLimit() {
        this.fileCountLimit_ = 0;
    }

    private void clearProcesses() {
        // Swaps in the shared empty list instead of clearing in place, which also works when the
        // current list is frozen.
        this.processes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureProcessesIsMutable() {
        // Frozen lists, such as the default empty list or one locked by makeImmutable, are
        // replaced by a modifiable copy first; a list that is already modifiable is reused.
        if (!this.processes_.isModifiable()) {
            this.processes_ = GeneratedMessageLite.mutableCopy(this.processes_);
        }
    }

    public static DebugLogUpload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DebugLogUpload prototype) {
        // Merges the prototype into a fresh builder, for example fileCountLimit 0 in the prototype
        // keeps the builder's value, while a processes list ["b"] is appended to ["a"] to give
        // ["a","b"].
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static DebugLogUpload parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, then only that many bytes as one message, so several
        // messages can share one stream.
        return (DebugLogUpload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogUpload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogUpload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(InputStream input) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(CodedInputStream input) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<DebugLogUpload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAllowMobileNet(boolean value) {
        this.allowMobileNet_ = value;
    }

    private void setFileCountLimit(int value) {
        this.fileCountLimit_ = value;
    }

    /**
     * The index must lie in 0 to count minus 1; a null value is rejected before the list is
     * copied.
     */
    private void setProcesses(int index, String value) {
        if (value != null) {
            ensureProcessesIsMutable();
            this.processes_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DebugLogUpload();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes only the list, because the other two fields are primitives.
                this.processes_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Merge or copy step driven by the visitor: each field's "present" flag is derived
                // from its value, and the visitor chooses which side wins.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DebugLogUpload other = (DebugLogUpload) arg1;
                boolean thisAllowMobileNet = this.allowMobileNet_;
                boolean otherAllowMobileNet = other.allowMobileNet_;
                // The value serves as its own presence flag here, so under a merge only true in
                // other replaces this side; false never clears it.
                this.allowMobileNet_ = visitor.visitBoolean(thisAllowMobileNet, thisAllowMobileNet, otherAllowMobileNet, otherAllowMobileNet);
                int thisFileCountLimit = this.fileCountLimit_;
                boolean otherHasFileCountLimit = true;
                // Presence means non-zero, for example this 3 and other 0 keeps 3, while other 7
                // gives 7.
                boolean thisHasFileCountLimit = thisFileCountLimit != 0;
                int otherFileCountLimit = other.fileCountLimit_;
                if (otherFileCountLimit == 0) {
                    otherHasFileCountLimit = false;
                }
                this.fileCountLimit_ = visitor.visitInt(thisHasFileCountLimit, thisFileCountLimit, otherHasFileCountLimit, otherFileCountLimit);
                // Under a merge other's strings are appended after this side's.
                this.processes_ = visitor.visitList(this.processes_, other.processes_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag by tag until the end of input (tag 0) or an end-group tag; a field
                // seen twice keeps the last value, while strings accumulate.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.allowMobileNet_ = input.readBool();
                        } else if (tag == 16) {
                            this.fileCountLimit_ = input.readInt32();
                        } else if (tag == 26) {
                            String s = input.readStringRequireUtf8();
                            if (!this.processes_.isModifiable()) {
                                this.processes_ = GeneratedMessageLite.mutableCopy(this.processes_);
                            }
                            this.processes_.add(s);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures are wrapped in RuntimeException carrying the partly filled
                        // message, and other IO errors are first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lock: the first check avoids locking once the parser exists, and
                // the second stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (DebugLogUpload.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
    public boolean getAllowMobileNet() {
        return this.allowMobileNet_;
    }

    @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
    public int getFileCountLimit() {
        return this.fileCountLimit_;
    }

    @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
    public String getProcesses(int index) {
        return this.processes_.get(index);
    }

    @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
    public ByteString getProcessesBytes(int index) {
        // Encodes again on every call, so each call returns a new ByteString.
        return ByteString.copyFromUtf8(this.processes_.get(index));
    }

    @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
    public int getProcessesCount() {
        return this.processes_.size();
    }

    @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
    public List<String> getProcessesList() {
        // Returns the backing list itself; on a frozen message it cannot be changed.
        return this.processes_;
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 means not yet computed; once computed the size is cached on the instance.
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        boolean allowMobileNet = this.allowMobileNet_;
        if (allowMobileNet) {
            size += CodedOutputStream.computeBoolSize(1, allowMobileNet);
        }
        int fileCountLimit = this.fileCountLimit_;
        if (fileCountLimit != 0) {
            size += CodedOutputStream.computeInt32Size(2, fileCountLimit);
        }
        int dataSize = 0;
        for (int index = 0; index < this.processes_.size(); index++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.processes_.get(index));
        }
        // Each string costs a one-byte tag (26 fits in one byte) plus its length varint and bytes:
        // true, 5 and ["ab"] give 2 + 2 + (3 + 1) = 8 bytes.
        int serializedSize = size + dataSize + (getProcessesList().size() * 1);
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order with the same skip rules as getSerializedSize,
        // so a message holding only defaults writes zero bytes.
        boolean allowMobileNet = this.allowMobileNet_;
        if (allowMobileNet) {
            output.writeBool(1, allowMobileNet);
        }
        int fileCountLimit = this.fileCountLimit_;
        if (fileCountLimit != 0) {
            output.writeInt32(2, fileCountLimit);
        }
        for (int index = 0; index < this.processes_.size(); index++) {
            output.writeString(3, this.processes_.get(index));
        }
    }

    /**
     * Mutable front end: each setter first copies the working instance so messages already built
     * from it stay unchanged, then calls the matching private method.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DebugLogUpload, Builder> implements DebugLogUploadOrBuilder {
        private Builder() {
            super(DebugLogUpload.DEFAULT_INSTANCE);
        }

        @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
        public boolean getAllowMobileNet() {
            return ((DebugLogUpload) this.instance).getAllowMobileNet();
        }

        public Builder setAllowMobileNet(boolean value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).setAllowMobileNet(value);
            return this;
        }

        public Builder clearAllowMobileNet() {
            copyOnWrite();
            ((DebugLogUpload) this.instance).clearAllowMobileNet();
            return this;
        }

        @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
        public int getFileCountLimit() {
            return ((DebugLogUpload) this.instance).getFileCountLimit();
        }

        public Builder setFileCountLimit(int value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).setFileCountLimit(value);
            return this;
        }

        public Builder clearFileCountLimit() {
            copyOnWrite();
            ((DebugLogUpload) this.instance).clearFileCountLimit();
            return this;
        }

        @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
        public List<String> getProcessesList() {
            // Wrapped so callers cannot change the working list without going through copyOnWrite.
            return Collections.unmodifiableList(((DebugLogUpload) this.instance).getProcessesList());
        }

        @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
        public int getProcessesCount() {
            return ((DebugLogUpload) this.instance).getProcessesCount();
        }

        @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
        public String getProcesses(int index) {
            return ((DebugLogUpload) this.instance).getProcesses(index);
        }

        @Override // com.galravan.photon.im.protocol.DebugLogUploadOrBuilder
        public ByteString getProcessesBytes(int index) {
            return ((DebugLogUpload) this.instance).getProcessesBytes(index);
        }

        public Builder setProcesses(int index, String value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).setProcesses(index, value);
            return this;
        }

        public Builder addProcesses(String value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).addProcesses(value);
            return this;
        }

        public Builder addAllProcesses(Iterable<String> values) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).addAllProcesses(values);
            return this;
        }

        public Builder clearProcesses() {
            copyOnWrite();
            ((DebugLogUpload) this.instance).clearProcesses();
            return this;
        }

        public Builder addProcessesBytes(ByteString value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).addProcessesBytes(value);
            return this;
        }
    }
}
