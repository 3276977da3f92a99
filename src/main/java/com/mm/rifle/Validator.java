/*
 * Enforces a not-null rule and a length cap on values, and on a violation either throws the built
 * exception or logs it, per throwOnError.
 */
package com.mm.rifle;

public class Validator {
    public final int maxLength;
    public boolean throwOnError;

    public Validator(int maxLength, boolean throwOnError) {
        this.maxLength = maxLength;
        this.throwOnError = throwOnError;
    }

    /**
     * Returns true when the value is null, so callers stop; that return is reached only when
     * throwOnError is false.
     */
    public boolean checkNotNull(Object variable, String variableName) {
        if (variable == null) {
            RuntimeException npe = new NullPointerException(variableName + " must not be null");
            handleException(npe);
            return true;
        }
        return false;
    }

    /**
     * With maxLength 100 a 130-character string comes back as its first 100 characters when
     * logging; with throwOnError the exception leaves before substring.
     */
    public String truncate(String str) {
        String result = str;
        if (str.length() > maxLength) {
            String msg = String.format("String is too long, truncating to %d characters", maxLength);
            RuntimeException iae = new IllegalArgumentException(msg);
            handleException(iae);
            result = str.substring(0, maxLength);
        }
        return result;
    }

    public final void handleException(RuntimeException e) {
        if (throwOnError) {
            throw e;
        } else {
            CrashLog.logThrowable(e);
        }
    }
}
