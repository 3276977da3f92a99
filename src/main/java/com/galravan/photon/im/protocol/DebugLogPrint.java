/*
 * Defines a protobuf-lite message carrying one bool enable as field 1, where false means unset and
 * is left off the wire. A built message cannot be changed: Builder alters the flag only through
 * copyOnWrite and the private setters, while parsing fills a fresh instance in the
 * MERGE_FROM_STREAM case of dynamicMethod. Every static parse method and builder starts from the
 * frozen DEFAULT_INSTANCE. getSerializedSize caches its result, so writeTo and the size code must
 * agree on when the field is present.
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

public final class DebugLogPrint extends GeneratedMessageLite<
        DebugLogPrint, DebugLogPrint.Builder> implements
    DebugLogPrintOrBuilder {
  private static final DebugLogPrint DEFAULT_INSTANCE;
  private static volatile Parser<DebugLogPrint> PARSER;

  /**
   * Wire field number; writeTo, getSerializedSize and the tag 8 case of the parse loop all use the
   * literal 1 rather than this constant.
   */
  public static final int ENABLE_FIELD_NUMBER = 1;

  /**
   * Defaults to false, which also means unset: a false flag is never written, so such a message
   * serializes to no bytes.
   */
  private boolean enable_;

  private DebugLogPrint() {
  }

  @Override
  public boolean getEnable() {
    return enable_;
  }

  /**
   * Private so that only Builder, after copyOnWrite, can change a message.
   */
  private void setEnable(boolean value) {

    enable_ = value;
  }

  /**
   * Back to false, which writeTo treats the same as never set.
   */
  private void clearEnable() {

    enable_ = false;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Skipping false keeps a default message empty on the wire, and a parser reads the missing
    // field back as false anyway.
    if (enable_ != false) {
      output.writeBool(1, enable_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 in memoizedSerializedSize means not yet computed. Example: enable true costs one tag byte
    // plus one value byte, 2 in all; false costs 0.
    if (size != -1) return size;

    size = 0;
    if (enable_ != false) {
      size += CodedOutputStream
        .computeBoolSize(1, enable_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static DebugLogPrint parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogPrint parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogPrint parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogPrint parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogPrint parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogPrint parseFrom(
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
  public static DebugLogPrint parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DebugLogPrint parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DebugLogPrint parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogPrint parseFrom(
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
   * prototype's flag.
   */
  public static Builder newBuilder(DebugLogPrint prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code DebugLogPrint}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DebugLogPrint, Builder>
      implements
      DebugLogPrintOrBuilder {
    // Construct using com.galravan.photon.im.protocol.DebugLogPrint.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>bool enable = 1;</code>
     * @return The enable.
     */
    @Override
    public boolean getEnable() {
      return instance.getEnable();
    }
    /**
     * <code>bool enable = 1;</code>
     * @param value The enable to set.
     * @return This builder for chaining.
     */
    public Builder setEnable(boolean value) {
      // copyOnWrite runs first so the change lands on a private copy, leaving any message already
      // built from this builder untouched.
      copyOnWrite();
      instance.setEnable(value);
      return this;
    }
    /**
     * <code>bool enable = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnable() {
      // Same copy-then-change order as setEnable; afterwards the flag is false and is no longer
      // serialized.
      copyOnWrite();
      instance.clearEnable();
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
        return new DebugLogPrint();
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
        DebugLogPrint other =
            (DebugLogPrint) arg1;
        // Each value is passed as its own presence flag, so false counts as unset, matching how
        // writeTo leaves false off the wire.
        enable_ = visitor.visitBoolean(enable_,
            enable_, other.enable_, other.enable_);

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

                enable_ = input.readBool();
                break;
              }
              default: {
                // Fields other than enable are skipped rather than stored, so they are lost if
                // this message is written out again.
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
          synchronized (DebugLogPrint.class) {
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
    DEFAULT_INSTANCE = new DebugLogPrint();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DebugLogPrint getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DebugLogPrint> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
