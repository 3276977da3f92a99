/*
 * RealtimeReport is a protobuf-lite message with no fields, so it always serializes to zero bytes
 * and parsing reads past whatever fields the input holds without keeping any of them. The static
 * parse methods hand the shared, immutable DEFAULT_INSTANCE to GeneratedMessageLite, which calls
 * back into dynamicMethod to make a mutable instance and run MERGE_FROM_STREAM on it. Builders
 * also start from DEFAULT_INSTANCE. The static initializer must build DEFAULT_INSTANCE before any
 * parse or builder call, and PARSER is created lazily on first request.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code RealtimeReport}
 */
public  final class RealtimeReport extends
        GeneratedMessageLite<RealtimeReport, RealtimeReport.Builder> implements
        // @@protoc_insertion_point(message_implements:RealtimeReport)
        RealtimeReportOrBuilder {
    private RealtimeReport() {
    }

    /**
     * Writes nothing because the message has no fields, and an empty message encodes as zero
     * bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // The code treats -1 as not yet computed, so only the first call reaches the computation
        // below and later calls return the cached value.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // With no fields the size is always 0, and caching it sends every later call to the early
        // return above.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    public static RealtimeReport parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype. Any well-formed input
        // yields an empty message, because MERGE_FROM_STREAM skips every field it reads.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RealtimeReport parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RealtimeReport parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RealtimeReport parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RealtimeReport parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RealtimeReport parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RealtimeReport parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses only that many bytes, so several
        // messages can follow one another on one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RealtimeReport parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RealtimeReport parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RealtimeReport parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        // toBuilder on the default instance creates a Builder through the NEW_BUILDER case. The
        // cast is needed because toBuilder is declared with the generic builder type.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RealtimeReport prototype) {
        // Merging copies nothing, since VISIT visits no fields, so the result matches a fresh
        // builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RealtimeReport}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RealtimeReport, Builder> implements
            // @@protoc_insertion_point(builder_implements:RealtimeReport)
            RealtimeReportOrBuilder {
        // Construct using com.galravan.photon.im.protocol.RealtimeReport.newBuilder()
        private Builder() {
            // The builder wraps DEFAULT_INSTANCE and would copy it before its first change, but it
            // has no setters, so it never changes it.
            super(DEFAULT_INSTANCE);
        }


        // @@protoc_insertion_point(builder_scope:RealtimeReport)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // GeneratedMessageLite routes its generic operations through this switch, so each
        // supported MethodToInvoke needs a case here.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RealtimeReport();
            }
            // A non-null result counts as initialized. With no required fields, that holds for
            // every instance.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or map fields to freeze, so making an instance immutable needs
            // no work here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merging goes field by field, and there are none, so this instance is returned
            // unchanged.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RealtimeReport other = (RealtimeReport) arg1;
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, and that ends the loop below.
                        int tag = input.readTag();
                        // No known fields: skip everything until the end or an unskippable tag
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message to the error and rethrows it unchecked,
                        // because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message, so every parse error reaches the caller as the same
                        // wrapped type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // MERGE_FROM_STREAM falls through to this case, so a finished stream merge also
                // returns DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read without a lock and re-read
                // under the class lock, so at most one parser is ever stored.
                com.google.protobuf.Parser<RealtimeReport> parser = PARSER;
                if (parser == null) {
                    synchronized (RealtimeReport.class) {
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
        // Reached only for a MethodToInvoke that no case above handles.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:RealtimeReport)
    private static final RealtimeReport DEFAULT_INSTANCE;
    static {
        // makeImmutable freezes the shared instance, so a builder must copy it before making any
        // change.
        DEFAULT_INSTANCE = new RealtimeReport();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RealtimeReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RealtimeReport> PARSER;

    /**
     * getParserForType goes through the GET_PARSER case, so every call returns the same lazily
     * created PARSER.
     */
    public static com.google.protobuf.Parser<RealtimeReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
