/*
 * Defines a protobuf-lite message carrying one int32 level as field 1, where 0 means unset and is
 * left off the wire. A built message cannot be changed: Builder alters level only through
 * copyOnWrite and the private setters, while parsing fills a fresh instance in the
 * MERGE_FROM_STREAM case of dynamicMethod. Every static parse method and builder starts from the
 * frozen DEFAULT_INSTANCE. getSerializedSize caches its result, so writeTo and the size code must
 * stay in step whenever a field is added.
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

public final class DebugLogLevel extends GeneratedMessageLite<
        DebugLogLevel, DebugLogLevel.Builder> implements
    DebugLogLevelOrBuilder {
  private static final DebugLogLevel DEFAULT_INSTANCE;
  private static volatile Parser<DebugLogLevel> PARSER;

  /**
   * Wire field number; writeTo, getSerializedSize and the tag 8 case of the parse loop all use the
   * literal 1 rather than this constant.
   */
  public static final int LEVEL_FIELD_NUMBER = 1;

  /**
   * Defaults to 0, which also means unset: a zero level is never written, so such a message
   * serializes to no bytes.
   */
  private int level_;

  private DebugLogLevel() {
  }

  @Override
  public int getLevel() {
    return level_;
  }

  /**
   * Private so that only Builder, after copyOnWrite, can change a message; any int is accepted,
   * negatives included.
   */
  private void setLevel(int value) {

    level_ = value;
  }

  /**
   * Back to 0, which writeTo treats the same as never set.
   */
  private void clearLevel() {

    level_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Skipping 0 keeps a default message empty on the wire, and a parser reads the missing field
    // back as 0 anyway.
    if (level_ != 0) {
      output.writeInt32(1, level_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 in memoizedSerializedSize means not yet computed. Example: level 5 costs one tag byte
    // plus one varint byte, 2 in all, while a negative level such as -1 is sign-extended to a
    // 10-byte varint, giving 11.
    if (size != -1) return size;

    size = 0;
    if (level_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, level_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static DebugLogLevel parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogLevel parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogLevel parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogLevel parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogLevel parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogLevel parseFrom(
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
  public static DebugLogLevel parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DebugLogLevel parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DebugLogLevel parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogLevel parseFrom(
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
   * Starts from the default instance and merges in prototype, so the builder begins holding
   * prototype's level.
   */
  public static Builder newBuilder(DebugLogLevel prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code DebugLogLevel}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DebugLogLevel, Builder>
      implements
      DebugLogLevelOrBuilder {
    // Construct using com.galravan.photon.im.protocol.DebugLogLevel.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @return The level.
     */
    @Override
    public int getLevel() {
      return instance.getLevel();
    }
    /**
     * @param value The level to set.
     * @return This builder for chaining.
     */
    public Builder setLevel(int value) {
      // copyOnWrite runs first so the change lands on a private copy, leaving any message already
      // built from this builder untouched.
      copyOnWrite();
      instance.setLevel(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearLevel() {
      // Same copy-then-change order as setLevel; afterwards level is 0 and is no longer
      // serialized.
      copyOnWrite();
      instance.clearLevel();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DebugLogLevel();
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
        GeneratedMessageLite.Visitor visitor =
            (GeneratedMessageLite.Visitor)
                arg0;
        DebugLogLevel other =
            (DebugLogLevel) arg1;
        // The presence flags passed are whether each level is nonzero, matching how writeTo treats
        // 0 as unset.
        level_ = visitor.visitInt(level_ != 0, level_,
            other.level_ != 0, other.level_);

        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Reads tags until readTag returns 0 at end of input; skipField returning false on an
          // end-group tag also stops the loop.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8. A repeated
              // occurrence overwrites the earlier value, so the last one read wins.
              case 8: {

                level_ = input.readInt32();
                break;
              }
              default: {
                // Fields other than level are skipped rather than stored, so they are lost if this
                // message is written out again.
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
      // A finished MERGE_FROM_STREAM has no return of its own and falls through into this case.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER field, so only one parser is created even
        // when several threads ask at once.
        if (PARSER == null) {
          synchronized (DebugLogLevel.class) {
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
    DEFAULT_INSTANCE = new DebugLogLevel();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DebugLogLevel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DebugLogLevel> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
