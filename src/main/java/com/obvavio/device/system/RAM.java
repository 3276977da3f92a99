/*
 * Gathers four memory figures and passes them between its two methods as one joined string.
 * getMemorySummary reads available and total RAM from ActivityManager and reads further values
 * with FileUtils.findIntAfterLine. getMemoryMap splits that string and parses each field back into
 * a Float, so it relies on the field order.
 */
package com.obvavio.device.system;

import android.app.ActivityManager;
import android.os.Build;

import com.obvavio.common.MCString;
import com.obvavio.tools.FileUtils;
import com.obvavio.tools.MContext;
import com.obvavio.tools.MStringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class RAM {
	
	public static String getMemorySummary() {
		float freeMem;
		float totalMem;
		
		// A value of -1.0 marks a figure that could not be read and is passed through unchanged.
		freeMem = totalMem = -1.0f;
		
		int apiintger = Build.VERSION.SDK_INT;

		if(apiintger >= Build.VERSION_CODES.JELLY_BEAN) {
		    ActivityManager activityManager = (ActivityManager) MContext.getContext().getSystemService(MCString.decode(new byte[] {}));
		    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		    activityManager.getMemoryInfo(memInfo);
		    // Bytes are divided by 1024 three times. For example, availMem 2147483648 gives 2.0.
		    freeMem = memInfo.availMem / 1024.0f/1024.0f/1024.0f;
		    totalMem = memInfo.totalMem/ 1024.0f/1024.0f/1024.0f;
		}


		String memory = MCString.decode(new byte[] {});
		int h = FileUtils.findIntAfterLine(
				MCString.decode(new byte[] {}),
				memory);
		float hMem = -1.0f;
		if (h != -1) {
			// findIntAfterLine returns -1 when nothing is found. Otherwise the value is divided by
			// 1024 twice, so 4194304 becomes 4.0.
			hMem = h / 1024.0f/ 1024.0f;
		}
		int memFreeNum = -1;
		float swapTotalNum = -1.0f;
		memFreeNum = FileUtils.findIntAfterLine(
				MCString.decode(new byte[] {}),
				memory);
		// When the first lookup fails, the sum of two other values is used, but only if both are
		// found. Otherwise swapTotalNum stays -1.0.
		if (memFreeNum == -1) {
			int memactiveNum = FileUtils.findIntAfterLine(
					MCString.decode(new byte[] {}),
					memory);
			int memInactiveNum = FileUtils.findIntAfterLine(
					MCString.decode(new byte[] {}),
					memory);
			if ((memactiveNum != -1) && (memInactiveNum != -1)) {
				swapTotalNum = memactiveNum + memInactiveNum;
				swapTotalNum = swapTotalNum / 1024.0f/ 1024.0f;
			}
		} else {
			swapTotalNum = memFreeNum / 1024.0f/ 1024.0f;
		}

		// The order freeMem, totalMem, swapTotalNum, hMem is what getMemoryMap's indices 0 to 3
		// expect.
		return MStringUtils.join(new Object[] { freeMem, totalMem, swapTotalNum, hMem });
	}

	public static Map getMemoryMap() {
		Map memoryMap = new LinkedHashMap();
		String memoryInfo = getMemorySummary();
		// If the split yields fewer than four parts or a part is not a float, this method throws.
		String[] mcs = memoryInfo.split(MCString.decode(new byte[] {}));
		memoryMap.put(
				MCString.decode(new byte[] {}),
				Float.parseFloat(mcs[0]));
		memoryMap.put(
				MCString.decode(new byte[] {}),
				Float.parseFloat(mcs[1]));
		memoryMap.put(
				MCString.decode(new byte[] {}),
				Float.parseFloat(mcs[2]));
		memoryMap.put(
				MCString.decode(new byte[] {}),
				Float.parseFloat(mcs[3]));

		return memoryMap;
	}
}
