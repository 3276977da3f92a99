package com.obvavio.tools;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

    /** The lines of the file that hold more than blanks; empty when it cannot be read. */
    public static List<String> readNonBlankLines(String path) {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().length() > 0) {
                    lines.add(line);
                }
            }
        } catch (Exception ignored) {
        } finally {
            close(reader);
        }
        return lines;
    }

    /** The first integer after key on the first line of the file that starts with key; -1 if none. */
    public static int findIntAfterLine(String key, String path) {
        for (String line : readNonBlankLines(path)) {
            if (!key.isEmpty() && line.startsWith(key)) {
                Matcher m = Pattern.compile("\\d+").matcher(line.substring(key.length()));
                return m.find() ? Integer.parseInt(m.group()) : -1;
            }
        }
        return -1;
    }
}
