package com.mm.rifle;

/**
 * Kind of a recorded crash, by the handler type number: 1 java, 2 native, 3 reported exception.
 */
public enum CrashType {
    JAVA(1), NATIVE(2), EXCEPTION(3), OTHER(0);

    private final int value;

    CrashType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CrashType valueOf(int value) {
        for (CrashType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return OTHER;
    }
}
