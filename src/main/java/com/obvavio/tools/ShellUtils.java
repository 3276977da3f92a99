/*
 * Runs a command and collects its combined output lines, or null when the command is empty or
 * anything fails.
 */
package com.obvavio.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ShellUtils {

    /** The output lines of the command; null when it cannot run. */
    public static ArrayList<String> execForLines(String[] command) {
        if (command == null || command.length == 0) {
            return null;
        }
        try {
            // Stderr is merged into stdout so one reader drains both, and reading everything
            // before waitFor keeps the child from blocking on a full pipe.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            ArrayList<String> lines = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    lines.add(line);
                }
            }
            // The exit code is ignored: a command that fails but prints output still returns its
            // lines.
            process.waitFor();
            return lines;
        } catch (Exception e) {
            return null;
        }
    }
}
