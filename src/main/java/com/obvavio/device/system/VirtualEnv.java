/*
 * Collects evidence about the runtime environment into two public maps. matchesByPath maps a
 * scanned path to keyword and matching entry; existsByPath maps a directory to whether it exists.
 * getInstance creates one shared instance lazily. Its constructor sets the keyword arrays and then
 * calls initialize, which scans fixed directories and files, then a primary-or-fallback file pair,
 * then the mounted storage paths. Directory scans compare upper-cased paths, while file and
 * storage scans compare lower-cased text, so matching ignores case. A later scan of the same path
 * replaces the earlier entry.
 */
package com.obvavio.device.system;

import android.content.Context;

import com.obvavio.common.MCString;
import com.obvavio.device.hardware.SDCard;
import com.obvavio.tools.MLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VirtualEnv {

    /**
     * Shared instance, set once by getInstance.
     */
    public static VirtualEnv instance;
    public final String                tag     = MCString.decode(new byte[0]);
    public String[]                    keywords;
    public String[]                    sdKeywords;
    // key   : scanned path
    // value : keyword -> matching path or line
    public Map<String, Map<String, String>> matchesByPath = new HashMap<>();

    public Map<String, Boolean> existsByPath = new HashMap<>();

    /**
     * The keyword arrays must be assigned before initialize runs, because the scans read them.
     * Both are empty here, so scans that use them record empty maps.
     */
    public VirtualEnv(Context context) {
        keywords = new String[] {};
        sdKeywords = new String[] {};

        initialize(context);
    }

    /**
     * Only the context from the first call is used; later calls return the same instance whatever
     * context they pass. The outer check skips the lock once the instance exists, and the inner
     * check stops two threads that both passed the outer check from each constructing one.
     */
    public static VirtualEnv getInstance(Context context) {

        if (instance == null) {

            synchronized (VirtualEnv.class) {

                if (instance == null) {

                    instance = new VirtualEnv(context);
                }
            }
        }
        return instance;
    }

    /**
     * Check whether a directory exists.
     * @param  dirPath
     * @return true    if the directory exists, otherwise false.
     */
    public static boolean isExistingDirectory(String dirPath) {
        File file = new File(dirPath);
        return file.exists() && file.isDirectory();
    }

    public final void initialize(Context context) {

        scanKnownPaths();
        scanPrimaryOrFallbackFile();
        scanSdCard(context);
    }

    /**
     * Lists the entries of a base directory and records, per keyword, the
     * (upper-cased) entry path that contains it.
     * @param basePath directory to list
     * @param contains keywords to look for
     */
    public final void scanDirectory(String basePath, String[] contains) {

        Map<String, String> tmpSingleMap = new HashMap<>();

        // A missing directory, or a null listFiles result, returns without adding an entry for
        // basePath. Otherwise basePath always gets a map, which is empty when nothing matched.
        File baseDir = new File(basePath);
        if (!baseDir.exists()) {
            return;
        }

        File[] files = baseDir.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {

            if (file == null) continue;

            String tmpPath = file.getAbsolutePath().toUpperCase(Locale.ENGLISH);
            for (String substr : contains) {
                substr = substr.toUpperCase(Locale.ENGLISH);
                if (tmpPath.contains(substr)) {
                    // When several entries contain the same keyword, the one listed last wins. For
                    // example, if both /X/AB1 and /X/AB2 match "AB", whichever is listed later is
                    // kept.
                    tmpSingleMap.put(substr, tmpPath);
                }
            }
        }
        matchesByPath.put(basePath, tmpSingleMap);
    }

    public final void scanKnownPaths() {

        scanDirectory(MCString.decode(new byte[0]), keywords);
        scanDirectory(MCString.decode(new byte[0]), sdKeywords);
        scanDirectory(MCString.decode(new byte[0]), keywords);

        // These two checks record only whether a directory is present, not what it contains.
        boolean isDirExist = isExistingDirectory(MCString.decode(new byte[0]));
        existsByPath.put(MCString.decode(new byte[0]), isDirExist);

        isDirExist = isExistingDirectory(MCString.decode(new byte[0]));
        existsByPath.put(MCString.decode(new byte[0]), isDirExist);

        scanDirectory(MCString.decode(new byte[0]),
                new String[] {}
        );

        scanDirectory(MCString.decode(new byte[0]), new String[] {});

        scanFileForKeywords(MCString.decode(new byte[0]),
                new String[] {}
        );

        scanFileForKeywords(MCString.decode(new byte[0]),
                new String[] {MCString.decode(new byte[0])}
        );

        scanFileForKeywords(MCString.decode(new byte[0]),
                new String[] {MCString.decode(new byte[0])}
        );

        scanDirectory(MCString.decode(new byte[0]), new String[] {});

        /* check suspicious files */
        hasSuspiciousFile();
    }

    /**
     * Scans a first file and, unless it reports a match, a second one.
     */
    public final void scanPrimaryOrFallbackFile() {
        String[] results = {
            MCString.decode(new byte[0]),
            MCString.decode(new byte[0])
        };

        // Both files are scanned for the same keyword pair. The second file is read only when the
        // first call returns anything other than 1.
        if (scanFileForKeywords(
                MCString.decode(new byte[0]),
                results) == 1) {
        } else {
            scanFileForKeywords(
                    MCString.decode(new byte[0]),
                    results
            );
        }
    }

    public final void scanSdCard(Context context) {

        // A null context records nothing.
        if (context == null) return;

        List<String> lines = SDCard.getMountedStoragePaths(context);

        // One map is shared by all storage paths, so every lower-cased path key refers to the same
        // map, which accumulates matches from all of them.
        Map<String, String> tmpSingleMap = new HashMap<>();

        String[] keywords = {};
       for (String path : lines) {
            path = path.toLowerCase(Locale.ENGLISH);

            for (int i = 0; i < 1; i++) {
                String tmpSubstr = keywords[i].toLowerCase(Locale.ENGLISH);
                if (path.contains(tmpSubstr)) {
                    tmpSingleMap.put(tmpSubstr, path);
                }
            }
            matchesByPath.put(path, tmpSingleMap);
        }
    }

    public Map<String, Map<String, String>> getMatchesByPath() {
        // Returns the live map itself, so callers see later scans and can change the recorded
        // results.
        return matchesByPath;
    }

    public Map<String, Boolean> getExistsByPath() {
        return existsByPath;
    }

    /**
     * Reads a file line by line and records, per keyword, the (lower-cased) line containing it.
     * @return 0 on a security error, otherwise -1
     */
    public final int scanFileForKeywords(String filePath, String[] keywords) {

        Map<String, String> tmpSingleMap = new HashMap<>();

        BufferedReader readerObj = null;
        int result = -1;

        try {

            readerObj = new BufferedReader(new InputStreamReader(
                new FileInputStream(filePath)));

            String line;
            while ((line = readerObj.readLine()) != null) {

                line = line.toLowerCase(Locale.ENGLISH);

                for (String substr : keywords) {
                    substr = substr.toLowerCase(Locale.ENGLISH);
                    if (line.contains(substr)) {
                        tmpSingleMap.put(substr, line);
                    }
                }
            }
            // An entry for filePath is stored only if the whole file is read. An open or read
            // failure leaves no entry. A later line that contains the same keyword replaces an
            // earlier one.
            matchesByPath.put(filePath, tmpSingleMap);
            readerObj.close();

        } catch (SecurityException e) {

            result = 0;
            MLog.logThrowable(tag, e);

        } catch (Exception e) {

            MLog.logThrowable(tag, e);
        }
        // 0 means a SecurityException was caught; every other outcome, including a successful
        // read, gives -1.
        return result;
    }

    public final boolean hasSuspiciousFile() {

        boolean result = false;
        String[] whatToApply = {
            MCString.decode(new byte[0]),
            MCString.decode(new byte[0]),
            MCString.decode(new byte[0]),
            MCString.decode(new byte[0]),
            MCString.decode(new byte[0])
        };

        // Each file scanned here also gets its own entry in matchesByPath. The loop stops at the
        // first file whose scan returns 1.
        for (String filePath : whatToApply) {
            if (scanFileForKeywords(filePath, keywords) == 1) {
                result = true;
                break;
            }
        }
        return result;
    }
}
