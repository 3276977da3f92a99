/*
 * Defines a protobuf-lite message that carries at most one payload chosen from seven message
 * kinds, four header fields (two strings named id, fr and to, and a long time), and two
 * string-to-string maps. Bytes come in through the static parseFrom methods, which hand the work
 * to the library; the library then calls back into the MERGE_FROM_STREAM branch of dynamicMethod
 * to fill a fresh instance. Output goes through writeTo and getSerializedSize, which walk the same
 * fields in the same order. The payload lives in one Object field plus a case number, so storing
 * one kind drops whichever kind was held before. Outside callers can only read a RoomMsg; all
 * setters are private and are reached through the nested Builder, which copies its working
 * instance before each change.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * State changes only through the private setters, the VISIT and MERGE_FROM_STREAM branches of
 * dynamicMethod, and the Builder, which calls copyOnWrite before any of these setters.
 */
public final class RoomMsg extends GeneratedMessageLite<RoomMsg, RoomMsg.Builder> implements RoomMsgOrBuilder {
    /**
     * <code>.RawMsgData raw = 1;</code>
     */
    public static final int RAW_FIELD_NUMBER = 1;
    /**
     * <code>.TextMsgData text = 2;</code>
     */
    public static final int TEXT_FIELD_NUMBER = 2;
    /**
     * <code>.ImageMsgData image = 3;</code>
     */
    public static final int IMAGE_FIELD_NUMBER = 3;
    /**
     * <code>.AudioMsgData audio = 4;</code>
     */
    public static final int AUDIO_FIELD_NUMBER = 4;
    /**
     * <code>.VideoMsgData video = 5;</code>
     */
    public static final int VIDEO_FIELD_NUMBER = 5;
    /**
     * <code>.FileMsgData file = 6;</code>
     */
    public static final int FILE_FIELD_NUMBER = 6;
    /**
     * <code>.LocationMsgData location = 7;</code>
     */
    public static final int LOCATION_FIELD_NUMBER = 7;
    /**
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    public static final int EXTRA_FIELD_NUMBER = 100;
    /**
     * <code>map&lt;string, string&gt; interExtra = 101;</code>
     */
    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    /**
     * <code>string id = 51;</code>
     */
    public static final int ID_FIELD_NUMBER = 51;
    /**
     * <code>int64 time = 52;</code>
     */
    public static final int TIME_FIELD_NUMBER = 52;
    /**
     * <code>string fr = 53;</code>
     */
    public static final int FR_FIELD_NUMBER = 53;
    /**
     * <code>string to = 54;</code>
     */
    public static final int TO_FIELD_NUMBER = 54;
    /**
     * Single empty, frozen instance that every parseFrom call, every new Builder and the lazily
     * created parser start from.
     */
    private static final RoomMsg DEFAULT_INSTANCE;
    /**
     * Created on first use in the GET_PARSER branch; volatile so that a thread that reads a
     * non-null value also sees a fully built parser under the double-checked locking there.
     */
    private static volatile Parser<RoomMsg> PARSER;
    /**
     * Written only in the VISIT branch, where a merge ORs in the other message's bits; no shown
     * code reads it.
     */
    private int bitField0_;
    /**
     * Starts as the library's shared empty map, which is immutable; the first write (a Builder
     * put, clear or remove, or a parsed entry) swaps in a mutable copy, so the shared empty map
     * itself is not written to.
     */
    private MapFieldLite<String, String> extra_ =
            MapFieldLite.emptyMapField();
    /**
     * Same copy-on-first-write rule as extra_, holding the entries of field 101.
     */
    private MapFieldLite<String, String> interExtra_ =
            MapFieldLite.emptyMapField();
    /**
     * Says which payload data_ holds: 0 for none, 1 to 7 for raw through location, the same
     * numbers as their field numbers and DataCase values. Every reader casts data_ according to
     * this number, so data_ and dataCase_ have to be changed together.
     */
    private int dataCase_ = 0;
    /**
     * Null while no payload is set, both initially and after a clear.
     */
    private Object data_;
    /**
     * An empty value counts as unset: writeTo and getSerializedSize skip it and the VISIT merge
     * treats it as absent.
     */
    private String id_ = "";
    /**
     * Zero plays the same unset role for this field that the empty string plays for the string
     * fields.
     */
    private long time_;
    /**
     * fr_ and to_ follow the same rules as id_: the setters reject null, and empty means nothing
     * is written.
     */
    private String fr_ = "";
    private String to_ = "";

    static {
        // Built while the class is initialized, so every static method below already has a default
        // to work from.
        RoomMsg defaultInstance = new RoomMsg();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the two maps through the MAKE_IMMUTABLE branch, so a later write reached from
        // the shared default has to make a mutable copy first.
        defaultInstance.makeImmutable();
    }

    /**
     * Private, so instances come only from this class: the default instance, the
     * NEW_MUTABLE_INSTANCE branch and parsing.
     */
    private RoomMsg() {
    }

