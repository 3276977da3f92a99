/*
 * Uploads identity records for a fixed set of Android system libraries, skipping those already
 * recorded in preferences or absent on the device. scheduleUpload waits five seconds on the main
 * looper, then works on a worker thread. It requires Wi-Fi and the enable flag, builds records
 * through the native getUUID, and sends them to the server check. Only the check's result is
 * uploaded. Inputs the check does not return, and the records the upload returns, are added to the
 * saved set so later runs skip them.
 */
package com.mm.rifle.symbols;

import android.os.Handler;
import android.os.Looper;

import com.mm.rifle.CrashLog;
import com.mm.rifle.Global;
import com.mm.rifle.NetworkUtil;
import com.mm.rifle.RifleApi;
import com.mm.rifle.RifleSharePreference;
import com.mm.rifle.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SystemSymbolsUploader {
    /**
     * Lists both the /system paths and the runtime apex paths; only those present on the device
     * pass getMissingSystemLibs.
     */
    public static final String[] SYSTEM_LIB_PATHS = new String[]{
            "/system/lib/libc.so",
            "/system/lib/libc++.so",
            "/system/lib/libart.so",
            "/system/vendor/lib/egl/libGLESv2_adreno.so",
            "/apex/com.android.runtime/lib/bionic/libc.so",
            "/apex/com.android.runtime/lib/libc++.so",
            "/apex/com.android.runtime/lib/libart.so"
    };

    /**
     * Not reset, so only the first scheduleUpload call posts any work.
     */
    public boolean scheduled;

    private SystemSymbolsUploader() {
        scheduled = false;
    }

    public static class Holder {
        public static final SystemSymbolsUploader INSTANCE = new SystemSymbolsUploader();

        public static SystemSymbolsUploader getInstance() {
            return INSTANCE;
        }
    }

    public static SystemSymbolsUploader getInstance() {
        return Holder.getInstance();
    }

    /**
     * Implemented in native code; a null result makes buildSymbols return null, which ends the
     * upload.
     */
    public final native Symbols[] getUUID(String... libs);

    /**
     * Returns false whenever a is null, so two null uuids never match.
     */
    public final boolean equalsNullSafe(String a, String b) {
        return a != null && a.equals(b);
    }

    public final String[] getMissingSystemLibs() {
        Set<String> set = RifleSharePreference.getUploadedSystemLibs();
        List<String> missing = new ArrayList<>();
        for (String slib : SYSTEM_LIB_PATHS) {
            if (set == null || !set.contains(slib)) {
                missing.add(slib);
            }
        }
        // Walks backwards so that removing by index doesn't shift entries still waiting to be
        // checked.
        for (int i = missing.size() - 1; i >= 0; i--) {
            String lib = missing.get(i);
            if (!new File(lib).exists()) {
                CrashLog.debug("system lib: %s do not exits", lib);
                missing.remove(i);
            }
        }
        return missing.toArray(new String[0]);
    }

    public void scheduleUpload() {
        if (scheduled) return;
        scheduled = true;
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String network = NetworkUtil.observeNetworkType(Global.context);
                                    if (!"wifi".equals(network)) {
                                        return;
                                    }

                                    if (!RifleSharePreference.isSystemSymbolsUploadEnabled()) {
                                        return;
                                    }

                                    Symbols[] input = buildSymbols();
                                    if (input == null) {
                                        CrashLog.debug("symbolsArray: null");
                                        return;
                                    }
                                    Symbols[] result = RifleApi.checkSystemSymbols(input);
                                    if (result == null) {
                                        CrashLog.debug("check system symbols error");
                                        return;
                                    }
                                    CrashLog.debug("checkSystemSymbolsIsUpload: result: %s", Arrays.toString(result));
                                    // result, the server's answer, is what gets uploaded; inputs
                                    // whose uuid matches no entry in it are recorded as already
                                    // uploaded.
                                    filterUnuploaded(input, result);
                                    if (result.length == 0) {
                                        return;
                                    }
                                    Symbols[] uploaded = RifleApi.uploadSystemSymbols(result);
                                    CrashLog.debug("uploaded: %s", Arrays.toString(uploaded));
                                    saveUploaded(uploaded);
                                } catch (Throwable e) {
                                    CrashLog.logThrowable(e);
                                }
                            }
                        });
                    }
                }, 5000);
    }

    /**
     * Writes preferences only when at least one new library path was added; paths already present
     * are ignored.
     */
    public final void saveUploaded(Symbols[] input) {
        if (input == null || input.length == 0) return;
        Set<String> saved = RifleSharePreference.getUploadedSystemLibs();
        if (saved == null) {
            saved = new HashSet<>();
        }
        boolean dirty = false;
        for (Symbols i : input) {
            if (saved.add(i.getLibName())) {
                CrashLog.debug("updateLocalPreference: %s", i.getLibName());
                dirty = true;
            }
        }
        if (dirty) {
            RifleSharePreference.setUploadedSystemLibs(saved);
        }
    }

    /**
     * For example, input [libc, libart] with result [libart] saves libc only. An empty result
     * saves every input. A result as long as input returns without comparing uuids, so nothing is
     * saved.
     */
    public final void filterUnuploaded(Symbols[] input, Symbols[] result) {
        if (input == null || result == null) return;
        if (result.length == 0) {
            saveUploaded(input);
        } else if (result.length == input.length) {
            return;
        }
        List<Symbols> unuploaded = new ArrayList<>();
        for (Symbols i : input) {
            boolean uploaded = false;
            for (Symbols u : result) {
                if (equalsNullSafe(i.getUuid(), u.getUuid())) {
                    uploaded = true;
                    break;
                }
            }
            if (!uploaded) {
                unuploaded.add(i);
            }
        }
        if (unuploaded.isEmpty()) return;
        saveUploaded(unuploaded.toArray(new Symbols[0]));
    }

    /**
     * Reads the symbols of the system libraries not yet uploaded.
     * 例如 /system/lib/libc.so
     * path: /system/lib/libc.so
     * simplePath: libc.so
     *
     * @return Symbols[]
     */
    public final Symbols[] buildSymbols() {
        String[] libs = getMissingSystemLibs();
        Symbols[] info = getUUID(libs);
        if (info == null) {
            return null;
        }
        for (Symbols symbols : info) {
            String libName = symbols.getLibName();
            // Keeps the part after the last slash, so /apex/com.android.runtime/lib/libart.so
            // gives libart.so; type 2 is set on every record.
            symbols.setSimpleLibName(libName.substring(libName.lastIndexOf("/") + 1));
            symbols.setType(2);
        }
        return info;
    }
}
