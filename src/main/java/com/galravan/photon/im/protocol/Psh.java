/*
 * Defines an empty protobuf-lite message type. It declares no fields, so every field read from
 * input is skipped, and it always serializes to zero bytes. The static parse methods hand the
 * shared immutable default instance to the library's GeneratedMessageLite helpers. Those helpers
 * call back into dynamicMethod to create a mutable instance, merge the stream into it and fetch
 * the parser. The Builder has no setters, so a built instance holds nothing beyond the library
 * base state.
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

public final class Psh extends GeneratedMessageLite<Psh, Psh.Builder> implements PshOrBuilder {
    /**
     * Shared default instance, created when the class loads and frozen by the static block at the
     * end of the class; every parse, newBuilder and parser call starts from it.
     */
    private static final Psh DEFAULT_INSTANCE = new Psh();
    /**
     * Created lazily in the GET_PARSER branch; volatile so that a parser published by one thread
     * is seen fully constructed by other threads.
     */
    private static volatile Parser<Psh> PARSER = null;

    private Psh() {
    }

    /**
     * Offers only the inherited builder operations, since the message has no fields; callers
     * obtain one through newBuilder, which reaches the private constructor through the NEW_BUILDER
     * branch.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Psh, Builder> implements PshOrBuilder {
        private Builder() {
            super(Psh.DEFAULT_INSTANCE);
        }
    }

    /**
     * Single dispatch point the lite runtime calls for creation, merging, parsing and parser
     * lookup; arg0 and arg1 carry operation-specific inputs such as the input stream.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Psh();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; with no fields there is
                // nothing that could be missing.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // No field holds a mutable collection, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            // With no fields there is nothing to compare or merge, so the visit returns this
            // unchanged.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                // Loops until readTag returns 0 at end of input, or until skipField returns false
                // on an end-group tag. For example, bytes 08 05 give tag 8, whose varint is
                // skipped and discarded, and the next tag of 0 ends the loop.
                while (true) {
                    try {
                        boolean done = false;
                        int tag = input.readTag();
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                        if (done) {
                            return DEFAULT_INSTANCE;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures leave as
                        // unchecked exceptions that carry the partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException,
                        // so callers see a single failure type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read keeps the common path lock-free,
                // and the second check stops two threads that both saw null from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (Psh.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Psh>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Writes nothing, because the message has no fields to encode.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size is not yet computed; the first call stores 0, so later
        // calls return it directly.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    public static Psh getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Psh parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Psh parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Psh parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Psh parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Psh parseFrom(InputStream input) throws IOException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Psh parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Psh parseDelimitedFrom(InputStream input) throws IOException {
        return (Psh) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Psh parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Psh) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Psh parseFrom(CodedInputStream input) throws IOException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Psh parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Psh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance runs the NEW_BUILDER branch, giving a builder seeded
        // from the empty default.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Psh prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Parser<Psh> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned above, so the shared default is frozen before
        // any parse or builder uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
