package com.mm.mmfile;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

/** Waits up to 5 s for a background result. */
final class HttpTestSupportAwait {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }
}
