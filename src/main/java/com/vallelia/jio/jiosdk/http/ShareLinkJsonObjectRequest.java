/*
 * Volley JSON request that records the headers of each parsed response and turns an empty body
 * into a success with a null result instead of a JSON parse error; getResponseHeaders returns null
 * until parseNetworkResponse has run.
 */
package com.vallelia.jio.jiosdk.http;

import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Cache;


import com.android.volley.Response;
import com.android.volley.NetworkResponse;

public class ShareLinkJsonObjectRequest extends JsonObjectRequest {

  private Map<String, String> responseHeaders;

  public ShareLinkJsonObjectRequest(int method,
      String url,
      JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener)
  {
    super(method, url, jsonRequest, listener, errorListener);

  }

  @Override
  public Response parseNetworkResponse(NetworkResponse response)
  {

      try {
        // Set before decoding, so headers are kept even when the charset is rejected.
        responseHeaders = response.headers;
        // To handle blank reponse body
        String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        // Only a zero-length decoded body takes this path; the listener then gets null, cached per
        // the response headers.
        if (data.length() == 0) {
          Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
          return Response.success(null, cacheEntry);
        } else {
          // Non-empty bodies, even whitespace, go to the parent's JSON parsing.
          return super.parseNetworkResponse(response);
        }
      } catch (UnsupportedEncodingException e) {
        // An unknown charset named in the headers reaches the error listener as a ParseError.
        ParseError parseError = new ParseError(e);
        return Response.error(parseError);
      }
  }

  public ShareLinkJsonObjectRequest(String url,
      JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener)
  {
    super(url, jsonRequest, listener, errorListener);
  }

  public Map<String, String> getResponseHeaders()
  {
    return responseHeaders;
  }

}
