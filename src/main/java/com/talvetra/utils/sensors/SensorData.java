/*
 * Detects motion peaks from the accelerometer, orientation sensor and gyroscope, and records step
 * events, into a JSON object. PeakListener reduces each three-axis reading to one magnitude. It
 * then runs a rise/fall state machine for each sensor, kept in the shared SensorData fields and
 * read and written through the static accessors. When a rising phase ends with a drop larger than
 * that sensor's threshold, the drop size goes into json; step-detector events write their value
 * directly. The listener's sensorData field must be set before events arrive.
 */
package com.talvetra.utils.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.talvetra.encrypt.MDString;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorData {

    /**
     * Each sensor starts rising with a base of 0.0. The first readings therefore only raise the
     * base, until one falls below it by more than the threshold.
     */
    public boolean gyroIncreasing = true;//是否增长
    public double gyroBase = 0.0;//基准
    public double gyroMagnitude = 0.0;//当前值
    /**
     * Peak fields hold the reading at which a phase reversed, not the highest or lowest value
     * seen. They stay 0.0 until the first reversal.
     */
    public double gyroPeak;//波峰

    public boolean accelIncreasing = true;//是否增长
    public double accelBase = 0.0;//基准
    public double accelMagnitude = 0.0;//当前值
    public double accelPeak;//波峰

    public boolean orientIncreasing = true;//是否增长
    public double orientMagnitude = 0.0;//当前值
    public double orientBase = 0.0;//基准
    public double orientPeak;//波峰

    /**
     * Holds the latest recorded drop for each sensor and the latest step value. Each new event
     * overwrites the previous value under its key instead of accumulating.
     */
    public JSONObject json = null;

    /**
     * Puts 0 under four decoded keys so the object has values before any event arrives. Any
     * JSONException from put is ignored.
     */
    public SensorData() {
        json = new JSONObject();
        try {
            json.put(MDString.decode(new byte[]{}), 0);
            json.put(MDString.decode(new byte[]{}), 0);
            json.put(MDString.decode(new byte[]{}), 0);
            json.put(MDString.decode(new byte[]{}), 0);
        } catch (JSONException ex) {
        }
    }

    // accessors used by the sensor listener; setters return the assigned value
    public static JSONObject getJson(SensorData data) {
        return data.json;
    }

    public static double getGyroMagnitude(SensorData data) {
        return data.gyroMagnitude;
    }

    public static boolean getOrientIncreasing(SensorData data) {
        return data.orientIncreasing;
    }

    public static boolean setOrientIncreasing(SensorData data, boolean increasing) {
        data.orientIncreasing = increasing;
        return increasing;
    }

    public static double setGyroMagnitude(SensorData data, double magnitude) {
        data.gyroMagnitude = magnitude;
        return magnitude;
    }

    public static double getOrientBase(SensorData data) {
        return data.orientBase;
    }

    public static double setOrientBase(SensorData data, double base) {
        data.orientBase = base;
        return base;
    }

    public static double setOrientPeak(SensorData data, double peak) {
        data.orientPeak = peak;
        return peak;
    }

    public static boolean getGyroIncreasing(SensorData data) {
        return data.gyroIncreasing;
    }

    public static boolean setGyroIncreasing(SensorData data, boolean increasing) {
        data.gyroIncreasing = increasing;
        return increasing;
    }

    public static double getGyroBase(SensorData data) {
        return data.gyroBase;
    }

    public static double setGyroBase(SensorData data, double base) {
        data.gyroBase = base;
        return base;
    }

    public static double setGyroPeak(SensorData data, double peak) {
        data.gyroPeak = peak;
        return peak;
    }

    public static double getAccelMagnitude(SensorData data) {
        return data.accelMagnitude;
    }

    public static double setAccelMagnitude(SensorData data, double magnitude) {
        data.accelMagnitude = magnitude;
        return magnitude;
    }

    public static boolean getAccelIncreasing(SensorData data) {
        return data.accelIncreasing;
    }

    public static boolean setAccelIncreasing(SensorData data, boolean increasing) {
        data.accelIncreasing = increasing;
        return increasing;
    }

    public static double getAccelBase(SensorData data) {
        return data.accelBase;
    }

    public static double setAccelBase(SensorData data, double base) {
        data.accelBase = base;
        return base;
    }

    public static double setAccelPeak(SensorData data, double peak) {
        data.accelPeak = peak;
        return peak;
    }

    public static double getOrientMagnitude(SensorData data) {
        return data.orientMagnitude;
    }

    public static double setOrientMagnitude(SensorData data, double magnitude) {
        data.orientMagnitude = magnitude;
        return magnitude;
    }

    /**
     * Returns the Euclidean length of the vector; the squares are summed in float before widening
     * to double. For example, (3, 4, 0) gives 5.0.
     */
    public double magnitude(float x, float y, float z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * All handled cases share the one sensorData instance, so if it is null, every accelerometer,
     * orientation, gyroscope or step event throws a NullPointerException.
     */
    public static class PeakListener implements SensorEventListener {
        public SensorData sensorData;

        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    float[] values = event.values;
                    // Raw accelerometer values are combined as they are, so gravity stays in the
                    // magnitude, which is about 9.8 at rest.
                    SensorData.setAccelMagnitude(sensorData, sensorData.magnitude(values[0], values[1], values[2]));
                    // In the rising phase the base follows the magnitude upward. For example, with
                    // base 10.5, a reading of 9.2 drops by 1.3, which is more than 1.0: json gets
                    // 1.3, peak becomes 9.2, and the phase turns to falling.
                    if (SensorData.getAccelIncreasing(sensorData)) {
                        if (SensorData.getAccelMagnitude(sensorData) >= SensorData.getAccelBase(sensorData)) {
                            SensorData.setAccelBase(sensorData, SensorData.getAccelMagnitude(sensorData));
                        } else if (Math.abs(SensorData.getAccelMagnitude(sensorData) - SensorData.getAccelBase(sensorData)) > 1.0d) {
                            SensorData.setAccelPeak(sensorData, SensorData.getAccelMagnitude(sensorData));
                            SensorData.setAccelIncreasing(sensorData, false);
                            try {
                                SensorData.getJson(sensorData).put(MDString.decode(new byte[]{}), Math.abs(SensorData.getAccelMagnitude(sensorData) - SensorData.getAccelBase(sensorData)));
                            } catch (JSONException ex) {
                            }
                        }
                    }
                    // This runs in the same event right after a switch to falling, so in the
                    // example the base is reset to 9.2 at once and then tracks the magnitude
                    // downward. A reading more than 1.0 above the base switches back to rising and
                    // writes nothing to json.
                    if (!SensorData.getAccelIncreasing(sensorData)) {
                        if (SensorData.getAccelMagnitude(sensorData) <= SensorData.getAccelBase(sensorData)) {
                            SensorData.setAccelBase(sensorData, SensorData.getAccelMagnitude(sensorData));
                        } else if (Math.abs(SensorData.getAccelMagnitude(sensorData) - SensorData.getAccelBase(sensorData)) > 1.0d) {
                            SensorData.setAccelPeak(sensorData, SensorData.getAccelMagnitude(sensorData));
                            SensorData.setAccelIncreasing(sensorData, true);
                        }
                    }
                    break;
                // Orientation angles are combined into one magnitude the same way and use a 0.5
                // threshold.
                case Sensor.TYPE_ORIENTATION:
                    float[] orientValues = event.values;
                    SensorData.setOrientMagnitude(sensorData, sensorData.magnitude(orientValues[0], orientValues[1], orientValues[2]));
                    if (SensorData.getOrientIncreasing(sensorData)) {
                        if (SensorData.getOrientMagnitude(sensorData) >= SensorData.getOrientBase(sensorData)) {
                            SensorData.setOrientBase(sensorData, SensorData.getOrientMagnitude(sensorData));
                        }
                        // This is not an else branch, but once the base has been set to the
                        // magnitude the difference is 0. It can therefore only fire when the
                        // reading is more than 0.5 below the base, the same as the accelerometer
                        // rule.
                        if (Math.abs(SensorData.getOrientMagnitude(sensorData) - SensorData.getOrientBase(sensorData)) > 0.5d) {
                            SensorData.setOrientPeak(sensorData, SensorData.getOrientMagnitude(sensorData));
                            SensorData.setOrientIncreasing(sensorData, false);
                            try {
                                SensorData.getJson(sensorData).put(MDString.decode(new byte[]{}), Math.abs(SensorData.getOrientMagnitude(sensorData) - SensorData.getOrientBase(sensorData)));
                            } catch (JSONException ex) {
                            }
                        }
                    }
                    if (!SensorData.getOrientIncreasing(sensorData)) {
                        if (SensorData.getOrientMagnitude(sensorData) <= SensorData.getOrientBase(sensorData)) {
                            SensorData.setOrientBase(sensorData, SensorData.getOrientMagnitude(sensorData));
                        }
                        // Likewise, this fires only for a reading more than 0.5 above the base,
                        // and the falling phase writes nothing to json.
                        if (Math.abs(SensorData.getOrientMagnitude(sensorData) - SensorData.getOrientBase(sensorData)) > 0.5d) {
                            SensorData.setOrientPeak(sensorData, SensorData.getOrientMagnitude(sensorData));
                            SensorData.setOrientIncreasing(sensorData, true);
                        }
                    }
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    // Gyroscope rates arrive in radians per second and are converted to degrees,
                    // so the 10.0 threshold is in degrees per second. For example, 0.2 rad/s on
                    // one axis becomes about 11.5.
                    float xDegrees = (float) Math.toDegrees(event.values[0]);
                    float yDegrees = (float) Math.toDegrees(event.values[1]);
                    float zDegrees = (float) Math.toDegrees(event.values[2]);
                    SensorData.setGyroMagnitude(sensorData, sensorData.magnitude(xDegrees, yDegrees, zDegrees));
                    if (SensorData.getGyroIncreasing(sensorData)) {
                        if (SensorData.getGyroMagnitude(sensorData) >= SensorData.getGyroBase(sensorData)) {
                            SensorData.setGyroBase(sensorData, SensorData.getGyroMagnitude(sensorData));
                        } else if (Math.abs(SensorData.getGyroMagnitude(sensorData) - SensorData.getGyroBase(sensorData)) > 10.0d) {
                            SensorData.setGyroPeak(sensorData, SensorData.getGyroMagnitude(sensorData));
                            SensorData.setGyroIncreasing(sensorData, false);
                            try {
                                SensorData.getJson(sensorData).put(MDString.decode(new byte[]{}), Math.abs(SensorData.getGyroMagnitude(sensorData) - SensorData.getGyroBase(sensorData)));
                            } catch (JSONException ex) {
                            }
                        }
                    }
                    if (!SensorData.getGyroIncreasing(sensorData)) {
                        if (SensorData.getGyroMagnitude(sensorData) <= SensorData.getGyroBase(sensorData)) {
                            SensorData.setGyroBase(sensorData, SensorData.getGyroMagnitude(sensorData));
                        } else if (Math.abs(SensorData.getGyroMagnitude(sensorData) - SensorData.getGyroBase(sensorData)) > 10.0d) {
                            SensorData.setGyroPeak(sensorData, SensorData.getGyroMagnitude(sensorData));
                            SensorData.setGyroIncreasing(sensorData, true);
                        }
                        break;
                    }
                    break;
                case Sensor.TYPE_STEP_DETECTOR:
                    try {
                        // Replaces any earlier step value under its key rather than adding to a
                        // count.
                        SensorData.getJson(sensorData).put(MDString.decode(new byte[]{}), event.values[0]);
                        return;
                    } catch (JSONException ex) {
                        return;
                    }
                // Other sensor types leave every field and json unchanged.
                default:
                    break;
            }
        }

        /**
         * Accuracy changes are ignored, so readings are used whatever accuracy is reported.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
