package com.talvetra.utils.sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.encrypt.MDString;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 取手机物理传感器的数据和设备信息
 *
 */
public class SensorInfo {

    static {
        MDString.decode(new byte[]{});
    }

    // 传感器静止样本数
    public static int stableCount = 0;

    public static boolean moved = false;

    // 是否收集到陀螺仪数据
    public static boolean gyroReceived = false;

    // 广播状态
    public int broadcastState = 0;

    public Sensor accelerometer = null;
    public Sensor gyroscope = null;
    public SensorManager sensorManager = null;
    public MySensorEventListener accelListener = new MySensorEventListener();
    public MySensorEventListener gyroListener = new MySensorEventListener();

    // 初始条件下三个方向的加速度数值缓存
    public static float initialX = 0.0f;
    public static float initialY = 0.0f;
    public static float initialZ = 0.0f;

    // 当前三个方向的加速度数值
    public static float currentX = 0.0f;
    public static float currentY = 0.0f;
    public static float currentZ = 0.0f;

    // 当前三个方向的陀螺仪数值，范围弧度 radians/s
    public static float gyroX = 0.0f;
    public static float gyroY = 0.0f;
    public static float gyroZ = 0.0f;

    public class MySensorEventListener implements SensorEventListener {

        private MySensorEventListener() {}

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}

        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    if (initialX==0 && initialY==0 && initialZ==0) {
                        initialX = Math.abs(event.values[0]);
                        initialY = Math.abs(event.values[1]);
                        initialZ = Math.abs(event.values[2]);
                    } else {
                        currentX = Math.abs(event.values[0]);
                        currentY = Math.abs(event.values[1]);
                        currentZ = Math.abs(event.values[2]);

                        if (initialX != currentX || initialY != currentY || initialZ != currentZ) {
                            setMoved(true);
                            unregisterListeners();
                        } else {
                            if (stableCount > 3) {
                                unregisterListeners();
                            }
                            stableCount++;
                        }
                    }
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    setGyroReceived(true);
                    gyroX = event.values[0];
                    gyroY = event.values[1];
                    gyroZ = event.values[2];
                    break;
                default:
                    break;
            }
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        private MyBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            context.unregisterReceiver(this);
            if (intent.getAction().equals(MDString.decode(new byte[]{}))) {
                Bundle bundle = intent.getExtras();
                if (bundle.getBoolean(MDString.decode(new byte[]{}))) {
                    setBroadcastState(SensorInfo.this, 1);
                }
            }
        }
    }

    public static boolean setMoved(boolean moved) {
        return SensorInfo.moved = moved;
    }

    public static boolean setGyroReceived(boolean gyroReceived) {
        return SensorInfo.gyroReceived = gyroReceived;
    }

    public static int setBroadcastState(SensorInfo info, int state) {
        return info.broadcastState = state;
    }

    public SensorInfo(Context ctx) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MDString.decode(new byte[]{}));

        MyBroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();
        ctx.registerReceiver(broadcastReceiver, intentFilter);

        // 获取传感器管理服务
        sensorManager = (SensorManager) ctx
                .getSystemService(MDString.decode(new byte[]{}));

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        if (stableCount <= 3) {
            sensorManager.registerListener(accelListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(gyroListener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public String getGyroJson() throws Exception {
        if (gyroReceived) {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(MDString.decode(new byte[]{}), gyroX);
            jsonObject.put(MDString.decode(new byte[]{}), gyroY);
            jsonObject.put(MDString.decode(new byte[]{}), gyroZ);

            return jsonObject.toString();
        } else {
            return MDString.decode(new byte[]{});
        }
    }

    public String getDeviceInfo() {
        StringBuffer infoBuffer = new StringBuffer();

        infoBuffer.append(getSensorSummary() + checkRootFiles() + checkRootFile()
                + (moved ? MDString.decode(new byte[]{})
                : MDString.decode(new byte[]{})));

        return infoBuffer.toString();
    }

    public final String getSensorSummary() {
        StringBuffer sensorBuffer = new StringBuffer();

        try {
            sensorBuffer.append(hasGravitySensor() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        try {
            sensorBuffer.append(hasGyroscope() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        try {
            sensorBuffer.append(hasLightSensor() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        try {
            sensorBuffer.append(hasLinearAccelSensor() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        try {
            sensorBuffer.append(hasMagneticSensor() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        try {
            sensorBuffer.append(hasProximitySensor() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        try {
            sensorBuffer.append(hasTemperatureSensor() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        try {
            sensorBuffer.append(hasPressureSensor() ? MDString.decode(new byte[]{})
                    : MDString.decode(new byte[]{}));
        } catch (Throwable throwable) {
            sensorBuffer.append(MDString.decode(new byte[]{}));
        }

        return sensorBuffer.toString();
    }

    public int getBroadcastState() {
        return broadcastState;
    }

    // 检查若干文件是否存在
    public final String checkRootFiles() {
        try {
            String[] fileNames = {};

            for (int i = 0; i < fileNames.length; i++) {
                String fileName = fileNames[i];
                boolean exist = new File(fileName).exists();

                if (exist) {
                    return MDString.decode(new byte[]{});
                }
            }
        } catch (Throwable throwable) {
        }
        return MDString.decode(new byte[]{});
    }

    // 检查单个文件是否存在
    public final String checkRootFile() {
        try {
            String fileName = MDString.decode(new byte[]{});

            File file = new File(fileName);
            boolean exist = file.exists();

            if (exist) {
                return MDString.decode(new byte[]{});
            }
        } catch (Throwable throwable) {
        }

        return MDString.decode(new byte[]{});
    }

    // 判断是否有物理重力传感器
    public final boolean hasGravitySensor() {
        try {
            List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_GRAVITY);

            if (list == null) {
                return false;
            } else if (list.size() > 0) {
                return true;
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    // 判断是否有物理陀螺仪
    public final boolean hasGyroscope() {
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE);

        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    // 判断是否有物理光线传感器
    public final boolean hasLightSensor() {
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_LIGHT);

        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    // 判断是否有物理线性加速仪
    public final boolean hasLinearAccelSensor() {
        try {
            List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_LINEAR_ACCELERATION);

            if (list == null) {
                return false;
            } else if (list.size() > 0) {
                return true;
            }
        } catch (Throwable throwable) {
        }

        return false;
    }

    // 判断是否有物理磁场
    public final boolean hasMagneticSensor() {
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);

        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    // 判断是否有物理气压传感器
    public final boolean hasPressureSensor() {
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_PRESSURE);

        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    // 判断是否有物理接近传感器
    public final boolean hasProximitySensor() {
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_PROXIMITY);

        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    // 判断是否有物理温度传感器
    public final boolean hasTemperatureSensor() {
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_TEMPERATURE);

        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    // 解除所有传感器绑定
    public void unregisterListeners() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(accelListener);
                sensorManager.unregisterListener(gyroListener);
            }
        } catch (Throwable throwable) {
        }
    }
}
