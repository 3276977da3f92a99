/*
 * Inspects another class's state through reflection and reports matches as 0 or 1 flags.
 * checkHooksWithMode and checkHooksWithLoader load a class by name through the supplied
 * ClassLoader, create an instance, and probe up to three HashMap fields in a fixed order, stopping
 * at the first non-zero result. scanHookFields only tests map keys against decoded marker strings,
 * while collectHookKeys also appends trimmed matching keys to the static hookLog. Both entry
 * points reset hookLog first, so getHookLog reflects only the most recent call. Separate helpers
 * check a file in the app's data directory, the lines of a file at a decoded path, the default
 * time zone ID and whether the active network uses a VPN transport.
 */
package com.talvetra.utils.tools;

import android.content.Context;

import com.talvetra.encrypt.MDString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HookUtils {
    /**
     * Shared by every caller and replaced with a fresh builder at the start of each check, so it
     * only ever holds entries from the latest checkHooksWithLoader run.
     */
    public static StringBuilder hookLog = new StringBuilder();

    static {
        MDString.decode(new byte[]{});
    }

    // Reads the keys of a HashMap field and reports whether any of them matches the markers of the given mode.
    public static int scanHookFields(Object obj, String fieldName, int detectionMode) {
        // Stays null if obj is null, the field is missing, the value is not a HashMap, or reading
        // it fails; every such failure lands in the catch below and the method returns 0.
        Set<String> entryKeySet = null;
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            // Lets private fields be read as well as public ones.
            field.setAccessible(true);
            HashMap<String, Object> hashMap = (HashMap) field.get(obj);
            if (hashMap != null) {
                entryKeySet = hashMap.keySet();
            }
        } catch (Throwable th) {
        }
        if (entryKeySet == null || entryKeySet.isEmpty()) {
            return 0;
        }
        // Set by any matching key and never cleared, so one match is enough for a result of 1; a
        // detectionMode outside 1 to 4 checks nothing and returns 0.
        boolean found = false;
        try {
            Iterator it = entryKeySet.iterator();
            if (detectionMode == 1) {
                String[] potentialPaths = {};
                while (it.hasNext()) {
                    // Each key and each entry of potentialPaths is lowercased before the contains
                    // test, so this mode compares without regard to case.
                    String entryKey = it.next().toString().toLowerCase();
                    for (int i = 0; i < 2; i++) {
                        if (entryKey.contains(potentialPaths[i].toLowerCase())) {
                            found = true;
                        }
                    }
                }
            } else if (detectionMode == 2) {
                while (it.hasNext()) {
                    // Only the key is lowercased here; the decoded marker is used as it is, so it
                    // matches only where the marker's own letters are lower case.
                    if (it.next().toString().toLowerCase().contains(MDString.decode(new byte[]{}))) {
                        found = true;
                    }
                }
            } else if (detectionMode == 3) {
                while (it.hasNext()) {
                    if (it.next().toString().toLowerCase().contains(MDString.decode(new byte[]{}))) {
                        found = true;
                    }
                }
            } else if (detectionMode == 4) {
                while (it.hasNext()) {
                    String entryKey2 = it.next().toString().toLowerCase();
                    // Three decoded markers are tried in turn; the else-if chain stops at the
                    // first one the key contains, and the loop still goes on over the remaining
                    // keys.
                    if (entryKey2.contains(MDString.decode(new byte[]{}))) {
                        found = true;
                    } else if (entryKey2.contains(MDString.decode(new byte[]{}))) {
                        found = true;
                    } else if (entryKey2.contains(MDString.decode(new byte[]{}))) {
                        found = true;
                    }
                }
            }
        } catch (Throwable th2) {
        }
        // An exception during the scan is swallowed, and whatever found held at that point decides
        // the result.
        return found ? 1 : 0;
    }

    // Appends the matching keys of a HashMap field to the hook log.
    public static int collectHookKeys(Object obj, String fieldName) {
        Set<String> entryKeySet = null;
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            HashMap<String, Object> hashMap = (HashMap) field.get(obj);
            if (hashMap != null) {
                entryKeySet = hashMap.keySet();
            }
        } catch (Throwable th) {
        }
        // Can only step from 0 to 1: the increment runs when the count is 0 or 3, and from 1
        // neither holds. For example, three matching keys append three log entries but still
        // return 1.
        int matchCount = 0;
        if (entryKeySet == null || entryKeySet.isEmpty()) {
            return 0;
        }
        try {
            Iterator it = entryKeySet.iterator();
            while (it.hasNext()) {
                // Keys are lowercased before both the match and the split, so the logged text is
                // lowercase too.
                String entryLower = it.next().toString().toLowerCase();
                if (entryLower.contains(MDString.decode(new byte[]{}))) {
                    // String.split treats the decoded delimiter as a regular expression; element 0
                    // is the text before its first match, or the whole key when it does not occur,
                    // and a decoded suffix follows it in the log.
                    hookLog.append(entryLower.split(MDString.decode(new byte[]{}))[0] + MDString.decode(new byte[]{}));
                    if (matchCount == 0 || matchCount == 3) {
                        matchCount++;
                    }
                }
            }
        } catch (Throwable th2) {
        }
        return matchCount;
    }

    public static int isDataFileReadable(Context context) {
        // Builds dataDir plus separator plus a decoded file name and returns 1 when File.canRead
        // is true for it; a missing file also yields 0.
        return new File(context.getApplicationInfo().dataDir + File.separator + MDString.decode(new byte[]{})).canRead() ? 1 : 0;
    }

    public static String readMatchedHooks() throws Exception {
        List<String> matchedProcesses = new ArrayList();
        String[] populateDataDir = {};
        // The whole file at this decoded path is read into one buffer with each line followed by
        // CRLF; an IOException such as a missing file is printed and leaves the buffer empty.
        String path = MDString.decode(new byte[]{});
        File fileRs = new File(path);
        StringBuilder str = new StringBuilder();
        try {
            FileInputStream inp = new FileInputStream(fileRs);
            BufferedReader buff = new BufferedReader(new InputStreamReader(inp));
            while (true) {
                String psLine = buff.readLine();
                if (psLine == null) {
                    break;
                }
                str.append(psLine + "\r\n");
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        String originStr = str.toString();
        // Splitting on CRLF gives back the original lines; an empty buffer still gives one empty
        // element, so the length check passes even then.
        String[] psData = originStr.split("\r\n");
        if (psData.length > 0) {
            // Two names are checked; each is recorded when any line contains it, and the break
            // stops at the first such line so a name is added at most once.
            for (int j = 0; j < 2; j++) {
                for (String str2 : psData) {
                    // The Base64 result is turned into text with the platform default charset.
                    String processName = new String(MBase64.decode(populateDataDir[j].getBytes()));
                    if (str2.contains(processName)) {
                        matchedProcesses.add(processName);
                        break;
                    }
                }
            }
        }
        String[] result = matchedProcesses.toArray(new String[matchedProcesses.size()]);
        // Arrays.toString gives a form like [a, b], or [] when nothing matched.
        return Arrays.toString(result);
    }

    public static int checkHooksWithLoader(ClassLoader pathClassLoader, Context context) {
        // Cleared before probing so the log only holds keys found by this call.
        hookLog = new StringBuilder();
        Object obj = null;
        try {
            // newInstance needs an accessible no-argument constructor; any failure leaves obj
            // null, and each probe then returns 0 because its reflective lookup throws inside its
            // own try.
            obj = pathClassLoader.loadClass(MDString.decode(new byte[]{})).newInstance();
        } catch (Throwable th) {
        }
        try {
            // Fields are probed in a fixed order and the first non-zero count is returned at once,
            // so later fields are neither read nor logged.
            int detected = collectHookKeys(obj, MDString.decode(new byte[]{}));
            if (detected != 0) {
                return detected;
            }
            detected = collectHookKeys(obj, MDString.decode(new byte[]{}));
            if (detected != 0) {
                return detected;
            }
            detected = collectHookKeys(obj, MDString.decode(new byte[]{}));
            if (detected != 0) {
                return detected;
            }
        } catch (Throwable th2) {
        }
        return 0;
    }

    public static int checkHooksWithMode(ClassLoader pathClassLoader, int detectionMode, Context context) {
        hookLog = new StringBuilder();
        Object obj = null;
        try {
            obj = pathClassLoader.loadClass(MDString.decode(new byte[]{})).newInstance();
        } catch (Throwable th) {
        }
        try {
            // Same ordered probing as checkHooksWithLoader, but through scanHookFields, which
            // writes nothing to hookLog even though hookLog was just reset.
            int detected = scanHookFields(obj, MDString.decode(new byte[]{}), detectionMode);
            if (detected != 0) {
                return detected;
            }
            detected = scanHookFields(obj, MDString.decode(new byte[]{}), detectionMode);
            if (detected != 0) {
                return detected;
            }
            detected = scanHookFields(obj, MDString.decode(new byte[]{}), detectionMode);
            if (detected != 0) {
                return detected;
            }
        } catch (Throwable th2) {
        }
        return 0;
    }

    public static String getHookLog() {
        return hookLog.toString();
    }

    public static String getTimeZone() {
        // Returns the ID of the JVM default time zone, which on Android follows the device setting
        // unless the process has called TimeZone.setDefault.
        return java.util.TimeZone.getDefault().getID();
    }

    /** 1 when the active network runs through a VPN. */
    public static int checkVpn(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // A null capabilities result counts as no VPN and gives 0.
        return caps != null && caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0;
    }
}
