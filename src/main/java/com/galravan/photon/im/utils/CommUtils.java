/*
 * Static helpers that convert a string map to and from JSON with Gson, and that list the ".xlog"
 * files in one directory whose names start with an identifier prefix. The listing can sort files
 * by the 8-digit time and sequence number in the name, then trim the list to a maximum count,
 * deleting dropped files from disk when asked. The five-argument getFiles passes true for both
 * flags. An MD5 digest is created once at class load.
 */
package com.galravan.photon.im.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommUtils {

    private static MessageDigest md5;

    static {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            // Rethrowing makes class initialization fail, so every later use of CommUtils throws
            // as well.
            throw new RuntimeException(e);
        }
    }

    public static List<File> getFiles(String dirPath, final String identifier, final int sortType, final int start, final int maxFilesCount) {
        // Because autoDeleteWhenNotMatchCount is true here, trimming removes the surplus files
        // from disk, not just from the list.
        return getFiles(dirPath, identifier, sortType, start, maxFilesCount, true, true);
    }

    public static String mapToString(Map<String, String> map) {
        // Null maps to null; otherwise the result is JSON object text such as {"a":"1"}.
        if (map == null) return null;
        return new Gson().toJson(map);
    }

    public static Map<String, String> stringToMap(String mapStr) {
        if (mapStr == null) return null;
        // The anonymous TypeToken subclass keeps the generic type so Gson builds a Map<String,
        // String> instead of a raw map.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return new Gson().fromJson(mapStr, type);
    }

    public static List<File> getFiles(String dirPath, final String identifier, final int sortType, final int start, final int maxFilesCount, boolean ignoreDir, boolean autoDeleteWhenNotMatchCount) {
        File dirFile = new File(dirPath);
        // listFiles gives null when the path is not a readable directory; that case and an empty
        // directory both return null, not an empty list.
        File[] files = dirFile.listFiles();
        if (files == null || files.length == 0) {
            LogUtil.i("PIM_INFO", "没有文件，直接返回");
            return null;
        }
        // Example: identifier "abc" gives prefix "abc_"; only regular files named like
        // "abc_….xlog" are kept, and isFile excludes directories.
        final String prefix = identifier + "_";
        List<File> fileList = new ArrayList<File>();
        {
            for (File file : files) {
                if (!file.isFile() || !file.getName().endsWith(".xlog") || !file.getName().startsWith(prefix)) {
                    continue;
                }
                fileList.add(file);
            }
        }

        if (fileList.isEmpty()) {
            return null;
        }

        if (sortType > 0 || sortType < 0) {
            // Names are read as prefix, 8 digits, one skipped character, sequence, ".xlog": for
            // "abc_12345678_3.xlog" the time is chars 4 to 11 and the sequence is "3" at 13 to 14.
            final int timeStart = prefix.length();
            final int timeEnd = timeStart + 8;
            final int indexStart = timeEnd + 1;
            // 按文件名中的日期和序号排序，sortType > 0 为升序，否则为降序
            Collections.sort(fileList, new Comparator<File>() {
                public int compare(File left, File right) {
                    String leftName = left.getName();
                    String rightName = right.getName();
                    long leftTime = 0;
                    long rightTime = 0;
                    boolean leftOk = true;
                    boolean rightOk = true;
                    try {
                        // A name shorter than timeEnd makes substring throw, which the Throwable
                        // catch turns into an unparsed time.
                        leftTime = Long.parseLong(leftName.substring(timeStart, timeEnd));
                    } catch (Throwable e) {
                        leftOk = false;
                    }
                    try {
                        rightTime = Long.parseLong(rightName.substring(timeStart, timeEnd));
                    } catch (Throwable e) {
                        rightOk = false;
                    }
                    if (!leftOk || !rightOk) {
                        // A name whose 8 digits don't parse sorts below every parsed time, and such
                        // names order among themselves by name.
                        int cmp = leftOk == rightOk ? leftName.compareTo(rightName) : (leftOk ? 1 : -1);
                        return sortType > 0 ? cmp : -cmp;
                    }

                    long res;
                    if (sortType > 0) {
                        // Both times come from at most 8 characters, so their difference fits in
                        // an int for the cast below; 12345679 minus 12345678 gives 1.
                        res = leftTime - rightTime;
                    } else {
                        res = rightTime - leftTime;
                    }

                    if (res == 0) {
                        try {
                            // Equal times fall back to the sequence number; "abc_12345678.xlog"
                            // has indexStart 13 past ".xlog" at 12, so its count is 0, and an
                            // unparseable count makes the pair compare equal.
                            int leftCntEnd = leftName.indexOf(".xlog");
                            int rightCntEnd = rightName.indexOf(".xlog");
                            int leftCnt = indexStart >= leftCntEnd ? 0 : Integer.parseInt(leftName.substring(indexStart, leftCntEnd));
                            int rightCnt = indexStart >= rightCntEnd ? 0 : Integer.parseInt(rightName.substring(indexStart, rightCntEnd));
                            return sortType > 0 ? (leftCnt - rightCnt) : (rightCnt - leftCnt);
                        } catch (Exception e) {
                            return 0;
                        }
                    } else {
                        return (int) res;
                    }
                }
            });
        }

        // A maxFilesCount of zero or below disables trimming entirely.
        if (maxFilesCount > 0 && fileList.size() > maxFilesCount) {
            if (sortType < 0) {
                // In descending order the oldest files sit at the tail; with 5 files and a max of
                // 3, indices 4 and 3 go, and walking backwards keeps the remaining indices valid.
                for (int i = fileList.size() - 1; i >= maxFilesCount; --i) {
                    if (autoDeleteWhenNotMatchCount) {
                        try {
                            // A failed delete, whether a false return or an exception, is ignored
                            // and the file still leaves the list.
                            fileList.get(i).delete();
                        } catch (Exception e) {
                        }
                    }

                    fileList.remove(i);
                }
            } else {
                Iterator<File> iter = fileList.iterator();
                // For ascending or unsorted lists the first size minus max entries are dropped;
                // with 5 files and a max of 3, the first 2 go.
                int remove_count = fileList.size() - maxFilesCount;
                for (int i = 0; i < remove_count; ++i) {
                    File file = iter.next();
                    if (autoDeleteWhenNotMatchCount) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                        }
                    }

                    iter.remove();
                }
            }
        }
        return fileList;
    }
}
