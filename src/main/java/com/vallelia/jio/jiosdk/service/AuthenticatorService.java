package com.vallelia.jio.jiosdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service to handle Account authentication. It instantiates the authenticator and returns its
 * IBinder.
 */
public class AuthenticatorService extends Service {

    private Authenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // Hands the system the authenticator's binder. onCreate runs before onBind, so the
        // authenticator is already set.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        authenticator = new Authenticator(this);
    }
}
