/*
 * An eagerly created singleton that picks an IHttpManager by HttpFactoryType. TYPE_VOLLEY
 * delegates to VolleyHttpManager.getInstance, while TYPE_POGO and any other value get a new
 * DummyHttpManager on each call.
 */
package com.vallelia.jio.jiosdk.http;

import android.content.Context;

import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;

public class HttpFactory {

    private static HttpFactory instance = new HttpFactory();

    private HttpFactory() {
    }

    public static synchronized HttpFactory getInstance() {
        return instance;
    }

    public IHttpManager getHttpManager(Context context, IAuthentication.IUserInformationManager iUserInformationManager, HttpFactoryType type) {
        // A null type throws NullPointerException from the switch.
        switch (type) {
            case TYPE_VOLLEY:
                return VolleyHttpManager.getInstance(context, iUserInformationManager);
            case TYPE_POGO:
                return new DummyHttpManager(context);
            default:
                return new DummyHttpManager(context);
        }
    }

    public enum HttpFactoryType {
        TYPE_VOLLEY,
        TYPE_POGO
    }
}
