/*
 * Network-unavailable exception whose message always comes from the same string resource.
 */
package com.obvavio.mmuid.network.exception;

import com.obvavio.mmuid.R;
import com.obvavio.mmuid.device.MContext;

/**
 * 网络不可用
 */
public class NetworkUnavailableException extends HttpBaseException {
    private static final long serialVersionUID = 1L;

    /**
     * detailMessage is ignored, so the message equals the no-argument form's and likewise needs
     * MContext.context set.
     */
    public NetworkUnavailableException(String detailMessage) {
        super(MContext.getContext().getString(R.string.errormsg_network_unfind));
    }

    public NetworkUnavailableException() {
        super(MContext.getContext().getString(R.string.errormsg_network_unfind));
    }
}
