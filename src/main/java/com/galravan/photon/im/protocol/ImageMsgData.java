package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

/**
 * Immutable image-message record that serializes seven optional fields. The string fields are
 * never null: they start as "" and every setter rejects null. Changes go through Builder, which
 * copies before each mutation.
 */
public final class ImageMsgData extends com.google.protobuf.GeneratedMessageLite<
    ImageMsgData, ImageMsgData.Builder> implements
    ImageMsgDataOrBuilder {
  /**
   * Only used for DEFAULT_INSTANCE and for fresh instances in dynamicMethod. The "" defaults let
   * writeTo and getSerializedSize call isEmpty() without null checks.
   */
  private ImageMsgData() {
    url_ = "";
    thumbUrl_ = "";
    bigUrl_ = "";
    hash_ = "";
  }
  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  /**
   * <code>string url = 1;</code>
   * @return The url.
   */
  @Override
  public String getUrl() {
    return url_;
  }
  /**
   * <code>string url = 1;</code>
   * @return The bytes for url.
   */
  @Override
  public com.google.protobuf.ByteString
      getUrlBytes() {
    // Encodes anew on every call, so each call returns a fresh ByteString built from the stored
    // String.
    return com.google.protobuf.ByteString.copyFromUtf8(url_);
  }
  /**
   * <code>string url = 1;</code>
   * @param value The url to set.
   */
  private void setUrl(
      String value) {
    // Keeps the never-null rule that writeTo, getSerializedSize and VISIT rely on when they call
    // isEmpty() on url_.
    Objects.requireNonNull(value);
    
    url_ = value;
  }
  /**
   * <code>string url = 1;</code>
   */
  private void clearUrl() {
    
    // The default instance's url is "", so a cleared field is skipped by writeTo just like one
    // that was never set.
    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <code>string url = 1;</code>
   * @param value The bytes for url to set.
   */
  private void setUrlBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // Rejects bytes that are not valid UTF-8 before decoding, so the field never holds a lossy
    // decode.
    checkByteStringIsUtf8(value);
    
    url_ = value.toStringUtf8();
  }

  public static final int THUMBURL_FIELD_NUMBER = 2;
  private String thumbUrl_;
  /**
   * <code>string thumbUrl = 2;</code>
   * @return The thumbUrl.
   */
  @Override
  public String getThumbUrl() {
    return thumbUrl_;
  }
  /**
   * <code>string thumbUrl = 2;</code>
   * @return The bytes for thumbUrl.
   */
  @Override
  public com.google.protobuf.ByteString
      getThumbUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(thumbUrl_);
  }
  /**
   * <code>string thumbUrl = 2;</code>
   * @param value The thumbUrl to set.
   */
  private void setThumbUrl(
      String value) {
    Objects.requireNonNull(value);
    
    thumbUrl_ = value;
  }
  /**
   * <code>string thumbUrl = 2;</code>
   */
  private void clearThumbUrl() {
    
    thumbUrl_ = getDefaultInstance().getThumbUrl();
  }
  /**
   * <code>string thumbUrl = 2;</code>
   * @param value The bytes for thumbUrl to set.
   */
  private void setThumbUrlBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    
    thumbUrl_ = value.toStringUtf8();
  }

  public static final int WHRATIO_FIELD_NUMBER = 3;
  private float whRatio_;
  /**
   * <code>float whRatio = 3;</code>
   * @return The whRatio.
   */
  @Override
  public float getWhRatio() {
    return whRatio_;
  }
  /**
   * <code>float whRatio = 3;</code>
   * @param value The whRatio to set.
   */
  private void setWhRatio(float value) {
    
    whRatio_ = value;
  }
  /**
   * <code>float whRatio = 3;</code>
   */
  private void clearWhRatio() {
    
    // Zero is the "absent" value, so a cleared ratio is not written.
    whRatio_ = 0F;
  }

  public static final int SIZE_FIELD_NUMBER = 4;
  private long size_;
  /**
   * <code>size = 4;</code>
   * @return The size.
   */
  @Override
  public long getSize() {
    return size_;
  }
  /**
   * <code>size = 4;</code>
   * @param value The size to set.
   */
  private void setSize(long value) {
    
    size_ = value;
  }
  /**
   * <code>size = 4;</code>
   */
  private void clearSize() {
    
    size_ = 0L;
  }

  public static final int BIGURL_FIELD_NUMBER = 5;
  private String bigUrl_;
  /**
   * <code>string bigUrl = 5;</code>
   * @return The bigUrl.
   */
  @Override
  public String getBigUrl() {
    return bigUrl_;
  }
  /**
   * <code>string bigUrl = 5;</code>
   * @return The bytes for bigUrl.
   */
  @Override
  public com.google.protobuf.ByteString
      getBigUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bigUrl_);
  }
  /**
   * <code>string bigUrl = 5;</code>
   * @param value The bigUrl to set.
   */
  private void setBigUrl(
      String value) {
    Objects.requireNonNull(value);
    
    bigUrl_ = value;
  }
  /**
   * <code>string bigUrl = 5;</code>
   */
  private void clearBigUrl() {
    
    bigUrl_ = getDefaultInstance().getBigUrl();
  }
  /**
   * <code>string bigUrl = 5;</code>
   * @param value The bytes for bigUrl to set.
   */
  private void setBigUrlBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    
    bigUrl_ = value.toStringUtf8();
  }

  public static final int HASHALG_FIELD_NUMBER = 6;
  /**
   * Kept as the raw wire number, not the enum, so numbers this HashAlg does not know survive a
   * parse and re-serialize.
   */
  private int hashAlg_;
  /**
   * <code>HashAlg hashAlg = 6;</code>
   * @return The enum numeric value on the wire for hashAlg.
   */
  @Override
  public int getHashAlgValue() {
    return hashAlg_;
  }
  /**
   * <code>HashAlg hashAlg = 6;</code>
   * @return The hashAlg.
   */
  @Override
  public HashAlg getHashAlg() {
    HashAlg result = HashAlg.forNumber(hashAlg_);
    // Numbers that HashAlg.forNumber cannot map come back as UNRECOGNIZED. getHashAlgValue still
    // gives the raw number.
    return result == null ? HashAlg.UNRECOGNIZED : result;
  }
  /**
   * <code>HashAlg hashAlg = 6;</code>
   * @param value The enum numeric value on the wire for hashAlg to set.
   */
  private void setHashAlgValue(int value) {
      // Takes any int without a range check. Only getHashAlg reports whether it maps to a known
      // HashAlg.
      hashAlg_ = value;
  }
  /**
   * <code>HashAlg hashAlg = 6;</code>
   * @param value The hashAlg to set.
   */
  private void setHashAlg(HashAlg value) {
    Objects.requireNonNull(value);
    
    hashAlg_ = value.getNumber();
  }
  /**
   * <code>HashAlg hashAlg = 6;</code>
   */
  private void clearHashAlg() {
    
    hashAlg_ = 0;
  }

  public static final int HASH_FIELD_NUMBER = 7;
  private String hash_;
  /**
   * <code>string hash = 7;</code>
   * @return The hash.
   */
  @Override
  public String getHash() {
    return hash_;
  }
  /**
   * <code>string hash = 7;</code>
   * @return The bytes for hash.
   */
  @Override
  public com.google.protobuf.ByteString
      getHashBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(hash_);
  }
  /**
   * <code>string hash = 7;</code>
   * @param value The hash to set.
   */
  private void setHash(
      String value) {
    Objects.requireNonNull(value);
    
    hash_ = value;
  }
  /**
   * <code>string hash = 7;</code>
   */
  private void clearHash() {
    
    hash_ = getDefaultInstance().getHash();
  }
  /**
   * <code>string hash = 7;</code>
   * @param value The bytes for hash to set.
   */
  private void setHashBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    
    hash_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Each field is written only when it differs from its default, in field-number order.
    // getSerializedSize must test the same conditions or the memoized size will not match the
    // bytes written.
    if (!url_.isEmpty()) {
      output.writeString(1, getUrl());
    }
    if (!thumbUrl_.isEmpty()) {
      output.writeString(2, getThumbUrl());
    }
    // In Java, -0.0F != 0F is false, so a negative-zero ratio is not written. NaN compares unequal
    // to zero and is written.
    if (whRatio_ != 0F) {
      output.writeFloat(3, whRatio_);
    }
    if (size_ != 0L) {
      output.writeInt64(4, size_);
    }
    if (!bigUrl_.isEmpty()) {
      output.writeString(5, getBigUrl());
    }
    // The skip test uses HashAlg.NONE's number here. VISIT tests against 0 instead.
    if (hashAlg_ != HashAlg.NONE.getNumber()) {
      output.writeEnum(6, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      output.writeString(7, getHash());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The cached value is only valid because built
    // messages are not mutated afterwards.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!url_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getUrl());
    }
    if (!thumbUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getThumbUrl());
    }
    if (whRatio_ != 0F) {
      size += CodedOutputStream.computeFloatSize(3, whRatio_);
    }
    if (size_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, size_);
    }
    if (!bigUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getBigUrl());
    }
    if (hashAlg_ != HashAlg.NONE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(6, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, getHash());
    }
    // Cached on first call. Later calls return it without recomputing.
    memoizedSerializedSize = size;
    return size;
  }

  public static ImageMsgData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ImageMsgData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageMsgData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ImageMsgData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageMsgData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ImageMsgData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ImageMsgData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageMsgData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ImageMsgData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ImageMsgData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts as a copy of the shared default instance, so all fields begin at "", 0
    // or 0F.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ImageMsgData prototype) {
    // Fields of prototype that are at their default are not taken over by the merge.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder for {@code ImageMsgData}.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ImageMsgData, Builder> implements
      ImageMsgDataOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string url = 1;</code>
     * @return The url.
     */
    @Override
    public String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>string url = 1;</code>
     * @return The bytes for url.
     */
    @Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>string url = 1;</code>
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Builder setUrl(
        String value) {
      // copyOnWrite runs before every mutation, so a message already obtained from this builder is
      // not changed by later setter calls.
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <code>string url = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>string url = 1;</code>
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
     * <code>string thumbUrl = 2;</code>
     * @return The thumbUrl.
     */
    @Override
    public String getThumbUrl() {
      return instance.getThumbUrl();
    }
    /**
     * <code>string thumbUrl = 2;</code>
     * @return The bytes for thumbUrl.
     */
    @Override
    public com.google.protobuf.ByteString
        getThumbUrlBytes() {
      return instance.getThumbUrlBytes();
    }
    /**
     * <code>string thumbUrl = 2;</code>
     * @param value The thumbUrl to set.
     * @return This builder for chaining.
     */
    public Builder setThumbUrl(
        String value) {
      copyOnWrite();
      instance.setThumbUrl(value);
      return this;
    }
    /**
     * <code>string thumbUrl = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearThumbUrl() {
      copyOnWrite();
      instance.clearThumbUrl();
      return this;
    }
    /**
     * <code>string thumbUrl = 2;</code>
     * @param value The bytes for thumbUrl to set.
     * @return This builder for chaining.
     */
    public Builder setThumbUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setThumbUrlBytes(value);
      return this;
    }

    /**
     * <code>float whRatio = 3;</code>
     * @return The whRatio.
     */
    @Override
    public float getWhRatio() {
      return instance.getWhRatio();
    }
    /**
     * <code>float whRatio = 3;</code>
     * @param value The whRatio to set.
     * @return This builder for chaining.
     */
    public Builder setWhRatio(float value) {
      copyOnWrite();
      instance.setWhRatio(value);
      return this;
    }
    /**
     * <code>float whRatio = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearWhRatio() {
      copyOnWrite();
      instance.clearWhRatio();
      return this;
    }

    /**
     * <code>size = 4;</code>
     * @return The size.
     */
    @Override
    public long getSize() {
      return instance.getSize();
    }
    /**
     * <code>size = 4;</code>
     * @param value The size to set.
     * @return This builder for chaining.
     */
    public Builder setSize(long value) {
      copyOnWrite();
      instance.setSize(value);
      return this;
    }
    /**
     * <code>size = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSize() {
      copyOnWrite();
      instance.clearSize();
      return this;
    }

    /**
     * <code>string bigUrl = 5;</code>
     * @return The bigUrl.
     */
    @Override
    public String getBigUrl() {
      return instance.getBigUrl();
    }
    /**
     * <code>string bigUrl = 5;</code>
     * @return The bytes for bigUrl.
     */
    @Override
    public com.google.protobuf.ByteString
        getBigUrlBytes() {
      return instance.getBigUrlBytes();
    }
    /**
     * <code>string bigUrl = 5;</code>
     * @param value The bigUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBigUrl(
        String value) {
      copyOnWrite();
      instance.setBigUrl(value);
      return this;
    }
    /**
     * <code>string bigUrl = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearBigUrl() {
      copyOnWrite();
      instance.clearBigUrl();
      return this;
    }
    /**
     * <code>string bigUrl = 5;</code>
     * @param value The bytes for bigUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBigUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBigUrlBytes(value);
      return this;
    }

    /**
     * <code>HashAlg hashAlg = 6;</code>
     * @return The enum numeric value on the wire for hashAlg.
     */
    @Override
    public int getHashAlgValue() {
      return instance.getHashAlgValue();
    }
    /**
     * <code>HashAlg hashAlg = 6;</code>
     * @param value The enum numeric value on the wire for hashAlg to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlgValue(int value) {
      copyOnWrite();
      instance.setHashAlgValue(value);
      return this;
    }
    /**
     * <code>HashAlg hashAlg = 6;</code>
     * @return The hashAlg.
     */
    @Override
    public HashAlg getHashAlg() {
      return instance.getHashAlg();
    }
    /**
     * <code>HashAlg hashAlg = 6;</code>
     * @param value The hashAlg to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlg(HashAlg value) {
      copyOnWrite();
      instance.setHashAlg(value);
      return this;
    }
    /**
     * <code>HashAlg hashAlg = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearHashAlg() {
      copyOnWrite();
      instance.clearHashAlg();
      return this;
    }

    /**
     * <code>string hash = 7;</code>
     * @return The hash.
     */
    @Override
    public String getHash() {
      return instance.getHash();
    }
    /**
     * <code>string hash = 7;</code>
     * @return The bytes for hash.
     */
    @Override
    public com.google.protobuf.ByteString
        getHashBytes() {
      return instance.getHashBytes();
    }
    /**
     * <code>string hash = 7;</code>
     * @param value The hash to set.
     * @return This builder for chaining.
     */
    public Builder setHash(
        String value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    /**
     * <code>string hash = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
    /**
     * <code>string hash = 7;</code>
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
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImageMsgData();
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
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ImageMsgData other = (ImageMsgData) arg1;
        // Each field's "is set" flag is just "differs from default", so an empty string or zero in
        // other cannot be told apart from an absent field.
        url_ = visitor.visitString(!url_.isEmpty(), url_,
            !other.url_.isEmpty(), other.url_);
        thumbUrl_ = visitor.visitString(!thumbUrl_.isEmpty(), thumbUrl_,
            !other.thumbUrl_.isEmpty(), other.thumbUrl_);
        whRatio_ = visitor.visitFloat(whRatio_ != 0F, whRatio_,
            other.whRatio_ != 0F, other.whRatio_);
        size_ = visitor.visitLong(size_ != 0L, size_,
            other.size_ != 0L, other.size_);
        bigUrl_ = visitor.visitString(!bigUrl_.isEmpty(), bigUrl_,
            !other.bigUrl_.isEmpty(), other.bigUrl_);
        hashAlg_ = visitor.visitInt(hashAlg_ != 0, hashAlg_,
            other.hashAlg_ != 0, other.hashAlg_);
        hash_ = visitor.visitString(!hash_.isEmpty(), hash_,
            !other.hash_.isEmpty(), other.hash_);
        GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // A field that appears more than once simply overwrites the earlier value, so the last
          // occurrence wins.
          while (!done) {
            // Tag 0 marks the end of input; unknown fields are skipped
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag = field number << 3 | wire type. Example: 10 = 1 << 3 | 2, a length-delimited
              // field 1. Likewise 18 and 42 are fields 2 and 5, and 58 is field 7.
              case 10: {
                url_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                thumbUrl_ = input.readStringRequireUtf8();
                break;
              }
              // 29 = 3 << 3 | 5, a 32-bit field 3, matching the float whRatio.
              case 29: {
                whRatio_ = input.readFloat();
                break;
              }
              // 32 = 4 << 3 | 0, a varint field 4.
              case 32: {
                size_ = input.readInt64();
                break;
              }
              case 42: {
                bigUrl_ = input.readStringRequireUtf8();
                break;
              }
              // 48 = 6 << 3 | 0. The number is stored as read, so unknown enum values are kept.
              case 48: {
                hashAlg_ = input.readEnum();
                break;
              }
              case 58: {
                hash_ = input.readStringRequireUtf8();
                break;
              }
              // Any other tag goes to input.S. A false result ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message travels with the exception, so the caller can see what was
          // read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O failures are rewrapped as InvalidProtocolBufferException so both failure
          // kinds reach the caller in the same form.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Falls through to the final return, which yields DEFAULT_INSTANCE.
        break;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ImageMsgData> parser = PARSER;
        // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also sees
        // the parser fully constructed.
        if (parser == null) {
          synchronized (ImageMsgData.class) {
            parser = PARSER;
            // Re-read under the lock so two threads racing here do not both create a parser.
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ImageMsgData>(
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


  private static final ImageMsgData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ImageMsgData();
    // The shared default is frozen once at class load. It backs clear*, newBuilder and every
    // parse.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ImageMsgData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ImageMsgData> PARSER;

  public static com.google.protobuf.Parser<ImageMsgData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
