/*
 * Holds one protobuf-lite message with a boolean flag (field 1), an optional IndicatorFilter
 * (field 2) and a report strategy that is either a RealtimeReport (field 101) or a PeriodicReport
 * (field 102), never both. Callers change it only through the nested Builder, whose public methods
 * call copyOnWrite and then the matching private mutator on the working instance. The static
 * parseFrom overloads hand DEFAULT_INSTANCE to the protobuf runtime, which calls dynamicMethod
 * with MERGE_FROM_STREAM to read tags into the fields. The strategy is kept as an Object plus an
 * int case number, and every mutator changes both together.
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

/**
 * Getters are public and mutators private, so a new field needs a private mutator here, a
 * delegating Builder method, and matching arms in writeTo, getSerializedSize and dynamicMethod.
 */
public final class ImStatLogConfig extends GeneratedMessageLite<ImStatLogConfig, ImStatLogConfig.Builder> implements ImStatLogConfigOrBuilder {
    public static final int ENABLE_FIELD_NUMBER = 1;
    public static final int INDICATORFILTER_FIELD_NUMBER = 2;
    /**
     * Shared empty message: returned by getDefaultInstance, the starting state of every Builder
     * and the prototype handed to every parseFrom overload.
     */
    private static final ImStatLogConfig DEFAULT_INSTANCE = new ImStatLogConfig();
    /**
     * Created lazily in the GET_PARSER branch of dynamicMethod; volatile so the double-checked
     * locking there publishes a fully built parser.
     */
    private static volatile Parser<ImStatLogConfig> PARSER = null;
    /**
     * Field numbers 101 and 102 must agree with the ReportStrategyCase values and with the case
     * checks in the getters, writeTo, getSerializedSize and the tag arms of dynamicMethod.
     */
    public static final int PERIODICREPORT_FIELD_NUMBER = 102;
    public static final int REALTIMEREPORT_FIELD_NUMBER = 101;
    /**
     * False is the default and is not written by writeTo.
     */
    private boolean enable_;
    /**
     * Null means absent; hasIndicatorFilter tests exactly this.
     */
    private IndicatorFilter indicatorFilter_;
    /**
     * Holds a RealtimeReport when the case is 101, a PeriodicReport when it is 102 and null when
     * it is 0; the casts in the getters rely on this pairing.
     */
    private Object reportStrategy_;
    private int reportStrategyCase_ = 0;

    static {
        // Freezes the shared default so the instance handed out by getDefaultInstance and used as
        // the parse prototype cannot be altered.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ImStatLogConfig() {
    }

    /**
     * Maps the stored case number to a named constant for callers that switch on which strategy is
     * set.
     */
    public enum ReportStrategyCase implements Internal.EnumLite {
        REALTIMEREPORT(101),
        PERIODICREPORT(102),
        REPORTSTRATEGY_NOT_SET(0);
        
        private final int value;

        ReportStrategyCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static ReportStrategyCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Example: forNumber(102) gives PERIODICREPORT and forNumber(5) gives null; the shown
         * mutators only store 0, 101 or 102, so getReportStrategyCase does not return null.
         */
        public static ReportStrategyCase forNumber(int value) {
            if (value == 0) {
                return REPORTSTRATEGY_NOT_SET;
            }
            if (value == 101) {
                return REALTIMEREPORT;
            }
            if (value != 102) {
                return null;
            }
            return PERIODICREPORT;
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public ReportStrategyCase getReportStrategyCase() {
        return ReportStrategyCase.forNumber(this.reportStrategyCase_);
    }

    /**
     * Resets whichever strategy is set, leaving the flag and the filter untouched.
     */
    private void clearReportStrategy() {
        this.reportStrategyCase_ = 0;
        this.reportStrategy_ = null;
    }

    @Override
    public boolean getEnable() {
        return this.enable_;
    }

    private void setEnable(boolean value) {
        this.enable_ = value;
    }

    private void clearEnable() {
        this.enable_ = false;
    }

    @Override
    public boolean hasIndicatorFilter() {
        return this.indicatorFilter_ != null;
    }

    @Override
    public IndicatorFilter getIndicatorFilter() {
        IndicatorFilter indicatorFilter = this.indicatorFilter_;
        // Never returns null: an absent filter reads as the empty default, so use
        // hasIndicatorFilter to tell absent from empty.
        return indicatorFilter == null ? IndicatorFilter.getDefaultInstance() : indicatorFilter;
    }

    /**
     * Null is rejected with NullPointerException; removing the filter goes through
     * clearIndicatorFilter instead.
     */
    private void setIndicatorFilter(IndicatorFilter value) {
        if (value != null) {
            this.indicatorFilter_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIndicatorFilter(IndicatorFilter.Builder builderForValue) {
        this.indicatorFilter_ = builderForValue.build();
    }

    private void mergeIndicatorFilter(IndicatorFilter value) {
        IndicatorFilter indicatorFilter = this.indicatorFilter_;
        // The default instance is compared by identity; when nothing real is stored, the incoming
        // value is stored as-is instead of being merged.
        if (indicatorFilter == null || indicatorFilter == IndicatorFilter.getDefaultInstance()) {
            this.indicatorFilter_ = value;
        } else {
            // Otherwise the set fields of value are layered over the current filter through a
            // builder; buildPartial returns the result without an initialization check.
            this.indicatorFilter_ = IndicatorFilter.newBuilder(this.indicatorFilter_).mergeFrom(value).buildPartial();
        }
    }

    private void clearIndicatorFilter() {
        this.indicatorFilter_ = null;
    }

    @Override
    public RealtimeReport getRealtimeReport() {
        // Returns the stored value only when case 101 is active; with a PeriodicReport or nothing
        // set it returns the empty default, never null.
        if (this.reportStrategyCase_ == 101) {
            return (RealtimeReport) this.reportStrategy_;
        }
        return RealtimeReport.getDefaultInstance();
    }

    /**
     * Setting this switches the case to 101, so any PeriodicReport held before is dropped.
     */
    private void setRealtimeReport(RealtimeReport value) {
        if (value != null) {
            this.reportStrategy_ = value;
            this.reportStrategyCase_ = 101;
            return;
        }
        throw new NullPointerException();
    }

    private void setRealtimeReport(RealtimeReport.Builder builderForValue) {
        this.reportStrategy_ = builderForValue.build();
        this.reportStrategyCase_ = 101;
    }

    /**
     * When the strategy holds a PeriodicReport, that report is discarded and value is stored
     * as-is; only an existing non-default RealtimeReport is merged into.
     */
    private void mergeRealtimeReport(RealtimeReport value) {
        if (this.reportStrategyCase_ != 101 || this.reportStrategy_ == RealtimeReport.getDefaultInstance()) {
            this.reportStrategy_ = value;
        } else {
            this.reportStrategy_ = RealtimeReport.newBuilder((RealtimeReport) this.reportStrategy_).mergeFrom(value).buildPartial();
        }
        // The case is set after either branch, so a merge always leaves the realtime strategy
        // active.
        this.reportStrategyCase_ = 101;
    }

    /**
     * Does nothing unless case 101 is active, so calling it on a message holding a PeriodicReport
     * keeps that report.
     */
    private void clearRealtimeReport() {
        if (this.reportStrategyCase_ == 101) {
            this.reportStrategyCase_ = 0;
            this.reportStrategy_ = null;
        }
    }

    @Override
    public PeriodicReport getPeriodicReport() {
        if (this.reportStrategyCase_ == 102) {
            return (PeriodicReport) this.reportStrategy_;
        }
        return PeriodicReport.getDefaultInstance();
    }

    /**
     * Mirrors setRealtimeReport with case 102; any RealtimeReport held before is dropped.
     */
    private void setPeriodicReport(PeriodicReport value) {
        if (value != null) {
            this.reportStrategy_ = value;
            this.reportStrategyCase_ = 102;
            return;
        }
        throw new NullPointerException();
    }

    private void setPeriodicReport(PeriodicReport.Builder builderForValue) {
        this.reportStrategy_ = builderForValue.build();
        this.reportStrategyCase_ = 102;
    }

    /**
     * Mirrors mergeRealtimeReport for case 102: a held RealtimeReport is discarded, an existing
     * PeriodicReport is merged into.
     */
    private void mergePeriodicReport(PeriodicReport value) {
        if (this.reportStrategyCase_ != 102 || this.reportStrategy_ == PeriodicReport.getDefaultInstance()) {
            this.reportStrategy_ = value;
        } else {
            this.reportStrategy_ = PeriodicReport.newBuilder((PeriodicReport) this.reportStrategy_).mergeFrom(value).buildPartial();
        }
        this.reportStrategyCase_ = 102;
    }

    /**
     * Clears only when case 102 is active, so a RealtimeReport survives this call.
     */
    private void clearPeriodicReport() {
        if (this.reportStrategyCase_ == 102) {
            this.reportStrategyCase_ = 0;
            this.reportStrategy_ = null;
        }
    }

    /**
     * Writes fields in field-number order and skips a false flag and a null filter, so the default
     * message serializes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean z = this.enable_;
        if (z) {
            output.writeBool(1, z);
        }
        if (this.indicatorFilter_ != null) {
            output.writeMessage(2, getIndicatorFilter());
        }
        // At most one of the two strategy branches fires because the case holds a single value.
        if (this.reportStrategyCase_ == 101) {
            output.writeMessage(101, (RealtimeReport) this.reportStrategy_);
        }
        if (this.reportStrategyCase_ == 102) {
            output.writeMessage(102, (PeriodicReport) this.reportStrategy_);
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; every
        // field written by writeTo must be counted here too, or the cached length will not match
        // the bytes written.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        boolean z = this.enable_;
        if (z) {
            // A true flag costs 2 bytes: one tag byte for field 1 and one byte for the value.
            size2 = 0 + CodedOutputStream.computeBoolSize(1, z);
        }
        if (this.indicatorFilter_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getIndicatorFilter());
        }
        if (this.reportStrategyCase_ == 101) {
            size2 += CodedOutputStream.computeMessageSize(101, (RealtimeReport) this.reportStrategy_);
        }
        if (this.reportStrategyCase_ == 102) {
            size2 += CodedOutputStream.computeMessageSize(102, (PeriodicReport) this.reportStrategy_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the runtime as the prototype, which
     * leads into the MERGE_FROM_STREAM branch of dynamicMethod.
     */
    public static ImStatLogConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImStatLogConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImStatLogConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImStatLogConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImStatLogConfig parseFrom(InputStream input) throws IOException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ImStatLogConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Delimited variants first read a varint length and then parse exactly that many bytes, so
     * several messages can share one stream.
     */
    public static ImStatLogConfig parseDelimitedFrom(InputStream input) throws IOException {
        return (ImStatLogConfig) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ImStatLogConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ImStatLogConfig) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImStatLogConfig parseFrom(CodedInputStream input) throws IOException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ImStatLogConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ImStatLogConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the empty default and merges the prototype in, so the builder begins with the
     * prototype's set fields.
     */
    public static Builder newBuilder(ImStatLogConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite before touching the working instance, so a message already
     * returned by build is not altered; getters read the working instance without copying.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ImStatLogConfig, Builder> implements ImStatLogConfigOrBuilder {
        private Builder() {
            super(ImStatLogConfig.DEFAULT_INSTANCE);
        }

        @Override
        public ReportStrategyCase getReportStrategyCase() {
            return ((ImStatLogConfig) this.instance).getReportStrategyCase();
        }

        /**
         * Clears whichever strategy is set in the working instance.
         */
        public Builder clearReportStrategy() {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).clearReportStrategy();
            return this;
        }

        @Override
        public boolean getEnable() {
            return ((ImStatLogConfig) this.instance).getEnable();
        }

        public Builder setEnable(boolean value) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).setEnable(value);
            return this;
        }

        public Builder clearEnable() {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).clearEnable();
            return this;
        }

        @Override
        public boolean hasIndicatorFilter() {
            return ((ImStatLogConfig) this.instance).hasIndicatorFilter();
        }

        @Override
        public IndicatorFilter getIndicatorFilter() {
            return ((ImStatLogConfig) this.instance).getIndicatorFilter();
        }

        /**
         * A null value propagates the NullPointerException thrown by the private setter.
         */
        public Builder setIndicatorFilter(IndicatorFilter value) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).setIndicatorFilter(value);
            return this;
        }

