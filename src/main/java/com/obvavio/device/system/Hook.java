/*
 * Builds JSON snapshots from slices of the entry table HookUtils.stringArrayL, where each entry
 * splits into a class name and a method part. getHookMap walks the table in fixed half-open ranges
 * and picks one of four collectors per range. Three collectors resolve the class and call methods
 * by reflection through Flags, choosing parameter types from the method part's suffix.
 * collectPlainHooks instead hands a name map to Flags.buildMethodJson. getNativeBuildInfo pairs
 * each name in HookUtils.stringArrayK with the bytes Native.doCommand2 returns for that index.
 */
package com.obvavio.device.system;

import android.content.ContentResolver;
import android.os.Build;

import com.obvavio.coded.Native;
import com.obvavio.common.Flags;
import com.obvavio.common.MCString;
import com.obvavio.tools.MLog;
import com.obvavio.tools.MStringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class Hook {
	
	public static final String TAG = MCString.decode(new byte[]{});
	
	// Each entry in the range holds a class name and a method name; the class is taken from the first entry.
	public static JSONObject collectResolverHooks(int start,int end){
		// index is advanced inside the try before parsing, so the entry that fails is consumed;
		// the break then ends the loop anyway.
		int index = start;
		String className = "";
		Class hookClass = null;
		JSONObject jsonobject = new JSONObject();
		while(index < end){
			try{
				String hookEntry = HookUtils.stringArrayL[index++];
				String value;
				String[] parts = hookEntry.split(MCString.decode(new byte[]{}));
				if(MStringUtils.isEmpty(className))
					className = parts[0];
				// The class is loaded once; later entries reuse hookClass even if their own class
				// part differs.
				if(hookClass == null)
					hookClass = Class.forName(className);
				// The suffix picks the signature: the first branch passes (ContentResolver,
				// String), the second adds an int, and any other suffix calls a no-argument
				// method. The JSON key is the whole method part, suffix included, while the lookup
				// uses only the text before the separator.
				if(parts[1].endsWith(MCString.decode(new byte[]{}))){
					String key = parts[1];
					value = Flags.getMethodValueWithParams(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0], new Class[] {
							ContentResolver.class, String.class
					});
					jsonobject.put(key, value);
				}else if(parts[1].endsWith(MCString.decode(new byte[]{}))){
					String key = parts[1];
					value = Flags.getMethodValueWithParams(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0], new Class[] {
							ContentResolver.class, String.class, Integer.TYPE
					});
					jsonobject.put(key, value);
				}else{
					String key = parts[1];
					value = Flags.getMethodValue(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0]);
					jsonobject.put(key, value);
				}
			}catch (Exception except){
				MLog.logThrowable(TAG,except);
				break;
			}
		}
		return jsonobject;
	}

	public static JSONObject collectPlainHooks(int start, int end){
		JSONObject json = new JSONObject();
		Map deviceMap = new LinkedHashMap();
		String className = "";
		for(int index = start;index < end;index++){
			// There is no try here, so a bad entry throws out to getHookMap and aborts the whole
			// map.
			String[] parts = HookUtils.stringArrayL[index].split(MCString.decode(new byte[]{}));
			if(MStringUtils.isEmpty(className))
				className = parts[0];
			// The key is the name before the separator and the value is the full method part. A
			// repeated name overwrites the earlier value but keeps its first position.
			deviceMap.put(parts[1].split(MCString.decode(new byte[]{}))[0], parts[1]);
		}

		return Flags.buildMethodJson(className, deviceMap);
	}

	public static JSONObject collectResolverIntHooks(int start,int end){
		int index = start;
		JSONObject jsonobject = new JSONObject();
		Class hookClass = null;
		String className = "";
		while(index < end){
			try{
				// Same parsing and suffix dispatch as collectResolverHooks, reading a different
				// slice of the table.
				String[] parts = HookUtils.stringArrayL[index++].split(MCString.decode(new byte[]{}));
				if(MStringUtils.isEmpty(className))
					className = parts[0];
				if(hookClass == null)
					hookClass = Class.forName(className);
				String value;
				if(parts[1].endsWith(MCString.decode(new byte[]{}))){
					String key = parts[1];
					value = Flags.getMethodValueWithParams(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0], new Class[] {
							ContentResolver.class, String.class
					});
					jsonobject.put(key, value);
				}else if(parts[1].endsWith(MCString.decode(new byte[]{}))){
					String key = parts[1];
					value = Flags.getMethodValueWithParams(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0], new Class[] {
							ContentResolver.class, String.class, Integer.TYPE
					});
					jsonobject.put(key, value);
				}else{
					String key = parts[1];
					value = Flags.getMethodValue(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0]);
					jsonobject.put(key, value);
				}
			}catch (Exception except){
				MLog.logThrowable(TAG,except);
				break;

			}
		}
		return jsonobject;
	}

	public static JSONObject collectIntHooks(int start,int end){
		int index = start;
		JSONObject jsonobject = new JSONObject();
		Class hookClass = null;
		String className = "";
		String text;

		while(index < end){
			try{
				String parts[] = HookUtils.stringArrayL[index++].split(MCString.decode(new byte[]{}));
				if(MStringUtils.isEmpty(className))
					className = parts[0];
				if(hookClass == null)
					hookClass = Class.forName(className);
				// Here the first suffix takes a single int parameter.
				if(parts[1].endsWith(MCString.decode(new byte[]{}))){
					text = Flags.getMethodValueWithParams(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0], new Class[] {
							Integer.TYPE
					});
					jsonobject.put(parts[1], text);
				}else if(parts[1].endsWith(MCString.decode(new byte[]{}))){
					// The second suffix stores a fixed decoded value without invoking anything.
					jsonobject.put(parts[1], MCString.decode(new byte[]{}));
				}else{
					text = parts[1];
					String value = Flags.getMethodValue(hookClass, parts[1].split(MCString.decode(new byte[]{}))[0]);
					jsonobject.put(text, value);
				}
			}catch (Exception except){
				MLog.logThrowable(TAG,except);
				break;
			}
		}
		return jsonobject;
	}

	public static Map getHookMap() {
		Map resultMap = new LinkedHashMap();
		// Ranges are half-open: (34, 37) reads entries 34, 35 and 36. The order of these puts
		// fixes the key order of the result.
		resultMap.put(HookUtils.decodedString1, collectIntHooks(0, 34));
		resultMap.put(HookUtils.decodedString3, collectPlainHooks(34, 37));
		resultMap.put(HookUtils.decodedString2, collectPlainHooks(37, 41));
		resultMap.put(HookUtils.decodedString4, collectPlainHooks(41, 42));
		resultMap.put(HookUtils.decodedString5, collectPlainHooks(42, 43));
		resultMap.put(HookUtils.decodedString6, collectPlainHooks(43, 45));
		resultMap.put(HookUtils.decodedString7, collectPlainHooks(45, 48));
		resultMap.put(HookUtils.decodedString8, collectPlainHooks(48, 50));
		resultMap.put(HookUtils.decodedString9, collectPlainHooks(50, 56));
		resultMap.put(HookUtils.decodedString10, collectPlainHooks(56, 61));
		resultMap.put(HookUtils.decodedString11, collectPlainHooks(61, 65));
		resultMap.put(HookUtils.decodedString12, collectPlainHooks(69, 73));
		resultMap.put(HookUtils.decodedString13, collectPlainHooks(73, 75));
		resultMap.put(HookUtils.decodedString14, collectPlainHooks(75, 78));
		resultMap.put(HookUtils.decodedString15, collectPlainHooks(78, 79));
		resultMap.put(HookUtils.decodedString16, collectPlainHooks(79, 80));
		resultMap.put(HookUtils.decodedString17, collectPlainHooks(80, 81));
		resultMap.put(HookUtils.decodedString18, collectPlainHooks(81, 82));
		resultMap.put(HookUtils.decodedString19, collectPlainHooks(82, 84));
		resultMap.put(HookUtils.decodedString20, collectPlainHooks(84, 86));
		resultMap.put(HookUtils.decodedString21, collectPlainHooks(86, 88));
		resultMap.put(HookUtils.decodedString22, collectPlainHooks(88, 90));
		resultMap.put(HookUtils.decodedString23, collectPlainHooks(90, 91));
		resultMap.put(HookUtils.decodedString24, collectResolverIntHooks(91, 94));
		resultMap.put(HookUtils.decodedString25, collectPlainHooks(94, 95));
		resultMap.put(HookUtils.decodedString26, collectPlainHooks(95, 97));
		resultMap.put(HookUtils.decodedString27, collectPlainHooks(97, 98));
		resultMap.put(HookUtils.decodedString28, collectResolverHooks(98, 100));
		resultMap.put(HookUtils.decodedString29, collectPlainHooks(100, 101));
		resultMap.put(HookUtils.decodedString30, collectPlainHooks(101, 102));
		resultMap.put(HookUtils.decodedString31, collectPlainHooks(102, 103));
		resultMap.put(HookUtils.decodedString32, collectPlainHooks(103, 104));
		resultMap.put(HookUtils.decodedString33, collectPlainHooks(104, 105));
		resultMap.put(HookUtils.decodedString34, collectPlainHooks(105, 107));
		resultMap.put(HookUtils.decodedString35, collectPlainHooks(107, 110));
		resultMap.put(HookUtils.decodedString36, collectPlainHooks(110, 117));
		return resultMap;
	}
	
	public static Map getNativeBuildInfo() {
		Map buildMap = new LinkedHashMap();
		String fieldname;
		for (int i = 0; i < HookUtils.stringArrayK.length; i++) {
			fieldname = HookUtils.stringArrayK[i];
			String mcs;
			// SDK levels above 28 pass mode 1 and older levels pass mode 0, with the table index i
			// as the first argument.
			if(Build.VERSION.SDK_INT > 28) {
				// The bytes are decoded with the platform default charset.
				mcs = new String(Native.doCommand2(i, 1));
			} else {
				mcs = new String(Native.doCommand2(i, 0));
			}
			buildMap.put(fieldname, mcs);
		}
		return buildMap;
	}
}
