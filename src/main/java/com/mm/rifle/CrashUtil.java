/*
 * Gathers device, process and app facts for crash reports and manages the folder tree where crash
 * records, logs, uploads and cache files are kept. The folder helpers build on each other:
 * getCrashBaseDir starts at the path held in Global.channelId, getCrashRootDir adds "crash",
 * getCrashTypeDir adds a folder per crash type, getProcessDir adds a folder named after the
 * cleaned process name, and createCrashDir adds a timestamp folder. Each folder getter creates any
 * missing folders before returning. The process name, total RAM and collector folder are looked up
 * once and then kept in static fields. Global.context must be set before the process-folder and
 * page helpers run, because they read it.
 */
package com.mm.rifle;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.mm.rifle.walle.WalleChannelReader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashUtil {
  /**
   * Override values for the device getters: when non-empty they are returned as they are, and no
   * lookup is done.
   */
  public static String deviceManufacturer;
  public static String deviceModel;
  /**
   * Holds the first result of getProcessName; null means no lookup has been done yet.
   */
  public static String processName;
  public static String crashCollectorDir;
  /**
   * -1 marks "not computed yet"; a failed parse stores 0 instead, so later calls return 0 and do
   * not read /proc again.
   */
  public static long totalMemory = -1;

  /**
   * Gives a child folder of parentDir named after the cleaned process name, so "com.app:push"
   * becomes "com.app_push"; it reads Global.context for the name.
   */
  public static File getProcessDir(File parentDir) {
    File processDir = new File(parentDir, sanitizeFileName(getProcessName(Global.context)));
    if (!processDir.exists()) {
      processDir.mkdirs();
    }
    return processDir;
  }

  public static String getProcessName(Context ctx) {
    if (processName != null) {
      return processName;
    }
    processName = queryProcessName(ctx);
    return processName;
  }

  /**
   * First matches this pid against the ActivityManager's running-process list, and swallows any
   * exception so that the /proc read below still runs; a null context or a non-positive pid gives
   * "unknownProcess" at once.
   */
  public static String queryProcessName(Context ctx) {
    int pid = android.os.Process.myPid();
    if (ctx == null || pid <= 0) {
      return "unknownProcess";
    }
    ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    try {
      if (activityManager != null) {
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos != null) {
          ActivityManager.RunningAppProcessInfo info = null;
          for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.pid != pid) {
              continue;
            }
            info = processInfo;
            break;
          }
          if (info != null) {
            return info.processName;
          }
        }
      }
    } catch (Exception e) {
    }
    // Fall back to reading the process name from /proc/<pid>/cmdline
    FileInputStream inputStream = null;
    try {
      // A single read of up to 128 bytes, so longer command lines are cut at 128 bytes.
      byte[] buffer = new byte[128];
      inputStream = new FileInputStream("/proc/" + pid + "/cmdline");
      int n = inputStream.read(buffer);
      if (n > 0) {
        int nameLen = 0;
        // Cut the name at the first non-printable or terminating byte
        while (nameLen < n) {
          // cmdline separates arguments with NUL bytes, so "com.app\0arg" stops at index 7 and
          // gives "com.app"; setting n to the index also ends the loop at the next check, because
          // nameLen then passes n.
          if ((buffer[nameLen] & 255) > 128 || buffer[nameLen] <= 0) {
            n = nameLen;
          }
          ++nameLen;
        }
        // Decoded with the platform default charset.
        String name = new String(buffer, 0, n);
        return name;
      }
    } catch (Exception e) {
      return "unknownProcess";
    } finally {
      CrashUtil.closeSilently(inputStream);
    }
    return "unknownProcess";
  }

  public static int getSdkInt() {
    return android.os.Build.VERSION.SDK_INT;
  }

  public static String getOsRelease() {
    return android.os.Build.VERSION.RELEASE;
  }

  public static String getCurrentPage() {
    return PageManager.getInstance().getCustomName();
  }

  /**
   * Falls back to the process name plus a marker, e.g. "com.app:(NoActivityStarted)", when the
   * page manager has no full page name.
   */
  public static String getCurrentPageOrProcess() {
    String pageName = PageManager.getInstance().getFullPageName();
    if (pageName == null) {
      pageName = CrashUtil.getProcessName(Global.context) + ":(NoActivityStarted)";
    }
    return pageName;
  }

  /**
   * Synchronized so that only one thread parses /proc/meminfo. A line "MemTotal: 3891076 kB"
   * yields "3891076 kB", which is upper-cased to "3891076 KB" and gives 3891076 * 1024 =
   * 3984461824 bytes.
   */
  public static synchronized long getTotalMemory() {
    if (totalMemory == -1) {
      long totalMem = 0;
      File meminfo = new File("/proc/meminfo");
      String memValue = CrashUtil.readProcValue(meminfo, "MemTotal");
      if (!TextUtils.isEmpty(memValue)) {
        memValue = memValue.toUpperCase(Locale.US);
        try {
          if (memValue.endsWith("KB")) {
            totalMem = CrashUtil.parseMemValue(memValue, "KB", 1024);
          } else if (memValue.endsWith("MB")) {
            totalMem = CrashUtil.parseMemValue(memValue, "MB", 1024 * 1024);
          } else if (memValue.endsWith("GB")) {
            totalMem = CrashUtil.parseMemValue(memValue, "GB", 1024 * 1024 * 1024);
          } else {
            CrashLog.info("Unexpected meminfo format while computing RAM: %s", memValue);
          }
        } catch (NumberFormatException e) {
          CrashLog.info("Unexpected meminfo format while computing RAM: %s\n%s",
                  memValue, Log.getStackTraceString(e));
        }
      }
      // Stored even when it is 0, which keeps the -1 check from running the parse again.
      CrashUtil.totalMemory = totalMem;
    }
    return CrashUtil.totalMemory;
  }

  /**
   * Encodes as UTF-8; if the encoder throws, a fixed fallback string is returned instead of the
   * input.
   */
  public static String urlEncode(String str) {
    try {
      return URLEncoder.encode(str, "UTF-8");
    } catch (Exception e) {
      return "momo";
    }
  }

  public static File getUploadingDir() {
    File file = new File(CrashUtil.getCrashBaseDir(), "uploading");
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * Returns the strategy's app id when it is non-blank; otherwise the package's versionCode as
   * text, or "unknown" when the package lookup fails.
   */
  public static String getAppVersionCode(Context context, UserStrategy strategy) {
    if (strategy != null && strategy.getAppId() != null && !strategy.getAppId().trim().equals("")) {
      return strategy.getAppId();
    }
    PackageManager m = context.getPackageManager();
    String appVersion = "unknown";
    try {
      PackageInfo p = m.getPackageInfo(context.getPackageName(), 0);
      appVersion = "" + p.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      CrashLog.logThrowable(e);
    }
    return appVersion;
  }

  /**
   * Builds "name(code)", e.g. "5.2.1(521)". Each part comes from the strategy when it is
   * non-blank, otherwise from PackageInfo. If the lookup fails, a missing part prints as "null",
   * e.g. "null(521)".
   */
  public static String getAppVersion(Context ctx, UserStrategy strategy) {
    String verName = strategy == null ? null : strategy.getAppVersion();
    String verCode = strategy == null ? null : strategy.getAppId();
    boolean needGetName = verName == null || verName.trim().equals("");
    boolean needGetCode = verCode == null || verCode.trim().equals("");
    if (!needGetName && !needGetCode) {
      return verName + "(" + verCode + ")";
    }
    try {
      PackageManager manager = ctx.getPackageManager();
      PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
      if (needGetName) {
        verName = info.versionName;
      }
      if (needGetCode) {
        // From API 28 the long version code is read, which includes the major version bits.
        if (Build.VERSION.SDK_INT >= 28) {
          verCode = "" + info.getLongVersionCode();
        } else {
          verCode = "" + info.versionCode;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      CrashLog.logThrowable(e);
    }
    return verName + "(" + verCode + ")";
  }

  /**
   * Gives the entry names as an array string such as "[a.txt, basic.json]". It returns "null" when
   * the path is not a regular file, and returns the stack trace text when the zip can't be read.
   */
  public static String listZipEntries(File zipFile) {
    if (zipFile == null || !zipFile.isFile()) {
      return "null";
    }
    try {
      ZipFile zip = new ZipFile(zipFile);
      try {
      List<String> entryList = new ArrayList<>();
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        entryList.add(entry.getName());
      }
      return Arrays.toString(entryList.toArray(new String[0]));
      } finally {
        // Runs after the return value is computed, so the zip is closed on every path out of the
        // inner block.
        zip.close();
      }
    } catch (IOException e) {
      return getStackTraceString(e);
    }
  }

  /**
   * Splits on the unit, trims and multiplies: "512 MB" gives 512 * 1048576 = 536870912. The
   * product is a long because parseLong returns a long. A NumberFormatException is passed up to
   * getTotalMemory, which logs it.
   */
  public static long parseMemValue(String memValue, String trimStr, int factor) {
    String memStr = memValue.split(trimStr)[0].trim();
    return Long.parseLong(memStr) * factor;
  }

  /**
   * True as soon as any process in the reported running list has foreground importance; a null
   * list or any exception gives false.
   */
  public static boolean isAppInForeground(Context context) {
    try {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
      if (appProcesses == null) {
        return false;
      }
      for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
          return true;
      }
    } catch (Exception e) {
      CrashLog.logThrowable(e);
    }
    return false;
  }

  public static boolean isBlankString(String v) {
    return v == null || v.trim().equals("");
  }

  /**
   * Gives 32 lowercase hex digits, padding each byte to two, so byte 0x0a becomes "0a". Null or
   * empty input gives "". The input bytes use the default charset.
   */
  public static String md5(String s) {
    if (TextUtils.isEmpty(s)) {
      return "";
    }
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(s.getBytes());
      byte[] res = md.digest();
      StringBuilder hex = new StringBuilder();
      for (int i = 0; i < res.length; ++i) {
        StringBuilder curHex = new StringBuilder(Integer.toHexString(res[i] & 0xff));
        while (curHex.length() < 2) {
          curHex.insert(0, "0");
        }
        hex.append(curHex);
      }
      s = hex.toString();
    } catch (NoSuchAlgorithmException e) {
    }
    return s;
  }

  /**
   * True when any char falls outside printable ASCII 32..126, so tabs, newlines and non-ASCII
   * letters such as "é" count. Null or empty input gives false.
   */
  public static boolean hasControlChars(String str) {
    boolean result = false;
    if (TextUtils.isEmpty(str))
      return result;
    char[] letters = str.toCharArray();
    for (char c : letters) {
      if (c > 31 && c < 127) {
        continue;
      }
      result = true;
      break;
    }
    return result;
  }

  /**
   * A missing file gives "". Otherwise the whole file is read in 4 KB chunks and decoded with the
   * default charset; IO errors are logged and then rethrown.
   */
  public static String readFile(File file) throws IOException {
    if (!file.exists())
      return "";

    BufferedInputStream bis = null;
    ByteArrayOutputStream byteout = null;
    try {
      bis = new BufferedInputStream(new FileInputStream(file));
      byteout = new ByteArrayOutputStream();
      byte[] temp = new byte[4096];

      int board;
      while ((board = bis.read(temp)) != -1) {
        byteout.write(temp, 0, board);
      }
      return new String(byteout.toByteArray());
    } catch (IOException e) {
      CrashLog.logThrowable(e);
      throw e;
    } finally {
      closeAll(bis, byteout);
    }
  }

  /**
   * Copies the bytes to dest, replacing any content there, and deletes src only after the copy
   * loop ends, so a failed copy leaves src in place.
   */
  public static void moveFile(File src, File dest) throws IOException {
    InputStream is = null;
    OutputStream os = null;
    try {
      is = new FileInputStream(src);
      os = new FileOutputStream(dest);
      byte[] buf = new byte[2048];
      int len;
      while ((len = is.read(buf)) != -1) {
        os.write(buf, 0, len);
      }
      src.delete();
    } finally {
      closeAll(is, os);
    }
  }

  public static void writeFile(File file, String content) throws IOException {
    writeFile(file, content, false);
  }

  /**
   * Writes UTF-8 bytes; when append is false, an existing file is truncated first. Errors are
   * logged and rethrown, and the stream is closed in every case.
   */
  public static void writeFile(File file, String content, boolean append) throws IOException {
    FileOutputStream fos = null;

    try {
      fos = new FileOutputStream(file, append);
      fos.write(content.getBytes(Charset.forName("UTF-8")));
    } catch (IOException e) {
      CrashLog.logThrowable(e);
      throw e;
    } finally {
      closeSilently(fos);
    }
  }

  /**
   * True when any entry name ends with "basic.json", so "dir/basic.json" matches too. A null file
   * gives false; an unreadable zip is logged and gives false.
   */
  public static boolean hasBasicJsonEntry(File zipFile) {
    if (zipFile == null) {
      return false;
    }
    try {
      ZipFile zip = new ZipFile(zipFile);
      try {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        if (entries.nextElement().getName().endsWith("basic.json")) {
          return true;
        }
      }
      } finally {
        zip.close();
      }
    } catch (IOException e) {
      CrashLog.logThrowable(e);
    }
    return false;
  }

  /**
   * Skips nulls and ignores each IOException, so one failed close doesn't stop the remaining
   * streams from closing.
   */
  public static void closeAll(Closeable... closeables) {
    if (closeables == null) {
      return;
    }
    for (Closeable closeable : closeables) {
      try {
        if (closeable != null)
          closeable.close();
      } catch (IOException ignore) {
      }
    }
  }

  /**
   * Unlike closeAll, reports a close failure through CrashLog.
   */
  public static void closeWithLog(final Closeable closeable, final String msg) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        CrashLog.logThrowable(e);
      }
    }
  }

  public static void closeSilently(Closeable closeable) {
    CrashUtil.closeAll(closeable);
  }


  /**
   * Depth first: children go before their parent, since File.delete removes only empty folders.
   * For a plain file, listFiles returns null and the file is deleted directly.
   */
  public static void deleteRecursively(File file) {
    if (file == null) {
      return;
    }
    File[] files = file.listFiles();
    if (files != null) {
      for (File children : files) {
        if (children.isDirectory()) {
          deleteRecursively(children);
        } else {
          children.delete();
        }
      }
    }
    file.delete();
  }

  public static String getStackTraceString(Throwable e) {
    StringWriter sw = new StringWriter();
    e.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }

  /**
   * Splits each line at the first colon and the spaces around it, so "MemTotal:   3891076 kB"
   * gives key "MemTotal" and value "3891076 kB". It returns the first match, or null when the file
   * is missing, the key is absent or reading fails.
   */
  public static String readProcValue(File logFile, String prefix) {
    String searchedInfo = null;
    if (logFile.exists()) {
      BufferedReader bufferedReader = null;
      try {
        bufferedReader = new BufferedReader(new FileReader(logFile), 1024);

        String line;
        while ((line = bufferedReader.readLine()) != null) {
          String[] pairs = Pattern.compile("\\s*:\\s*").split(line, 2);
          if (pairs.length > 1 && pairs[0].equals(prefix)) {
            searchedInfo = pairs[1];
            break;
          }
        }
      } catch (Exception e) {
        CrashLog.logThrowable(e);
      } finally {
        CrashUtil.closeWithLog(bufferedReader, "Failed to close system file reader.");
      }
    }

    return searchedInfo;
  }

  /**
   * Replaces whitespace and each of \ / : * ? " < > | with "_", so a formatted timestamp such as
   * "HH:mm:ss" turns each colon and the space into "_" and becomes a valid folder name.
   */
  public static final String sanitizeFileName(String path) {
    Pattern p = Pattern.compile("[\\s\\\\/:\\*\\?\\\"<>\\|]");
    Matcher m = p.matcher(path);
    path = m.replaceAll("_");
    return path;
  }

  /**
   * Nests a per-second timestamp folder under the type folder and then the process folder. mkdirs
   * returns false when the folder already exists, so a second call within the same second also
   * gets null.
   */
  public static File createCrashDir(int type) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    File parentDir = CrashUtil.getProcessDir(getCrashTypeDir(type));
    File crashDir = new File(parentDir, CrashUtil.sanitizeFileName(sdf.format(new Date())));
    if (crashDir.mkdirs()) {
      return crashDir;
    }
    CrashLog.info("create crash root dir error");
    return null;
  }

  /**
   * Free share of the data partition as a truncated percentage: 2500 free blocks of 10000 gives
   * 25. Any failure gives -1.
   */
  public static int getDataFreeSpacePercent() {
    try {
      File dataDir = Environment.getDataDirectory();
      StatFs stats = new StatFs(dataDir.getPath());
      int result;
      // The long block getters are used from API 18; older versions use the int getters with a
      // float multiply.
      if (Build.VERSION.SDK_INT >= 18) {
        result = (int) (stats.getAvailableBlocksLong() * 100.0f / stats.getBlockCountLong());
      } else {
        result = (int) ((float) (stats.getAvailableBlocks() * 100f) / stats.getBlockCount());
      }
      return result;
    } catch (Throwable e) {
      CrashLog.logThrowable(e);
      return -1;
    }
  }

  /**
   * Same calculation as getDataFreeSpacePercent, but for the external storage directory.
   */
  public static int getExternalFreeSpacePercent() {
    try {
      File externalDir = Environment.getExternalStorageDirectory();
      StatFs stats = new StatFs(externalDir.getPath());
      int result;
      if (Build.VERSION.SDK_INT >= 18) {
        result = (int) (stats.getAvailableBlocksLong() * 100.0f / stats.getBlockCountLong());
      } else {
        result = (int) ((float) (stats.getAvailableBlocks() * 100f) / stats.getBlockCount());
      }
      return result;
    } catch (Throwable e) {
      CrashLog.logThrowable(e);
      return -1;
    }
  }

  public static File getCacheDir() {
    File file = new File(CrashUtil.getCrashBaseDir(), "cache");
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * Adds "crash" under the path held in Global.channelId and creates it if missing.
   */
  public static File getCrashRootDir() {
    File sdcard = new File(Global.channelId, "crash");
    if (!sdcard.exists()) {
      sdcard.mkdirs();
    }
    return sdcard;
  }

  /**
   * Same fallback as getCurrentPageOrProcess, but starts from the simple page name.
   */
  public static String getCurrentActivityOrProcess() {
    String pageName = PageManager.getInstance().getSimplePageName();
    if (pageName == null) {
      pageName = CrashUtil.getProcessName(Global.context) + ":(NoActivityStarted)";
    }
    return pageName;
  }

  /**
   * Type codes map to folders: 1 is "java", 2 is "native", 3 is "exception", and any other value
   * is "other".
   */
  public static File getCrashTypeDir(int type) {
    String dirName;
    switch (type) {
      case 1:
        dirName = "java";
        break;
      case 2:
        dirName = "native";
        break;
      case 3:
        dirName = "exception";
        break;
      default:
        dirName = "other";
    }
    File file = new File(getCrashRootDir(), dirName);
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * Context.getDir creates the private folder if needed; its absolute path is kept after the first
   * call.
   */
  public static String getCrashCollectorDir(Context context) {
    if (crashCollectorDir == null) {
      crashCollectorDir = context.getDir("crash_collector_", Context.MODE_PRIVATE).getAbsolutePath();
    }
    return crashCollectorDir;
  }

  /**
   * Available system memory in bytes from ActivityManager.MemoryInfo, or -1 if the query throws.
   */
  public static long getAvailableMemory(Context context) {
    try {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      return memoryInfo.availMem;
    } catch (Throwable e) {
      CrashLog.logThrowable(e);
    }
    return -1;
  }

  /**
   * The base of every folder helper here; the path is taken as-is from Global.channelId.
   */
  public static File getCrashBaseDir() {
    File crashDir = new File(Global.channelId);
    if (!crashDir.exists()) {
      crashDir.mkdirs();
    }
    return crashDir;
  }

  /**
   * Puts a per-process folder inside "logs", so each process writes to its own log folder.
   */
  public static File getLogsDir() {
    File rifleLogsDir = new File(CrashUtil.getCrashBaseDir(), "logs");
    if (!rifleLogsDir.exists()) {
      rifleLogsDir.mkdirs();
    }
    return CrashUtil.getProcessDir(rifleLogsDir);
  }

  /**
   * Blank values become a placeholder, and names with control or non-ASCII chars are URL-encoded,
   * e.g. "abc\n" becomes "abc%0A". The result is not stored in the field.
   */
  public static String getDeviceManufacturer() {
    if (!TextUtils.isEmpty(deviceManufacturer)) {
      return deviceManufacturer;
    }
    String manufacturer = Build.MANUFACTURER;
    if (TextUtils.isEmpty(manufacturer)) {
      manufacturer = "unknow manufacturer";
    }
    if (hasControlChars(manufacturer)) {
      manufacturer = urlEncode(manufacturer);
    }
    return manufacturer;
  }

  // 读取当前app的mappingFileMd5
  public static String getMappingMd5(Context context) {
    // 优先读取assets下的配置文件
    String result = readMappingMd5FromAssets(context);
    // 如果不成功，再从渠道包的字段中读
    if (TextUtils.isEmpty(result)) {
      // The map lookup can return null when the key is absent; the line below turns that into "".
      result = readMappingMd5FromWalle(context);
    }
    return result == null ? "" : result;
  }

  /**
   * Reads the asset "rifle_config.json" whole and parses it as JSON. optString gives "" when
   * "mappingMD5" is missing, and any IO or JSON failure is logged and gives "".
   */
  public static String readMappingMd5FromAssets(Context context) {
    try {
      AssetManager assetManager = context.getAssets();
      InputStream inputStream = assetManager.open("rifle_config.json");
      ByteArrayOutputStream outputStream = null;
      BufferedInputStream bufferedInputStream = null;
      try {
        bufferedInputStream = new BufferedInputStream(inputStream);
        outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = bufferedInputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, count);
        }
        String resultContent = new String(outputStream.toByteArray());
        JSONObject json = new JSONObject(resultContent);
        return json.optString("mappingMD5");
      } catch (IOException e) {
        CrashLog.logThrowable(e);
        throw e;
      } catch (JSONException e) {
        CrashLog.logThrowable(e);
        throw e;
      } finally {
        CrashUtil.closeAll(bufferedInputStream, outputStream);
      }
    } catch (IOException e) {
      CrashLog.logThrowable(e);
    } catch (JSONException e) {
      CrashLog.logThrowable(e);
    }
    return "";
  }

  /**
   * A null channel map gives ""; otherwise the "mappingMD5" value is returned, which may be null.
   */
  public static String readMappingMd5FromWalle(Context context) {
    Map<String, String> channelMap = WalleChannelReader.getChannelInfoMap(context);
    if (channelMap == null) {
      return "";
    }
    return channelMap.get("mappingMD5");
  }

  /**
   * Returns "unknown" for a blank model; otherwise it applies the same control-char encoding as
   * getDeviceManufacturer.
   */
  public static String getDeviceModel() {
    if (!TextUtils.isEmpty(deviceModel)) {
      return deviceModel;
    }
    String model = android.os.Build.MODEL;
    if (TextUtils.isEmpty(model)) {
      return "unknown";
    }
    if (hasControlChars(model)) {
      model = urlEncode(model);
    }
    return model;
  }

  // Portrait maps to 2, everything else to 1
  public static int getOrientationCode(Context context) {
    // Reads the orientation from the current resource configuration.
    int orientation = context.getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      return 2;
    }
    return 1;
  }
}
