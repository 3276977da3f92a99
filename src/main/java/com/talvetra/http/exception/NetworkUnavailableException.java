/*
 * Signals that no network is available, with a localized message read from a string resource
 * through AppContext, which must hold a context at construction.
 */
package com.talvetra.http.exception;

import com.talvetra.android.httpbase.R;
import com.talvetra.mmutil.app.AppContext;

public class NetworkUnavailableException extends HttpBaseException {


	private static final long serialVersionUID = 1L;

	public NetworkUnavailableException() {
		super(AppContext.getContext().getString(R.string.errormsg_network_unfind));
	}
}
