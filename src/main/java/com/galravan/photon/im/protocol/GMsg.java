/*
 * Holds one protobuf lite message. Its payload is at most one of seven nested message types, kept
 * in data_ and tagged by dataCase_. Beside it sit the id, fr and to strings, a time, an at-type
 * number with a string list, and two string-to-string maps. Builder changes a private GMsg through
 * copyOnWrite and the private setters, and build hands back a frozen message. The static parseFrom
 * methods pass DEFAULT_INSTANCE to the library, which fills a new instance through dynamicMethod's
 * MERGE_FROM_STREAM branch. writeTo and getSerializedSize walk the same fields in the same order
 * under the same conditions, so the two must be changed together.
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
import java.util.Objects;

/**
 * Read access goes through GMsgOrBuilder, which the Builder also implements. Every mutator is
 * private and is reached only through Builder. Payload fields 1 to 7 share the single data_ slot,
 * so setting one drops any other. Fields 51 to 56 and the maps 100 and 101 are independent of the
 * payload and of each other.
 */
public final class GMsg extends GeneratedMessageLite<GMsg, GMsg.Builder> implements GMsgOrBuilder {
    /**
     * Wire field numbers. They must match the numbers passed in writeTo and getSerializedSize, and
     * the tags in MERGE_FROM_STREAM. Each tag there is the field number shifted left three bits
     * plus the wire type; for example ATLIST 56 with wire type 2 gives 56*8+2 = 450.
     */
    public static final int ATLIST_FIELD_NUMBER = 56;
    public static final int ATTYPE_FIELD_NUMBER = 55;
    public static final int AUDIO_FIELD_NUMBER = 4;
    public static final int EXTRA_FIELD_NUMBER = 100;
    public static final int FILE_FIELD_NUMBER = 6;
    public static final int FR_FIELD_NUMBER = 53;
    public static final int ID_FIELD_NUMBER = 51;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    public static final int LOCATION_FIELD_NUMBER = 7;
    /**
     * Created lazily by the GET_PARSER branch under double-checked locking. It is volatile so that
     * a thread which reads a non-null value also sees a fully constructed parser.
     */
    private static volatile Parser<GMsg> PARSER = null;
    public static final int RAW_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 52;
    public static final int TO_FIELD_NUMBER = 54;
    public static final int VIDEO_FIELD_NUMBER = 5;
    /**
     * Shared empty message returned by getDefaultInstance and used as the starting point for
     * builders and parsing. The static block at the end of the class freezes it, so its empty list
     * and maps must be copied before any write.
     */
    private static final GMsg DEFAULT_INSTANCE = new GMsg();
    /**
     * Raw enum number, kept as an int so that numbers with no AtType constant survive parsing and
     * are written back unchanged.
     */
    private int atType_;
    /**
     * Touched only at the end of a visitor merge, which ORs in the other message's bits; no other
     * code in this class sets or reads it.
     */
    private int bitField0_;
    /**
     * Holds the single payload message. Its runtime type must agree with dataCase_, because every
     * getter and writeTo cast it on the strength of dataCase_ alone. It is null after construction
     * and after any clear.
     */
    private Object data_;
    /**
     * Zero counts as unset: writeTo and getSerializedSize skip it, and a merge treats 0 as absent.
     */
    private long time_;
    /**
     * 0 means no payload; 1 to 7 equal the payload field numbers and the DataCase constants.
     */
    private int dataCase_ = 0;
    /**
     * Starts as the library's shared empty map, which is not mutable; internalGetMutableExtra
     * swaps in a private copy before the first write.
     */
    private MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();
    /**
     * Same copy-before-write rule as extra_, through internalGetMutableInterExtra.
     */
    private MapFieldLite<String, String> interExtra_ = MapFieldLite.emptyMapField();
    private String id_ = "";
    private String fr_ = "";
    private String to_ = "";
    /**
     * Starts as the shared empty protobuf list; ensureAtListIsMutable and the tag 450 branch copy
     * it before appending.
     */
    private Internal.ProtobufList<String> atList_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Instances come only from DEFAULT_INSTANCE, the NEW_MUTABLE_INSTANCE branch of dynamicMethod,
     * and the library's copying on behalf of Builder.
     */
    private GMsg() {
    }

    /**
     * Makes the list private first, then appends every element of the iterable in iteration order
     * after the existing ones.
     */
    private void addAllAtList(Iterable<String> iterable) {
        ensureAtListIsMutable();
        AbstractMessageLite.addAll(iterable, this.atList_);
    }

    /**
     * The null check runs before any copying, so a null leaves the list as it was.
     */
    private void addAtList(String value) {
        Objects.requireNonNull(value);
        ensureAtListIsMutable();
        this.atList_.add(value);
    }