    public static RoomMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RoomMsg> parser() {
        // After the first call this returns the same parser each time; see the GET_PARSER branch.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The builder starts over the default instance and copies nothing until its first mutating
        // call.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RoomMsg prototype) {
        // Starts from the default and merges every set field of prototype in: strings and time are
        // taken only when non-empty or non-zero, map entries are added key by key, and the payload
        // is copied only if prototype has one.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static RoomMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Every parseFrom overload passes the default instance to the library, which creates a
        // fresh instance and fills it through MERGE_FROM_STREAM; malformed bytes surface as
        // InvalidProtocolBufferException.
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
        // The registry is passed on to each nested readMessage call in MERGE_FROM_STREAM.
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomMsg parseFrom(InputStream input) throws IOException {
        // Stream overloads can also throw plain IOException from the stream itself.
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws
            IOException {
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomMsg parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length first and then only that many bytes, so several messages can be
        // read one after another from one stream; returns null when the stream is already at its
        // end.
        return (RoomMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws
            IOException {
        return (RoomMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomMsg parseFrom(CodedInputStream input) throws IOException {
        // Reads from the CodedInputStream's current position.
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws
            IOException {
        return (RoomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private MapFieldLite<String, String> internalGetExtra() {
        // May return the frozen empty map, so callers of this method only read from it.
        return this.extra_;
    }

    private MapFieldLite<String, String> internalGetMutableExtra() {
        // Copying before the first write keeps the shared empty map, and any map frozen by
        // MAKE_IMMUTABLE, from being changed in place.
        if (!this.extra_.isMutable()) {
            this.extra_ = this.extra_.mutableCopy();
        }

        return this.extra_;
    }

    private Map<String, String> getMutableExtraMap() {
        // Reached only from the Builder's clear, remove, put and putAll methods, each of which
        // calls copyOnWrite first.
        return this.internalGetMutableExtra();
    }

    private MapFieldLite<String, String> internalGetInterExtra() {
        return this.interExtra_;
    }

    private MapFieldLite<String, String> internalGetMutableInterExtra() {
        // Same copy-before-write step as internalGetMutableExtra, for the second map.
        if (!this.interExtra_.isMutable()) {
            this.interExtra_ = this.interExtra_.mutableCopy();
        }

        return this.interExtra_;
    }

    private Map<String, String> getMutableInterExtraMap() {
        return this.internalGetMutableInterExtra();
    }

    public RoomMsg.DataCase getDataCase() {
        // Turns the stored number into the enum: 0 gives DATA_NOT_SET. Every assignment to
        // dataCase_ in this class stores 0 to 7, so the null result of forNumber for other numbers
        // is not reached from here.
        return RoomMsg.DataCase.forNumber(this.dataCase_);
    }

    private void clearData() {
        // Resets both halves of the oneof whatever kind was held; the per-kind clear methods, by
        // contrast, do nothing when a different kind is held.
        this.dataCase_ = 0;
        this.data_ = null;
    }

    public boolean containsExtra(String key) {
        // A null key raises NullPointerException before the lookup.
        if (key == null) {
            throw new NullPointerException();
        } else {
            return this.internalGetExtra().containsKey(key);
        }
    }

    @Deprecated
    public Map<String, String> getExtra() {
        return this.getExtraMap();
    }

    public Map<String, String> getExtraMap() {
        // A read-only view rather than a copy: put or remove through it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(this.internalGetExtra());
    }

    public String getExtraOrDefault(String key, String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        } else {
            Map map = this.internalGetExtra();
            // Tests containsKey first so a missing key yields defaultValue: with entries
            // {"a":"1"}, ("b","x") returns "x" and ("a","x") returns "1".
            return map.containsKey(key) ? (String) map.get(key) : defaultValue;
        }
    }

    public String getExtraOrThrow(String key) {
        if (key == null) {
            throw new NullPointerException();
        } else {
            Map map = this.internalGetExtra();
            // A missing key throws IllegalArgumentException instead of returning null; call
            // containsExtra first when absence is expected.
            if (map.containsKey(key)) {
                return (String) map.get(key);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    public int getExtraCount() {
        // Number of entries; 0 for a message that never received one.
        return this.internalGetExtra().size();
    }

    public boolean containsInterExtra(String key) {
        if (key == null) {
            throw new NullPointerException();
        } else {
            // Mirrors containsExtra for the second map, field 101.
            return this.internalGetInterExtra().containsKey(key);
        }
    }

    @Deprecated
    public Map<String, String> getInterExtra() {
        return this.getInterExtraMap();
    }

    public Map<String, String> getInterExtraMap() {
        // Read-only view of the second map; writes through it throw.
        return Collections.unmodifiableMap(this.internalGetInterExtra());
    }

    public String getInterExtraOrDefault(String key, String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        } else {
            Map map = this.internalGetInterExtra();
            // Same contains-then-get lookup as getExtraOrDefault, on the second map.
            return map.containsKey(key) ? (String) map.get(key) : defaultValue;
        }
    }

    public String getInterExtraOrThrow(String key) {
        if (key == null) {
            throw new NullPointerException();
        } else {
            Map map = this.internalGetInterExtra();
            // Absent keys throw IllegalArgumentException, as in getExtraOrThrow.
            if (map.containsKey(key)) {
                return (String) map.get(key);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    public int getInterExtraCount() {
        // Entry count of the second map.
        return this.internalGetInterExtra().size();
    }

    /**
     * <code>.RawMsgData raw = 1;</code>
     */
    public RawMsgData getRaw() {
        // Never returns null: when raw is not the held kind, the empty RawMsgData default comes
        // back, so callers use getDataCase to tell an unset payload from a set but empty one.
        return this.dataCase_ == 1 ? (RawMsgData) this.data_ : RawMsgData.getDefaultInstance();
    }

    /**
     * <code>.RawMsgData raw = 1;</code>
     */
    private void setRaw(RawMsgData value) {
        // getClass() on a null value throws NullPointerException before either field is written,
        // so a null argument leaves the oneof as it was.
        value.getClass();
        this.data_ = value;
        // Overwriting the case number is what makes any previously held payload of another kind
        // unreachable.
        this.dataCase_ = 1;
    }

    /**
     * <code>.RawMsgData raw = 1;</code>
     */
    private void setRaw(RawMsgData.Builder builderForValue) {
        // build() runs before either field is written; if it throws, the oneof keeps its earlier
        // contents.
        this.data_ = builderForValue.build();
        this.dataCase_ = 1;
    }

    /**
     * <code>.RawMsgData raw = 1;</code>
     */
    private void mergeRaw(RawMsgData value) {
        // Merges field by field only when raw is already held and is not the shared empty default;
        // in every other case value simply takes the slot. Example: holding a text payload,
        // mergeRaw(r) leaves raw = r and the text is dropped.
        if (this.dataCase_ == 1 && this.data_ != RawMsgData.getDefaultInstance()) {
            // buildPartial returns the merged result without checking for required fields.
            this.data_ = ((RawMsgData.Builder) RawMsgData.newBuilder((RawMsgData) this.data_).mergeFrom(value)).buildPartial();
        } else {
            this.data_ = value;
        }

        this.dataCase_ = 1;
    }

    /**
     * <code>.RawMsgData raw = 1;</code>
     */
    private void clearRaw() {
        // Acts only when raw is the held kind, so clearRaw on a message holding text leaves the
        // text in place.
        if (this.dataCase_ == 1) {
            this.dataCase_ = 0;
            this.data_ = null;
        }

    }

    /**
     * <code>.TextMsgData text = 2;</code>
     */
    public TextMsgData getText() {
        // Same oneof read rule as getRaw, for case 2: the empty default comes back unless text is
        // held.
        return this.dataCase_ == 2 ? (TextMsgData) this.data_ : TextMsgData.getDefaultInstance();
    }

    /**
     * <code>.TextMsgData text = 2;</code>
     */
    private void setText(TextMsgData value) {
        // Null check before either field changes, as in setRaw.
        value.getClass();
        this.data_ = value;
        this.dataCase_ = 2;
    }

    /**
     * <code>.TextMsgData text = 2;</code>
     */
    private void setText(TextMsgData.Builder builderForValue) {
        this.data_ = builderForValue.build();
        this.dataCase_ = 2;
    }

    /**
     * <code>.TextMsgData text = 2;</code>
     */
    private void mergeText(TextMsgData value) {
        if (this.dataCase_ == 2 && this.data_ != TextMsgData.getDefaultInstance()) {
            // Merges into an existing text payload; otherwise value replaces whatever was held.
            this.data_ = ((TextMsgData.Builder) TextMsgData.newBuilder((TextMsgData) this.data_).mergeFrom(value)).buildPartial();
        } else {
            this.data_ = value;
        }

        this.dataCase_ = 2;
    }

    /**
     * <code>.TextMsgData text = 2;</code>
     */
    private void clearText() {
        // No effect unless text is the held kind.
        if (this.dataCase_ == 2) {
            this.dataCase_ = 0;
            this.data_ = null;
        }

    }

    /**
     * <code>.ImageMsgData image = 3;</code>
     */
    public ImageMsgData getImage() {
        // Returns the empty ImageMsgData default unless case 3 is held.
        return this.dataCase_ == 3 ? (ImageMsgData) this.data_ : ImageMsgData.getDefaultInstance();
    }

    /**
     * <code>.ImageMsgData image = 3;</code>
     */
    private void setImage(ImageMsgData value) {
        value.getClass();
        this.data_ = value;
        this.dataCase_ = 3;
    }

    /**
     * <code>.ImageMsgData image = 3;</code>
     */
    private void setImage(ImageMsgData.Builder builderForValue) {
        this.data_ = builderForValue.build();
        this.dataCase_ = 3;
    }

    /**
     * <code>.ImageMsgData image = 3;</code>
     */
    private void mergeImage(ImageMsgData value) {
        if (this.dataCase_ == 3 && this.data_ != ImageMsgData.getDefaultInstance()) {
            // Field-by-field merge only over a held, non-default image; otherwise value replaces
            // the slot.
            this.data_ = ((ImageMsgData.Builder) ImageMsgData.newBuilder((ImageMsgData) this.data_).mergeFrom(value)).buildPartial();
        } else {
            this.data_ = value;
        }

        this.dataCase_ = 3;
    }

    /**
     * <code>.ImageMsgData image = 3;</code>
     */
    private void clearImage() {
        // Leaves any other kind untouched.
        if (this.dataCase_ == 3) {
            this.dataCase_ = 0;
            this.data_ = null;
        }

    }

    /**
     * <code>.AudioMsgData audio = 4;</code>
     */
    public AudioMsgData getAudio() {
        // Returns the empty AudioMsgData default unless case 4 is held.
        return this.dataCase_ == 4 ? (AudioMsgData) this.data_ : AudioMsgData.getDefaultInstance();
    }

    /**
     * <code>.AudioMsgData audio = 4;</code>
     */
    private void setAudio(AudioMsgData value) {
        value.getClass();
        this.data_ = value;
        this.dataCase_ = 4;
    }

    /**
     * <code>.AudioMsgData audio = 4;</code>
     */
    private void setAudio(AudioMsgData.Builder builderForValue) {
        this.data_ = builderForValue.build();
        this.dataCase_ = 4;
    }

    /**
     * <code>.AudioMsgData audio = 4;</code>
     */
    private void mergeAudio(AudioMsgData value) {
        if (this.dataCase_ == 4 && this.data_ != AudioMsgData.getDefaultInstance()) {
            // Same merge-or-replace rule as mergeRaw, for case 4.
            this.data_ = ((AudioMsgData.Builder) AudioMsgData.newBuilder((AudioMsgData) this.data_).mergeFrom(value)).buildPartial();
        } else {
            this.data_ = value;
        }

        this.dataCase_ = 4;
    }

    /**
     * <code>.AudioMsgData audio = 4;</code>
     */
    private void clearAudio() {
        if (this.dataCase_ == 4) {
            this.dataCase_ = 0;
            this.data_ = null;
        }

    }

    /**
     * <code>.VideoMsgData video = 5;</code>
     */
    public VideoMsgData getVideo() {
        // Returns the empty VideoMsgData default unless case 5 is held.
        return this.dataCase_ == 5 ? (VideoMsgData) this.data_ : VideoMsgData.getDefaultInstance();
    }

    /**
     * <code>.VideoMsgData video = 5;</code>
     */
    private void setVideo(VideoMsgData value) {
        value.getClass();
        this.data_ = value;
        this.dataCase_ = 5;
    }

    /**
     * <code>.VideoMsgData video = 5;</code>
     */
    private void setVideo(VideoMsgData.Builder builderForValue) {
        this.data_ = builderForValue.build();
        this.dataCase_ = 5;
    }

    /**
     * <code>.VideoMsgData video = 5;</code>
     */
    private void mergeVideo(VideoMsgData value) {
        if (this.dataCase_ == 5 && this.data_ != VideoMsgData.getDefaultInstance()) {
            // Same merge-or-replace rule, for case 5.
            this.data_ = ((VideoMsgData.Builder) VideoMsgData.newBuilder((VideoMsgData) this.data_).mergeFrom(value)).buildPartial();
        } else {
            this.data_ = value;
        }

        this.dataCase_ = 5;
    }

    /**
     * <code>.VideoMsgData video = 5;</code>
     */
    private void clearVideo() {
        if (this.dataCase_ == 5) {
            this.dataCase_ = 0;
            this.data_ = null;
        }

    }

    /**
     * <code>.FileMsgData file = 6;</code>
     */
    public FileMsgData getFile() {
        // Returns the empty FileMsgData default unless case 6 is held.
        return this.dataCase_ == 6 ? (FileMsgData) this.data_ : FileMsgData.getDefaultInstance();
    }

    /**
     * <code>.FileMsgData file = 6;</code>
     */
    private void setFile(FileMsgData value) {
        value.getClass();
        this.data_ = value;
        this.dataCase_ = 6;
    }

    /**
     * <code>.FileMsgData file = 6;</code>
     */
    private void setFile(FileMsgData.Builder builderForValue) {
        this.data_ = builderForValue.build();
        this.dataCase_ = 6;
    }

    /**
     * <code>.FileMsgData file = 6;</code>
     */
    private void mergeFile(FileMsgData value) {
        if (this.dataCase_ == 6 && this.data_ != FileMsgData.getDefaultInstance()) {
            // Same merge-or-replace rule, for case 6.
            this.data_ = ((FileMsgData.Builder) FileMsgData.newBuilder((FileMsgData) this.data_).mergeFrom(value)).buildPartial();
        } else {
            this.data_ = value;
        }

        this.dataCase_ = 6;
    }

    /**
     * <code>.FileMsgData file = 6;</code>
     */
    private void clearFile() {
        if (this.dataCase_ == 6) {
            this.dataCase_ = 0;
            this.data_ = null;
        }

    }

    /**
     * <code>.LocationMsgData location = 7;</code>
     */
    public LocationMsgData getLocation() {
        // Returns the empty LocationMsgData default unless case 7 is held.
        return this.dataCase_ == 7 ? (LocationMsgData) this.data_ : LocationMsgData.getDefaultInstance();
    }

    /**
     * <code>.LocationMsgData location = 7;</code>
     */
    private void setLocation(LocationMsgData value) {
        value.getClass();
        this.data_ = value;
        this.dataCase_ = 7;
    }

    /**
     * <code>.LocationMsgData location = 7;</code>
     */
    private void setLocation(LocationMsgData.Builder builderForValue) {
        this.data_ = builderForValue.build();
        this.dataCase_ = 7;
    }

    /**
     * <code>.LocationMsgData location = 7;</code>
     */
    private void mergeLocation(LocationMsgData value) {
        if (this.dataCase_ == 7 && this.data_ != LocationMsgData.getDefaultInstance()) {
            // Same merge-or-replace rule, for case 7.
            this.data_ = ((LocationMsgData.Builder) LocationMsgData.newBuilder((LocationMsgData) this.data_).mergeFrom(value)).buildPartial();
        } else {
            this.data_ = value;
        }

        this.dataCase_ = 7;
    }

    /**
     * <code>.LocationMsgData location = 7;</code>
     */
    private void clearLocation() {
        if (this.dataCase_ == 7) {
            this.dataCase_ = 0;
            this.data_ = null;
        }

    }

    /**
     * <code>string id = 51;</code>
     */
    public String getId() {
        // Never null: it starts out empty and every setter rejects null.
        return this.id_;
    }

    /**
     * <code>string id = 51;</code>
     */
    public ByteString getIdBytes() {
        // Encodes a new UTF-8 ByteString on each call; nothing is cached, so repeated calls repeat
        // the encoding.
        return ByteString.copyFromUtf8(this.id_);
    }

    /**
     * <code>string id = 51;</code>
     */
    private void setId(String value) {
        // A null value throws NullPointerException and id_ keeps its old value.
        value.getClass();
        this.id_ = value;
    }

    /**
     * <code>string id = 51;</code>
     */
    private void setIdBytes(ByteString value) {
        value.getClass();
        // Rejects bytes that are not valid UTF-8 before decoding, so a malformed value never
        // reaches id_.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    /**
     * <code>string id = 51;</code>
     */
    private void clearId() {
        // Resets to the default instance's value, the field's initial value, so a cleared id and
        // an untouched one are both left out of writeTo.
        this.id_ = getDefaultInstance().getId();
    }

    /**
     * <code>int64 time = 52;</code>
     */
    public long getTime() {
        return this.time_;
    }

    /**
     * <code>int64 time = 52;</code>
     */
    private void setTime(long value) {
        // Any long is accepted; 0 is the one value writeTo leaves out, and a missing field parses
        // back as 0, so 0 round-trips.
        this.time_ = value;
    }

    /**
     * <code>int64 time = 52;</code>
     */
    private void clearTime() {
        this.time_ = 0L;
    }

    /**
     * <code>string fr = 53;</code>
     */
    public String getFr() {
        return this.fr_;
    }

    /**
     * <code>string fr = 53;</code>
     */
    public ByteString getFrBytes() {
        // Fresh UTF-8 encoding on each call, like getIdBytes.
        return ByteString.copyFromUtf8(this.fr_);
    }

    /**
     * <code>string fr = 53;</code>
     */
    private void setFr(String value) {
        value.getClass();
        this.fr_ = value;
    }

    /**
     * <code>string fr = 53;</code>
     */
    private void setFrBytes(ByteString value) {
        value.getClass();
        // Validates UTF-8 before fr_ changes, as setIdBytes does for id_.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fr_ = value.toStringUtf8();
    }

    /**
     * <code>string fr = 53;</code>
     */
    private void clearFr() {
        // Back to the default instance's value, which writeTo skips.
        this.fr_ = getDefaultInstance().getFr();
    }

    /**
     * <code>string to = 54;</code>
     */
    public String getTo() {
        return this.to_;
    }

    /**
     * <code>string to = 54;</code>
     */
    public ByteString getToBytes() {
        // Fresh UTF-8 encoding on each call.
        return ByteString.copyFromUtf8(this.to_);
    }

    /**
     * <code>string to = 54;</code>
     */
    private void setTo(String value) {
        value.getClass();
        this.to_ = value;
    }

    /**
     * <code>string to = 54;</code>
     */
    private void setToBytes(ByteString value) {
        value.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        // Invalid UTF-8 throws before to_ changes.
        this.to_ = value.toStringUtf8();
    }

    /**
     * <code>string to = 54;</code>
     */
    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    /**
     * Single entry point the lite base class calls for every lifecycle step; the MethodToInvoke
     * value picks one branch, and what arg0 and arg1 mean depends on that branch.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Fresh empty instance, which the library uses as the target of parsing and as a
                // builder's private copy.
                return new RoomMsg();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes both maps so any later write goes through mutableCopy; the string and
                // long fields need no freezing.
                this.extra_.makeImmutable();
                this.interExtra_.makeImmutable();
                return null;
            case NEW_BUILDER:
                // A new builder over the default instance.
                return new Builder();
            case VISIT:
                // arg0 decides how each pair of values combines (a merge or an equality check);
                // arg1 is the message being combined with this one.
                Visitor visitor = (Visitor) arg0;
                RoomMsg other = (RoomMsg) arg1;
                // The has-flags come from emptiness; in a merge a set value in other replaces ours
                // and an unset one keeps ours. Example: this id "a" and other id "" leaves "a";
                // other id "b" gives "b".
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0L, this.time_, other.time_ != 0L, other.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                // In a merge, other's entries are put over ours, so equal keys take other's value
                // and our remaining keys stay.
                this.extra_ = visitor.visitMap(this.extra_, other.internalGetExtra());
                this.interExtra_ = visitor.visitMap(this.interExtra_, other.internalGetInterExtra());
                // Switches on other's kind; only data_ is visited here, and for merges the case
                // number is updated after this switch.
                switch (other.getDataCase()) {
                    case RAW:
                        // The flag says whether this message already holds the same kind; a merge
                        // then combines the two field by field, otherwise other's payload takes
                        // the slot.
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
                    case DATA_NOT_SET:
                        // Passes whether this message holds a payload when other holds none; a
                        // merge changes nothing in that case.
                        visitor.visitOneofNotSet(this.dataCase_ != 0);
                }

                // Only for MergeFromVisitor.INSTANCE is the case number copied from other, and only when
                // other has a member set. An unset member in other leaves this message's member as
                // it was.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherDataCase = other.dataCase_;
                    if (otherDataCase != 0) {
                        this.dataCase_ = otherDataCase;
                    }

                    this.bitField0_ |= other.bitField0_;
                }

                // Returns this, which now holds the merged (or checked) values.
                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the input and arg1 the extension registry for nested messages.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                // Reads fields until end of input or an end-group tag; fields may arrive in any
                // order and any of them may repeat.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of the input or at the limit of an
                            // enclosing length, which ends this loop normally.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2, 1 × 8 + 2; the other payload
                            // tags follow the same rule: 18, 26, 34, 42, 50 and 58 for fields 2 to
                            // 7.
                            case 10:
                                RawMsgData.Builder rawBuilder = null;
                                // If raw is already held, the old value is kept in a builder so a
                                // repeated field 1 is merged into it rather than replacing it.
                                if (this.dataCase_ == 1) {
                                    rawBuilder = (RawMsgData.Builder) ((RawMsgData) this.data_).toBuilder();
                                }

                                // Parses the nested bytes into a new message; a different kind
                                // held before is dropped once the case number is overwritten
                                // below.
                                this.data_ = input.readMessage(RawMsgData.parser(), extensionRegistry);
                                if (rawBuilder != null) {
                                    rawBuilder.mergeFrom((RawMsgData) this.data_);
                                    // Combines old and new, with set fields from the later copy
                                    // winning.
                                    this.data_ = rawBuilder.buildPartial();
                                }

                                this.dataCase_ = 1;
                                break;
                            case 18:
                                TextMsgData.Builder textBuilder = null;
                                // Same keep-old, read-new, merge sequence as tag 10, for field 2.
                                if (this.dataCase_ == 2) {
                                    textBuilder = (TextMsgData.Builder) ((TextMsgData) this.data_).toBuilder();
                                }

                                this.data_ = input.readMessage(TextMsgData.parser(), extensionRegistry);
                                if (textBuilder != null) {
                                    textBuilder.mergeFrom((TextMsgData) this.data_);
                                    this.data_ = textBuilder.buildPartial();
                                }

                                this.dataCase_ = 2;
                                break;
                            case 26:
                                ImageMsgData.Builder imageBuilder = null;
                                // Same sequence for field 3.
                                if (this.dataCase_ == 3) {
                                    imageBuilder = (ImageMsgData.Builder) ((ImageMsgData) this.data_).toBuilder();
                                }

                                this.data_ = input.readMessage(ImageMsgData.parser(), extensionRegistry);
                                if (imageBuilder != null) {
                                    imageBuilder.mergeFrom((ImageMsgData) this.data_);
                                    this.data_ = imageBuilder.buildPartial();
                                }

                                this.dataCase_ = 3;
                                break;
                            case 34:
                                AudioMsgData.Builder audioBuilder = null;
                                // Same sequence for field 4.
                                if (this.dataCase_ == 4) {
                                    audioBuilder = (AudioMsgData.Builder) ((AudioMsgData) this.data_).toBuilder();
                                }

                                this.data_ = input.readMessage(AudioMsgData.parser(), extensionRegistry);
                                if (audioBuilder != null) {
                                    audioBuilder.mergeFrom((AudioMsgData) this.data_);
                                    this.data_ = audioBuilder.buildPartial();
                                }

                                this.dataCase_ = 4;
                                break;
                            case 42:
                                VideoMsgData.Builder videoBuilder = null;
                                // Same sequence for field 5.
                                if (this.dataCase_ == 5) {
                                    videoBuilder = (VideoMsgData.Builder) ((VideoMsgData) this.data_).toBuilder();
                                }

                                this.data_ = input.readMessage(VideoMsgData.parser(), extensionRegistry);
                                if (videoBuilder != null) {
                                    videoBuilder.mergeFrom((VideoMsgData) this.data_);
                                    this.data_ = videoBuilder.buildPartial();
                                }

                                this.dataCase_ = 5;
                                break;
                            case 50:
                                FileMsgData.Builder fileBuilder = null;
                                // Same sequence for field 6.
                                if (this.dataCase_ == 6) {
                                    fileBuilder = (FileMsgData.Builder) ((FileMsgData) this.data_).toBuilder();
                                }

                                this.data_ = input.readMessage(FileMsgData.parser(), extensionRegistry);
                                if (fileBuilder != null) {
                                    fileBuilder.mergeFrom((FileMsgData) this.data_);
                                    this.data_ = fileBuilder.buildPartial();
                                }

                                this.dataCase_ = 6;
                                break;
                            case 58:
                                LocationMsgData.Builder locationBuilder = null;
                                // Same sequence for field 7.
                                if (this.dataCase_ == 7) {
                                    locationBuilder = (LocationMsgData.Builder) ((LocationMsgData) this.data_).toBuilder();
                                }

                                this.data_ = input.readMessage(LocationMsgData.parser(), extensionRegistry);
                                if (locationBuilder != null) {
                                    locationBuilder.mergeFrom((LocationMsgData) this.data_);
                                    this.data_ = locationBuilder.buildPartial();
                                }

                                this.dataCase_ = 7;
                                break;
                            // Tag 410 = 51 × 8 + 2; the tag takes two varint bytes because 410
                            // exceeds 127. A repeated string field simply replaces the earlier
                            // value, so the last one wins.
                            case 410:
                                // Invalid UTF-8 makes this throw InvalidProtocolBufferException,
                                // which the catch below wraps.
                                this.id_ = input.readStringRequireUtf8();
                                break;
                            // Tag 416 = 52 × 8 + 0, a varint value.
                            case 416:
                                this.time_ = input.readInt64();
                                break;
                            // Tag 426 = 53 × 8 + 2 and tag 434 = 54 × 8 + 2, both length-delimited
                            // strings.
                            case 426:
                                this.fr_ = input.readStringRequireUtf8();
                                break;
                            case 434:
                                this.to_ = input.readStringRequireUtf8();
                                break;
                            // Tag 802 = 100 × 8 + 2; each occurrence carries one key/value entry,
                            // so a map with three entries arrives as three tag-802 fields.
                            case 802:
                                // The map may still be the frozen empty one, so it is copied
                                // before any entry goes in.
                                if (!this.extra_.isMutable()) {
                                    this.extra_ = this.extra_.mutableCopy();
                                }

                                // Decodes one entry and puts it in, replacing an equal key read
                                // earlier; a key or value missing inside the entry takes the
                                // default entry's value.
                                ExtraDefaultEntryHolder.defaultEntry.parseInto(this.extra_, input, extensionRegistry);
                                break;
                            case 810:
                                // Tag 810 = 101 × 8 + 2, handled the same way for the second map.
                                if (!this.interExtra_.isMutable()) {
                                    this.interExtra_ = this.interExtra_.mutableCopy();
                                }

                                InterExtraDefaultEntryHolder.defaultEntry.parseInto(this.interExtra_, input, extensionRegistry);
                                break;
                            default:
                                // Unknown fields are skipped and not kept; skipField returns false
                                // only for an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception and wraps it
                        // unchecked; the library's parse methods unwrap it into
                        // InvalidProtocolBufferException for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures become the same exception type, keeping only their
                        // message text.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE:
                // The parsed values stay in this instance; the library ignores what this branch
                // returns after a parse.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, locks only when it is null, and checks again
                // inside the lock so two racing threads still end up sharing one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RoomMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser fills new instances taken from the default instance.
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any other request is not supported by this message.
                throw new UnsupportedOperationException();
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order: the payload (1 to 7), then 51 to 54, then the two
        // maps. Since dataCase_ holds one value, at most one of the seven payload branches writes.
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

        // Empty strings and zero time are skipped, so an untouched message writes no bytes at all.
        if (!this.id_.isEmpty()) {
            output.writeString(51, this.getId());
        }

        if (this.time_ != 0L) {
            output.writeInt64(52, this.time_);
        }

        if (!this.fr_.isEmpty()) {
            output.writeString(53, this.getFr());
        }

        if (!this.to_.isEmpty()) {
            output.writeString(54, this.getTo());
        }

        // One entry message per map entry, each under field 100, in the map's iteration order.
        Iterator iterator = this.internalGetExtra().entrySet().iterator();

        Entry entry;
        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            // The entry's key and value go out as fields 1 and 2 inside a length-delimited field
            // 100.
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 100, (String) entry.getKey(), (String) entry.getValue());
        }

        iterator = this.internalGetInterExtra().entrySet().iterator();

        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            // Same per-entry encoding under field 101.
            InterExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 101, (String) entry.getKey(), (String) entry.getValue());
        }

    }

    public int getSerializedSize() {
        // -1 means not computed yet; once computed the total is kept, which holds only because a
        // built message no longer changes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.dataCase_ == 1) {
                // A plain assignment is enough here because size is still 0.
                size = CodedOutputStream.computeMessageSize(1, (RawMsgData) this.data_);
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

            if (!this.id_.isEmpty()) {
                // Example: id "abc" costs 2 tag bytes (410 needs two varint bytes) + 1 length byte
                // + 3 data bytes = 6.
                size += CodedOutputStream.computeStringSize(51, this.getId());
            }

            if (this.time_ != 0L) {
                // Example: time 5 costs 2 tag bytes + 1 varint byte = 3; a negative time takes 10
                // varint bytes, 12 in all.
                size += CodedOutputStream.computeInt64Size(52, this.time_);
            }

            if (!this.fr_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(53, this.getFr());
            }

            if (!this.to_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(54, this.getTo());
            }

            Iterator iterator = this.internalGetExtra().entrySet().iterator();

            Entry entry;
            while (iterator.hasNext()) {
                entry = (Entry) iterator.next();
                // Each entry adds its own tag, length prefix and encoded key and value.
                size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100, (String) entry.getKey(), (String) entry.getValue());
            }

            iterator = this.internalGetInterExtra().entrySet().iterator();

            while (iterator.hasNext()) {
                entry = (Entry) iterator.next();
                size += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(101, (String) entry.getKey(), (String) entry.getValue());
            }

            // Kept for later calls, including the length prefix written when this message is
            // nested in another one.
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Keeps a working RoomMsg in instance; each mutating call runs copyOnWrite first, so neither a
     * message already returned by build nor the shared default is changed, and then calls the
     * private method of the same name.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RoomMsg, Builder> implements RoomMsgOrBuilder {
        private Builder() {
            // Starts with the shared default as instance; the first copyOnWrite swaps in a private
            // copy.
            super(RoomMsg.DEFAULT_INSTANCE);
        }

        /**
         * <code>.RawMsgData raw = 1;</code>
         */
        public RawMsgData getRaw() {
            // Reads go straight to the current instance without copying.
            return ((RoomMsg) this.instance).getRaw();
        }

        /**
         * <code>.RawMsgData raw = 1;</code>
         */
        public RoomMsg.Builder setRaw(RawMsgData value) {
            // copyOnWrite has to come before the setter; without it the setter would write into a
            // message already handed out by build, or into the shared default.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setRaw(value);
            return this;
        }

        /**
         * <code>.RawMsgData raw = 1;</code>
         */
        public RoomMsg.Builder setRaw(RawMsgData.Builder builderForValue) {
            // Builds the given builder's message and stores it as the payload.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setRaw(builderForValue);
            return this;
        }

        /**
         * <code>.RawMsgData raw = 1;</code>
         */
        public RoomMsg.Builder mergeRaw(RawMsgData value) {
            // Same rules as RoomMsg.mergeRaw: it merges only into a held raw payload and otherwise
            // replaces.
            this.copyOnWrite();
            ((RoomMsg) this.instance).mergeRaw(value);
            return this;
        }

        /**
         * <code>.RawMsgData raw = 1;</code>
         */
        public RoomMsg.Builder clearRaw() {
            // Copies even when raw is not held, though nothing then changes.
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearRaw();
            return this;
        }

        /**
         * <code>.TextMsgData text = 2;</code>
         */
        public TextMsgData getText() {
            // Returns the empty default unless text is held.
            return ((RoomMsg) this.instance).getText();
        }

        /**
         * <code>.TextMsgData text = 2;</code>
         */
        public RoomMsg.Builder setText(TextMsgData value) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setText(value);
            return this;
        }

        /**
         * <code>.TextMsgData text = 2;</code>
         */
        public RoomMsg.Builder setText(TextMsgData.Builder builderForValue) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setText(builderForValue);
            return this;
        }

        /**
         * <code>.TextMsgData text = 2;</code>
         */
        public RoomMsg.Builder mergeText(TextMsgData value) {
            // Merges into a held text payload, otherwise replaces.
            this.copyOnWrite();
            ((RoomMsg) this.instance).mergeText(value);
            return this;
        }

        /**
         * <code>.TextMsgData text = 2;</code>
         */
        public RoomMsg.Builder clearText() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearText();
            return this;
        }

        /**
         * <code>.ImageMsgData image = 3;</code>
         */
        public ImageMsgData getImage() {
            // Returns the empty default unless image is held.
            return ((RoomMsg) this.instance).getImage();
        }

        /**
         * <code>.ImageMsgData image = 3;</code>
         */
        public RoomMsg.Builder setImage(ImageMsgData value) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setImage(value);
            return this;
        }

        /**
         * <code>.ImageMsgData image = 3;</code>
         */
        public RoomMsg.Builder setImage(ImageMsgData.Builder builderForValue) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setImage(builderForValue);
            return this;
        }

        /**
         * <code>.ImageMsgData image = 3;</code>
         */
        public RoomMsg.Builder mergeImage(ImageMsgData value) {
            // Merges into a held image payload, otherwise replaces.
            this.copyOnWrite();
            ((RoomMsg) this.instance).mergeImage(value);
            return this;
        }

        /**
         * <code>.ImageMsgData image = 3;</code>
         */
        public RoomMsg.Builder clearImage() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearImage();
            return this;
        }

        /**
         * <code>.AudioMsgData audio = 4;</code>
         */
        public AudioMsgData getAudio() {
            // Returns the empty default unless audio is held.
            return ((RoomMsg) this.instance).getAudio();
        }

        /**
         * <code>.AudioMsgData audio = 4;</code>
         */
        public RoomMsg.Builder setAudio(AudioMsgData value) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setAudio(value);
            return this;
        }

        /**
         * <code>.AudioMsgData audio = 4;</code>
         */
        public RoomMsg.Builder setAudio(AudioMsgData.Builder builderForValue) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setAudio(builderForValue);
            return this;
        }

        /**
         * <code>.AudioMsgData audio = 4;</code>
         */
        public RoomMsg.Builder mergeAudio(AudioMsgData value) {
            // Merges into a held audio payload, otherwise replaces.
            this.copyOnWrite();
            ((RoomMsg) this.instance).mergeAudio(value);
            return this;
        }

        /**
         * <code>.AudioMsgData audio = 4;</code>
         */
        public RoomMsg.Builder clearAudio() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearAudio();
            return this;
        }

        /**
         * <code>.VideoMsgData video = 5;</code>
         */
        public VideoMsgData getVideo() {
            // Returns the empty default unless video is held.
            return ((RoomMsg) this.instance).getVideo();
        }

        /**
         * <code>.VideoMsgData video = 5;</code>
         */
        public RoomMsg.Builder setVideo(VideoMsgData value) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setVideo(value);
            return this;
        }

        /**
         * <code>.VideoMsgData video = 5;</code>
         */
        public RoomMsg.Builder setVideo(VideoMsgData.Builder builderForValue) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setVideo(builderForValue);
            return this;
        }

        /**
         * <code>.VideoMsgData video = 5;</code>
         */
        public RoomMsg.Builder mergeVideo(VideoMsgData value) {
            // Merges into a held video payload, otherwise replaces.
            this.copyOnWrite();
            ((RoomMsg) this.instance).mergeVideo(value);
            return this;
        }

        /**
         * <code>.VideoMsgData video = 5;</code>
         */
        public RoomMsg.Builder clearVideo() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearVideo();
            return this;
        }

        /**
         * <code>.FileMsgData file = 6;</code>
         */
        public FileMsgData getFile() {
            // Returns the empty default unless file is held.
            return ((RoomMsg) this.instance).getFile();
        }

        /**
         * <code>.FileMsgData file = 6;</code>
         */
        public RoomMsg.Builder setFile(FileMsgData value) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setFile(value);
            return this;
        }

        /**
         * <code>.FileMsgData file = 6;</code>
         */
        public RoomMsg.Builder setFile(FileMsgData.Builder builderForValue) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setFile(builderForValue);
            return this;
        }

