package com.galravan.photon.im.protocol;

/**
 * Read-only view implemented by both ImageMsgData and its Builder, so readers can accept either
 * one. The Builder's getters read its current instance. getHashAlgValue returns the raw wire
 * number, while getHashAlg maps unknown numbers to UNRECOGNIZED.
 */
public interface ImageMsgDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string url = 1;</code>
   * @return The url.
   */
  String getUrl();
  /**
   * <code>string url = 1;</code>
   * @return The bytes for url.
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  /**
   * <code>string thumbUrl = 2;</code>
   * @return The thumbUrl.
   */
  String getThumbUrl();
  /**
   * <code>string thumbUrl = 2;</code>
   * @return The bytes for thumbUrl.
   */
  com.google.protobuf.ByteString
      getThumbUrlBytes();

  /**
   * <code>float whRatio = 3;</code>
   * @return The whRatio.
   */
  float getWhRatio();

  /**
   * <code>size = 4;</code>
   * @return The size.
   */
  long getSize();

  /**
   * <code>string bigUrl = 5;</code>
   * @return The bigUrl.
   */
  String getBigUrl();
  /**
   * <code>string bigUrl = 5;</code>
   * @return The bytes for bigUrl.
   */
  com.google.protobuf.ByteString
      getBigUrlBytes();

  /**
   * <code>HashAlg hashAlg = 6;</code>
   * @return The enum numeric value on the wire for hashAlg.
   */
  int getHashAlgValue();
  /**
   * <code>HashAlg hashAlg = 6;</code>
   * @return The hashAlg.
   */
  HashAlg getHashAlg();

  /**
   * <code>string hash = 7;</code>
   * @return The hash.
   */
  String getHash();
  /**
   * <code>string hash = 7;</code>
   * @return The bytes for hash.
   */
  com.google.protobuf.ByteString
      getHashBytes();
}
