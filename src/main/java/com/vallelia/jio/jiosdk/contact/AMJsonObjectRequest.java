package com.vallelia.jio.jiosdk.contact;

import android.os.Message;

import com.android.volley.toolbox.h_2;
import com.android.volley.toolbox.n_2;
import com.vallelia.jio.jiosdk.util.JioLog;

import r0.a_2;
import r0.i_2;
import r0.r_2;
import r0.s_2;
import r0.t_2;

public class AMJsonObjectRequest extends n_2 {
    private static final String TAG = AMJsonObjectRequest.class.getSimpleName();

    public AMJsonObjectRequest(int method, String url, String requestBody, s_2 successListener, r_2 errorListener) {
        super(
                method, url, requestBody,
                successListener, errorListener);
    }


    @Override
    public t_2 parseNetworkResponse(i_2 response) {
        // A null b is replaced by an empty array, so responseNew never carries null there.
        byte[] responseByte = new byte[0];

        if (null != response.b) {
            responseByte = response.b;
        }

        i_2 responseNew = new i_2(response.a, responseByte, response.c, response.e, response.f);

        Message msg = Message.obtain();
        // Also logged as the response code.
        msg.arg1 = response.a;
        JioLog.d(TAG, "Response Code::" + response.a);
        msg.obj = responseNew;

        a_2 responseCache = h_2.a(responseNew);
        // Returns the Message and the result of h_2.a together.
        t_2 jioResponse = new t_2(msg, responseCache);

        return jioResponse;
    }

}
