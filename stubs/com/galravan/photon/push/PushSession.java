/*
 * Stands in for the push SDK's connection session (the push socket to the push gateway). Push
 * delivery is not rebuilt: the session holds its state (closed, conflict, redirect address) and its
 * handler, and close() only marks it closed.
 */
package com.galravan.photon.push;

import android.os.Handler;
import android.os.Looper;

public class PushSession {

    public interface Callback {
        void onError(int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback callback;
    private volatile boolean conflict;
    private volatile String redirect;
    private volatile boolean closed;

    public PushSession(Callback callback) {
        this.callback = callback;
    }

    public static Handler getHandler(PushSession session) {
        return session.handler;
    }

    public static Callback getCallback(PushSession session) {
        return session.callback;
    }

    public static void setConflict(PushSession session, boolean conflict) {
        session.conflict = conflict;
    }

    public static void setRedirect(PushSession session, String redirect) {
        session.redirect = redirect;
        RefereeManager.getInstance().saveAp(new HostPort(redirect));
    }

    public boolean isConflict() {
        return conflict;
    }

    public String getRedirect() {
        return redirect;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
