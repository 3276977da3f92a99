/*
 * Gathers device, system, network, hardware and app readings into one ordered map for callers of
 * the ICollector contract. collectInfo first stores the Android release string, then runs a fixed
 * sequence of independent steps. Each step checks a local filter set, calls one helper from the
 * device, network or sensitive packages, and stores the result under a key decoded by MCString.
 * Each step has its own try, so a helper that throws costs only its own entry. The int mode
 * argument matters only for the native build info step on newer Android versions.
 */
package com.obvavio.business;

import android.os.Build;

import com.obvavio.common.MCString;
import com.obvavio.device.application.App;
import com.obvavio.device.hardware.Battery;
import com.obvavio.device.hardware.Bluetooth;
import com.obvavio.device.hardware.CPU;
import com.obvavio.device.hardware.CpuUtils;
import com.obvavio.device.hardware.SDCard;
import com.obvavio.device.hardware.Telephony;
import com.obvavio.device.property.Builds;
import com.obvavio.device.sensor.MSensor;
import com.obvavio.device.system.Hook;
import com.obvavio.device.system.RAM;
import com.obvavio.device.system.SystemSetting;
import com.obvavio.device.system.SystemThreat;
import com.obvavio.device.system.VirtualEnv;
import com.obvavio.network.NetworkUtils;
import com.obvavio.sensitive.hardware.Camera;
import com.obvavio.sensitive.system.Cell;
import com.obvavio.sensitive.system.SensitiveTelephony;
import com.obvavio.tools.MContext;
import com.obvavio.tools.MLog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds no instance fields, so each collectInfo call builds its own map; any state lives in the
 * helper classes and singletons it calls.
 */
public class TotalCollector implements ICollector {
    /**
     * Log tag passed to each MLog.logThrowable call in this class; it is decoded once, when the
     * class is initialized.
     */
    public static final String TAG = MCString.decode(new byte[]{});