        public Builder setIndicatorFilter(IndicatorFilter.Builder builderForValue) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).setIndicatorFilter(builderForValue);
            return this;
        }

        public Builder mergeIndicatorFilter(IndicatorFilter value) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).mergeIndicatorFilter(value);
            return this;
        }

        public Builder clearIndicatorFilter() {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).clearIndicatorFilter();
            return this;
        }

        @Override
        public RealtimeReport getRealtimeReport() {
            return ((ImStatLogConfig) this.instance).getRealtimeReport();
        }

        /**
         * Switches the working instance's strategy to case 101, dropping any PeriodicReport.
         */
        public Builder setRealtimeReport(RealtimeReport value) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).setRealtimeReport(value);
            return this;
        }

        public Builder setRealtimeReport(RealtimeReport.Builder builderForValue) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).setRealtimeReport(builderForValue);
            return this;
        }

        public Builder mergeRealtimeReport(RealtimeReport value) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).mergeRealtimeReport(value);
            return this;
        }

        public Builder clearRealtimeReport() {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).clearRealtimeReport();
            return this;
        }

        @Override
        public PeriodicReport getPeriodicReport() {
            return ((ImStatLogConfig) this.instance).getPeriodicReport();
        }

        /**
         * Switches the working instance's strategy to case 102, dropping any RealtimeReport.
         */
        public Builder setPeriodicReport(PeriodicReport value) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).setPeriodicReport(value);
            return this;
        }

        public Builder setPeriodicReport(PeriodicReport.Builder builderForValue) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).setPeriodicReport(builderForValue);
            return this;
        }

        public Builder mergePeriodicReport(PeriodicReport value) {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).mergePeriodicReport(value);
            return this;
        }

        public Builder clearPeriodicReport() {
            copyOnWrite();
            ((ImStatLogConfig) this.instance).clearPeriodicReport();
            return this;
        }
    }

    public static ImStatLogConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The parser comes from the GET_PARSER branch of dynamicMethod and is shared by all callers.
     */
    public static Parser<ImStatLogConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // A fresh empty instance, used as a target for parsing and for copying.
            case NEW_MUTABLE_INSTANCE:
                return new ImStatLogConfig();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Walks each field with a visitor; with MergeFromVisitor the fields set in other
            // overwrite or merge into this.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ImStatLogConfig other = (ImStatLogConfig) arg1;
                boolean z2 = this.enable_;
                boolean z3 = other.enable_;
                // The flag value doubles as its own presence bit, so false counts as unset: in a
                // merge a true in other wins and a false leaves this unchanged.
                this.enable_ = visitor.visitBoolean(z2, z2, z3, z3);
                this.indicatorFilter_ = (IndicatorFilter) visitor.visitMessage(this.indicatorFilter_, other.indicatorFilter_);
                // The branch is chosen by other's case; visitOneofMessage is told whether this
                // already holds the same case, which decides between merging and replacing.
                switch (other.getReportStrategyCase()) {
                    case REALTIMEREPORT:
                        this.reportStrategy_ = visitor.visitOneofMessage(this.reportStrategyCase_ == 101, this.reportStrategy_, other.reportStrategy_);
                        break;
                    case PERIODICREPORT:
                        this.reportStrategy_ = visitor.visitOneofMessage(this.reportStrategyCase_ == 102, this.reportStrategy_, other.reportStrategy_);
                        break;
                    case REPORTSTRATEGY_NOT_SET:
                        visitor.visitOneofNotSet(this.reportStrategyCase_ != 0);
                        break;
                }
                // The visitor returns only the value, so the case number is copied here; merging
                // an other holding a PeriodicReport into a message holding a RealtimeReport leaves
                // case 102.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int i = other.reportStrategyCase_;
                    if (i != 0) {
                        this.reportStrategyCase_ = i;
                    }
                }
                return this;
            // Reads tags until tag 0 or skipField returns false; each tag is the field number
            // shifted left by 3 and ORed with the wire type.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 8 = (1 << 3) | 0, field 1 as a varint.
                            if (tag == 8) {
                                this.enable_ = input.readBool();
                            } else if (tag == 18) {
                                // When a filter is already present, a repeated occurrence in the
                                // input is merged into it rather than replacing it.
                                IndicatorFilter.Builder subBuilder = this.indicatorFilter_ != null ? this.indicatorFilter_.toBuilder() : null;
                                this.indicatorFilter_ = (IndicatorFilter) input.readMessage(IndicatorFilter.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.indicatorFilter_);
                                    this.indicatorFilter_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 810) {
                                // Only an already active case 101 is merged into; a held
                                // PeriodicReport is replaced and its case overwritten below.
                                RealtimeReport.Builder subBuilder2 = this.reportStrategyCase_ == 101 ? ((RealtimeReport) this.reportStrategy_).toBuilder() : null;
                                this.reportStrategy_ = input.readMessage(RealtimeReport.parser(), extensionRegistryLite);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom((RealtimeReport) this.reportStrategy_);
                                    this.reportStrategy_ = subBuilder2.buildPartial();
                                }
                                this.reportStrategyCase_ = 101;
                            } else if (tag == 818) {
                                PeriodicReport.Builder subBuilder3 = this.reportStrategyCase_ == 102 ? ((PeriodicReport) this.reportStrategy_).toBuilder() : null;
                                this.reportStrategy_ = input.readMessage(PeriodicReport.parser(), extensionRegistryLite);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom((PeriodicReport) this.reportStrategy_);
                                    this.reportStrategy_ = subBuilder3.buildPartial();
                                }
                                this.reportStrategyCase_ = 102;
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 0 marks the end of the input.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            // Falls out of the switch to the final return of DEFAULT_INSTANCE, as does
            // MERGE_FROM_STREAM.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the outer test skips the lock once the parser exists,
                // and the inner test stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (ImStatLogConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
