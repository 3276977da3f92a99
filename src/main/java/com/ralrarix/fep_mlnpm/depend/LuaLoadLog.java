/*
 * Extends DebugLog with a verify time and pass flag, which appear in the report and are added to
 * h; printing is gated on MLSEngine.e.
 */
package com.ralrarix.fep_mlnpm.depend;

import android.annotation.SuppressLint;
import android.util.Log;

import com.talvetra.mls.MLSEngine;
import com.talvetra.mls.utils.DebugLog;

import java.io.PrintStream;

/**
 * Use for output debug message
 */
public final class LuaLoadLog extends DebugLog implements Cloneable {

    public double verifyTime;  //校验的时间
    public boolean verifySha1Passed;   //是否已通过校验

    @Override
    public void a() {
        super.a();
        // The verify fields are cleared together with super.a(), so each a() call also drops the
        // previous check's result.
        verifyTime = 0;
        verifySha1Passed = false;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String c() {
        // Arguments fill the eight placeholders in order; j is appended only when non-null, while
        // a null k still prints as "null" through string concatenation.
        return String.format("------Lua page executed. \n"
                        + "prepare env cast: %.2f\n"
                        + "verifyTime cast: %.2f, verify sha1: %b\n"
                        + "load cast: %.2f\n"
                        + "compile cast: %.2f\n"
                        + "prepare cast: %.2f\n"
                        + "executed cast: %.2f\n"
                        + "total: %.2f\n",
                c, verifyTime, verifySha1Passed, d, e, f, g, h)
                + (j == null ? "" : j) + "\n" + k;
    }

    @Override
    public void e(boolean first) {
        super.e(first);
        // Runs after super.e, so verifyTime is added on top of whatever h holds once the parent
        // call returns.
        h += verifyTime;
    }

    @Override
    public void h(PrintStream stream) {
        if(!MLSEngine.e){
            return;
        }

        super.h(stream);
    }

    @SuppressLint("LogUse")
    @Override
    public void i(final String tag, PrintStream stream) {
        super.i(tag, stream);

        // Unlike h, super.i always runs here; only the extra Log.d line depends on MLSEngine.e.
        if(!MLSEngine.e){
            return;
        }

        Log.d("", tag);
    }

    @Override
    public String toString() {
        return c();
    }
}
