/*
 * Buffers log entries in memory and flushes them to numbered log_N.txt files in CrashUtil's logs
 * directory. addLog appends under the lock and queues an async flush at every 100th buffered
 * entry. A flush drains the buffer, formats each entry as one pipe-separated line and writes them
 * to a new file, deleting the oldest once keepCount files exist. Flushes serialize on the interned
 * "saveLocker" literal across instances.
 */
package com.mm.rifle;

import android.os.Build;
import android.text.TextUtils;

import com.mm.rifle.log.LogInfo;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LogPrinter {
    public static final int pid = android.os.Process.myPid();
    public List<LogInfo> logs = new LinkedList<>();
    public Lock lock = new ReentrantLock();
    /**
     * Running sequence number at the start of each line. It is never reset, so numbering continues
     * across drains and files.
     */
    public long logCount = 0;
    public final Object saveLock = "saveLocker";

    public class AsyncSaveLogRunnable implements Runnable {
        private AsyncSaveLogRunnable() {
        }

        @Override
        public void run() {
            saveLogToFileSync();
        }
    }

    /**
     * 专门放在一个循环文件日志里面，不统一处理，
     * @param keepCount 达到该文件数时删除编号最小的日志文件
     * @param logs 要写入的日志内容
     */
    public static void writeLogFile(int keepCount, String logs) {
        // Blank text returns before the directory is touched, so an empty drain creates no file.
        if (logs == null || "".equals(logs.trim())) {
            return;
        }

        File logsDir = CrashUtil.getLogsDir();
        File[] files = logsDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name == null) {
                    return false;
                }

                // Accepts names with an integer between "log_" and ".txt", so "log_12.txt" yields
                // "12". If ".txt" comes before the number, substring throws and the name is
                // rejected.
                final int headPos = name.indexOf("log_");
                final int tailPos = name.indexOf(".txt");

                if (headPos == -1 || tailPos == -1) {
                    return false;
                }

                try {
                    final String number = name.substring(headPos + 4, tailPos);
                    Integer.parseInt(number);
                    return true;
                } catch (Exception e) {
                    CrashLog.logThrowable(e);
                }
                return false;
            }
        });

        // nextIndex becomes one past the highest index, or 1 when no files exist. firstFile is the
        // file with the lowest index, the one that may be deleted.
        int nextIndex = 1;
        int allCount = 0;
        File firstFile = null;
        int firstIndex = -1;
        if (files != null && files.length != 0) {
            allCount = files.length;
            for (File file : files) {
                String name = file.getName();
                final int headPos = name.lastIndexOf("_");
                final int tailPos = name.lastIndexOf(".");
                String number = name.substring(headPos + 1, tailPos);
                try {
                    int index = Integer.parseInt(number);
                    nextIndex = Math.max(index + 1, nextIndex);
                    if (firstFile == null || index < firstIndex) {
                        firstFile = file;
                        firstIndex = index;
                    }
                } catch (Exception e) {
                    CrashLog.logThrowable(e);
                }
            }
        }

        File file = new File(logsDir, "log_" + nextIndex + ".txt");
        try {
            CrashUtil.writeFile(file, logs, true);
        } catch (IOException e) {
            CrashLog.logThrowable(e);
        }

        // Rotation example: with keepCount 5 and log_3..log_7 present, allCount is 5, so log_8 is
        // written and log_3 is deleted, leaving five files. With only four files, nothing is
        // deleted.
        if (firstFile != null && allCount >= keepCount) {
            firstFile.delete();
        }
    }

    /**
     * SaveLog2FileSync.<br>
     * 同步写入文件，只进行文件写入，不进行日志判断。
     */
    public void saveLogToFileSync() {
        CrashLog.info("saveLog2FileSync, count: %d",logCount);
        // Keeps a drain and its file write from interleaving with another flush or with the rename
        // in saveLogToFile.
        synchronized (saveLock) {
            writeLogFile(5, drainLogs());
        }
    }

    /**
     * Add log to cache.
     *
     * @param tag     The tag.
     * @param content The content.
     */
    public void addLog(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            lock.lock();
            logs.add(new LogInfo(content, tag, System.currentTimeMillis()));
            // 每累计 100 条日志，异步写入文件
            if (logs.size() % 100 == 0) {
                ThreadUtils.execute(new AsyncSaveLogRunnable());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * drain log out.
     * @return 拼接好的日志文本
     */
    public final String drainLogs() {
        List<LogInfo> logInfos;
        try {
            lock.lock();
            // Copies and clears under the lock, so the formatting below does not block addLog.
            // Entries added afterwards wait for the next drain.
            logInfos = new ArrayList<>(logs);
            logs.clear();
        }finally {
            lock.unlock();
        }

        StringBuilder logBuilder = new StringBuilder();
        for (LogInfo logInfo : logInfos) {
            String log = logInfo.getContent();
            final byte[] bytes = Build.VERSION.SDK_INT >= 19 ? log.getBytes(StandardCharsets.UTF_8) : log.getBytes(Charset.forName("UTF-8"));
            // Content over 2048 UTF-8 bytes is cut to its first 2048 bytes and decoded with the
            // platform default charset, so a character split at the cut may decode as a
            // replacement character.
            if(bytes.length > 2048) {
                CrashLog.info("log split");
                log = new String(bytes, 0, 2048);
            }
            // The regex replacement turns each newline into the two characters backslash and n, so
            // each entry stays on one line.
            log = log.replaceAll("\n", "\\\\n");

            // Line format is sequence|time|tag|pid|trimmed content, e.g. sequence 0, tag net and
            // pid 1234 give 0|time|net|1234|hello.
            StringBuilder l = new StringBuilder()
                    .append(logCount)
                    .append("|")
                    .append(logInfo.getTime())
                    .append("|")
                    .append(logInfo.getTag())
                    .append("|")
                    .append(pid)
                    .append("|")
                    .append(log.trim())
                    .append("\n");
            logBuilder.append(l.toString());
            logCount++;
        }
        return logBuilder.toString();
    }

    /**
     * SaveLog2File.<br>
     * 先同步写入缓存日志，再把日志目录重命名为输出路径。
     * @param outputDir 输出路径
     */
    public void saveLogToFile(File outputDir) {
        // synchronized is reentrant, so saveLogToFileSync can take saveLock again. Holding it
        // across both steps keeps another flush from writing between the flush and the rename.
        synchronized (saveLock) {
            saveLogToFileSync();
            CrashLog.info("saveLog2File");
            CrashUtil.getLogsDir().renameTo(outputDir);
        }
    }
}
