package com.pelrotia.zhiqiu.common.stat;

/**
 * The kind of a reported event, sent as eventType.
 */
public enum EventType {
    MC("mc");

    private final String typeName;

    EventType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
