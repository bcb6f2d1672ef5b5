/*
 * Mutable error holder filled through setters after construction, so every field stays null or
 * zero until it is set. It extends Throwable directly rather than Exception, so a catch of
 * Exception does not catch it.
 */
package com.vallelia.jio.jiosdk.exception;

import java.io.Serializable;

public class JioTejException extends Throwable implements Serializable {
    private int statusCode;
    private String error;
    private String code;
    private String[] errors;
    private String id;
    private String displayError;
    private String serverErrorResponse;

    public String getCode() {
        return code;
    }

    public String getDisplayError() {
        return displayError;
    }

    public String getError() {
        return error;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller also change this
     * exception's errors.
     */
    public String[] getErrors() {
        return errors;
    }

    public String getId() {
        return id;
    }

    public String getServerErrorResponse() {
        return serverErrorResponse;
    }

    /**
     * Stays 0 if setStatusCode was never called.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayError(String displayError) {
        this.displayError = displayError;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrors(String[] errors) {
        this.errors = errors;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServerErrorResponse(String serverErrorResponse) {
        this.serverErrorResponse = serverErrorResponse;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
