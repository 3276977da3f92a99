package com.galravan.photon.im.protocol;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code CoordinateSystem}
 */
public enum CoordinateSystem
        implements Internal.EnumLite {
    /**
     * <pre>
     * GPS 坐标系统
     * </pre>
     *
     * <code>WGS84 = 0;</code>
     */
    WGS84(0),
    /**
     * <pre>
     * 国测局坐标系统
     * </pre>
     *
     * <code>GCJ02 = 1;</code>
     */
    GCJ02(1),
    /**
     * <pre>
     * 百度坐标系统
     * </pre>
     *
     * <code>BD09 = 2;</code>
     */
    BD09(2),
    /**
     * Placeholder for wire numbers this enum does not list. getNumber returns -1 for it, and
     * forNumber does not map -1 back to any constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * GPS 坐标系统
     * </pre>
     *
     * <code>WGS84 = 0;</code>
     */
    public static final int WGS84_VALUE = 0;
    /**
     * <pre>
     * 国测局坐标系统
     * </pre>
     *
     * <code>GCJ02 = 1;</code>
     */
    public static final int GCJ02_VALUE = 1;
    /**
     * <pre>
     * 百度坐标系统
     * </pre>
     *
     * <code>BD09 = 2;</code>
     */
    public static final int BD09_VALUE = 2;


    /**
     * Returns the wire number, which always matches the corresponding *_VALUE constant for listed
     * entries.
     */
    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CoordinateSystem valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CoordinateSystem forNumber(int value) {
        // Only 0, 1 and 2 map to a constant. Any other number, including -1, yields null, so
        // callers must handle null rather than expect UNRECOGNIZED.
        switch (value) {
            case 0:
                return WGS84;
            case 1:
                return GCJ02;
            case 2:
                return BD09;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CoordinateSystem>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The protobuf runtime uses this map to resolve enum numbers during parsing. It delegates to
     * forNumber so the number-to-constant mapping lives in one place.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            CoordinateSystem> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CoordinateSystem>() {
                @Override
                public CoordinateSystem findValueByNumber(int number) {
                    return CoordinateSystem.forNumber(number);
                }
            };


    private final int value;

    private CoordinateSystem(int value) {
        this.value = value;
    }
}
