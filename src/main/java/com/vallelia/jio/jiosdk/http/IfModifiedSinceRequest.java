/*
 * Volley JSON request that sends the SDK's default headers, plus an If-Modified-Since header when
 * a timestamp is given, so the server can treat the call as a conditional request.
 */
package com.vallelia.jio.jiosdk.http;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.vallelia.jio.jiosdk.util.HttpUtil;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;


/**
 * CustomJsonRequest request used by VolleyHttpManager in order to
 * send IfModifiedSince header along with request parameters.
 *
 */
class IfModifiedSinceRequest extends VolleyHttpManager.CustomJsonObjectRequest{
    final VolleyHttpManager manager;
    final String ifModifiedSince;
    public IfModifiedSinceRequest(VolleyHttpManager manager, int method,
                                  String url, JSONObject jsonRequest, Response.Listener listener,
                                  Response.ErrorListener errorListener, String ifModifiedSince) {
        // CustomJsonObjectRequest is an inner class of VolleyHttpManager, so the enclosing manager
        // instance has to be supplied through this qualified super call.
        manager.super(method, url, jsonRequest, listener, errorListener);
        this.manager = manager;
        this.ifModifiedSince = ifModifiedSince;

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = HttpUtil
                .getDefaultHeader(VolleyHttpManager.getContext(manager));
        // A null or empty value leaves only the default headers.
        if (!TextUtils.isEmpty(ifModifiedSince)) {
            headers.put("If-Modified-Since", ifModifiedSince);
        }
        return headers;
    }
}
