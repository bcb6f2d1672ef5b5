/*
 * Wraps Volley's basic network so that every response still goes back to the caller unchanged, but
 * any status outside 200–299 is also sent as a local broadcast. The broadcast carries the status
 * code and the body as text. Until setContext supplies a context, all responses pass straight
 * through with no broadcast.
 */
package com.vallelia.jio.jiosdk.http;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;

/**
 * basic network class for intercept all network responses.
 *
 */
public class JioBasicNetwork extends BasicNetwork {

    /**
     * Null until setContext is called; performRequest skips the broadcast while it is null.
     */
    private Context context;

    public JioBasicNetwork(BaseHttpStack httpStack) {
        super(httpStack);
    }

    /**
     * Reads the contents of http Server response into a byte[].
     */
    public byte[] extractBody(NetworkResponse response) {
        return response.data;
    }

    /**
     * Perform a network request for the given request.
     */
    @Override
    public NetworkResponse performRequest(Request request) throws VolleyError {
        NetworkResponse response = performBaseRequest(request);

        // A success status or a missing context returns at once. For example, a 404 with a context
        // set falls through, is broadcast, and is then still returned.
        if (getStatusCode(response) >= 200 && getStatusCode(response) <= 299 || context == null) {
            return response;
        }
        Intent intent = createErrorIntent();
        intent.putExtra("error_code", getStatusCode(response));
        // The body bytes are decoded with the platform default charset.
        intent.putExtra("error_message", new String(extractBody(response)));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        return response;
    }

    @NonNull public Intent createErrorIntent() {
        return new Intent("action_api_error");
    }

    public int getStatusCode(NetworkResponse response) {
        return response.statusCode;
    }

    public NetworkResponse performBaseRequest(Request request) throws VolleyError {
        return super.performRequest(request);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
