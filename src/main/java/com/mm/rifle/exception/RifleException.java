/*
 * Holds one reported exception's type, message, tag and stack lines, built through the nested
 * Builder. The Builder takes the type at construction, message, tag and stack are set by assigning
 * its public fields, and build copies all four into a new instance.
 */
package com.mm.rifle.exception;

public class RifleException {

    public RifleExceptionType type;
    public String message;
    public String tag;
    public String[] stack;

    public String[] getStack() {
        return stack;
    }

    public RifleExceptionType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Copies field references, so the stack array is shared with the builder that produced it.
     */
    private RifleException(RifleException.Builder builder) {
        type = builder.type;
        message = builder.message;
        tag = builder.tag;
        stack = builder.stack;
    }

    public static final class Builder {

        public RifleExceptionType type;
        public String message;
        public String tag;
        public String[] stack;

        public Builder(RifleExceptionType builtInTypes) {
            setType(builtInTypes);
        }

        public final Builder setType(RifleExceptionType builtInTypes) {
            type = builtInTypes;
            return Builder.this;
        }


        public RifleException build() {
            return new RifleException(this);
        }

    }
}
