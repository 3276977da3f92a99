package com.talvetra.utils.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.talvetra.encrypt.MDString;

import org.json.JSONException;

public class SensorData$1 implements SensorEventListener {
    public SensorData sensorData;

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case 1: // accelerometer
                float[] values = event.values;
                SensorData.setAccelMagnitude(sensorData, sensorData.magnitude(values[0], values[1], values[2]));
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
                if (!SensorData.getAccelIncreasing(sensorData)) {
                    if (SensorData.getAccelMagnitude(sensorData) <= SensorData.getAccelBase(sensorData)) {
                        SensorData.setAccelBase(sensorData, SensorData.getAccelMagnitude(sensorData));
                    } else if (Math.abs(SensorData.getAccelMagnitude(sensorData) - SensorData.getAccelBase(sensorData)) > 1.0d) {
                        SensorData.setAccelPeak(sensorData, SensorData.getAccelMagnitude(sensorData));
                        SensorData.setAccelIncreasing(sensorData, true);
                    }
                }
                break;
            case 3: // orientation
                float[] values3 = event.values;
                SensorData.setOrientMagnitude(sensorData, sensorData.magnitude(values3[0], values3[1], values3[2]));
                if (SensorData.getOrientIncreasing(sensorData)) {
                    if (SensorData.getOrientMagnitude(sensorData) >= SensorData.getOrientBase(sensorData)) {
                        SensorData.setOrientBase(sensorData, SensorData.getOrientMagnitude(sensorData));
                    }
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
                    if (Math.abs(SensorData.getOrientMagnitude(sensorData) - SensorData.getOrientBase(sensorData)) > 0.5d) {
                        SensorData.setOrientPeak(sensorData, SensorData.getOrientMagnitude(sensorData));
                        SensorData.setOrientIncreasing(sensorData, true);
                    }
                }
                break;
            case 4: // gyroscope
                float degrees = (float) Math.toDegrees(event.values[0]);
                float degrees2 = (float) Math.toDegrees(event.values[1]);
                float degrees3 = (float) Math.toDegrees(event.values[2]);
                SensorData.setGyroMagnitude(sensorData, sensorData.magnitude(degrees, degrees2, degrees3));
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
            case 18: // step detector
                try {
                    SensorData.getJson(sensorData).put(MDString.decode(new byte[]{}), event.values[0]);
                    return;
                } catch (JSONException ex2) {
                    return;
                }
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
