/*
 * Holds one protocol message in Protocol Buffers lite form: at most one payload chosen from seven
 * kinds, the string fields id, fr and to, an int64 time, and two string-to-string maps, extra and
 * interExtra. The payload lives in data_, and dataCase_ records which field number it belongs to,
 * so every payload accessor checks dataCase_ before casting. Callers cannot change an instance
 * directly because the setters are private; all changes go through Builder, which calls
 * copyOnWrite before it reaches those setters on its working instance. Bytes come in through the
 * MERGE_FROM_STREAM loop in dynamicMethod and go out through writeTo. getSerializedSize computes
 * the size of that output from the same fields and caches it.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class Msg extends GeneratedMessageLite<Msg, Msg.Builder>
    implements MsgOrBuilder {
  /**
   * Field number of the payload now held in data_, or 0 when there is none. This class only ever
   * sets it to 0 through 7, directly or by copying another Msg's case, so getDataCase never meets
   * an unknown number.
   */
  private int dataCase_ = 0;
  /**
   * The single payload object. Its runtime type must match dataCase_: for example, dataCase_ 3
   * means an ImageMsgData. Getters, writeTo and getSerializedSize cast by that number without
   * checking the type.
   */
  private Object data_;

  private Msg() {}

  /**
   * Ties each payload field number to a constant, with DATA_NOT_SET standing for 0, so callers can
   * switch on the payload kind instead of on raw numbers.
   */
  public enum DataCase implements Internal.EnumLite {
    RAW(1),
    TEXT(2),
    IMAGE(3),
    AUDIO(4),
    VIDEO(5),
    FILE(6),
    LOCATION(7),
    DATA_NOT_SET(0);
    private final int value;
    private DataCase(int value) {
      this.value = value;
    }
    @Deprecated
    public static DataCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0 through 7. For example, forNumber(8) gives null, so
     * code that passes numbers from elsewhere must handle that result.
     */
    public static DataCase forNumber(int value) {
      switch (value) {
        case 1: return RAW;
        case 2: return TEXT;
        case 3: return IMAGE;
        case 4: return AUDIO;
        case 5: return VIDEO;
        case 6: return FILE;
        case 7: return LOCATION;
        case 0: return DATA_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Converts the stored number through forNumber. Because dataCase_ stays within 0 to 7, the
   * result is always one of the eight constants, never null.
   */
  public DataCase
  getDataCase() {
    return DataCase.forNumber(
        dataCase_);
  }

  /**
   * Drops the payload reference together with the case, so the old payload object is not kept
   * reachable. Builder.clearData reaches this after copyOnWrite.
   */
  private void clearData() {
    dataCase_ = 0;
    data_ = null;
  }

  private int bitField0_;
  public static final int RAW_FIELD_NUMBER = 1;
  /**
   * <code>RawMsgData raw = 1;</code>
   */
  public RawMsgData getRaw() {
    if (dataCase_ == 1) {
       return (RawMsgData) data_;
    }
    return RawMsgData.getDefaultInstance();
  }
  /**
   * <code>RawMsgData raw = 1;</code>
   */
  private void setRaw(RawMsgData value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 1;
  }
  /**
   * <code>RawMsgData raw = 1;</code>
   */
  private void setRaw(
      RawMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 1;
  }
  /**
   * <code>RawMsgData raw = 1;</code>
   */
  private void mergeRaw(RawMsgData value) {
    if (dataCase_ == 1 &&
        data_ != RawMsgData.getDefaultInstance()) {
      data_ = RawMsgData.newBuilder((RawMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 1;
  }
  /**
   * <code>RawMsgData raw = 1;</code>
   */
  private void clearRaw() {
    if (dataCase_ == 1) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int TEXT_FIELD_NUMBER = 2;
  /**
   * <code>TextMsgData text = 2;</code>
   */
  public TextMsgData getText() {
    if (dataCase_ == 2) {
       return (TextMsgData) data_;
    }
    return TextMsgData.getDefaultInstance();
  }
  /**
   * <code>TextMsgData text = 2;</code>
   */
  private void setText(TextMsgData value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 2;
  }
  /**
   * <code>TextMsgData text = 2;</code>
   */
  private void setText(
      TextMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 2;
  }
  /**
   * <code>TextMsgData text = 2;</code>
   */
  private void mergeText(TextMsgData value) {
    if (dataCase_ == 2 &&
        data_ != TextMsgData.getDefaultInstance()) {
      data_ = TextMsgData.newBuilder((TextMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 2;
  }
  /**
   * <code>TextMsgData text = 2;</code>
   */
  private void clearText() {
    if (dataCase_ == 2) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int IMAGE_FIELD_NUMBER = 3;
  /**
   * <code>ImageMsgData image = 3;</code>
   */
  public ImageMsgData getImage() {
    if (dataCase_ == 3) {
       return (ImageMsgData) data_;
    }
    return ImageMsgData.getDefaultInstance();
  }
  /**
   * <code>ImageMsgData image = 3;</code>
   */
  private void setImage(ImageMsgData value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 3;
  }
  /**
   * <code>ImageMsgData image = 3;</code>
   */
  private void setImage(
      ImageMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 3;
  }
  /**
   * <code>ImageMsgData image = 3;</code>
   */
  private void mergeImage(ImageMsgData value) {
    if (dataCase_ == 3 &&
        data_ != ImageMsgData.getDefaultInstance()) {
      data_ = ImageMsgData.newBuilder((ImageMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 3;
  }
  /**
   * <code>ImageMsgData image = 3;</code>
   */
  private void clearImage() {
    if (dataCase_ == 3) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int AUDIO_FIELD_NUMBER = 4;
  /**
   * <code>AudioMsgData audio = 4;</code>
   */
  public AudioMsgData getAudio() {
    if (dataCase_ == 4) {
       return (AudioMsgData) data_;
    }
    return AudioMsgData.getDefaultInstance();
  }
  /**
   * <code>AudioMsgData audio = 4;</code>
   */
  private void setAudio(AudioMsgData value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 4;
  }
  /**
   * <code>AudioMsgData audio = 4;</code>
   */
  private void setAudio(
      AudioMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 4;
  }
  /**
   * <code>AudioMsgData audio = 4;</code>
   */
  private void mergeAudio(AudioMsgData value) {
    if (dataCase_ == 4 &&
        data_ != AudioMsgData.getDefaultInstance()) {
      data_ = AudioMsgData.newBuilder((AudioMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 4;
  }
  /**
   * <code>AudioMsgData audio = 4;</code>
   */
  private void clearAudio() {
    if (dataCase_ == 4) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int VIDEO_FIELD_NUMBER = 5;
  /**
   * <code>VideoMsgData video = 5;</code>
   */
  public VideoMsgData getVideo() {
    if (dataCase_ == 5) {
       return (VideoMsgData) data_;
    }
    return VideoMsgData.getDefaultInstance();
  }
  /**
   * <code>VideoMsgData video = 5;</code>
   */
  private void setVideo(VideoMsgData value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 5;
  }
  /**
   * <code>VideoMsgData video = 5;</code>
   */
  private void setVideo(
      VideoMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 5;
  }
  /**
   * <code>VideoMsgData video = 5;</code>
   */
  private void mergeVideo(VideoMsgData value) {
    if (dataCase_ == 5 &&
        data_ != VideoMsgData.getDefaultInstance()) {
      data_ = VideoMsgData.newBuilder((VideoMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 5;
  }
  /**
   * <code>VideoMsgData video = 5;</code>
   */
  private void clearVideo() {
    if (dataCase_ == 5) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int FILE_FIELD_NUMBER = 6;
  /**
   * <code>FileMsgData file = 6;</code>
   */
  public FileMsgData getFile() {
    if (dataCase_ == 6) {
       return (FileMsgData) data_;
    }
    return FileMsgData.getDefaultInstance();
  }
  /**
   * <code>FileMsgData file = 6;</code>
   */
  private void setFile(FileMsgData value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 6;
  }
  /**
   * <code>FileMsgData file = 6;</code>
   */
  private void setFile(
      FileMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 6;
  }
  /**
   * <code>FileMsgData file = 6;</code>
   */
  private void mergeFile(FileMsgData value) {
    if (dataCase_ == 6 &&
        data_ != FileMsgData.getDefaultInstance()) {
      data_ = FileMsgData.newBuilder((FileMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 6;
  }
  /**
   * <code>FileMsgData file = 6;</code>
   */
  private void clearFile() {
    if (dataCase_ == 6) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int LOCATION_FIELD_NUMBER = 7;
  /**
   * <code>LocationMsgData location = 7;</code>
   */
  public LocationMsgData getLocation() {
    if (dataCase_ == 7) {
       return (LocationMsgData) data_;
    }
    return LocationMsgData.getDefaultInstance();
  }
  /**
   * <code>LocationMsgData location = 7;</code>
   */
  private void setLocation(LocationMsgData value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 7;
  }
  /**
   * <code>LocationMsgData location = 7;</code>
   */
  private void setLocation(
      LocationMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 7;
  }
  /**
   * <code>LocationMsgData location = 7;</code>
   */
  private void mergeLocation(LocationMsgData value) {
    if (dataCase_ == 7 &&
        data_ != LocationMsgData.getDefaultInstance()) {
      data_ = LocationMsgData.newBuilder((LocationMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 7;
  }
  /**
   * <code>LocationMsgData location = 7;</code>
   */
  private void clearLocation() {
    if (dataCase_ == 7) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int ID_FIELD_NUMBER = 51;
  /**
   * Starts non-null, and the setters reject null, so getId and the isEmpty checks in writeTo and
   * getSerializedSize never see null.
   */
  private String id_ = "";
  /**
   * <code>string id = 51;</code>
   */
  public String getId() {
    return id_;
  }
  /**
   * <code>string id = 51;</code>
   */
  public ByteString
      getIdBytes() {
    // Encodes the string to UTF-8 on every call and produces a new ByteString each time, so
    // repeated calls pay the encoding cost again.
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 51;</code>
   */
  private void setId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    id_ = value;
  }
  /**
   * <code>string id = 51;</code>
   */
  private void clearId() {

    // Resets id to the value held by the immutable default instance. writeTo and getSerializedSize
    // then treat it as unset and skip it.
    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 51;</code>
   */
  private void setIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Checks that the bytes are well-formed UTF-8 before decoding them, so malformed input throws
    // instead of being stored in altered form.
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static final int TIME_FIELD_NUMBER = 52;
  /**
   * Zero means unset: writeTo and getSerializedSize omit it. A time of 0 and a cleared time
   * therefore look identical on the wire.
   */
  private long time_;
  /**
   * <code>int64 time = 52;</code>
   */
  public long getTime() {
    return time_;
  }
  /**
   * <code>int64 time = 52;</code>
   */
  private void setTime(long value) {

    time_ = value;
  }
  /**
   * <code>int64 time = 52;</code>
   */
  private void clearTime() {

    time_ = 0L;
  }

  public static final int FR_FIELD_NUMBER = 53;
  /**
   * Same rules as id_: never null, and omitted from output while empty.
   */
  private String fr_ = "";
  /**
   * <code>string fr = 53;</code>
   */
  public String getFr() {
    return fr_;
  }
  /**
   * <code>string fr = 53;</code>
   */
  public ByteString
      getFrBytes() {
    return ByteString.copyFromUtf8(fr_);
  }
  /**
   * <code>string fr = 53;</code>
   */
  private void setFr(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    fr_ = value;
  }
  /**
   * <code>string fr = 53;</code>
   */
  private void clearFr() {

    // Resets fr to the default instance's value, which serialization treats as absent.
    fr_ = getDefaultInstance().getFr();
  }
  /**
   * <code>string fr = 53;</code>
   */
  private void setFrBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before decoding, so fr_ never takes a value decoded from malformed
    // bytes.
    checkByteStringIsUtf8(value);
    fr_ = value.toStringUtf8();
  }

  public static final int TO_FIELD_NUMBER = 54;
  /**
   * Same rules as id_: starts non-null, and is left out of the output while empty.
   */
  private String to_ = "";
  /**
   * <code>string to = 54;</code>
   */
  public String getTo() {
    return to_;
  }
  /**
   * <code>string to = 54;</code>
   */
  public ByteString
      getToBytes() {
    return ByteString.copyFromUtf8(to_);
  }
  /**
   * <code>string to = 54;</code>
   */
  private void setTo(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    to_ = value;
  }
  /**
   * <code>string to = 54;</code>
   */
  private void clearTo() {

    // Resets to the default instance's value, so the field drops out of later output.
    to_ = getDefaultInstance().getTo();
  }
  /**
   * <code>string to = 54;</code>
   */
  private void setToBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    to_ = value.toStringUtf8();
  }

  public static final int EXTRA_FIELD_NUMBER = 100;
  /**
   * Holds the entry prototype used to write, size and parse each extra pair as a nested key/value
   * record with string key and string value. Because it sits in its own nested class, the JVM
   * creates it only when that class is first used.
   */
  public static final class ExtraDefaultEntryHolder {
    public static final MapEntryLite<
        String, String> defaultEntry =
            MapEntryLite
            .newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");

    private ExtraDefaultEntryHolder() {}
  }
  /**
   * Starts as the shared empty map field, which cannot be changed in place.
   * internalGetMutableExtra and the stream parser replace it with a mutable copy before any write.
   */
  private MapFieldLite<
      String, String> extra_ = MapFieldLite.emptyMapField();
  private MapFieldLite<String, String>
  internalGetExtra() {
    return extra_;
  }

  public int getExtraCount() {
    return internalGetExtra().size();
  }
  /**
   * <code>map&lt;string, string&gt; extra = 100;</code>
   */

  public boolean containsExtra(
      String key) {
    // Rejects a null key with NullPointerException before the lookup.
    if (key == null) { throw new NullPointerException(); }
    return internalGetExtra().containsKey(key);
  }
  /**
   * Use {@link #getExtraMap()} instead.
   */
  @Deprecated
  public Map<String, String> getExtra() {
    return getExtraMap();
  }
  /**
   * <code>map&lt;string, string&gt; extra = 100;</code>
   */

  public Map<String, String> getExtraMap() {
    // Wraps the map field in a read-only view, so callers cannot change the message through it.
    // The view still reads the underlying map field rather than a snapshot.
    return Collections.unmodifiableMap(
        internalGetExtra());
  }
  /**
   * <code>map&lt;string, string&gt; extra = 100;</code>
   */

  public String getExtraOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtra();
    // Tests containsKey before get, so an absent key yields defaultValue. Example: with "lang"
    // missing and a default of "en", the call returns "en".
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; extra = 100;</code>
   */

  public String getExtraOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtra();
    // Reports a missing key as IllegalArgumentException instead of returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  private MapFieldLite<String, String>
  internalGetMutableExtra() {
    // Copy-on-write: a frozen map field, whether the shared empty one or one frozen by
    // MAKE_IMMUTABLE, is replaced by a mutable copy before the builder edits it.
    if (!extra_.isMutable()) {
      extra_ = extra_.mutableCopy();
    }
    return extra_;
  }


  /**
   * Returned as a plain Map, so the Builder's put, remove and clear calls write straight into
   * extra_.
   */
  private Map<String, String>
  getMutableExtraMap() {
    return internalGetMutableExtra();
  }

  public static final int INTEREXTRA_FIELD_NUMBER = 101;
  /**
   * Entry prototype for interExtra pairs, written and parsed under field number 101. Like the
   * extra holder, it is created only when its class is first used.
   */
  public static final class InterExtraDefaultEntryHolder {
    public static final MapEntryLite<
        String, String> defaultEntry =
            MapEntryLite
            .newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");

    private InterExtraDefaultEntryHolder() {}
  }
  /**
   * Starts as the shared empty map field. It is copied before the first write, through
   * internalGetMutableInterExtra or the stream parser.
   */
  private MapFieldLite<
      String, String> interExtra_ = MapFieldLite.emptyMapField();
  private MapFieldLite<String, String>
  internalGetInterExtra() {
    return interExtra_;
  }

  public int getInterExtraCount() {
    return internalGetInterExtra().size();
  }
  /**
   * <code>map&lt;string, string&gt; interExtra = 101;</code>
   */

  public boolean containsInterExtra(
      String key) {
    // A null key fails here with NullPointerException rather than inside the map lookup.
    if (key == null) { throw new NullPointerException(); }
    return internalGetInterExtra().containsKey(key);
  }
  /**
   * Use {@link #getInterExtraMap()} instead.
   */
  @Deprecated
  public Map<String, String> getInterExtra() {
    return getInterExtraMap();
  }
  /**
   * <code>map&lt;string, string&gt; interExtra = 101;</code>
   */

  public Map<String, String> getInterExtraMap() {
    return Collections.unmodifiableMap(
        internalGetInterExtra());
  }
  /**
   * <code>map&lt;string, string&gt; interExtra = 101;</code>
   */

  public String getInterExtraOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetInterExtra();
    // Example: if interExtra holds "k" mapped to "v", passing key "k" returns "v"; passing any
    // other key returns defaultValue.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; interExtra = 101;</code>
   */

  public String getInterExtraOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetInterExtra();
    // A missing key becomes IllegalArgumentException, never a null result.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  private MapFieldLite<String, String>
  internalGetMutableInterExtra() {
    // Swaps a frozen map field for a mutable copy, so the frozen one, which may be shared, is
    // never edited.
    if (!interExtra_.isMutable()) {
      interExtra_ = interExtra_.mutableCopy();
    }
    return interExtra_;
  }


  private Map<String, String>
  getMutableInterExtraMap() {
    return internalGetMutableInterExtra();
  }

  /**
   * Writes fields in ascending field-number order. Only the branch matching dataCase_ runs, so at
   * most one payload is written. Then come id, time, fr and to, each skipped when unset, followed
   * by one record per map pair under 100 and 101. Each nested message is prefixed by its length,
   * which must agree with getSerializedSize.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (dataCase_ == 1) {
      output.writeMessage(1, (RawMsgData) data_);
    }
    if (dataCase_ == 2) {
      output.writeMessage(2, (TextMsgData) data_);
    }
    if (dataCase_ == 3) {
      output.writeMessage(3, (ImageMsgData) data_);
    }
    if (dataCase_ == 4) {
      output.writeMessage(4, (AudioMsgData) data_);
    }
    if (dataCase_ == 5) {
      output.writeMessage(5, (VideoMsgData) data_);
    }
    if (dataCase_ == 6) {
      output.writeMessage(6, (FileMsgData) data_);
    }
    if (dataCase_ == 7) {
      output.writeMessage(7, (LocationMsgData) data_);
    }
    if (!id_.isEmpty()) {
      output.writeString(51, getId());
    }
    if (time_ != 0L) {
      output.writeInt64(52, time_);
    }
    if (!fr_.isEmpty()) {
      output.writeString(53, getFr());
    }
    if (!to_.isEmpty()) {
      output.writeString(54, getTo());
    }
    // Each pair is written as its own length-delimited record, repeating field 100. A map with
    // three pairs therefore yields three field-100 records, in the map's iteration order.
    for (Map.Entry<String, String> entry
         : internalGetExtra().entrySet()) {
      ExtraDefaultEntryHolder.defaultEntry.serializeTo(
          output, 100, entry.getKey(), entry.getValue());
    }
    for (Map.Entry<String, String> entry
         : internalGetInterExtra().entrySet()) {
      InterExtraDefaultEntryHolder.defaultEntry.serializeTo(
          output, 101, entry.getKey(), entry.getValue());
    }
  }

  /**
   * Sums exactly what writeTo will emit, under the same conditions, and caches the total in
   * memoizedSerializedSize, where -1 means not yet computed. Later calls return the cached value,
   * so the message must not change after the first call.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Only one of these seven payload branches can match, which mirrors the single payload that
    // writeTo emits.
    if (dataCase_ == 1) {
      size += CodedOutputStream
        .computeMessageSize(1, (RawMsgData) data_);
    }
    if (dataCase_ == 2) {
      size += CodedOutputStream
        .computeMessageSize(2, (TextMsgData) data_);
    }
    if (dataCase_ == 3) {
      size += CodedOutputStream
        .computeMessageSize(3, (ImageMsgData) data_);
    }
    if (dataCase_ == 4) {
      size += CodedOutputStream
        .computeMessageSize(4, (AudioMsgData) data_);
    }
    if (dataCase_ == 5) {
      size += CodedOutputStream
        .computeMessageSize(5, (VideoMsgData) data_);
    }
    if (dataCase_ == 6) {
      size += CodedOutputStream
        .computeMessageSize(6, (FileMsgData) data_);
    }
    if (dataCase_ == 7) {
      size += CodedOutputStream
        .computeMessageSize(7, (LocationMsgData) data_);
    }
    // Example: id "ab" costs 5 bytes. Tag 410 is over 127, so it needs a two-byte varint; then 1
    // byte of length and 2 bytes of characters.
    if (!id_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(51, getId());
    }
    // Example: time 1 costs 3 bytes, 2 for tag 416 and 1 for the varint value. A negative time
    // always takes a 10-byte varint, so it costs 12 bytes.
    if (time_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(52, time_);
    }
    if (!fr_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(53, getFr());
    }
    if (!to_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(54, getTo());
    }
    // Each pair adds the size of one field-100 record, which includes its tag and length prefix.
    // The total grows with the number of pairs even when keys and values are short.
    for (Map.Entry<String, String> entry
         : internalGetExtra().entrySet()) {
      size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
          100, entry.getKey(), entry.getValue());
    }
    for (Map.Entry<String, String> entry
         : internalGetInterExtra().entrySet()) {
      size += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
          101, entry.getKey(), entry.getValue());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes the default instance to GeneratedMessageLite as the prototype
   * for a new message. The library then fills that message from the input and throws
   * InvalidProtocolBufferException on malformed bytes.
   */
  public static Msg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Msg parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Msg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Msg parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Msg parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Msg parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then a message of exactly that length. This lets several
   * messages follow one another on the same stream.
   */
  public static Msg parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Msg parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Msg parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Msg parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Calls toBuilder on the default instance, which reaches NEW_BUILDER, so the builder starts
   * empty.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from an empty builder and merges prototype into it. The prototype's set fields, payload
   * and map pairs are copied through the VISIT merge path.
   */
  public static Builder newBuilder(Msg prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code Msg}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Msg, Builder> implements
      MsgOrBuilder {
    // Construct using Msg.newBuilder()
    private Builder() {
      // The base builder starts from the immutable default instance. Each mutator calls
      // copyOnWrite to swap in a private mutable copy before its first change.
      super(DEFAULT_INSTANCE);
    }


    public DataCase
        getDataCase() {
      // Reads go straight to the working instance without copyOnWrite, because nothing is changed.
      return instance.getDataCase();
    }

    public Builder clearData() {
      // copyOnWrite must come before the private clear, so an instance already returned by build()
      // is not changed afterwards.
      copyOnWrite();
      instance.clearData();
      return this;
    }


    /**
     * <code>RawMsgData raw = 1;</code>
     */
    public RawMsgData getRaw() {
      return instance.getRaw();
    }
    /**
     * <code>RawMsgData raw = 1;</code>
     */
    public Builder setRaw(RawMsgData value) {
      // copyOnWrite runs first, then the private setter, which throws NullPointerException on
      // null. A null therefore fails after the copy but leaves the field values unchanged.
      copyOnWrite();
      instance.setRaw(value);
      return this;
      }
    /**
     * <code>RawMsgData raw = 1;</code>
     */
    public Builder setRaw(
        RawMsgData.Builder builderForValue) {
      // Passes the builder through; the private overload stores the result of
      // builderForValue.build().
      copyOnWrite();
      instance.setRaw(builderForValue);
      return this;
    }
    /**
     * <code>RawMsgData raw = 1;</code>
     */
    public Builder mergeRaw(RawMsgData value) {
      copyOnWrite();
      // Applies the instance's merge rule, which merges into an existing raw payload or replaces a
      // payload of another kind.
      instance.mergeRaw(value);
      return this;
    }
    /**
     * <code>RawMsgData raw = 1;</code>
     */
    public Builder clearRaw() {
      copyOnWrite();
      instance.clearRaw();
      return this;
    }

    /**
     * <code>TextMsgData text = 2;</code>
     */
    public TextMsgData getText() {
      return instance.getText();
    }
    /**
     * <code>TextMsgData text = 2;</code>
     */
    public Builder setText(TextMsgData value) {
      copyOnWrite();
      // Setting text silently drops any other payload kind held by the working instance.
      instance.setText(value);
      return this;
      }
    /**
     * <code>TextMsgData text = 2;</code>
     */
    public Builder setText(
        TextMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setText(builderForValue);
      return this;
    }
    /**
     * <code>TextMsgData text = 2;</code>
     */
    public Builder mergeText(TextMsgData value) {
      copyOnWrite();
      // Merges into a held text payload, or takes value outright when none is held.
      instance.mergeText(value);
      return this;
    }
    /**
     * <code>TextMsgData text = 2;</code>
     */
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }

    /**
     * <code>ImageMsgData image = 3;</code>
     */
    public ImageMsgData getImage() {
      return instance.getImage();
    }
    /**
     * <code>ImageMsgData image = 3;</code>
     */
    public Builder setImage(ImageMsgData value) {
      copyOnWrite();
      instance.setImage(value);
      return this;
      }
    /**
     * <code>ImageMsgData image = 3;</code>
     */
    public Builder setImage(
        ImageMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setImage(builderForValue);
      return this;
    }
    /**
     * <code>ImageMsgData image = 3;</code>
     */
    public Builder mergeImage(ImageMsgData value) {
      copyOnWrite();
      // Delegates after copyOnWrite; an image already held is merged field by field with value.
      instance.mergeImage(value);
      return this;
    }
    /**
     * <code>ImageMsgData image = 3;</code>
     */
    public Builder clearImage() {
      copyOnWrite();
      instance.clearImage();
      return this;
    }

    /**
     * <code>AudioMsgData audio = 4;</code>
     */
    public AudioMsgData getAudio() {
      return instance.getAudio();
    }
    /**
     * <code>AudioMsgData audio = 4;</code>
     */
    public Builder setAudio(AudioMsgData value) {
      copyOnWrite();
      instance.setAudio(value);
      return this;
      }
    /**
     * <code>AudioMsgData audio = 4;</code>
     */
    public Builder setAudio(
        AudioMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setAudio(builderForValue);
      return this;
    }
    /**
     * <code>AudioMsgData audio = 4;</code>
     */
    public Builder mergeAudio(AudioMsgData value) {
      copyOnWrite();
      // Same order as the other mutators: copy first, then delegate to the private merge.
      instance.mergeAudio(value);
      return this;
    }
    /**
     * <code>AudioMsgData audio = 4;</code>
     */
    public Builder clearAudio() {
      copyOnWrite();
      instance.clearAudio();
      return this;
    }

    /**
     * <code>VideoMsgData video = 5;</code>
     */
    public VideoMsgData getVideo() {
      return instance.getVideo();
    }
    /**
     * <code>VideoMsgData video = 5;</code>
     */
    public Builder setVideo(VideoMsgData value) {
      copyOnWrite();
      instance.setVideo(value);
      return this;
      }
    /**
     * <code>VideoMsgData video = 5;</code>
     */
    public Builder setVideo(
        VideoMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setVideo(builderForValue);
      return this;
    }
    /**
     * <code>VideoMsgData video = 5;</code>
     */
    public Builder mergeVideo(VideoMsgData value) {
      copyOnWrite();
      // Merges video into the working copy, leaving any built messages unaffected.
      instance.mergeVideo(value);
      return this;
    }
    /**
     * <code>VideoMsgData video = 5;</code>
     */
    public Builder clearVideo() {
      copyOnWrite();
      instance.clearVideo();
      return this;
    }

    /**
     * <code>FileMsgData file = 6;</code>
     */
    public FileMsgData getFile() {
      return instance.getFile();
    }
    /**
     * <code>FileMsgData file = 6;</code>
     */
    public Builder setFile(FileMsgData value) {
      copyOnWrite();
      instance.setFile(value);
      return this;
      }
    /**
     * <code>FileMsgData file = 6;</code>
     */
    public Builder setFile(
        FileMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setFile(builderForValue);
      return this;
    }
    /**
     * <code>FileMsgData file = 6;</code>
     */
    public Builder mergeFile(FileMsgData value) {
      copyOnWrite();
      // copyOnWrite keeps a previously built message unchanged while this merge runs.
      instance.mergeFile(value);
      return this;
    }
    /**
     * <code>FileMsgData file = 6;</code>
     */
    public Builder clearFile() {
      copyOnWrite();
      instance.clearFile();
      return this;
    }

    /**
     * <code>LocationMsgData location = 7;</code>
     */
    public LocationMsgData getLocation() {
      return instance.getLocation();
    }
    /**
     * <code>LocationMsgData location = 7;</code>
     */
    public Builder setLocation(LocationMsgData value) {
      copyOnWrite();
      instance.setLocation(value);
      return this;
      }
    /**
     * <code>LocationMsgData location = 7;</code>
     */
    public Builder setLocation(
        LocationMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setLocation(builderForValue);
      return this;
    }
    /**
     * <code>LocationMsgData location = 7;</code>
     */
    public Builder mergeLocation(LocationMsgData value) {
      copyOnWrite();
      // Delegates the location merge after copying, so the case becomes 7 afterwards.
      instance.mergeLocation(value);
      return this;
    }
    /**
     * <code>LocationMsgData location = 7;</code>
     */
    public Builder clearLocation() {
      copyOnWrite();
      instance.clearLocation();
      return this;
    }

    /**
     * <code>string id = 51;</code>
     */
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 51;</code>
     */
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 51;</code>
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      // Null is rejected by the private setter with NullPointerException.
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 51;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 51;</code>
     */
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 in value is rejected by the private setter's check.
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <code>int64 time = 52;</code>
     */
    public long getTime() {
      return instance.getTime();
    }
    /**
     * <code>int64 time = 52;</code>
     */
    public Builder setTime(long value) {
      copyOnWrite();
      // Any long is accepted; setting 0 is indistinguishable from clearing once serialized.
      instance.setTime(value);
      return this;
    }
    /**
     * <code>int64 time = 52;</code>
     */
    public Builder clearTime() {
      copyOnWrite();
      instance.clearTime();
      return this;
    }

    /**
     * <code>string fr = 53;</code>
     */
    public String getFr() {
      return instance.getFr();
    }
    /**
     * <code>string fr = 53;</code>
     */
    public ByteString
        getFrBytes() {
      return instance.getFrBytes();
    }
    /**
     * <code>string fr = 53;</code>
     */
    public Builder setFr(
        String value) {
      copyOnWrite();
      instance.setFr(value);
      return this;
    }
    /**
     * <code>string fr = 53;</code>
     */
    public Builder clearFr() {
      copyOnWrite();
      instance.clearFr();
      return this;
    }
    /**
     * <code>string fr = 53;</code>
     */
    public Builder setFrBytes(
        ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 bytes make the private setter throw instead of storing fr.
      instance.setFrBytes(value);
      return this;
    }

    /**
     * <code>string to = 54;</code>
     */
    public String getTo() {
      return instance.getTo();
    }
    /**
     * <code>string to = 54;</code>
     */
    public ByteString
        getToBytes() {
      return instance.getToBytes();
    }
    /**
     * <code>string to = 54;</code>
     */
    public Builder setTo(
        String value) {
      copyOnWrite();
      instance.setTo(value);
      return this;
    }
    /**
     * <code>string to = 54;</code>
     */
    public Builder clearTo() {
      copyOnWrite();
      instance.clearTo();
      return this;
    }
    /**
     * <code>string to = 54;</code>
     */
    public Builder setToBytes(
        ByteString value) {
      copyOnWrite();
      // The bytes must be valid UTF-8; otherwise the private setter throws.
      instance.setToBytes(value);
      return this;
    }


    public int getExtraCount() {
      // Counts pairs through the read-only view of the working instance, without copying it.
      return instance.getExtraMap().size();
    }
    public boolean containsExtra(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return instance.getExtraMap().containsKey(key);
    }

    public Builder clearExtra() {
      copyOnWrite();
      // Copies before clearing, so pairs in a previously built message survive.
      instance.getMutableExtraMap().clear();
      return this;
    }    public Builder removeExtra(
        String key) {
      // The null-key check happens before copyOnWrite. Removing an absent key leaves the pairs
      // unchanged, though the copy is still made.
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableExtraMap().remove(key);
      return this;
    }

    @Deprecated
    public Map<String, String> getExtra() {
      return getExtraMap();
    }
    /**
     * Wraps a view that is already read-only, so neither layer allows changes through the returned
     * map.
     */
    public Map<String, String> getExtraMap() {
      return Collections.unmodifiableMap(
          instance.getExtraMap());
    }
    public String getExtraOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = instance.getExtraMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getExtraOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = instance.getExtraMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Both key and value must be non-null. A put with an existing key overwrites it:
     * putExtra("a","1") then putExtra("a","2") leaves one pair, "a" mapped to "2".
     */
    public Builder putExtra(
        String key,
        String value) {
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableExtraMap().put(key, value);
      return this;
    }
    /**
     * Adds every pair of values to the working map; keys already present take the new values.
     */
    public Builder putAllExtra(
        Map<String, String> values) {
      copyOnWrite();
      instance.getMutableExtraMap().putAll(values);
      return this;
    }

    public int getInterExtraCount() {
      return instance.getInterExtraMap().size();
    }
    public boolean containsInterExtra(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return instance.getInterExtraMap().containsKey(key);
    }

    public Builder clearInterExtra() {
      copyOnWrite();
      instance.getMutableInterExtraMap().clear();
      return this;
    }    public Builder removeInterExtra(
        String key) {
      // Same order as removeExtra: null check, then copy, then remove.
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableInterExtraMap().remove(key);
      return this;
    }

    @Deprecated
    public Map<String, String> getInterExtra() {
      return getInterExtraMap();
    }
    public Map<String, String> getInterExtraMap() {
      return Collections.unmodifiableMap(
          instance.getInterExtraMap());
    }
    public String getInterExtraOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = instance.getInterExtraMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getInterExtraOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = instance.getInterExtraMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Rejects a null key or value before copying. An existing key's value is replaced.
     */
    public Builder putInterExtra(
        String key,
        String value) {
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableInterExtraMap().put(key, value);
      return this;
    }
    /**
     * Copies every pair of values into interExtra, overriding equal keys.
     */
    public Builder putAllInterExtra(
        Map<String, String> values) {
      copyOnWrite();
      instance.getMutableInterExtraMap().putAll(values);
      return this;
    }
  }
  /**
   * Central dispatcher the library calls for each lifecycle step: creating instances and builders,
   * freezing, merging, parsing and supplying the parser. Any other operation throws
   * UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Msg();
      }
      // Returns the same non-null default instance for every message; no field contents are
      // checked here.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Freezes both map fields so any later write must first take a mutable copy. Scalar and
      // payload fields need nothing here, since only the private setters change them.
      case MAKE_IMMUTABLE: {
        extra_.makeImmutable();
        interExtra_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Passes each field pair to the visitor. Each scalar comes with a flag telling whether it is
      // non-default on each side; for a merge this lets an unset value in other, such as time_ 0,
      // leave this message's value unchanged.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Msg other = (Msg) arg1;
        id_ = visitor.visitString(
            !id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        time_ = visitor.visitLong(
            time_ != 0L, time_,
            other.time_ != 0L, other.time_);
        fr_ = visitor.visitString(
            !fr_.isEmpty(), fr_,
            !other.fr_.isEmpty(), other.fr_);
        to_ = visitor.visitString(
            !to_.isEmpty(), to_,
            !other.to_.isEmpty(), other.to_);
        // Both maps are handed to the visitor alongside other's maps, and the visitor returns the
        // map field to keep.
        extra_= visitor.visitMap(
            extra_, other.internalGetExtra());
        interExtra_= visitor.visitMap(
            interExtra_, other.internalGetInterExtra());
        // Switches on other's case. The flag tells the visitor whether this message already holds
        // the same payload kind, so a merge can combine the two payloads rather than replace one.
        switch (other.getDataCase()) {
          case RAW: {
            data_ = visitor.visitOneofMessage(
                dataCase_ == 1,
                data_, other.data_);
            break;
          }
          case TEXT: {
            data_ = visitor.visitOneofMessage(
                dataCase_ == 2,
                data_, other.data_);
            break;
          }
          case IMAGE: {
            data_ = visitor.visitOneofMessage(
                dataCase_ == 3,
                data_, other.data_);
            break;
          }
          case AUDIO: {
            data_ = visitor.visitOneofMessage(
                dataCase_ == 4,
                data_, other.data_);
            break;
          }
          case VIDEO: {
            data_ = visitor.visitOneofMessage(
                dataCase_ == 5,
                data_, other.data_);
            break;
          }
          case FILE: {
            data_ = visitor.visitOneofMessage(
                dataCase_ == 6,
                data_, other.data_);
            break;
          }
          case LOCATION: {
            data_ = visitor.visitOneofMessage(
                dataCase_ == 7,
                data_, other.data_);
            break;
          }
          case DATA_NOT_SET: {
            visitor.visitOneofNotSet(
                dataCase_ != 0);
            break;
          }
        }
        // Only a merge adopts other's case number. Example: this holds text (2) and other holds an
        // image (3), so dataCase_ becomes 3 to match the image placed in data_ above. If other's
        // case is 0, this message's payload is kept.
        if (visitor == MergeFromVisitor
            .INSTANCE) {
          int lastOtherFieldNumber = other.dataCase_;
          if (lastOtherFieldNumber != 0) {
            dataCase_ = lastOtherFieldNumber;
          }
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      // Reads tags until 0, the end of input, or until skipField stops on an end-group tag. Each
      // tag is the field number times eight plus the wire type: for example, 26 is 3*8+2 for the
      // length-delimited image.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                RawMsgData.Builder subBuilder = null;
                // If raw is already held, the old payload is merged with the newly read one, so
                // repeated field-1 records combine. Reading a different kind afterwards replaces
                // the payload.
                if (dataCase_ == 1) {
                  subBuilder = ((RawMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(
                    RawMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((RawMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 1;
                break;
              }
              // Tag 18 is 2*8+2. Text read after an image, for example, leaves only the text.
              case 18: {
                TextMsgData.Builder subBuilder = null;
                if (dataCase_ == 2) {
                  subBuilder = ((TextMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(
                    TextMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((TextMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
dataCase_ = 2;
                break;
              }
              // Tag 26 is 3*8+2. An earlier image in the same stream is merged with this one
              // rather than dropped.
              case 26: {
                ImageMsgData.Builder subBuilder = null;
                if (dataCase_ == 3) {
                  subBuilder = ((ImageMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(
                    ImageMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ImageMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
dataCase_ = 3;
                break;
              }
              // Tag 34 is 4*8+2; audio records combine with audio already held.
              case 34: {
                AudioMsgData.Builder subBuilder = null;
                if (dataCase_ == 4) {
                  subBuilder = ((AudioMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(
                    AudioMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((AudioMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
dataCase_ = 4;
                break;
              }
              // Tag 42 is 5*8+2; the video case is set only after the read succeeds.
              case 42: {
                VideoMsgData.Builder subBuilder = null;
                if (dataCase_ == 5) {
                  subBuilder = ((VideoMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(
                    VideoMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((VideoMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
dataCase_ = 5;
                break;
              }
              // Tag 50 is 6*8+2; consecutive file records merge into one payload.
              case 50: {
                FileMsgData.Builder subBuilder = null;
                if (dataCase_ == 6) {
                  subBuilder = ((FileMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(
                    FileMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((FileMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
dataCase_ = 6;
                break;
              }
              // Tag 58 is 7*8+2; location records merge the same way.
              case 58: {
                LocationMsgData.Builder subBuilder = null;
                if (dataCase_ == 7) {
                  subBuilder = ((LocationMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(
                    LocationMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((LocationMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
dataCase_ = 7;
                break;
              }
              // Tag 410 is 51*8+2. readStringRequireUtf8 throws on malformed UTF-8, and the catch
              // below handles it. A repeated id record overwrites the earlier one.
              case 410: {
                String s = input.readStringRequireUtf8();

                id_ = s;
                break;
              }
              // Tag 416 is 52*8+0, the varint wire type. A later time record replaces an earlier
              // one.
              case 416: {

                time_ = input.readInt64();
                break;
              }
              // Tag 426 is 53*8+2; fr must be valid UTF-8.
              case 426: {
                String s = input.readStringRequireUtf8();

                fr_ = s;
                break;
              }
              // Tag 434 is 54*8+2; the last to record read wins.
              case 434: {
                String s = input.readStringRequireUtf8();

                to_ = s;
                break;
              }
              // Tag 802 is 100*8+2. The map field is made mutable first, because after
              // construction or freezing it may be the shared frozen one. Then the entry is parsed
              // into it.
              case 802: {
                if (!extra_.isMutable()) {
                  extra_ =
                      extra_.mutableCopy();
                }
                ExtraDefaultEntryHolder.defaultEntry.parseInto(
                    extra_,
                    input,
                    extensionRegistry);
                break;
              }
              // Tag 810 is 101*8+2. It gets the same mutable-copy step before the entry is parsed
              // into interExtra_.
              case 810: {
                if (!interExtra_.isMutable()) {
                  interExtra_ =
                      interExtra_.mutableCopy();
                }
                InterExtraDefaultEntryHolder.defaultEntry.parseInto(
                    interExtra_,
                    input,
                    extensionRegistry);
                break;
              }
              // Unknown tags are skipped and not stored anywhere. skipField returns false on an
              // end-group tag, which ends this message.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped in an
            // unchecked exception with the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O errors are first turned into InvalidProtocolBufferException, keeping only
            // their message text.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }

      }
      // Once the parse loop finishes, control falls through from MERGE_FROM_STREAM into this case
      // and returns the default instance. The parsed fields remain in the object that was parsed
      // into.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets threads skip the lock once it is set.
        // The second null check inside the lock keeps two threads from each creating a parser.
        if (PARSER == null) {    synchronized (Msg.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Msg>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  /**
   * Built once when the class loads and frozen right away. It serves as the prototype for parsing
   * and builders and is shared by all threads, so it must never be changed; the builders'
   * copyOnWrite keeps it unchanged.
   */
  private static final Msg DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Msg();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Msg getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Msg> PARSER;

  public static Parser<Msg> parser() {
    // Goes through getParserForType, which reaches GET_PARSER, so every caller receives the same
    // lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
