/*
 * Looks for signs that the device has been tampered with, and gathers raw evidence for related
 * checks. hasThreat tests one file path first. Only if that finds nothing does it test a fixed set
 * of package names through PackageManager, then look for executable files built from each entry of
 * an environment variable. It returns true at the first hit. The other static helpers collect
 * material for callers: command output turned into decimal ids, pattern matches from a per-process
 * file split into two sets, and the current call stack. No state is shared between calls apart
 * from TAG, which is used for logging.
 */
package com.obvavio.device.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.obvavio.common.MCString;
import com.obvavio.tools.MContext;
import com.obvavio.tools.MLog;
import com.obvavio.tools.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemThreat {

    /**
     * Tag passed with every exception that this class hands to MLog.logThrowable.
     */
    public static final String TAG = MCString.decode(new byte[0]);

    /**
     * SystemThreat contains logic to determine whether a device shows threat signs.
     * @param  context context used to query installed packages
     * @return true     if suspicious traces found, otherwise false.
     */
    public static boolean hasThreat(Context context) {
        /* Step 1 : Check for file existent */
        boolean hasThreat = SystemThreat.fileExists(MCString.decode(new byte[0]));

        // Steps 2 and 3 run only when step 1 found nothing, so a hit on the file skips every
        // package and path lookup.
        if (!hasThreat) {
            /* Step 2: iterate all suspicious application in the list to see if it it's installed */
            final String[] THREAT_PACKAGES = {
                MCString.decode(new byte[0]),
                MCString.decode(new byte[0]),
                MCString.decode(new byte[0]),
                MCString.decode(new byte[0])
            };
            for (int i = 0; i < THREAT_PACKAGES.length; i++) {
                // The first installed package ends the loop. A null context makes
                // isPackageInstalled return false, so this step then finds nothing.
                if (SystemThreat.isPackageInstalled(context, THREAT_PACKAGES[i])) {
                    hasThreat = true;
                    break;
                }
            }

            /* Step 3: Look for executable files under each directory listed in an environment variable */
            String systemPath[] = System.getenv(MCString.decode(new byte[0])).split(MCString.decode(new byte[0]));
            // Each directory taken from the split variable yields two candidate paths in listed
            // order, so a variable with three entries gives six candidates.
            List<String> suspiciousPaths = new ArrayList<String>();
            for (int i = 0 ; i < systemPath.length; i++) {
                suspiciousPaths.add(systemPath[i] + MCString.decode(new byte[0]));
                suspiciousPaths.add(systemPath[i] + MCString.decode(new byte[0]));
            }
            for (String tmpPath : suspiciousPaths) {
                File tmpFile = new File(tmpPath);
                // A candidate counts only if it exists, is not a directory and is executable by
                // this process. A directory with a matching name is ignored.
                if (tmpFile.exists() && !tmpFile.isDirectory() && tmpFile.canExecute()) {
                    hasThreat = true;
                    break;
                }
            }
        }
        return hasThreat;
    }

    /**
     * Runs a command and collects its standard output.
     * @return process output as string
     */
    public static String execCommand(String[] command) {
        // Each stdout line is appended with a trailing newline, so the last line also ends in one.
        // Standard error is never read.
        StringBuilder output = new StringBuilder();
        try {
            final Process process = Runtime.getRuntime().exec(command);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line + "\n");
            }
            // waitFor runs after the output stream is drained. Any exception from starting,
            // reading or waiting is logged, and whatever was read so far is returned, which is an
            // empty string if the process never started.
            process.waitFor();
        } catch (Exception error) {
            MLog.logThrowable(TAG, error);
        }
        return output.toString();
    }

    /**
     * Returns an empty list for null input. Each line contributes at most one id: group 1 of its
     * first match, read as base 16 and written back in decimal. For example, "1f" becomes "31". A
     * group that is not valid hex, or that exceeds the long range, throws NumberFormatException
     * out of this method.
     */
    public static List<String> parseHexIds(String cmdOutput) {
        final List<String> result = new ArrayList<>();
        if (cmdOutput == null) {
            return result;
        }

        final String[] lines = cmdOutput.split("\n");
        final Pattern hexIdPattern = Pattern.compile(
              MCString.decode(new byte[0])
        );

        for (String line : lines) {
            final Matcher matcher = hexIdPattern.matcher(line);
            if (matcher.find()) {
                result.add(
                    String.valueOf(
                        Long.parseLong(
                            matcher.group(1),
                            16
                        )
                    )
                );
            }
        }
        return result;
    }

    public static List<String> collectHexIds() {
        // Because execCommand catches its own failures, a failed command reaches parseHexIds as
        // text instead of an exception.
        return parseHexIds(
                execCommand(
                        new String[] {}
                )
        );
    }

    public static Map<String, Set<String>> readSuspectEntries() {
        final List<String> firstMatches = new ArrayList<>();
        final List<String> secondMatches = new ArrayList<>();
        final Map<String, Set<String>> resultMap = new HashMap<>();

        final Pattern linePattern = Pattern.compile(
                MCString.decode(new byte[0])
        );

        BufferedReader bufferReader = null;
        try {
            // The path embeds the current process id, so each process reads its own copy of the
            // file.
            final String filePath = MCString.decode(new byte[0])
                    + Utils.getPid()
                    + MCString.decode(new byte[0]);

            bufferReader = new BufferedReader(new FileReader(filePath));

            String line;
            while ((line = bufferReader.readLine()) != null) {

                final Matcher matcher = linePattern.matcher(line);
                if (matcher.find()) {
                    final String matchStr = matcher.group(1);
                    // Because of the else-if, a match that contains both markers goes only into
                    // the first list.
                    if (matchStr.contains(MCString.decode(new byte[0]))) {
                            firstMatches.add(matchStr);
                    } else if (matchStr.contains(MCString.decode(new byte[0]))) {
                            secondMatches.add(matchStr);
                    }
                }
            }

            // Both keys are added only after the whole file has been read. The sets collapse
            // duplicates, so a string that matches on many lines is stored once.
            HashSet<String> fileSet = new HashSet<>(firstMatches);
            resultMap.put(MCString.decode(new byte[0]), fileSet);

            fileSet = new HashSet<>(secondMatches);
            resultMap.put(MCString.decode(new byte[0]), fileSet);

        } catch (Exception e) {
            // A missing or unreadable file leaves the map empty
        } finally {
            // Closing happens in finally, so the reader is released after a read failure too. A
            // failure while closing is logged, not thrown.
            if (bufferReader != null) {
                try {
                    bufferReader.close();
                } catch (IOException ex) {
                    MLog.logThrowable(TAG, ex);
                }
            }
        }
        return resultMap;
    }

    public static List<String> getStackFrames() {
        List<String> stackFrames = new ArrayList<String>();
        try {
            // The exception is thrown and caught immediately, only to capture the current thread's
            // stack. Element 0 is this method, followed by its callers outward.
            throw new Exception(MCString.decode(new byte[0]));
        } catch (Exception e) {
            StackTraceElement[] tmpArray = e.getStackTrace();
            for (StackTraceElement item: tmpArray) {
                final String className = item.getClassName();
                final String methodName = item.getMethodName();
                stackFrames.add(MCString.decode(new byte[0])
                                + className
                                + MCString.decode(new byte[0])
                                + methodName
                );
            }
        }
        return stackFrames;
    }

    /**
     * Checks whether a file exists.
     * @param filePath path of the file
     * @return true if the file exists
     */
    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * Checks whether a secure setting holds a non-zero value.
     * @return Boolean
     */
    public static Boolean isSecureSettingEnabled() {
        // The default of 0 makes a missing setting read as disabled. The context comes from
        // MContext rather than from a parameter.
        int enabled = Settings.Secure.getInt(
            MContext.getContext().getContentResolver(),
            MCString.decode(new byte[0]),
            0
        );
        return enabled != 0;
    }

    /**
     * Checks whether a package is installed.
     * @param context context used to get the package manager
     * @param pkgName name of the package
     * @return Boolean
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        // A null context or package manager yields false without a lookup.
        if (context == null) return false;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) return false;
        boolean installed;
        try{
            // getPackageInfo throws NameNotFoundException for an absent package. That exception is
            // logged, so each missing name produces a logged throwable.
            packageManager.getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e){
            installed = false;
            MLog.logThrowable(TAG, e);
        }
        return installed;
    }
}
