/*
 * Eagerly created singleton that returns a new JioStbPinManager on every getReferralManager call;
 * managers are neither cached nor shared.
 */
package com.vallelia.jio.jiosdk.stbpin;

import android.content.Context;

import com.vallelia.jio.jiosdk.http.IHttpManager;

public class StbPinFactory {
    private static StbPinFactory instance = new StbPinFactory();

    private StbPinFactory() {
    }

    public static synchronized StbPinFactory getInstance() {
        return instance;
    }

    public IStbPinManager getReferralManager(Context context, IHttpManager httpManager) {
        return new JioStbPinManager(context, httpManager);
    }

}
