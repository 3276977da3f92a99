package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.MMapWriter;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * One log file set per write config, written through the mmap writer.
 */
public class MMFile implements IMMFile {
    private static final Map<FileWriteConfig, MMFile> files = new IdentityHashMap<>();
    /** Kept for a native writer; the mmap writer here needs no library. */
    private static LibraryLoader libraryLoader;

    private final FileWriteConfig config;
    private final MMapWriter writer;

    private MMFile(FileWriteConfig config) {
        this.config = config;
        this.writer = new MMapWriter(config.getCacheDir(), config.getLogDir(), config.getFilePrefix(),
                config.isCompress(), config.getCommonInfo() == null ? null : config.getCommonInfo().toString(),
                new EventListenerWrapper(config.getEventListener(), config));
    }

    public static void setLibraryLoader(LibraryLoader loader) {
        libraryLoader = loader;
    }

    /** Opens the file set of this config once; later calls return the same one. */
    public static synchronized MMFile init(FileWriteConfig config) {
        MMFile file = files.get(config);
        if (file == null) {
            file = new MMFile(config);
            files.put(config, file);
        }
        return file;
    }

    public static synchronized MMFile find(FileWriteConfig config) {
        return config == null ? null : files.get(config);
    }

    public FileWriteConfig getConfig() {
        return config;
    }

    public void write(String content) {
        writer.write(content);
    }

    public void flush() {
        writer.flush();
    }
}
