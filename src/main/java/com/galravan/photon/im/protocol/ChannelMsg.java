/*
 * Holds one channel message in protobuf-lite form. It has a single payload chosen from eight
 * message types, kept in data_ with its field number in dataCase_, plus string and number header
 * fields numbered 51 to 59, a repeated string list and two string-to-string maps numbered 100 and
 * 101. Callers cannot change a ChannelMsg directly: every setter is private, and Builder copies
 * its wrapped instance on the first write and then calls the matching private method. writeTo and
 * getSerializedSize walk the fields in the same order. MERGE_FROM_STREAM in dynamicMethod decodes
 * that layout tag by tag, starting from a fresh instance that mirrors DEFAULT_INSTANCE.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.List;
import java.util.Map;

/**
 * Each protocol field is a plain private field here, with public getters and private mutators.
 * Builder reaches the mutators through this.instance, so a message handed out to callers exposes
 * only reads, and the list and maps it returns are frozen or wrapped read-only.
 */
public final class ChannelMsg extends
        GeneratedMessageLite<ChannelMsg, ChannelMsg.Builder> implements
        ChannelMsgOrBuilder {
    /**
     * Shared instance with every field at its default, frozen in the static block. The parseFrom
     * overloads, newBuilder and the parser all start from it, and clearId and its string siblings
     * read their reset values from it.
     */
    private static final ChannelMsg DEFAULT_INSTANCE;
    /**
     * Created on first use in the GET_PARSER branch of dynamicMethod, under a lock on the class.
     * It is volatile so that a thread which sees it non-null also sees a fully built parser.
     */
    private static volatile Parser<ChannelMsg> PARSER;
    private int bitField0_;
    /**
     * Field number of the payload now stored in data_: 1 to 8, or 0 when no payload is set. Every
     * payload getter checks this number before casting data_, so the two fields must always change
     * together.
     */
    private int dataCase_ = 0;
    /**
     * Holds the single payload object, of the class that dataCase_ names. It is null after any
     * clear.
     */
    private Object data_;

    /**
     * Private, so instances come only from the static block, the NEW_MUTABLE_INSTANCE request in
     * dynamicMethod and the parse paths that use it.
     */
    private ChannelMsg() {
    }

    /**
     * Names each value dataCase_ can hold. The numbers equal the wire field numbers of the payload
     * fields, so RAW(1) is field 1, RICHTEXT(8) is field 8 and DATA_NOT_SET(0) means no payload is
     * stored.
     */
    public enum DataCase
            implements com.google.protobuf.Internal.EnumLite {
        RAW(1),
        TEXT(2),
        IMAGE(3),
        AUDIO(4),
        VIDEO(5),
        FILE(6),
        LOCATION(7),
        RICHTEXT(8),
        DATA_NOT_SET(0);
        private final int value;

        private DataCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null rather than throwing for a number outside 0 to 8, for example forNumber(9).
         * getDataCase can pass dataCase_ straight in because the shown code only ever stores 0 to
         * 8 there.
         */
        public static DataCase forNumber(int value) {
            switch (value) {
                case 1:
                    return RAW;
                case 2:
                    return TEXT;
                case 3:
                    return IMAGE;
                case 4:
                    return AUDIO;
                case 5:
                    return VIDEO;
                case 6:
                    return FILE;
                case 7:
                    return LOCATION;
                case 8:
                    return RICHTEXT;
                case 0:
                    return DATA_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    ;

    /**
     * Values for field 55. The message keeps atType_ as a raw int, so a number this enum does not
     * know survives parsing and re-encoding unchanged, and getAtType reports it as UNRECOGNIZED.
     */
    public enum AtType
            implements com.google.protobuf.Internal.EnumLite {
        AtTypeDefault(0),
        AtTypeNotAll(1),
        AtTypeAll(2),
        /**
         * forNumber never returns this constant. Only getAtType substitutes it, when the stored
         * number has no match.
         */
        UNRECOGNIZED(-1);

        /**
         * Plain int copies of the enum numbers. Being compile-time constants, they can be used
         * where an enum constant cannot, such as the case labels of a switch over
         * getAtTypeValue().
         */
        public static final int AtTypeDefault_VALUE = 0;
        public static final int AtTypeNotAll_VALUE = 1;
        public static final int AtTypeAll_VALUE = 2;
        /**
         * Number-to-constant lookup handed out by internalGetValueMap. It delegates to forNumber,
         * so an unknown number gives null here too.
         */
        private static final Internal.EnumLiteMap<AtType> internalValueMap =
                new Internal.EnumLiteMap<AtType>() {
                    public AtType findValueByNumber(int number) {
                        return AtType.forNumber(number);
                    }
                };
        private final int value;

        private AtType(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AtType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Covers only 0, 1 and 2. Any other number, including UNRECOGNIZED's own -1, yields null.
         */
        public static AtType forNumber(int value) {
            switch (value) {
                case 0:
                    return AtTypeDefault;
                case 1:
                    return AtTypeNotAll;
                case 2:
                    return AtTypeAll;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AtType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Gives -1 for UNRECOGNIZED. setAtType stores whatever this returns, so passing
         * UNRECOGNIZED writes -1 into atType_.
         */
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Translates the stored field number into a constant; with dataCase_ = 3 this returns IMAGE.
     * Callers use it to tell an absent payload from an empty one, because the payload getters
     * return a default instance in both cases.
     */
    public DataCase
    getDataCase() {
        return DataCase.forNumber(
                dataCase_);
    }

    /**
     * Drops whichever payload is set, whatever its type, by resetting both halves of the oneof in
     * one step.
     */
    private void clearData() {
        dataCase_ = 0;
        data_ = null;
    }


    public static final int RAW_FIELD_NUMBER = 1;

    /**
     * Casts data_ only while dataCase_ is 1. Otherwise, including when another payload type is
     * set, it returns RawMsgData's default instance, so the result is never null.
     */
    public RawMsgData getRaw() {
        if (dataCase_ == 1) {
            return (RawMsgData) data_;
        }
        return RawMsgData.getDefaultInstance();
    }

    /**
     * getClass() is called only so that a null value throws NullPointerException before anything
     * is stored. Because data_ and dataCase_ are shared by all eight payloads, this replaces a
     * payload of any other type.
     */
    private void setRaw(RawMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 1;
    }

    /**
     * Stores the message that builderForValue.build() returns at the moment of the call. There is
     * no separate null check, so a null builder fails with NullPointerException at the build()
     * call.
     */
    private void setRaw(RawMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 1;
    }

    /**
     * Stores value outright when no RAW payload is set or the stored one is RawMsgData's shared
     * default instance. Otherwise it merges value over the stored payload through a builder, so
     * fields set only in the old payload survive and fields set in value win.
     */
    private void mergeRaw(RawMsgData value) {
        if (dataCase_ != 1 || data_ == RawMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = RawMsgData.newBuilder((RawMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 1;
    }

    /**
     * Does nothing unless RAW is the current payload, so clearing RAW cannot wipe a TEXT or IMAGE
     * payload that happens to be stored.
     */
    private void clearRaw() {
        if (dataCase_ == 1) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int TEXT_FIELD_NUMBER = 2;

    /**
     * Same pattern as the RAW getter, with case 2. The cast is reached only while dataCase_ says
     * data_ holds a TextMsgData.
     */
    public TextMsgData getText() {
        if (dataCase_ == 2) {
            return (TextMsgData) data_;
        }
        return TextMsgData.getDefaultInstance();
    }

    private void setText(TextMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 2;
    }

    private void setText(TextMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 2;
    }

    /**
     * A TEXT value merged while an IMAGE payload is set takes the first branch, so the image is
     * discarded rather than combined.
     */
    private void mergeText(TextMsgData value) {
        if (dataCase_ != 2 || data_ == TextMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = TextMsgData.newBuilder((TextMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 2;
    }

    private void clearText() {
        if (dataCase_ == 2) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int IMAGE_FIELD_NUMBER = 3;

    /**
     * A message holding a TEXT payload still answers this getter with ImageMsgData's default
     * instance, never with null and never with a cast error.
     */
    public ImageMsgData getImage() {
        if (dataCase_ == 3) {
            return (ImageMsgData) data_;
        }
        return ImageMsgData.getDefaultInstance();
    }

    private void setImage(ImageMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 3;
    }

    private void setImage(ImageMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 3;
    }

    /**
     * The identity test against the default instance spares a builder round trip when the stored
     * IMAGE payload is the shared empty one.
     */
    private void mergeImage(ImageMsgData value) {
        if (dataCase_ != 3 || data_ == ImageMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = ImageMsgData.newBuilder((ImageMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 3;
    }

    private void clearImage() {
        if (dataCase_ == 3) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int AUDIO_FIELD_NUMBER = 4;

    /**
     * Case 4. The number checked here must stay equal to AUDIO_FIELD_NUMBER and to the AUDIO case
     * of DataCase, or the cast in this getter would fail.
     */
    public AudioMsgData getAudio() {
        if (dataCase_ == 4) {
            return (AudioMsgData) data_;
        }
        return AudioMsgData.getDefaultInstance();
    }

    private void setAudio(AudioMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 4;
    }

    private void setAudio(AudioMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 4;
    }

    /**
     * Merges field by field only when an AUDIO payload is already stored; buildPartial is used so
     * the merged result is stored without an initialization check.
     */
    private void mergeAudio(AudioMsgData value) {
        if (dataCase_ != 4 || data_ == AudioMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = AudioMsgData.newBuilder((AudioMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 4;
    }

    private void clearAudio() {
        if (dataCase_ == 4) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int VIDEO_FIELD_NUMBER = 5;

    /**
     * Case 5. Like the other payload getters, it reads data_ without any copy, so the returned
     * VideoMsgData is the stored object itself.
     */
    public VideoMsgData getVideo() {
        if (dataCase_ == 5) {
            return (VideoMsgData) data_;
        }
        return VideoMsgData.getDefaultInstance();
    }

    private void setVideo(VideoMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 5;
    }

    private void setVideo(VideoMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 5;
    }

    private void mergeVideo(VideoMsgData value) {
        if (dataCase_ != 5 || data_ == VideoMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = VideoMsgData.newBuilder((VideoMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 5;
    }

    /**
     * The guard on dataCase_ makes this a no-op for every other payload type, and also when no
     * payload is set.
     */
    private void clearVideo() {
        if (dataCase_ == 5) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int FILE_FIELD_NUMBER = 6;

    /**
     * Case 6. A payload cleared through clearData or any clear method of its own type makes this
     * return FileMsgData's default instance again.
     */
    public FileMsgData getFile() {
        if (dataCase_ == 6) {
            return (FileMsgData) data_;
        }
        return FileMsgData.getDefaultInstance();
    }

    private void setFile(FileMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 6;
    }

    private void setFile(FileMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 6;
    }

    private void mergeFile(FileMsgData value) {
        if (dataCase_ != 6 || data_ == FileMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = FileMsgData.newBuilder((FileMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 6;
    }

    private void clearFile() {
        if (dataCase_ == 6) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int LOCATION_FIELD_NUMBER = 7;

    /**
     * Case 7. This is read by writeTo, getSerializedSize and VISIT only through data_ and the case
     * number, never through this getter.
     */
    public LocationMsgData getLocation() {
        if (dataCase_ == 7) {
            return (LocationMsgData) data_;
        }
        return LocationMsgData.getDefaultInstance();
    }

    private void setLocation(LocationMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 7;
    }

    private void setLocation(LocationMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 7;
    }

    private void mergeLocation(LocationMsgData value) {
        if (dataCase_ != 7 || data_ == LocationMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = LocationMsgData.newBuilder((LocationMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 7;
    }

    private void clearLocation() {
        if (dataCase_ == 7) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int RICHTEXT_FIELD_NUMBER = 8;

    /**
     * Case 8, the highest payload field number. MERGE_FROM_STREAM matches it with tag 66, which is
     * 8 << 3 | 2.
     */
    public RichTextMsgData getRichText() {
        if (dataCase_ == 8) {
            return (RichTextMsgData) data_;
        }
        return RichTextMsgData.getDefaultInstance();
    }

    private void setRichText(RichTextMsgData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 8;
    }

    private void setRichText(RichTextMsgData.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 8;
    }

    private void mergeRichText(RichTextMsgData value) {
        if (dataCase_ != 8 || data_ == RichTextMsgData.getDefaultInstance()) {
            data_ = value;
        } else {
            data_ = RichTextMsgData.newBuilder((RichTextMsgData) data_).mergeFrom(value).buildPartial();
        }
        dataCase_ = 8;
    }

    private void clearRichText() {
        if (dataCase_ == 8) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int ID_FIELD_NUMBER = 51;
    /**
     * Field 51. It starts as the empty string, and writeTo leaves an empty value out, so after a
     * round trip an empty id and an unset id cannot be told apart.
     */
    private String id_ = "";

    public String getId() {
        return this.id_;
    }

    /**
     * Encodes id_ as UTF-8 into a new ByteString on every call; the result is not cached.
     */
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    /**
     * Rejects null through getClass(). Any other string is accepted, including the empty string,
     * which serialisation then omits.
     */
    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    /**
     * checkByteStringIsUtf8 runs before decoding, so bytes that are not valid UTF-8 are rejected
     * and id_ keeps its old value.
     */
    private void setIdBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    /**
     * Resets from DEFAULT_INSTANCE, which holds the same value id_ starts with.
     */
    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    public static final int TIME_FIELD_NUMBER = 52;
    /**
     * Field 52, written as int64. A value of 0 counts as unset and is not written; the unit of the
     * value is not fixed by this code.
     */
    private long time_;

    public long getTime() {
        return this.time_;
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    private void clearTime() {
        this.time_ = 0;
    }

    public static final int FR_FIELD_NUMBER = 53;
    /**
     * Field 53, with the same storage, UTF-8 checks and empty-means-absent rule as id_.
     */
    private String fr_ = "";

    public String getFr() {
        return this.fr_;
    }

    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(this.fr_);
    }

    private void setFr(String value) {
        value.getClass();
        this.fr_ = value;
    }

    private void setFrBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        this.fr_ = value.toStringUtf8();
    }

    private void clearFr() {
        this.fr_ = getDefaultInstance().getFr();
    }

    public static final int TO_FIELD_NUMBER = 54;
    /**
     * Field 54. writeTo emits it after fr_ and before atType_, keeping the output in field-number
     * order.
     */
    private String to_ = "";

    public String getTo() {
        return this.to_;
    }

    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    private void setTo(String value) {
        value.getClass();
        this.to_ = value;
    }

    private void setToBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        this.to_ = value.toStringUtf8();
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    public static final int ATTYPE_FIELD_NUMBER = 55;
    /**
     * Field 55, kept as a raw enum number. setAtTypeValue stores any int unchecked, and writeTo
     * skips the field only when it equals AtTypeDefault's number, 0.
     */
    private int atType_;

    public int getAtTypeValue() {
        return this.atType_;
    }

    /**
     * Maps the stored number to AtType. For example, atType_ = 7 gives UNRECOGNIZED, while
     * getAtTypeValue still returns 7 and writeTo still writes 7.
     */
    public AtType getAtType() {
        AtType result = AtType.forNumber(this.atType_);
        return result == null ? AtType.UNRECOGNIZED : result;
    }

    private void setAtTypeValue(int value) {
        this.atType_ = value;
    }

    /**
     * There is no explicit null check; a null value fails at getNumber() with
     * NullPointerException.
     */
    private void setAtType(AtType value) {
        this.atType_ = value.getNumber();
    }

    private void clearAtType() {
        this.atType_ = 0;
    }

    public static final int ATLIST_FIELD_NUMBER = 56;
    /**
     * Field 56, a repeated string. It starts as the shared empty list from GeneratedMessageLite
     * and is replaced by a private mutable copy before the first change.
     */
    private Internal.ProtobufList<String> atList_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Returns the backing list itself, not a copy. After MAKE_IMMUTABLE that list is frozen, and
     * Builder wraps it again in an unmodifiable view.
     */
    public List<String> getAtListList() {
        return this.atList_;
    }

    public int getAtListCount() {
        return this.atList_.size();
    }

    /**
     * The index goes straight to the list, so an out-of-range index throws from the list itself.
     */
    public String getAtList(int index) {
        return this.atList_.get(index);
    }

    public ByteString getAtListBytes(int index) {
        return ByteString.copyFromUtf8(this.atList_.get(index));
    }

    /**
     * The shared empty list and any list frozen by MAKE_IMMUTABLE are not modifiable. Copying here
     * keeps those lists untouched while this instance edits its own.
     */
    private void ensureAtListIsMutable() {
        if (!this.atList_.isModifiable()) {
            this.atList_ = GeneratedMessageLite.mutableCopy(this.atList_);
        }
    }

    /**
     * Replaces an existing element only; it cannot grow the list, so index must be below
     * getAtListCount().
     */
    private void setAtList(
            int index, String value) {
        value.getClass();
        ensureAtListIsMutable();
        this.atList_.set(index, value);
    }

    private void addAtList(
            String value) {
        value.getClass();
        ensureAtListIsMutable();
        this.atList_.add(value);
    }

    /**
     * Makes the list mutable first, then appends the elements in iteration order through
     * AbstractMessageLite.addAll.
     */
    private void addAllAtList(
            Iterable<String> values) {
        ensureAtListIsMutable();
        AbstractMessageLite.addAll(values, this.atList_);
    }

    /**
     * Swaps in the shared empty list rather than clearing in place, so a list obtained earlier
     * from getAtListList keeps its elements.
     */
    private void clearAtList() {
        this.atList_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Validates UTF-8 before making the list mutable, so a bad value leaves the list exactly as it
     * was, neither copied nor extended.
     */
    private void addAtListBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        ensureAtListIsMutable();
        this.atList_.add(value.toStringUtf8());
    }

    public static final int REPLYID_FIELD_NUMBER = 57;
    /**
     * Field 57. Like the other string fields, the empty string is both its start value and the
     * value writeTo omits.
     */
    private String replyId_ = "";

    public String getReplyId() {
        return this.replyId_;
    }

    public ByteString getReplyIdBytes() {
        return ByteString.copyFromUtf8(this.replyId_);
    }

    private void setReplyId(String value) {
        value.getClass();
        this.replyId_ = value;
    }

    private void setReplyIdBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        this.replyId_ = value.toStringUtf8();
    }

    private void clearReplyId() {
        this.replyId_ = getDefaultInstance().getReplyId();
    }

    public static final int CHANNELID_FIELD_NUMBER = 58;
    /**
     * Field 58, checked, stored and reset the same way as replyId_.
     */
    private String channelId_ = "";

    public String getChannelId() {
        return this.channelId_;
    }

    public ByteString getChannelIdBytes() {
        return ByteString.copyFromUtf8(this.channelId_);
    }

    private void setChannelId(String value) {
        value.getClass();
        this.channelId_ = value;
    }

    private void setChannelIdBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        this.channelId_ = value.toStringUtf8();
    }

    private void clearChannelId() {
        this.channelId_ = getDefaultInstance().getChannelId();
    }

    public static final int REPLYTEXT_FIELD_NUMBER = 59;
    /**
     * Field 59, the last of the header fields. writeTo emits it just before the map entries.
     */
    private String replyText_ = "";

    public String getReplyText() {
        return this.replyText_;
    }

    public ByteString getReplyTextBytes() {
        return ByteString.copyFromUtf8(this.replyText_);
    }

    private void setReplyText(String value) {
        value.getClass();
        this.replyText_ = value;
    }

    private void setReplyTextBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        this.replyText_ = value.toStringUtf8();
    }

    private void clearReplyText() {
        this.replyText_ = getDefaultInstance().getReplyText();
    }

    public static final int EXTRA_FIELD_NUMBER = 100;

    /**
     * Holds the MapEntryLite that encodes and decodes one extra_ entry as a nested record with a
     * string key and a string value, both defaulting to the empty string. writeTo,
     * getSerializedSize and MERGE_FROM_STREAM all go through this one object.
     */
    public static final class ExtraDefaultEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

        private ExtraDefaultEntryHolder() {
        }
    }

    /**
     * Field 100, a string-to-string map. It starts as the shared empty MapFieldLite and is
     * replaced by a mutable copy before the first write.
     */
    private MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();

    private MapFieldLite<String, String>
    internalGetExtra() {
        return this.extra_;
    }

    /**
     * Copies when the current map is not mutable, that is the shared empty map or one frozen by
     * MAKE_IMMUTABLE, then returns this instance's own map for writing.
     */
    private MapFieldLite<String, String>
    internalGetMutableExtra() {
        if (!this.extra_.isMutable()) {
            this.extra_ = this.extra_.mutableCopy();
        }
        return this.extra_;
    }

    public int getExtraCount() {
        return internalGetExtra().size();
    }

    /**
     * A null key throws NullPointerException through throw null instead of returning false.
     */
    public boolean containsExtra(
            String key) {
        if (key != null) {
            return internalGetExtra().containsKey(key);
        }
        throw null;
    }

    @Deprecated
    public Map<String, String> getExtra() {
        return getExtraMap();
    }

    /**
     * Read-only view over the live map, not a snapshot; writes through it throw
     * UnsupportedOperationException.
     */
    public Map<String, String> getExtraMap() {
        return Collections.unmodifiableMap(internalGetExtra());
    }

    /**
     * Tests containsKey first, so a key that is present returns its stored value. defaultValue may
     * be null and is then returned as it is.
     */
    public String getExtraOrDefault(
            String key,
            String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetExtra();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        throw null;
    }

    /**
     * An absent key throws IllegalArgumentException with no message, and a null key throws
     * NullPointerException.
     */
    public String getExtraOrThrow(
            String key) {
        if (key != null) {
            Map<String, String> map = internalGetExtra();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    /**
     * Only Builder calls this, always after copyOnWrite, so the map it edits belongs to the
     * builder's own instance.
     */
    private Map<String, String> getMutableExtraMap() {
        return internalGetMutableExtra();
    }

    public static final int INTEREXTRA_FIELD_NUMBER = 101;

    /**
     * Same entry encoding as ExtraDefaultEntryHolder, kept as a separate object for field 101.
     */
    public static final class InterExtraDefaultEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

        private InterExtraDefaultEntryHolder() {
        }
    }

    /**
     * Field 101. It is kept apart from extra_ both on the wire and in memory, and follows the same
     * copy-before-write rule.
     */
    private MapFieldLite<String, String> interExtra_ = MapFieldLite.emptyMapField();

    private MapFieldLite<String, String>
    internalGetInterExtra() {
        return this.interExtra_;
    }

    /**
     * Same copy rule as internalGetMutableExtra, applied to interExtra_; the two maps never share
     * storage.
     */
    private MapFieldLite<String, String>
    internalGetMutableInterExtra() {
        if (!this.interExtra_.isMutable()) {
            this.interExtra_ = this.interExtra_.mutableCopy();
        }
        return this.interExtra_;
    }

    public int getInterExtraCount() {
        return internalGetInterExtra().size();
    }

    /**
     * Mirrors containsExtra for field 101, including the NullPointerException on a null key.
     */
    public boolean containsInterExtra(
            String key) {
        if (key != null) {
            return internalGetInterExtra().containsKey(key);
        }
        throw null;
    }

    @Deprecated
    public Map<String, String> getInterExtra() {
        return getInterExtraMap();
    }

    /**
     * Live read-only view of interExtra_; after MAKE_IMMUTABLE the map underneath is frozen as
     * well.
     */
    public Map<String, String> getInterExtraMap() {
        return Collections.unmodifiableMap(internalGetInterExtra());
    }

    /**
     * A key mapped to a stored value returns that value; otherwise defaultValue is returned
     * unchanged, even when it is null.
     */
    public String getInterExtraOrDefault(
            String key,
            String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetInterExtra();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        throw null;
    }

    /**
     * Throws IllegalArgumentException for a missing key, so callers that cannot be sure a key
     * exists should use getInterExtraOrDefault.
     */
    public String getInterExtraOrThrow(
            String key) {
        if (key != null) {
            Map<String, String> map = internalGetInterExtra();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    /**
     * Builder's only way to write interExtra_; it returns the instance's own map after any needed
     * copy.
     */
    private Map<String, String> getMutableInterExtraMap() {
        return internalGetMutableInterExtra();
    }

    /**
     * Writes the fields in ascending field-number order: at most one payload from 1 to 8, then
     * fields 51 to 59, then every map entry. Empty strings, a time_ of 0 and an atType_ of 0 are
     * skipped, while each atList_ element is written, empty ones included. getSerializedSize must
     * count exactly what this method writes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Only the branch whose number equals dataCase_ runs, so at most one payload record is
        // written.
        if (this.dataCase_ == 1) {
            output.writeMessage(1, (RawMsgData) this.data_);
        }
        if (this.dataCase_ == 2) {
            output.writeMessage(2, (TextMsgData) this.data_);
        }
        if (this.dataCase_ == 3) {
            output.writeMessage(3, (ImageMsgData) this.data_);
        }
        if (this.dataCase_ == 4) {
            output.writeMessage(4, (AudioMsgData) this.data_);
        }
        if (this.dataCase_ == 5) {
            output.writeMessage(5, (VideoMsgData) this.data_);
        }
        if (this.dataCase_ == 6) {
            output.writeMessage(6, (FileMsgData) this.data_);
        }
        if (this.dataCase_ == 7) {
            output.writeMessage(7, (LocationMsgData) this.data_);
        }
        if (this.dataCase_ == 8) {
            output.writeMessage(8, (RichTextMsgData) this.data_);
        }
        if (!this.id_.isEmpty()) {
            output.writeString(51, getId());
        }
        // Copied to a local before the zero test. A negative value is written too, as a ten-byte
        // int64 varint after its tag.
        long j = this.time_;
        if (j != 0) {
            output.writeInt64(52, j);
        }
        if (!this.fr_.isEmpty()) {
            output.writeString(53, getFr());
        }
        if (!this.to_.isEmpty()) {
            output.writeString(54, getTo());
        }
        if (this.atType_ != AtType.AtTypeDefault.getNumber()) {
            output.writeEnum(55, this.atType_);
        }
        // Each element gets its own field-56 record; the list is not packed into a single record.
        for (int i = 0; i < this.atList_.size(); i++) {
            output.writeString(56, this.atList_.get(i));
        }
        if (!this.replyId_.isEmpty()) {
            output.writeString(57, getReplyId());
        }
        if (!this.channelId_.isEmpty()) {
            output.writeString(58, getChannelId());
        }
        if (!this.replyText_.isEmpty()) {
            output.writeString(59, getReplyText());
        }
        // Each map entry becomes a separate field-100 record holding its key and value, in the
        // map's iteration order.
        for (Map.Entry<String, String> entry : internalGetExtra().entrySet()) {
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 100, entry.getKey(), entry.getValue());
        }
        // Field-101 records always follow every field-100 record, whatever order the two maps were
        // filled in.
        for (Map.Entry<String, String> entry2 : internalGetInterExtra().entrySet()) {
            InterExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 101, entry2.getKey(), entry2.getValue());
        }
    }

    /**
     * Computes the byte count that writeTo will produce and caches it in memoizedSerializedSize,
     * where -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size;
        int size2 = this.memoizedSerializedSize;
        // A cached value is returned as it is, so the cache relies on the message not changing
        // once it has been sized.
        if (size2 != -1) {
            return size2;
        }
        // The first payload branch initialises size. Only one of the eight branches can add
        // anything, because dataCase_ holds a single number.
        if (this.dataCase_ == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, (RawMsgData) this.data_);
        } else {
            size = 0;
        }
        if (this.dataCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (TextMsgData) this.data_);
        }
        if (this.dataCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (ImageMsgData) this.data_);
        }
        if (this.dataCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (AudioMsgData) this.data_);
        }
        if (this.dataCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (VideoMsgData) this.data_);
        }
        if (this.dataCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (FileMsgData) this.data_);
        }
        if (this.dataCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (LocationMsgData) this.data_);
        }
        if (this.dataCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (RichTextMsgData) this.data_);
        }
        if (!this.id_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(51, getId());
        }
        long j = this.time_;
        if (j != 0) {
            size += CodedOutputStream.computeInt64Size(52, j);
        }
        if (!this.fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(53, getFr());
        }
        if (!this.to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(54, getTo());
        }
        if (this.atType_ != AtType.AtTypeDefault.getNumber()) {
            size += CodedOutputStream.computeEnumSize(55, this.atType_);
        }
        // Sums the length-prefixed bodies of the elements without their tags; the tags are counted
        // in the next step. A tag needs two bytes because 56 << 3 | 2 = 450 is above 127. For
        // ["ab", "c"], the bodies take 3 and 2 bytes and the tags add 4, giving 9 in all.
        int dataSize = 0;
        for (int i = 0; i < this.atList_.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.atList_.get(i));
        }
        // every atList element is preceded by a two-byte tag
        int size3 = size + dataSize + (getAtListList().size() * 2);
        if (!this.replyId_.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(57, getReplyId());
        }
        if (!this.channelId_.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(58, getChannelId());
        }
        if (!this.replyText_.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(59, getReplyText());
        }
        // Map entries are sized through the same entry helper that writes them, so the sizes match
        // record for record.
        for (Map.Entry<String, String> entry : internalGetExtra().entrySet()) {
            size3 += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry2 : internalGetInterExtra().entrySet()) {
            size3 += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(101, entry2.getKey(), entry2.getValue());
        }
        // Stored so that later calls, and writers that size the message before writing it, skip
        // the walk over every field.
        this.memoizedSerializedSize = size3;
        return size3;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite as the prototype of
     * the result type. Malformed input throws InvalidProtocolBufferException.
     */
    public static ChannelMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChannelMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The byte-array form reads the whole array as one message; trailing bytes are not allowed to
     * hold a second one.
     */
    public static ChannelMsg parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChannelMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message. To read several messages from one stream, use
     * parseDelimitedFrom.
     */
    public static ChannelMsg parseFrom(InputStream input)
            throws IOException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChannelMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before each message, as written by writeDelimitedTo. It
     * returns null when the stream is already at its end.
     */
    public static ChannelMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        return (ChannelMsg) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChannelMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ChannelMsg) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The CodedInputStream form lets callers set limits and reuse one decoder for several
     * messages.
     */
    public static ChannelMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChannelMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ChannelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from DEFAULT_INSTANCE, so every field of the new builder begins at its default.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every set field of prototype into a fresh builder through mergeFrom; the prototype
     * itself is not changed.
     */
    public static Builder newBuilder(ChannelMsg prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite() before delegating to the private method of the same name on
     * this.instance, so an instance that build() has already returned is not changed afterwards.
     * Getters read this.instance directly, without copying.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ChannelMsg, Builder> implements
            ChannelMsgOrBuilder {
        /**
         * Starts out wrapping the shared DEFAULT_INSTANCE; the first write copies it through
         * copyOnWrite.
         */
        private Builder() {
            super(ChannelMsg.DEFAULT_INSTANCE);
        }

        public DataCase
        getDataCase() {
            return ((ChannelMsg) this.instance).getDataCase();
        }


        /**
         * Removes the payload of any type. To clear only a given type, use clearRaw or one of its
         * siblings, which do nothing when another type is set.
         */
        public Builder clearData() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearData();
            return this;
        }


        public RawMsgData getRaw() {
            return ((ChannelMsg) this.instance).getRaw();
        }

        /**
         * Replaces any payload currently set, of any type. A null value throws
         * NullPointerException after the copy has been made.
         */
        public Builder setRaw(RawMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setRaw(value);
            return this;
        }

        public Builder setRaw(RawMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setRaw(builderForValue);
            return this;
        }

        /**
         * Merges into an existing RAW payload, or simply stores value when no RAW payload is set.
         */
        public Builder mergeRaw(RawMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeRaw(value);
            return this;
        }

        public Builder clearRaw() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearRaw();
            return this;
        }


        public TextMsgData getText() {
            return ((ChannelMsg) this.instance).getText();
        }

        /**
         * Setting TEXT after RAW leaves getDataCase() at TEXT and makes getRaw() return the
         * default instance again.
         */
        public Builder setText(TextMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setText(value);
            return this;
        }

        public Builder setText(TextMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setText(builderForValue);
            return this;
        }

        /**
         * Merging a TEXT payload never mixes in an IMAGE or AUDIO payload; the other types are
         * replaced.
         */
        public Builder mergeText(TextMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeText(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearText();
            return this;
        }


        public ImageMsgData getImage() {
            return ((ChannelMsg) this.instance).getImage();
        }

        /**
         * Both IMAGE setters switch the oneof to case 3 in a single call.
         */
        public Builder setImage(ImageMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setImage(value);
            return this;
        }

        public Builder setImage(ImageMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setImage(builderForValue);
            return this;
        }

        public Builder mergeImage(ImageMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeImage(value);
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearImage();
            return this;
        }


        public AudioMsgData getAudio() {
            return ((ChannelMsg) this.instance).getAudio();
        }

        /**
         * Sets AUDIO, case 4; the copy happens before the null check inside the instance's setter.
         */
        public Builder setAudio(AudioMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setAudio(value);
            return this;
        }

        public Builder setAudio(AudioMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setAudio(builderForValue);
            return this;
        }

        public Builder mergeAudio(AudioMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeAudio(value);
            return this;
        }

        public Builder clearAudio() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearAudio();
            return this;
        }


        public VideoMsgData getVideo() {
            return ((ChannelMsg) this.instance).getVideo();
        }

        /**
         * Sets VIDEO, case 5, dropping whatever payload was stored before.
         */
        public Builder setVideo(VideoMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setVideo(value);
            return this;
        }

        public Builder setVideo(VideoMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setVideo(builderForValue);
            return this;
        }

        public Builder mergeVideo(VideoMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeVideo(value);
            return this;
        }

        public Builder clearVideo() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearVideo();
            return this;
        }


        public FileMsgData getFile() {
            return ((ChannelMsg) this.instance).getFile();
        }

        /**
         * Sets FILE, case 6; the payload object is stored as given, not copied.
         */
        public Builder setFile(FileMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setFile(value);
            return this;
        }

        public Builder setFile(FileMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setFile(builderForValue);
            return this;
        }

        public Builder mergeFile(FileMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeFile(value);
            return this;
        }

        public Builder clearFile() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearFile();
            return this;
        }


        public LocationMsgData getLocation() {
            return ((ChannelMsg) this.instance).getLocation();
        }

        /**
         * Sets LOCATION, case 7, the same way as the other payload setters.
         */
        public Builder setLocation(LocationMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setLocation(value);
            return this;
        }

        public Builder setLocation(LocationMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setLocation(builderForValue);
            return this;
        }

        public Builder mergeLocation(LocationMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeLocation(value);
            return this;
        }

        public Builder clearLocation() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearLocation();
            return this;
        }


        public RichTextMsgData getRichText() {
            return ((ChannelMsg) this.instance).getRichText();
        }

        /**
         * Sets RICHTEXT, case 8, the highest payload number.
         */
        public Builder setRichText(RichTextMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setRichText(value);
            return this;
        }

        public Builder setRichText(RichTextMsgData.Builder builderForValue) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setRichText(builderForValue);
            return this;
        }

        public Builder mergeRichText(RichTextMsgData value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).mergeRichText(value);
            return this;
        }

        public Builder clearRichText() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearRichText();
            return this;
        }


        /**
         * Reads the builder's current instance, so the value reflects every earlier setter call on
         * this builder.
         */
        public String getId() {
            return ((ChannelMsg) this.instance).getId();
        }

        public ByteString getIdBytes() {
            return ((ChannelMsg) this.instance).getIdBytes();
        }

        /**
         * setId and setIdBytes write the same field, so the later call wins.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setId(value);
            return this;
        }


        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setIdBytes(value);
            return this;
        }


        public Builder clearId() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearId();
            return this;
        }


        public long getTime() {
            return ((ChannelMsg) this.instance).getTime();
        }

        /**
         * Any long is accepted; 0 is indistinguishable from unset once the message is serialised.
         */
        public Builder setTime(long value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setTime(value);
            return this;
        }


        public Builder clearTime() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearTime();
            return this;
        }


        public String getFr() {
            return ((ChannelMsg) this.instance).getFr();
        }

        public ByteString getFrBytes() {
            return ((ChannelMsg) this.instance).getFrBytes();
        }

        /**
         * A null value throws NullPointerException, but only after copyOnWrite has already run.
         */
        public Builder setFr(
                String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setFr(value);
            return this;
        }


        public Builder setFrBytes(
                ByteString value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setFrBytes(value);
            return this;
        }


        public Builder clearFr() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearFr();
            return this;
        }


        public String getTo() {
            return ((ChannelMsg) this.instance).getTo();
        }

        public ByteString getToBytes() {
            return ((ChannelMsg) this.instance).getToBytes();
        }

        public Builder setTo(
                String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setTo(value);
            return this;
        }


        /**
         * Rejects bytes that are not valid UTF-8; the builder's copy is made even when the call
         * fails.
         */
        public Builder setToBytes(
                ByteString value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setToBytes(value);
            return this;
        }


        public Builder clearTo() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearTo();
            return this;
        }


        public int getAtTypeValue() {
            return ((ChannelMsg) this.instance).getAtTypeValue();
        }

        /**
         * Stores the number unchecked. A later getAtType() turns a number AtType does not know
         * into UNRECOGNIZED.
         */
        public Builder setAtTypeValue(int value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setAtTypeValue(value);
            return this;
        }


        public AtType getAtType() {
            return ((ChannelMsg) this.instance).getAtType();
        }

        /**
         * The typed form; setAtTypeValue is the way to store a number outside the enum.
         */
        public Builder setAtType(AtType value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setAtType(value);
            return this;
        }


        public Builder clearAtType() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearAtType();
            return this;
        }


        /**
         * Wrapped in an unmodifiable view so callers cannot edit the builder's list without going
         * through copyOnWrite.
         */
        public List<String> getAtListList() {
            return Collections.unmodifiableList(((ChannelMsg) this.instance).getAtListList());
        }

        public int getAtListCount() {
            return ((ChannelMsg) this.instance).getAtListCount();
        }

        public String getAtList(int index) {
            return ((ChannelMsg) this.instance).getAtList(index);
        }

        public ByteString getAtListBytes(int index) {
            return ((ChannelMsg) this.instance).getAtListBytes(index);
        }

        /**
         * Replaces one element in place; the index must already exist.
         */
        public Builder setAtList(
                int index, String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setAtList(index, value);
            return this;
        }


        /**
         * Appends at the end; a null value throws NullPointerException.
         */
        public Builder addAtList(
                String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).addAtList(value);
            return this;
        }


        /**
         * Appends every element of values after the existing ones, keeping their order.
         */
        public Builder addAllAtList(
                Iterable<String> values) {
            copyOnWrite();
            ((ChannelMsg) this.instance).addAllAtList(values);
            return this;
        }


        /**
         * Leaves the builder with the shared empty list until the next add.
         */
        public Builder clearAtList() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearAtList();
            return this;
        }


        /**
         * Appends one element decoded from UTF-8 bytes, after checking that they are valid.
         */
        public Builder addAtListBytes(
                ByteString value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).addAtListBytes(value);
            return this;
        }


        public String getReplyId() {
            return ((ChannelMsg) this.instance).getReplyId();
        }

        public ByteString getReplyIdBytes() {
            return ((ChannelMsg) this.instance).getReplyIdBytes();
        }

        public Builder setReplyId(
                String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setReplyId(value);
            return this;
        }


        public Builder setReplyIdBytes(
                ByteString value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setReplyIdBytes(value);
            return this;
        }


        public Builder clearReplyId() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearReplyId();
            return this;
        }


        public String getChannelId() {
            return ((ChannelMsg) this.instance).getChannelId();
        }

        public ByteString getChannelIdBytes() {
            return ((ChannelMsg) this.instance).getChannelIdBytes();
        }

        public Builder setChannelId(
                String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setChannelId(value);
            return this;
        }


        public Builder setChannelIdBytes(
                ByteString value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setChannelIdBytes(value);
            return this;
        }


        public Builder clearChannelId() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearChannelId();
            return this;
        }


        public String getReplyText() {
            return ((ChannelMsg) this.instance).getReplyText();
        }

        public ByteString getReplyTextBytes() {
            return ((ChannelMsg) this.instance).getReplyTextBytes();
        }

        public Builder setReplyText(
                String value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setReplyText(value);
            return this;
        }


        public Builder setReplyTextBytes(
                ByteString value) {
            copyOnWrite();
            ((ChannelMsg) this.instance).setReplyTextBytes(value);
            return this;
        }


        public Builder clearReplyText() {
            copyOnWrite();
            ((ChannelMsg) this.instance).clearReplyText();
            return this;
        }


        /**
         * Counts entries of the builder's current instance through its read-only view.
         */
        public int getExtraCount() {
            return ((ChannelMsg) this.instance).getExtraMap().size();
        }

        /**
         * A null key throws NullPointerException, matching the message's own containsExtra.
         */
        public boolean containsExtra(
                String key) {
            if (key != null) {
                return ((ChannelMsg) this.instance).getExtraMap().containsKey(key);
            }
            throw null;
        }

        @Deprecated
        public Map<String, String> getExtra() {
            return getExtraMap();
        }

        /**
         * Wraps the instance's view a second time, so the result stays read-only either way.
         */
        public Map<String, String> getExtraMap() {
            return Collections.unmodifiableMap(((ChannelMsg) this.instance).getExtraMap());
        }

        /**
         * Returns defaultValue only when the key is absent; a stored value is returned even if it
         * is the empty string.
         */
        public String getExtraOrDefault(
                String key,
                String defaultValue) {
            if (key != null) {
                Map<String, String> map = ((ChannelMsg) this.instance).getExtraMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw null;
        }

        /**
         * Throws IllegalArgumentException for a missing key and NullPointerException for a null
         * one.
         */
        public String getExtraOrThrow(
                String key) {
            if (key != null) {
                Map<String, String> map = ((ChannelMsg) this.instance).getExtraMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        /**
         * Empties the builder's own map copy; messages already built keep their entries.
         */
        public Builder clearExtra() {
            copyOnWrite();
            ((ChannelMsg) this.instance).getMutableExtraMap().clear();
            return this;
        }

        /**
         * The null check comes before copyOnWrite, so a rejected call leaves the builder's
         * instance untouched.
         */
        public Builder removeExtra(
                String key) {
            if (key != null) {
                copyOnWrite();
                ((ChannelMsg) this.instance).getMutableExtraMap().remove(key);
                return this;
            }
            throw null;
        }

        /**
         * A null key and a null value both throw NullPointerException before any copy is made. An
         * existing key is overwritten with the new value.
         */
        public Builder putExtra(
                String key,
                String value) {
            if (key == null) {
                throw null;
            } else if (value != null) {
                copyOnWrite();
                ((ChannelMsg) this.instance).getMutableExtraMap().put(key, value);
                return this;
            } else {
                throw null;
            }
        }

        /**
         * copyOnWrite runs first, then the whole map is added; keys already present take the new
         * values.
         */
        public Builder putAllExtra(
                Map<String, String> values) {
            copyOnWrite();
            ((ChannelMsg) this.instance).getMutableExtraMap().putAll(values);
            return this;
        }


        /**
         * Counts field-101 entries only; extra_ entries are not included.
         */
        public int getInterExtraCount() {
            return ((ChannelMsg) this.instance).getInterExtraMap().size();
        }

        public boolean containsInterExtra(
                String key) {
            if (key != null) {
                return ((ChannelMsg) this.instance).getInterExtraMap().containsKey(key);
            }
            throw null;
        }

        @Deprecated
        public Map<String, String> getInterExtra() {
            return getInterExtraMap();
        }

        /**
         * Read-only view over interExtra_ of the builder's current instance.
         */
        public Map<String, String> getInterExtraMap() {
            return Collections.unmodifiableMap(((ChannelMsg) this.instance).getInterExtraMap());
        }

        /**
         * Same lookup rule as getExtraOrDefault, applied to field 101.
         */
        public String getInterExtraOrDefault(
                String key,
                String defaultValue) {
            if (key != null) {
                Map<String, String> map = ((ChannelMsg) this.instance).getInterExtraMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw null;
        }

        /**
         * Same failure rules as getExtraOrThrow, applied to field 101.
         */
        public String getInterExtraOrThrow(
                String key) {
            if (key != null) {
                Map<String, String> map = ((ChannelMsg) this.instance).getInterExtraMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        /**
         * Clears only field 101, leaving extra_ untouched.
         */
        public Builder clearInterExtra() {
            copyOnWrite();
            ((ChannelMsg) this.instance).getMutableInterExtraMap().clear();
            return this;
        }

        /**
         * Null keys are rejected before copyOnWrite; removing a key that is absent changes
         * nothing.
         */
        public Builder removeInterExtra(
                String key) {
            if (key != null) {
                copyOnWrite();
                ((ChannelMsg) this.instance).getMutableInterExtraMap().remove(key);
                return this;
            }
            throw null;
        }

        /**
         * Both arguments must be non-null, and the checks run before the copy is made.
         */
        public Builder putInterExtra(
                String key,
                String value) {
            if (key == null) {
                throw null;
            } else if (value != null) {
                copyOnWrite();
                ((ChannelMsg) this.instance).getMutableInterExtraMap().put(key, value);
                return this;
            } else {
                throw null;
            }
        }

        /**
         * Adds every entry of values to field 101 after copyOnWrite, overwriting keys that are
         * already present.
         */
        public Builder putAllInterExtra(
                Map<String, String> values) {
            copyOnWrite();
            ((ChannelMsg) this.instance).getMutableInterExtraMap().putAll(values);
            return this;
        }
    }

    /**
     * Single entry point through which GeneratedMessageLite asks this class for new instances,
     * builders, the default instance, the parser, freezing, field visits and stream parsing. Any
     * other request throws UnsupportedOperationException.
     */
    public final
    Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh instance with every field at its default, used as the target of parsing
                // and copying.
                return new ChannelMsg();
            case NEW_BUILDER:
                return new Builder();
            // Answers with a non-null object without checking any field.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list and both maps. ensureAtListIsMutable and the internalGetMutable
                // methods then copy them before any later write.
                this.atList_.makeImmutable();
                this.extra_.makeImmutable();
                this.interExtra_.makeImmutable();
                return null;
            case VISIT:
                // For each field, hands the visitor this value and other's value, together with
                // flags saying whether each side holds a non-default value, and stores what the
                // visitor returns.
                Visitor visitor = (Visitor) arg0;
                ChannelMsg other = (ChannelMsg) arg1;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                this.atType_ = visitor.visitInt(this.atType_ != 0, this.atType_, other.atType_ != 0, other.atType_);
                // Lists and maps are passed whole, without presence flags.
                this.atList_ = visitor.visitList(this.atList_, other.atList_);
                this.replyId_ = visitor.visitString(!this.replyId_.isEmpty(), this.replyId_, !other.replyId_.isEmpty(), other.replyId_);
                this.channelId_ = visitor.visitString(!this.channelId_.isEmpty(), this.channelId_, !other.channelId_.isEmpty(), other.channelId_);
                this.replyText_ = visitor.visitString(!this.replyText_.isEmpty(), this.replyText_, !other.replyText_.isEmpty(), other.replyText_);
                this.extra_ = visitor.visitMap(this.extra_, other.internalGetExtra());
                this.interExtra_ = visitor.visitMap(this.interExtra_, other.internalGetInterExtra());
                // Picks the branch by other's payload type and tells the visitor whether this
                // instance holds the same type.
                switch (other.getDataCase()) {
                    case RAW:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 1, this.data_, other.data_);
                        break;
                    case TEXT:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 2, this.data_, other.data_);
                        break;
                    case IMAGE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 3, this.data_, other.data_);
                        break;
                    case AUDIO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 4, this.data_, other.data_);
                        break;
                    case VIDEO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 5, this.data_, other.data_);
                        break;
                    case FILE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 6, this.data_, other.data_);
                        break;
                    case LOCATION:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 7, this.data_, other.data_);
                        break;
                    case RICHTEXT:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 8, this.data_, other.data_);
                        break;
                    case DATA_NOT_SET:
                        // Nothing is stored when other has no payload.
                        visitor.visitOneofNotSet(this.dataCase_ != 0);
                        break;
                }
                // Only when the visitor is MergeFromVisitor.INSTANCE does the oneof case follow other. A
                // case set in other replaces this one, and other's 0 leaves this case as it was.
                // bitField0_ takes on other's bits in the same step. With any other visitor,
                // dataCase_ is not changed here even though data_ may be.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherDataCase = other.dataCase_;
                    if (otherDataCase != 0) {
                        this.dataCase_ = otherDataCase;
                    }
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads tags until the end of input (tag 0) or an end-group tag. Each tag is
                // dispatched on its full value, which is the field number shifted left three bits
                // plus the wire type; for example, 410 is 51 << 3 | 2, a length-delimited field
                // 51.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited. When RAW is already set, the
                            // new record is read on its own and then merged over a builder of the
                            // old payload, so one payload split over several records combines;
                            // otherwise it replaces whatever payload was there.
                            case 10:
                                RawMsgData.Builder subBuilder = null;
                                if (this.dataCase_ == 1) {
                                    subBuilder = ((RawMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(RawMsgData.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RawMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 1;
                                break;
                            // Tag 18 is field 2. A TEXT record arriving after an IMAGE record
                            // discards the image, since data_ holds one payload.
                            case 18:
                                TextMsgData.Builder subBuilder2 = null;
                                if (this.dataCase_ == 2) {
                                    subBuilder2 = ((TextMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(TextMsgData.parser(), extensionRegistryLite);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom((TextMsgData) this.data_);
                                    this.data_ = subBuilder2.buildPartial();
                                }
                                this.dataCase_ = 2;
                                break;
                            // Tag 26 is field 3 (3 << 3 | 2).
                            case 26:
                                ImageMsgData.Builder subBuilder3 = null;
                                if (this.dataCase_ == 3) {
                                    subBuilder3 = ((ImageMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ImageMsgData.parser(), extensionRegistryLite);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom((ImageMsgData) this.data_);
                                    this.data_ = subBuilder3.buildPartial();
                                }
                                this.dataCase_ = 3;
                                break;
                            // Tag 34 is field 4 (4 << 3 | 2).
                            case 34:
                                AudioMsgData.Builder subBuilder4 = null;
                                if (this.dataCase_ == 4) {
                                    subBuilder4 = ((AudioMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(AudioMsgData.parser(), extensionRegistryLite);
                                if (subBuilder4 != null) {
                                    subBuilder4.mergeFrom((AudioMsgData) this.data_);
                                    this.data_ = subBuilder4.buildPartial();
                                }
                                this.dataCase_ = 4;
                                break;
                            // Tag 42 is field 5 (5 << 3 | 2).
                            case 42:
                                VideoMsgData.Builder subBuilder5 = null;
                                if (this.dataCase_ == 5) {
                                    subBuilder5 = ((VideoMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(VideoMsgData.parser(), extensionRegistryLite);
                                if (subBuilder5 != null) {
                                    subBuilder5.mergeFrom((VideoMsgData) this.data_);
                                    this.data_ = subBuilder5.buildPartial();
                                }
                                this.dataCase_ = 5;
                                break;
                            // Tag 50 is field 6 (6 << 3 | 2).
                            case 50:
                                FileMsgData.Builder subBuilder6 = null;
                                if (this.dataCase_ == 6) {
                                    subBuilder6 = ((FileMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(FileMsgData.parser(), extensionRegistryLite);
                                if (subBuilder6 != null) {
                                    subBuilder6.mergeFrom((FileMsgData) this.data_);
                                    this.data_ = subBuilder6.buildPartial();
                                }
                                this.dataCase_ = 6;
                                break;
                            // Tag 58 is field 7 (7 << 3 | 2).
                            case 58:
                                LocationMsgData.Builder subBuilder7 = null;
                                if (this.dataCase_ == 7) {
                                    subBuilder7 = ((LocationMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(LocationMsgData.parser(), extensionRegistryLite);
                                if (subBuilder7 != null) {
                                    subBuilder7.mergeFrom((LocationMsgData) this.data_);
                                    this.data_ = subBuilder7.buildPartial();
                                }
                                this.dataCase_ = 7;
                                break;
                            // Tag 66 is field 8 (8 << 3 | 2).
                            case 66:
                                RichTextMsgData.Builder subBuilder8 = null;
                                if (this.dataCase_ == 8) {
                                    subBuilder8 = ((RichTextMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(RichTextMsgData.parser(), extensionRegistryLite);
                                if (subBuilder8 != null) {
                                    subBuilder8.mergeFrom((RichTextMsgData) this.data_);
                                    this.data_ = subBuilder8.buildPartial();
                                }
                                this.dataCase_ = 8;
                                break;
                            // Tags 410 to 474 are header fields 51 to 59. A field that appears
                            // twice keeps the last value read, and readStringRequireUtf8 rejects
                            // invalid UTF-8 with InvalidProtocolBufferException.
                            case 410:
                                this.id_ = input.readStringRequireUtf8();
                                break;
                            // 416 is 52 << 3 with wire type 0, a varint.
                            case 416:
                                this.time_ = input.readInt64();
                                break;
                            case 426:
                                this.fr_ = input.readStringRequireUtf8();
                                break;
                            case 434:
                                this.to_ = input.readStringRequireUtf8();
                                break;
                            // 440 is 55 << 3, a varint. The number is stored unchecked, so values
                            // AtType does not know are kept.
                            case 440:
                                this.atType_ = input.readEnum();
                                break;
                            // Each field-56 record appends one element. The list is copied first
                            // if it is still the shared empty list or a frozen one.
                            case 450:
                                String s = input.readStringRequireUtf8();
                                if (!this.atList_.isModifiable()) {
                                    this.atList_ = GeneratedMessageLite.mutableCopy(this.atList_);
                                }
                                this.atList_.add(s);
                                break;
                            case 458:
                                this.replyId_ = input.readStringRequireUtf8();
                                break;
                            case 466:
                                this.channelId_ = input.readStringRequireUtf8();
                                break;
                            case 474:
                                this.replyText_ = input.readStringRequireUtf8();
                                break;
                            // 802 is 100 << 3 | 2. parseInto reads one key-value record and puts
                            // it into the map, so a repeated key keeps the later value.
                            case 802:
                                if (!this.extra_.isMutable()) {
                                    this.extra_ = this.extra_.mutableCopy();
                                }
                                ExtraDefaultEntryHolder.defaultEntry.parseInto(this.extra_, input, extensionRegistryLite);
                                break;
                            // 810 is 101 << 3 | 2, handled like field 100 but into interExtra_.
                            case 810:
                                if (!this.interExtra_.isMutable()) {
                                    this.interExtra_ = this.interExtra_.mutableCopy();
                                }
                                InterExtraDefaultEntryHolder.defaultEntry.parseInto(this.interExtra_, input, extensionRegistryLite);
                                break;
                            default:
                                // Fields not listed above are skipped and not stored anywhere.
                                // skipField returns false on an end-group tag, which also ends the
                                // loop.
                                if (input.skipField(tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in a RuntimeException, with the partly filled
                        // instance attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException
                        // with the same message, then wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        // Anything else, such as a RuntimeException from a sub-message parser,
                        // passes through unchanged.
                        throw th;
                    }
                }
            // The MERGE_FROM_STREAM loop falls through to here when it ends, so that request
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked: the unlocked test skips the lock once PARSER is set, and the
                // second test inside the lock stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (ChannelMsg.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates the default instance and freezes it when the class initialises, so its empty
        // list and maps stay shared and unchanged.
        ChannelMsg defaultInstance = new ChannelMsg();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ChannelMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same parser on every call; it is created on first use through the GET_PARSER
     * request.
     */
    public static Parser<ChannelMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
