/*
 * Sends a Volley request with a string body and, instead of parsing the reply as JSON, delivers an
 * android.os.Message to the success listener. parseNetworkResponse places the status code and a
 * rebuilt NetworkResponse in that Message. It also attaches a cache entry parsed from the response
 * headers.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Message;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.vallelia.jio.jiosdk.util.JioLog;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;



public class AMJsonObjectRequest extends JsonRequest {
    private static final String TAG = AMJsonObjectRequest.class.getSimpleName();

    public AMJsonObjectRequest(int method, String url, String requestBody, Response.Listener successListener, Response.ErrorListener errorListener) {
        super(
                method, url, requestBody,
                successListener, errorListener);
    }


    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        // A null data is replaced by an empty array, so responseNew never carries null there.
        byte[] responseByte = new byte[0];

        if (null != response.data) {
            responseByte = response.data;
        }

        // Status, headers, notModified and network time are kept unchanged; only the body can
        // differ, through the empty-array substitution.
        NetworkResponse responseNew = new NetworkResponse(response.statusCode, responseByte, response.headers, response.notModified, response.networkTimeMs);

        // Message.obtain takes a pooled instance; arg1 holds the status code so the listener can
        // check it without unpacking obj, which carries the rebuilt response.
        Message msg = Message.obtain();
        msg.arg1 = response.statusCode;
        JioLog.d(TAG, "Response Code::" + response.statusCode);
        msg.obj = responseNew;

        Cache.Entry responseCache = HttpHeaderParser.parseCacheHeaders(responseNew);
        // Returns the Message and the result of HttpHeaderParser.parseCacheHeaders together.
        Response jioResponse = Response.success(msg, responseCache);

        return jioResponse;
    }

}
