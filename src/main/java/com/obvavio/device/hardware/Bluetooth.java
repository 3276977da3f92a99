/*
 * Static helpers that describe the device's Bluetooth support, using the default BluetoothAdapter
 * and PackageManager system features. getBluetoothInfo calls five of them and collects their
 * results in a new map. No state is kept between calls, and each adapter-based helper returns a
 * fallback value when there is no adapter.
 */
package com.obvavio.device.hardware;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obvavio.common.MCString;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"MissingPermission", "WeakerAccess", "SpellCheckingInspection"})
public class Bluetooth {
    // Feature names checked by getBluetoothType and by the fallback path in hasBluetooth.
    public static final String FEATURE_BLUETOOTH = MCString.decode(new byte[]{});
    public static final String FEATURE_BLUETOOTH_LE = MCString.decode(new byte[]{});

    public static Map<String, Object> getBluetoothInfo(Context context) {
        HashMap<String, Object> result = new HashMap<>();
        result.put(MCString.decode(new byte[]{}), isBluetoothEnabled());
        result.put(MCString.decode(new byte[]{}), hasBluetooth(context));
        result.put(MCString.decode(new byte[]{}), getBluetoothType(context));
        result.put(MCString.decode(new byte[]{}), getBluetoothAddress());
        result.put(MCString.decode(new byte[]{}), getBluetoothName());
        return result;
    }


    @SuppressLint("HardwareIds")
    public static String getBluetoothAddress() {

        // Returned unchanged when there is no adapter or it is turned off, so callers get this
        // value instead of null in those cases.
        String address = MCString.decode(new byte[]{});

        // get default Bluetooth adapter
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (adapter == null) {
            return address;
        }

        // is Bluetooth enable
        if (!adapter.isEnabled()) {
            return address;
        }
        return adapter.getAddress();
    }

    // The classic feature is checked first, so a device reporting both features gets the first
    // label. The second label appears only when the classic feature is absent, and a null context
    // or PackageManager returns the default label.
    public static String getBluetoothType(Context context) {
        String result = MCString.decode(new byte[]{});

        if (context == null) {
            return result;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return result;
        }
        if (packageManager.hasSystemFeature(FEATURE_BLUETOOTH)) {
            result = MCString.decode(new byte[]{});
        } else if (packageManager.hasSystemFeature(FEATURE_BLUETOOTH_LE)) {
            result = MCString.decode(new byte[]{});
        }
        return result;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (adapter == null) {
            return (false);
        }
        return (adapter.isEnabled());
    }

    // An existing adapter is enough. Only when the adapter is null does the method fall back to
    // the two PackageManager features, so context is read only on that path.
    public static boolean hasBluetooth(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean result = (adapter != null);

        // If the adapter is null, then Bluetooth is not supported
        if (!result) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return result;
            }
            // True if either feature is declared; otherwise false.
            result = packageManager.hasSystemFeature(FEATURE_BLUETOOTH)
                    || packageManager.hasSystemFeature(FEATURE_BLUETOOTH_LE);
        }
        return (result);
    }

    // Returns an empty string when there is no adapter or it is off; otherwise returns whatever
    // name the adapter reports.
    @SuppressLint("HardwareIds")
    public static String getBluetoothName() {

        // get default Bluetooth adapter
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (adapter == null) {
            return "";
        }

        String name = "";
        // is Bluetooth enable
        if (adapter.isEnabled()) {
            name = adapter.getName();
        }
        return name;
    }
}
