package com.mm.rifle;

/**
 * Loads a native library for the crash reporter in the app's own way.
 */
public interface LibraryLoader {
    void loadLibrary(String libName);
}
