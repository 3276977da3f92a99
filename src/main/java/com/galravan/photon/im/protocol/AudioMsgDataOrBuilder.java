package com.galravan.photon.im.protocol;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either
 * without building.
 */
public interface AudioMsgDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The url.
   */
  java.lang.String getUrl();
  /**
   * @return The bytes for url.
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  /**
   * @return The audioTime.
   */
  long getAudioTime();

  /**
   * @return The size.
   */
  long getSize();

  /**
   * @return The enum numeric value on the wire for hashAlg.
   */
  int getHashAlgValue();
  /**
   * @return The hashAlg.
   */
  com.galravan.photon.im.protocol.HashAlg getHashAlg();

  /**
   * @return The hash.
   */
  java.lang.String getHash();
  /**
   * @return The bytes for hash.
   */
  com.google.protobuf.ByteString
      getHashBytes();

  /**
   * Redeclared here so the method is visible on this interface type itself.
   */
  @java.lang.Override
  com.google.protobuf.MessageLite getDefaultInstanceForType();

  @java.lang.Override
  boolean isInitialized();
}
