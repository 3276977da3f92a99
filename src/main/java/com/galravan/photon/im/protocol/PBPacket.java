/*
 * Holds one protocol packet as a protobuf-lite message: a payload slot that carries at most one of
 * 36 message types, picked by a numeric case, plus a string lt (field 101) and a 64-bit lv (field
 * 102). Callers read through public getters and change values only through the nested Builder,
 * which calls copyOnWrite and then the message's private setters, merges and clears. Static
 * parseFrom methods lead into the stream branch of dynamicMethod, which reads tags;
 * getSerializedSize and writeTo encode the same fields in field-number order. dataCase_ and data_
 * form shared state that each payload accessor reads or writes as a pair.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Every mutator below is private and reached only through Builder after copyOnWrite, and the
 * constructor is private too, so new instances come from the static initializer, from the
 * NEW_MUTABLE_INSTANCE branch of dynamicMethod, or through the library's builder and parser paths.
 */
public final class PBPacket extends
        GeneratedMessageLite<PBPacket, PBPacket.Builder> implements
        PBPacketOrBuilder {
    /**
     * Starts lt_ as the empty string rather than null, because getSerializedSize, writeTo and the
     * VISIT branch call lt_.isEmpty() without a null check; lv_ keeps Java's 0 and the payload
     * slot starts at case 0.
     */
    private PBPacket() {
        lt_ = "";
    }

    /**
     * Number of the payload field currently held in data_, 0 when none; the value is also the
     * protobuf field number, so case 10 means field 10 on the wire and the enum constant whose
     * number is 10.
     */
    private int dataCase_ = 0;
    /**
     * One slot shared by every payload type; each getter, size branch and write branch casts it to
     * the type dataCase_ names, so the two fields are written together in every setter, merge,
     * clear and parse branch.
     */
    private Object data_;

    /**
     * Maps each payload case to its field number, with DATA_NOT_SET (0) for an empty slot; numbers
     * 29 to 49 are unused, so the list jumps from 28 to 50.
     */
    public enum DataCase
            implements Internal.EnumLite {
        AUTH(1),
        AUTHRET(2),
        RET(3),
        DISCONNECT(4),
        PSH(5),
        SYNC(6),
        ACK(7),
        FIN(8),
        CUSTOMMSG(9),
        MSG(10),
        GMSG(11),
        RECALLMSG(12),
        RECALLGMSG(13),
        MSGREAD(14),
        BADGE(15),
        DELMSG(16),
        DELGMSG(17),
        ROOMMSG(18),
        JOINROOM(19),
        QUITROOM(20),
        PING(21),
        PONG(22),
        CHANNELMSG(23),
        RECALLCMSG(24),
        DELCMSG(25),
        SYNCCMSG(26),
        READCMSG(27),
        SYNCCHISTORY(28),
        DEBUGLOGUPLOAD(50),
        DEBUGLOGCLEAR(51),
        DEBUGLOGTAGADD(52),
        DEBUGLOGTAGCLEAR(53),
        DEBUGLOGPRINT(54),
        DEBUGLOGLEVEL(55),
        IMTRACECONFIG(56),
        IMSTATLOGCONFIG(57),
        DATA_NOT_SET(0);
        /**
         * The field number given to the constructor; getNumber returns it and forNumber maps it
         * back.
         */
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
            // Alias that returns exactly what forNumber returns, including null for a number
            // outside the list.
            return forNumber(value);
        }

        /**
         * Uses an explicit switch rather than ordinals because the numbers are not contiguous; for
         * example 28 gives SYNCCHISTORY, 50 gives DEBUGLOGUPLOAD, and 29, 58 or any negative
         * number reaches default.
         */
        public static DataCase forNumber(int value) {
            switch (value) {
                case 1:
                    return AUTH;
                case 2:
                    return AUTHRET;
                case 3:
                    return RET;
                case 4:
                    return DISCONNECT;
                case 5:
                    return PSH;
                case 6:
                    return SYNC;
                case 7:
                    return ACK;
                case 8:
                    return FIN;
                case 9:
                    return CUSTOMMSG;
                case 10:
                    return MSG;
                case 11:
                    return GMSG;
                case 12:
                    return RECALLMSG;
                case 13:
                    return RECALLGMSG;
                case 14:
                    return MSGREAD;
                case 15:
                    return BADGE;
                case 16:
                    return DELMSG;
                case 17:
                    return DELGMSG;
                case 18:
                    return ROOMMSG;
                case 19:
                    return JOINROOM;
                case 20:
                    return QUITROOM;
                case 21:
                    return PING;
                case 22:
                    return PONG;
                case 23:
                    return CHANNELMSG;
                case 24:
                    return RECALLCMSG;
                case 25:
                    return DELCMSG;
                case 26:
                    return SYNCCMSG;
                case 27:
                    return READCMSG;
                case 28:
                    return SYNCCHISTORY;
                case 50:
                    return DEBUGLOGUPLOAD;
                case 51:
                    return DEBUGLOGCLEAR;
                case 52:
                    return DEBUGLOGTAGADD;
                case 53:
                    return DEBUGLOGTAGCLEAR;
                case 54:
                    return DEBUGLOGPRINT;
                case 55:
                    return DEBUGLOGLEVEL;
                case 56:
                    return IMTRACECONFIG;
                case 57:
                    return IMSTATLOGCONFIG;
                case 0:
                    return DATA_NOT_SET;
                default:
                    // Callers that switch on the result must allow for null when given a number
                    // outside the listed set.
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    ;

    /**
     * Converts the stored number on every call; dataCase_ only ever receives listed numbers in
     * this class, so the result is one of the constants, with DATA_NOT_SET for an empty slot.
     */
    public DataCase getDataCase() {
        return DataCase.forNumber(dataCase_);
    }

    /**
     * Empties the slot whatever type it holds, unlike the per-type clear methods, which leave a
     * payload of another type in place; lt_ and lv_ are not touched.
     */
    private void clearData() {
        dataCase_ = 0;
        data_ = null;
    }


    /**
     * Field number 1, also AUTH's enum number and the dataCase_ value; on the wire it is tag 10 (1
     * << 3 | 2, length-delimited), which fits in one byte.
     */
    public static final int AUTH_FIELD_NUMBER = 1;

    /**
     * Returns the stored Auth only while dataCase_ is 1; for case 0 or any other payload it
     * returns Auth's shared default instance, so the result is never null and callers must use
     * getDataCase to tell an absent Auth from an empty one.
     */
    public Auth getAuth() {
        if (dataCase_ == 1) {
            return (Auth) data_;
        }
        return Auth.getDefaultInstance();
    }

    /**
     * Rejects null before touching the slot, so a failed call leaves the previous payload and case
     * intact; on success the value replaces whatever type was held.
     */
    private void setAuth(Auth value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 1;
    }

    /**
     * Stores the result of build() on the given builder; a null builder fails with
     * NullPointerException at that call, before data_ changes, and the case is set only after the
     * assignment.
     */
    private void setAuth(
            Auth.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 1;
    }

    /**
     * Merges only when the slot already holds a non-default Auth: a builder over the current Auth
     * takes value's set fields and buildPartial produces the result without an initialization
     * check. Otherwise value replaces the slot, so mergeAuth while a Msg (case 10) is held drops
     * the Msg. The reference test against the default instance skips a builder round trip that
     * would only reproduce value.
     */
    private void mergeAuth(Auth value) {
        if (dataCase_ == 1 &&
                data_ != Auth.getDefaultInstance()) {
            data_ = Auth.newBuilder((Auth) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 1;
    }

    /**
     * Clears only an Auth; if another payload is held, say a PingMsg under case 21, this call
     * leaves it as is.
     */
    private void clearAuth() {
        if (dataCase_ == 1) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 2, tag 18 on the wire (2 << 3 | 2).
     */
    public static final int AUTHRET_FIELD_NUMBER = 2;

    /**
     * Works like getAuth with case 2: while an Auth (case 1) is held, this returns AuthRet's
     * default instance rather than null or the Auth.
     */
    public AuthRet getAuthRet() {
        if (dataCase_ == 2) {
            return (AuthRet) data_;
        }
        return AuthRet.getDefaultInstance();
    }

    /**
     * The null check runs first, so a NullPointerException leaves both dataCase_ and data_ as they
     * were.
     */
    private void setAuthRet(AuthRet value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 2;
    }

    private void setAuthRet(
            AuthRet.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 2;
    }

    /**
     * With case 2 and a non-default AuthRet present, value's set fields are laid over it; with
     * case 0 or any other case, value itself becomes the payload.
     */
    private void mergeAuthRet(AuthRet value) {
        if (dataCase_ == 2 &&
                data_ != AuthRet.getDefaultInstance()) {
            data_ = AuthRet.newBuilder((AuthRet) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 2;
    }

    /**
     * No effect unless the case is 2; afterwards getAuthRet returns the default instance and
     * getDataCase returns DATA_NOT_SET.
     */
    private void clearAuthRet() {
        if (dataCase_ == 2) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 3, tag 26; like every field up to 15, its encoded tag is a single byte.
     */
    public static final int RET_FIELD_NUMBER = 3;

    /**
     * The cast is valid because each writer of data_ sets dataCase_ to 3 exactly when it stores a
     * Ret.
     */
    public Ret getRet() {
        if (dataCase_ == 3) {
            return (Ret) data_;
        }
        return Ret.getDefaultInstance();
    }

    private void setRet(Ret value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 3;
    }

    /**
     * Unlike the value setter there is no requireNonNull, but a null builder still throws when
     * build() is called, before either field changes.
     */
    private void setRet(
            Ret.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 3;
    }

    /**
     * Example: the slot holds Ret r1 under case 3 and mergeRet(r2) runs; data_ then points at a
     * new Ret holding r1's fields overlaid by those r2 sets, and the case stays 3.
     */
    private void mergeRet(Ret value) {
        if (dataCase_ == 3 &&
                data_ != Ret.getDefaultInstance()) {
            data_ = Ret.newBuilder((Ret) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 3;
    }

    /**
     * Resets the case to 0 and drops the reference only when a Ret is held.
     */
    private void clearRet() {
        if (dataCase_ == 3) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 4, tag 34.
     */
    public static final int DISCONNECT_FIELD_NUMBER = 4;

    /**
     * Under case 0 data_ is null, and this falls through to Disconnect's default instance, so null
     * never escapes.
     */
    public Disconnect getDisconnect() {
        if (dataCase_ == 4) {
            return (Disconnect) data_;
        }
        return Disconnect.getDefaultInstance();
    }

    private void setDisconnect(Disconnect value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 4;
    }

    /**
     * Sets case 4 even when build() yields an empty message; an empty Disconnect still counts as
     * present and is written to the wire as a tag and a zero length.
     */
    private void setDisconnect(
            Disconnect.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 4;
    }

    /**
     * With no payload set (case 0) the given Disconnect is stored as is; a held non-default
     * Disconnect is merged with it instead.
     */
    private void mergeDisconnect(Disconnect value) {
        if (dataCase_ == 4 &&
                data_ != Disconnect.getDefaultInstance()) {
            data_ = Disconnect.newBuilder((Disconnect) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 4;
    }

    /**
     * Only the payload slot is reset, and only if it holds a Disconnect; lt_ and lv_ stay.
     */
    private void clearDisconnect() {
        if (dataCase_ == 4) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 5, encoded as tag 42 (5 << 3 | 2).
     */
    public static final int PSH_FIELD_NUMBER = 5;

    /**
     * Returns the Psh only under case 5; under case 6, when a Sync is held, it gives Psh's default
     * instance.
     */
    public Psh getPsh() {
        if (dataCase_ == 5) {
            return (Psh) data_;
        }
        return Psh.getDefaultInstance();
    }

    /**
     * The null check precedes both writes, so an exception cannot leave the case pointing at a
     * missing object.
     */
    private void setPsh(Psh value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 5;
    }

    private void setPsh(
            Psh.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 5;
    }

    /**
     * A non-default Psh already held is combined with value; any other held type, or none, is
     * replaced outright and the case becomes 5.
     */
    private void mergePsh(Psh value) {
        if (dataCase_ == 5 &&
                data_ != Psh.getDefaultInstance()) {
            data_ = Psh.newBuilder((Psh) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 5;
    }

    /**
     * Guarded by the case test, so clearing Psh never wipes a different payload.
     */
    private void clearPsh() {
        if (dataCase_ == 5) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 6, tag 50; tag 50 belongs to field 6 and has nothing to do with field 50, whose tag is
     * 402.
     */
    public static final int SYNC_FIELD_NUMBER = 6;

    /**
     * Case 6 guard; any other case, including 0, gives Sync's default instance.
     */
    public Sync getSync() {
        if (dataCase_ == 6) {
            return (Sync) data_;
        }
        return Sync.getDefaultInstance();
    }

    private void setSync(Sync value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 6;
    }

    /**
     * Stores the built result of a Sync builder under case 6, replacing any payload of another
     * type.
     */
    private void setSync(
            Sync.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 6;
    }

    /**
     * A merge keeps held Sync fields that value leaves unset and takes those value does set; if
     * the held Sync is the default instance, value is stored directly.
     */
    private void mergeSync(Sync value) {
        if (dataCase_ == 6 &&
                data_ != Sync.getDefaultInstance()) {
            data_ = Sync.newBuilder((Sync) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 6;
    }

    /**
     * Resets to case 0 only when the case is 6.
     */
    private void clearSync() {
        if (dataCase_ == 6) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 7, tag 58.
     */
    public static final int ACK_FIELD_NUMBER = 7;

    /**
     * Case 7 guard; the Ack default instance stands in for an absent Ack.
     */
    public Ack getAck() {
        if (dataCase_ == 7) {
            return (Ack) data_;
        }
        return Ack.getDefaultInstance();
    }

    /**
     * Null is refused; the given Ack is stored by reference under case 7.
     */
    private void setAck(Ack value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 7;
    }

    private void setAck(
            Ack.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 7;
    }

    /**
     * If an Ack is held and is not the default instance, value's fields are merged over it;
     * otherwise value takes the slot, dropping any other payload.
     */
    private void mergeAck(Ack value) {
        if (dataCase_ == 7 &&
                data_ != Ack.getDefaultInstance()) {
            data_ = Ack.newBuilder((Ack) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 7;
    }

    /**
     * Leaves any non-Ack payload in place; only case 7 is cleared.
     */
    private void clearAck() {
        if (dataCase_ == 7) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 8, tag 66.
     */
    public static final int FIN_FIELD_NUMBER = 8;

    /**
     * Case 8 guard; returns Fin's default instance for every other case.
     */
    public Fin getFin() {
        if (dataCase_ == 8) {
            return (Fin) data_;
        }
        return Fin.getDefaultInstance();
    }

    private void setFin(Fin value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 8;
    }

    /**
     * Builds the given Fin builder at call time and stores that result under case 8.
     */
    private void setFin(
            Fin.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 8;
    }

    /**
     * Example: with a held Psh (case 5), mergeFin(f) discards the Psh and stores f under case 8.
     */
    private void mergeFin(Fin value) {
        if (dataCase_ == 8 &&
                data_ != Fin.getDefaultInstance()) {
            data_ = Fin.newBuilder((Fin) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 8;
    }

    /**
     * Clears the slot only if it holds a Fin.
     */
    private void clearFin() {
        if (dataCase_ == 8) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 9, tag 74.
     */
    public static final int CUSTOMMSG_FIELD_NUMBER = 9;

    /**
     * Case 9 guard; CustomMsg's default instance for any other case.
     */
    public CustomMsg getCustomMsg() {
        if (dataCase_ == 9) {
            return (CustomMsg) data_;
        }
        return CustomMsg.getDefaultInstance();
    }

    /**
     * Throws NullPointerException for null before any change; otherwise replaces the payload with
     * value under case 9.
     */
    private void setCustomMsg(CustomMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 9;
    }

    private void setCustomMsg(
            CustomMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 9;
    }

    /**
     * Merges into a held non-default CustomMsg, otherwise stores value; the case is 9 afterwards
     * either way.
     */
    private void mergeCustomMsg(CustomMsg value) {
        if (dataCase_ == 9 &&
                data_ != CustomMsg.getDefaultInstance()) {
            data_ = CustomMsg.newBuilder((CustomMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 9;
    }

    /**
     * No effect on lt_, lv_ or a payload of another type.
     */
    private void clearCustomMsg() {
        if (dataCase_ == 9) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 10, tag 82.
     */
    public static final int MSG_FIELD_NUMBER = 10;

    /**
     * Case 10 guard; under case 11, where a GMsg is held, this returns Msg's default instance.
     */
    public Msg getMsg() {
        if (dataCase_ == 10) {
            return (Msg) data_;
        }
        return Msg.getDefaultInstance();
    }

    /**
     * Replaces any payload, for instance a held Auth, with the given Msg and switches the case to
     * 10.
     */
    private void setMsg(Msg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 10;
    }

    private void setMsg(
            Msg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 10;
    }

    /**
     * Two Msg values combine only when case 10 is already active with a non-default Msg; otherwise
     * the newest value wins whole.
     */
    private void mergeMsg(Msg value) {
        if (dataCase_ == 10 &&
                data_ != Msg.getDefaultInstance()) {
            data_ = Msg.newBuilder((Msg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 10;
    }

    /**
     * Clears a Msg only; use clearData to empty the slot regardless of type.
     */
    private void clearMsg() {
        if (dataCase_ == 10) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 11, tag 90.
     */
    public static final int GMSG_FIELD_NUMBER = 11;

    /**
     * Case 11 guard; note the accessor is spelled getGmsg while the type is GMsg.
     */
    public GMsg getGmsg() {
        if (dataCase_ == 11) {
            return (GMsg) data_;
        }
        return GMsg.getDefaultInstance();
    }

    /**
     * Null is refused before the slot changes.
     */
    private void setGmsg(GMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 11;
    }

    private void setGmsg(
            GMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 11;
    }

    /**
     * Merge into a held GMsg only when it is not the default instance; a case-11 slot holding the
     * default instance is simply replaced by value.
     */
    private void mergeGmsg(GMsg value) {
        if (dataCase_ == 11 &&
                data_ != GMsg.getDefaultInstance()) {
            data_ = GMsg.newBuilder((GMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 11;
    }

    /**
     * Resets case 11 to 0 and nulls data_; other cases are untouched.
     */
    private void clearGmsg() {
        if (dataCase_ == 11) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 12, tag 98.
     */
    public static final int RECALLMSG_FIELD_NUMBER = 12;

    /**
     * Case 12 guard; RecallMsg's default instance otherwise.
     */
    public RecallMsg getRecallMsg() {
        if (dataCase_ == 12) {
            return (RecallMsg) data_;
        }
        return RecallMsg.getDefaultInstance();
    }

    private void setRecallMsg(RecallMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 12;
    }

    /**
     * Stores the built RecallMsg under case 12.
     */
    private void setRecallMsg(
            RecallMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 12;
    }

    /**
     * Example: two successive mergeRecallMsg calls with non-default values accumulate; the second
     * starts from the result of the first.
     */
    private void mergeRecallMsg(RecallMsg value) {
        if (dataCase_ == 12 &&
                data_ != RecallMsg.getDefaultInstance()) {
            data_ = RecallMsg.newBuilder((RecallMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 12;
    }

    /**
     * Only a held RecallMsg is cleared.
     */
    private void clearRecallMsg() {
        if (dataCase_ == 12) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 13, tag 106.
     */
    public static final int RECALLGMSG_FIELD_NUMBER = 13;

    /**
     * Case 13 guard; RecallGMsg's default instance otherwise.
     */
    public RecallGMsg getRecallGMsg() {
        if (dataCase_ == 13) {
            return (RecallGMsg) data_;
        }
        return RecallGMsg.getDefaultInstance();
    }

    /**
     * Null throws before any write; a valid value replaces the slot under case 13.
     */
    private void setRecallGMsg(RecallGMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 13;
    }

    private void setRecallGMsg(
            RecallGMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 13;
    }

    /**
     * A held non-default RecallGMsg is merged with value; in every other state value is stored as
     * the payload.
     */
    private void mergeRecallGMsg(RecallGMsg value) {
        if (dataCase_ == 13 &&
                data_ != RecallGMsg.getDefaultInstance()) {
            data_ = RecallGMsg.newBuilder((RecallGMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 13;
    }

    /**
     * Leaves the slot alone unless the case is 13.
     */
    private void clearRecallGMsg() {
        if (dataCase_ == 13) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 14, tag 114.
     */
    public static final int MSGREAD_FIELD_NUMBER = 14;

    /**
     * Case 14 guard; MsgRead's default instance otherwise.
     */
    public MsgRead getMsgRead() {
        if (dataCase_ == 14) {
            return (MsgRead) data_;
        }
        return MsgRead.getDefaultInstance();
    }

    private void setMsgRead(MsgRead value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 14;
    }

    /**
     * The builder is built immediately; the case becomes 14 once data_ holds the result.
     */
    private void setMsgRead(
            MsgRead.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 14;
    }

    /**
     * Merge or replace under case 14, following the same rule as mergeAuth.
     */
    private void mergeMsgRead(MsgRead value) {
        if (dataCase_ == 14 &&
                data_ != MsgRead.getDefaultInstance()) {
            data_ = MsgRead.newBuilder((MsgRead) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 14;
    }

    /**
     * Clears a MsgRead only.
     */
    private void clearMsgRead() {
        if (dataCase_ == 14) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 15, tag 122: the last payload whose tag fits in a single varint byte.
     */
    public static final int BADGE_FIELD_NUMBER = 15;

    /**
     * Case 15 guard; Badge's default instance otherwise.
     */
    public Badge getBadge() {
        if (dataCase_ == 15) {
            return (Badge) data_;
        }
        return Badge.getDefaultInstance();
    }

    /**
     * Null is refused; otherwise any held payload is replaced by the Badge.
     */
    private void setBadge(Badge value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 15;
    }

    private void setBadge(
            Badge.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 15;
    }

    /**
     * Combines with a held non-default Badge, otherwise stores value; afterwards getDataCase
     * reports BADGE.
     */
    private void mergeBadge(Badge value) {
        if (dataCase_ == 15 &&
                data_ != Badge.getDefaultInstance()) {
            data_ = Badge.newBuilder((Badge) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 15;
    }

    /**
     * Only case 15 is cleared.
     */
    private void clearBadge() {
        if (dataCase_ == 15) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 16, tag 130: from here on each payload tag takes two bytes, which computeMessageSize
     * counts.
     */
    public static final int DELMSG_FIELD_NUMBER = 16;

    /**
     * Case 16 guard; DelMsg's default instance otherwise.
     */
    public DelMsg getDelMsg() {
        if (dataCase_ == 16) {
            return (DelMsg) data_;
        }
        return DelMsg.getDefaultInstance();
    }

    private void setDelMsg(DelMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 16;
    }

    /**
     * Stores the built DelMsg under case 16.
     */
    private void setDelMsg(
            DelMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 16;
    }

    /**
     * With a DelGMsg held (case 17), mergeDelMsg replaces it rather than merging, since the types
     * differ.
     */
    private void mergeDelMsg(DelMsg value) {
        if (dataCase_ == 16 &&
                data_ != DelMsg.getDefaultInstance()) {
            data_ = DelMsg.newBuilder((DelMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 16;
    }

    /**
     * Only a held DelMsg is removed.
     */
    private void clearDelMsg() {
        if (dataCase_ == 16) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 17, tag 138.
     */
    public static final int DELGMSG_FIELD_NUMBER = 17;

    /**
     * Case 17 guard; DelGMsg's default instance otherwise.
     */
    public DelGMsg getDelGMsg() {
        if (dataCase_ == 17) {
            return (DelGMsg) data_;
        }
        return DelGMsg.getDefaultInstance();
    }

    /**
     * The check happens before any write, so a null leaves the previous payload in place.
     */
    private void setDelGMsg(DelGMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 17;
    }

    private void setDelGMsg(
            DelGMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 17;
    }

    /**
     * Merge into a held non-default DelGMsg, or store value; case 17 either way.
     */
    private void mergeDelGMsg(DelGMsg value) {
        if (dataCase_ == 17 &&
                data_ != DelGMsg.getDefaultInstance()) {
            data_ = DelGMsg.newBuilder((DelGMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 17;
    }

    /**
     * Clears only under case 17.
     */
    private void clearDelGMsg() {
        if (dataCase_ == 17) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 18, tag 146.
     */
    public static final int ROOMMSG_FIELD_NUMBER = 18;

    /**
     * Case 18 guard; RoomMsg's default instance otherwise.
     */
    public RoomMsg getRoomMsg() {
        if (dataCase_ == 18) {
            return (RoomMsg) data_;
        }
        return RoomMsg.getDefaultInstance();
    }

    private void setRoomMsg(RoomMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 18;
    }

    /**
     * Builds the RoomMsg builder now and stores the result under case 18.
     */
    private void setRoomMsg(
            RoomMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 18;
    }

    /**
     * Example: holding RoomMsg m with some fields set, mergeRoomMsg(n) yields a new RoomMsg where
     * n's set fields replace m's and m's other fields remain.
     */
    private void mergeRoomMsg(RoomMsg value) {
        if (dataCase_ == 18 &&
                data_ != RoomMsg.getDefaultInstance()) {
            data_ = RoomMsg.newBuilder((RoomMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 18;
    }

    /**
     * Only a held RoomMsg is cleared.
     */
    private void clearRoomMsg() {
        if (dataCase_ == 18) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 19, tag 154.
     */
    public static final int JOINROOM_FIELD_NUMBER = 19;

    /**
     * Case 19 guard; JoinRoom's default instance otherwise.
     */
    public JoinRoom getJoinRoom() {
        if (dataCase_ == 19) {
            return (JoinRoom) data_;
        }
        return JoinRoom.getDefaultInstance();
    }

    /**
     * Stores a non-null JoinRoom under case 19, dropping any other payload.
     */
    private void setJoinRoom(JoinRoom value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 19;
    }

    private void setJoinRoom(
            JoinRoom.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 19;
    }

    /**
     * Merges with a held non-default JoinRoom, otherwise replaces the slot.
     */
    private void mergeJoinRoom(JoinRoom value) {
        if (dataCase_ == 19 &&
                data_ != JoinRoom.getDefaultInstance()) {
            data_ = JoinRoom.newBuilder((JoinRoom) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 19;
    }

    /**
     * Leaves other payload types untouched.
     */
    private void clearJoinRoom() {
        if (dataCase_ == 19) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 20, tag 162.
     */
    public static final int QUITROOM_FIELD_NUMBER = 20;

    /**
     * Case 20 guard; QuitRoom's default instance otherwise.
     */
    public QuitRoom getQuitRoom() {
        if (dataCase_ == 20) {
            return (QuitRoom) data_;
        }
        return QuitRoom.getDefaultInstance();
    }

    private void setQuitRoom(QuitRoom value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 20;
    }

    /**
     * The built QuitRoom goes under case 20.
     */
    private void setQuitRoom(
            QuitRoom.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 20;
    }

    /**
     * Same merge-or-replace rule as the other payload types, keyed on case 20.
     */
    private void mergeQuitRoom(QuitRoom value) {
        if (dataCase_ == 20 &&
                data_ != QuitRoom.getDefaultInstance()) {
            data_ = QuitRoom.newBuilder((QuitRoom) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 20;
    }

    /**
     * Only a held QuitRoom is cleared.
     */
    private void clearQuitRoom() {
        if (dataCase_ == 20) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 21, tag 170.
     */
    public static final int PING_FIELD_NUMBER = 21;

    /**
     * Accessor and type names differ here: getPing returns a PingMsg, and only under case 21;
     * otherwise PingMsg's default instance.
     */
    public PingMsg getPing() {
        if (dataCase_ == 21) {
            return (PingMsg) data_;
        }
        return PingMsg.getDefaultInstance();
    }

    /**
     * Null is refused; an empty PingMsg is accepted and still counts as a present payload.
     */
    private void setPing(PingMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 21;
    }

    private void setPing(
            PingMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 21;
    }

    /**
     * A held non-default PingMsg is merged with value; otherwise value becomes the payload under
     * case 21.
     */
    private void mergePing(PingMsg value) {
        if (dataCase_ == 21 &&
                data_ != PingMsg.getDefaultInstance()) {
            data_ = PingMsg.newBuilder((PingMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 21;
    }

    /**
     * Clears only under case 21.
     */
    private void clearPing() {
        if (dataCase_ == 21) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 22, tag 178.
     */
    public static final int PONG_FIELD_NUMBER = 22;

    /**
     * getPong returns a PongMsg under case 22, otherwise PongMsg's default instance.
     */
    public PongMsg getPong() {
        if (dataCase_ == 22) {
            return (PongMsg) data_;
        }
        return PongMsg.getDefaultInstance();
    }

    private void setPong(PongMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 22;
    }

    /**
     * Builds the PongMsg builder and stores the result under case 22.
     */
    private void setPong(
            PongMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 22;
    }

    /**
     * Example: while a PingMsg is held (case 21), mergePong replaces it with value and moves to
     * case 22.
     */
    private void mergePong(PongMsg value) {
        if (dataCase_ == 22 &&
                data_ != PongMsg.getDefaultInstance()) {
            data_ = PongMsg.newBuilder((PongMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 22;
    }

    /**
     * Only a held PongMsg is cleared.
     */
    private void clearPong() {
        if (dataCase_ == 22) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 23, tag 186.
     */
    public static final int CHANNELMSG_FIELD_NUMBER = 23;

    /**
     * Case 23 guard; ChannelMsg's default instance otherwise.
     */
    public ChannelMsg getChannelMsg() {
        if (dataCase_ == 23) {
            return (ChannelMsg) data_;
        }
        return ChannelMsg.getDefaultInstance();
    }

    /**
     * Stores a non-null ChannelMsg under case 23.
     */
    private void setChannelMsg(ChannelMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 23;
    }

    private void setChannelMsg(
            ChannelMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 23;
    }

    /**
     * Merge into a held non-default ChannelMsg, else replace; the case ends at 23.
     */
    private void mergeChannelMsg(ChannelMsg value) {
        if (dataCase_ == 23 &&
                data_ != ChannelMsg.getDefaultInstance()) {
            data_ = ChannelMsg.newBuilder((ChannelMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 23;
    }

    /**
     * Leaves the slot as is unless a ChannelMsg is held.
     */
    private void clearChannelMsg() {
        if (dataCase_ == 23) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 24, tag 194.
     */
    public static final int RECALLCMSG_FIELD_NUMBER = 24;

    /**
     * Case 24 guard; RecallCMsg's default instance otherwise.
     */
    public RecallCMsg getRecallCMsg() {
        if (dataCase_ == 24) {
            return (RecallCMsg) data_;
        }
        return RecallCMsg.getDefaultInstance();
    }

    private void setRecallCMsg(RecallCMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 24;
    }

    /**
     * Stores the built RecallCMsg under case 24.
     */
    private void setRecallCMsg(
            RecallCMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 24;
    }

    /**
     * Same rule as mergeRecallMsg, but keyed on case 24, so a held RecallMsg (case 12) is replaced
     * rather than merged.
     */
    private void mergeRecallCMsg(RecallCMsg value) {
        if (dataCase_ == 24 &&
                data_ != RecallCMsg.getDefaultInstance()) {
            data_ = RecallCMsg.newBuilder((RecallCMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 24;
    }

    /**
     * Only case 24 is cleared.
     */
    private void clearRecallCMsg() {
        if (dataCase_ == 24) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 25, tag 202.
     */
    public static final int DELCMSG_FIELD_NUMBER = 25;

    /**
     * Case 25 guard; DelCMsg's default instance otherwise.
     */
    public DelCMsg getDelCMsg() {
        if (dataCase_ == 25) {
            return (DelCMsg) data_;
        }
        return DelCMsg.getDefaultInstance();
    }

    /**
     * Null throws before any write; otherwise the DelCMsg replaces the payload.
     */
    private void setDelCMsg(DelCMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 25;
    }

    private void setDelCMsg(
            DelCMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 25;
    }

    /**
     * A held non-default DelCMsg is merged with value; any other state stores value directly.
     */
    private void mergeDelCMsg(DelCMsg value) {
        if (dataCase_ == 25 &&
                data_ != DelCMsg.getDefaultInstance()) {
            data_ = DelCMsg.newBuilder((DelCMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 25;
    }

    /**
     * Only a held DelCMsg is cleared.
     */
    private void clearDelCMsg() {
        if (dataCase_ == 25) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 26, tag 210.
     */
    public static final int SYNCCMSG_FIELD_NUMBER = 26;

    /**
     * Case 26 guard; SyncCMsg's default instance otherwise.
     */
    public SyncCMsg getSyncCMsg() {
        if (dataCase_ == 26) {
            return (SyncCMsg) data_;
        }
        return SyncCMsg.getDefaultInstance();
    }

    private void setSyncCMsg(SyncCMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 26;
    }

    /**
     * Builds the SyncCMsg builder and stores the result under case 26.
     */
    private void setSyncCMsg(
            SyncCMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 26;
    }

    /**
     * Keyed on case 26, so a held Sync (case 6) is replaced, not merged.
     */
    private void mergeSyncCMsg(SyncCMsg value) {
        if (dataCase_ == 26 &&
                data_ != SyncCMsg.getDefaultInstance()) {
            data_ = SyncCMsg.newBuilder((SyncCMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 26;
    }

    /**
     * Clears only under case 26.
     */
    private void clearSyncCMsg() {
        if (dataCase_ == 26) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 27, tag 218.
     */
    public static final int READCMSG_FIELD_NUMBER = 27;

    /**
     * Case 27 guard; ReadCMsg's default instance otherwise.
     */
    public ReadCMsg getReadCMsg() {
        if (dataCase_ == 27) {
            return (ReadCMsg) data_;
        }
        return ReadCMsg.getDefaultInstance();
    }

    /**
     * Stores a non-null ReadCMsg under case 27.
     */
    private void setReadCMsg(ReadCMsg value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 27;
    }

    private void setReadCMsg(
            ReadCMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 27;
    }

    /**
     * Merge-or-replace under case 27.
     */
    private void mergeReadCMsg(ReadCMsg value) {
        if (dataCase_ == 27 &&
                data_ != ReadCMsg.getDefaultInstance()) {
            data_ = ReadCMsg.newBuilder((ReadCMsg) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 27;
    }

    /**
     * Only a held ReadCMsg is cleared.
     */
    private void clearReadCMsg() {
        if (dataCase_ == 27) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 28, tag 226: the highest payload number before the gap.
     */
    public static final int SYNCCHISTORY_FIELD_NUMBER = 28;

    /**
     * Case 28 guard; SyncCHistory's default instance otherwise.
     */
    public SyncCHistory getSyncCHistory() {
        if (dataCase_ == 28) {
            return (SyncCHistory) data_;
        }
        return SyncCHistory.getDefaultInstance();
    }

    private void setSyncCHistory(SyncCHistory value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 28;
    }

    /**
     * Stores the built SyncCHistory under case 28.
     */
    private void setSyncCHistory(
            SyncCHistory.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 28;
    }

    /**
     * Merges with a held non-default SyncCHistory, otherwise stores value.
     */
    private void mergeSyncCHistory(SyncCHistory value) {
        if (dataCase_ == 28 &&
                data_ != SyncCHistory.getDefaultInstance()) {
            data_ = SyncCHistory.newBuilder((SyncCHistory) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 28;
    }

    /**
     * Only case 28 is cleared.
     */
    private void clearSyncCHistory() {
        if (dataCase_ == 28) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 50, tag 402 (50 << 3 | 2), two varint bytes; fields 29 to 49 are absent, so case
     * values skip from 28 to 50.
     */
    public static final int DEBUGLOGUPLOAD_FIELD_NUMBER = 50;

    /**
     * Case 50 guard; DebugLogUpload's default instance otherwise.
     */
    public DebugLogUpload getDebugLogUpload() {
        if (dataCase_ == 50) {
            return (DebugLogUpload) data_;
        }
        return DebugLogUpload.getDefaultInstance();
    }

    /**
     * Null is refused; the DebugLogUpload replaces any payload under case 50.
     */
    private void setDebugLogUpload(DebugLogUpload value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 50;
    }

    private void setDebugLogUpload(
            DebugLogUpload.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 50;
    }

    /**
     * Merge-or-replace under case 50.
     */
    private void mergeDebugLogUpload(DebugLogUpload value) {
        if (dataCase_ == 50 &&
                data_ != DebugLogUpload.getDefaultInstance()) {
            data_ = DebugLogUpload.newBuilder((DebugLogUpload) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 50;
    }

    /**
     * Only a held DebugLogUpload is cleared.
     */
    private void clearDebugLogUpload() {
        if (dataCase_ == 50) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 51, tag 410.
     */
    public static final int DEBUGLOGCLEAR_FIELD_NUMBER = 51;

    /**
     * Case 51 guard; DebugLogClear's default instance otherwise.
     */
    public DebugLogClear getDebugLogClear() {
        if (dataCase_ == 51) {
            return (DebugLogClear) data_;
        }
        return DebugLogClear.getDefaultInstance();
    }

    private void setDebugLogClear(DebugLogClear value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 51;
    }

    /**
     * Stores the built DebugLogClear under case 51.
     */
    private void setDebugLogClear(
            DebugLogClear.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 51;
    }

    /**
     * A held non-default DebugLogClear absorbs value's set fields; otherwise value takes the slot.
     */
    private void mergeDebugLogClear(DebugLogClear value) {
        if (dataCase_ == 51 &&
                data_ != DebugLogClear.getDefaultInstance()) {
            data_ = DebugLogClear.newBuilder((DebugLogClear) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 51;
    }

    /**
     * Only case 51 is cleared.
     */
    private void clearDebugLogClear() {
        if (dataCase_ == 51) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 52, tag 418.
     */
    public static final int DEBUGLOGTAGADD_FIELD_NUMBER = 52;

    /**
     * Case 52 guard; DebugLogTagAdd's default instance otherwise.
     */
    public DebugLogTagAdd getDebugLogTagAdd() {
        if (dataCase_ == 52) {
            return (DebugLogTagAdd) data_;
        }
        return DebugLogTagAdd.getDefaultInstance();
    }

    /**
     * Stores a non-null DebugLogTagAdd under case 52.
     */
    private void setDebugLogTagAdd(DebugLogTagAdd value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 52;
    }

    private void setDebugLogTagAdd(
            DebugLogTagAdd.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 52;
    }

    /**
     * Merge-or-replace under case 52.
     */
    private void mergeDebugLogTagAdd(DebugLogTagAdd value) {
        if (dataCase_ == 52 &&
                data_ != DebugLogTagAdd.getDefaultInstance()) {
            data_ = DebugLogTagAdd.newBuilder((DebugLogTagAdd) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 52;
    }

    /**
     * Only a held DebugLogTagAdd is cleared.
     */
    private void clearDebugLogTagAdd() {
        if (dataCase_ == 52) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 53, tag 426.
     */
    public static final int DEBUGLOGTAGCLEAR_FIELD_NUMBER = 53;

    /**
     * Case 53 guard; DebugLogTagClear's default instance otherwise.
     */
    public DebugLogTagClear getDebugLogTagClear() {
        if (dataCase_ == 53) {
            return (DebugLogTagClear) data_;
        }
        return DebugLogTagClear.getDefaultInstance();
    }

    private void setDebugLogTagClear(DebugLogTagClear value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 53;
    }

    /**
     * Stores the built DebugLogTagClear under case 53.
     */
    private void setDebugLogTagClear(
            DebugLogTagClear.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 53;
    }

    /**
     * Keyed on case 53, so a held DebugLogTagAdd (case 52) is replaced, not merged.
     */
    private void mergeDebugLogTagClear(DebugLogTagClear value) {
        if (dataCase_ == 53 &&
                data_ != DebugLogTagClear.getDefaultInstance()) {
            data_ = DebugLogTagClear.newBuilder((DebugLogTagClear) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 53;
    }

    /**
     * Only case 53 is cleared.
     */
    private void clearDebugLogTagClear() {
        if (dataCase_ == 53) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 54, tag 434.
     */
    public static final int DEBUGLOGPRINT_FIELD_NUMBER = 54;

    /**
     * Case 54 guard; DebugLogPrint's default instance otherwise.
     */
    public DebugLogPrint getDebugLogPrint() {
        if (dataCase_ == 54) {
            return (DebugLogPrint) data_;
        }
        return DebugLogPrint.getDefaultInstance();
    }

    /**
     * Null throws first; otherwise the DebugLogPrint replaces any payload.
     */
    private void setDebugLogPrint(DebugLogPrint value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 54;
    }

    private void setDebugLogPrint(
            DebugLogPrint.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 54;
    }

    /**
     * Merge-or-replace under case 54.
     */
    private void mergeDebugLogPrint(DebugLogPrint value) {
        if (dataCase_ == 54 &&
                data_ != DebugLogPrint.getDefaultInstance()) {
            data_ = DebugLogPrint.newBuilder((DebugLogPrint) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 54;
    }

    /**
     * Only a held DebugLogPrint is cleared.
     */
    private void clearDebugLogPrint() {
        if (dataCase_ == 54) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 55, tag 442.
     */
    public static final int DEBUGLOGLEVEL_FIELD_NUMBER = 55;

    /**
     * Case 55 guard; DebugLogLevel's default instance otherwise.
     */
    public DebugLogLevel getDebugLogLevel() {
        if (dataCase_ == 55) {
            return (DebugLogLevel) data_;
        }
        return DebugLogLevel.getDefaultInstance();
    }

    private void setDebugLogLevel(DebugLogLevel value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 55;
    }

    /**
     * Stores the built DebugLogLevel under case 55.
     */
    private void setDebugLogLevel(
            DebugLogLevel.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 55;
    }

    /**
     * A held non-default DebugLogLevel is merged with value; otherwise value is stored.
     */
    private void mergeDebugLogLevel(DebugLogLevel value) {
        if (dataCase_ == 55 &&
                data_ != DebugLogLevel.getDefaultInstance()) {
            data_ = DebugLogLevel.newBuilder((DebugLogLevel) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 55;
    }

    /**
     * Only case 55 is cleared.
     */
    private void clearDebugLogLevel() {
        if (dataCase_ == 55) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 56, tag 450.
     */
    public static final int IMTRACECONFIG_FIELD_NUMBER = 56;

    /**
     * Case 56 guard; ImTraceConfig's default instance otherwise.
     */
    public ImTraceConfig getImTraceConfig() {
        if (dataCase_ == 56) {
            return (ImTraceConfig) data_;
        }
        return ImTraceConfig.getDefaultInstance();
    }

    /**
     * Stores a non-null ImTraceConfig under case 56.
     */
    private void setImTraceConfig(ImTraceConfig value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 56;
    }

    private void setImTraceConfig(
            ImTraceConfig.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 56;
    }

    /**
     * Merge-or-replace under case 56.
     */
    private void mergeImTraceConfig(ImTraceConfig value) {
        if (dataCase_ == 56 &&
                data_ != ImTraceConfig.getDefaultInstance()) {
            data_ = ImTraceConfig.newBuilder((ImTraceConfig) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 56;
    }

    /**
     * Only a held ImTraceConfig is cleared.
     */
    private void clearImTraceConfig() {
        if (dataCase_ == 56) {
            dataCase_ = 0;
            data_ = null;
        }
    }
    /**
     * Field 57, tag 458: the highest payload number, and the last case in each switch and
     * if-chain.
     */
    public static final int IMSTATLOGCONFIG_FIELD_NUMBER = 57;

    /**
     * Case 57 guard; ImStatLogConfig's default instance otherwise.
     */
    public ImStatLogConfig getImStatLogConfig() {
        if (dataCase_ == 57) {
            return (ImStatLogConfig) data_;
        }
        return ImStatLogConfig.getDefaultInstance();
    }

    private void setImStatLogConfig(ImStatLogConfig value) {
        Objects.requireNonNull(value);
        data_ = value;
        dataCase_ = 57;
    }

    /**
     * Stores the built ImStatLogConfig under case 57.
     */
    private void setImStatLogConfig(
            ImStatLogConfig.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 57;
    }

    /**
     * Merge-or-replace under case 57.
     */
    private void mergeImStatLogConfig(ImStatLogConfig value) {
        if (dataCase_ == 57 &&
                data_ != ImStatLogConfig.getDefaultInstance()) {
            data_ = ImStatLogConfig.newBuilder((ImStatLogConfig) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 57;
    }

    /**
     * Only case 57 is cleared.
     */
    private void clearImStatLogConfig() {
        if (dataCase_ == 57) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Field 101, outside the payload slot, so it is kept alongside any payload; its tag is 810
     * (101 << 3 | 2), two bytes long.
     */
    public static final int LT_FIELD_NUMBER = 101;
    /**
     * Never null: the constructor sets it to the empty string and both setters reject null.
     */
    private String lt_;

    /**
     * <code>string lt = 101;</code>
     */
    public String getLt() {
        // An empty string reads the same as unset, because getSerializedSize and writeTo skip the
        // field when it is empty.
        return lt_;
    }

    /**
     * <code>string lt = 101;</code>
     */
    public ByteString
    getLtBytes() {
        // Re-encodes lt_ to UTF-8 on every call rather than caching the bytes.
        return ByteString.copyFromUtf8(lt_);
    }

    /**
     * <code>string lt = 101;</code>
     */
    private void setLt(
            String value) {
        // Null is refused; any other string is accepted, and setting the empty one has the same
        // wire effect as clearLt.
        Objects.requireNonNull(value);

        lt_ = value;
    }

    /**
     * <code>string lt = 101;</code>
     */
    private void clearLt() {

        // Reads lt from the default instance, which the constructor left empty, so after this the
        // field drops out of encoding.
        lt_ = getDefaultInstance().getLt();
    }

    /**
     * <code>string lt = 101;</code>
     */
    private void setLtBytes(
            ByteString value) {
        // The bytes are checked for valid UTF-8, with IllegalArgumentException on failure, before
        // lt_ changes; valid bytes are decoded into a String, so lt_ never holds raw bytes.
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        lt_ = value.toStringUtf8();
    }

    /**
     * Field 102, int64; wire tag 816 (102 << 3 | 0, a varint), two bytes long.
     */
    public static final int LV_FIELD_NUMBER = 102;
    /**
     * Defaults to 0, which encoding treats as unset.
     */
    private long lv_;

    /**
     * <code>int64 lv = 102;</code>
     */
    public long getLv() {
        // Returns 0 when never set; an lv explicitly set to 0 cannot be told apart from an unset
        // one after a round trip.
        return lv_;
    }

    /**
     * <code>int64 lv = 102;</code>
     */
    private void setLv(long value) {

        // Any long is accepted; a negative value costs ten bytes as an int64 varint, so lv = -1
        // makes the field 12 bytes with its tag.
        lv_ = value;
    }

    /**
     * <code>int64 lv = 102;</code>
     */
    private void clearLv() {

        // With 0 stored, getSerializedSize and writeTo omit the field.
        lv_ = 0L;
    }

    /**
     * Parses a whole packet using DEFAULT_INSTANCE as the template; malformed input raises
     * InvalidProtocolBufferException. The parseFrom overloads differ only in their source and
     * whether an extension registry is passed.
     */
    public static PBPacket parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PBPacket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is handed on to each nested readMessage call in the stream branch of
        // dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The whole array must be exactly one packet: bytes of a second packet appended to it would be
     * read as further fields of this one, with a later payload of another type replacing the
     * earlier one.
     */
    public static PBPacket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PBPacket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads until the stream ends, so it suits a stream that carries a single packet.
     */
    public static PBPacket parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the packet and reads only that many bytes, so consecutive
     * packets on one stream can be read one per call; it returns null when the stream is already
     * at its end.
     */
    public static PBPacket parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PBPacket parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from a CodedInputStream the caller already owns, starting at its current position.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default packet; the cast holds because NEW_BUILDER in dynamicMethod
     * creates this class's Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype's set fields into a fresh builder through the merge visitor, reading
     * prototype without changing it.
     */
    public static Builder newBuilder(PBPacket prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite first, so a message already returned by build() is not
     * altered, then delegates to the message's private method of the same name and returns this
     * for chaining; each getter reads the working instance directly.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PBPacket, Builder> implements
            PBPacketOrBuilder {
        private Builder() {
            // Private, so builders come only from newBuilder or from the NEW_BUILDER branch of
            // dynamicMethod.
            super(DEFAULT_INSTANCE);
        }


        /**
         * Reflects every change made so far without building, since it reads the working instance.
         */
        public DataCase getDataCase() {
            return instance.getDataCase();
        }

        /**
         * Empties the payload slot whatever its type; lt and lv stay as set.
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }

        /**
         * Like the message getter, returns Auth's default instance rather than null while the
         * working instance holds another case.
         */
        public Auth getAuth() {
            return instance.getAuth();
        }

        public Builder setAuth(Auth value) {
            copyOnWrite();
            instance.setAuth(value);
            return this;
        }

        public Builder setAuth(
                Auth.Builder builderForValue) {
            copyOnWrite();
            instance.setAuth(builderForValue);
            return this;
        }

        public Builder mergeAuth(Auth value) {
            copyOnWrite();
            instance.mergeAuth(value);
            return this;
        }

        public Builder clearAuth() {
            copyOnWrite();
            instance.clearAuth();
            return this;
        }

        public AuthRet getAuthRet() {
            return instance.getAuthRet();
        }

        /**
         * copyOnWrite runs before the null check in the message setter, so a null argument leaves
         * both the built messages and the current payload unchanged.
         */
        public Builder setAuthRet(AuthRet value) {
            copyOnWrite();
            instance.setAuthRet(value);
            return this;
        }

        public Builder setAuthRet(
                AuthRet.Builder builderForValue) {
            copyOnWrite();
            instance.setAuthRet(builderForValue);
            return this;
        }

        public Builder mergeAuthRet(AuthRet value) {
            copyOnWrite();
            instance.mergeAuthRet(value);
            return this;
        }

        public Builder clearAuthRet() {
            copyOnWrite();
            instance.clearAuthRet();
            return this;
        }

        public Ret getRet() {
            return instance.getRet();
        }

        public Builder setRet(Ret value) {
            copyOnWrite();
            instance.setRet(value);
            return this;
        }

        public Builder setRet(
                Ret.Builder builderForValue) {
            copyOnWrite();
            instance.setRet(builderForValue);
            return this;
        }

        /**
         * A held Ret is merged with value; any other held payload is replaced.
         */
        public Builder mergeRet(Ret value) {
            copyOnWrite();
            instance.mergeRet(value);
            return this;
        }

        public Builder clearRet() {
            copyOnWrite();
            instance.clearRet();
            return this;
        }

        public Disconnect getDisconnect() {
            return instance.getDisconnect();
        }

        public Builder setDisconnect(Disconnect value) {
            copyOnWrite();
            instance.setDisconnect(value);
            return this;
        }

        public Builder setDisconnect(
                Disconnect.Builder builderForValue) {
            // The Disconnect builder is built at the time of this call and the result is stored
            // under case 4.
            copyOnWrite();
            instance.setDisconnect(builderForValue);
            return this;
        }

        public Builder mergeDisconnect(Disconnect value) {
            copyOnWrite();
            instance.mergeDisconnect(value);
            return this;
        }

        public Builder clearDisconnect() {
            copyOnWrite();
            instance.clearDisconnect();
            return this;
        }

        public Psh getPsh() {
            return instance.getPsh();
        }

        public Builder setPsh(Psh value) {
            copyOnWrite();
            instance.setPsh(value);
            return this;
        }

        public Builder setPsh(
                Psh.Builder builderForValue) {
            copyOnWrite();
            instance.setPsh(builderForValue);
            return this;
        }

        public Builder mergePsh(Psh value) {
            copyOnWrite();
            instance.mergePsh(value);
            return this;
        }

        /**
         * Leaves the slot alone unless it holds a Psh; clearData empties it regardless of type.
         */
        public Builder clearPsh() {
            copyOnWrite();
            instance.clearPsh();
            return this;
        }

        public Sync getSync() {
            return instance.getSync();
        }

        public Builder setSync(Sync value) {
            copyOnWrite();
            instance.setSync(value);
            return this;
        }

        public Builder setSync(
                Sync.Builder builderForValue) {
            copyOnWrite();
            instance.setSync(builderForValue);
            return this;
        }

        /**
         * Chained calls combine: mergeSync(a).mergeSync(b) leaves a Sync with a's fields overlaid
         * by those b sets.
         */
        public Builder mergeSync(Sync value) {
            copyOnWrite();
            instance.mergeSync(value);
            return this;
        }

        public Builder clearSync() {
            copyOnWrite();
            instance.clearSync();
            return this;
        }

        public Ack getAck() {
            return instance.getAck();
        }

        public Builder setAck(Ack value) {
            copyOnWrite();
            instance.setAck(value);
            return this;
        }

        public Builder setAck(
                Ack.Builder builderForValue) {
            copyOnWrite();
            instance.setAck(builderForValue);
            return this;
        }

        public Builder mergeAck(Ack value) {
            copyOnWrite();
            instance.mergeAck(value);
            return this;
        }

        /**
         * Calling this while no Ack is held still triggers copyOnWrite but changes no field.
         */
        public Builder clearAck() {
            copyOnWrite();
            instance.clearAck();
            return this;
        }

        public Fin getFin() {
            return instance.getFin();
        }

        /**
         * Replaces any payload with the given Fin and returns this for chaining.
         */
        public Builder setFin(Fin value) {
            copyOnWrite();
            instance.setFin(value);
            return this;
        }

        public Builder setFin(
                Fin.Builder builderForValue) {
            copyOnWrite();
            instance.setFin(builderForValue);
            return this;
        }

        public Builder mergeFin(Fin value) {
            copyOnWrite();
            instance.mergeFin(value);
            return this;
        }

        public Builder clearFin() {
            copyOnWrite();
            instance.clearFin();
            return this;
        }

        public CustomMsg getCustomMsg() {
            return instance.getCustomMsg();
        }

        public Builder setCustomMsg(CustomMsg value) {
            copyOnWrite();
            instance.setCustomMsg(value);
            return this;
        }

        public Builder setCustomMsg(
                CustomMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setCustomMsg(builderForValue);
            return this;
        }

        /**
         * Merges into a held CustomMsg or replaces any other payload with value.
         */
        public Builder mergeCustomMsg(CustomMsg value) {
            copyOnWrite();
            instance.mergeCustomMsg(value);
            return this;
        }

        public Builder clearCustomMsg() {
            copyOnWrite();
            instance.clearCustomMsg();
            return this;
        }

        public Msg getMsg() {
            return instance.getMsg();
        }

        /**
         * Replaces any payload, for instance a held Auth, with the given Msg and switches the case
         * to 10.
         */
        public Builder setMsg(Msg value) {
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        public Builder setMsg(
                Msg.Builder builderForValue) {
            copyOnWrite();
            instance.setMsg(builderForValue);
            return this;
        }

        public Builder mergeMsg(Msg value) {
            copyOnWrite();
            instance.mergeMsg(value);
            return this;
        }

        public Builder clearMsg() {
            copyOnWrite();
            instance.clearMsg();
            return this;
        }

        public GMsg getGmsg() {
            return instance.getGmsg();
        }

        public Builder setGmsg(GMsg value) {
            copyOnWrite();
            instance.setGmsg(value);
            return this;
        }

        public Builder setGmsg(
                GMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setGmsg(builderForValue);
            return this;
        }

        /**
         * Only a held GMsg is merged; a held Msg is discarded in favour of value.
         */
        public Builder mergeGmsg(GMsg value) {
            copyOnWrite();
            instance.mergeGmsg(value);
            return this;
        }

        public Builder clearGmsg() {
            copyOnWrite();
            instance.clearGmsg();
            return this;
        }

        public RecallMsg getRecallMsg() {
            return instance.getRecallMsg();
        }

        public Builder setRecallMsg(RecallMsg value) {
            copyOnWrite();
            instance.setRecallMsg(value);
            return this;
        }

        public Builder setRecallMsg(
                RecallMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setRecallMsg(builderForValue);
            return this;
        }

        public Builder mergeRecallMsg(RecallMsg value) {
            copyOnWrite();
            instance.mergeRecallMsg(value);
            return this;
        }

        /**
         * Has no effect on the data when a payload other than RecallMsg is held.
         */
        public Builder clearRecallMsg() {
            copyOnWrite();
            instance.clearRecallMsg();
            return this;
        }

        public RecallGMsg getRecallGMsg() {
            return instance.getRecallGMsg();
        }

        /**
         * Null throws NullPointerException from the message setter, after copyOnWrite.
         */
        public Builder setRecallGMsg(RecallGMsg value) {
            copyOnWrite();
            instance.setRecallGMsg(value);
            return this;
        }

        public Builder setRecallGMsg(
                RecallGMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setRecallGMsg(builderForValue);
            return this;
        }

        public Builder mergeRecallGMsg(RecallGMsg value) {
            copyOnWrite();
            instance.mergeRecallGMsg(value);
            return this;
        }

        public Builder clearRecallGMsg() {
            copyOnWrite();
            instance.clearRecallGMsg();
            return this;
        }

        public MsgRead getMsgRead() {
            return instance.getMsgRead();
        }

        public Builder setMsgRead(MsgRead value) {
            copyOnWrite();
            instance.setMsgRead(value);
            return this;
        }

        public Builder setMsgRead(
                MsgRead.Builder builderForValue) {
            copyOnWrite();
            instance.setMsgRead(builderForValue);
            return this;
        }

        /**
         * Merge-or-replace under case 14 on the working instance.
         */
        public Builder mergeMsgRead(MsgRead value) {
            copyOnWrite();
            instance.mergeMsgRead(value);
            return this;
        }

        public Builder clearMsgRead() {
            copyOnWrite();
            instance.clearMsgRead();
            return this;
        }

        public Badge getBadge() {
            return instance.getBadge();
        }

        /**
         * Stores the Badge under case 15, replacing any other payload.
         */
        public Builder setBadge(Badge value) {
            copyOnWrite();
            instance.setBadge(value);
            return this;
        }

        public Builder setBadge(
                Badge.Builder builderForValue) {
            copyOnWrite();
            instance.setBadge(builderForValue);
            return this;
        }

        public Builder mergeBadge(Badge value) {
            copyOnWrite();
            instance.mergeBadge(value);
            return this;
        }

        public Builder clearBadge() {
            copyOnWrite();
            instance.clearBadge();
            return this;
        }

        public DelMsg getDelMsg() {
            return instance.getDelMsg();
        }

        public Builder setDelMsg(DelMsg value) {
            copyOnWrite();
            instance.setDelMsg(value);
            return this;
        }

        public Builder setDelMsg(
                DelMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setDelMsg(builderForValue);
            return this;
        }

        public Builder mergeDelMsg(DelMsg value) {
            copyOnWrite();
            instance.mergeDelMsg(value);
            return this;
        }

        /**
         * Only a held DelMsg is cleared.
         */
        public Builder clearDelMsg() {
            copyOnWrite();
            instance.clearDelMsg();
            return this;
        }

        public DelGMsg getDelGMsg() {
            return instance.getDelGMsg();
        }

        /**
         * Stores the DelGMsg under case 17.
         */
        public Builder setDelGMsg(DelGMsg value) {
            copyOnWrite();
            instance.setDelGMsg(value);
            return this;
        }

        public Builder setDelGMsg(
                DelGMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setDelGMsg(builderForValue);
            return this;
        }

        public Builder mergeDelGMsg(DelGMsg value) {
            copyOnWrite();
            instance.mergeDelGMsg(value);
            return this;
        }

        public Builder clearDelGMsg() {
            copyOnWrite();
            instance.clearDelGMsg();
            return this;
        }

        public RoomMsg getRoomMsg() {
            return instance.getRoomMsg();
        }

        public Builder setRoomMsg(RoomMsg value) {
            copyOnWrite();
            instance.setRoomMsg(value);
            return this;
        }

        public Builder setRoomMsg(
                RoomMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setRoomMsg(builderForValue);
            return this;
        }

        /**
         * Merges into a held RoomMsg or stores value.
         */
        public Builder mergeRoomMsg(RoomMsg value) {
            copyOnWrite();
            instance.mergeRoomMsg(value);
            return this;
        }

        public Builder clearRoomMsg() {
            copyOnWrite();
            instance.clearRoomMsg();
            return this;
        }

        public JoinRoom getJoinRoom() {
            return instance.getJoinRoom();
        }

        /**
         * Stores the JoinRoom under case 19.
         */
        public Builder setJoinRoom(JoinRoom value) {
            copyOnWrite();
            instance.setJoinRoom(value);
            return this;
        }

        public Builder setJoinRoom(
                JoinRoom.Builder builderForValue) {
            copyOnWrite();
            instance.setJoinRoom(builderForValue);
            return this;
        }

        public Builder mergeJoinRoom(JoinRoom value) {
            copyOnWrite();
            instance.mergeJoinRoom(value);
            return this;
        }

        public Builder clearJoinRoom() {
            copyOnWrite();
            instance.clearJoinRoom();
            return this;
        }

        public QuitRoom getQuitRoom() {
            return instance.getQuitRoom();
        }

        public Builder setQuitRoom(QuitRoom value) {
            copyOnWrite();
            instance.setQuitRoom(value);
            return this;
        }

        public Builder setQuitRoom(
                QuitRoom.Builder builderForValue) {
            copyOnWrite();
            instance.setQuitRoom(builderForValue);
            return this;
        }

        public Builder mergeQuitRoom(QuitRoom value) {
            copyOnWrite();
            instance.mergeQuitRoom(value);
            return this;
        }

        /**
         * Clears only a held QuitRoom.
         */
        public Builder clearQuitRoom() {
            copyOnWrite();
            instance.clearQuitRoom();
            return this;
        }

        public PingMsg getPing() {
            return instance.getPing();
        }

        /**
         * Setting an empty PingMsg still marks the slot as set: getDataCase reports PING and the
         * encoding carries a 3-byte field (two tag bytes, one zero-length byte).
         */
        public Builder setPing(PingMsg value) {
            copyOnWrite();
            instance.setPing(value);
            return this;
        }

        public Builder setPing(
                PingMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setPing(builderForValue);
            return this;
        }

        public Builder mergePing(PingMsg value) {
            copyOnWrite();
            instance.mergePing(value);
            return this;
        }

        public Builder clearPing() {
            copyOnWrite();
            instance.clearPing();
            return this;
        }

        public PongMsg getPong() {
            return instance.getPong();
        }

        /**
         * Stores the PongMsg under case 22, replacing a held PingMsg if any.
         */
        public Builder setPong(PongMsg value) {
            copyOnWrite();
            instance.setPong(value);
            return this;
        }

        public Builder setPong(
                PongMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setPong(builderForValue);
            return this;
        }

        public Builder mergePong(PongMsg value) {
            copyOnWrite();
            instance.mergePong(value);
            return this;
        }

        public Builder clearPong() {
            copyOnWrite();
            instance.clearPong();
            return this;
        }

        public ChannelMsg getChannelMsg() {
            return instance.getChannelMsg();
        }

        public Builder setChannelMsg(ChannelMsg value) {
            copyOnWrite();
            instance.setChannelMsg(value);
            return this;
        }

        public Builder setChannelMsg(
                ChannelMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setChannelMsg(builderForValue);
            return this;
        }

        /**
         * Merges into a held ChannelMsg or stores value.
         */
        public Builder mergeChannelMsg(ChannelMsg value) {
            copyOnWrite();
            instance.mergeChannelMsg(value);
            return this;
        }

        public Builder clearChannelMsg() {
            copyOnWrite();
            instance.clearChannelMsg();
            return this;
        }

        public RecallCMsg getRecallCMsg() {
            return instance.getRecallCMsg();
        }

        public Builder setRecallCMsg(RecallCMsg value) {
            copyOnWrite();
            instance.setRecallCMsg(value);
            return this;
        }

        public Builder setRecallCMsg(
                RecallCMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setRecallCMsg(builderForValue);
            return this;
        }

        public Builder mergeRecallCMsg(RecallCMsg value) {
            copyOnWrite();
            instance.mergeRecallCMsg(value);
            return this;
        }

        /**
         * Only a held RecallCMsg is cleared.
         */
        public Builder clearRecallCMsg() {
            copyOnWrite();
            instance.clearRecallCMsg();
            return this;
        }

        public DelCMsg getDelCMsg() {
            return instance.getDelCMsg();
        }

        /**
         * Stores the DelCMsg under case 25.
         */
        public Builder setDelCMsg(DelCMsg value) {
            copyOnWrite();
            instance.setDelCMsg(value);
            return this;
        }

        public Builder setDelCMsg(
                DelCMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setDelCMsg(builderForValue);
            return this;
        }

        public Builder mergeDelCMsg(DelCMsg value) {
            copyOnWrite();
            instance.mergeDelCMsg(value);
            return this;
        }

        public Builder clearDelCMsg() {
            copyOnWrite();
            instance.clearDelCMsg();
            return this;
        }

        public SyncCMsg getSyncCMsg() {
            return instance.getSyncCMsg();
        }

        public Builder setSyncCMsg(SyncCMsg value) {
            copyOnWrite();
            instance.setSyncCMsg(value);
            return this;
        }

        public Builder setSyncCMsg(
                SyncCMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setSyncCMsg(builderForValue);
            return this;
        }

        /**
         * Merges into a held SyncCMsg or stores value.
         */
        public Builder mergeSyncCMsg(SyncCMsg value) {
            copyOnWrite();
            instance.mergeSyncCMsg(value);
            return this;
        }

        public Builder clearSyncCMsg() {
            copyOnWrite();
            instance.clearSyncCMsg();
            return this;
        }

        public ReadCMsg getReadCMsg() {
            return instance.getReadCMsg();
        }

        /**
         * Stores the ReadCMsg under case 27.
         */
        public Builder setReadCMsg(ReadCMsg value) {
            copyOnWrite();
            instance.setReadCMsg(value);
            return this;
        }

        public Builder setReadCMsg(
                ReadCMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setReadCMsg(builderForValue);
            return this;
        }

        public Builder mergeReadCMsg(ReadCMsg value) {
            copyOnWrite();
            instance.mergeReadCMsg(value);
            return this;
        }

        public Builder clearReadCMsg() {
            copyOnWrite();
            instance.clearReadCMsg();
            return this;
        }

        public SyncCHistory getSyncCHistory() {
            return instance.getSyncCHistory();
        }

        public Builder setSyncCHistory(SyncCHistory value) {
            copyOnWrite();
            instance.setSyncCHistory(value);
            return this;
        }

        public Builder setSyncCHistory(
                SyncCHistory.Builder builderForValue) {
            copyOnWrite();
            instance.setSyncCHistory(builderForValue);
            return this;
        }

        public Builder mergeSyncCHistory(SyncCHistory value) {
            copyOnWrite();
            instance.mergeSyncCHistory(value);
            return this;
        }

        /**
         * Only a held SyncCHistory is cleared.
         */
        public Builder clearSyncCHistory() {
            copyOnWrite();
            instance.clearSyncCHistory();
            return this;
        }

        public DebugLogUpload getDebugLogUpload() {
            return instance.getDebugLogUpload();
        }

        /**
         * Stores the DebugLogUpload under case 50, whose tag takes two bytes on the wire.
         */
        public Builder setDebugLogUpload(DebugLogUpload value) {
            copyOnWrite();
            instance.setDebugLogUpload(value);
            return this;
        }

        public Builder setDebugLogUpload(
                DebugLogUpload.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogUpload(builderForValue);
            return this;
        }

        public Builder mergeDebugLogUpload(DebugLogUpload value) {
            copyOnWrite();
            instance.mergeDebugLogUpload(value);
            return this;
        }

        public Builder clearDebugLogUpload() {
            copyOnWrite();
            instance.clearDebugLogUpload();
            return this;
        }

        public DebugLogClear getDebugLogClear() {
            return instance.getDebugLogClear();
        }

        public Builder setDebugLogClear(DebugLogClear value) {
            copyOnWrite();
            instance.setDebugLogClear(value);
            return this;
        }

        public Builder setDebugLogClear(
                DebugLogClear.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogClear(builderForValue);
            return this;
        }

        /**
         * Merges into a held DebugLogClear or stores value.
         */
        public Builder mergeDebugLogClear(DebugLogClear value) {
            copyOnWrite();
            instance.mergeDebugLogClear(value);
            return this;
        }

        public Builder clearDebugLogClear() {
            copyOnWrite();
            instance.clearDebugLogClear();
            return this;
        }

        public DebugLogTagAdd getDebugLogTagAdd() {
            return instance.getDebugLogTagAdd();
        }

        /**
         * Stores the DebugLogTagAdd under case 52.
         */
        public Builder setDebugLogTagAdd(DebugLogTagAdd value) {
            copyOnWrite();
            instance.setDebugLogTagAdd(value);
            return this;
        }

        public Builder setDebugLogTagAdd(
                DebugLogTagAdd.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogTagAdd(builderForValue);
            return this;
        }

        public Builder mergeDebugLogTagAdd(DebugLogTagAdd value) {
            copyOnWrite();
            instance.mergeDebugLogTagAdd(value);
            return this;
        }

        public Builder clearDebugLogTagAdd() {
            copyOnWrite();
            instance.clearDebugLogTagAdd();
            return this;
        }

        public DebugLogTagClear getDebugLogTagClear() {
            return instance.getDebugLogTagClear();
        }

        public Builder setDebugLogTagClear(DebugLogTagClear value) {
            copyOnWrite();
            instance.setDebugLogTagClear(value);
            return this;
        }

        public Builder setDebugLogTagClear(
                DebugLogTagClear.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogTagClear(builderForValue);
            return this;
        }

        public Builder mergeDebugLogTagClear(DebugLogTagClear value) {
            copyOnWrite();
            instance.mergeDebugLogTagClear(value);
            return this;
        }

        /**
         * Only a held DebugLogTagClear is cleared.
         */
        public Builder clearDebugLogTagClear() {
            copyOnWrite();
            instance.clearDebugLogTagClear();
            return this;
        }

        public DebugLogPrint getDebugLogPrint() {
            return instance.getDebugLogPrint();
        }

        /**
         * Stores the DebugLogPrint under case 54.
         */
        public Builder setDebugLogPrint(DebugLogPrint value) {
            copyOnWrite();
            instance.setDebugLogPrint(value);
            return this;
        }

        public Builder setDebugLogPrint(
                DebugLogPrint.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogPrint(builderForValue);
            return this;
        }

        public Builder mergeDebugLogPrint(DebugLogPrint value) {
            copyOnWrite();
            instance.mergeDebugLogPrint(value);
            return this;
        }

        public Builder clearDebugLogPrint() {
            copyOnWrite();
            instance.clearDebugLogPrint();
            return this;
        }

        public DebugLogLevel getDebugLogLevel() {
            return instance.getDebugLogLevel();
        }

        public Builder setDebugLogLevel(DebugLogLevel value) {
            copyOnWrite();
            instance.setDebugLogLevel(value);
            return this;
        }

        public Builder setDebugLogLevel(
                DebugLogLevel.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogLevel(builderForValue);
            return this;
        }

        /**
         * Merges into a held DebugLogLevel or stores value.
         */
        public Builder mergeDebugLogLevel(DebugLogLevel value) {
            copyOnWrite();
            instance.mergeDebugLogLevel(value);
            return this;
        }

        public Builder clearDebugLogLevel() {
            copyOnWrite();
            instance.clearDebugLogLevel();
            return this;
        }

        public ImTraceConfig getImTraceConfig() {
            return instance.getImTraceConfig();
        }

        /**
         * Stores the ImTraceConfig under case 56.
         */
        public Builder setImTraceConfig(ImTraceConfig value) {
            copyOnWrite();
            instance.setImTraceConfig(value);
            return this;
        }

        public Builder setImTraceConfig(
                ImTraceConfig.Builder builderForValue) {
            copyOnWrite();
            instance.setImTraceConfig(builderForValue);
            return this;
        }

        public Builder mergeImTraceConfig(ImTraceConfig value) {
            copyOnWrite();
            instance.mergeImTraceConfig(value);
            return this;
        }

        public Builder clearImTraceConfig() {
            copyOnWrite();
            instance.clearImTraceConfig();
            return this;
        }

        public ImStatLogConfig getImStatLogConfig() {
            return instance.getImStatLogConfig();
        }

        public Builder setImStatLogConfig(ImStatLogConfig value) {
            copyOnWrite();
            instance.setImStatLogConfig(value);
            return this;
        }

        public Builder setImStatLogConfig(
                ImStatLogConfig.Builder builderForValue) {
            copyOnWrite();
            instance.setImStatLogConfig(builderForValue);
            return this;
        }

        public Builder mergeImStatLogConfig(ImStatLogConfig value) {
            copyOnWrite();
            instance.mergeImStatLogConfig(value);
            return this;
        }

        /**
         * Only a held ImStatLogConfig is cleared.
         */
        public Builder clearImStatLogConfig() {
            copyOnWrite();
            instance.clearImStatLogConfig();
            return this;
        }


        /**
         * <code>string lt = 101;</code>
         */
        public String getLt() {
            return instance.getLt();
        }

        /**
         * <code>string lt = 101;</code>
         */
        public ByteString
        getLtBytes() {
            // Encodes the working lt to UTF-8 on each call.
            return instance.getLtBytes();
        }

        /**
         * <code>string lt = 101;</code>
         */
        public Builder setLt(
                String value) {
            copyOnWrite();
            // A null string throws from the message setter; lt sits outside the payload slot, so
            // no payload is affected.
            instance.setLt(value);
            return this;
        }

        /**
         * <code>string lt = 101;</code>
         */
        public Builder clearLt() {
            copyOnWrite();
            // Returns lt to the empty string, which drops it from the encoding.
            instance.clearLt();
            return this;
        }

        /**
         * <code>string lt = 101;</code>
         */
        public Builder setLtBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws IllegalArgumentException before lt changes.
            instance.setLtBytes(value);
            return this;
        }


        /**
         * <code>int64 lv = 102;</code>
         */
        public long getLv() {
            return instance.getLv();
        }

        /**
         * <code>int64 lv = 102;</code>
         */
        public Builder setLv(long value) {
            copyOnWrite();
            // Any long is stored; 0 is encoded as absent.
            instance.setLv(value);
            return this;
        }

        /**
         * <code>int64 lv = 102;</code>
         */
        public Builder clearLv() {
            copyOnWrite();
            // Sets lv back to 0.
            instance.clearLv();
            return this;
        }
    }

    /**
     * The single dispatch point the protobuf-lite runtime calls for creating instances and
     * builders, visiting for merge or comparison, stream parsing and parser lookup; arg0 and arg1
     * change meaning per branch, and a MethodToInvoke with no branch here ends in
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Creates the blank mutable instance that builders and parsing fill in.
                return new PBPacket();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no repeated or map fields to freeze, so this branch does no work.
                return null;
            }
            case NEW_BUILDER: {
                // A new Builder seeded from DEFAULT_INSTANCE.
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the packet visited against; the same code serves
                // merging and comparison, with the visitor deciding what each visit call returns.
                Visitor visitor = (Visitor) arg0;
                PBPacket other = (PBPacket) arg1;
                // Each side's has-flag comes from non-emptiness; for a merge a non-empty other.lt_
                // replaces this one, while an empty one keeps it, so this "a" and other "" leaves
                // "a".
                lt_ = visitor.visitString(!lt_.isEmpty(), lt_,
                        !other.lt_.isEmpty(), other.lt_);
                // Same for lv_, with 0 as absent: merging other.lv_ = 5 into lv_ = 3 gives 5,
                // while other.lv_ = 0 keeps 3.
                lv_ = visitor.visitLong(lv_ != 0L, lv_,
                        other.lv_ != 0L, other.lv_);
                // Branches on the other packet's case; the first argument to visitOneofMessage
                // tells whether this packet holds the same case, so a merge combines two payloads
                // of one type and takes the other's payload when the types differ.
                switch (other.getDataCase()) {
                    case AUTH:
                        // Example: this holds a Msg (case 10) and other an Auth; dataCase_ == 1 is
                        // false, so data_ becomes other's Auth, and dataCase_ is updated after the
                        // switch.
                        data_ = visitor.visitOneofMessage(dataCase_ == 1, data_, other.data_);
                        break;
                    case AUTHRET:
                        data_ = visitor.visitOneofMessage(dataCase_ == 2, data_, other.data_);
                        break;
                    case RET:
                        data_ = visitor.visitOneofMessage(dataCase_ == 3, data_, other.data_);
                        break;
                    case DISCONNECT:
                        data_ = visitor.visitOneofMessage(dataCase_ == 4, data_, other.data_);
                        break;
                    case PSH:
                        data_ = visitor.visitOneofMessage(dataCase_ == 5, data_, other.data_);
                        break;
                    case SYNC:
                        data_ = visitor.visitOneofMessage(dataCase_ == 6, data_, other.data_);
                        break;
                    case ACK:
                        data_ = visitor.visitOneofMessage(dataCase_ == 7, data_, other.data_);
                        break;
                    case FIN:
                        data_ = visitor.visitOneofMessage(dataCase_ == 8, data_, other.data_);
                        break;
                    case CUSTOMMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 9, data_, other.data_);
                        break;
                    case MSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 10, data_, other.data_);
                        break;
                    case GMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 11, data_, other.data_);
                        break;
                    case RECALLMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 12, data_, other.data_);
                        break;
                    case RECALLGMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 13, data_, other.data_);
                        break;
                    case MSGREAD:
                        data_ = visitor.visitOneofMessage(dataCase_ == 14, data_, other.data_);
                        break;
                    case BADGE:
                        data_ = visitor.visitOneofMessage(dataCase_ == 15, data_, other.data_);
                        break;
                    case DELMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 16, data_, other.data_);
                        break;
                    case DELGMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 17, data_, other.data_);
                        break;
                    case ROOMMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 18, data_, other.data_);
                        break;
                    case JOINROOM:
                        data_ = visitor.visitOneofMessage(dataCase_ == 19, data_, other.data_);
                        break;
                    case QUITROOM:
                        data_ = visitor.visitOneofMessage(dataCase_ == 20, data_, other.data_);
                        break;
                    case PING:
                        data_ = visitor.visitOneofMessage(dataCase_ == 21, data_, other.data_);
                        break;
                    case PONG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 22, data_, other.data_);
                        break;
                    case CHANNELMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 23, data_, other.data_);
                        break;
                    case RECALLCMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 24, data_, other.data_);
                        break;
                    case DELCMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 25, data_, other.data_);
                        break;
                    case SYNCCMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 26, data_, other.data_);
                        break;
                    case READCMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 27, data_, other.data_);
                        break;
                    case SYNCCHISTORY:
                        data_ = visitor.visitOneofMessage(dataCase_ == 28, data_, other.data_);
                        break;
                    case DEBUGLOGUPLOAD:
                        data_ = visitor.visitOneofMessage(dataCase_ == 50, data_, other.data_);
                        break;
                    case DEBUGLOGCLEAR:
                        data_ = visitor.visitOneofMessage(dataCase_ == 51, data_, other.data_);
                        break;
                    case DEBUGLOGTAGADD:
                        data_ = visitor.visitOneofMessage(dataCase_ == 52, data_, other.data_);
                        break;
                    case DEBUGLOGTAGCLEAR:
                        data_ = visitor.visitOneofMessage(dataCase_ == 53, data_, other.data_);
                        break;
                    case DEBUGLOGPRINT:
                        data_ = visitor.visitOneofMessage(dataCase_ == 54, data_, other.data_);
                        break;
                    case DEBUGLOGLEVEL:
                        data_ = visitor.visitOneofMessage(dataCase_ == 55, data_, other.data_);
                        break;
                    case IMTRACECONFIG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 56, data_, other.data_);
                        break;
                    case IMSTATLOGCONFIG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 57, data_, other.data_);
                        break;
                    case DATA_NOT_SET:
                        // The visitor learns whether this packet holds a payload while the other
                        // has none; a merge leaves this packet's payload as it is.
                        visitor.visitOneofNotSet(dataCase_ != 0);
                        break;
                    default:
                        break;
                }
                // a merge takes over the other message's oneof case when it has one
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Copying the case only after the switch keeps each dataCase_ == N test above
                    // reading the old case; a comparison visit leaves dataCase_ unchanged.
                    if (other.dataCase_ != 0) {
                        dataCase_ = other.dataCase_;
                    }
                }
                // Returns this packet, now merged or compared.
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Here arg0 is the input stream and arg1 the extension registry passed to each
                // nested message read.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Stays false until the input ends or skipField reports the end of a group.
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag packs field number and wire type as number << 3 | type; the
                        // cases match those combined values, so a known field arriving with
                        // another wire type falls to default and is skipped.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                // end of input
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited. If an Auth is already held, its
                            // builder is kept, the new Auth is read and merged into it, so an Auth
                            // split over two occurrences combines; a held payload of another type
                            // is discarded.
                            case 10: {
                                Auth.Builder subBuilder = null;
                                if (dataCase_ == 1) {
                                    subBuilder = ((Auth) data_).toBuilder();
                                }
                                data_ = input.readMessage(Auth.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Auth) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 1;
                                break;
                            }
                            // Tag 18, field 2: a second AuthRet merges into the first; the case
                            // becomes 2 even if an Auth came earlier.
                            case 18: {
                                AuthRet.Builder subBuilder = null;
                                if (dataCase_ == 2) {
                                    subBuilder = ((AuthRet) data_).toBuilder();
                                }
                                data_ = input.readMessage(AuthRet.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AuthRet) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 2;
                                break;
                            }
                            // Tag 26, field 3; a stream with tag 10 followed by tag 26 ends
                            // holding only the Ret.
                            case 26: {
                                Ret.Builder subBuilder = null;
                                if (dataCase_ == 3) {
                                    subBuilder = ((Ret) data_).toBuilder();
                                }
                                data_ = input.readMessage(Ret.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Ret) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 3;
                                break;
                            }
                            // Tag 34, field 4; a Disconnect is merged only with a Disconnect
                            // already held.
                            case 34: {
                                Disconnect.Builder subBuilder = null;
                                if (dataCase_ == 4) {
                                    subBuilder = ((Disconnect) data_).toBuilder();
                                }
                                data_ = input.readMessage(Disconnect.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Disconnect) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 4;
                                break;
                            }
                            // Tag 42, field 5.
                            case 42: {
                                Psh.Builder subBuilder = null;
                                if (dataCase_ == 5) {
                                    subBuilder = ((Psh) data_).toBuilder();
                                }
                                data_ = input.readMessage(Psh.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Psh) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 5;
                                break;
                            }
                            // Tag 50, field 6, not to be confused with field 50, which arrives as
                            // tag 402.
                            case 50: {
                                Sync.Builder subBuilder = null;
                                if (dataCase_ == 6) {
                                    subBuilder = ((Sync) data_).toBuilder();
                                }
                                data_ = input.readMessage(Sync.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Sync) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 6;
                                break;
                            }
                            // Tag 58, field 7.
                            case 58: {
                                Ack.Builder subBuilder = null;
                                if (dataCase_ == 7) {
                                    subBuilder = ((Ack) data_).toBuilder();
                                }
                                data_ = input.readMessage(Ack.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Ack) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 7;
                                break;
                            }
                            // Tag 66, field 8.
                            case 66: {
                                Fin.Builder subBuilder = null;
                                if (dataCase_ == 8) {
                                    subBuilder = ((Fin) data_).toBuilder();
                                }
                                data_ = input.readMessage(Fin.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Fin) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 8;
                                break;
                            }
                            // Tag 74, field 9.
                            case 74: {
                                CustomMsg.Builder subBuilder = null;
                                if (dataCase_ == 9) {
                                    subBuilder = ((CustomMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(CustomMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((CustomMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 9;
                                break;
                            }
                            // Tag 82, field 10; two Msg occurrences merge, the later one's set
                            // fields winning.
                            case 82: {
                                Msg.Builder subBuilder = null;
                                if (dataCase_ == 10) {
                                    subBuilder = ((Msg) data_).toBuilder();
                                }
                                data_ = input.readMessage(Msg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Msg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 10;
                                break;
                            }
                            // Tag 90, field 11.
                            case 90: {
                                GMsg.Builder subBuilder = null;
                                if (dataCase_ == 11) {
                                    subBuilder = ((GMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(GMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((GMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 11;
                                break;
                            }
                            // Tag 98, field 12.
                            case 98: {
                                RecallMsg.Builder subBuilder = null;
                                if (dataCase_ == 12) {
                                    subBuilder = ((RecallMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(RecallMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecallMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 12;
                                break;
                            }
                            // Tag 106, field 13.
                            case 106: {
                                RecallGMsg.Builder subBuilder = null;
                                if (dataCase_ == 13) {
                                    subBuilder = ((RecallGMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(RecallGMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecallGMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 13;
                                break;
                            }
                            // Tag 114, field 14.
                            case 114: {
                                MsgRead.Builder subBuilder = null;
                                if (dataCase_ == 14) {
                                    subBuilder = ((MsgRead) data_).toBuilder();
                                }
                                data_ = input.readMessage(MsgRead.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MsgRead) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 14;
                                break;
                            }
                            // Tag 122, field 15, the last single-byte tag.
                            case 122: {
                                Badge.Builder subBuilder = null;
                                if (dataCase_ == 15) {
                                    subBuilder = ((Badge) data_).toBuilder();
                                }
                                data_ = input.readMessage(Badge.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Badge) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 15;
                                break;
                            }
                            // Tag 130, field 16, the first tag that needs two varint bytes.
                            case 130: {
                                DelMsg.Builder subBuilder = null;
                                if (dataCase_ == 16) {
                                    subBuilder = ((DelMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(DelMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DelMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 16;
                                break;
                            }
                            // Tag 138, field 17.
                            case 138: {
                                DelGMsg.Builder subBuilder = null;
                                if (dataCase_ == 17) {
                                    subBuilder = ((DelGMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(DelGMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DelGMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 17;
                                break;
                            }
                            // Tag 146, field 18.
                            case 146: {
                                RoomMsg.Builder subBuilder = null;
                                if (dataCase_ == 18) {
                                    subBuilder = ((RoomMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(RoomMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RoomMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 18;
                                break;
                            }
                            // Tag 154, field 19.
                            case 154: {
                                JoinRoom.Builder subBuilder = null;
                                if (dataCase_ == 19) {
                                    subBuilder = ((JoinRoom) data_).toBuilder();
                                }
                                data_ = input.readMessage(JoinRoom.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((JoinRoom) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 19;
                                break;
                            }
                            // Tag 162, field 20.
                            case 162: {
                                QuitRoom.Builder subBuilder = null;
                                if (dataCase_ == 20) {
                                    subBuilder = ((QuitRoom) data_).toBuilder();
                                }
                                data_ = input.readMessage(QuitRoom.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((QuitRoom) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 20;
                                break;
                            }
                            // Tag 170, field 21, read as a PingMsg.
                            case 170: {
                                PingMsg.Builder subBuilder = null;
                                if (dataCase_ == 21) {
                                    subBuilder = ((PingMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(PingMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((PingMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 21;
                                break;
                            }
                            // Tag 178, field 22, read as a PongMsg.
                            case 178: {
                                PongMsg.Builder subBuilder = null;
                                if (dataCase_ == 22) {
                                    subBuilder = ((PongMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(PongMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((PongMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 22;
                                break;
                            }
                            // Tag 186, field 23.
                            case 186: {
                                ChannelMsg.Builder subBuilder = null;
                                if (dataCase_ == 23) {
                                    subBuilder = ((ChannelMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(ChannelMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ChannelMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 23;
                                break;
                            }
                            // Tag 194, field 24.
                            case 194: {
                                RecallCMsg.Builder subBuilder = null;
                                if (dataCase_ == 24) {
                                    subBuilder = ((RecallCMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(RecallCMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecallCMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 24;
                                break;
                            }
                            // Tag 202, field 25.
                            case 202: {
                                DelCMsg.Builder subBuilder = null;
                                if (dataCase_ == 25) {
                                    subBuilder = ((DelCMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(DelCMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DelCMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 25;
                                break;
                            }
                            // Tag 210, field 26.
                            case 210: {
                                SyncCMsg.Builder subBuilder = null;
                                if (dataCase_ == 26) {
                                    subBuilder = ((SyncCMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(SyncCMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((SyncCMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 26;
                                break;
                            }
                            // Tag 218, field 27.
                            case 218: {
                                ReadCMsg.Builder subBuilder = null;
                                if (dataCase_ == 27) {
                                    subBuilder = ((ReadCMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(ReadCMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ReadCMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 27;
                                break;
                            }
                            // Tag 226, field 28.
                            case 226: {
                                SyncCHistory.Builder subBuilder = null;
                                if (dataCase_ == 28) {
                                    subBuilder = ((SyncCHistory) data_).toBuilder();
                                }
                                data_ = input.readMessage(SyncCHistory.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((SyncCHistory) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 28;
                                break;
                            }
                            // Tag 402, field 50 (50 << 3 | 2).
                            case 402: {
                                DebugLogUpload.Builder subBuilder = null;
                                if (dataCase_ == 50) {
                                    subBuilder = ((DebugLogUpload) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogUpload.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogUpload) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 50;
                                break;
                            }
                            // Tag 410, field 51.
                            case 410: {
                                DebugLogClear.Builder subBuilder = null;
                                if (dataCase_ == 51) {
                                    subBuilder = ((DebugLogClear) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogClear.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogClear) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 51;
                                break;
                            }
                            // Tag 418, field 52.
                            case 418: {
                                DebugLogTagAdd.Builder subBuilder = null;
                                if (dataCase_ == 52) {
                                    subBuilder = ((DebugLogTagAdd) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogTagAdd.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogTagAdd) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 52;
                                break;
                            }
                            // Tag 426, field 53.
                            case 426: {
                                DebugLogTagClear.Builder subBuilder = null;
                                if (dataCase_ == 53) {
                                    subBuilder = ((DebugLogTagClear) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogTagClear.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogTagClear) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 53;
                                break;
                            }
                            // Tag 434, field 54.
                            case 434: {
                                DebugLogPrint.Builder subBuilder = null;
                                if (dataCase_ == 54) {
                                    subBuilder = ((DebugLogPrint) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogPrint.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogPrint) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 54;
                                break;
                            }
                            // Tag 442, field 55.
                            case 442: {
                                DebugLogLevel.Builder subBuilder = null;
                                if (dataCase_ == 55) {
                                    subBuilder = ((DebugLogLevel) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogLevel.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogLevel) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 55;
                                break;
                            }
                            // Tag 450, field 56.
                            case 450: {
                                ImTraceConfig.Builder subBuilder = null;
                                if (dataCase_ == 56) {
                                    subBuilder = ((ImTraceConfig) data_).toBuilder();
                                }
                                data_ = input.readMessage(ImTraceConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImTraceConfig) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 56;
                                break;
                            }
                            // Tag 458, field 57, the last payload case.
                            case 458: {
                                ImStatLogConfig.Builder subBuilder = null;
                                if (dataCase_ == 57) {
                                    subBuilder = ((ImStatLogConfig) data_).toBuilder();
                                }
                                data_ = input.readMessage(ImStatLogConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImStatLogConfig) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 57;
                                break;
                            }
                            // Tag 810 is field 101 with wire type 2; invalid UTF-8 raises
                            // InvalidProtocolBufferException, and a later occurrence replaces an
                            // earlier one.
                            case 810: {
                                lt_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 816 is field 102 as a varint; a later occurrence overwrites an
                            // earlier one.
                            case 816: {
                                lv_ = input.readInt64();
                                break;
                            }
                            default: {
                                // unknown fields are skipped; a group end stops parsing
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse errors leave wrapped
                    // in RuntimeException, with setUnfinishedMessage attaching this partly filled
                    // packet.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are first turned into InvalidProtocolBufferException
                    // carrying the same message, so both error paths hand back the same exception
                    // type with the partial packet.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached both by a direct request and by falling through after a finished stream
                // merge; in the latter case the parsed data sits in this instance and
                // DEFAULT_INSTANCE is only the branch's return value.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy, double-checked creation: the volatile field is read once into a local,
                // read again under the class lock and set only if still null, so concurrent
                // callers end up sharing one parser.
                Parser<PBPacket> parser = PARSER;
                if (parser == null) {
                    synchronized (PBPacket.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PBPacket>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any MethodToInvoke without a branch above.
        throw new UnsupportedOperationException();
    }

    /**
     * Sums the encoded size of each present field and caches it in memoizedSerializedSize, where
     * -1 means not yet computed; at most one payload branch can match, because dataCase_ holds a
     * single number.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each payload costs tag bytes plus a length varint plus its body; an empty Auth costs 2
        // bytes: one for tag 10 and one for length 0.
        if (dataCase_ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (Auth) data_);
        }
        if (dataCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (AuthRet) data_);
        }
        if (dataCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (Ret) data_);
        }
        if (dataCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (Disconnect) data_);
        }
        if (dataCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (Psh) data_);
        }
        if (dataCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (Sync) data_);
        }
        if (dataCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (Ack) data_);
        }
        if (dataCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (Fin) data_);
        }
        if (dataCase_ == 9) {
            size += CodedOutputStream.computeMessageSize(9, (CustomMsg) data_);
        }
        if (dataCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (Msg) data_);
        }
        if (dataCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (GMsg) data_);
        }
        if (dataCase_ == 12) {
            size += CodedOutputStream.computeMessageSize(12, (RecallMsg) data_);
        }
        if (dataCase_ == 13) {
            size += CodedOutputStream.computeMessageSize(13, (RecallGMsg) data_);
        }
        if (dataCase_ == 14) {
            size += CodedOutputStream.computeMessageSize(14, (MsgRead) data_);
        }
        if (dataCase_ == 15) {
            size += CodedOutputStream.computeMessageSize(15, (Badge) data_);
        }
        // From field 16 the tag (here 130) takes two bytes, so an empty DelMsg costs 3.
        if (dataCase_ == 16) {
            size += CodedOutputStream.computeMessageSize(16, (DelMsg) data_);
        }
        if (dataCase_ == 17) {
            size += CodedOutputStream.computeMessageSize(17, (DelGMsg) data_);
        }
        if (dataCase_ == 18) {
            size += CodedOutputStream.computeMessageSize(18, (RoomMsg) data_);
        }
        if (dataCase_ == 19) {
            size += CodedOutputStream.computeMessageSize(19, (JoinRoom) data_);
        }
        if (dataCase_ == 20) {
            size += CodedOutputStream.computeMessageSize(20, (QuitRoom) data_);
        }
        if (dataCase_ == 21) {
            size += CodedOutputStream.computeMessageSize(21, (PingMsg) data_);
        }
        if (dataCase_ == 22) {
            size += CodedOutputStream.computeMessageSize(22, (PongMsg) data_);
        }
        if (dataCase_ == 23) {
            size += CodedOutputStream.computeMessageSize(23, (ChannelMsg) data_);
        }
        if (dataCase_ == 24) {
            size += CodedOutputStream.computeMessageSize(24, (RecallCMsg) data_);
        }
        if (dataCase_ == 25) {
            size += CodedOutputStream.computeMessageSize(25, (DelCMsg) data_);
        }
        if (dataCase_ == 26) {
            size += CodedOutputStream.computeMessageSize(26, (SyncCMsg) data_);
        }
        if (dataCase_ == 27) {
            size += CodedOutputStream.computeMessageSize(27, (ReadCMsg) data_);
        }
        if (dataCase_ == 28) {
            size += CodedOutputStream.computeMessageSize(28, (SyncCHistory) data_);
        }
        // Field 50's tag 402 is also two bytes long.
        if (dataCase_ == 50) {
            size += CodedOutputStream.computeMessageSize(50, (DebugLogUpload) data_);
        }
        if (dataCase_ == 51) {
            size += CodedOutputStream.computeMessageSize(51, (DebugLogClear) data_);
        }
        if (dataCase_ == 52) {
            size += CodedOutputStream.computeMessageSize(52, (DebugLogTagAdd) data_);
        }
        if (dataCase_ == 53) {
            size += CodedOutputStream.computeMessageSize(53, (DebugLogTagClear) data_);
        }
        if (dataCase_ == 54) {
            size += CodedOutputStream.computeMessageSize(54, (DebugLogPrint) data_);
        }
        if (dataCase_ == 55) {
            size += CodedOutputStream.computeMessageSize(55, (DebugLogLevel) data_);
        }
        if (dataCase_ == 56) {
            size += CodedOutputStream.computeMessageSize(56, (ImTraceConfig) data_);
        }
        if (dataCase_ == 57) {
            size += CodedOutputStream.computeMessageSize(57, (ImStatLogConfig) data_);
        }
        // Skipped when empty, matching writeTo; "abc" costs 6 bytes: two for tag 810, one for
        // length 3 and three of text.
        if (!lt_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(101, getLt());
        }
        // lv = 1 costs 3 bytes (two for tag 816, one for the value); any negative lv costs 12.
        if (lv_ != 0L) {
            size += CodedOutputStream.computeInt64Size(102, lv_);
        }
        // Later calls return this cached value without recomputing, so it holds only while the
        // fields stay as they were when it was computed.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes the fields getSerializedSize counts, in the same ascending field-number order, so the
     * size and the bytes agree: first the one payload named by dataCase_, then lt if non-empty,
     * then lv if non-zero. A packet with nothing set writes no bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (dataCase_ == 1) {
            // An empty but present payload is still written, as its tag plus a zero length.
            output.writeMessage(1, (Auth) data_);
        }
        if (dataCase_ == 2) {
            output.writeMessage(2, (AuthRet) data_);
        }
        if (dataCase_ == 3) {
            output.writeMessage(3, (Ret) data_);
        }
        if (dataCase_ == 4) {
            output.writeMessage(4, (Disconnect) data_);
        }
        if (dataCase_ == 5) {
            output.writeMessage(5, (Psh) data_);
        }
        if (dataCase_ == 6) {
            output.writeMessage(6, (Sync) data_);
        }
        if (dataCase_ == 7) {
            output.writeMessage(7, (Ack) data_);
        }
        if (dataCase_ == 8) {
            output.writeMessage(8, (Fin) data_);
        }
        if (dataCase_ == 9) {
            output.writeMessage(9, (CustomMsg) data_);
        }
        if (dataCase_ == 10) {
            output.writeMessage(10, (Msg) data_);
        }
        if (dataCase_ == 11) {
            output.writeMessage(11, (GMsg) data_);
        }
        if (dataCase_ == 12) {
            output.writeMessage(12, (RecallMsg) data_);
        }
        if (dataCase_ == 13) {
            output.writeMessage(13, (RecallGMsg) data_);
        }
        if (dataCase_ == 14) {
            output.writeMessage(14, (MsgRead) data_);
        }
        if (dataCase_ == 15) {
            output.writeMessage(15, (Badge) data_);
        }
        if (dataCase_ == 16) {
            output.writeMessage(16, (DelMsg) data_);
        }
        if (dataCase_ == 17) {
            output.writeMessage(17, (DelGMsg) data_);
        }
        if (dataCase_ == 18) {
            output.writeMessage(18, (RoomMsg) data_);
        }
        if (dataCase_ == 19) {
            output.writeMessage(19, (JoinRoom) data_);
        }
        if (dataCase_ == 20) {
            output.writeMessage(20, (QuitRoom) data_);
        }
        if (dataCase_ == 21) {
            output.writeMessage(21, (PingMsg) data_);
        }
        if (dataCase_ == 22) {
            output.writeMessage(22, (PongMsg) data_);
        }
        if (dataCase_ == 23) {
            output.writeMessage(23, (ChannelMsg) data_);
        }
        if (dataCase_ == 24) {
            output.writeMessage(24, (RecallCMsg) data_);
        }
        if (dataCase_ == 25) {
            output.writeMessage(25, (DelCMsg) data_);
        }
        if (dataCase_ == 26) {
            output.writeMessage(26, (SyncCMsg) data_);
        }
        if (dataCase_ == 27) {
            output.writeMessage(27, (ReadCMsg) data_);
        }
        if (dataCase_ == 28) {
            output.writeMessage(28, (SyncCHistory) data_);
        }
        if (dataCase_ == 50) {
            output.writeMessage(50, (DebugLogUpload) data_);
        }
        if (dataCase_ == 51) {
            output.writeMessage(51, (DebugLogClear) data_);
        }
        if (dataCase_ == 52) {
            output.writeMessage(52, (DebugLogTagAdd) data_);
        }
        if (dataCase_ == 53) {
            output.writeMessage(53, (DebugLogTagClear) data_);
        }
        if (dataCase_ == 54) {
            output.writeMessage(54, (DebugLogPrint) data_);
        }
        if (dataCase_ == 55) {
            output.writeMessage(55, (DebugLogLevel) data_);
        }
        if (dataCase_ == 56) {
            output.writeMessage(56, (ImTraceConfig) data_);
        }
        if (dataCase_ == 57) {
            output.writeMessage(57, (ImStatLogConfig) data_);
        }
        if (!lt_.isEmpty()) {
            output.writeString(101, getLt());
        }
        if (lv_ != 0L) {
            output.writeInt64(102, lv_);
        }
    }


    /**
     * The shared empty packet: case 0, empty lt and lv 0; parsing uses it as a template, builders
     * start from it and clearLt reads from it.
     */
    private static final PBPacket DEFAULT_INSTANCE;

    static {
        // Built with the private constructor and frozen before it is published in the final field.
        PBPacket defaultInstance = new PBPacket();
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static PBPacket getDefaultInstance() {
        // Every call returns the same object.
        return DEFAULT_INSTANCE;
    }

    /**
     * Filled on first demand in the GET_PARSER branch; volatile so that a parser published by one
     * thread is seen fully built by others.
     */
    private static volatile Parser<PBPacket> PARSER;

    public static Parser<PBPacket> parser() {
        // Asks the default instance for its parser, which resolves to the lazily created PARSER in
        // the GET_PARSER branch.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
