/*
 * Keeps one process-wide downloader. init stores the config and opens the task database once, and
 * download records a task as waiting and queues it. run then does the transfer on a single thread,
 * so tasks go one at a time in the order they were queued. Every status change goes through
 * TaskNotifier, which saves the task and then tells the listeners and the log callback. A restart
 * continues from the size of the file already on disk when the server returns a partial response.
 */
package com.talvetra.downloader;

import android.content.Context;

import com.talvetra.downloader.bean.DaoMaster;
import com.talvetra.downloader.bean.DaoSession;
import com.talvetra.downloader.bean.DownloadInfo;
import com.talvetra.downloader.bean.DownloadTask;
import com.talvetra.downloader.config.DownloadConfig;
import com.talvetra.downloader.config.ResponseEntity;
import com.talvetra.downloader.utils.HttpUtils;
import com.talvetra.http.client.MoResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files to the config's download path, resuming from what is on disk, and keeps each
 * task in the database. Status changes go to the listeners and the config's log callback.
 */
public class DownloadManager {

    /**
     * Called on whichever thread changes the status: the caller of download for waiting, and the
     * download thread for the rest.
     */
    public interface TaskListener {
        void onStatus(DownloadTask task, int status);
    }

    /** Sends a request through the config's connector. */
    public class HttpClient {
        public MoResponse execute(String url, Map<String, String> headers, boolean needCoo) throws Exception {
            return config.connector.connect(url, headers, needCoo);
        }
    }

    public class TaskNotifier {
        public void notifyStatus(DownloadTask task, int status) {
            // The status is set on the task before it is saved, so the stored row, the listeners
            // and the log callback all see the new value.
            task.status = status;
            if (session != null) {
                // Tasks are keyed by taskId, so saving a task with an existing id overwrites the
                // earlier row.
                session.downloadTaskDao.insertOrReplace(task);
            }
            for (TaskListener listener : listeners) {
                listener.onStatus(task, status);
            }
            if (config != null && config.logCallback != null) {
                config.logCallback.onTaskEvent(task, status);
            }
        }
    }

    private static final DownloadManager instance = new DownloadManager();

    public final HttpClient httpClient = new HttpClient();
    public final TaskNotifier taskNotifier = new TaskNotifier();
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while the download thread is
     * notifying them.
     */
    public final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "MoDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private DownloadConfig config;
    private DaoSession session;

    public static DownloadManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context, DownloadConfig config) {
        this.config = config;
        // A later init replaces the config but keeps the session that is already open.
        if (session == null) {
            session = new DaoMaster(new DaoMaster.DevOpenHelper(context, "mo_downloader.db").getWritableDb()).newSession();
        }
    }

    /** The stored task, or null. */
    public DownloadTask getTask(String taskId) {
        return session.downloadTaskDao.load(taskId);
    }

    /** Starts (or resumes) the download of url into the download path under fileName. */
    public DownloadTask download(String taskId, String url, String fileName) {
        // An existing task is reused with its stored url and savePath, and the url and fileName
        // passed in are not applied to it.
        DownloadTask task = getTask(taskId);
        if (task == null) {
            task = new DownloadTask(taskId, url, new File(config.downloadPath, fileName).getAbsolutePath(),
                    DownloadTask.STATUS_WAITING, 0, 0, null);
        }
        final DownloadTask target = task;
        taskNotifier.notifyStatus(target, DownloadTask.STATUS_WAITING);
        executor.execute(() -> run(target));
        return target;
    }

    private void run(DownloadTask task) {
        File file = new File(task.savePath);
        file.getParentFile().mkdirs();
        // The bytes already on disk set the resume offset; for example, a 3000-byte partial file
        // passes 3000 to fetchResponse as the start.
        long from = file.exists() ? file.length() : 0;
        ResponseEntity entity = HttpUtils.fetchResponse(task.url, from, 0);
        if (entity == null || entity.getStatusCode() >= 400) {
            if (entity != null) {
                entity.close();
            }
            taskNotifier.notifyStatus(task, DownloadTask.STATUS_FAILED);
            return;
        }
        // 206 means the server honoured the offset, so bytes are appended. Any other success
        // restarts from 0 and overwrites the file.
        boolean append = entity.getStatusCode() == 206;
        if (!append) {
            from = 0;
        }
        DownloadInfo info = new DownloadInfo();
        info.url = task.url;
        info.from = from;
        info.now = from;
        // An unknown (negative) length leaves the end at -1; otherwise the end is the offset plus
        // the body length, e.g. 3000 + 7000 = 10000.
        info.to = entity.getContentLength() < 0 ? -1 : from + entity.getContentLength();
        task.infos = new DownloadInfo[]{info};
        task.totalSize = info.to;
        taskNotifier.notifyStatus(task, DownloadTask.STATUS_DOWNLOADING);
        try (InputStream in = entity.getStream(); OutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            // info.now starts at the offset, so completedSize counts the whole file, not only the
            // bytes of this session.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                info.now += n;
                task.completedSize = info.now;
            }
            if (task.totalSize < 0) {
                // When no length was known beforehand, the final byte count becomes the total.
                task.totalSize = task.completedSize;
            }
            taskNotifier.notifyStatus(task, DownloadTask.STATUS_FINISHED);
        } catch (Exception e) {
            taskNotifier.notifyStatus(task, DownloadTask.STATUS_FAILED);
        } finally {
            // Once the response has been received, the entity is closed whether the copy succeeds
            // or fails.
            entity.close();
        }
    }
}
