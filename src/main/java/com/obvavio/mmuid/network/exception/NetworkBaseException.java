/*
 * Checked root exception with four constructors; the two without a message argument take their
 * text from string resources.
 */
package com.obvavio.mmuid.network.exception;

import com.obvavio.mmuid.R;
import com.obvavio.mmuid.device.MContext;

public class NetworkBaseException extends Exception {
    private static final long serialVersionUID = -3970373080567427194L;

    public NetworkBaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NetworkBaseException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkBaseException(Throwable throwable) {
        // The cause is kept, but the message is the resource text rather than the cause's own
        // message.
        super(MContext.getContext().getString(R.string.errormsg_client), throwable);
    }

    public NetworkBaseException() {
        // Like the Throwable form, this needs MContext.context set beforehand.
        this(MContext.getContext().getString(R.string.errormsg_client));
    }
}
