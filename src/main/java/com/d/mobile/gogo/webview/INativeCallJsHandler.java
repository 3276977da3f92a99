/*
 * Contract for handling one named call from H5, replying through the given CallBackFunction.
 */
package com.d.mobile.gogo.webview;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/***
 * 拆分处理方法，用于h5调用native 方法
 */
public interface INativeCallJsHandler {

    void handleJsCall(String handlerName, String data, CallBackFunction function);
}
