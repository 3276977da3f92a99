/*
 * Computes overall CPU usage as a percentage from the change between two reads of a stats file,
 * using the static prevTotal and prevIdle as the previous sample. The first call only records a
 * baseline and returns 0. Each later call compares against the previous sample and then replaces
 * it. Because the state is static, all callers share one baseline.
 */
package com.obvavio.device.hardware;

import com.obvavio.common.MCString;
import com.obvavio.tools.DoubleUtils;
import com.obvavio.tools.FileUtils;
import com.obvavio.tools.MLog;

import java.io.IOException;
import java.io.RandomAccessFile;

@SuppressWarnings("UnusedAssignment")
public class CpuUtils {

    public static final String TAG = MCString.decode(new byte[]{});

    /**
     * 是否是第一次读取
     */
    public static boolean firstRead = true;
    /**
     * Despite the name, prevTotal holds only the sum of the non-idle fields; idle time is kept
     * separately in prevIdle.
     */
    public static double prevTotal = 0;
    public static double prevIdle = 0;

    public CpuUtils() {
        init();
    }

    public final void init() {
    }


    /**
     * 获取cpu使用率
     */
    public static double getCpuUsage() {

        RandomAccessFile reader = null;
        try {
            if (firstRead) {
                // Cleared before reading, so if the read fails the next call measures against the
                // initial zeros.
                firstRead = false;
                String load;
                try {
                    reader = new RandomAccessFile(MCString.decode(new byte[]{}), MCString.decode(new byte[]{}));
                    load = reader.readLine();

                    // Fields are split on single spaces and picked by fixed index: index 5 is
                    // stored as idle, and indexes 2, 3, 4, 6, 7 and 8 are summed as busy.
                    String[] toks = load.split(" ");
                    prevIdle = Double.parseDouble(toks[5]);
                    prevTotal = Double.parseDouble(toks[2]) + Double.parseDouble(toks[3]) + Double.parseDouble(toks[4]) + Double.parseDouble(toks[6]) + Double.parseDouble(toks[8]) + Double.parseDouble(toks[7]);

                    return 0;
                } catch (IOException e) {
                    MLog.logThrowable(TAG, e);
                }

                return 0;
            } else {
                double cpuUsage = 0;
                try {
                    reader = new RandomAccessFile(MCString.decode(new byte[]{}), MCString.decode(new byte[]{}));
                    String load = reader.readLine();
                    String[] toks = load.split(" ");

                    double idle = Double.parseDouble(toks[5]);
                    double cpu = Double
                            .parseDouble(toks[2])
                            + Double.parseDouble(toks[3])
                            + Double.parseDouble(toks[4])
                            + Double.parseDouble(toks[6])
                            + Double.parseDouble(toks[8])
                            + Double.parseDouble(toks[7]);

                    // Worked example: the previous sample is busy 1000 and idle 4000, and the new
                    // one is busy 1100 and idle 4300. diffTotal is 5400 - 5000 = 400, sub is 100,
                    // and usage is 100 * 100 / 400 = 25.
                    double diffTotal = (cpu + idle) - (prevTotal + prevIdle);
                    double sub = cpu - prevTotal;

                    // With no change in the counters the result stays 0, but the sample is still
                    // saved.
                    if (0 != diffTotal) {
                        double usage = DoubleUtils.divide(sub * 100, diffTotal, 2);
                        // 矫正
                        if (!(usage < 0)) {
                            // Negative results leave 0, and values above 100 are capped at 100.
                            cpuUsage = usage > 100 ? 100 : usage;
                        }
                    }

                    prevTotal = cpu;
                    prevIdle = idle;
                } catch (IOException e) {
                    MLog.logThrowable(TAG, e);
                }

                return cpuUsage;
            }
        } finally {
            // Runs on every return path, in both branches.
            FileUtils.close(reader);
        }
    }
}
