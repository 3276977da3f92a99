/*
 * Holds a file description (name, size, hash-algorithm number, hash text and URL) and converts it
 * to and from the protobuf binary wire format. Code outside the class can change a message only
 * through the nested Builder, which calls the private setters on its own copy after copyOnWrite.
 * Serialization writes only non-default fields, in field-number order, and getSerializedSize
 * applies the same conditions and caches its total. The static parseFrom overloads hand
 * DEFAULT_INSTANCE to the library, which calls dynamicMethod, whose MERGE_FROM_STREAM branch reads
 * tags into the fields. DEFAULT_INSTANCE is built once in the static initializer and also backs
 * the string clear methods and the lazily created parser.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf type {@code FileMsgData}
 */
public final class FileMsgData extends
    GeneratedMessageLite<FileMsgData, FileMsgData.Builder> implements
    FileMsgDataOrBuilder {
  /**
   * Starts the three strings as empty rather than null, because writeTo, getSerializedSize and
   * VISIT call isEmpty on them directly; size_ and hashAlg_ start at Java's 0.
   */
  private FileMsgData() {
    name_ = "";
    hash_ = "";
    url_ = "";
  }
  /**
   * Field numbers 1 to 5 must match the tags hard-coded in the MERGE_FROM_STREAM switch; name is
   * field 1 with length-delimited wire type 2, giving tag (1 << 3) | 2 = 10.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  private java.lang.String name_;
  /**
   * <pre>
   * 文件名
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <pre>
   * 文件名
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    // Encodes the string into a new UTF-8 ByteString on each call, so calling this in a loop pays
    // for a fresh encoding every time.
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * 文件名
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setName(
      java.lang.String value) {
    // Rejecting null keeps name_ non-null; an empty string is accepted and means the field is left
    // out when serialized.
    if (value == null) {
    throw new NullPointerException();
  }

    name_ = value;
  }
  /**
   * <pre>
   * 文件名
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void clearName() {

    // Resets to the default instance's value, which the private constructor set to the empty
    // string, so writeTo omits a cleared name.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * 文件名
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding, so this path stores only text
    // decoded from well-formed UTF-8.
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();

  }

  public static final int SIZE_FIELD_NUMBER = 2;
  /**
   * Stored as a signed 64-bit value and encoded as int64; 0 counts as unset and is not serialized.
   */
  private long size_;
  /**
   * <pre>
   * 文件大小
   * </pre>
   */
  @java.lang.Override
  public long getSize() {
    return size_;
  }
  /**
   * <pre>
   * 文件大小
   * </pre>
   */
  private void setSize(long value) {

    // Any long is stored as given, including negatives; a negative size is still written as a
    // 64-bit varint and takes ten bytes on the wire, while 0 is not written at all.
    size_ = value;
  }
  /**
   * <pre>
   * 文件大小
   * </pre>
   */
  private void clearSize() {

    size_ = 0L;
  }

  public static final int HASHALG_FIELD_NUMBER = 3;
  /**
   * Holds the raw enum number rather than a HashAlg, so a number outside the enum survives a parse
   * and is written back out unchanged.
   */
  private int hashAlg_;
  /**
   * <pre>
   * HashAlg for hash below
   * </pre>
   *
   * <code>.HashAlg hashAlg = 3;</code>
   */
  @java.lang.Override
  public int getHashAlgValue() {
    return hashAlg_;
  }
  /**
   * <pre>
   * HashAlg for hash below
   * </pre>
   *
   * <code>.HashAlg hashAlg = 3;</code>
   */
  @java.lang.Override
  public HashAlg getHashAlg() {
    // Any number that HashAlg.forNumber does not map gives UNRECOGNIZED here instead of null,
    // while getHashAlgValue keeps returning the raw stored number.
    HashAlg result = HashAlg.forNumber(hashAlg_);
    return result == null ? HashAlg.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * HashAlg for hash below
   * </pre>
   *
   * <code>.HashAlg hashAlg = 3;</code>
   */
  private void setHashAlgValue(int value) {
    // Stores any int without checking it against HashAlg, unlike setHashAlg; getHashAlg later
    // reports numbers outside the enum as UNRECOGNIZED.
    hashAlg_ = value;
  }
  /**
   * <pre>
   * HashAlg for hash below
   * </pre>
   *
   * <code>.HashAlg hashAlg = 3;</code>
   */
  private void setHashAlg(HashAlg value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // Stores the enum's wire number, so the field holds the same int form whichever setter was
    // used.
    hashAlg_ = value.getNumber();
  }
  /**
   * <pre>
   * HashAlg for hash below
   * </pre>
   *
   * <code>.HashAlg hashAlg = 3;</code>
   */
  private void clearHashAlg() {

    hashAlg_ = 0;
  }

  public static final int HASH_FIELD_NUMBER = 4;
  private java.lang.String hash_;
  /**
   * <pre>
   * 根据hashAlg计算的hash值
   * </pre>
   *
   * <code>string hash = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getHash() {
    return hash_;
  }
  /**
   * <pre>
   * 根据hashAlg计算的hash值
   * </pre>
   *
   * <code>string hash = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getHashBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(hash_);
  }
  /**
   * <pre>
   * 根据hashAlg计算的hash值
   * </pre>
   *
   * <code>string hash = 4;</code>
   */
  private void setHash(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    hash_ = value;
  }
  /**
   * <pre>
   * 根据hashAlg计算的hash值
   * </pre>
   *
   * <code>string hash = 4;</code>
   */
  private void clearHash() {

    hash_ = getDefaultInstance().getHash();
  }
  /**
   * <pre>
   * 根据hashAlg计算的hash值
   * </pre>
   *
   * <code>string hash = 4;</code>
   */
  private void setHashBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    hash_ = value.toStringUtf8();

  }

  public static final int URL_FIELD_NUMBER = 5;
  private java.lang.String url_;
  /**
   * <code>string url = 5;</code>
   */
  @java.lang.Override
  public java.lang.String getUrl() {
    return url_;
  }
  /**
   * <code>string url = 5;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(url_);
  }
  /**
   * <code>string url = 5;</code>
   */
  private void setUrl(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    url_ = value;
  }
  /**
   * <code>string url = 5;</code>
   */
  private void clearUrl() {

    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <code>string url = 5;</code>
   */
  private void setUrlBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();

  }

  /**
   * Writes each field only when it differs from its default, in field-number order; these skip
   * conditions must stay identical to those in getSerializedSize, or a buffer sized from
   * getSerializedSize will not match the bytes written.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    long size = size_;
    if (size != 0L) {
      output.writeInt64(2, size);
    }
    // Field 3 is skipped when it equals HashAlg.NONE's number, so whether the enum is written
    // depends on that comparison rather than on a test against 0.
    if (hashAlg_ != HashAlg.NONE.getNumber()) {
      output.writeEnum(3, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      output.writeString(4, getHash());
    }
    if (!url_.isEmpty()) {
      output.writeString(5, getUrl());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation, and afterwards the cached total
    // is returned without rechecking fields, which relies on this instance not changing after its
    // size is first asked for.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Worked example: name "a.txt" costs 1 tag byte + 1 length byte + 5 bytes = 7, and size 1024
    // costs 1 tag byte + 2 varint bytes = 3, so a message with only those two fields totals 10.
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    long fileSize = size_;
    if (fileSize != 0L) {
      size += CodedOutputStream.computeInt64Size(2, fileSize);
    }
    if (hashAlg_ != HashAlg.NONE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getHash());
    }
    if (!url_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getUrl());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload delegates to the library with DEFAULT_INSTANCE as the prototype,
    // which reaches MERGE_FROM_STREAM in dynamicMethod and throws InvalidProtocolBufferException
    // for malformed input.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Expects a varint length prefix before the message bytes, so it pairs with length-delimited
    // output rather than the plain bytes writeTo produces.
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.galravan.photon.im.protocol.FileMsgData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts every builder from the shared immutable DEFAULT_INSTANCE, so its strings begin empty
    // and its numbers at zero.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.galravan.photon.im.protocol.FileMsgData prototype) {
    // Merges the prototype into a fresh builder through the VISIT branch; because the builder
    // starts with default values, the result carries every non-default field of prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code FileMsgData}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.galravan.photon.im.protocol.FileMsgData, Builder> implements
      com.galravan.photon.im.protocol.FileMsgDataOrBuilder {
    // Construct using com.galravan.photon.im.protocol.FileMsgData.newBuilder()
    private Builder() {
      // Hands the shared default to the library base as the starting instance; each setter below
      // calls copyOnWrite first, so neither that shared instance nor a message already built is
      // changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setName(
        java.lang.String value) {
      // copyOnWrite must come before the private setter, or the write could land on an instance
      // other callers already hold; a null value then throws NullPointerException and leaves the
      // field values unchanged.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * 文件大小
     * </pre>
     */
    @java.lang.Override
    public long getSize() {
      return instance.getSize();
    }
    /**
     * <pre>
     * 文件大小
     * </pre>
     */
    public Builder setSize(long value) {
      // Each setter returns this, so chained calls such as setName(...).setSize(...) all change
      // the same builder.
      copyOnWrite();
      instance.setSize(value);
      return this;
    }
    /**
     * <pre>
     * 文件大小
     * </pre>
     */
    public Builder clearSize() {
      copyOnWrite();
      instance.clearSize();
      return this;
    }

    /**
     * <pre>
     * HashAlg for hash below
     * </pre>
     *
     * <code>.HashAlg hashAlg = 3;</code>
     */
    @java.lang.Override
    public int getHashAlgValue() {
      return instance.getHashAlgValue();
    }
    /**
     * <pre>
     * HashAlg for hash below
     * </pre>
     *
     * <code>.HashAlg hashAlg = 3;</code>
     */
    public Builder setHashAlgValue(int value) {
      copyOnWrite();
      instance.setHashAlgValue(value);
      return this;
    }
    /**
     * <pre>
     * HashAlg for hash below
     * </pre>
     *
     * <code>.HashAlg hashAlg = 3;</code>
     */
    @java.lang.Override
    public HashAlg getHashAlg() {
      return instance.getHashAlg();
    }
    /**
     * <pre>
     * HashAlg for hash below
     * </pre>
     *
     * <code>.HashAlg hashAlg = 3;</code>
     */
    public Builder setHashAlg(HashAlg value) {
      copyOnWrite();
      instance.setHashAlg(value);
      return this;
    }
    /**
     * <pre>
     * HashAlg for hash below
     * </pre>
     *
     * <code>.HashAlg hashAlg = 3;</code>
     */
    public Builder clearHashAlg() {
      copyOnWrite();
      instance.clearHashAlg();
      return this;
    }

    /**
     * <pre>
     * 根据hashAlg计算的hash值
     * </pre>
     *
     * <code>string hash = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getHash() {
      return instance.getHash();
    }
    /**
     * <pre>
     * 根据hashAlg计算的hash值
     * </pre>
     *
     * <code>string hash = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHashBytes() {
      return instance.getHashBytes();
    }
    /**
     * <pre>
     * 根据hashAlg计算的hash值
     * </pre>
     *
     * <code>string hash = 4;</code>
     */
    public Builder setHash(
        java.lang.String value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    /**
     * <pre>
     * 根据hashAlg计算的hash值
     * </pre>
     *
     * <code>string hash = 4;</code>
     */
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
    /**
     * <pre>
     * 根据hashAlg计算的hash值
     * </pre>
     *
     * <code>string hash = 4;</code>
     */
    public Builder setHashBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHashBytes(value);
      return this;
    }

    /**
     * <code>string url = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>string url = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>string url = 5;</code>
     */
    public Builder setUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <code>string url = 5;</code>
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>string url = 5;</code>
     */
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Returns a fresh instance with empty strings and zero numbers, which the library fills
        // when parsing or copying.
        return new com.galravan.photon.im.protocol.FileMsgData();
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
        FileMsgData other = (FileMsgData) arg1;
        // Each visit call is told whether this side and the other side hold a non-default value;
        // under the library's merge visitor, the other message's value replaces this one only when
        // it is non-empty or non-zero.
        name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
        size_ = visitor.visitLong(size_ != 0L, size_, other.size_ != 0L, other.size_);
        hashAlg_ = visitor.visitInt(hashAlg_ != 0, hashAlg_, other.hashAlg_ != 0, other.hashAlg_);
        hash_ = visitor.visitString(!hash_.isEmpty(), hash_, !other.hash_.isEmpty(), other.hash_);
        url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          // Reads one tag at a time; a repeated field number overwrites the earlier value, so the
          // last occurrence wins.
          while (!done) {
            // tag = (field number << 3) | wire type; 0 marks the end of input
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 is field 1 length-delimited, 16 is field 2 varint, 24 is field 3 varint, and 34
              // and 42 are fields 4 and 5 length-delimited; a known field number arriving with
              // another wire type falls to default and is skipped.
              case 10:
                // readStringRequireUtf8 throws InvalidProtocolBufferException for invalid UTF-8,
                // which the catch below wraps in a RuntimeException.
                name_ = input.readStringRequireUtf8();
                break;
              case 16:
                size_ = input.readInt64();
                break;
              case 24:
                // Keeps the raw number without checking it against HashAlg, so unknown values are
                // preserved and getHashAlg reports them as UNRECOGNIZED.
                hashAlg_ = input.readEnum();
                break;
              case 34:
                hash_ = input.readStringRequireUtf8();
                break;
              case 42:
                url_ = input.readStringRequireUtf8();
                break;
              default:
                // Unknown fields are skipped and not stored; skipField returns false for an
                // end-group tag, which ends the loop the same way tag 0 does.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches this partly filled message to the parse error, so the fields read before the
          // failure are available from the exception.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other I/O errors become InvalidProtocolBufferException with the same message text
          // before wrapping, so callers find one exception type inside the RuntimeException.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Reads the volatile PARSER once into a local; the null check repeats inside the lock so
        // two threads racing here still create only one parser.
        com.google.protobuf.Parser<com.galravan.photon.im.protocol.FileMsgData> parser = PARSER;
        if (parser == null) {
          synchronized (com.galravan.photon.im.protocol.FileMsgData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.galravan.photon.im.protocol.FileMsgData>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      // Any method value not handled above throws UnsupportedOperationException.
      throw new UnsupportedOperationException();
    }
  }


  private static final com.galravan.photon.im.protocol.FileMsgData DEFAULT_INSTANCE;
  static {
    // Builds the shared default and makes it immutable during class initialization, before
    // getDefaultInstance, builders or parsers can reach it.
    DEFAULT_INSTANCE = new FileMsgData();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.galravan.photon.im.protocol.FileMsgData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<FileMsgData> PARSER;

  public static com.google.protobuf.Parser<FileMsgData> parser() {
    // getParserForType goes through the GET_PARSER branch of dynamicMethod, so this method and the
    // library share the one lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
