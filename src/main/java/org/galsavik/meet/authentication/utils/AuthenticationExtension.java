/*
 * Static helpers for the authentication screens with no shared state. One wipes WebView cookies,
 * taking a different path on older platform levels. One hands an SSO token back to the calling
 * screen and finishes it, reading the SSO details kept on SSOLoginActivity.Companion. One records
 * in shared preferences whether an e-mail id contains the corporate domain text.
 */
package org.galsavik.meet.authentication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.authentication.view.activity.SSOLoginActivity;
import org.galsavik.meet.common.utilities.Log;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AuthenticationExtension {

    /**
     * Clears all WebView cookies; below API 22 this goes through CookieSyncManager.
     */
    public static final void clearCookies(@NotNull Context context) {
        // From API 22, CookieManager alone clears the cookies, and flush() pushes the removal to
        // persistent storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager cm = CookieManager.getInstance();
            cm.removeAllCookies(null);
            cm.flush();
        } else {
            // Older levels need a CookieSyncManager created first. The start and stop calls
            // bracket the removals, and sync() writes them out.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Returns the SSO result with the token to the calling activity and finishes it.
     */
    public static final void onSsoAuthSuccess(@NotNull Activity activity, @NotNull String ssoToken, boolean isSSOLoginSuccess) {
        Log.i("SSOLoginActivity", "onSsoAuthSuccess true");
        Intent intent = new Intent();
        intent.putExtra("is_sso_login_success", isSSOLoginSuccess);
        // The model and the SSO type are read from SSOLoginActivity.Companion, so they must be set
        // before this runs; otherwise the extras carry whatever is stored there.
        intent.putExtra("ssoModel", SSOLoginActivity.Companion.getSsoAuthRequestDetails());
        intent.putExtra("token", ssoToken);
        intent.putExtra("ARG_SSO_TYPE", SSOLoginActivity.Companion.getSsoType());
        // -1 is Activity.RESULT_OK. finish() then delivers this intent to the activity that
        // started this one.
        activity.setResult(-1, intent);
        activity.finish();
    }


    /**
     * Stores whether the e-mail id belongs to the corporate domain.
     */
    public static final void setIsRILUser(@NotNull String emailId, @NotNull SharedPreferencesManager sharedPreferencesManager) {
        boolean isRILUser = StringsKt.contains(emailId, "corp.example", true);
        sharedPreferencesManager.setRILUser(isRILUser);
    }
}
