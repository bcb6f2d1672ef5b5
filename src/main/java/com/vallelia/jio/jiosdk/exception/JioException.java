/*
 * Abstract checked exception holding a numeric error code and a JSON error body; subclasses decide
 * how the message and code are reported.
 */
package com.vallelia.jio.jiosdk.exception;

import org.json.JSONObject;

public abstract class JioException extends Exception {
	
	public final JSONObject _exceptionJson;
	public final int _errorCode;
	
	public JioException(int errorCode, JSONObject exceptionJson) {
		_exceptionJson = exceptionJson;
		_errorCode = errorCode;
	}
	
	public abstract String getExceptionMessage();

	public abstract int getExceptionCode();
}
