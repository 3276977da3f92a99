/*
 * Builds a description of every sensor the device reports by asking the SensorManager for all
 * types and turning each Sensor into an ordered map of its properties. listSensors drives the
 * lookup and calls describeSensor once per sensor.
 */
package com.obvavio.device.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.obvavio.common.MCString;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MSensor {
	
	/**
	 * 组装单个传感器
	 */
	public static Map describeSensor(Sensor sensor) {
		// The LinkedHashMap keeps the seven entries in the order they are put, so consumers see
		// name first and min delay last.
		Map sensorMap = new LinkedHashMap();
		sensorMap.put(MCString.decode(new byte[] {}), sensor.getName());
		sensorMap.put(MCString.decode(new byte[] {}),
				sensor.getVendor());
		sensorMap.put(MCString.decode(new byte[] {}),
				sensor.getVersion());
		sensorMap.put(MCString.decode(new byte[] {}), sensor.getType());
		sensorMap.put(MCString.decode(new byte[] {}), sensor.getMaximumRange());
		sensorMap.put(MCString.decode(new byte[] {}), sensor.getResolution());
		sensorMap.put(MCString.decode(new byte[] {}), sensor.getMinDelay());
		return sensorMap;
	}
	
	/**
	 * 列传感器
	 */
	public static List<Map> listSensors(Context mContext) {
		List<Map> sensorList = new ArrayList<Map>();
		// A null context or a missing SensorManager yields an empty list rather than an exception.
		if (mContext == null) {
			return sensorList;
		}
		SensorManager sensorManager = ((SensorManager) mContext
				.getSystemService(MCString.decode(new byte[] {})));
		if (sensorManager == null) {
			return sensorList;
		}
		for (Sensor sensor : sensorManager
				.getSensorList(Sensor.TYPE_ALL)) {
			sensorList.add(describeSensor(sensor));
		}
		return sensorList;
	}
	
}
