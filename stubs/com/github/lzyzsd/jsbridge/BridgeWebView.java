// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served): a WebView whose page and native code call each other's named handlers. The page side is the
// object window.WebViewJavascriptBridge (callHandler/registerHandler), injected when a page
// loads; messages are JSON {handlerName, data, callbackId} or {responseId, responseData}: the page
// signals "yy://__QUEUE_MESSAGE__/", native fetches the queue, which comes back as
// "yy://return/_fetchQueue/<json array>".
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    static final String RETURN_DATA = SCHEME + "return/";
    /**
     * The page-side bridge script is inlined here as a string, whereas the library ships it as the
     * WebViewJavascriptBridge.js asset and injects that file when a page finishes loading.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var q=[],h={},c={},n=0,f=document.createElement('iframe');"
            + "f.style.display='none';document.documentElement.appendChild(f);"
            + "function s(m){q.push(m);f.src='yy://__QUEUE_MESSAGE__/';}"
            + "window.WebViewJavascriptBridge={registerHandler:function(k,fn){h[k]=fn;},"
            + "callHandler:function(k,d,cb){var m={handlerName:k,data:d};if(cb){var id='cb_'+(++n);c[id]=cb;m.callbackId=id;}s(m);},"
            + "_fetchQueue:function(){var t=JSON.stringify(q);q=[];f.src='yy://return/_fetchQueue/'+encodeURIComponent(t);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j);if(m.responseId){var cb=c[m.responseId];delete c[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var r=m.callbackId?function(d){s({responseId:m.callbackId,responseData:d});}:function(){};var fn=h[m.handlerName];if(fn)fn(m.data,r);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler; responseCallback gets its answer. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName);
            m.put("data", data);
            if (responseCallback != null) {
                String id = "JAVA_CB_" + (++uniqueId);
                responseCallbacks.put(id, responseCallback);
                m.put("callbackId", id);
            }
        } catch (Exception ignore) {
        }
        queue(m);
    }

    public void send(String data, CallBackFunction responseCallback) {
        callHandler(null, data, responseCallback);
    }

    void flushMessageQueue() {
        loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    void flushStartupMessages() {
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) for (JSONObject m : pending) dispatchToPage(m);
    }

    /** Runs the page's messages from a "yy://return/_fetchQueue/" URL. */
    void handlerReturnData(String url) {
        try {
            String json = URLDecoder.decode(url.substring(url.indexOf('/', RETURN_DATA.length()) + 1), "UTF-8");
            JSONArray messages = new JSONArray(json);
            for (int i = 0; i < messages.length(); i++) handleMessage(messages.getJSONObject(i));
        } catch (Exception ignore) {
        }
    }

    /** Runs one message from the page: an answer to a native call, or a call of a native handler. */
    public void handleMessage(JSONObject m) {
        String responseId = m.optString("responseId");
        if (!responseId.isEmpty()) {
            CallBackFunction cb = responseCallbacks.remove(responseId);
            if (cb != null) cb.onCallBack(m.optString("responseData"));
            return;
        }
        String callbackId = m.optString("callbackId");
        CallBackFunction reply = callbackId.isEmpty() ? data -> { } : data -> {
            JSONObject r = new JSONObject();
            try {
                r.put("responseId", callbackId);
                r.put("responseData", data);
            } catch (Exception ignore) {
            }
            queue(r);
        };
        BridgeHandler handler = handlers.get(m.optString("handlerName"));
        (handler != null ? handler : defaultHandler).handler(m.isNull("data") ? null : m.optString("data"), reply);
    }

    private void queue(JSONObject m) {
        if (startupMessages != null) startupMessages.add(m);
        else dispatchToPage(m);
    }

    private void dispatchToPage(JSONObject m) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");");
    }
}
