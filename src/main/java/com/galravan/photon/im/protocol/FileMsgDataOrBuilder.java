package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both FileMsgData and its Builder, so code can read the five fields
 * from either without building. getHashAlgValue and getHashAlg differ only for numbers that have
 * no HashAlg constant.
 */
public interface FileMsgDataOrBuilder extends
    MessageLiteOrBuilder {

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * 文件名
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  java.lang.String getName();
  /**
   * <pre>
   * 文件名
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <pre>
   * 文件大小
   * </pre>
   */
  long getSize();

  /**
   * <pre>
   * HashAlg for hash below
   * </pre>
   *
   * <code>.HashAlg hashAlg = 3;</code>
   */
  int getHashAlgValue();
  /**
   * <pre>
   * HashAlg for hash below
   * </pre>
   *
   * <code>.HashAlg hashAlg = 3;</code>
   */
  HashAlg getHashAlg();

  /**
   * <pre>
   * 根据hashAlg计算的hash值
   * </pre>
   *
   * <code>string hash = 4;</code>
   */
  java.lang.String getHash();
  /**
   * <pre>
   * 根据hashAlg计算的hash值
   * </pre>
   *
   * <code>string hash = 4;</code>
   */
  com.google.protobuf.ByteString
      getHashBytes();

  /**
   * <code>string url = 5;</code>
   */
  java.lang.String getUrl();
  /**
   * <code>string url = 5;</code>
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  @java.lang.Override
  boolean isInitialized();
}
