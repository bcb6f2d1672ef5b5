package com.vallelia.jio.jiosdk.contact;

import java.util.List;
import java.util.Map;

/**
 * Holds the outcome of one network call: status code, response text, a request body, headers and
 * any server exception, filled through setters and read back through getters.
 */
public class NetworkResponse extends BaseModel {


    /**
     * Public and without a setter, unlike the other fields; it keeps one value per header name,
     * while headerMap keeps every value of a header in a list.
     */
    public Map<String, String> mHeaders;
    private Map<String, List<String>> headerMap;
    private AMServerException amikoServiceException;
    /**
     * Stays 0 until setResponseCode is called, so a reader cannot tell an unset code from a set
     * one without checking other fields.
     */
    private int responseCode;
    private String response;
    private String requestBody;


    public AMServerException getAmikoServiceException() {
        return amikoServiceException;
    }


    public Map<String, List<String>> getHeaderMap() {
        return headerMap;
    }


    public Map<String, String> getHeaders() {
        return mHeaders;
    }


    public String getRequestBody() {
        return requestBody;
    }

    public String getResponse() {
        return response;
    }


    public int getResponseCode() {
        return responseCode;
    }


    public void setAmikoServiceException(AMServerException amikoServiceException) {
        this.amikoServiceException = amikoServiceException;
    }


    public void setHeaderMap(Map<String, List<String>> headerMap) {
        this.headerMap = headerMap;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }


    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

}
