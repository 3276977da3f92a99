package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Uploads the log files of each registered strategy with its uploader: all at once on request, and
 * every uploadInterval seconds while enabled. A file the uploader takes is deleted.
 */
public class MMFileUploader {
    private static final MMFileUploader instance = new MMFileUploader();

    private final List<FileUploadConfig> configs = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "MMFileUploader");
        thread.setDaemon(true);
        return thread;
    });

    public static MMFileUploader getInstance() {
        return instance;
    }

    public void addUploadConfig(final FileUploadConfig config) {
        if (config == null || configs.contains(config)) {
            return;
        }
        configs.add(config);
        if (config.isEnabled() && config.getUploadInterval() > 0) {
            executor.scheduleWithFixedDelay(() -> upload(config), config.getUploadInterval(),
                    config.getUploadInterval(), TimeUnit.SECONDS);
        }
    }

    /** Uploads every registered log now, on the calling thread. */
    public void uploadAll() {
        for (FileUploadConfig config : configs) {
            upload(config);
        }
    }

    /** A log passed its file limit: upload what is there before old files are cleaned. */
    public void handleStorageLimit(String message) {
        Logger.info("MMFileUploader", "storage limit: %s", message);
        executor.execute(this::uploadAll);
    }

    private synchronized void upload(FileUploadConfig config) {
        if (!config.isEnabled() || config.getUploader() == null) {
            return;
        }
        FileWriteConfig writeConfig = MMFileRegister.findFileWriteConfig(config);
        if (writeConfig == null) {
            return;
        }
        MMFile file = MMFile.find(writeConfig);
        if (file != null) {
            file.flush();
        }
        for (File log : MMFileUtil.listFiles(writeConfig)) {
            try {
                if (config.getUploader().upload(log)) {
                    log.delete();
                }
            } catch (Throwable e) {
                Logger.error("MMFileUploader", e);
            }
        }
    }
}
