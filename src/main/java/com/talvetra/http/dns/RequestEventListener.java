/*
 * An OkHttp event listener that logs each failed connect attempt with the request's host, the
 * socket address tried and the exception. All other call events keep the EventListener defaults.
 */
package com.talvetra.http.dns;

import com.galravan.mdlog.MDLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * Logs connections that fail, with the address the DNS gave.
 */
public class RequestEventListener extends EventListener {
    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) {
        MDLog.e("WELRENIX", "connect %s (%s) failed: %s", call.request().url().host(), address, ioe);
    }
}
