/*
 * Keeps a locally cached configuration fresh by fetching it from a server at most once per 12
 * hours. getConfigFilePath uses a stored fetch time to choose between reusing the file in the
 * app's files directory and calling loadConfig. loadConfig calls fetchConfig and, on a new result,
 * stores the fetch time and one result field in shared preferences. fetchConfig sends an encoded
 * request, decodes the Base64 JSON reply and rewrites the working file unless the file already
 * existed and lastMd5 matches the reply.
 */
package com.talvetra.utils.device;

import android.content.Context;

import com.talvetra.encrypt.MDString;
import com.talvetra.hdata.android.Coded;
import com.talvetra.utils.network.HttpClient;
import com.talvetra.utils.tools.MBase64;
import com.talvetra.utils.tools.MLog;
import com.talvetra.utils.tools.SharedPreUtils;
import com.talvetra.utils.tools.StringUtils;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONObject;

public class ConfigUtils {
	/**
	 * Any exception is logged, and whatever was appended so far, often nothing, is returned.
	 */
	public static String getConfigFilePath() {
		StringBuffer configBuf = new StringBuffer();
		try {
			// 获取最后一次拉取配置的时间
			long pref = SharedPreUtils.getLongPref(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));

			// 没有寻求到上次拉取的时间 说明首次拉取数据，需要更新
			if (pref != -1) {
				// 差值
				double dif = (System.currentTimeMillis() - pref) * 1.0 / (60 * 60 * 1000);
				// 12个小时内优先使用本地文件
				if (dif < 12) {
					// Example: a last fetch 5 hours ago gives dif 5.0, so the cached file path is
					// returned with no network call. A fetch 13 hours ago gives 13.0, and the else
					// branch fetches again, passing the stored string pref as lastMd5 so that an
					// unchanged reply skips the file rewrite.
					MLog.logMessage(MDString.decode(new byte[]{}));
					Context context = MContext.getContext();
					File cropImageFile = new File(context.getFilesDir(), MDString.decode(new byte[]{}));
					if (cropImageFile.exists()) {
						return configBuf.append(cropImageFile.getPath()).toString();
					} else {
						// Passing null makes fetchConfig write the working file whatever the reply
						// contains.
						String result = loadConfig(null);
						configBuf.append(result);
						return configBuf.toString();
					}
				} else {
					String preConfig = SharedPreUtils.getStringPref(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
					preConfig = loadConfig(preConfig);
					return configBuf.append(preConfig).toString();
				}

			} else {
				// 如果缓存没有数据,则进行默认加载网络配置文件
				String result = loadConfig(null);
				configBuf.append(result);
			}
		} catch (Exception e) {
			MLog.logError(e);
		}
		return configBuf.toString();
	}

	/**
	 * 拉取配置文件的方法
	 * */
	public static JSONObject fetchConfig(Context context, String lastMd5) {
		JSONObject param = null;
		try {
			JSONObject parJson = new JSONObject();
			String time = ParamHolder.time;
			if (time == null) {
				time = MDString.decode(new byte[]{});
			}
			String appId = ParamHolder.appId;
			if (appId == null) {
				appId = MDString.decode(new byte[]{});
			}
			String appKey = ParamHolder.appKey;
			if (appKey == null) {
				appKey = MDString.decode(new byte[]{});
			}
			String userId = ParamHolder.userId;
			if (userId == null) {
				userId = MDString.decode(new byte[]{});
			}
			String md5 = lastMd5;
			if (md5 == null) {
				md5 = MDString.decode(new byte[]{});
			}

			String channel = ParamHolder.channel;
			if (channel == null) {
				channel = MDString.decode(new byte[]{});
			}
			JSONObject jsonObject = new JSONObject();
			parJson.put(MDString.decode(new byte[]{}), time);
			parJson.put(MDString.decode(new byte[]{}), userId);
			parJson.put(MDString.decode(new byte[]{}), appId);
			parJson.put(MDString.decode(new byte[]{}), appKey);
			parJson.put(MDString.decode(new byte[]{}), md5);
			jsonObject.put(MDString.decode(new byte[]{}), parJson.toString());
			jsonObject.put(MDString.decode(new byte[]{}), channel);

			String cryptBody = StringUtils.bytesToString(Coded.doCommand(jsonObject.toString().getBytes(), 106));

			JSONObject jsonObject2 = new JSONObject();
			try {
				jsonObject2.put(MDString.decode(new byte[]{}), 26);
			} catch (Exception e) {
				MLog.logError(e);
			}

			String config = new String(Coded.doCommand(jsonObject2.toString().getBytes(), 104));
			HttpClient httpclient = new HttpClient(config, MBase64.encode(cryptBody.getBytes()));
			String result = httpclient.fetchBody();
			MLog.logMessage(MDString.decode(new byte[]{}) + result);
			JSONObject response = new JSONObject(new String(MBase64.decode(result.getBytes())));
			Context ctx = context;
			//首先读取工作记录文件
			File workingFile = new File(ctx.getFilesDir(), MDString.decode(new byte[]{}));
			boolean isRewrite = false;
			// A freshly created file forces a write even when the reply matches lastMd5.
			if (!workingFile.exists()) {
				workingFile.createNewFile();
				isRewrite = true;
			}
			//如果没有读写过，或者MD5值不一样，进行文件的读写
			if (!isRewrite) {
				if (lastMd5 != null && lastMd5.equals(response.optString(MDString.decode(new byte[]{})))) {
					return null;
				}
			}
			// FileWriter truncates the file, so the stored content is replaced rather than
			// appended.
			FileWriter fileWriter = new FileWriter(workingFile.getPath());
			fileWriter.write(response.optString(MDString.decode(new byte[]{})));
			fileWriter.flush();
			fileWriter.close();
			param = new JSONObject();
			param.put(MDString.decode(new byte[]{}), response.optString(MDString.decode(new byte[]{})));
			param.put(MDString.decode(new byte[]{}), workingFile.getPath());
		} catch (Exception e) {
			MLog.logError(e);
		}
		return param;
	}

	/**
	 * @param lastMd5
	 *            上一次的值，可为null；如果相同不会重新写入文件
	 * */
	public static String loadConfig(String lastMd5) {
		StringBuffer configBuf = new StringBuffer();
		Context context = MContext.getContext();
		JSONObject config = fetchConfig(context, lastMd5);
		// 配置未变或拉取失败时沿用本地文件
		if (config == null) {
			File configFile = new File(context.getFilesDir(), MDString.decode(new byte[]{}));
			return configFile.exists() ? configFile.getPath() : configBuf.toString();
		}
		// Only a first or changed result reaches this point, and the current time becomes the new
		// start of getConfigFilePath's 12-hour window.
		long tem = System.currentTimeMillis();
		SharedPreUtils.putLongPref(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}), tem);
		SharedPreUtils.putStringPref(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}), config.optString(MDString.decode(new byte[]{})));
		configBuf.append(config.optString(MDString.decode(new byte[]{})));
		return configBuf.toString();
	}
}
