package com.galravan.photon.push;

import android.content.Intent;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.notification.MoNotify;
import com.galravan.photon.push.util.TaskExecutor;

import okhttp3.FormBody;

/**
 * Entry point of the push SDK on the app side.
 */
public class PhotonPushManager {
    private static final PhotonPushManager instance = new PhotonPushManager();

    public static PhotonPushManager getInstance() {
        return instance;
    }

    /**
     * Reports a click on a push notification (the MoNotify in the intent's "notify" extra) to the
     * push API, in the background. Intents without one are ignored.
     */
    public void logPushClick(Intent intent) {
        final MoNotify notify = intent == null ? null : (MoNotify) intent.getSerializableExtra("notify");
        if (notify == null) {
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PushApi.post("push/click", new FormBody.Builder()
                            .add("id", notify.id == null ? "" : notify.id)
                            .add("action", notify.action == null ? "" : notify.action)
                            .add("time", String.valueOf(System.currentTimeMillis()))
                            .build());
                } catch (Exception e) {
                    MDLog.printErrStackTrace("MoPush-API", e);
                }
            }
        });
    }
}
