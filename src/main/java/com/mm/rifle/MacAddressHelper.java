package com.mm.rifle;

/**
 * Reports a cold boot of the app once the crash reporter is set up, when enabled.
 */
public class MacAddressHelper {
    public static volatile boolean codeBootEnabled;

    public static void reportCodeBoot() {
        if (!codeBootEnabled) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                RifleApi.reportReboot();
            }
        });
    }
}