    /**
     * Returns a map that may hold fewer entries than there are steps, since a step whose helper
     * throws adds nothing. Only Exception subclasses are caught inside the outer try, so an Error
     * such as OutOfMemoryError still leaves the method.
     */
    @Override
    public Map<String, Object> collectInfo(int mode) {
        // Keys in this set are skipped. As an empty set, every contains check below is false, so
        // every step is attempted. Adding a step's decoded key here would suppress only that
        // entry.
        Set<String> filter = Collections.emptySet();
        // LinkedHashMap keeps insertion order, so consumers see entries in step order. A put with
        // a key that is already present replaces the value but keeps the key's first position.
        Map<String, Object> data = new LinkedHashMap<>();

        // Stored before any guarded step and outside the try blocks. It reads a static Build
        // field, so it does not depend on any helper succeeding.
        data.put(MCString.decode(new byte[]{}), Build.VERSION.RELEASE);

        // If logging itself fails, log once more and return what was collected so far
        try {
            // Pattern repeated for every step below: check the filter, call one helper, put its
            // result. An exception from the helper is logged with TAG and control moves to the
            // next step, so a missing permission or an unreadable source drops only that entry.
            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Asks for the identifier of slot index 0 only; no other slot is read in this
                    // method.
                    String deviceId = Telephony.getInstance().getDeviceIdForSlot(0);
                    data.put(MCString.decode(new byte[]{}), deviceId);
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Build properties and system properties are two separate steps, so one can be
                    // present while the other failed.
                    data.put(MCString.decode(new byte[]{}), Builds.getBuildProps());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), Builds.getSystemProps());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    String tz = SystemSetting.getTimeZoneName();
                    data.put(MCString.decode(new byte[]{}), tz);
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Stored as whatever object the helper returns; no conversion or formatting
                    // happens here.
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getBootTime());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // The context is fetched from MContext at call time. An exception thrown by
                    // that lookup or by the helper is caught by this step's handler.
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getSettingInt(MContext.getContext()));
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), Battery.getInstance().getBatteryStatus());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getUserAgent());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Interfaces, network type and traffic stats are three separate steps, so a
                    // failure in one leaves the other two in the map.
                    data.put(MCString.decode(new byte[]{}), NetworkUtils.getAllInterfaces());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), NetworkUtils.getNetworkType2());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Threat-related readings from SystemThreat are spread across several steps in
                    // this method, each guarded on its own.
                    data.put(MCString.decode(new byte[]{}), SystemThreat.readSuspectEntries());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), NetworkUtils.getTrafficStats());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemThreat.isSecureSettingEnabled());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // CPU values come from both static helpers and the CPU singleton returned by
                    // getInstance. Each value is its own step. For example, if the max-frequency
                    // read throws, the core count and min frequency already stored stay in place.
                    data.put(MCString.decode(new byte[]{}), CPU.getCpuCoreCount());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), CPU.readMinFrequency());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), CPU.readMaxFrequency());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), CPU.getCpuFrequencies());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), CPU.getInstance().getHardware());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), CPU.getInstance().getProcessor());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), CPU.getCpuBits());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), CPU.getCpuArchitecture());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Unlike the other steps, a failure here is discarded without logging, and the
                    // map simply lacks this entry.
                    data.put(MCString.decode(new byte[]{}), CpuUtils.getCpuUsage());
                }
            } catch (Exception ignored) {}

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // The camera singleton is queried in two separate steps, so the details entry
                    // can be present while the count entry is missing, or the reverse.
                    data.put(MCString.decode(new byte[]{}), Camera.getInstance().getCameraCount());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), Camera.getInstance().getDetails());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), RAM.getMemoryMap());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // The key is decoded before loadProperties runs. The put happens only after
                    // getPropertyInfo returns, so an exception from either call leaves no entry
                    // for this key.
                    String key = MCString.decode(new byte[]{});
                    // properties are loaded before they are read
                    Builds.loadProperties();
                    String wifiInfo = Builds.getPropertyInfo();
                    data.put(key, wifiInfo);
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Input methods and the setting list are separate steps, each holding whatever
                    // the helper returns.
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getInputMethods());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getSettingList());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Needs the context from MContext, like the other context-taking helpers in
                    // this method.
                    data.put(MCString.decode(new byte[]{}), Bluetooth.getBluetoothInfo(MContext.getContext()));
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), Cell.getInstance().getAllInfo());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Total bytes and available bytes are read in two calls at slightly different
                    // moments, so they are two separate snapshots rather than one consistent
                    // reading.
                    data.put(MCString.decode(new byte[]{}), SDCard.getInstance().getTotalBytes());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SDCard.getInstance().getAvailableBytes());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Passes the context so the helper can enumerate mounted storage paths; the
                    // result is stored as returned.
                    data.put(MCString.decode(new byte[]{}), SDCard.getMountedStoragePaths(MContext.getContext()));
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // The SIM count comes from the SensitiveTelephony singleton, while the ready
                    // count and hasSimCard come from Telephony. Each is its own step and its own
                    // read.
                    data.put(MCString.decode(new byte[]{}), SensitiveTelephony.getInstance().getSimCount());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), Telephony.getInstance().getReadySimCount());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), Telephony.getInstance().hasSimCard());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // SIM details are read after the count steps. A failure in any of these SIM
                    // steps does not stop the others.
                    data.put(MCString.decode(new byte[]{}), SensitiveTelephony.getInstance().getSimDetails());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Passes the context into the threat check; the value is stored as returned,
                    // with no interpretation here.
                    data.put(MCString.decode(new byte[]{}), SystemThreat.hasThreat(MContext.getContext()));
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getOsVersion());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getLanguage2());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // VirtualEnv.getInstance is called with the context in each of these two
                    // steps. The matches-by-path and exists-by-path results go into separate
                    // entries.
                    data.put(MCString.decode(new byte[]{}), VirtualEnv.getInstance(MContext.getContext()).getMatchesByPath());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), VirtualEnv.getInstance(MContext.getContext()).getExistsByPath());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemThreat.collectHexIds());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // The sensor list needs the context; an empty result is still stored, since
                    // only an exception skips the put.
                    data.put(MCString.decode(new byte[]{}), MSensor.listSensors(MContext.getContext()));
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Three App singleton steps follow: top activity info, app info JSON and the
                    // result of tryBindLocalSocket. Each is guarded on its own.
                    data.put(MCString.decode(new byte[]{}), App.getInstance().getTopActivityInfo());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), App.getInstance().getAppInfoJson());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), App.getInstance().tryBindLocalSocket());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Stack frames and the rooted flag are separate steps, so either may be absent
                    // while the other is stored.
                    data.put(MCString.decode(new byte[]{}), SystemThreat.getStackFrames());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemSetting.isRooted());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // The hook map is stored here, independently of the native build info step
                    // that follows.
                    data.put(MCString.decode(new byte[]{}), Hook.getHookMap());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // on Android 9 and later only collected in mode 1
                    if (Build.VERSION.SDK_INT >= 28) {
                        // For example, on SDK 30 with mode 0 nothing is added here, on SDK 30 with
                        // mode 1 the entry is added, and on SDK 26 it is added for any mode. mode
                        // is read nowhere else in this method.
                        if (mode == 1) {
                            data.put(MCString.decode(new byte[]{}), Hook.getNativeBuildInfo());
                        }
                    } else {
                        data.put(MCString.decode(new byte[]{}), Hook.getNativeBuildInfo());
                    }
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    // Telephony binder info and window binder info are the last two steps, and
                    // each is guarded on its own.
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getTelephonyBinderInfo());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }

            try {
                if (!filter.contains(MCString.decode(new byte[]{}))) {
                    data.put(MCString.decode(new byte[]{}), SystemSetting.getWindowBinderInfo());
                }
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }
        } catch (Exception e) {
            // An exception thrown from this handler is not caught and leaves the method.
            MLog.logThrowable(TAG, e);
        }

        // Returns the LinkedHashMap built above, with entries in the order they were put.
        return data;
    }
}