        /**
         * <code>.FileMsgData file = 6;</code>
         */
        public RoomMsg.Builder mergeFile(FileMsgData value) {
            // Merges into a held file payload, otherwise replaces.
            this.copyOnWrite();
            ((RoomMsg) this.instance).mergeFile(value);
            return this;
        }

        /**
         * <code>.FileMsgData file = 6;</code>
         */
        public RoomMsg.Builder clearFile() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearFile();
            return this;
        }

        /**
         * <code>.LocationMsgData location = 7;</code>
         */
        public LocationMsgData getLocation() {
            // Returns the empty default unless location is held.
            return ((RoomMsg) this.instance).getLocation();
        }

        /**
         * <code>.LocationMsgData location = 7;</code>
         */
        public RoomMsg.Builder setLocation(LocationMsgData value) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setLocation(value);
            return this;
        }

        /**
         * <code>.LocationMsgData location = 7;</code>
         */
        public RoomMsg.Builder setLocation(LocationMsgData.Builder builderForValue) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).setLocation(builderForValue);
            return this;
        }

        /**
         * <code>.LocationMsgData location = 7;</code>
         */
        public RoomMsg.Builder mergeLocation(LocationMsgData value) {
            // Merges into a held location payload, otherwise replaces.
            this.copyOnWrite();
            ((RoomMsg) this.instance).mergeLocation(value);
            return this;
        }

        /**
         * <code>.LocationMsgData location = 7;</code>
         */
        public RoomMsg.Builder clearLocation() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearLocation();
            return this;
        }

        public RoomMsg.DataCase getDataCase() {
            // Reports the kind held by the builder's current instance.
            return ((RoomMsg) this.instance).getDataCase();
        }

        public RoomMsg.Builder clearData() {
            // Drops whatever payload is held, whatever its kind.
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearData();
            return this;
        }

        public boolean containsExtra(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                // Reads through the instance's read-only view; nothing is written, so no copy is
                // made.
                return ((RoomMsg) this.instance).getExtraMap().containsKey(key);
            }
        }

        @Deprecated
        public Map<String, String> getExtra() {
            return this.getExtraMap();
        }

        public Map<String, String> getExtraMap() {
            // Wraps the already read-only view once more; the result cannot change the builder.
            return Collections.unmodifiableMap(((RoomMsg) this.instance).getExtraMap());
        }

        public String getExtraOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                // Same lookup as RoomMsg.getExtraOrDefault, against the builder's current entries.
                Map map = ((RoomMsg) this.instance).getExtraMap();
                return map.containsKey(key) ? (String) map.get(key) : defaultValue;
            }
        }

        public String getExtraOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                // A missing key throws IllegalArgumentException.
                Map map = ((RoomMsg) this.instance).getExtraMap();
                if (map.containsKey(key)) {
                    return (String) map.get(key);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public int getExtraCount() {
            return ((RoomMsg) this.instance).getExtraMap().size();
        }

        public RoomMsg.Builder clearExtra() {
            // Empties the builder's own copy; messages already built keep their entries.
            this.copyOnWrite();
            ((RoomMsg) this.instance).getMutableExtraMap().clear();
            return this;
        }

        /**
         * Removing an absent key changes no entry, though the instance is still copied.
         */
        public RoomMsg.Builder removeExtra(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                this.copyOnWrite();
                ((RoomMsg) this.instance).getMutableExtraMap().remove(key);
                return this;
            }
        }

        /**
         * Key and value must both be non-null; an existing key gets the new value. Example:
         * putExtra("k","1") then putExtra("k","2") leaves one entry, "k" to "2".
         */
        public RoomMsg.Builder putExtra(String key, String value) {
            if (key == null) {
                throw new NullPointerException();
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                this.copyOnWrite();
                ((RoomMsg) this.instance).getMutableExtraMap().put(key, value);
                return this;
            }
        }

        /**
         * Copies every entry of values in, replacing entries with equal keys.
         */
        public RoomMsg.Builder putAllExtra(Map<String, String> values) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).getMutableExtraMap().putAll(values);
            return this;
        }

        public boolean containsInterExtra(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                // Reads the second map through its read-only view.
                return ((RoomMsg) this.instance).getInterExtraMap().containsKey(key);
            }
        }

        @Deprecated
        public Map<String, String> getInterExtra() {
            return this.getInterExtraMap();
        }

        public Map<String, String> getInterExtraMap() {
            return Collections.unmodifiableMap(((RoomMsg) this.instance).getInterExtraMap());
        }

        public String getInterExtraOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                // Same contains-then-get lookup, on the second map.
                Map map = ((RoomMsg) this.instance).getInterExtraMap();
                return map.containsKey(key) ? (String) map.get(key) : defaultValue;
            }
        }

        public String getInterExtraOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map map = ((RoomMsg) this.instance).getInterExtraMap();
                if (map.containsKey(key)) {
                    return (String) map.get(key);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public int getInterExtraCount() {
            return ((RoomMsg) this.instance).getInterExtraMap().size();
        }

        /**
         * Empties only the builder's copy of the second map.
         */
        public RoomMsg.Builder clearInterExtra() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).getMutableInterExtraMap().clear();
            return this;
        }

        public RoomMsg.Builder removeInterExtra(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                this.copyOnWrite();
                ((RoomMsg) this.instance).getMutableInterExtraMap().remove(key);
                return this;
            }
        }

        /**
         * Both arguments must be non-null; an equal key is overwritten.
         */
        public RoomMsg.Builder putInterExtra(String key, String value) {
            if (key == null) {
                throw new NullPointerException();
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                this.copyOnWrite();
                ((RoomMsg) this.instance).getMutableInterExtraMap().put(key, value);
                return this;
            }
        }

        /**
         * Adds all entries to the second map, replacing equal keys.
         */
        public RoomMsg.Builder putAllInterExtra(Map<String, String> values) {
            this.copyOnWrite();
            ((RoomMsg) this.instance).getMutableInterExtraMap().putAll(values);
            return this;
        }

        /**
         * <code>string id = 51;</code>
         */
        public String getId() {
            // Never null, since the setters reject null.
            return ((RoomMsg) this.instance).getId();
        }

        /**
         * <code>string id = 51;</code>
         */
        public ByteString getIdBytes() {
            return ((RoomMsg) this.instance).getIdBytes();
        }

        /**
         * <code>string id = 51;</code>
         */
        public RoomMsg.Builder setId(String value) {
            // A null value throws from the private setter after copyOnWrite has already run,
            // leaving id unchanged.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setId(value);
            return this;
        }

        /**
         * <code>string id = 51;</code>
         */
        public RoomMsg.Builder setIdBytes(ByteString value) {
            // Bytes that are not valid UTF-8 throw before id changes.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setIdBytes(value);
            return this;
        }

        /**
         * <code>string id = 51;</code>
         */
        public RoomMsg.Builder clearId() {
            // After clearing, writeTo leaves field 51 out.
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearId();
            return this;
        }

        /**
         * <code>int64 time = 52;</code>
         */
        public long getTime() {
            return ((RoomMsg) this.instance).getTime();
        }

        /**
         * <code>int64 time = 52;</code>
         */
        public RoomMsg.Builder setTime(long value) {
            // Any long is accepted; 0 is not written.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setTime(value);
            return this;
        }

        /**
         * <code>int64 time = 52;</code>
         */
        public RoomMsg.Builder clearTime() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearTime();
            return this;
        }

        /**
         * <code>string fr = 53;</code>
         */
        public String getFr() {
            return ((RoomMsg) this.instance).getFr();
        }

        /**
         * <code>string fr = 53;</code>
         */
        public ByteString getFrBytes() {
            return ((RoomMsg) this.instance).getFrBytes();
        }

        /**
         * <code>string fr = 53;</code>
         */
        public RoomMsg.Builder setFr(String value) {
            // A null value throws and fr stays as it was.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setFr(value);
            return this;
        }

        /**
         * <code>string fr = 53;</code>
         */
        public RoomMsg.Builder setFrBytes(ByteString value) {
            // Invalid UTF-8 throws before fr changes.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setFrBytes(value);
            return this;
        }

        /**
         * <code>string fr = 53;</code>
         */
        public RoomMsg.Builder clearFr() {
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearFr();
            return this;
        }

        /**
         * <code>string to = 54;</code>
         */
        public String getTo() {
            return ((RoomMsg) this.instance).getTo();
        }

        /**
         * <code>string to = 54;</code>
         */
        public ByteString getToBytes() {
            return ((RoomMsg) this.instance).getToBytes();
        }

        /**
         * <code>string to = 54;</code>
         */
        public RoomMsg.Builder setTo(String value) {
            // A null value throws and to stays as it was.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setTo(value);
            return this;
        }

        /**
         * <code>string to = 54;</code>
         */
        public RoomMsg.Builder setToBytes(ByteString value) {
            // Invalid UTF-8 throws before to changes.
            this.copyOnWrite();
            ((RoomMsg) this.instance).setToBytes(value);
            return this;
        }

        /**
         * <code>string to = 54;</code>
         */
        public RoomMsg.Builder clearTo() {
            // After clearing, writeTo leaves field 54 out.
            this.copyOnWrite();
            ((RoomMsg) this.instance).clearTo();
            return this;
        }
    }

    /**
     * The default entry is created when this class is first used, which is at the first read,
     * write or size of an entry of the second map.
     */
    public static final class InterExtraDefaultEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            // Key and value are both strings with "" as their default; parseInto, serializeTo and
            // computeMessageSize read and write the entry's two fields with these types.
            defaultEntry = MapEntryLite.newDefaultInstance(type, "", type, "");
        }

        private InterExtraDefaultEntryHolder() {
        }
    }

    /**
     * Same holder for the first map, field 100.
     */
    public static final class ExtraDefaultEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(type, "", type, "");
        }

        private ExtraDefaultEntryHolder() {
        }
    }

    /**
     * One constant per payload kind plus DATA_NOT_SET; the numbers match both dataCase_ and the
     * payload field numbers.
     */
    public static enum DataCase implements Internal.EnumLite {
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
        public static RoomMsg.DataCase valueOf(int value) {
            // Same result as forNumber.
            return forNumber(value);
        }

        /**
         * Maps 0 to 7 to their constants; any other number gives null instead of throwing.
         */
        public static RoomMsg.DataCase forNumber(int value) {
            switch (value) {
                case 0:
                    return DATA_NOT_SET;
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
                default:
                    return null;
            }
        }

        public int getNumber() {
            // The payload's field number, or 0 when no payload is set.
            return this.value;
        }
    }
}
