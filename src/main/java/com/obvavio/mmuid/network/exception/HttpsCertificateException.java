/*
 * SSL certificate exception that keeps the cause given to either constructor.
 */
package com.obvavio.mmuid.network.exception;

import com.obvavio.mmuid.R;
import com.obvavio.mmuid.device.MContext;

/**
 * ssl证书异常
 */
public class HttpsCertificateException extends HttpBaseException {
    private static final long serialVersionUID = 1L;

    public HttpsCertificateException(Throwable t) {
        // The default message comes from resources, so MContext.context must be set or this throws
        // NullPointerException.
        super(MContext.getContext().getString(R.string.errormsg_ssl), t);
    }

    public HttpsCertificateException(Throwable t, String message) {
        super(message, t);
    }
}
