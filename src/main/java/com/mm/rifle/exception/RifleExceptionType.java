package com.mm.rifle.exception;

/**
 * Category of a reported exception, written as exceptionInfo.category.
 */
public enum RifleExceptionType {
    JAVA(1);

    private final int value;

    RifleExceptionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
