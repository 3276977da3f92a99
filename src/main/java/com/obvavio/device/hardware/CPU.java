/*
 * Gathers processor details from system files, a shell command, a system property and Build
 * fields. Creating the single CPU through getInstance runs parseCpuInfo, which fills the static
 * processor and hardware strings that the two getters return. The static helpers need no instance.
 * getCpuCoreCount reads a count with readCoreFrequency and parseCpuNumber, and otherwise counts
 * directory entries with CpuFilter. getCpuFrequencies uses that count to read one file per core
 * through readIntFromFile and rescale each value in readFrequencyText.
 */
package com.obvavio.device.hardware;

import android.os.Build;
import android.text.TextUtils;

import com.obvavio.common.MCString;
import com.obvavio.tools.FileUtils;
import com.obvavio.tools.MLog;
import com.obvavio.tools.ShellUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CPU {

    public static final String TAG = MCString.decode(new byte[]{});
    public static CPU instance = null;
    public static final FileFilter CPU_DIR_FILTER = new CpuFilter();
    /**
     * Static and set only by parseCpuInfo, so both stay null until the first instance is built, or
     * when no matching key is found.
     */
    public static String hardware = null;
    public static String processor = null;

    public static CPU getInstance() {
        if (instance == null) {
            synchronized (CPU.class) {
                if (instance == null) {
                    instance = new CPU();
                }
            }
        }
        return instance;
    }

    public CPU() {
        parseCpuInfo();
    }

    /**
     * Tries two files in order and, if both give -1, counts matching entries in a directory.
     * listFiles returns null for a missing or unreadable directory; the resulting
     * NullPointerException is swallowed, as is a SecurityException, and -1 is returned.
     */
    public static int getCpuCoreCount() {
        Integer n = -1;
        try {
            n = readCoreFrequency(MCString.decode(new byte[]{}));
            if (n == -1) {
                n = readCoreFrequency(MCString.decode(new byte[]{}));
            }
            if (n == -1) {
                File cpuInfo = new File(MCString.decode(new byte[]{}));
                n = cpuInfo.listFiles(CPU_DIR_FILTER).length;
            }
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return n;
    }

    /**
     * Accepts a name that passes the prefix test and whose characters from index 3 onward are all
     * digits. A passing name of at most three characters is accepted because the loop never runs,
     * and any exception counts as a reject.
     */
    public static class CpuFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            try {
                if (!path.startsWith(MCString.decode(new byte[]{}))) {
                    return false;
                }
                for (int i = 3; i < path.length(); i++) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            } catch (Exception x) {
                return false;
            }
        }
    }

    /**
     * Non-positive values give an empty string, so every zero produced by readFrequencyText shows
     * as empty.
     */
    public static String formatFrequency(float f) {
        if (f <= 0) {
            return "";
        }
        return String.format(MCString.decode(new byte[]{}), f);
    }

    /**
     * Only lines matching the pattern reach Integer.valueOf. The text after the first two
     * characters is parsed and one is added, so 0-7 gives 7 and returns 8. Null or non-matching
     * lines give -1.
     */
    public static int parseCpuNumber(String line) {
        if (line != null && line.matches(MCString.decode(new byte[]{}))) {
            return Integer.valueOf(line.substring(2)) + 1;
        }
        return -1;
    }

    public static Map<String, String> getCpuFrequencies() {

        Map<String, String> mapFrequencies = new HashMap<>();

        // getCpuCoreCount runs again on every loop check and rereads its files; when it returns -1
        // the loop does not run and the map is empty.
        for (int i = 0; i < getCpuCoreCount(); i++) {
            String filePath = MCString.decode(new byte[]{});
            String filename = MCString.decode(new byte[]{});
            String tag = MCString.decode(new byte[]{});

            // Locale.ENGLISH keeps the index digits in ASCII whatever the device locale.
            String key = String.format(Locale.ENGLISH, tag, i);

            String value = readFrequencyText(filePath + i + filename);
            mapFrequencies.put(key, value);
        }
        return mapFrequencies;
    }

    /**
     * Rescales the raw integer by bands, checked in this order. Values outside 1..20000000 give 0;
     * above 1500000 divide by 100000 (1800000 gives 18.0); 200001..1500000 give 0; 15001..200000
     * divide by 1000 (100000 gives 100.0). Up to 150 stay as they are; 2001..15000 give 0;
     * 151..2000 divide by 10 (1200 gives 120.0). A missing or unreadable file yields -1 and
     * therefore an empty string.
     */
    public static String readFrequencyText(String path) {
        float frequency = 0;
        int freq = readIntFromFile(path);

        if (freq > 0 && freq <= 20000000) {
            if (freq > 1500000) {
                frequency = freq / 100000.00f;
            } else if (freq > 200000) {
                frequency = 0;
            } else if (freq > 15000) {
                frequency = freq / 1000.00f;
            } else if (freq <= 150) {
                frequency = freq;
            } else if (freq > 2000) {
                frequency = 0;
            } else {
                frequency = freq / 10.00f;
            }
        } else {
            frequency = 0;
        }

        return formatFrequency(frequency);
    }


    /**
     * Only the first output line is examined, since the loop returns on its first pass: 64 if it
     * contains the marker, otherwise 32. A null list or no output gives -1.
     */
    public static int getCpuBits() {
        ArrayList<String> infos = ShellUtils.execForLines(new String[]{});
        if (null != infos) {
            for (String info : infos) {
                return info.contains(MCString.decode(new byte[]{})) ? 64 : 32;
            }
        }
        return -1;
    }

    /**
     * Uppercases the system property and the ABI with Locale.ENGLISH so comparisons don't depend
     * on locale case rules. Before Lollipop the ABI comes from Build.CPU_ABI; later only the first
     * 64-bit ABI is used, and the empty list of a 32-bit-only device leaves it empty. When several
     * flags are true, the earliest in the if chain wins, and if none is true the default type is
     * kept.
     */
    public static String getCpuArchitecture() {
        String type = MCString.decode(new byte[]{});
        String arch = System.getProperty(MCString.decode(new byte[]{}));
        if (null == arch) {
            arch = "";
        } else {
            arch = arch.toUpperCase(Locale.ENGLISH);
        }

        String abi = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            abi = Build.CPU_ABI;
        } else {
            String[] abis = Build.SUPPORTED_64_BIT_ABIS;
            if (abis.length > 0) {
                abi = abis[0];
            }
        }
        abi = abi.toUpperCase(Locale.ENGLISH);

        boolean armv7 = arch.startsWith(MCString.decode(new byte[]{}));
        boolean armv8 = arch.equals(MCString.decode(new byte[]{}))
                || arch.startsWith(MCString.decode(new byte[]{}))
                || abi.startsWith(MCString.decode(new byte[]{}));
        boolean mips = arch.equals(MCString.decode(new byte[]{}))
                || arch.equals(MCString.decode(new byte[]{}))
                || abi.startsWith(MCString.decode(new byte[]{}));

        if (armv7) {
            type = MCString.decode(new byte[]{});
        } else if (armv8) {
            type = MCString.decode(new byte[]{});
        } else if (mips) {
            type = MCString.decode(new byte[]{});
        }

        return type;
    }

    /**
     * Returns -1 when the file can't be opened or read; otherwise returns whatever parseCpuNumber
     * makes of the first line, which is -1 for an empty file.
     */
    public static int readCoreFrequency(String path) {
        int freq = -1;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            BufferedReader buf = new BufferedReader(new InputStreamReader(inputStream));

            String line = buf.readLine();
            // Closing the reader also closes the stream; the finally block closes it again, which
            // has no further effect.
            buf.close();
            freq = parseCpuNumber(line);
        } catch (IOException e) {
            freq = -1;
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    MLog.logThrowable(TAG, e);
                }
            }
        }
        return freq;
    }

    /**
     * Returns -1 when the file doesn't exist or on any error, which is logged. The line is not
     * trimmed, so text with surrounding spaces fails to parse, as does a null first line, and both
     * also give -1.
     */
    public static int readIntFromFile(String filePath) {
        int frequency = -1;
        File file = new File(filePath);
        if (file.exists()) {
            try {
                FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);

                String freqText = bufferedReader.readLine();
                frequency = Integer.valueOf(freqText);
                bufferedReader.close();
                fileReader.close();
            } catch (Exception e) {
                MLog.logThrowable(TAG, e);
            }
        }
        return frequency;
    }

    /**
     * Returns 0 if the file can't be read, its first line is missing or blank, or it isn't an
     * integer; exceptions are dropped without logging. readMaxFrequency works the same way on its
     * own file.
     */
    @SuppressWarnings("SameReturnValue")
    public static int readMinFrequency() {
        int freq = 0;
        try {
            BufferedReader brTmp = new BufferedReader(new FileReader(MCString.decode(new byte[]{})));
            String strMinFreq = brTmp.readLine();
            if (strMinFreq != null) {
                strMinFreq = strMinFreq.trim();
                if (!"".equals(strMinFreq.trim())) {
                    freq = Integer.parseInt(strMinFreq.trim());
                }
            }
            brTmp.close();
        } catch (Exception e) {
        }

        return freq;
    }

    public static int readMaxFrequency() {
        int freq = 0;
        try {
            BufferedReader brTmp = new BufferedReader(new FileReader(MCString.decode(new byte[]{})));
            String strMaxFreq = brTmp.readLine();
            if (strMaxFreq != null) {
                strMaxFreq = strMaxFreq.trim();
                if (!"".equals(strMaxFreq.trim())) {
                    freq = Integer.parseInt(strMaxFreq.trim());
                }
            }
            brTmp.close();
        } catch (Exception e) {
        }

        return freq;
    }

    public String getHardware() {
        return hardware;
    }

    public String getProcessor() {
        return processor;
    }

    /**
     * Each non-blank line is split on the separator pattern and kept only if it gives exactly two
     * parts, so a value containing the separator again is skipped. Two key spellings map to
     * processor and two to hardware, and later matching lines overwrite earlier ones. An exception
     * is logged and keeps whatever was stored before it.
     */
    public final void parseCpuInfo() {
        try {
            String filePath = MCString.decode(new byte[]{});
            for (String line : FileUtils.readNonBlankLines(filePath)) {
                String[] parts = line.split(MCString.decode(new byte[]{}));
                if (parts.length != 2) {
                    continue;
                }

                String key = parts[0].trim();
                String value = parts[1].trim();

                if (TextUtils.equals(MCString.decode(new byte[]{}), key) || TextUtils.equals(MCString.decode(new byte[]{}), key)) {
                    processor = value;
                } else if (TextUtils.equals(MCString.decode(new byte[]{}), key) || TextUtils.equals(MCString.decode(new byte[]{}), key)) {
                    hardware = value;
                }


            }
        } catch (Exception e) {
            MLog.logThrowable(TAG, e);
        }
    }
}
