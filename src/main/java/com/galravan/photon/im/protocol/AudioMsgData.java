/*
 * Holds one audio message record with five fields (url, audioTime, size, hashAlg, hash) and
 * converts it to and from the protobuf wire format. Values are set through the nested Builder,
 * which copies the shared immutable default instance on first write and then calls the private
 * setters. writeTo and getSerializedSize emit only fields that differ from their defaults. Parsing
 * enters through the static parseFrom overloads and fills a fresh instance in the
 * MERGE_FROM_STREAM branch of dynamicMethod. The parser is created lazily once and shared by all
 * threads.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

public final class AudioMsgData extends
        com.google.protobuf.GeneratedMessageLite<
                AudioMsgData, AudioMsgData.Builder> implements
        AudioMsgDataOrBuilder {
  /**
   * Both strings start as "" so they are never null; writeTo, getSerializedSize and VISIT call
   * isEmpty on them without a null check.
   */
  private AudioMsgData() {
    url_ = "";
    hash_ = "";
  }
  /**
   * These numbers match the field numbers passed to the output stream in writeTo and the tags
   * decoded in MERGE_FROM_STREAM; changing one without the others breaks compatibility with
   * existing encoded data.
   */
  public static final int URL_FIELD_NUMBER = 1;
  private java.lang.String url_;
  @java.lang.Override
  public java.lang.String getUrl() {
    return url_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUrlBytes() {
    // Builds a new UTF-8 ByteString on every call; nothing is cached, so each call re-encodes the
    // string.
    return com.google.protobuf.ByteString.copyFromUtf8(url_);
  }
  /**
   * @param value The url to set.
   */
  private void setUrl(
      java.lang.String value) {
    // Rejecting null here with a NullPointerException keeps url_ non-null.
    Objects.requireNonNull(value);

    url_ = value;
  }
  private void clearUrl() {

    // The default instance's url is "", so a cleared url is left out of the output.
    url_ = getDefaultInstance().getUrl();
  }
  /**
   * @param value The bytes for url to set.
   */
  private void setUrlBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8, so only bytes
    // that decode to a String are accepted; the field keeps the decoded String, not the bytes.
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();

  }

  public static final int AUDIOTIME_FIELD_NUMBER = 2;
  /**
   * Encoded as an unsigned 64-bit varint; 0 is the default and is never written, so a parsed 0
   * cannot be told apart from an absent field.
   */
  private long audioTime_;
  /**
   * @return The audioTime.
   */
  @java.lang.Override
  public long getAudioTime() {
    return audioTime_;
  }
  /**
   * @param value The audioTime to set.
   */
  private void setAudioTime(long value) {

    audioTime_ = value;
  }
  private void clearAudioTime() {

    audioTime_ = 0L;
  }

  public static final int SIZE_FIELD_NUMBER = 3;
  private long size_;
  /**
   * @return The size.
   */
  @java.lang.Override
  public long getSize() {
    return size_;
  }
  /**
   * @param value The size to set.
   */
  private void setSize(long value) {

    size_ = value;
  }
  private void clearSize() {

    size_ = 0L;
  }

  public static final int HASHALG_FIELD_NUMBER = 4;
  /**
   * Holds the raw wire number rather than the enum, so numbers that HashAlg does not know survive
   * a parse and are written back unchanged.
   */
  private int hashAlg_;
  /**
   * @return The enum numeric value on the wire for hashAlg.
   */
  @java.lang.Override
  public int getHashAlgValue() {
    return hashAlg_;
  }
  /**
   * @return The hashAlg.
   */
  @java.lang.Override
  public com.galravan.photon.im.protocol.HashAlg getHashAlg() {
    com.galravan.photon.im.protocol.HashAlg result = com.galravan.photon.im.protocol.HashAlg.forNumber(hashAlg_);
    // forNumber yields null for a number with no constant; that case maps to UNRECOGNIZED, while
    // getHashAlgValue still reports the original number.
    return result == null ? com.galravan.photon.im.protocol.HashAlg.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for hashAlg to set.
   */
  private void setHashAlgValue(int value) {
      // No range check is made: any int is stored, including numbers that have no HashAlg
      // constant.
      hashAlg_ = value;
  }
  /**
   * @param value The hashAlg to set.
   */
  private void setHashAlg(com.galravan.photon.im.protocol.HashAlg value) {
    Objects.requireNonNull(value);
    hashAlg_ = value.getNumber();

  }
  private void clearHashAlg() {

    // Resets to 0, the same value that VISIT treats as unset.
    hashAlg_ = 0;
  }

  public static final int HASH_FIELD_NUMBER = 5;
  private java.lang.String hash_;
  /**
   * @return The hash.
   */
  @java.lang.Override
  public java.lang.String getHash() {
    return hash_;
  }
  /**
   * @return The bytes for hash.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getHashBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(hash_);
  }
  /**
   * @param value The hash to set.
   */
  private void setHash(
      java.lang.String value) {
    Objects.requireNonNull(value);

    hash_ = value;
  }
  private void clearHash() {

    hash_ = getDefaultInstance().getHash();
  }
  /**
   * @param value The bytes for hash to set.
   */
  private void setHashBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    hash_ = value.toStringUtf8();

  }

  /**
   * Fields are written in ascending field order, and any field at its default is skipped, so a
   * message with every field at its default writes zero bytes.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!url_.isEmpty()) {
      output.writeString(1, getUrl());
    }
    if (audioTime_ != 0L) {
      output.writeUInt64(2, audioTime_);
    }
    if (size_ != 0L) {
      output.writeUInt64(3, size_);
    }
    // This test compares against the number of HashAlg.NONE, while clearHashAlg and VISIT use the
    // literal 0.
    if (hashAlg_ != com.galravan.photon.im.protocol.HashAlg.NONE.getNumber()) {
      output.writeEnum(4, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      output.writeString(5, getHash());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. After the first call, the cached total is
    // returned without rereading the fields.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!url_.isEmpty()) {
      // For example, url "ab" costs 1 tag byte, 1 length byte and 2 data bytes, for 4 bytes.
      size += CodedOutputStream.computeStringSize(1, getUrl());
    }
    if (audioTime_ != 0L) {
      // For example, audioTime 300 needs a 2-byte varint plus 1 tag byte, for 3 bytes. A negative
      // long is treated as unsigned and takes a 10-byte varint.
      size += CodedOutputStream.computeUInt64Size(2, audioTime_);
    }
    if (size_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(3, size_);
    }
    if (hashAlg_ != com.galravan.photon.im.protocol.HashAlg.NONE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getHash());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype. The overloads
   * differ only in the input source and in whether an extension registry is passed.
   */
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several
   * messages can be read one after another from the same stream.
   */
  public static com.galravan.photon.im.protocol.AudioMsgData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.galravan.photon.im.protocol.AudioMsgData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default instance; the builder copies it before its first change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.galravan.photon.im.protocol.AudioMsgData prototype) {
    // mergeFrom copies only the fields of prototype that are not at their default onto an
    // all-default base, so the result carries the same field values as prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Getters read the wrapped instance directly. Each setter and clearer calls copyOnWrite first
   * and then delegates to the message's private method of the same name, so the null and UTF-8
   * checks live in one place.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.galravan.photon.im.protocol.AudioMsgData, Builder> implements
      com.galravan.photon.im.protocol.AudioMsgDataOrBuilder {
    // Construct using com.galravan.photon.im.protocol.AudioMsgData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The url.
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return instance.getUrl();
    }
    /**
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Builder setUrl(
        java.lang.String value) {
      // copyOnWrite replaces the instance with a copy when needed, so a message already returned
      // by build() is not changed by later builder calls.
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    /**
     * @return The audioTime.
     */
    @java.lang.Override
    public long getAudioTime() {
      return instance.getAudioTime();
    }
    /**
     * @param value The audioTime to set.
     * @return This builder for chaining.
     */
    public Builder setAudioTime(long value) {
      copyOnWrite();
      instance.setAudioTime(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAudioTime() {
      copyOnWrite();
      instance.clearAudioTime();
      return this;
    }

    /**
     * @return The size.
     */
    @java.lang.Override
    public long getSize() {
      return instance.getSize();
    }
    /**
     * @param value The size to set.
     * @return This builder for chaining.
     */
    public Builder setSize(long value) {
      copyOnWrite();
      instance.setSize(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearSize() {
      copyOnWrite();
      instance.clearSize();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for hashAlg.
     */
    @java.lang.Override
    public int getHashAlgValue() {
      return instance.getHashAlgValue();
    }
    /**
     * @param value The enum numeric value on the wire for hashAlg to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlgValue(int value) {
      // Passes any int straight through, including values that getHashAlg will later report as
      // UNRECOGNIZED.
      copyOnWrite();
      instance.setHashAlgValue(value);
      return this;
    }
    /**
     * @return The hashAlg.
     */
    @java.lang.Override
    public com.galravan.photon.im.protocol.HashAlg getHashAlg() {
      return instance.getHashAlg();
    }
    /**
     * @param value The hashAlg to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlg(com.galravan.photon.im.protocol.HashAlg value) {
      copyOnWrite();
      instance.setHashAlg(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearHashAlg() {
      copyOnWrite();
      instance.clearHashAlg();
      return this;
    }

    /**
     * @return The hash.
     */
    @java.lang.Override
    public java.lang.String getHash() {
      return instance.getHash();
    }
    /**
     * @return The bytes for hash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHashBytes() {
      return instance.getHashBytes();
    }
    /**
     * @param value The hash to set.
     * @return This builder for chaining.
     */
    public Builder setHash(
        java.lang.String value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
    /**
     * @param value The bytes for hash to set.
     * @return This builder for chaining.
     */
    public Builder setHashBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHashBytes(value);
      return this;
    }
  }
  /**
   * GeneratedMessageLite dispatches through this single method for instance creation, builder
   * creation, field visiting, stream merging and parser lookup. The cases that break instead of
   * returning end at the final return of DEFAULT_INSTANCE.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Creates a fresh message with empty strings and zero numbers.
        return new com.galravan.photon.im.protocol.AudioMsgData();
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
        // For each field, the visitor gets a flag saying whether this message and the other one
        // hold a non-default value, so it can tell a set field from a default. The field is then
        // replaced by whatever value the visitor returns.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        com.galravan.photon.im.protocol.AudioMsgData other = (com.galravan.photon.im.protocol.AudioMsgData) arg1;
        url_ = visitor.visitString(!url_.isEmpty(), url_,
            !other.url_.isEmpty(), other.url_);
        audioTime_ = visitor.visitLong(audioTime_ != 0L, audioTime_,
            other.audioTime_ != 0L, other.audioTime_);
        size_ = visitor.visitLong(size_ != 0L, size_,
            other.size_ != 0L, other.size_);
        hashAlg_ = visitor.visitInt(hashAlg_ != 0, hashAlg_,
            other.hashAlg_ != 0, other.hashAlg_);
        hash_ = visitor.visitString(!hash_.isEmpty(), hash_,
            !other.hash_.isEmpty(), other.hash_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop through case 0. Each tag
            // is the field number shifted left by 3, OR the wire type. For example, 10 is field 1
            // with type 2 (length-delimited), 16 is field 2 with type 0 (varint), and 42 is field
            // 5 with type 2.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Invalid UTF-8 throws InvalidProtocolBufferException, which is handled below. If
                // a field appears more than once, the last occurrence wins, because each read
                // overwrites the previous value.
                url_ = input.readStringRequireUtf8();
                break;
              }
              case 16: {
                audioTime_ = input.readUInt64();
                break;
              }
              case 24: {
                size_ = input.readUInt64();
                break;
              }
              case 32: {
                // The raw number is stored without checking it against HashAlg.
                hashAlg_ = input.readEnum();
                break;
              }
              case 42: {
                hash_ = input.readStringRequireUtf8();
                break;
              }
              default: {
                // Unknown fields are skipped; stop when they cannot be.
                if (!input.skipField(tag)) {
                  // skipField returns false on an end-group tag, which also ends this message.
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so the failure is wrapped in
          // RuntimeException. setUnfinishedMessage attaches the partly filled message, so callers
          // can read whatever fields were parsed before the error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Any other IOException is converted to an InvalidProtocolBufferException with the same
          // message text, so callers see a single exception type.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.galravan.photon.im.protocol.AudioMsgData> parser = PARSER;
        if (parser == null) {
          // The second read inside the lock makes threads that race here store only one parser.
          // Because PARSER is volatile, other threads see the parser once it has been assigned.
          synchronized (com.galravan.photon.im.protocol.AudioMsgData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.galravan.photon.im.protocol.AudioMsgData>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  private static final com.galravan.photon.im.protocol.AudioMsgData DEFAULT_INSTANCE;
  static {
    // Created and frozen when the class loads; it is shared as the starting point by newBuilder
    // and by every parse.
    DEFAULT_INSTANCE = new AudioMsgData();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.galravan.photon.im.protocol.AudioMsgData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AudioMsgData> PARSER;

  public static com.google.protobuf.Parser<AudioMsgData> parser() {
    // Goes through getParserForType, which reaches the GET_PARSER case, so every caller shares the
    // same lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
