package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MMFileUtil {

    /**
     * The log files of the config (filePrefix_*.xlog in logDir), sorted by name (the date, then the
     * count). From index start (a negative start means 0), at most maxCount are kept (0 or less keeps
     * all); with autoDelete the others are deleted. ignoreDir false also lists directories of that
     * name. Returns the files kept.
     */
    public static List<File> cleanFiles(FileWriteConfig config, SortType sortType, int start, int maxCount,
                                        boolean ignoreDir, boolean autoDelete) {
        final String prefix = config.getFilePrefix() + "_";
        File[] found = new File(config.getLogDir()).listFiles();
        List<File> files = new ArrayList<>();
        if (found != null) {
            for (File file : found) {
                String name = file.getName();
                if (name.startsWith(prefix) && name.endsWith(".xlog") && (!ignoreDir || file.isFile())) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareTo(b.getName());
            }
        });
        if (sortType == SortType.FLASHBACK) {
            Collections.reverse(files);
        }
        int from = Math.max(start, 0);
        int to = maxCount > 0 ? Math.min(files.size(), from + maxCount) : files.size();
        List<File> kept = new ArrayList<>(files.subList(Math.min(from, to), to));
        if (autoDelete) {
            for (File file : files) {
                if (!kept.contains(file)) {
                    file.delete();
                }
            }
        }
        return kept;
    }

    static List<File> listFiles(FileWriteConfig config) {
        return cleanFiles(config, SortType.ORDER, 0, 0, true, false);
    }
}
