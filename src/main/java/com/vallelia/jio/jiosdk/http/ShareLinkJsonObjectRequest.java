package com.vallelia.jio.jiosdk.http;

import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

import network.AudioOptionClickListener;
import network.ManifestValidationTask;
import network.ParsedResponse;
import network.ResponseListener;
import network.ServerResponse;

public class ShareLinkJsonObjectRequest extends JsonObjectRequest {

  private Map<String, String> responseHeaders;

  public ShareLinkJsonObjectRequest(int method,
      String url,
      JSONObject jsonRequest, ResponseListener listener, ManifestValidationTask errorListener)
  {
    super(method, url, jsonRequest, listener, errorListener);

  }

  @Override
  public ParsedResponse parseNetworkResponse(ServerResponse response)
  {

      try {
        // Headers are kept even for a blank body, so getResponseHeaders() returns them after
        // parsing; before any response it returns null.
        responseHeaders = response.headers;
        // To handle blank reponse body
        String data = new String(response.data, HttpHeaderParser.b("utf-8", response.headers));
        // An empty body gives a null result with cache headers instead of failing JSON parsing in
        // the superclass.
        if (data.length() == 0) {
          AudioOptionClickListener cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
          return new ParsedResponse(null, cacheEntry);
        } else {
          return super.parseNetworkResponse(response);
        }
      } catch (UnsupportedEncodingException e) {
        // A body that cannot be decoded is reported as a parse error.
        ParseError parseError = new ParseError(e);
        return new ParsedResponse(parseError);
      }
  }

  public ShareLinkJsonObjectRequest(String url,
      JSONObject jsonRequest, ResponseListener listener, ManifestValidationTask errorListener)
  {
    super(url, jsonRequest, listener, errorListener);
  }

  public Map<String, String> getResponseHeaders()
  {
    return responseHeaders;
  }

}
