/*
 * Reports an HTTP status error, keeping the numeric statusCode public and building the message
 * from a localized string resource with the code appended in parentheses.
 */
package com.talvetra.http.exception;

import com.talvetra.android.httpbase.R;
import com.talvetra.mmutil.app.AppContext;

public class HttpResponseStatusErrorException extends HttpBaseException {
	private static final long serialVersionUID = 1L;

	public int statusCode;

	public HttpResponseStatusErrorException(int statusCode) {
		super(AppContext.getContext().getString(R.string.errormsg_http_statuserror) + "(" + statusCode + ")");
		this.statusCode = statusCode;
	}



	@Override
	public String toString() {
		String s = getClass().getName();
		String message = getLocalizedMessage();
		// For status 500 and resource text T, this gives the class name followed by ":
		// T(500)[500]", so the code appears twice.
		return (message != null) ? (s + ": " + message+"["+statusCode+"]") : s;
	}
}
