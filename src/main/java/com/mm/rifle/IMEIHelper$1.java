package com.mm.rifle;

import android.content.Context;

import com.mm.mdata.MData;

public final class IMEIHelper$1 implements Runnable {
    public String[] result;
    public Context context;

    @Override
    public void run() {
        // result needs at least one slot; notify then wakes one waiter on "syncLocker".
        this.result[0] = MData.getMmuid_withoutMacAddress(this.context);
        synchronized ("syncLocker") {
            "syncLocker".notify();
        }
    }
}
