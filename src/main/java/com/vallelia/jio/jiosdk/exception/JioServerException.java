package com.vallelia.jio.jiosdk.exception;

import org.json.JSONObject;

/**
 * JioServerException carries an error returned by the server.
 * In continuation to {@link JioException} class, JioServerException will return the error based on the error returned through server.
 * 
 */
public class JioServerException extends JioException {
	
	/**
	 * exceptionJson is not checked here. A null value makes getExceptionMessage throw a
	 * NullPointerException.
	 */
	public JioServerException(int errorCode, JSONObject exceptionJson) {
		super(errorCode, exceptionJson);
	}

	/**
	 * Returns the "error" field of the JSON returned by the server, or an empty string if it is absent.
	 * @return String
	 */
	@Override
	public String getExceptionMessage() {
		return _exceptionJson.optString("error");
	}


	@Override
	public int getExceptionCode() {
		return _errorCode;
	}

}
