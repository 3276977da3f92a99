/*
 * The runnable writes MData's mmuid into result[0], then wakes one thread waiting on the interned
 * "syncLocker" literal. result, with at least one slot, and context must be set before run.
 */
package com.mm.rifle;

import android.content.Context;

import com.mm.mdata.MData;

public class IMEIHelper {

    /**
     * Reads the mmuid without the MAC address into result[0].
     */
    public static final class MmuidReader implements Runnable {
        public String[] result;
        public Context context;

        @Override
        public void run() {
            this.result[0] = MData.getMmuid_withoutMacAddress(this.context);
            synchronized ("syncLocker") {
                "syncLocker".notify();
            }
        }
    }
}
