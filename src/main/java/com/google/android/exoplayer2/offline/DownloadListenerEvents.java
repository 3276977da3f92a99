/*
 * Provides the download-manager listener events for requirement-state and waiting-for-requirements
 * changes. Both methods have empty bodies, so the listener, manager and arguments are left
 * untouched and nothing is delivered.
 */
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadListenerEvents {
    public static void notifyRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int stopReason) {}

    public static void notifyWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {}
}
