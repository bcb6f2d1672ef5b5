package com.vallelia.jio.jiosdk.util;

import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;



/**
 * Keeps the headers of the last parsed response. An empty body is returned as a null result
 * instead of a parse error.
 */
public class JioJsonObjectRequest extends JsonObjectRequest {


  private Map<String, String> responseHeaders;

  /**
   * Creates a new request with the given method.
   *
   * @param method        the request method to use
   * @param url           URL to fetch the JSON at
   * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
   *                      indicates no parameters will be posted along with request.
   * @param listener      Listener to receive the JSON response
   * @param errorListener Error listener, or null to ignore errors
   */
  public JioJsonObjectRequest(int method, String url, JSONObject jsonRequest,
      Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, jsonRequest, listener, errorListener);
  }

  @Override
  public Response parseNetworkResponse(NetworkResponse response) {
    try {
      String jsonString = "";

      // Stored before decoding, so headers are available even for empty bodies. getResponseHeaders
      // returns null until a response has been parsed.
      responseHeaders = response.headers;
      jsonString = new String(response.data,
          HttpHeaderParser.parseCharset(response.headers, "utf-8"));
      // An empty body would fail JSON parsing in the superclass. It yields a null result with
      // cache headers instead.
      if (jsonString.length() == 0){
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(null, entry);
      }
    } catch (UnsupportedEncodingException e) {
      return Response.error(new ParseError(e));
    }
    return super.parseNetworkResponse(response);
  }

  /**
   * Creates a new request with the given method.
   *
   * @param url           URL to fetch the JSON at
   * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
   *                      indicates no parameters will be posted along with request.
   * @param listener      Listener to receive the JSON response
   * @param errorListener Error listener, or null to ignore errors
   */
  public JioJsonObjectRequest(String url, JSONObject jsonRequest,
      Response.Listener listener, Response.ErrorListener errorListener) {
    super(url, jsonRequest, listener, errorListener);
  }

  public Map<String, String> getResponseHeaders(){
      return responseHeaders;
  }

}
