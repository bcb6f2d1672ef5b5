/*
 * Acts as the account authenticator: it refuses every request to add an account and runs the app's
 * logout flow when the account is removed. Both paths post their UI and cleanup work to a
 * main-thread handler, so the authenticator call returns before that work runs. Most other
 * operations throw UnsupportedOperationException, and confirmCredentials returns null.
 */
package com.vallelia.jio.jiosdk.service;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

/**
 * Account authenticator that allows only one account and handles account removal.
 */
public class Authenticator extends AbstractAccountAuthenticator {
    private final Context context;
    private final Handler mainHandler;

    public Authenticator(Context context) {
        super(context);
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * Static accessor for the stored context; a null argument throws NullPointerException.
     */
    public static Context getContext(Authenticator authenticator) {
        return authenticator.context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {

        // The method always answers with error code -1001 and the one_account_allowed message, so
        // no account is created here. The toast is posted to the main handler because
        // authenticator calls arrive on binder threads.
        Bundle result = new Bundle();
        result.putInt(AccountManager.KEY_ERROR_CODE, -1001);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(R.string.one_account_allowed));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, R.string.one_account_allowed, Toast.LENGTH_LONG).show();
            }
        });

        return result;

    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // Throws on every call; auth token labels, tokens, credential updates, property edits and
        // feature checks are not supported.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                     Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response,
                                           Account account) throws NetworkErrorException {

        // Cleanup runs only when user details are stored; without them, removal proceeds with no
        // side effects here.
        mainHandler.post(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void run() {

                if (JioUtils.fetchUserDetails(context) != null) {

                    // AMBackgroundService handles this action by unregistering its contact
                    // observer, cancelling the backup alarm and contact work, and removing its
                    // account listener.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("logout_broadcast_local_action"));

                    NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nManager.cancelAll();

                    JioLog.v("Authenticator", "LOGOUT Flow getAccountRemovalAllowed called");
                    // Logout and data clearing start before the relaunch; the service stop happens
                    // only in the clearAppData callback, after clearing reports a result.
                    JioDriveAPI.logout(context, "N", true, null);

                    // new Handler() binds to the main looper here because this code runs inside
                    // the runnable posted to mainHandler.
                    JioDriveAPI.clearAppData(context, true, new JioResultReceiver(new Handler()) {
                        @Override
                        public void onReceiveResult(int resultCode, Bundle resultData) {

                            JioDriveAPI.logoutStopService(context);
                        }
                    });

                    // Code To Relaunch The App
                    UiModeManager uiModeManager = (UiModeManager) context.getSystemService(context.UI_MODE_SERVICE);
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // On a television UI mode the leanback launch intent replaces the normal one.
                    // NEW_TASK is needed because startActivity is called from a non-activity
                    // context, and CLEAR_TASK drops the existing task.
                    if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                        intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                }
            }
        });

        // The default implementation allows removal, so the account is removed while the posted
        // logout work runs separately.
        return super.getAccountRemovalAllowed(response, account);

    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
                              Account account, String[] features) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }


}
