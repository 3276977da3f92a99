/*
 * Defines a protobuf-lite message with no fields, so every instance serializes to zero bytes and
 * parsing only skips whatever fields arrive. The static parse methods and the builders all start
 * from the one immutable DEFAULT_INSTANCE built in the static block. The lite runtime drives
 * creation, merging and parsing through dynamicMethod, whose GET_PARSER case lazily creates one
 * shared parser. Builder adds no setters, so a built message always matches the default.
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

public final class DebugLogClear extends GeneratedMessageLite<
        DebugLogClear, DebugLogClear.Builder> implements
    DebugLogClearOrBuilder {
  /**
   * Created and frozen once in the static block; every parse, builder and parser call uses it as
   * the template, so it must not be changed.
   */
  private static final DebugLogClear DEFAULT_INSTANCE;
  /**
   * Filled lazily by GET_PARSER; volatile so that the double-checked locking there hands other
   * threads a fully built parser.
   */
  private static volatile Parser<DebugLogClear> PARSER;

  private DebugLogClear() {
  }
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
  }

  /**
   * With nothing to write the size is always 0, but it is still stored in memoizedSerializedSize,
   * where -1 marks a size not yet computed.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static DebugLogClear parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogClear parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogClear parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogClear parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogClear parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogClear parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix before the message body, so several messages can be read one
   * after another from one stream.
   */
  public static DebugLogClear parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DebugLogClear parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DebugLogClear parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogClear parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default instance and merges in prototype; for this field-less type the builder
   * ends up the same as one from newBuilder().
   */
  public static Builder newBuilder(DebugLogClear prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code DebugLogClear}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DebugLogClear, Builder>
      implements
      DebugLogClearOrBuilder {
    // Construct using com.galravan.photon.im.protocol.DebugLogClear.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Single entry point through which the lite runtime asks for new instances, builders, merging,
   * parsing and the parser; any case not handled ends in UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DebugLogClear();
      }
      // No field is required, so there is nothing to check and the non-null default instance is
      // returned as the answer.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // With no fields there is nothing for the visitor to compare or merge, so this is returned
      // unchanged.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor =
            (GeneratedMessageLite.Visitor)
                arg0;
        DebugLogClear other =
            (DebugLogClear) arg1;

        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Reads tags until readTag returns 0 at end of input; every nonzero tag is unknown to
          // this type and is skipped, and skipField returning false on an end-group tag also stops
          // the loop.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped in an
          // unchecked one that still carries this partly read message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O failures are first turned into InvalidProtocolBufferException so callers
          // meet one error type with the unfinished message attached.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // A finished MERGE_FROM_STREAM has no return of its own and falls through into this case,
      // which the fallthrough suppression above allows.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the unsynchronized test skips the lock once the parser exists,
        // and the second test stops two threads from each creating one.
        if (PARSER == null) {
          synchronized (DebugLogClear.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  static {
    // Runs once at class load; makeImmutable freezes the template before any parse or builder call
    // can use it.
    DEFAULT_INSTANCE = new DebugLogClear();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DebugLogClear getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same lazily created parser that the GET_PARSER case hands out.
   */
  public static Parser<DebugLogClear> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