    /**
     * The UTF-8 check runs before the list is touched, so a byte string that is not valid UTF-8
     * throws and leaves atList_ unchanged.
     */
    private void addAtListBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureAtListIsMutable();
        this.atList_.add(byteString.toStringUtf8());
    }

    /**
     * Replaces the list with the shared empty one instead of clearing it in place, so a list still
     * referenced elsewhere is not emptied. The next add copies again.
     */
    private void clearAtList() {
        this.atList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearAtType() {
        this.atType_ = 0;
    }

    /**
     * Acts only when the payload is currently audio (case 4). For example, with a text payload
     * (case 2) this call leaves the text in place. Each per-type clear below follows the same
     * guard with its own case number.
     */
    private void clearAudio() {
        if (this.dataCase_ == 4) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * Drops whatever payload is set, whatever its type.
     */
    private void clearData() {
        this.dataCase_ = 0;
        this.data_ = null;
    }

    /**
     * No effect unless the payload is a file (case 6).
     */
    private void clearFile() {
        if (this.dataCase_ == 6) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * Resets to the value held by the shared default instance, which writeTo then omits like any
     * unset string.
     */
    private void clearFr() {
        this.fr_ = getDefaultInstance().getFr();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    /**
     * No effect unless the payload is an image (case 3).
     */
    private void clearImage() {
        if (this.dataCase_ == 3) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * No effect unless the payload is a location (case 7).
     */
    private void clearLocation() {
        if (this.dataCase_ == 7) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * No effect unless the payload is raw (case 1).
     */
    private void clearRaw() {
        if (this.dataCase_ == 1) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    private void clearText() {
        if (this.dataCase_ == 2) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * Back to 0, the value writeTo treats as absent.
     */
    private void clearTime() {
        this.time_ = 0;
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void clearVideo() {
        if (this.dataCase_ == 5) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * The list can be unmodifiable because it is the shared empty list or because MAKE_IMMUTABLE
     * froze it. In either case a fresh mutable copy with the same elements replaces it, and later
     * appends reuse that copy.
     */
    private void ensureAtListIsMutable() {
        if (!this.atList_.isModifiable()) {
            this.atList_ = GeneratedMessageLite.mutableCopy(this.atList_);
        }
    }

    /**
     * Returns the same frozen instance on every call; its payload getters fall back to each
     * payload type's own default instance.
     */
    public static GMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Used by Builder for put, remove and clear. It goes through internalGetMutableExtra, so the
     * first write copies the map.
     */
    private Map<String, String> getMutableExtraMap() {
        return internalGetMutableExtra();
    }

    private Map<String, String> getMutableInterExtraMap() {
        return internalGetMutableInterExtra();
    }

    private MapFieldLite<String, String> internalGetExtra() {
        return this.extra_;
    }

    private MapFieldLite<String, String> internalGetInterExtra() {
        return this.interExtra_;
    }

    /**
     * Copies the map on the first write after construction or freezing; later writes reuse the
     * copy while it stays mutable.
     */
    private MapFieldLite<String, String> internalGetMutableExtra() {
        if (!this.extra_.isMutable()) {
            this.extra_ = this.extra_.mutableCopy();
        }
        return this.extra_;
    }

    /**
     * Same copy-on-first-write rule as internalGetMutableExtra, for the interExtra map.
     */
    private MapFieldLite<String, String> internalGetMutableInterExtra() {
        if (!this.interExtra_.isMutable()) {
            this.interExtra_ = this.interExtra_.mutableCopy();
        }
        return this.interExtra_;
    }

    /**
     * Replaces the payload when it holds another type or is the audio default instance. Otherwise
     * it merges field by field through a builder, so set fields of the argument win and unset ones
     * keep the current values. Either way the case ends at 4. Example: with a text payload (case
     * 2), mergeAudio(a) simply stores a.
     */
    private void mergeAudio(AudioMsgData audioMsgData) {
        if (this.dataCase_ != 4 || this.data_ == AudioMsgData.getDefaultInstance()) {
            this.data_ = audioMsgData;
        } else {
            this.data_ = AudioMsgData.newBuilder((AudioMsgData) this.data_).mergeFrom(audioMsgData).buildPartial();
        }
        this.dataCase_ = 4;
    }

    /**
     * Same replace-or-merge rule as mergeAudio, ending with case 6.
     */
    private void mergeFile(FileMsgData fileMsgData) {
        if (this.dataCase_ != 6 || this.data_ == FileMsgData.getDefaultInstance()) {
            this.data_ = fileMsgData;
        } else {
            this.data_ = FileMsgData.newBuilder((FileMsgData) this.data_).mergeFrom(fileMsgData).buildPartial();
        }
        this.dataCase_ = 6;
    }

    /**
     * Same replace-or-merge rule, ending with case 3. The identity test against the default
     * instance skips building a merged copy when there is nothing to keep.
     */
    private void mergeImage(ImageMsgData imageMsgData) {
        if (this.dataCase_ != 3 || this.data_ == ImageMsgData.getDefaultInstance()) {
            this.data_ = imageMsgData;
        } else {
            this.data_ = ImageMsgData.newBuilder((ImageMsgData) this.data_).mergeFrom(imageMsgData).buildPartial();
        }
        this.dataCase_ = 3;
    }

    /**
     * Same replace-or-merge rule, ending with case 7.
     */
    private void mergeLocation(LocationMsgData locationMsgData) {
        if (this.dataCase_ != 7 || this.data_ == LocationMsgData.getDefaultInstance()) {
            this.data_ = locationMsgData;
        } else {
            this.data_ = LocationMsgData.newBuilder((LocationMsgData) this.data_).mergeFrom(locationMsgData).buildPartial();
        }
        this.dataCase_ = 7;
    }

    /**
     * Same replace-or-merge rule, ending with case 1.
     */
    private void mergeRaw(RawMsgData rawMsgData) {
        if (this.dataCase_ != 1 || this.data_ == RawMsgData.getDefaultInstance()) {
            this.data_ = rawMsgData;
        } else {
            this.data_ = RawMsgData.newBuilder((RawMsgData) this.data_).mergeFrom(rawMsgData).buildPartial();
        }
        this.dataCase_ = 1;
    }

    /**
     * Same replace-or-merge rule, ending with case 2.
     */
    private void mergeText(TextMsgData textMsgData) {
        if (this.dataCase_ != 2 || this.data_ == TextMsgData.getDefaultInstance()) {
            this.data_ = textMsgData;
        } else {
            this.data_ = TextMsgData.newBuilder((TextMsgData) this.data_).mergeFrom(textMsgData).buildPartial();
        }
        this.dataCase_ = 2;
    }

    /**
     * Same replace-or-merge rule, ending with case 5.
     */
    private void mergeVideo(VideoMsgData videoMsgData) {
        if (this.dataCase_ != 5 || this.data_ == VideoMsgData.getDefaultInstance()) {
            this.data_ = videoMsgData;
        } else {
            this.data_ = VideoMsgData.newBuilder((VideoMsgData) this.data_).mergeFrom(videoMsgData).buildPartial();
        }
        this.dataCase_ = 5;
    }

    /**
     * The builder starts on the frozen DEFAULT_INSTANCE; its first mutation works on a copy, so
     * the shared default stays unchanged.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from one stream.
     */
    public static GMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Each parse entry point hands DEFAULT_INSTANCE to the library, and the field reading happens
     * in dynamicMethod's MERGE_FROM_STREAM branch.
     */
    public static GMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    /**
     * Returns the lazily created singleton from the GET_PARSER branch.
     */
    public static Parser<GMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Replaces an existing element and never appends. The index must lie within 0 to count-1, or
     * the list throws.
     */
    private void setAtList(int index, String value) {
        Objects.requireNonNull(value);
        ensureAtListIsMutable();
        this.atList_.set(index, value);
    }

    /**
     * Only the numeric value is kept; getAtType maps it back through forNumber.
     */
    private void setAtType(AtType atType) {
        Objects.requireNonNull(atType);
        this.atType_ = atType.getNumber();
    }

    /**
     * Accepts any int, including numbers with no AtType constant. getAtType then reports
     * UNRECOGNIZED while getAtTypeValue returns the raw number, and writeTo still sends it
     * whenever it is nonzero.
     */
    private void setAtTypeValue(int value) {
        this.atType_ = value;
    }

    /**
     * Overwrites a payload of any type. A previous text payload, for example, is dropped and the
     * case becomes 4. mergeAudio, by contrast, combines with an existing audio payload.
     */
    private void setAudio(AudioMsgData audioMsgData) {
        Objects.requireNonNull(audioMsgData);
        this.data_ = audioMsgData;
        this.dataCase_ = 4;
    }

    /**
     * Replaces any payload; the case becomes 6.
     */
    private void setFile(FileMsgData fileMsgData) {
        Objects.requireNonNull(fileMsgData);
        this.data_ = fileMsgData;
        this.dataCase_ = 6;
    }

    private void setFr(String fr) {
        Objects.requireNonNull(fr);
        this.fr_ = fr;
    }

    /**
     * Decodes only after the UTF-8 check, so invalid bytes throw and leave fr_ unchanged.
     */
    private void setFrBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.fr_ = byteString.toStringUtf8();
    }

    private void setId(String id) {
        Objects.requireNonNull(id);
        this.id_ = id;
    }

    /**
     * Same check-then-decode order as setFrBytes, for id_.
     */
    private void setIdBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    /**
     * Replaces any payload; the case becomes 3.
     */
    private void setImage(ImageMsgData imageMsgData) {
        Objects.requireNonNull(imageMsgData);
        this.data_ = imageMsgData;
        this.dataCase_ = 3;
    }

    /**
     * Replaces any payload; the case becomes 7.
     */
    private void setLocation(LocationMsgData locationMsgData) {
        Objects.requireNonNull(locationMsgData);
        this.data_ = locationMsgData;
        this.dataCase_ = 7;
    }

    /**
     * Replaces any payload; the case becomes 1.
     */
    private void setRaw(RawMsgData rawMsgData) {
        Objects.requireNonNull(rawMsgData);
        this.data_ = rawMsgData;
        this.dataCase_ = 1;
    }

    /**
     * Replaces any payload; the case becomes 2.
     */
    private void setText(TextMsgData textMsgData) {
        Objects.requireNonNull(textMsgData);
        this.data_ = textMsgData;
        this.dataCase_ = 2;
    }

    /**
     * Setting 0 is the same as clearing: the value is not written and counts as unset on merge.
     */
    private void setTime(long time) {
        this.time_ = time;
    }

    private void setTo(String to) {
        Objects.requireNonNull(to);
        this.to_ = to;
    }

    /**
     * Same check-then-decode order as setFrBytes, for to_.
     */
    private void setToBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.to_ = byteString.toStringUtf8();
    }

    /**
     * Replaces any payload; the case becomes 5.
     */
    private void setVideo(VideoMsgData videoMsgData) {
        Objects.requireNonNull(videoMsgData);
        this.data_ = videoMsgData;
        this.dataCase_ = 5;
    }

    /**
     * A null key is rejected with NullPointerException rather than reported as absent.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public boolean containsExtra(String key) {
        Objects.requireNonNull(key);
        return internalGetExtra().containsKey(key);
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public boolean containsInterExtra(String key) {
        Objects.requireNonNull(key);
        return internalGetInterExtra().containsKey(key);
    }

    /**
     * Single hook the protobuf lite runtime calls for construction, freezing, merging, parsing and
     * parser lookup. The requested operation picks the branch, and obj and obj2 carry that
     * branch's arguments.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GMsg();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes the list and both maps in place. Later writes through the private setters
            // copy them first, through ensureAtListIsMutable and the internalGetMutable methods.
            case MAKE_IMMUTABLE:
                this.atList_.makeImmutable();
                this.extra_.makeImmutable();
                this.interExtra_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Combines gMsg into this message field by field. Each scalar call passes whether each
            // side is set, with empty strings and zero numbers counting as unset, so a merge keeps
            // this side's value when the other side is empty or zero.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                GMsg gMsg = (GMsg) obj2;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !gMsg.id_.isEmpty(), gMsg.id_);
                long time = this.time_;
                boolean hasTime = time != 0;
                long otherTime = gMsg.time_;
                this.time_ = visitor.visitLong(hasTime, time, otherTime != 0, otherTime);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !gMsg.fr_.isEmpty(), gMsg.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !gMsg.to_.isEmpty(), gMsg.to_);
                int atType = this.atType_;
                boolean hasAtType = atType != 0;
                int otherAtType = gMsg.atType_;
                this.atType_ = visitor.visitInt(hasAtType, atType, otherAtType != 0, otherAtType);
                // The visitor decides how lists and maps combine; for a merge, the other side's
                // list elements and map entries are added to this side's.
                this.atList_ = visitor.visitList(this.atList_, gMsg.atList_);
                this.extra_ = visitor.visitMap(this.extra_, gMsg.internalGetExtra());
                this.interExtra_ = visitor.visitMap(this.interExtra_, gMsg.internalGetInterExtra());
                // Only the other message's payload case is examined. The boolean tells the visitor
                // whether this side already holds the same type, so a matching payload can be
                // merged and a different one replaced.
                switch (gMsg.getDataCase()) {
                    case RAW:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 1, this.data_, gMsg.data_);
                        break;
                    case TEXT:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 2, this.data_, gMsg.data_);
                        break;
                    case IMAGE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 3, this.data_, gMsg.data_);
                        break;
                    case AUDIO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 4, this.data_, gMsg.data_);
                        break;
                    case VIDEO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 5, this.data_, gMsg.data_);
                        break;
                    case LOCATION:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 7, this.data_, gMsg.data_);
                        break;
                    case FILE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 6, this.data_, gMsg.data_);
                        break;
                    case DATA_NOT_SET:
                        // Nothing to take from the other side; the flag only reports whether this
                        // side has a payload.
                        visitor.visitOneofNotSet(this.dataCase_ != 0);
                        break;
                }
                // dataCase_ changes only for a merge, and only when the other side has a payload,
                // so merging a message without one keeps this payload and case. Example: this side
                // holds text (2) and the other an image (3); data_ becomes the image and dataCase_
                // becomes 3.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int otherDataCase = gMsg.dataCase_;
                    if (otherDataCase != 0) {
                        this.dataCase_ = otherDataCase;
                    }
                    this.bitField0_ |= gMsg.bitField0_;
                }
                return this;
            // Reads tags until the input ends and merges each field into this instance. A field
            // repeated in the stream overwrites a scalar, appends to the list, or adds or replaces
            // a map entry.
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited raw
                            // payload. If the payload already holds a raw message, the new one is
                            // merged into it; if it holds another type, the new message replaces
                            // it. The same pattern repeats for tags 18 to 58, one per payload
                            // type.
                            case 10:
                                GeneratedMessageLite.Builder rawBuilder = this.dataCase_ == 1 ? (RawMsgData.Builder) ((RawMsgData) this.data_).toBuilder() : null;
                                Object rawMsg = codedInputStream.readMessage(RawMsgData.parser(), extensionRegistryLite);
                                this.data_ = rawMsg;
                                if (rawBuilder != null) {
                                    rawBuilder.mergeFrom((RawMsgData) rawMsg);
                                    this.data_ = rawBuilder.buildPartial();
                                }
                                this.dataCase_ = 1;
                                break;
                            case 18:
                                GeneratedMessageLite.Builder textBuilder = this.dataCase_ == 2 ? (TextMsgData.Builder) ((TextMsgData) this.data_).toBuilder() : null;
                                Object textMsg = codedInputStream.readMessage(TextMsgData.parser(), extensionRegistryLite);
                                this.data_ = textMsg;
                                if (textBuilder != null) {
                                    textBuilder.mergeFrom((TextMsgData) textMsg);
                                    this.data_ = textBuilder.buildPartial();
                                }
                                this.dataCase_ = 2;
                                break;
                            case 26:
                                GeneratedMessageLite.Builder imageBuilder = this.dataCase_ == 3 ? (ImageMsgData.Builder) ((ImageMsgData) this.data_).toBuilder() : null;
                                Object imageMsg = codedInputStream.readMessage(ImageMsgData.parser(), extensionRegistryLite);
                                this.data_ = imageMsg;
                                if (imageBuilder != null) {
                                    imageBuilder.mergeFrom((ImageMsgData) imageMsg);
                                    this.data_ = imageBuilder.buildPartial();
                                }
                                this.dataCase_ = 3;
                                break;
                            case 34:
                                GeneratedMessageLite.Builder audioBuilder = this.dataCase_ == 4 ? (AudioMsgData.Builder) ((AudioMsgData) this.data_).toBuilder() : null;
                                Object audioMsg = codedInputStream.readMessage(AudioMsgData.parser(), extensionRegistryLite);
                                this.data_ = audioMsg;
                                if (audioBuilder != null) {
                                    audioBuilder.mergeFrom((AudioMsgData) audioMsg);
                                    this.data_ = audioBuilder.buildPartial();
                                }
                                this.dataCase_ = 4;
                                break;
                            case 42:
                                GeneratedMessageLite.Builder videoBuilder = this.dataCase_ == 5 ? (VideoMsgData.Builder) ((VideoMsgData) this.data_).toBuilder() : null;
                                Object videoMsg = codedInputStream.readMessage(VideoMsgData.parser(), extensionRegistryLite);
                                this.data_ = videoMsg;
                                if (videoBuilder != null) {
                                    videoBuilder.mergeFrom((VideoMsgData) videoMsg);
                                    this.data_ = videoBuilder.buildPartial();
                                }
                                this.dataCase_ = 5;
                                break;
                            case 50:
                                // Tag 50 is field 6 (6*8+2) and sets case 6. Tag 58 below is field
                                // 7, so the file and location cases appear here in field-number
                                // order even though the DataCase switch above lists them the other
                                // way round.
                                GeneratedMessageLite.Builder fileBuilder = this.dataCase_ == 6 ? (FileMsgData.Builder) ((FileMsgData) this.data_).toBuilder() : null;
                                Object fileMsg = codedInputStream.readMessage(FileMsgData.parser(), extensionRegistryLite);
                                this.data_ = fileMsg;
                                if (fileBuilder != null) {
                                    fileBuilder.mergeFrom((FileMsgData) fileMsg);
                                    this.data_ = fileBuilder.buildPartial();
                                }
                                this.dataCase_ = 6;
                                break;
                            case 58:
                                GeneratedMessageLite.Builder locationBuilder = this.dataCase_ == 7 ? (LocationMsgData.Builder) ((LocationMsgData) this.data_).toBuilder() : null;
                                Object locationMsg = codedInputStream.readMessage(LocationMsgData.parser(), extensionRegistryLite);
                                this.data_ = locationMsg;
                                if (locationBuilder != null) {
                                    locationBuilder.mergeFrom((LocationMsgData) locationMsg);
                                    this.data_ = locationBuilder.buildPartial();
                                }
                                this.dataCase_ = 7;
                                break;
                            // From here on the tags are header fields: 410 = 51*8+2 for id
                            // (length-delimited) and 416 = 52*8+0 for time (varint). Strings use
                            // readStringRequireUtf8, which throws on bytes that are not valid
                            // UTF-8.
                            case 410:
                                this.id_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 416:
                                this.time_ = codedInputStream.readInt64();
                                break;
                            // 426 and 434 are fields 53 and 54 (fr and to), both length-delimited
                            // strings.
                            case 426:
                                this.fr_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 434:
                                this.to_ = codedInputStream.readStringRequireUtf8();
                                break;
                            // 440 = 55*8+0. readEnum returns the raw number, so unknown values are
                            // kept rather than dropped.
                            case 440:
                                this.atType_ = codedInputStream.readEnum();
                                break;
                            // 450 = 56*8+2. Each occurrence appends one element, copying the list
                            // first if it is frozen, so repeated tags build the list in stream
                            // order.
                            case 450:
                                String atEntry = codedInputStream.readStringRequireUtf8();
                                if (!this.atList_.isModifiable()) {
                                    this.atList_ = GeneratedMessageLite.mutableCopy(this.atList_);
                                }
                                this.atList_.add(atEntry);
                                break;
                            // 802 = 100*8+2, one map entry per occurrence. parseInto decodes it as
                            // a nested key and value message and puts it into extra_, so a later
                            // entry with an existing key replaces the earlier value.
                            case 802:
                                if (!this.extra_.isMutable()) {
                                    this.extra_ = this.extra_.mutableCopy();
                                }
                                ExtraDefaultEntryHolder.defaultEntry.parseInto(this.extra_, codedInputStream, extensionRegistryLite);
                                break;
                            // 810 = 101*8+2, handled like tag 802 but for interExtra_.
                            case 810:
                                if (!this.interExtra_.isMutable()) {
                                    this.interExtra_ = this.interExtra_.mutableCopy();
                                }
                                InterExtraDefaultEntryHolder.defaultEntry.parseInto(this.interExtra_, codedInputStream, extensionRegistryLite);
                                break;
                            // Unknown fields are skipped and not kept. skipField returns false on
                            // an end-group tag, which also ends the loop.
                            default:
                                if (codedInputStream.skipField(tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance is attached to the exception so the fields
                        // read before the failure stay reachable. The RuntimeException wrapper
                        // lets it leave dynamicMethod, which declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException carrying the
                        // original message text, so both failure paths surface the same exception
                        // type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The branch works by changing this instance; the method then returns
                // DEFAULT_INSTANCE, as the GET_DEFAULT_INSTANCE branch does.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The first check avoids locking once the parser exists; the second, inside the
                // lock, keeps two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (GMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Every operation not listed above is unsupported.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws for an index outside 0 to count-1.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getAtList(int index) {
        return this.atList_.get(index);
    }

    /**
     * Encodes a new UTF-8 ByteString on every call; nothing is cached.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public ByteString getAtListBytes(int index) {
        return ByteString.copyFromUtf8(this.atList_.get(index));
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public int getAtListCount() {
        return this.atList_.size();
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public List<String> getAtListList() {
        // Returns the internal list itself, not a copy; the builder's version wraps it in a
        // read-only view.
        return this.atList_;
    }

    /**
     * Unknown numbers, for example 9, map to UNRECOGNIZED here, while getAtTypeValue returns 9.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public AtType getAtType() {
        AtType forNumber = AtType.forNumber(this.atType_);
        return forNumber == null ? AtType.UNRECOGNIZED : forNumber;
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public int getAtTypeValue() {
        return this.atType_;
    }

    /**
     * Falls back to AudioMsgData's default instance when the payload is absent or of another type,
     * so check getDataCase to tell an empty audio payload from none at all.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public AudioMsgData getAudio() {
        return this.dataCase_ == 4 ? (AudioMsgData) this.data_ : AudioMsgData.getDefaultInstance();
    }

    /**
     * Translates dataCase_ through DataCase.forNumber. Every assignment to dataCase_ in this class
     * uses a number from 0 to 7, and each of those has a constant.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public DataCase getDataCase() {
        return DataCase.forNumber(this.dataCase_);
    }

    /**
     * Alias of getExtraMap.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    @Deprecated
    public Map<String, String> getExtra() {
        return getExtraMap();
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public int getExtraCount() {
        return internalGetExtra().size();
    }

    /**
     * Read-only view over the live map, not a copy.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public Map<String, String> getExtraMap() {
        return Collections.unmodifiableMap(internalGetExtra());
    }

    /**
     * Uses containsKey instead of testing get for null. Example: with the entry a=1, ("a", "x")
     * gives "1" and ("b", "x") gives "x".
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getExtraOrDefault(String key, String defaultValue) {
        Objects.requireNonNull(key);
        MapFieldLite<String, String> internalGetExtra = internalGetExtra();
        return internalGetExtra.containsKey(key) ? internalGetExtra.get(key) : defaultValue;
    }

    /**
     * An absent key raises IllegalArgumentException with no message rather than returning null.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getExtraOrThrow(String key) {
        Objects.requireNonNull(key);
        MapFieldLite<String, String> internalGetExtra = internalGetExtra();
        if (internalGetExtra.containsKey(key)) {
            return internalGetExtra.get(key);
        }
        throw new IllegalArgumentException();
    }

    /**
     * File default instance unless the case is 6.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public FileMsgData getFile() {
        return this.dataCase_ == 6 ? (FileMsgData) this.data_ : FileMsgData.getDefaultInstance();
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getFr() {
        return this.fr_;
    }

    /**
     * Encodes a new UTF-8 ByteString from fr_ on each call.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(this.fr_);
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getId() {
        return this.id_;
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    /**
     * Image default instance unless the case is 3.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public ImageMsgData getImage() {
        return this.dataCase_ == 3 ? (ImageMsgData) this.data_ : ImageMsgData.getDefaultInstance();
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    @Deprecated
    public Map<String, String> getInterExtra() {
        return getInterExtraMap();
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public int getInterExtraCount() {
        return internalGetInterExtra().size();
    }

    /**
     * Read-only view over the live interExtra map, not a copy.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public Map<String, String> getInterExtraMap() {
        return Collections.unmodifiableMap(internalGetInterExtra());
    }

    /**
     * Same containsKey-then-get lookup as getExtraOrDefault, over interExtra.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getInterExtraOrDefault(String key, String defaultValue) {
        Objects.requireNonNull(key);
        MapFieldLite<String, String> internalGetInterExtra = internalGetInterExtra();
        return internalGetInterExtra.containsKey(key) ? internalGetInterExtra.get(key) : defaultValue;
    }

    /**
     * Same failure rule as getExtraOrThrow: an absent key raises IllegalArgumentException.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getInterExtraOrThrow(String key) {
        Objects.requireNonNull(key);
        MapFieldLite<String, String> internalGetInterExtra = internalGetInterExtra();
        if (internalGetInterExtra.containsKey(key)) {
            return internalGetInterExtra.get(key);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Location default instance unless the case is 7.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public LocationMsgData getLocation() {
        return this.dataCase_ == 7 ? (LocationMsgData) this.data_ : LocationMsgData.getDefaultInstance();
    }

    /**
     * Raw default instance unless the case is 1.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public RawMsgData getRaw() {
        return this.dataCase_ == 1 ? (RawMsgData) this.data_ : RawMsgData.getDefaultInstance();
    }

    /**
     * memoizedSerializedSize is a cache held by the library base class, and -1 means it has not
     * been computed. After the first call the cached sum comes back without walking the fields
     * again, so the result holds only while the message stays unchanged.
     */
    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // At most one payload branch contributes, the one matching dataCase_. Its size covers the
        // tag, the length prefix and the nested bytes.
        int fieldsSize = this.dataCase_ == 1 ? CodedOutputStream.computeMessageSize(1, (RawMsgData) this.data_) + 0 : 0;
        if (this.dataCase_ == 2) {
            fieldsSize += CodedOutputStream.computeMessageSize(2, (TextMsgData) this.data_);
        }
        if (this.dataCase_ == 3) {
            fieldsSize += CodedOutputStream.computeMessageSize(3, (ImageMsgData) this.data_);
        }
        if (this.dataCase_ == 4) {
            fieldsSize += CodedOutputStream.computeMessageSize(4, (AudioMsgData) this.data_);
        }
        if (this.dataCase_ == 5) {
            fieldsSize += CodedOutputStream.computeMessageSize(5, (VideoMsgData) this.data_);
        }
        if (this.dataCase_ == 6) {
            fieldsSize += CodedOutputStream.computeMessageSize(6, (FileMsgData) this.data_);
        }
        if (this.dataCase_ == 7) {
            fieldsSize += CodedOutputStream.computeMessageSize(7, (LocationMsgData) this.data_);
        }
        // Each condition here mirrors the one in writeTo; if the two disagree, the reported size
        // will not match the bytes written.
        if (!this.id_.isEmpty()) {
            fieldsSize += CodedOutputStream.computeStringSize(51, getId());
        }
        long time = this.time_;
        if (time != 0) {
            fieldsSize += CodedOutputStream.computeInt64Size(52, time);
        }
        if (!this.fr_.isEmpty()) {
            fieldsSize += CodedOutputStream.computeStringSize(53, getFr());
        }
        if (!this.to_.isEmpty()) {
            fieldsSize += CodedOutputStream.computeStringSize(54, getTo());
        }
        // The comparison is against AtTypeDefault's number, so the default is left out like other
        // zero scalars.
        if (this.atType_ != AtType.AtTypeDefault.getNumber()) {
            fieldsSize += CodedOutputStream.computeEnumSize(55, this.atType_);
        }
        // Example: the list ["ab", "c"] gives sizes without tags of 3 and 2 (one length byte
        // each), so atListSize is 5, and with tags the list adds 9 bytes.
        int atListSize = 0;
        for (int i = 0; i < this.atList_.size(); i++) {
            atListSize += CodedOutputStream.computeStringSizeNoTag(this.atList_.get(i));
        }
        // each atList entry also carries a two-byte tag
        int size = fieldsSize + atListSize + (getAtListList().size() * 2);
        // Each map entry is sized as a nested message under field 100 holding its key and value;
        // an empty map adds nothing.
        for (Map.Entry<String, String> entry : internalGetExtra().entrySet()) {
            size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry2 : internalGetInterExtra().entrySet()) {
            size += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(101, entry2.getKey(), entry2.getValue());
        }
        // Stored for the early return at the top of this method.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Text default instance unless the case is 2.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public TextMsgData getText() {
        return this.dataCase_ == 2 ? (TextMsgData) this.data_ : TextMsgData.getDefaultInstance();
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public long getTime() {
        return this.time_;
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public String getTo() {
        return this.to_;
    }

    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    /**
     * Video default instance unless the case is 5.
     */
    @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
    public VideoMsgData getVideo() {
        return this.dataCase_ == 5 ? (VideoMsgData) this.data_ : VideoMsgData.getDefaultInstance();
    }

    /**
     * Writes fields in ascending field number: the payload (1 to 7), then header fields 51 to 56,
     * then map entries 100 and 101. Only non-empty strings, nonzero numbers and present elements
     * are written, so a default message writes no bytes.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.dataCase_ == 1) {
            codedOutputStream.writeMessage(1, (RawMsgData) this.data_);
        }
        if (this.dataCase_ == 2) {
            codedOutputStream.writeMessage(2, (TextMsgData) this.data_);
        }
        if (this.dataCase_ == 3) {
            codedOutputStream.writeMessage(3, (ImageMsgData) this.data_);
        }
        if (this.dataCase_ == 4) {
            codedOutputStream.writeMessage(4, (AudioMsgData) this.data_);
        }
        if (this.dataCase_ == 5) {
            codedOutputStream.writeMessage(5, (VideoMsgData) this.data_);
        }
        if (this.dataCase_ == 6) {
            codedOutputStream.writeMessage(6, (FileMsgData) this.data_);
        }
        if (this.dataCase_ == 7) {
            codedOutputStream.writeMessage(7, (LocationMsgData) this.data_);
        }
        if (!this.id_.isEmpty()) {
            codedOutputStream.writeString(51, getId());
        }
        long time = this.time_;
        if (time != 0) {
            codedOutputStream.writeInt64(52, time);
        }
        if (!this.fr_.isEmpty()) {
            codedOutputStream.writeString(53, getFr());
        }
        if (!this.to_.isEmpty()) {
            codedOutputStream.writeString(54, getTo());
        }
        if (this.atType_ != AtType.AtTypeDefault.getNumber()) {
            codedOutputStream.writeEnum(55, this.atType_);
        }
        // Each element gets its own field-56 tag, and the tag 450 branch reads them back one at a
        // time in the same order.
        for (int i = 0; i < this.atList_.size(); i++) {
            codedOutputStream.writeString(56, this.atList_.get(i));
        }
        // Entries follow the map's iteration order; the parser puts each entry by key, so it does
        // not depend on that order.
        for (Map.Entry<String, String> entry : internalGetExtra().entrySet()) {
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(codedOutputStream, 100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry2 : internalGetInterExtra().entrySet()) {
            InterExtraDefaultEntryHolder.defaultEntry.serializeTo(codedOutputStream, 101, entry2.getKey(), entry2.getValue());
        }
    }

    /**
     * Numbers for the at-type field. UNRECOGNIZED (-1) stands in getAtType for any number
     * forNumber does not know, and forNumber itself never returns it.
     */
    public enum AtType implements Internal.EnumLite {
        AtTypeDefault(0),
        AtTypeNotAll(1),
        AtTypeAll(2),
        UNRECOGNIZED(-1);
        
        public static final int AtTypeAll_VALUE = 2;
        public static final int AtTypeDefault_VALUE = 0;
        public static final int AtTypeNotAll_VALUE = 1;
        /**
         * Lookup the library uses to turn wire numbers into constants. It delegates to forNumber,
         * so unknown numbers map to null.
         */
        private static final Internal.EnumLiteMap<AtType> internalValueMap = new Internal.EnumLiteMap<AtType>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public AtType findValueByNumber(int number) {
                return AtType.forNumber(number);
            }
        };
        private final int value;

        AtType(int value) {
            this.value = value;
        }

        /**
         * Returns null for anything other than 0, 1 or 2, including -1.
         */
        public static AtType forNumber(int number) {
            if (number == 0) {
                return AtTypeDefault;
            }
            if (number == 1) {
                return AtTypeNotAll;
            }
            if (number != 2) {
                return null;
            }
            return AtTypeAll;
        }

        public static Internal.EnumLiteMap<AtType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Alias of forNumber.
         */
        @Deprecated
        public static AtType valueOf(int number) {
            return forNumber(number);
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Payload case tags whose numbers equal the payload field numbers; DATA_NOT_SET is 0 for no
     * payload.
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

        DataCase(int value) {
            this.value = value;
        }

        /**
         * Returns null for numbers outside 0 to 7.
         */
        public static DataCase forNumber(int number) {
            if (number == 0) {
                return DATA_NOT_SET;
            }
            if (number == 1) {
                return RAW;
            }
            if (number == 2) {
                return TEXT;
            }
            if (number == 3) {
                return IMAGE;
            }
            if (number == 4) {
                return AUDIO;
            }
            if (number == 5) {
                return VIDEO;
            }
            if (number == 6) {
                return FILE;
            }
            if (number != 7) {
                return null;
            }
            return LOCATION;
        }

        /**
         * Alias of forNumber.
         */
        @Deprecated
        public static DataCase valueOf(int number) {
            return forNumber(number);
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Delimited variant that also takes an extension registry and passes it down to the nested
     * payload parsers.
     */
    public static GMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    /**
     * Parses the whole array as one message.
     */
    public static GMsg parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    /**
     * Builds the nested builder's current state at call time and stores the result, replacing a
     * payload of any type.
     */
    private void setAudio(AudioMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 4;
    }

    /**
     * Builds at call time and replaces any payload; the case becomes 6.
     */
    private void setFile(FileMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 6;
    }

    /**
     * Builds at call time and replaces any payload; the case becomes 3.
     */
    private void setImage(ImageMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 3;
    }

    /**
     * Builds at call time and replaces any payload; the case becomes 7.
     */
    private void setLocation(LocationMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 7;
    }

    /**
     * Builds at call time and replaces any payload; the case becomes 1.
     */
    private void setRaw(RawMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 1;
    }

    /**
     * Builds at call time and replaces any payload; the case becomes 2.
     */
    private void setText(TextMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 2;
    }

    /**
     * Builds at call time and replaces any payload; the case becomes 5.
     */
    private void setVideo(VideoMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 5;
    }

    public static GMsg parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    /**
     * Reads fields until the stream ends, so the stream must hold exactly one message with no
     * length prefix.
     */
    public static GMsg parseFrom(InputStream inputStream) throws IOException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Stops at the end of input or at an end-group tag, as the loop in MERGE_FROM_STREAM does.
     */
    public static GMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * Starts from the empty default and merges gMsg in, so the builder begins with gMsg's values.
     * Because the start is empty, the merge rules that keep existing values never come into play.
     */
    public static Builder newBuilder(GMsg gMsg) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(gMsg);
    }

    /**
     * Holds the entry prototype in a nested class, so it is created only when the extra map is
     * first parsed or serialized. It describes string keys and string values.
     */
    public static final class ExtraDefaultEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }

        private ExtraDefaultEntryHolder() {
        }
    }

    /**
     * Same shape as ExtraDefaultEntryHolder, used for the interExtra map (field 101).
     */
    public static final class InterExtraDefaultEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }

        private InterExtraDefaultEntryHolder() {
        }
    }

    /**
     * Each mutator calls copyOnWrite before delegating to the private GMsg method on its instance,
     * so a message returned by an earlier build keeps its values. Getters read the current
     * instance directly without copying.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GMsg, Builder> implements GMsgOrBuilder {
        /**
         * Wraps the frozen default, and the first copyOnWrite gives this builder its own instance
         * before any change.
         */
        private Builder() {
            super(GMsg.DEFAULT_INSTANCE);
        }

        /**
         * Appends in iteration order after any existing elements.
         */
        public Builder addAllAtList(Iterable<String> iterable) {
            copyOnWrite();
            ((GMsg) this.instance).addAllAtList(iterable);
            return this;
        }

        /**
         * Appends one element; a null throws before the list changes.
         */
        public Builder addAtList(String value) {
            copyOnWrite();
            ((GMsg) this.instance).addAtList(value);
            return this;
        }

        public Builder addAtListBytes(ByteString byteString) {
            copyOnWrite();
            ((GMsg) this.instance).addAtListBytes(byteString);
            return this;
        }

        /**
         * Swaps in the shared empty list instead of emptying the current one.
         */
        public Builder clearAtList() {
            copyOnWrite();
            ((GMsg) this.instance).clearAtList();
            return this;
        }

        public Builder clearAtType() {
            copyOnWrite();
            ((GMsg) this.instance).clearAtType();
            return this;
        }

        public Builder clearAudio() {
            copyOnWrite();
            ((GMsg) this.instance).clearAudio();
            return this;
        }

        /**
         * Drops the payload whatever its type; the per-type clears act only when their own type is
         * set.
         */
        public Builder clearData() {
            copyOnWrite();
            ((GMsg) this.instance).clearData();
            return this;
        }

        /**
         * Copies the map first if it is frozen, then empties the copy, leaving any shared map
         * untouched.
         */
        public Builder clearExtra() {
            copyOnWrite();
            ((GMsg) this.instance).getMutableExtraMap().clear();
            return this;
        }

        public Builder clearFile() {
            copyOnWrite();
            ((GMsg) this.instance).clearFile();
            return this;
        }

        public Builder clearFr() {
            copyOnWrite();
            ((GMsg) this.instance).clearFr();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((GMsg) this.instance).clearId();
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((GMsg) this.instance).clearImage();
            return this;
        }

        /**
         * Same copy-then-empty behavior as clearExtra, for interExtra.
         */
        public Builder clearInterExtra() {
            copyOnWrite();
            ((GMsg) this.instance).getMutableInterExtraMap().clear();
            return this;
        }

        public Builder clearLocation() {
            copyOnWrite();
            ((GMsg) this.instance).clearLocation();
            return this;
        }

        public Builder clearRaw() {
            copyOnWrite();
            ((GMsg) this.instance).clearRaw();
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((GMsg) this.instance).clearText();
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((GMsg) this.instance).clearTime();
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((GMsg) this.instance).clearTo();
            return this;
        }

        public Builder clearVideo() {
            copyOnWrite();
            ((GMsg) this.instance).clearVideo();
            return this;
        }

        /**
         * Checks the current instance's read-only view; reads make no copy.
         */
        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public boolean containsExtra(String key) {
            Objects.requireNonNull(key);
            return ((GMsg) this.instance).getExtraMap().containsKey(key);
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public boolean containsInterExtra(String key) {
            Objects.requireNonNull(key);
            return ((GMsg) this.instance).getInterExtraMap().containsKey(key);
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getAtList(int index) {
            return ((GMsg) this.instance).getAtList(index);
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public ByteString getAtListBytes(int index) {
            return ((GMsg) this.instance).getAtListBytes(index);
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public int getAtListCount() {
            return ((GMsg) this.instance).getAtListCount();
        }

        /**
         * Wraps the list in a read-only view, so callers cannot change it without going through
         * copyOnWrite.
         */
        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public List<String> getAtListList() {
            return Collections.unmodifiableList(((GMsg) this.instance).getAtListList());
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public AtType getAtType() {
            return ((GMsg) this.instance).getAtType();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public int getAtTypeValue() {
            return ((GMsg) this.instance).getAtTypeValue();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public AudioMsgData getAudio() {
            return ((GMsg) this.instance).getAudio();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public DataCase getDataCase() {
            return ((GMsg) this.instance).getDataCase();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        @Deprecated
        public Map<String, String> getExtra() {
            return getExtraMap();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public int getExtraCount() {
            return ((GMsg) this.instance).getExtraMap().size();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public Map<String, String> getExtraMap() {
            // Wraps the instance's view, which is already read-only, in another; writes through
            // either throw.
            return Collections.unmodifiableMap(((GMsg) this.instance).getExtraMap());
        }

        /**
         * Same containsKey-then-get lookup as the message's own getExtraOrDefault.
         */
        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getExtraOrDefault(String key, String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> extraMap = ((GMsg) this.instance).getExtraMap();
            return extraMap.containsKey(key) ? extraMap.get(key) : defaultValue;
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getExtraOrThrow(String key) {
            Objects.requireNonNull(key);
            Map<String, String> extraMap = ((GMsg) this.instance).getExtraMap();
            if (extraMap.containsKey(key)) {
                return extraMap.get(key);
            }
            throw new IllegalArgumentException();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public FileMsgData getFile() {
            return ((GMsg) this.instance).getFile();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getFr() {
            return ((GMsg) this.instance).getFr();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public ByteString getFrBytes() {
            return ((GMsg) this.instance).getFrBytes();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getId() {
            return ((GMsg) this.instance).getId();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public ByteString getIdBytes() {
            return ((GMsg) this.instance).getIdBytes();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public ImageMsgData getImage() {
            return ((GMsg) this.instance).getImage();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        @Deprecated
        public Map<String, String> getInterExtra() {
            return getInterExtraMap();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public int getInterExtraCount() {
            return ((GMsg) this.instance).getInterExtraMap().size();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public Map<String, String> getInterExtraMap() {
            return Collections.unmodifiableMap(((GMsg) this.instance).getInterExtraMap());
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getInterExtraOrDefault(String key, String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> interExtraMap = ((GMsg) this.instance).getInterExtraMap();
            return interExtraMap.containsKey(key) ? interExtraMap.get(key) : defaultValue;
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getInterExtraOrThrow(String key) {
            Objects.requireNonNull(key);
            Map<String, String> interExtraMap = ((GMsg) this.instance).getInterExtraMap();
            if (interExtraMap.containsKey(key)) {
                return interExtraMap.get(key);
            }
            throw new IllegalArgumentException();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public LocationMsgData getLocation() {
            return ((GMsg) this.instance).getLocation();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public RawMsgData getRaw() {
            return ((GMsg) this.instance).getRaw();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public TextMsgData getText() {
            return ((GMsg) this.instance).getText();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public long getTime() {
            return ((GMsg) this.instance).getTime();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public String getTo() {
            return ((GMsg) this.instance).getTo();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public ByteString getToBytes() {
            return ((GMsg) this.instance).getToBytes();
        }

        @Override // com.galravan.photon.im.protocol.GMsgOrBuilder
        public VideoMsgData getVideo() {
            return ((GMsg) this.instance).getVideo();
        }

        /**
         * Combines with an existing audio payload or replaces any other, following
         * GMsg.mergeAudio.
         */
        public Builder mergeAudio(AudioMsgData audioMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).mergeAudio(audioMsgData);
            return this;
        }

        /**
         * Replace-or-merge as in GMsg.mergeFile.
         */
        public Builder mergeFile(FileMsgData fileMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).mergeFile(fileMsgData);
            return this;
        }

        public Builder mergeImage(ImageMsgData imageMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).mergeImage(imageMsgData);
            return this;
        }

        public Builder mergeLocation(LocationMsgData locationMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).mergeLocation(locationMsgData);
            return this;
        }

        public Builder mergeRaw(RawMsgData rawMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).mergeRaw(rawMsgData);
            return this;
        }

        public Builder mergeText(TextMsgData textMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).mergeText(textMsgData);
            return this;
        }

        public Builder mergeVideo(VideoMsgData videoMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).mergeVideo(videoMsgData);
            return this;
        }

        /**
         * Copies every entry of map into extra_, replacing the values of keys already present.
         */
        public Builder putAllExtra(Map<String, String> map) {
            copyOnWrite();
            ((GMsg) this.instance).getMutableExtraMap().putAll(map);
            return this;
        }

        /**
         * Same as putAllExtra, but into interExtra.
         */
        public Builder putAllInterExtra(Map<String, String> map) {
            copyOnWrite();
            ((GMsg) this.instance).getMutableInterExtraMap().putAll(map);
            return this;
        }

        /**
         * Both arguments are checked before copyOnWrite, so a null throws before any copying or
         * change.
         */
        public Builder putExtra(String key, String value) {
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            copyOnWrite();
            ((GMsg) this.instance).getMutableExtraMap().put(key, value);
            return this;
        }

        /**
         * Same null checks and ordering as putExtra.
         */
        public Builder putInterExtra(String key, String value) {
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            copyOnWrite();
            ((GMsg) this.instance).getMutableInterExtraMap().put(key, value);
            return this;
        }

        /**
         * Removing an absent key changes no entries, though the map is still copied if it was
         * frozen.
         */
        public Builder removeExtra(String key) {
            Objects.requireNonNull(key);
            copyOnWrite();
            ((GMsg) this.instance).getMutableExtraMap().remove(key);
            return this;
        }

        /**
         * Same behavior as removeExtra, for interExtra.
         */
        public Builder removeInterExtra(String key) {
            Objects.requireNonNull(key);
            copyOnWrite();
            ((GMsg) this.instance).getMutableInterExtraMap().remove(key);
            return this;
        }

        /**
         * The index must already exist; use addAtList to grow the list.
         */
        public Builder setAtList(int index, String value) {
            copyOnWrite();
            ((GMsg) this.instance).setAtList(index, value);
            return this;
        }

        public Builder setAtType(AtType atType) {
            copyOnWrite();
            ((GMsg) this.instance).setAtType(atType);
            return this;
        }

        /**
         * Allows numbers outside AtType; see GMsg.setAtTypeValue.
         */
        public Builder setAtTypeValue(int value) {
            copyOnWrite();
            ((GMsg) this.instance).setAtTypeValue(value);
            return this;
        }

        /**
         * Replaces a payload of any type; use mergeAudio to combine with an existing audio
         * payload.
         */
        public Builder setAudio(AudioMsgData audioMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).setAudio(audioMsgData);
            return this;
        }

        public Builder setFile(FileMsgData fileMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).setFile(fileMsgData);
            return this;
        }

        public Builder setFr(String fr) {
            copyOnWrite();
            ((GMsg) this.instance).setFr(fr);
            return this;
        }

        public Builder setFrBytes(ByteString byteString) {
            copyOnWrite();
            ((GMsg) this.instance).setFrBytes(byteString);
            return this;
        }

        public Builder setId(String id) {
            copyOnWrite();
            ((GMsg) this.instance).setId(id);
            return this;
        }

        public Builder setIdBytes(ByteString byteString) {
            copyOnWrite();
            ((GMsg) this.instance).setIdBytes(byteString);
            return this;
        }

        public Builder setImage(ImageMsgData imageMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).setImage(imageMsgData);
            return this;
        }

        public Builder setLocation(LocationMsgData locationMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).setLocation(locationMsgData);
            return this;
        }

        public Builder setRaw(RawMsgData rawMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).setRaw(rawMsgData);
            return this;
        }

        public Builder setText(TextMsgData textMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).setText(textMsgData);
            return this;
        }

        /**
         * Passing 0 makes the field unset on the wire.
         */
        public Builder setTime(long time) {
            copyOnWrite();
            ((GMsg) this.instance).setTime(time);
            return this;
        }

        public Builder setTo(String to) {
            copyOnWrite();
            ((GMsg) this.instance).setTo(to);
            return this;
        }

        public Builder setToBytes(ByteString byteString) {
            copyOnWrite();
            ((GMsg) this.instance).setToBytes(byteString);
            return this;
        }

        public Builder setVideo(VideoMsgData videoMsgData) {
            copyOnWrite();
            ((GMsg) this.instance).setVideo(videoMsgData);
            return this;
        }

        /**
         * Takes a snapshot by building the nested builder at call time.
         */
        public Builder setAudio(AudioMsgData.Builder builder) {
            copyOnWrite();
            ((GMsg) this.instance).setAudio(builder);
            return this;
        }

        public Builder setFile(FileMsgData.Builder builder) {
            copyOnWrite();
            ((GMsg) this.instance).setFile(builder);
            return this;
        }

        public Builder setImage(ImageMsgData.Builder builder) {
            copyOnWrite();
            ((GMsg) this.instance).setImage(builder);
            return this;
        }

        public Builder setLocation(LocationMsgData.Builder builder) {
            copyOnWrite();
            ((GMsg) this.instance).setLocation(builder);
            return this;
        }

        public Builder setRaw(RawMsgData.Builder builder) {
            copyOnWrite();
            ((GMsg) this.instance).setRaw(builder);
            return this;
        }

        public Builder setText(TextMsgData.Builder builder) {
            copyOnWrite();
            ((GMsg) this.instance).setText(builder);
            return this;
        }

        public Builder setVideo(VideoMsgData.Builder builder) {
            copyOnWrite();
            ((GMsg) this.instance).setVideo(builder);
            return this;
        }
    }

    static {
        // Freezes the default instance's list and maps through the MAKE_IMMUTABLE branch. It runs
        // after DEFAULT_INSTANCE and every other static field are initialized, because static
        // initializers run in text order.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
