package com.mm.mmfile;

/**
 * Loads a native library in the app's own way; true when it loaded.
 */
public interface LibraryLoader {
    boolean loadLibrary(String libName);
}
