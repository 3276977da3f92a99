package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This read-only view is shared by the message and its builder, so code can accept either without
 * forcing a build. getHashAlgValue returns the raw stored number, while getHashAlg turns numbers
 * without a constant into UNRECOGNIZED.
 */
public interface VideoMsgDataOrBuilder extends
    // @@protoc_insertion_point(interface_extends:VideoMsgData)
    MessageLiteOrBuilder {

  /**
   * <pre>
   *视频url
   * </pre>
   *
   * <code>string url = 1;</code>
   */
  String getUrl();
  /**
   * <pre>
   *视频url
   * </pre>
   *
   * <code>string url = 1;</code>
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  /**
   * <pre>
   *视频时长
   * </pre>
   *
   * <code>int64 videoTime = 2;</code>
   * @return The videoTime.
   */
  long getVideoTime();

  /**
   * <pre>
   * 视频宽高比
   * </pre>
   *
   * <code>float whRatio = 3;</code>
   * @return The whRatio.
   */
  float getWhRatio();

  /**
   * <pre>
   *视频封面URL
   * </pre>
   *
   * <code>string coverUrl = 4;</code>
   */
  String getCoverUrl();
  /**
   * <pre>
   *视频封面URL
   * </pre>
   *
   * <code>string coverUrl = 4;</code>
   */
  com.google.protobuf.ByteString
      getCoverUrlBytes();

  /**
   * <pre>
   *视频文件大小
   * </pre>
   *
   * <code>int64 size = 5;</code>
   * @return The size.
   */
  long getSize();

  /**
   * <pre>
   *摘要算法
   * </pre>
   *
   * <code>.HashAlg hashAlg = 6;</code>
   * @return The enum numeric value on the wire for hashAlg.
   */
  int getHashAlgValue();
  /**
   * <pre>
   *摘要算法
   * </pre>
   *
   * <code>.HashAlg hashAlg = 6;</code>
   * @return The hashAlg.
   */
  HashAlg getHashAlg();

  /**
   * <pre>
   *摘要
   * </pre>
   *
   * <code>string hash = 7;</code>
   */
  String getHash();
  /**
   * <pre>
   *摘要
   * </pre>
   *
   * <code>string hash = 7;</code>
   */
  com.google.protobuf.ByteString
      getHashBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
