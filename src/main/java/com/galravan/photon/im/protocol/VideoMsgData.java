package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

/**
 * Protobuf type {@code VideoMsgData}
 */
public final class VideoMsgData extends
    GeneratedMessageLite<VideoMsgData, VideoMsgData.Builder> implements
    // @@protoc_insertion_point(message_implements:VideoMsgData)
    VideoMsgDataOrBuilder {
  /**
   * Strings start as "" and never null, because the merge and write paths call isEmpty on them
   * directly. The setters' null checks keep it that way.
   */
  private VideoMsgData() {
    url_ = "";
    coverUrl_ = "";
    hash_ = "";
  }
  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  /**
   * <pre>
   *视频url
   * </pre>
   *
   * <code>string url = 1;</code>
   */
  @Override
  public String getUrl() {
    return url_;
  }
  /**
   * <pre>
   *视频url
   * </pre>
   *
   * <code>string url = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getUrlBytes() {
    // A new UTF-8 encoding is built on every call, so a caller that needs the bytes repeatedly
    // should keep the result.
    return com.google.protobuf.ByteString.copyFromUtf8(url_);
  }
  /**
   * <pre>
   *视频url
   * </pre>
   *
   * <code>string url = 1;</code>
   * @param value The url to set.
   */
  private void setUrl(
      String value) {
    Objects.requireNonNull(value);

    url_ = value;
  }
  /**
   * <pre>
   *视频url
   * </pre>
   *
   * <code>string url = 1;</code>
   */
  private void clearUrl() {

    // The default instance holds the constructor's empty string, so clearing restores the value
    // that writeTo leaves out.
    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <pre>
   *视频url
   * </pre>
   *
   * <code>string url = 1;</code>
   * @param value The bytes for url to set.
   */
  private void setUrlBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are rejected rather than stored, so the string always
    // re-encodes to the bytes it was given.
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();

  }

  public static final int VIDEOTIME_FIELD_NUMBER = 2;
  private long videoTime_;
  /**
   * <pre>
   *视频时长
   * </pre>
   *
   * <code>int64 videoTime = 2;</code>
   * @return The videoTime.
   */
  @Override
  public long getVideoTime() {
    return videoTime_;
  }
  /**
   * <pre>
   *视频时长
   * </pre>
   *
   * <code>int64 videoTime = 2;</code>
   * @param value The videoTime to set.
   */
  private void setVideoTime(long value) {

    videoTime_ = value;
  }
  /**
   * <pre>
   *视频时长
   * </pre>
   *
   * <code>int64 videoTime = 2;</code>
   */
  private void clearVideoTime() {

    videoTime_ = 0L;
  }

  public static final int WHRATIO_FIELD_NUMBER = 3;
  private float whRatio_;
  /**
   * <pre>
   * 视频宽高比
   * </pre>
   *
   * <code>float whRatio = 3;</code>
   * @return The whRatio.
   */
  @Override
  public float getWhRatio() {
    return whRatio_;
  }
  /**
   * <pre>
   * 视频宽高比
   * </pre>
   *
   * <code>float whRatio = 3;</code>
   * @param value The whRatio to set.
   */
  private void setWhRatio(float value) {

    whRatio_ = value;
  }
  /**
   * <pre>
   * 视频宽高比
   * </pre>
   *
   * <code>float whRatio = 3;</code>
   */
  private void clearWhRatio() {

    whRatio_ = 0F;
  }

  public static final int COVERURL_FIELD_NUMBER = 4;
  private String coverUrl_;
  /**
   * <pre>
   *视频封面URL
   * </pre>
   *
   * <code>string coverUrl = 4;</code>
   */
  @Override
  public String getCoverUrl() {
    return coverUrl_;
  }
  /**
   * <pre>
   *视频封面URL
   * </pre>
   *
   * <code>string coverUrl = 4;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getCoverUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(coverUrl_);
  }
  /**
   * <pre>
   *视频封面URL
   * </pre>
   *
   * <code>string coverUrl = 4;</code>
   * @param value The coverUrl to set.
   */
  private void setCoverUrl(
      String value) {
    Objects.requireNonNull(value);

    coverUrl_ = value;
  }
  /**
   * <pre>
   *视频封面URL
   * </pre>
   *
   * <code>string coverUrl = 4;</code>
   */
  private void clearCoverUrl() {

    coverUrl_ = getDefaultInstance().getCoverUrl();
  }
  /**
   * <pre>
   *视频封面URL
   * </pre>
   *
   * <code>string coverUrl = 4;</code>
   * @param value The bytes for coverUrl to set.
   */
  private void setCoverUrlBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    coverUrl_ = value.toStringUtf8();

  }

  public static final int SIZE_FIELD_NUMBER = 5;
  private long size_;
  /**
   * <pre>
   *视频文件大小
   * </pre>
   *
   * <code>int64 size = 5;</code>
   * @return The size.
   */
  @Override
  public long getSize() {
    return size_;
  }
  /**
   * <pre>
   *视频文件大小
   * </pre>
   *
   * <code>int64 size = 5;</code>
   * @param value The size to set.
   */
  private void setSize(long value) {

    size_ = value;
  }
  /**
   * <pre>
   *视频文件大小
   * </pre>
   *
   * <code>int64 size = 5;</code>
   */
  private void clearSize() {

    size_ = 0L;
  }

  public static final int HASHALG_FIELD_NUMBER = 6;
  private int hashAlg_;
  /**
   * <pre>
   *摘要算法
   * </pre>
   *
   * <code>.HashAlg hashAlg = 6;</code>
   * @return The enum numeric value on the wire for hashAlg.
   */
  @Override
  public int getHashAlgValue() {
    return hashAlg_;
  }
  /**
   * <pre>
   *摘要算法
   * </pre>
   *
   * <code>.HashAlg hashAlg = 6;</code>
   * @return The hashAlg.
   */
  @Override
  public HashAlg getHashAlg() {
    // Numbers with no matching constant stay stored as they are, so they survive re-serialization.
    // Only this view maps them to UNRECOGNIZED.
    HashAlg result = HashAlg.forNumber(hashAlg_);
    return result == null ? HashAlg.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   *摘要算法
   * </pre>
   *
   * <code>.HashAlg hashAlg = 6;</code>
   * @param value The enum numeric value on the wire for hashAlg to set.
   */
  private void setHashAlgValue(int value) {
      // No range check is made: any int is kept and later written back out, including one that no
      // HashAlg constant uses.
      hashAlg_ = value;
  }
  /**
   * <pre>
   *摘要算法
   * </pre>
   *
   * <code>.HashAlg hashAlg = 6;</code>
   * @param value The hashAlg to set.
   */
  private void setHashAlg(HashAlg value) {
    Objects.requireNonNull(value);

    hashAlg_ = value.getNumber();
  }
  /**
   * <pre>
   *摘要算法
   * </pre>
   *
   * <code>.HashAlg hashAlg = 6;</code>
   */
  private void clearHashAlg() {

    hashAlg_ = 0;
  }

  public static final int HASH_FIELD_NUMBER = 7;
  private String hash_;
  /**
   * <pre>
   *摘要
   * </pre>
   *
   * <code>string hash = 7;</code>
   */
  @Override
  public String getHash() {
    return hash_;
  }
  /**
   * <pre>
   *摘要
   * </pre>
   *
   * <code>string hash = 7;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getHashBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(hash_);
  }
  /**
   * <pre>
   *摘要
   * </pre>
   *
   * <code>string hash = 7;</code>
   * @param value The hash to set.
   */
  private void setHash(
      String value) {
    Objects.requireNonNull(value);

    hash_ = value;
  }
  /**
   * <pre>
   *摘要
   * </pre>
   *
   * <code>string hash = 7;</code>
   */
  private void clearHash() {

    hash_ = getDefaultInstance().getHash();
  }
  /**
   * <pre>
   *摘要
   * </pre>
   *
   * <code>string hash = 7;</code>
   * @param value The bytes for hash to set.
   */
  private void setHashBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    hash_ = value.toStringUtf8();

  }

  /**
   * All parse overloads use the default instance as the prototype. Malformed input surfaces as
   * InvalidProtocolBufferException.
   */
  public static VideoMsgData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoMsgData parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static VideoMsgData parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder() {
    // Builders start from the immutable default instance, so every field begins at its empty or
    // zero value.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VideoMsgData prototype) {
    // The prototype is merged over the defaults. Only fields that differ from their default are
    // copied, which still yields the prototype's field values.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code VideoMsgData}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VideoMsgData, Builder> implements
      // @@protoc_insertion_point(builder_implements:VideoMsgData)
      VideoMsgDataOrBuilder {
    // Construct using com.galravan.photon.im.protocol.VideoMsgData.newBuilder()
    private Builder() {
      // The builder edits its own copy of the message. Each setter calls copyOnWrite first, so a
      // message already returned by build() is not changed by later edits.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *视频url
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    @Override
    public String getUrl() {
      return instance.getUrl();
    }
    /**
     * <pre>
     *视频url
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <pre>
     *视频url
     * </pre>
     *
     * <code>string url = 1;</code>
     * @param value The url to set.
     */
    public Builder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <pre>
     *视频url
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <pre>
     *视频url
     * </pre>
     *
     * <code>string url = 1;</code>
     * @param value The bytes for url to set.
     */
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     *视频时长
     * </pre>
     *
     * <code>int64 videoTime = 2;</code>
     * @return The videoTime.
     */
    @Override
    public long getVideoTime() {
      return instance.getVideoTime();
    }
    /**
     * <pre>
     *视频时长
     * </pre>
     *
     * <code>int64 videoTime = 2;</code>
     * @param value The videoTime to set.
     */
    public Builder setVideoTime(long value) {
      copyOnWrite();
      instance.setVideoTime(value);
      return this;
    }
    /**
     * <pre>
     *视频时长
     * </pre>
     *
     * <code>int64 videoTime = 2;</code>
     */
    public Builder clearVideoTime() {
      copyOnWrite();
      instance.clearVideoTime();
      return this;
    }

    /**
     * <pre>
     * 视频宽高比
     * </pre>
     *
     * <code>float whRatio = 3;</code>
     * @return The whRatio.
     */
    @Override
    public float getWhRatio() {
      return instance.getWhRatio();
    }
    /**
     * <pre>
     * 视频宽高比
     * </pre>
     *
     * <code>float whRatio = 3;</code>
     * @param value The whRatio to set.
     */
    public Builder setWhRatio(float value) {
      copyOnWrite();
      instance.setWhRatio(value);
      return this;
    }
    /**
     * <pre>
     * 视频宽高比
     * </pre>
     *
     * <code>float whRatio = 3;</code>
     */
    public Builder clearWhRatio() {
      copyOnWrite();
      instance.clearWhRatio();
      return this;
    }

    /**
     * <pre>
     *视频封面URL
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    @Override
    public String getCoverUrl() {
      return instance.getCoverUrl();
    }
    /**
     * <pre>
     *视频封面URL
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getCoverUrlBytes() {
      return instance.getCoverUrlBytes();
    }
    /**
     * <pre>
     *视频封面URL
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     * @param value The coverUrl to set.
     */
    public Builder setCoverUrl(
        String value) {
      copyOnWrite();
      instance.setCoverUrl(value);
      return this;
    }
    /**
     * <pre>
     *视频封面URL
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    public Builder clearCoverUrl() {
      copyOnWrite();
      instance.clearCoverUrl();
      return this;
    }
    /**
     * <pre>
     *视频封面URL
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     * @param value The bytes for coverUrl to set.
     */
    public Builder setCoverUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCoverUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     *视频文件大小
     * </pre>
     *
     * <code>int64 size = 5;</code>
     * @return The size.
     */
    @Override
    public long getSize() {
      return instance.getSize();
    }
    /**
     * <pre>
     *视频文件大小
     * </pre>
     *
     * <code>int64 size = 5;</code>
     * @param value The size to set.
     */
    public Builder setSize(long value) {
      copyOnWrite();
      instance.setSize(value);
      return this;
    }
    /**
     * <pre>
     *视频文件大小
     * </pre>
     *
     * <code>int64 size = 5;</code>
     */
    public Builder clearSize() {
      copyOnWrite();
      instance.clearSize();
      return this;
    }

    /**
     * <pre>
     *摘要算法
     * </pre>
     *
     * <code>.HashAlg hashAlg = 6;</code>
     * @return The enum numeric value on the wire for hashAlg.
     */
    @Override
    public int getHashAlgValue() {
      return instance.getHashAlgValue();
    }
    /**
     * <pre>
     *摘要算法
     * </pre>
     *
     * <code>.HashAlg hashAlg = 6;</code>
     * @param value The enum numeric value on the wire for hashAlg to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlgValue(int value) {
      copyOnWrite();
      instance.setHashAlgValue(value);
      return this;
    }
    /**
     * <pre>
     *摘要算法
     * </pre>
     *
     * <code>.HashAlg hashAlg = 6;</code>
     * @return The hashAlg.
     */
    @Override
    public HashAlg getHashAlg() {
      return instance.getHashAlg();
    }
    /**
     * <pre>
     *摘要算法
     * </pre>
     *
     * <code>.HashAlg hashAlg = 6;</code>
     * @param value The hashAlg to set.
     * @return This builder for chaining.
     */
    public Builder setHashAlg(HashAlg value) {
      copyOnWrite();
      instance.setHashAlg(value);
      return this;
    }
    /**
     * <pre>
     *摘要算法
     * </pre>
     *
     * <code>.HashAlg hashAlg = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearHashAlg() {
      copyOnWrite();
      instance.clearHashAlg();
      return this;
    }

    /**
     * <pre>
     *摘要
     * </pre>
     *
     * <code>string hash = 7;</code>
     */
    @Override
    public String getHash() {
      return instance.getHash();
    }
    /**
     * <pre>
     *摘要
     * </pre>
     *
     * <code>string hash = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getHashBytes() {
      return instance.getHashBytes();
    }
    /**
     * <pre>
     *摘要
     * </pre>
     *
     * <code>string hash = 7;</code>
     * @param value The hash to set.
     */
    public Builder setHash(
        String value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    /**
     * <pre>
     *摘要
     * </pre>
     *
     * <code>string hash = 7;</code>
     */
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
    /**
     * <pre>
     *摘要
     * </pre>
     *
     * <code>string hash = 7;</code>
     * @param value The bytes for hash to set.
     */
    public Builder setHashBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHashBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:VideoMsgData)
  }
  /**
   * This is the single dispatch point for construction, merging, parsing and parser lookup. An
   * operation not handled here ends at the UnsupportedOperationException below.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VideoMsgData();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only scalar and string fields exist, so there is nothing mutable to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        VideoMsgData other = (VideoMsgData) arg1;
        // Proto3 scalars carry no presence bit. Each field counts as set only when it differs from
        // its default: empty string, 0L, 0F or 0.
        url_ = visitor.visitString(!url_.isEmpty(), url_,
            !other.url_.isEmpty(), other.url_);
        videoTime_ = visitor.visitLong(videoTime_ != 0L, videoTime_,
            other.videoTime_ != 0L, other.videoTime_);
        whRatio_ = visitor.visitFloat(whRatio_ != 0F, whRatio_,
            other.whRatio_ != 0F, other.whRatio_);
        coverUrl_ = visitor.visitString(!coverUrl_.isEmpty(), coverUrl_,
            !other.coverUrl_.isEmpty(), other.coverUrl_);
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
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 is never a valid field key in the wire format, so reaching it ends the
              // message.
              case 0:
                done = true;
                break;
              // Each tag is the field number shifted left by three, OR'd with the wire type. For
              // the length-delimited url, 10 = 1<<3 | 2.
              case 10: {
                String s = input.readStringRequireUtf8();

                // A field that appears twice overwrites the earlier value, so the last one on the
                // wire wins.
                url_ = s;
                break;
              }
              // 16 = 2<<3 | 0, a varint.
              case 16: {

                videoTime_ = input.readInt64();
                break;
              }
              // 29 = 3<<3 | 5, a fixed 32-bit value, which matches the float type.
              case 29: {

                whRatio_ = input.readFloat();
                break;
              }
              // 34 = 4<<3 | 2.
              case 34: {
                String s = input.readStringRequireUtf8();

                coverUrl_ = s;
                break;
              }
              // 40 = 5<<3 | 0.
              case 40: {

                size_ = input.readInt64();
                break;
              }
              // 48 = 6<<3 | 0. The raw number is stored without checking it against HashAlg, so
              // unknown algorithms are kept.
              case 48: {
                int rawValue = input.readEnum();

                hashAlg_ = rawValue;
                break;
              }
              // 58 = 7<<3 | 2.
              case 58: {
                String s = input.readStringRequireUtf8();

                hash_ = s;
                break;
              }
              default: {
                // Tags not listed above go to input.S. A false result stops the loop, just as tag
                // 0 does.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The parse error leaves as an unchecked exception carrying this partly filled message.
          // Callers can unwrap it to see what was read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O failures become the same protobuf exception type. Only the message text is
          // kept, not the original cause.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here, which is why
      // fallthrough warnings are suppressed.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile and checked again under the class lock. At most one parser is
        // created, and other threads see it fully built.
        if (PARSER == null) {
          synchronized (VideoMsgData.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<VideoMsgData>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:VideoMsgData)
  private static final VideoMsgData DEFAULT_INSTANCE;
  static {
    // The shared default is frozen at class load. Clearing and newBuilder both read from it, so it
    // must not change.
    VideoMsgData defaultInstance = new VideoMsgData();
    DEFAULT_INSTANCE = defaultInstance;
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static VideoMsgData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<VideoMsgData> PARSER;

  @Override
  public int getSerializedSize() {
    // A value of -1 marks a size not yet computed. Once cached, the size is returned as is, so
    // fields must not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!url_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getUrl());
    }
    // An int64 is varint-encoded even when negative, so a negative duration or size costs ten
    // bytes.
    if (videoTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, videoTime_);
    }
    // Java treats -0.0F as equal to 0F, so a negative-zero ratio is left out, while NaN compares
    // unequal and is written.
    if (whRatio_ != 0F) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(3, whRatio_);
    }
    if (!coverUrl_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getCoverUrl());
    }
    if (size_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(5, size_);
    }
    if (hashAlg_ != HashAlg.NONE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(6, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getHash());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields go out in ascending field-number order with the same skip rules as getSerializedSize.
    // The two must change together, or the cached size will disagree with the bytes written.
    if (!url_.isEmpty()) {
      output.writeString(1, getUrl());
    }
    if (videoTime_ != 0L) {
      output.writeInt64(2, videoTime_);
    }
    if (whRatio_ != 0F) {
      output.writeFloat(3, whRatio_);
    }
    if (!coverUrl_.isEmpty()) {
      output.writeString(4, getCoverUrl());
    }
    if (size_ != 0L) {
      output.writeInt64(5, size_);
    }
    if (hashAlg_ != HashAlg.NONE.getNumber()) {
      output.writeEnum(6, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      output.writeString(7, getHash());
    }
  }

  public static VideoMsgData parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoMsgData parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite
      extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoMsgData parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VideoMsgData parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoMsgData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoMsgData parseFrom(java.io.InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static VideoMsgData parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser<VideoMsgData> parser() {
    // Returns the same lazily created parser as the GET_PARSER branch.
    return DEFAULT_INSTANCE.getParserForType();
  }


}
