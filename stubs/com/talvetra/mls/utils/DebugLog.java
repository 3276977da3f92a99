// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): timings of one script run (seconds spent preparing, loading, compiling, executing).
package com.talvetra.mls.utils;

import java.io.PrintStream;

public class DebugLog {
    protected double c, d, e, f, g, h;
    protected String j, k;

    public void a() {
        c = d = e = f = g = h = 0;
        j = k = null;
    }

    public String c() {
        return String.format("prepare: %.2f load: %.2f compile: %.2f prepare: %.2f executed: %.2f total: %.2f", c, d, e, f, g, h)
                + (j == null ? "" : "\n" + j) + (k == null ? "" : "\n" + k);
    }

    /** Sums the phases into the total. */
    public void e(boolean first) {
        h = c + d + e + f + g;
    }

    public void h(PrintStream stream) {
        stream.println(c());
    }

    public void i(String tag, PrintStream stream) {
        stream.println(tag + " " + c());
    }
}
