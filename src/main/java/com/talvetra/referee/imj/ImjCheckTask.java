/*
 * Tests whether an IM server endpoint accepts a TCP connection and reports the result to the
 * task's listener. startCheck runs on a ThreadUtils pool, calls connectSocket and closes the
 * socket at once, so success means only that the connect completed. connectSocket hands the
 * connect to its own thread and blocks the caller on a lock. The two threads share one-slot arrays
 * and atomic flags, and the caller gives up after timeout milliseconds while the worker's own
 * connect limit is 2000 ms longer.
 */
package com.talvetra.referee.imj;

import com.galravan.mdlog.MDLog;
import com.talvetra.mmutil.log.Log4Android;
import com.talvetra.mmutil.task.ThreadUtils;
import com.talvetra.referee.IPBanner;
import com.talvetra.referee.RefereeService;
import com.talvetra.referee.base.BaseIPCheckTask;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.conn.ConnectTimeoutException;

public class ImjCheckTask extends BaseIPCheckTask {
    /**
     * Wait limit in milliseconds for connectSocket; the constructor replaces it with the
     * RefereeService value, or with 10000 when that value is zero or negative.
     */
    public int timeout = 10 * 1000;

    public ImjCheckTask(String host, String domain, int port) {
        super(host, domain);
        this.port = port;
        timeout = RefereeService.getInstance().getImjCheckTimeout();
        if (timeout <= 0) {
            timeout = 10 * 1000;
        }
    }

    /**
     * Banned hosts or ports fail before any thread starts. Example with timeout 10000: the worker
     * connects with a 12000 ms limit while this thread waits 10000 ms; if the connect ends at 11
     * s, this thread has already set timeoutTag and thrown ConnectTimeoutException, and the worker
     * then closes the late socket.
     */
    public final Socket connectSocket(final String host, final int port) throws Exception {
        if (IPBanner.isHostBanned(host) || IPBanner.isPortBanned(port)) {
            throw new Exception("Test made failed");
        }

        final Socket[] sockets = new Socket[1];
        final Exception[] errors = new Exception[1];
        final Object lock = new Object();
        final AtomicBoolean timeoutTag = new AtomicBoolean(false);
        final AtomicBoolean success = new AtomicBoolean(false);

        new Thread("IMJCheck") {
            @Override
            public void run() {
                try {
                    sockets[0] = new Socket();
                    sockets[0].connect(new InetSocketAddress(host, port), timeout + 2000);
                    if (timeoutTag.get()) {
                        sockets[0].close();
                        sockets[0] = null;
                    } else {
                        success.set(true);
                    }
                } catch (Exception e) {
                    errors[0] = e;
                } finally {
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            }
        }.start();

        synchronized (lock) {
            try {
                // The connect may end before this wait starts; its notify would then be lost.
                if (errors[0] == null && !success.get()) {
                    lock.wait(timeout);
                }
            } catch (InterruptedException e) {
                // ignore
            }
        }

        // A worker error takes priority over the timeout check: any socket the worker created is
        // closed and the worker's own exception is rethrown. An interrupt that ends the wait
        // early, before success or error, falls through to the timeout branch below.
        if (errors[0] != null) {
            closeQuietly(sockets[0]);
            throw errors[0];
        }

        if (!success.get()) {
            timeoutTag.set(true);
            closeQuietly(sockets[0]);
            throw new ConnectTimeoutException("[" + host + ":" + port + "] connect timeout, total time=" + timeout);
        }

        return sockets[0];
    }

    /**
     * A null socket also lands in the catch, so callers may pass sockets[0] before the worker has
     * assigned it.
     */
    public final void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void startCheck() {
        ThreadUtils.execute(2, new Runnable() {
            @Override
            public void run() {
                try {
                    MDLog.i("MOMOIMCORE", "im start check %s:%d", host, port);
                    Socket socket = connectSocket(host, port);
                    closeQuietly(socket);
                    MDLog.i("MOMOIMCORE", "im start check %s:%d success", host, port);
                    if (listener != null) {
                        listener.onSuccess(ImjCheckTask.this);
                    }
                } catch (Exception e) {
                    Log4Android.getInstance().printError(e);
                    // e.getMessage() may be null for exceptions built without a message, and that
                    // null is what the listener receives.
                    MDLog.i("MOMOIMCORE", "im start check %s:%d failed: %s", host, port, e.getMessage());
                    if (listener != null) {
                        listener.onFailed(ImjCheckTask.this, e.getMessage());
                    }
                }
            }
        });
    }
}
