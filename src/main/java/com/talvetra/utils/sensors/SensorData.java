package com.talvetra.utils.sensors;

import com.talvetra.encrypt.MDString;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorData {

    public boolean gyroIncreasing = true;//是否增长
    public double gyroBase = 0.0;//基准
    public double gyroMagnitude = 0.0;//当前值
    public double gyroPeak;//波峰

    public boolean accelIncreasing = true;//是否增长
    public double accelBase = 0.0;//基准
    public double accelMagnitude = 0.0;//当前值
    public double accelPeak;//波峰

    public boolean orientIncreasing = true;//是否增长
    public double orientMagnitude = 0.0;//当前值
    public double orientBase = 0.0;//基准
    public double orientPeak;//波峰

    public JSONObject json = null;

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

    public double magnitude(float f1, float f2, float f3) {
        return Math.sqrt(f1 * f1 + f2 * f2 + f3 * f3);
    }
}
