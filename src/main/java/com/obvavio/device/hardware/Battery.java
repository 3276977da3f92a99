/*
 * Reads battery state from the platform and returns it as a JSONObject. getInstance lazily builds
 * one shared Battery, and its constructor takes the Context from MContext. getBatteryStatus asks
 * that Context for the latest intent matching ACTION_BATTERY and hands it to parseBatteryInfo.
 * That method fills a BatteryInfo from the intent's int extras, adds a capacity value that
 * getBatteryCapacity reads by reflection, and serializes the result with BatteryInfo.toJson.
 */
package com.obvavio.device.hardware;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.obvavio.common.MCString;
import com.obvavio.tools.MContext;
import com.obvavio.tools.MLog;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "AnonymousHasLambdaAlternative"})
public class Battery {

    public static final String TAG = MCString.decode(new byte[]{});
    // Used both to build the filter in getBatteryStatus and to check the intent's action in
    // parseBatteryInfo, so the two always agree.
    public static final String ACTION_BATTERY = MCString.decode(new byte[]{});

    // Stays null if MContext.getContext throws, because the constructor only prints the stack
    // trace.
    public Context context;
    public static Battery instance = null;

    // Double-checked locking: the outer null test skips the lock once the instance exists, and the
    // inner test keeps two threads that both saw null from each building an instance.
    public static Battery getInstance() {
        if (instance == null) {
            synchronized (Battery.class) {
                if (instance == null) {
                    instance = new Battery();
                }
            }
        }
        return instance;
    }

    public Battery() {
        try {
            context = MContext.getContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject getBatteryStatus() {
        // Passing a null receiver registers nothing; registerReceiver just returns the most recent
        // intent matching the filter, or null if there is none.
        return parseBatteryInfo(context.registerReceiver(null, new IntentFilter(ACTION_BATTERY)));
    }

    public final JSONObject parseBatteryInfo(Intent batteryStatus) {

        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.capacity = getBatteryCapacity(context);

        // When the action differs, only capacity is set; the string fields stay null and the
        // numbers stay 0.
        if (ACTION_BATTERY.equals(batteryStatus.getAction())) {

            batteryInfo.status = MCString.decode(new byte[]{});
            // The cast makes this a float division of the first extra by the second, e.g. 45 and
            // 100 give 0.45. If the divisor extra is missing, its default of 0 yields Infinity or
            // NaN instead of throwing.
            batteryInfo.percent = (float) batteryStatus.getIntExtra(MCString.decode(new byte[]{}), 0) / batteryStatus.getIntExtra(MCString.decode(new byte[]{}), 0);
            batteryInfo.level = batteryStatus.getIntExtra(MCString.decode(new byte[]{}), 0);
            batteryInfo.scale = batteryStatus.getIntExtra(MCString.decode(new byte[]{}), 0);

            // The default of 1 equals BATTERY_STATUS_UNKNOWN, so a missing extra takes the unknown
            // label. A value outside the five cases keeps the label set above.
            switch (batteryStatus.getIntExtra(MCString.decode(new byte[]{}), 1)) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    batteryInfo.status = MCString.decode(new byte[]{});
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    batteryInfo.status = MCString.decode(new byte[]{});
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    batteryInfo.status = MCString.decode(new byte[]{});
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    batteryInfo.status = MCString.decode(new byte[]{});
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    batteryInfo.status = MCString.decode(new byte[]{});
                    break;
            }

            // A default of 0 matches no plug case, so a missing extra, or any value other than the
            // three constants, falls through to the default label.
            switch (batteryStatus.getIntExtra(MCString.decode(new byte[]{}), 0)) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    batteryInfo.plugType = MCString.decode(new byte[]{});
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    batteryInfo.plugType = MCString.decode(new byte[]{});
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    batteryInfo.plugType = MCString.decode(new byte[]{});
                    break;
                default:
                    batteryInfo.plugType = MCString.decode(new byte[]{});
            }
        }

        return batteryInfo.toJson();
    }

    // Loads a class by name, constructs it with the given Context, invokes a no-argument method on
    // it and converts the returned number to text, e.g. 3000.0 becomes "3000.0". Any failure along
    // the way, including a missing class or method or a non-Double result, is logged and leaves
    // the empty string.
    public final String getBatteryCapacity(Context context) {
        String capacity = "";
        try {
            Object mPowerProfile;
            double batteryCapacity = 0;
            Class<?> powerProfileClass = Class.forName(MCString.decode(new byte[]{}));
            mPowerProfile = powerProfileClass.getConstructor(Context.class).newInstance(context);
            Method getBatteryCapacity = powerProfileClass.getMethod(MCString.decode(new byte[]{}));
            getBatteryCapacity.setAccessible(true);
            batteryCapacity = (double) getBatteryCapacity.invoke(mPowerProfile);
            capacity = String.valueOf(batteryCapacity);
            Log.d(TAG, capacity + MCString.decode(new byte[]{}));
        } catch (Exception e) {
            MLog.logThrowable(TAG, e);
        }
        return capacity;
    }


    // Plain holder filled by parseBatteryInfo; capacity is kept as the text getBatteryCapacity
    // produced.
    public static class BatteryInfo {
        public String plugType;
        public int level, scale;
        public float percent;
        public String status;
        public String capacity;

        /**
         * A null string field removes its key instead of storing a null. JSONObject rejects NaN
         * and infinite doubles, so a percent from a zero divisor throws JSONException here, and
         * the method returns null rather than a partial object.
         */
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put(MCString.decode(new byte[]{}), plugType);
                object.put(MCString.decode(new byte[]{}), percent);
                object.put(MCString.decode(new byte[]{}), status);
                object.put(MCString.decode(new byte[]{}), level);
                object.put(MCString.decode(new byte[]{}), scale);
                object.put(MCString.decode(new byte[]{}), capacity);
            } catch (JSONException e) {
                MLog.logThrowable(MCString.decode(new byte[]{}), e);
                object = null;
            }
            return object;
        }
    }
}
