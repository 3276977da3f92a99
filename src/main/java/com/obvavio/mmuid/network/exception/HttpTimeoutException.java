/*
 * Timeout exception; the no-argument form reads its message from a string resource.
 */
package com.obvavio.mmuid.network.exception;

import com.obvavio.mmuid.R;
import com.obvavio.mmuid.device.MContext;

/**
 * 自定义超时异常
 */
public class HttpTimeoutException extends HttpBaseException {
    private static final long serialVersionUID = 1L;

    public HttpTimeoutException(String detailMessage) {
        super(detailMessage);
    }

    public HttpTimeoutException() {
        // Requires MContext.context to be set; otherwise getString is called on null and throws
        // NullPointerException.
        super(MContext.getContext().getString(R.string.errormsg_network_timeout));
    }

}
