/*
 * Offers a static facade over a background service. Nearly every public method packs its arguments
 * into an Intent tagged with a JIOSERVICE_ACTION string and hands it to sendIntentWhenReady, which
 * runs it through JioBackgroundService.processIntent once that service is bound. Replies come back
 * through a JioResultReceiver, whose handler calls a notify or deliver helper that turns the
 * result code, or the JIOSERVICE_RESULT_TYPE entry, into calls on the caller's callback. Shared
 * static state holds the auth implementation, the queue of calls waiting for the binding, the two
 * service connections and the login and logout guards, and a REFRESH_TOKEN preference flag ties
 * refreshToken, saveAuthToken and the gated playback URL calls together. JioApiBuilder is meant to
 * run first, since it sets the provider and sync authorities and starts the service.
 */
package com.vallelia.jio.jiosdk;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.Notification.NotificationFilterType;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.UserInformation.IUserInformation;
import com.vallelia.jio.jiosdk.UserInformation.IUserStorageInfo;
import com.vallelia.jio.jiosdk.UserInformation.IWebTrashUrlRequest;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.UserInformation.UserStorageInfo;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticsManager;
import com.vallelia.jio.jiosdk.autobackup.IBackupFolderCallback;
import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.publisher.ISharedAccountInfoCallback;
import com.vallelia.jio.jiosdk.cardcontent.ICardContentsCallback;
import com.vallelia.jio.jiosdk.connectionClass.IJioConnectionClassManager;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionClassClient;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionClassManager;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.IAMSettingManager;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.contact.backup.RestartBackupRequest;
import com.vallelia.jio.jiosdk.device.DeviceDetails;
import com.vallelia.jio.jiosdk.device.IDeviceManager;
import com.vallelia.jio.jiosdk.download.FileDownloadManager;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.migration.IMigrationManager;
import com.vallelia.jio.jiosdk.observer.ISharedSettingsListener;
import com.vallelia.jio.jiosdk.qrcode.IQRCodeManager;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.service.AMBackgroundService;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;
import com.vallelia.jio.jiosdk.service.JioJobSchedulerManager;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.share.IShareLinkManager;
import com.vallelia.jio.jiosdk.system.AMCabDownload;
import com.vallelia.jio.jiosdk.system.AmContactCallback;
import com.vallelia.jio.jiosdk.system.DeviceBackupSettingsCallback;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.IDeviceAccountCallback;
import com.vallelia.jio.jiosdk.system.ILogoutListener;
import com.vallelia.jio.jiosdk.system.IPromotionsUrlRequest;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioInviteDetail;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.system.JioVersionInfo;
import com.vallelia.jio.jiosdk.unifiedview.IUnifiedListener;
import com.vallelia.jio.jiosdk.unifiedview.UnifiedViewStatus;
import com.vallelia.jio.jiosdk.userfirstlastname.IUserNameManager;
import com.vallelia.jio.jiosdk.util.ErrorManager;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.LocalNotificationManager;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main entry point into the Jio Cloud Drive API.
 */
public class JioDriveAPI {

    /**
     * Set by JioApiBuilder.build or setAuthImplementation. While it is still null,
     * getAuthImplementation fills it with a default whose SSO bundle is null.
     */
    private static IAuthentication authImplementation;
    /**
     * Calls waiting for the background service to bind. checkForServiceBinding adds to this list
     * and resumeConnection drains it. The copy-on-write list lets resumeConnection iterate a
     * stable snapshot while other threads add listeners.
     */
    private static CopyOnWriteArrayList<IResumeListener> resumeListeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null once a bind to JioBackgroundService has been started. checkAndInitService binds
     * only while this is null, and onServiceDisconnected resets it so the next request binds
     * again.
     */
    private static ServiceConnection jioServiceConnection;
    /**
     * Same role as jioServiceConnection, but for AMBackgroundService. It is cleared on disconnect
     * through setAmServiceConnection.
     */
    private static ServiceConnection amServiceConnection;
    /**
     * Makes loginUser drop a second call while one is pending. It is set before the intent is sent
     * and cleared in that call's result receiver, or from outside through setLoginInProgress.
     */
    private static boolean loginInProgress = false;
    /**
     * Starts false by the language default. It blocks further logout calls only while a logout
     * made with confirmation true is still waiting for its result.
     */
    private static boolean logoutInProgress;

    /**
     * Returns its argument so the call can be chained. The disconnect callback in
     * checkAndInitService passes null here, which forces a fresh bind on the next request.
     */
    public static ServiceConnection setJioServiceConnection(ServiceConnection jioServiceConnection) {
        JioDriveAPI.jioServiceConnection = jioServiceConnection;
        return jioServiceConnection;
    }

    /**
     * Lazily installs a do-nothing implementation, so callers never get null from this getter. The
     * default returns a null SSO bundle and ignores the post-logout callback until build or
     * setAuthImplementation replaces it.
     */
    public static IAuthentication getAuthImplementation() {
        if (authImplementation == null)
            authImplementation = new IAuthentication() {
                @Override
                public Bundle getSSObundle() {
                    return null;
                }

                @Override
                public void postLogoutCallback() {

                }
            };
        return authImplementation;
    }

    /**
     * Replaces the shared implementation and returns the same object. Passing null makes the next
     * getAuthImplementation call build the default again.
     */
    public static IAuthentication setAuthImplementation(IAuthentication authImplementation) {
        JioDriveAPI.authImplementation = authImplementation;
        return authImplementation;
    }

    /**
     * Setup sequence for the SDK. The constructor derives the provider authorities from the app
     * package, build stores the auth implementation, and softbuild starts the components and the
     * background service.
     */
    public static class JioApiBuilder {

        /**
         * softbuild copies this value into JioConstant.X_APP_SECRET_KEY_VALUE. setAppSecret
         * therefore has to be called before softbuild for the value to take effect.
         */
        String appSecret = "YOUR_APP_SECRET";

        /**
         * Authorities are fixed here, before any sync or provider call. triggerDeltaSync later
         * reads SYNC_AUTHORITY from JioConstant, so a request made before a builder exists uses
         * whatever value JioConstant held until then.
         */
        public JioApiBuilder(Context context) {
            configureAuthorities(context);
        }

        /**
         * Sends the JIOSERVICE_INIT action through the same bind-then-run path as every other
         * request. If the service is not bound yet, the init waits in resumeListeners like any
         * other call.
         */
        private void sendInitIntent(final Context context) {

            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_INIT");
            JioDriveAPI.sendIntent(context, intent);

        }

        /**
         * Each authority is the app package name plus a fixed suffix; for example, package
         * com.example.app gives com.example.app.JioDriveProviderCont. The sync account type is the
         * bare package name. These are static fields, so the last builder created decides them for
         * the whole process.
         */
        private void configureAuthorities(Context context) {
            JioConstant.AUTHORITY = context.getPackageName() + ".JioDriveProviderCont";
            JioConstant.SETTINGS_AUTHORITY = context.getPackageName() + ".JioDriveMeetSettingsProvider";
            JioConstant.SYNC_AUTHORITY = context.getPackageName() + ".JioDriveStubSyncProvider";
            JioConstant.SYNC_ACCOUNT_TYPE = context.getPackageName();
        }

        /**
         * Static factory equal to the constructor, so the authorities are already configured when
         * it returns.
         */
        public static JioApiBuilder initBuilder(Context context) {
            return new JioApiBuilder(context);
        }

        /**
         * Sets the authentication implementation used by the SDK.
         *
         * @param impl The implementation of the authentication module.
         */
        public void build(IAuthentication impl) throws IllegalStateException {

            // Only stores the implementation; nothing is started until softbuild runs.
            setAuthImplementation(impl);

        }

        /**
         * Initialises the SDK components and starts the background service.
         *
         * @param context
         */
        public void softbuild(Context context) throws IllegalStateException {
            // Analytics is set up only outside the IS_LORLANIA_SDK_BUILD build. Only the
            // application context is handed over, so no activity context is kept in the singleton.
            if (!BuildConfig.IS_LORLANIA_SDK_BUILD) {
                JioAnalyticsManager.getInstance(context.getApplicationContext());
            }
            // Called for its side effect of creating the singleton; the returned instance is
            // dropped.
            JioConnectionClassManager.getInstance();
            // Stored before the init intent below, which runs at once if the service instance
            // already exists.
            JioConstant.X_APP_SECRET_KEY_VALUE = appSecret;
            ErrorManager.getInstance().init(context);

            // Init is queued before the upload resume on the next line. While the service is
            // unbound both wait in resumeListeners and later run in that same order.
            sendInitIntent(context);

            // false marks this resume as an ordinary one, not a resume after a quota pause.
            JioDriveAPI.resumeUploadQueue(context, false);
        }

        /**
         * Returns this for chaining, for example initBuilder(ctx).setAppSecret(s) followed by
         * softbuild(ctx).
         */
        public JioApiBuilder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }
    }


    /**
     * Initiates the service use to call login service either via verify otp or SSO Login
     *
     * @param authProviderId
     * @param authProviderToken
     * @param authProviderLbCookie
     * @param companyId
     * @param verifyOtp
     * @param meetUserId
     */
    public static void loginUser(final Context context, final int authProviderId, String fcmToken, final String authProviderToken,
                                 final String authProviderLbCookie,
                                 final String companyId, final String verifyOtp, final String meetUserId,
                                 final boolean updateUserPreference, final boolean isLoginByTejIdam,
                                 final JioUser.ILoginCallback jioUserCallback) {
        // Only one loginUser can be pending. A call made while loginInProgress is true is dropped
        // without any callback.
        if (!loginInProgress) {
            // A stored user that already has a user id also ends the call silently. isUserSignedIn
            // is stricter, since it also needs a root folder key, so a user can be "not signed in"
            // there and still be rejected here.
            JioUser jioUser = JioUtils.fetchUserDetails(context);
            if (jioUser != null && jioUser.getUserId() != null)
                return;
            // Set before the intent is sent, so a second call made while the service is still
            // binding is dropped as well.
            loginInProgress = true;
            // new Handler() takes the calling thread's Looper. The result is delivered on that
            // thread, and a thread without a Looper makes this constructor throw.
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    // 5001 is the code that notifyLoginResult treats as logged in. Only then is
                    // the provider id stored in LoginPrefManager, as its decimal string; for
                    // example, 3 is stored as "3".
                    if (resultCode == 5001) {
                        LoginPrefManager.getInstance(context).putString("authProviderId", String.valueOf(authProviderId));
                    }
                    // The guard is released before the callback runs, so the callback itself may
                    // start another login.
                    setLoginInProgress(false);
                    notifyLoginResult(resultCode, resultData, jioUserCallback, context);
                }
            });
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_LOGIN_TEJ");
            intent.putExtra("authProviderId", authProviderId);
            intent.putExtra("authProviderToken", authProviderToken);
            intent.putExtra("authProviderLbCookie", authProviderLbCookie);
            // companyId travels under the emailId key and verifyOtp under the password key.
            // meetUserId goes under the login-mode extra key, so the extra names do not match the
            // parameter names.
            intent.putExtra("emailId", companyId);
            intent.putExtra("password", verifyOtp);
            intent.putExtra("IS_LOGIN_BY_TEJ_IDAM", isLoginByTejIdam);
            intent.putExtra("com.rjil.cloud.tej.EXTRA_LOGIN_MODE", meetUserId);
            intent.putExtra("FCM_TOKEN", fcmToken);
            intent.putExtra("com.rjil.cloud.tej.EXTRA_UPDATE_USER_PREFERENCE", updateUserPreference);
            intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
            sendIntentWhenReady(context, intent);
        }
    }

    public static boolean setLoginInProgress(boolean loginInProgress) {
        JioDriveAPI.loginInProgress = loginInProgress;
        return loginInProgress;
    }

    /**
     * Unlike loginUser, this has no in-progress guard and no stored-user check, so every call
     * sends a new request. The result goes through notifyLoginResult, just as loginUser's does.
     */
    public static void loginWithOtp(final Context context, final String mobileNo, final String verifyOtp,
                                    final String loginMode, final JioUser.ILoginCallback iLoginCallback) {
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyLoginResult(resultCode, resultData, iLoginCallback, context);
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_loginWithOtp");
        intent.putExtra("mobile_no", mobileNo);
        intent.putExtra("verify_otp", verifyOtp);
        intent.putExtra("com.rjil.cloud.tej.EXTRA_LOGIN_MODE", loginMode);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void loginWithOTP(final Context context, final String mobileNo, final String verifyOtp,
                                    final String loginMode, final JioUser.ILoginCallback iLoginCallback) {
        // Alias that forwards every argument unchanged to loginWithOtp.
        loginWithOtp(context, mobileNo, verifyOtp, loginMode, iLoginCallback);
    }

    public static void loginWithOTP(final Context context, final String emailID, final String mobileNo, final String verifyOtp,
                                    final String fcmToken, final String loginMode, final JioUser.ILoginCallback iLoginCallback) {
        // Uses the same action as loginWithOtp, with the email id and FCM token added as extras.
        // The result is handled the same way, through notifyLoginResult.
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyLoginResult(resultCode, resultData, iLoginCallback, context);
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_loginWithOtp");
        intent.putExtra("mobile_no", mobileNo);
        intent.putExtra("Email", emailID);
        intent.putExtra("verify_otp", verifyOtp);
        intent.putExtra("FCM_TOKEN", fcmToken);
        intent.putExtra("com.rjil.cloud.tej.EXTRA_LOGIN_MODE", loginMode);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void loginWithUserId(final Context context, final String jiocloudUserId, final String meetUserId, final String authTokenJwt, final JioUser.LorlaNiaSessionCallback iLoginCallback) {
        // In the IS_LORLANIA_SDK_BUILD build, a null in any of the three ids is rejected at once
        // with "Login Error" and nothing is sent. Other builds send the request even when some
        // values are null.
        if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
            if (jiocloudUserId == null || meetUserId == null || authTokenJwt == null) {
                iLoginCallback.onCompleted(null, "Login Error");
                return;
            }
        }
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                // notifyLorlaNiaSession handles the result. On success it also stores the decrypt
                // session token and saves the access token through postLoginInit.
                notifyLorlaNiaSession(resultCode, resultData, iLoginCallback, context);
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_login_external");
        intent.putExtra("jiocloud_user_id", jiocloudUserId);
        intent.putExtra("lorlania_user_id", meetUserId);
        intent.putExtra("lorlania_encryption_token", authTokenJwt);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Turns a login or refresh result into onCompleted calls. On 5001 the map holds the encrypt
     * token, plus the decrypt token and upload folder key when they are non-empty. 5002 reports
     * error_message, or "Login Error" when the bundle is null. Any other code, or an exception
     * while reading the bundle, reports "Login Error". A null callback skips everything, including
     * the token storage.
     */
    public static void notifyLorlaNiaSession(final int resultCode, final Bundle resultData, final JioUser.LorlaNiaSessionCallback sessionCallback, final Context context) {
        if (sessionCallback != null) {
            try {
                if (resultCode == 5001) {
                    JioUser jioUser = resultData.getParcelable("JIOSERVICE_USER_DETAILS");
                    String encryptSessionToken = resultData.getString("LORLANIA_ENCRYPT_SESSION_TOKEN");
                    String decryptSessionToken = resultData.getString("LORLANIA_DECRYPT_SESSION_TOKEN");
                    String uploadFolderKey = resultData.getString("UPLOAD_FOLDER_KEY");
                    // The decrypt token is encrypted through EncryptionManager before it is stored
                    // in LoginPrefManager. It is written whatever its value, so each successful
                    // result replaces the stored one.
                    LoginPrefManager.getInstance(context).putString("LORLANIA_DECRYPT_SESSION_TOKEN", EncryptionManager.encryptString(context, decryptSessionToken));
                    // Only "empty" or "present" reaches the log, never the token itself.
                    JioLog.d("decryptionToken before", TextUtils.isEmpty(decryptSessionToken) ? "empty" : "present");
                    HashMap<String, String> sesstionMap = new HashMap<>();
                    sesstionMap.put("LORLANIA_ENCRYPT_SESSION_TOKEN", encryptSessionToken);
                    if (!TextUtils.isEmpty(decryptSessionToken)) {
                        sesstionMap.put("LORLANIA_DECRYPT_SESSION_TOKEN", decryptSessionToken);
                    }
                    if (!TextUtils.isEmpty(uploadFolderKey)) {
                        sesstionMap.put("UPLOAD_FOLDER_KEY", uploadFolderKey);
                    }
                    // The map is handed over only when the encrypt token is non-empty. Otherwise
                    // the callback gets null plus the bundle's error_message, default empty.
                    if (!TextUtils.isEmpty(encryptSessionToken)) {
                        sessionCallback.onCompleted(sesstionMap, "");
                        JioLog.d("decryptionToken after", TextUtils.isEmpty(decryptSessionToken) ? "empty" : "present");
                    } else {
                        sessionCallback.onCompleted(null, resultData.getString("error_message", ""));
                    }
                    // Runs after the callback in both branches. With a null user parcel it falls
                    // back to the stored user, then saves that user's access token, which also
                    // clears the REFRESH_TOKEN flag.
                    JioDriveAPI.postLoginInit(context, jioUser);
                } else if (resultCode == 5002) {
                    if (resultData != null) {
                        sessionCallback.onCompleted(null, resultData.getString("error_message", ""));
                    } else {
                        sessionCallback.onCompleted(null, "Login Error");
                    }
                } else {
                    sessionCallback.onCompleted(null, "Login Error");
                }
            } catch (Exception e) {
                // A null bundle on code 5001 throws inside the try, so the session callback
                // receives "Login Error" instead of a crash.
                sessionCallback.onCompleted(null, "Login Error");
            }
        }
    }

    /**
     * Initiates the service use to call log out service to destroy the logged in user implementation
     *
     * @param context          context
     * @param MeetingId
     * @param selectedPosition the option selected
     * @param confirmation     confirmation dialog need to be shown or not
     * @param iLogoutListener
     */
    public static void logout(final Context context, final String MeetingId, String selectedPosition, final boolean confirmation, final ILogoutListener iLogoutListener) {

        JioLog.v(JioDriveAPI.class.getSimpleName(), "Logout flow Logout called");
        // Guard against overlapping logouts; the assignment below decides when it is armed.
        if (!logoutInProgress) {
            // Armed only when confirmation is true, so unconfirmed logouts never block later
            // calls.
            logoutInProgress = confirmation;
            if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
                // A meeting build cannot log out without a meeting id
                if (MeetingId == null) {
                    // Reset before the failure is reported, so a retry that carries a meeting id
                    // is not blocked.
                    logoutInProgress = false;
                    iLogoutListener.onFault(new JioTejException());
                    return;
                }
            }

            // Main-looper handler, so the listener runs on the main thread whatever thread called
            // logout.
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    // Cleared for every result code, before notifyLogoutResult maps 2323, 2325 or
                    // any other code to the listener.
                    setLogoutInProgress(false);
                    notifyLogoutResult(resultCode, iLogoutListener);
                }
            });
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "app_logout_action");
            intent.putExtra("jiomeeting_id", MeetingId);
            intent.putExtra("StringForLogoutRevokeIntent", selectedPosition);
            // The confirmation flag is also what the service receives as LOGOUT_DO_CALL_SERVICE.
            intent.putExtra("LOGOUT_DO_CALL_SERVICE", confirmation);
            intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
            sendIntentWhenReady(context, intent);
        }

    }

    /**
     * Same flow as the five-argument logout, but without the meeting-id check or extra. It
     * therefore sends the request even in the IS_LORLANIA_SDK_BUILD build, and it shares the same
     * logoutInProgress guard.
     */
    @Deprecated
    public static void logout(final Context context, String selectedPosition, final boolean confirmation, final ILogoutListener iLogoutListener) {
        JioLog.v(JioDriveAPI.class.getSimpleName(), "Logout flow Logout called");
        if (!logoutInProgress) {
            logoutInProgress = confirmation;
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    setLogoutInProgress(false);
                    notifyLogoutResult(resultCode, iLogoutListener);
                }
            });
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "app_logout_action");
            intent.putExtra("StringForLogoutRevokeIntent", selectedPosition);
            intent.putExtra("LOGOUT_DO_CALL_SERVICE", confirmation);
            intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
            sendIntentWhenReady(context, intent);
        }
    }

    /**
     * Initiates the service use to log out a remote device
     *
     * @param context          context
     * @param selectedPosition the option selected
     * @param confirmation     confirmation dialog need to be shown or not
     */
    public static void remoteDeviceLogout(final Context context, final String selectedPosition, final boolean confirmation, final String device_name, String appName, final ILogoutListener iLogoutListener) {
        // Logs out another device, named by device_name, and passes appName along. It neither
        // reads nor sets logoutInProgress, so it can run alongside a local logout;
        // notifyLogoutResult maps its result codes.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyLogoutResult(resultCode, iLogoutListener);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "remote_logout_action");
        intent.putExtra("StringForLogoutRevokeIntent", selectedPosition);
        intent.putExtra("LOGOUT_DO_CALL_SERVICE", confirmation);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("remote_device_key", device_name);
        intent.putExtra("appName", appName);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Clears the local data after a remote logout
     *
     * @param context context
     */
    public static void performClearDataOnRemoteLogout(final Context context) {
        // Fire-and-forget request with no receiver attached, so the caller learns nothing of the
        // outcome.
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "clear_data_remote_logout");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Used by the logout receivers, and open to outside code, to release the guard. Returns the
     * value set.
     */
    public static boolean setLogoutInProgress(boolean logoutInProgress) {
        JioDriveAPI.logoutInProgress = logoutInProgress;
        return logoutInProgress;
    }

    /**
     * Every request in this class funnels through here. The intent is not started as a service
     * command. The listener hands it straight to processIntent on the bound instance: at once if
     * the instance exists, otherwise when onServiceConnected drains the queue.
     */
    private static void sendIntentWhenReady(final Context context, final Intent intent) {
        JioDriveAPI.checkAndInitService(context, new IResumeListener() {
            @Override
            public void resumeApplicationInit() {
                // Runs either inside checkForServiceBinding, after it found an instance, or inside
                // resumeConnection, after setBackgroundService stored one. In both paths
                // getInstance was just seen non-null.
                JioBackgroundService.getInstance().processIntent(intent);
            }
        });
    }

    /**
     * Public entry to the same queue-until-bound path. JioApiBuilder.sendInitIntent uses it for
     * the init action.
     */
    public static void sendIntent(Context context, Intent intent) {
        sendIntentWhenReady(context, intent);
    }

    /**
     * Initiates the service use to call user edit service to update user
     *
     * @param context
     * @param userDetail
     **/
    public static void updateUserDetail(final Context context, final JioUser userDetail) {

        // The user object goes in as the extra_response extra. No receiver is attached, so the
        // update is not confirmed to the caller.
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("extra_response", userDetail);
        intent.putExtra("JIOSERVICE_ACTION", "UPDATE_USER_DETAIL");
        sendIntentWhenReady(context, intent);

    }

    /**
     * Stops the application backup operations of the drive SDK.
     *
     * @param context
     */
    public static void stopApplicationBackupOperations(final Context context) {
        // Asks the service to stop its application backup work. No result comes back.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "stop_app_backup");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Re-create tables for a database refresh
     *
     * @param context
     */
    public static void reCreateTables(final Context context) {
        // Asks the service to rebuild its tables; no result is delivered back.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_RECREATE_TABLES_FOR_DBREFRESH");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Asks the service to save the current user details. It takes no data from the caller and
     * reports nothing back.
     */
    public static void saveUserDetail(final Context context) {
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "SAVE_USER_DETAIL");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Check the login status for the current context
     *
     * @param context
     * @param loginStatus
     */
    public static void getLoginStatus(final Context context, final JioUser.ILoginStatus loginStatus) {
        // Asks the service whether a user is logged in. notifyLoginStatus maps 5001 to isLoggedIn
        // and then runs postLoginInit, so a positive check also re-saves the access token and
        // clears the REFRESH_TOKEN flag.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyLoginStatus(resultCode, resultData, loginStatus, context);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_LOGIN_STATUS");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);

    }

    /**
     * to get the current logged in user information
     *
     * @param context
     * @return current logged in JioUser object
     */
    public static JioUser getUserInformation(Context context) {
        // Reads the stored user synchronously, without the service, and returns fetchUserDetails'
        // result as it is. The null checks on it in this class show that null stands for no stored
        // user.
        JioUser user = JioUtils.fetchUserDetails(context);
        return user;
    }

    /**
     * Checks if user's profile is already signed in.
     *
     * @param context
     * @return true/false based on user's logged In authentication is true or not
     */
    public static boolean isUserSignedIn(Context context) {
        // Signed in needs a stored user with both a user id and a root folder key. For example, a
        // user with an id but no root key counts as signed out here, yet still makes loginUser
        // return early.
        JioUser jioUser = JioUtils.fetchUserDetails(context);
        return jioUser != null && jioUser.getUserId() != null && jioUser.getRootFolderKey() != null;
    }


    /**
     * Api to get the accounts available on the device
     *
     * @param iDeviceAccountCallback
     * @param context
     **/
    public static void getAccountsForDevice(Context context, final IDeviceAccountCallback iDeviceAccountCallback) {
        // Result code 0 is success and yields the is_sim_changed flag and the account_list. Any
        // other code yields the bundle's error string, and a null bundle yields "Unknown Error".
        final Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultData != null) {
                    if (resultCode == 0) {
                        iDeviceAccountCallback.onSuccess(resultData.getBoolean("is_sim_changed"),
                                resultData.getParcelableArrayList("account_list"));
                    } else {
                        iDeviceAccountCallback.onError(resultData.getString("error"));
                    }
                } else {
                    iDeviceAccountCallback.onError("Unknown Error");
                }
            }
        });
        intent.putExtra("JIOSERVICE_ACTION", "get_device_accounts");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);


    }

    /**
     * Code 0 delivers CARD_LIST and any other code delivers the ERROR string. With a null bundle
     * neither callback runs.
     */
    public static void getCardContents(Context context, final ICardContentsCallback cardContentsCallback) {
        final Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultData != null) {
                    if (resultCode == 0) {
                        cardContentsCallback.onResult(resultData.getParcelableArrayList("CARD_LIST"));
                    } else {
                        cardContentsCallback.onError(resultData.getString("ERROR"));
                    }
                }
            }
        });
        intent.putExtra("JIOSERVICE_ACTION", "get_card_contents");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * call when login process came from sso account
     *
     * @param context
     * @param jioUser
     */
    public static void postLoginInit(final Context context, JioUser jioUser) {
        // Falls back to the stored user when none is given, and does nothing when neither exists.
        // Only the access token is sent; the refresh token extra stays null.
        if (jioUser == null) {
            jioUser = JioUtils.fetchUserDetails(context);
        }
        if (jioUser != null) {
            saveAuthToken(context, jioUser.getAccessToken(), null);
        }
    }

    /**
     * Clears the REFRESH_TOKEN flag with a blocking commit before the token is sent. That reopens
     * refreshToken and the flag-gated playback URL calls for new requests.
     */
    private static void saveAuthToken(Context context, String authToken, String refreshToken) {
        AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_SET_AUTH_TOKEN");
        intent.putExtra("JIOSERVICE_AUTH_TOKEN", authToken);
        intent.putExtra("JIOSERVICE_REFRESH_TOKEN", refreshToken);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Initiates the service use to get the logged in user's quota usage
     *
     * @param context  Context
     * @param callback JioUser.IQuotaCallback
     **/
    public static void getUserQuota(final Context context, final JioUser.IQuotaCallback callback) {
        // notifyUserQuota treats only JioResultReceiver.RESULT_SERVER as success and reads the
        // quota object from JIOSERVICE_USER_QUOTA.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyUserQuota(resultCode, resultData, callback);
            }
        });
        final Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_USER_QUOTA");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);


    }

    /**
     * Register for backup status listeners.
     *
     * @param context
     * @param syncStatusListener
     */
    public static void registerBackupListener(final Context context, IBackupManager.BackupStatusListener syncStatusListener) {
        // The status listener itself travels as the AUTOBACKUP_STATUS_LISTENER extra. No receiver
        // is attached.
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("AUTOBACKUP_STATUS_LISTENER", syncStatusListener);
        intent.putExtra("JIOSERVICE_ACTION", "register_backup_listener");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Uses MEDIA_STATUS_LISTENER, the same extra key as getSharedSettingUpdates and
     * fetchSharedSettingChanges. Only the action string tells these requests apart.
     */
    public static void setMediaStatusListener(final Context context, IBackupManager.BackupStatusListener syncStatusListener) {
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("MEDIA_STATUS_LISTENER", syncStatusListener);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_MEDIA_STATUS");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Returns the aggregated storage information of the user, refreshed from the quota.
     *
     * @param iQuotaCallback
     * @param context
     */

    public static void getUserStorage(final Context context, final IUserStorageInfo iQuotaCallback) {
        // Refreshes the quota first, but both the success and the fault path answer from the
        // locally stored user via getUserStorageInfo. A failed refresh therefore still returns the
        // last stored figures; only a missing user gives "User not available", and a null callback
        // gets nothing.
        JioDriveAPI.getUserQuota(context, new JioUser.IQuotaCallback() {
            @Override
            public void userQuota(JioUser.Quota quota) {
                UserStorageInfo userStorageInfo = getUserStorageInfo(context);
                if (userStorageInfo != null && iQuotaCallback != null) {
                    iQuotaCallback.onResult(userStorageInfo);
                } else if (userStorageInfo == null && iQuotaCallback != null) {
                    iQuotaCallback.onError("User not available");
                }
            }

            @Override
            public void onFault(final JioTejException jioexception) {
                // The exception is not forwarded; the fault path gives the same answer as the
                // success path.
                UserStorageInfo userStorageInfo = getUserStorageInfo(context);
                if (userStorageInfo != null && iQuotaCallback != null) {
                    iQuotaCallback.onResult(userStorageInfo);
                } else if (userStorageInfo == null && iQuotaCallback != null) {
                    iQuotaCallback.onError("User not available");
                }
            }
        });
    }

    /**
     * Adds a listener for downloads.
     *
     * @param context                  context
     * @param iFileDownloadInterface   iFileDownloadInterface
     */
    public static void addDownloadListener(final Context context, final FileDownloadManager.DownloadFileListener iFileDownloadInterface) {
        // The download listener goes in an extra whose key equals the action name.
        // removeDownloadListener uses the matching remove action and key.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_ADD_DOWNLOAD_LISTENER");
        intent.putExtra("JIOSERVICE_ADD_DOWNLOAD_LISTENER", iFileDownloadInterface);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Removes a listener for downloads.
     *
     * @param context                  context
     * @param iFileDownloadInterface   iFileDownloadInterface
     */
    public static void removeDownloadListener(final Context context, final FileDownloadManager.DownloadFileListener iFileDownloadInterface) {
        // Sends the listener under the remove action so the service can drop it; no result comes
        // back.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_REMOVE_DOWNLOAD_LISTENER");
        intent.putExtra("JIOSERVICE_REMOVE_DOWNLOAD_LISTENER", iFileDownloadInterface);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Adds a listener for uploads.
     *
     * @param context                  context
     * @param iBaseUploadListener   iBaseUploadListener
     */
    public static void addUploadListener(final Context context, final IBaseUploadListener iBaseUploadListener) {
        // The upload listener goes in an extra whose key equals the action name.
        // removeUploadListener mirrors it with the remove action.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_ADD_UPLOAD_LISTENER");
        intent.putExtra("JIOSERVICE_ADD_UPLOAD_LISTENER", iBaseUploadListener);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Removes a listener for uploads.
     *
     * @param context                  context
     * @param iBaseUploadListener   iBaseUploadListener
     */
    public static void removeUploadListener(final Context context, final IBaseUploadListener iBaseUploadListener) {
        // Sends the listener under the remove action; no result is reported.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_REMOVE_UPLOAD_LISTENER");
        intent.putExtra("JIOSERVICE_REMOVE_UPLOAD_LISTENER", iBaseUploadListener);
        sendIntentWhenReady(context, intent);
    }

    public static void getUploadQueue(final Context context, final ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueListener) {
        // The callback is handed to the service under a key equal to the action. The queue is
        // reported through that callback, not through a result receiver.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_UPLOAD_QUEUE_LISTENER");
        intent.putExtra("JIOSERVICE_GET_UPLOAD_QUEUE_LISTENER", uploadQueueListener);
        sendIntentWhenReady(context, intent);
    }


    /**
     * API to unregister the media status listeners.
     *
     * @param context
     */
    public static void unregisterMediaStatusUpdates(Context context) {
        // Asks the service to stop media status updates; no listener or receiver is passed.
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_UNREGISTER_MEDIA_STATUS");
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to unregister the shared setting listeners.
     *
     * @param context
     */
    public static void unregisterSharedSettingUpdates(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_UNREGISTER_SHARED_ACCOUNTS_UPDATES");
        sendIntentWhenReady(context, intent);
    }

    public static void unregisterSharedAccountsUpdates(Context context) {
        // Asks the service to stop shared account updates; nothing is reported back.
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_UNREGISTER_SHARED_ACCOUNTS_UPDATES");
        sendIntentWhenReady(context, intent);
    }

    /**
     * The account-info callback travels under MEDIA_STATUS_LISTENER, the key that
     * setMediaStatusListener also uses; the action tells them apart.
     */
    public static void getSharedSettingUpdates(Context context, ISharedAccountInfoCallback iSharedAccountInfoCallback) {
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("MEDIA_STATUS_LISTENER", iSharedAccountInfoCallback);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_SHARED_ACCOUNTS_UPDATES");
        sendIntentWhenReady(context, intent);
    }

    public static void fetchSharedSettingChanges(Context context, final ISharedSettingsListener sharedSettingsListener) {
        Intent intent = new Intent();
        // Here the MEDIA_STATUS_LISTENER extra holds a result receiver rather than a listener.
        // Each result is read and passed on, on the main thread.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (sharedSettingsListener != null) {
                    // The cast expects the service to send a ConcurrentHashMap under
                    // UPDATE_BACKUP_SETTING. A missing entry passes null to onUpdate, and a null
                    // listener drops the result.
                    sharedSettingsListener.onUpdate((ConcurrentHashMap) resultData.getSerializable("UPDATE_BACKUP_SETTING"));
                }
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_SHARED_SETTINGS_UPDATES");
        intent.putExtra("MEDIA_STATUS_LISTENER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to fetch the file object data for a specific file.
     *
     * @param context
     * @param fileId
     * @param callback
     */
    public static void getFileMetadata(final Context context, final String fileId, final JioFile.IFileObjectCallback callback) {
        // Public entry that forwards to requestFileMetadata, which does the cloud lookup and the
        // status check.
        requestFileMetadata(context, fileId, callback);
    }

    /**
     * Cloud lookup. On 45678, an object whose status is "A" goes to onFileObject, and any other
     * status becomes a fault with the fixed code NMSOM0062. On -1 the service's exception is
     * passed on. A 45678 without an object, or any other code, gives no callback.
     */
    private static void requestFileMetadata(final Context context, final String fileId, final JioFile.IFileObjectCallback callback) {
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (callback != null) {
                    if (resultCode == 45678) {
                        JioFile jioFile = resultData.getParcelable("JIOSYSTEM_FILE_OBJ");
                        if (jioFile != null) {
                            // Only active objects are delivered
                            if (jioFile.mObjectStatus.equalsIgnoreCase("A")) {
                                callback.onFileObject(jioFile);
                            } else {
                                JioTejException exception = new JioTejException();
                                exception.setCode("NMSOM0062");
                                callback.onFault(exception);
                            }
                        }
                    } else if (resultCode == -1) {
                        callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
                    }
                }
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "objectMetadataCall");
        intent.putExtra("JIOSYSTEM_FILE_ID", fileId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to fetch the file object for an object key, first from the local database and then from the cloud.
     *
     * @param context
     * @param objectKey
     * @param callback
     */
    public static void getFileMetaForObjectKey(final Context context, final String objectKey, final JioFile.IFileObjectCallback callback) {
        // With a null callback nothing is sent at all, because the request is built only inside
        // this check.
        if (callback != null) {
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    // Code 1 is the local database answer. A found object is delivered directly; a
                    // missing one falls back to the cloud via getFileMetadata, which adds the
                    // active-status check. For example, a key not yet in the database gets a null
                    // object here, and then an objectMetadataCall request is made for that key.
                    if (resultCode == 1) {
                        JioFile jioFile = resultData.getParcelable("JIOSYSTEM_FILE_OBJ");
                        if (jioFile == null) {
                            JioDriveAPI.getFileMetadata(context, objectKey, callback);
                        } else {
                            callback.onFileObject(jioFile);
                        }
                    } else if (resultCode == -1) {
                        callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
                    }
                }
            });
            // The receiver above is sent with JIOSERVICE_GET_FILE_INFO, the same action
            // getFileForFileID uses with its own result handling.
            getObjectIdStatusInDb(context, defaultReceiver, objectKey);
        }
    }

    /**
     * API to fetch the folder object for a specific public folder.
     *
     * @param context
     * @param folderKey
     * @param callback
     */
    public static void fetchFileFromFolderKey(final Context context, final String folderKey, final JioFile.IFileObjectCallback callback) {
        // The folder key travels as backup_folder_key. deliverFileFromKeyResult reads the reply
        // whatever its result code.
        final Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);

        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                deliverFileFromKey(callback, resultData);
            }
        });
        intent.putExtra("JIOSERVICE_ACTION", "FETCH_FILE_FROM_KEY");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("backup_folder_key", folderKey);
        sendIntentWhenReady(context, intent);
    }


    /**
     * Public wrapper so code outside this class can reuse the FETCH_FILE_FROM_KEY result handling.
     */
    public static void deliverFileFromKey(final JioFile.IFileObjectCallback callback, final Bundle resultData) {
        deliverFileFromKeyResult(callback, resultData);
    }

    /**
     * A missing FETCH_FILE_FROM_KEY parcel becomes a fault with an empty JioTejException. Both the
     * bundle and the callback are dereferenced, so both must be non-null.
     */
    private static void deliverFileFromKeyResult(JioFile.IFileObjectCallback callback, Bundle resultData) {
        final JioFile folder = resultData.getParcelable("FETCH_FILE_FROM_KEY");
        if (folder == null) {
            callback.onFault(new JioTejException());
        } else {
            callback.onFileObject(folder);
        }
    }


    /**
     * API to fetch the filesList by listOfFileIds.
     *
     * @param context
     * @param listOfFileIds
     * @param resultReceiver
     */
    public static void getFilesFromKey(final Context context, ArrayList<String> listOfFileIds, ResultReceiver resultReceiver) {
        // The caller supplies a plain ResultReceiver and parses the reply itself; no notify helper
        // is involved.
        final Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);

        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_FILES_FROM_KEY");
        intent.putExtra("filesList", listOfFileIds);
        intent.putExtra("JIOSERVICE_RECEIVER", resultReceiver);
        sendIntentWhenReady(context, intent);
    }


    /**
     * API to get the FileAndFolderObject array for a specific FileId.
     *
     * @param context
     * @param folderId
     * @param callback
     */
    public static void listFiles(final Context context, final String folderId, final JioFile.IFolderListCallback callback) {

        // The request time taken here is sent as the timestamp extra and passed back as
        // requestTimeStamp, so the callback can match a reply to this call. The other timestamp
        // handed to the callback is fixed at 1.
        final long timestamp = System.currentTimeMillis();
        // Handler on the context's main looper, so results land on the main thread even when the
        // call comes from a worker thread.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(context.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileList(resultData, callback, false, folderId, Long.valueOf(1), timestamp);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_FILES");
        // Fixed defaults: all MIME types, sorted by creation date, not a search.
        intent.putExtra("JIOSERVICE_FILE_LIST_FILTER", FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_ALL);
        intent.putExtra("JIOSERVICE_FILE_SORT_FILTER", FileFilterTypeList.QUERY_SORT_LIST.SORT_BY_DATE_CREATED);
        intent.putExtra("JIOSERVICE_FILE_SEARCH", false);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSYSTEM_FILE_ID", folderId);
        intent.putExtra("com.vallelia.jio.jiosdk.timestamp", timestamp);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the FileAndFolderObject array for a specific FileId.
     *
     * @param context
     * @param folderId
     * @param fileListQueryFilter           Filter list QUERY_FILTER_LIST.
     * @param fileListQuerySortFilter       Sorting Filter QUERY_SORT_LIST.
     * @param isSearchRequest               The boolean flag is set true for incremental search.
     * @param timeStamp                     the timestamp of the request.
     * @param callback
     */
    @Deprecated
    public static void listFiles(final Context context, final String folderId,
                                 FileFilterTypeList.QUERY_FILTER_LIST fileListQueryFilter,
                                 FileFilterTypeList.QUERY_SORT_LIST fileListQuerySortFilter,
                                 final boolean isSearchRequest, final Long timeStamp, final JioFile.IFolderListCallback callback, final long requestTimeStamp) {

        // The caller chooses the filter, the sort and the search flag. With isSearchRequest true,
        // deliverFileList routes the reply to onFileListForSearch, which does not receive
        // requestTimeStamp.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(context.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileList(resultData, callback, isSearchRequest, folderId, timeStamp, requestTimeStamp);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_FILES");
        intent.putExtra("JIOSERVICE_FILE_LIST_FILTER", fileListQueryFilter);
        intent.putExtra("JIOSERVICE_FILE_SORT_FILTER", fileListQuerySortFilter);
        intent.putExtra("JIOSERVICE_FILE_SEARCH", isSearchRequest);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSYSTEM_FILE_ID", folderId);
        // The service receives requestTimeStamp, not timeStamp. timeStamp stays local and is only
        // echoed to the callback.
        intent.putExtra("com.vallelia.jio.jiosdk.timestamp", requestTimeStamp);
        sendIntentWhenReady(context, intent);

    }

    /**
     * API to cancel the FileListRequest (Search for a given directory)
     *
     * @param context
     * @param directoryId           The directory Id of the list request which need to be cancelled.
     * @param fileListQueryFilter   Filter list QUERY_FILTER_LIST.
     */
    public static void cancelFileListRequest(Context context, final String directoryId, FileFilterTypeList.QUERY_FILTER_LIST fileListQueryFilter) {
        // Sends the directory id and filter under the same two extras that a list request carries.
        // No receiver is attached.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_CANCEL_GET_FILES");
        intent.putExtra("JIOSYSTEM_FILE_ID", directoryId);
        intent.putExtra("JIOSERVICE_FILE_LIST_FILTER", fileListQueryFilter);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the unified view file list.
     *
     * @param context
     * @param fileListQueryFilter     The filter for tap by the user eg. MIME_TYPE_ALL
     * @param fileListQuerySortFilter The sort tap for files. eg. SORT_BY_NAME, SORT_BY_DATE_MODIFIED
     * @param callback
     */
    public static void listUnifiedViewFiles(final Context context, FileFilterTypeList.QUERY_FILTER_LIST fileListQueryFilter,
                                            FileFilterTypeList.QUERY_SORT_LIST fileListQuerySortFilter, FileFilterTypeList.UNIFIED_VIEW_FILTER unifiedViewFilter, final Long timeStamp, final JioFile.IFolderListCallback callback, final long requestTimeStamp) {
        // No folder is involved, so notifyFileList reports null as the folder id and echoes both
        // timestamps. This call uses the caller's looper, not the main one.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileList(resultData, callback, false, null, timeStamp, requestTimeStamp);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_UNIFIED_FILES");
        intent.putExtra("JIOSERVICE_FILE_LIST_FILTER", fileListQueryFilter);
        intent.putExtra("JIOSERVICE_FILE_SORT_FILTER", fileListQuerySortFilter);
        intent.putExtra("JIOSERVICE_UNIFIED_VIEW_FILTER", unifiedViewFilter);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("com.vallelia.jio.jiosdk.timestamp", requestTimeStamp);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the file objects for a list of file ids.
     *
     * @param context
     * @param listOfFileIds
     * @param callback
     */
    @Deprecated
    public static void listFilesByID(final Context context, final ArrayList<String> listOfFileIds, final JioFile.IFileCollectionCallback callback) {


        // The ids go in as a string ArrayList under JIOSYSTEM_FILE_ID, the key that single-id
        // calls use for one string.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileCollection(resultData, callback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_FILES_BY_ID");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putStringArrayListExtra("JIOSYSTEM_FILE_ID", listOfFileIds);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the file object status from DB for a specific FileId .
     *
     * @param context
     * @param resultReceiver
     * @param fileId
     */
    public static void getObjectIdStatusInDb(final Context context, final JioResultReceiver resultReceiver, final String fileId) {
        // Lets the caller pass its own JioResultReceiver. getFileMetaForObjectKey relies on it
        // answering with code 1 and a JIOSYSTEM_FILE_OBJ parcel.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_FILE_INFO");
        intent.putExtra("JIOSERVICE_RECEIVER", resultReceiver);
        intent.putExtra("JIOSYSTEM_FILE_ID", fileId);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the file object for a specific FileId .
     *
     * @param context
     * @param fileId
     * @param callback
     */
    public static void getFileForFileID(final Context context, final String fileId, final JioFile.IFileObjectCallback callback) {

        // Same action as getObjectIdStatusInDb, but the reply is judged by JIOSERVICE_RESULT_TYPE
        // through notifyFileObject rather than by result code. A success without an object hands
        // null to onFileObject.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileObject(resultData, callback);

            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_FILE_INFO");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSYSTEM_FILE_ID", fileId);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the root folder details which will have root folder information under it.
     *
     * @param context
     * @param callback
     */
    public static void getInitialFixedList(final Context context, final Long timestamp, final JioFile.IFolderListCallback callback) {
        // A build with DISABLE_FIXED_MENU faults at once with "Fixed menu is disabled". The
        // callback is used without a null check on this path.
        if (BuildConfig.DISABLE_FIXED_MENU) {
            JioTejException jioException = new JioTejException();
            jioException.setError("Fixed menu is disabled");
            callback.onFault(jioException);
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC",
                    Context.MODE_PRIVATE);
            boolean isFirstTimeInitSyncDone = sharedPreferences.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_FIRST_CALL_DONE", false);
            // Until the first sync call has been recorded, the method returns without sending
            // anything and without any callback.
            if (!isFirstTimeInitSyncDone) {
                return;
            }
            boolean isInitSyncComplete = sharedPreferences.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE", false);
            // When the initial sync has finished, a delta sync is requested before the fixed list,
            // so fresh changes are asked for along with it.
            if (isInitSyncComplete) {
                JioDriveAPI.triggerDeltaSync(context);
            }
            Intent intent = new Intent(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_INIT_FIXED_LIST");
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    // notifyFileListResult reports a null folder id and a request time of -1.
                    notifyFileListResult(resultData, callback, timestamp);

                }
            });
            intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
            sendIntentWhenReady(context, intent);
        }
    }

    /**
     * API to get the folder path from an origin folder to a target folder.
     *
     * @param context
     * @param originFolderId
     * @param targetFolderId
     * @param timestamp
     * @param callback
     */
    public static void getPathTillRoot(final Context context, final String originFolderId, final String targetFolderId, final Long timestamp, final JioFile.IFolderListCallback callback) {
        // The reply's JIOSERVICE_FOLDER_PATH_LIST goes to onFileList under targetFolderId, with
        // request time -1. A missing list arrives as an empty one.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyPathTillRoot(resultData, callback, targetFolderId, timestamp);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_PATH_TILL_FOLDER");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSERVICE_TARGET_FOR_PATH", targetFolderId);
        intent.putExtra("JIOSERVICE_ORIGIN_FOR_PATH", originFolderId);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to cancel all download request (including pending request)
     *
     * @param context
     */
    public static void cancelAllDownloads(final Context context) {
        // Cancels every download, including queued ones. No result comes back.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "action_cancel_all_download");
        sendIntentWhenReady(context, intent);
    }

    public static void cancelSingleUplaod(final Context context, final String absolutePath, final String fileId) {
        // The upload is named by its absolute path, and fileId goes under the
        // JIOSYSTEM_PARENT_FOLDER_NAME key.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_CANCEL_SINGLE_UPLOAD");
        intent.putExtra("JIOSYSTEM_FILE_ABSOLUTE_PATH", absolutePath);
        intent.putExtra("JIOSYSTEM_PARENT_FOLDER_NAME", fileId);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to cancel the upload request in queue.
     *
     * @param context
     */
    public static void cancelUploadQueue(final Context context) {
        // Asks the service to cancel the queued uploads; no result is reported.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_CANCEL_UPLOAD_QUEUE");
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to pause the upload request in queue.
     *
     * @param context
     */
    public static void pauseUploadQueue(final Context context, boolean pause) {
        // pause is sent as the Upload_Manual_Pause flag under the pause action.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_PAUSE_UPLOAD_QUEUE");
        intent.putExtra("Upload_Manual_Pause", pause);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to resume the upload request in queue.
     *
     * @param context
     */
    public static void resumeUploadQueue(final Context context, boolean fromQuotaPause) {
        // fromQuotaPause separates a resume after a quota pause from an ordinary one. softbuild
        // and requestFileUpload both pass false.
        final Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_RESUME_QUEUE");
        intent.putExtra("JIOSERVICE_RESUME_UPLOAD_QUEUE_FOR_QUOTA_PAUSE", fromQuotaPause);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to prepare the unified view, reporting progress in the UI thread.
     *
     * @param context
     * @param folderId
     * @param listener
     */
    public static void initUnifiedViewFiles(Context context, String folderId, final IUnifiedListener listener) {
        // Progress arrives on the main looper as result codes: 3001 start, 3002 progress with a
        // status parcel, 3003 finish, and 3004 error with a code string. Other codes, and a null
        // listener, are ignored.
        Intent intent = new Intent(context, JioBackgroundService.class);
        JioResultReceiver receiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        receiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (listener != null) {

                    switch (resultCode) {
                        case 3001:
                            listener.onStart();
                            break;
                        case 3002:
                            UnifiedViewStatus status = (UnifiedViewStatus) resultData.getParcelable("status");
                            listener.onProgress(status);
                            break;
                        case 3003:
                            listener.onFinish();
                            break;
                        case 3004:
                            listener.onError(resultData.getString("code"));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.UNIFIED_VIEW_PREPARE");
        intent.putExtra("JIOSYSTEM_FILE_ID", folderId);
        intent.putExtra("JIOSERVICE_RECEIVER", receiver);
        sendIntentWhenReady(context, intent);
    }

    public static void requestFileUpload(final Context context,
                                         final List<Uri> uriList,
                                         final String rootFolderId, final boolean isCopiedFile, final int fileUploadSource) {
        // The resume is queued ahead of the upload. Both go through sendIntentWhenReady, which
        // keeps their order whether they run at once or wait in resumeListeners.
        JioDriveAPI.resumeUploadQueue(context, false);
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        // The List is cast to Serializable, so a list type that is not serializable throws
        // ClassCastException here.
        intent.putExtra("JIOSYSTEM_FILE_ABSOLUTE_PATH", (Serializable) uriList);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_UPLOAD_FILE_TO_DRIVE");
        intent.putExtra("JIOSYSTEM_FILE_ID", rootFolderId);
        intent.putExtra("isBoardFileToUpload", isCopiedFile);
        intent.putExtra("manualUploadSource", fileUploadSource);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to rename a file or folder.
     *
     * @param context
     * @param fileId
     * @param newName
     * @param callback
     */
    public static void renameFile(final Context context, final String fileId, final String newName, final JioFile.IFileMetadataChangeCallback callback) {
        // notifyFileMetadata calls back only when the result carries a file object. A success
        // without one produces no callback at all.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileMetadata(resultData, callback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_RENAME_FILE");
        intent.putExtra("JIOSYSTEM_FILE_ID", fileId);
        intent.putExtra("JIOSYSTEM_FILE_NAME", newName);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Api to move files to a target folder
     *
     * @param context
     * @param operationTimeStamp
     * @param fileId             target folder
     * @param callback
     */

    public static void moveFile(final Context context, long operationTimeStamp, final String fileId, final JioFile.IFileMetadataBulkChangeCallback callback) {
        // Only the target folder and the operation time are sent. The reply's operation_time is
        // handed to onFileMetaDataBulk together with the changed objects.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyBulkMetadataChange(resultData, callback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_MOVE_FILE");
        intent.putExtra("operation_time", operationTimeStamp);
        intent.putExtra("file_move_target_folder", fileId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void deleteFile(final Context context, final ArrayList<String> listOfFileIds, final JioFile.IFileMetadataBulkChangeCallback callback, int cloudFileType) {
        // Uses a main-looper handler, unlike most calls here. cloudFileType is passed through as
        // CLOUD_FILE_TYPE.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(context.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyBulkMetadataChange(resultData, callback);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_DELETE_FILE");
        intent.putStringArrayListExtra("JIOSYSTEM_FILE_ID", listOfFileIds);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("CLOUD_FILE_TYPE", cloudFileType);
        sendIntentWhenReady(context, intent);
    }

    public static void deleteFileForMeeting(final Context context, final String fileIds, final String meetingId, final JioFile.IFileDeleteFileResponse callback) {
        // The file ids arrive as one string. Success is judged only by JIOSERVICE_RESULT_TYPE; any
        // other value faults with the bundle's exception, and a null callback is skipped.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (callback != null) {
                    if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                        callback.onFileDeleted();
                    } else {
                        callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
                    }
                }
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_DELETE_FILE_MEETING_ID");
        intent.putExtra("listOfFileIdsString", fileIds);
        intent.putExtra("jiomeeting_id", meetingId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void deleteFolder(final Context context, final String folderId, final JioFile.IFileMetadataChangeCallback callback) {
        // Single folder id; the reply goes through notifyFileMetadata like a rename.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileMetadata(resultData, callback);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_DELETE_FOLDER");
        intent.putExtra("JIOSYSTEM_FILE_ID", folderId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }


    /**
     * API to fetch the count of files uploaded in a parent folder within a time duration.
     *
     * @param parentFolderId
     * @param timeStamp
     * @param folderCountCallback
     * @param context
     */
    public static void getFilesUploadedInLastSevenDays(final String parentFolderId, final long timeStamp, final JioFile.IFolderCountCallback folderCountCallback, final Context context) {
        // timeStamp is sent as the TIME_DURATION extra. The count comes back through
        // notifyFolderCount, keyed by parentFolderId.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFolderCount(folderCountCallback, resultCode, resultData, parentFolderId);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_FOLDER_COUNT_UPLOAD_DATE");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSYSTEM_FILE_ID", parentFolderId);
        intent.putExtra("com.vallelia.jio.jiosdk.TIME_DURATION", timeStamp);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to fetch the count of non-folder children for a parent folder.
     *
     * @param context
     * @param parentFolderId
     * @param queryFileTypeListFilter
     * @param fileListQuerySortFilter
     * @param callback
     */
    public static void getFoldersNonFolderChildrenCount(final Context context, final String parentFolderId, FileFilterTypeList.QUERY_FILTER_LIST queryFileTypeListFilter, final FileFilterTypeList.QUERY_SORT_LIST fileListQuerySortFilter,
                                                        final JioFile.IFolderCountCallback callback) {
        // The filter and sort are sent with the parent id. notifyFolderCount reads the count from
        // folder_children_file_count_return_value.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFolderCount(callback, resultCode, resultData, parentFolderId);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "service_intent_name_for_folder_child_Count");
        intent.putExtra("JIOSERVICE_FILE_LIST_FILTER", queryFileTypeListFilter);
        intent.putExtra("JIOSERVICE_FILE_SORT_FILTER", fileListQuerySortFilter);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSYSTEM_FILE_ID", parentFolderId);
        sendIntentWhenReady(context, intent);
    }

    /**
     * While REFRESH_TOKEN is set, meaning a refreshToken call has not yet been followed by
     * saveAuthToken, the call faults at once with an empty exception. Otherwise the URL request is
     * sent.
     */
    @Deprecated
    public static void getPlaybackUrl(final Context context, final String playbackUrl, final JioFile.IFilePlaybackUrl callback) {
        if (!AMPreferences.getBoolean(context, "REFRESH_TOKEN")) {
            JioLog.e("RefreshToken not working", "Jiodrive api,getplaybackurl");
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    notifyPlaybackUrl(resultData, callback);
                }
            });
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_PLAYBACK_URL");
            intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
            intent.putExtra("PLAYBACK_URL", playbackUrl);
            sendIntentWhenReady(context, intent);
        } else {
            callback.onFault(new JioTejException());
        }
    }

    /**
     * Same REFRESH_TOKEN gate as the deprecated getPlaybackUrl, with the meeting id added as
     * jiomeeting_id.
     */
    public static void getStreamingPlaybackUrl(final Context context, final String playbackUrl, final String meetingId, final JioFile.IFilePlaybackUrl callback) {
        if (!AMPreferences.getBoolean(context, "REFRESH_TOKEN")) {
            JioLog.e("RefreshToken not working", "Jiodrive api,getplaybackurl");
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    notifyPlaybackUrl(resultData, callback);
                }
            });
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_PLAYBACK_URL");
            intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
            intent.putExtra("PLAYBACK_URL", playbackUrl);
            intent.putExtra("jiomeeting_id", meetingId);
            sendIntentWhenReady(context, intent);
        } else {
            callback.onFault(new JioTejException());
        }
    }

    public static void getPlaybackUrl(final Context context, final String playbackUrl, final String meetingId, final JioFile.IFilePlaybackUrl callback) {
        // Ungated variant: it sends the request even while a token refresh is pending.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyPlaybackUrl(resultData, callback);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_PLAYBACK_URL");
        intent.putExtra("PLAYBACK_URL", playbackUrl);
        intent.putExtra("jiomeeting_id", meetingId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }


    /**
     * API to get public link which open directly on web browser for given file id.
     *
     * @param context
     * @param listOfFileIds
     * @param callback
     */
    @Deprecated
    public static void getPublicLinkForFileIds(final Context context, final ArrayList<String> listOfFileIds,
                                               final JioFile.IFilePublicLinkForFileIds callback) {
        // The whole id list travels under listOfFileIdsString; the reply is mapped by
        // notifyPublicLinks.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyPublicLinks(resultData, callback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_PUBLIC_LINK_FOR_FILE_IDS");
        intent.putExtra("listOfFileIdsString", listOfFileIds);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get public link which open directly on web browser for given file id.
     *
     * @param context
     * @param fileId
     * @param meetingid
     * @param callback
     */
    public static void getShareLinkForFileIds(final Context context,
                                              final String fileId,
                                              final String meetingid,
                                              final JioFile.IFilePublicLinkForFileIds callback) {
        // Wraps the single id in a one-element list so it can reuse the bulk public-link action,
        // and adds the meeting id.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyPublicLinks(resultData, callback);

            }
        });
        ArrayList<String> listFileIds = new ArrayList<>();
        listFileIds.add(fileId);
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_PUBLIC_LINK_FOR_FILE_IDS");
        intent.putExtra("listOfFileIdsString", listFileIds);
        intent.putExtra("jiomeeting_id", meetingid);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get public link which open directly on web browser for given local file path.
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void getShareLinkForLocalFilePath(final Context context,
                                                    final String filePath, final String id,
                                                    final JioFile.IFilePublicLinkForFileIds callback) {
        // Wraps the path in a one-element list under the local-path action. id is sent as
        // jiomeeting_id.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyPublicLinks(resultData, callback);

            }
        });
        ArrayList<String> listOfFilePaths = new ArrayList<>();
        listOfFilePaths.add(filePath);
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_PUBLIC_LINK_FOR_LOCAL_FILE_PATHS");
        intent.putExtra("listOfFilePathsString", listOfFilePaths);
        intent.putExtra("jiomeeting_id", id);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void getSharedLinkDetails(final Context context, final String shareCode, final String shareFolderKey,
                                            final IShareLinkManager.IShareCallBack callback, final boolean isFileShare) {
        // On 45678 with a callback, the file list is delivered. sharedFileList may throw
        // JioTejException, which is then passed to onFault. Any other code reads the service's
        // exception, which may be null, and faults.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (callback != null && resultCode == 45678) {
                    ArrayList sharedFiles = resultData.getParcelableArrayList("SHARED_LINK_DETAILS");
                    try {
                        callback.sharedFileList(sharedFiles);
                    } catch (JioTejException e) {
                        e.printStackTrace();
                        callback.onFault(e);
                    }
                } else {
                    // Also reached on success with a null callback; then the exception is read but
                    // nobody is told.
                    final JioTejException exception = resultData.getSerializable("JIOSERVICE_EXCEPTION") != null ? (JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION") : null;
                    if (callback != null) {
                        callback.onFault(exception);
                    }
                }
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("SHARE_CODE", shareCode);
        intent.putExtra("SHARE_FOLDER_KEY", shareFolderKey);
        intent.putExtra("IS_FILE_SHARE", isFileShare);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_ACTION_FETCH_SHARED_FILES");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Api to check whether an object with the given name exists in a parent folder.
     *
     * @param fileName
     * @param parentId
     * @param mimeTypeName
     * @param callback
     */
    public static void checkObjectWithSameNameExist(final Context context, final String fileName, final String parentId, final String mimeTypeName,
                                                    final JioFile.IFileExistCallback callback) {
        // Name, MIME type and parent id go to the service. notifyFileExists reads a boolean
        // answer.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileExists(resultData, callback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_OBJECT_EXISTS");
        intent.putExtra("JIOSYSTEM_FILE_NAME", fileName);
        intent.putExtra("JIOSYSTEM_FILE_TYPE", mimeTypeName);
        intent.putExtra("JIOSYSTEM_PARENT_ID", parentId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to create a folder
     *
     * @param context
     * @param fileId
     * @param newFolderName
     * @param callback
     */
    public static void createFolder(final Context context, final String fileId, final String newFolderName,
                                    final JioFile.IFolderAddCallback callback) {

        // newFolderName is sent as JIOSYSTEM_PARENT_FOLDER_NAME and fileId as the parent.
        // notifyFolderAdded passes the name back with the new folder object.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFolderAdded(resultData, callback, newFolderName);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_CREATE_FOLDER");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSYSTEM_FILE_ID", fileId);
        intent.putExtra("JIOSYSTEM_PARENT_FOLDER_NAME", newFolderName);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the recent files list.
     *
     * @param context
     * @param callback
     * @param limit
     */
    public static void getRecentFilesList(final Context context, final String folderId, final int limit, final JioFile.IRecentFileListCallback callback) {
        // 45678 delivers recent_file_list through notifyRecentFiles, and any other code faults.
        // That helper uses the callback without a null check.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyRecentFiles(resultCode, resultData, callback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "fetch_recent_files_info");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void insertDataRecentFiles(ArrayList<JioFile> recentFiles, final Context context) {
        // Passes the list as a parcelable ArrayList extra for the service to write to its
        // recent-files table.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "insert_recent_files_tables");
        intent.putParcelableArrayListExtra("recent_file_list", recentFiles);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to set the offline access of files.
     *
     * @param context
     * @param fileIds
     */
    public static void setOfflineAccess(final Context context, final ArrayList<String> fileIds, boolean status, boolean requestFromBoard, final JioFile.IFileMetadataChangeCallback callback) {
        // The ids and the on or off status are sent, plus isBoardOperation. The reply goes through
        // notifyFileMetadata.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_SET_OFFLINE_ACCESS");
        intent.putStringArrayListExtra("JIOSERVICE_OFFLINE_STATUS_FILE_IDS", fileIds);
        intent.putExtra("JIOSERVICE_SET_OFFLINE_STATUS", status);
        intent.putExtra("isBoardOperation", requestFromBoard);
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileMetadata(resultData, callback);

            }
        });
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to register a receiver for offline access changes.
     *
     * @param context
     * @param callback
     */
    public static void setOfflineAccessReceiver(final Context context, final JioFile.IFileMetadataChangeCallback callback) {
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        // Each result this receiver gets is fed through notifyFileMetadata, so only results that
        // carry a file object reach onFileMetaData.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyFileMetadata(resultData, callback);

            }
        });

        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_SET_OFFLINE_ACCESS_RECEIVER");
        sendIntentWhenReady(context, intent);
    }

    public static void clearOfflineFilesOnLogin(final Context context) {
        // Asks the service to clear the offline cache; no result is reported.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_CLEAR_OFFLINE_CACHE ");
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to update a notification.
     *
     * @param context
     * @param jioNotification
     * @param flagAddNotificationIfNecessary
     * @param iNotificationCallback
     */
    public static void updateNotification(final Context context, final JioNotification jioNotification, final boolean flagAddNotificationIfNecessary,
                                          final JioNotification.INotificationCallback iNotificationCallback) {
        // The notification parcel and the add flag are sent. The reply's
        // notification_update_delete_result boolean goes to onNotificationUpdated.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyNotificationUpdated(resultData, iNotificationCallback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_update");
        intent.putExtra("extra_jio_notification", jioNotification);
        intent.putExtra("flag_add_notification_if_necessary", flagAddNotificationIfNecessary);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to update the list of notification.
     *
     * @param context
     * @param updateNotificationsMap
     * @param iNotificationCallback
     */
    public static void updateNotification(final Context context, final Map<String, String> updateNotificationsMap,
                                          final JioNotification.INotificationCallback iNotificationCallback) {

        // The map is cast to Serializable, so a Map type that is not serializable throws
        // ClassCastException.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyNotificationUpdated(resultData, iNotificationCallback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_update_by_map");
        intent.putExtra("am_intent_string_key1", (Serializable) updateNotificationsMap);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to delete a notification.
     *
     * @param context
     * @param jioNotification
     * @param iNotificationCallback
     */

    public static void deleteNotification(final Context context, final JioNotification jioNotification,
                                          final JioNotification.INotificationCallback iNotificationCallback) {
        // Same reply key as an update, but the boolean goes to onNotificationDeleted.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyNotificationDeleted(resultData, iNotificationCallback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_delete");
        intent.putExtra("extra_jio_notification", jioNotification);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to get the list of notification.
     *
     * @param context
     * @param iNotificationFilterType
     * @param iNotificationCallback
     */
    public static void fetchNotifications(final Context context, final NotificationFilterType iNotificationFilterType,
                                          final JioNotification.INotificationCallback iNotificationCallback) {
        // The filter type travels as notification_filter_type. The list comes back under
        // get_notification_result.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyNotificationList(resultData, iNotificationCallback);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_fetch");
        intent.putExtra("notification_filter_type", iNotificationFilterType);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void getInvitationDetails(final Context context, final String invitationId,
                                            final JioNotification.INotificationCallback iNotificationCallback) {
        // Unlike the other notification helpers, notifyInvitationDetails accepts a null bundle and
        // faults with null.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyInvitationDetails(resultData, iNotificationCallback);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_get_invitation_details");
        intent.putExtra("am_intent_string_key1", invitationId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Checks and initializes the background jiosdk service.
     *
     * @param context        context
     * @param resumeListener
     */
    public static void checkAndInitService(final Context context, final IResumeListener resumeListener) {
        // Queues resumeListener first, then makes sure a bind is under way. If the instance
        // already existed, the listener has run by now. Otherwise it waits for onServiceConnected,
        // which the platform runs on the main thread, to store the instance and drain the queue.
        JioDriveAPI.checkForServiceBinding(resumeListener);
        if (jioServiceConnection == null) {
            // Created once per bind. While it is non-null, later calls only queue their listener.
            jioServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Only this in-process ServiceBinder type is recognised. Any other binder
                    // leaves the queue waiting.
                    if (service instanceof JioBackgroundService.ServiceBinder) {
                        JioDriveAPI.setBackgroundService(((JioBackgroundService.ServiceBinder) service).getService());
                        resumeConnection();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Both are cleared, so the next request binds again and no stale instance
                    // receives intents.
                    JioDriveAPI.setJioServiceConnection(null);
                    JioDriveAPI.setBackgroundService(null);
                }
            };
            Intent intent = new Intent(context, JioBackgroundService.class);
            intent.putExtra("jioservice_init_binding", true);
            context.bindService(intent, jioServiceConnection, Context.BIND_AUTO_CREATE);
        }
        // The second service is bound only outside the IS_LORLANIA_SDK_BUILD build, only once a
        // user is stored, and only while no connection exists.
        if (!BuildConfig.IS_LORLANIA_SDK_BUILD && JioUtils.fetchUserDetails(context) != null && amServiceConnection == null) {
            amServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service instanceof AMBackgroundService.ServiceBinder) {
                        AMBackgroundService.setInstance(((AMBackgroundService.ServiceBinder) service).getService());
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Only the connection is cleared. AMBackgroundService's stored instance stays
                    // as it was.
                    JioDriveAPI.setAmServiceConnection(null);
                }
            };

            Intent intent = new Intent(context, AMBackgroundService.class);
            context.bindService(intent, amServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Queues the listener and runs it right away when the service is already available.
     *
     * @param resumeListener
     */
    public static void checkForServiceBinding(IResumeListener resumeListener) {
        // Added before the check, so the listener is queued even when it runs at once. The remove
        // below takes it out again.
        resumeListeners.add(resumeListener);
        if (JioBackgroundService.getInstance() != null) {
            resumeListener.resumeApplicationInit();
            // Skipped if resumeApplicationInit throws; the listener then stays queued and runs
            // again at the next resumeConnection.
            resumeListeners.remove(resumeListener);
        }
    }

    /**
     * Runs and clears all listeners that waited for the service binding.
     */
    public static void resumeConnection() {
        // Iterates a snapshot of the copy-on-write list, so listeners run in the order they were
        // queued. clear then empties the list.
        for (IResumeListener resumeListener : resumeListeners) {
            resumeListener.resumeApplicationInit();
        }
        resumeListeners.clear();
    }

    public static ServiceConnection setAmServiceConnection(ServiceConnection amServiceConnection) {
        JioDriveAPI.amServiceConnection = amServiceConnection;
        return amServiceConnection;
    }

    /**
     * Writes JioBackgroundService's static mInstance directly. checkForServiceBinding checks it
     * through getInstance to decide whether to run a listener or queue it.
     */
    public static void setBackgroundService(JioBackgroundService mInstance) {
        JioBackgroundService.mInstance = mInstance;
    }

    /**
     * Hands the manager to the JioConnectionClassClient singleton.
     */
    public static void setConnectionClassManager(IJioConnectionClassManager iConnectionClassManager) {
        JioConnectionClassClient.getInstance().injectConnectionClassManagerDependencyRef(iConnectionClassManager);
    }

    public static void bindJioTVAccountService(Context context, Messenger messenger) {
        // Starts, rather than binds, an external service named by an explicit package and class.
        // The messenger and a fixed package string go as extras.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.rjil.jioidmservice", "com.rjil.jioidmservice.JioAccountService"));
        intent.putExtra("messenger", messenger);
        intent.putExtra("package", "com.vallelia.jio.jiosdk");
        context.startService(intent);
    }


    /**
     * Returns false if the SDK has been disabled. It is enabled by default.
     *
     * @return if SDK is enabled or not.
     */
    public static boolean isSDKEnabled(Context context) {
        // Uses its own preferences file. A value that was never written counts as enabled.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.SDK_PREFERENCE", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_IS_SDK_ENABLED", true);
    }

    /**
     * To enable or disable SDK.
     *
     * @param isSDKEnabled true to enable or vice-versa.
     */
    public static void setSDKState(Context context, boolean isSDKEnabled) {
        // apply writes asynchronously, but isSDKEnabled sees the new value at once, since
        // SharedPreferences updates its in-memory copy immediately.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.SDK_PREFERENCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_IS_SDK_ENABLED", isSDKEnabled);
        editor.apply();
    }


    public static void amStartContactBackup(Context context, final boolean isFreshRequest, AmContactCallback.SimpleBackupImplementor simpleBackupImplementor) {
    }

    public static void cancelContactBackup(Context context) {
    }

    public static void amDeleteBackupMappingState(Context context) {
    }

    public static void amStartDownloadCabData(Context context, AMCabDownload.cabDownloadImplementor iCabDownloadImplementor) {
    }

    public static void getHomeScreenApiResponse() {
    }

    public static void getReferralInformation() {
    }

    public static void onContactBackupStatus(Context context, Bundle bundle) {
    }

    public static void onDeleteAllContactPushReceived(Context context) {
    }

    public static void startAutoBackup(Context context, BackupConfig backupConfig, IBackupManager.BackupStatusListener backupStatusListener) {
    }

    public static void stopAutoBackup(Context context, boolean stop) {
    }

    public static void fetchAutoBackupFolders(Context context, IBackupFolderCallback backupFolderCallback) {
    }

    public static void fetchAutoBackupFolders(Context context, String folderKey, IBackupFolderCallback backupFolderCallback) {
    }

    public static void amDeleteSettingsData(Context context) {
        // Asks the service to delete the stored settings; no result comes back.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "delete_settings_data");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Table name, where clause and args travel under three generic string keys, with whereArgs as
     * a string array.
     */
    public static void amDeleteValuesFromTable(Context context, String tableName, String whereClause, String[] whereArgs) {
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("am_intent_string_key1", tableName);
        intent.putExtra("am_intent_string_key2", whereClause);
        intent.putExtra("am_intent_string_key3", whereArgs);
        intent.putExtra("JIOSERVICE_ACTION", "action_delete_table_values");
        sendIntentWhenReady(context, intent);
    }

    public static void amUpdateLastBackupTimeAccount(Context context, final AmContactCallback.IBackupTimeAccountCallback backupTimeAccountCallback) {
        // Overrides onReceiveResult on the receiver itself instead of using setReceiver. Any
        // result code leads to updateBackupTime.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyBackupTimeUpdated(backupTimeAccountCallback);
            }
        };
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSERVICE_ACTION", "am_jio_account_last_backup_time");
        sendIntentWhenReady(context, intent);
    }

    public static void restartBackupRequest(final Context context, final RestartBackupRequest.RestartSuccessInterface restartSuccessInterface,
                                            final AmContactCallback.IBackupRestartCallback backupRestartCallback) {
        // Only code 8980 reaches the callbacks, through notifyBackupRestart. Both are called when
        // non-null.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyBackupRestart(resultCode, restartSuccessInterface, backupRestartCallback);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "restart_contact_backup");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Requests a delta sync when the initial sync is complete, otherwise starts the initial sync of the root folder.
     *
     * @param context
     */
    public static void triggerDeltaSync(Context context) {
        // Chooses between two paths by the SYNC_ISCOMPLETE flag. Before the initial sync
        // completes, it starts one for the stored user's root folder through requestInitSync with
        // no callback, and does nothing when there is no user or root key. After completion it
        // asks the platform sync framework to sync SYNC_AUTHORITY.
        JioLog.d("---", "triggerDeltaSync");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        boolean isInitSyncComplete = sharedPreferences.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE", false);
        if (!isInitSyncComplete) {
            JioUser jioUser = JioUtils.fetchUserDetails(context);
            if (jioUser != null) {
                String rootFolderKey = jioUser.getRootFolderKey();
                // For example, a stored user whose root folder key is null or empty starts no sync
                // here.
                if (!(rootFolderKey == null || rootFolderKey.isEmpty())) {
                    JioDriveAPI.requestInitSync(context, rootFolderKey, null, false);
                }
            }

        } else {
            // The expedited, manual and force extras make the framework run this request ahead of
            // others and ignore backoff and the auto-sync setting.
            Bundle settingsBundle = new Bundle();
            settingsBundle.putBoolean(
                    ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            settingsBundle.putBoolean(
                    ContentResolver.SYNC_EXTRAS_MANUAL, true);
            settingsBundle.putBoolean(
                    ContentResolver.SYNC_EXTRAS_FORCE, true);
            settingsBundle.putString(
                    "DO_NOT_CALL_VERSION_API", "donotcallversion");
            /*
             * Request the sync for the default account, authority, and
             * manual sync settings
             */
            ContentResolver.requestSync(null, JioConstant.SYNC_AUTHORITY,
                    settingsBundle);
        }
    }


    public static void triggerNotificationDeltaSync() {
        // Runs whatever the state of the initial-sync flag, and without the force extra.
        // isNotificationDeltaSync marks the request for the sync code.
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean("isNotificationDeltaSync", true);

        /*
         * Request the sync for the default account, authority, and
         * manual sync settings
         */
        ContentResolver.requestSync(null, JioConstant.SYNC_AUTHORITY,
                settingsBundle);
    }

    /* Self service changes */

    public static void updateUserFirstLastName(final Context context, final String firstName, final String lastName, final IUserNameManager.IUserNameManagerCallback userNameManagerCallback) {
        // 45678 with a callback means success. Otherwise the service's exception, or null when it
        // is absent, goes to onFault.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (userNameManagerCallback != null && resultCode == 45678) {
                    userNameManagerCallback.updateFirstLastNameSuccess();
                } else {
                    final JioTejException exception = resultData.getSerializable("JIOSERVICE_EXCEPTION") != null ? (JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION") : null;
                    if (userNameManagerCallback != null) {
                        userNameManagerCallback.onFault(exception);
                    }
                }
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_ACTION_UPDATE_FIRST_LAST_NAME");
        intent.putExtra("firstName", firstName);
        intent.putExtra("lastName", lastName);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);


    }

    /*API to update user profile pic*/
    public static void updateUserProfilePic(final Context context, final String profilePicFileKey, final IUserInformation.IUserProfilePicUpdated userProfilePicUpdated) {
        // The reply carries the picture as a JSON string. notifyProfilePicUpdated parses it and
        // faults on bad JSON.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyProfilePicUpdated(resultData, userProfilePicUpdated);
            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION",
                "JIOSERVICE_UPDATE_USER_PROFILE_PIC");
        intent.putExtra("fileKey", profilePicFileKey);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to upload user profile pic*/
    public static void uploadUserProfilePic(final Context context, final Uri profileUri, final IUserInformation.IUserProfilePicUploaded profilePicUploaded) {
        // The Uri is sent in its string form, so profileUri must be non-null.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyProfilePicUploaded(resultData, profilePicUploaded);
            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION",
                "JIOSERVICE_UPLOAD_USER_PROFILE_PIC");
        intent.putExtra("JIOSYSTEM_FILE_ABSOLUTE_PATH", profileUri.toString());
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to upload board cover pic*/
    public static void uploadBoardCoverPic(final Context context, final Uri profileUri, final IUserInformation.IFileUploadResponse fileUploadResponse, final String basicgroupKey) {
        // Sends the image path in string form and the board key. The reply's cover_pic_url goes to
        // onFileUpload.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyCoverPicUploaded(resultData, fileUploadResponse);

            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION",
                "JIOSERVICE_UPLOAD_BOARD_COVER_PIC");
        intent.putExtra("JIOSYSTEM_FILE_ABSOLUTE_PATH", profileUri.toString());
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("boardKey", basicgroupKey);
        sendIntentWhenReady(context, intent);
    }

    /*API to verify email address*/
    public static void verifyEmailAddress(final Context context, final String emailAddress, final JioUser.UserProfileCallback userProfileCallback) {
        // The address goes under JIOSERVICE_USER_DETAILS. notifyUserProfileUpdate judges the reply
        // by its result type.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyUserProfileUpdate(resultData, userProfileCallback);
            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "verify_email");
        intent.putExtra("JIOSERVICE_USER_DETAILS", emailAddress);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to verify mobile number*/
    public static void verifyMobileNumber(final Context context, final String userDetails, final String emailId, final JioUser.UserProfileCallback userProfileCallback) {
        // userDetails and emailId are sent. Success or fault comes through
        // notifyUserProfileUpdate.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyUserProfileUpdate(resultData, userProfileCallback);
            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "verify_mobile");
        intent.putExtra("JIOSERVICE_USER_DETAILS", userDetails);
        intent.putExtra("emailId", emailId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }


    /*API to verify otp*/
    public static void verifyOTP(final Context context, final String mobileNumber, final String emailId, final String userDetails, final JioUser.UserProfileCallback userProfileCallback) {
        // Mobile number, email and details travel together. The reply is judged by result type
        // only.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());

        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyUserProfileUpdate(resultData, userProfileCallback);
            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "verify_otp");
        intent.putExtra("mobile_no", mobileNumber);
        intent.putExtra("emailId", emailId);
        intent.putExtra("JIOSERVICE_USER_DETAILS", userDetails);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to get app lock pin*/
    public static void getAppLockPin(final Context context, final JioUser.IAppLockPinCallback appLockPinCallback) {

        // Any code other than -1 counts as success, and the whole bundle is passed on. -1 faults
        // with null. The callback is required.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode != -1) {
                    appLockPinCallback.onSuccess(resultData);
                } else {
                    appLockPinCallback.onFault(null);
                }
            }
        });
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_getapplockPIN");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to validate qr code for login*/
    public static void validateQRCodeForLogin(final Context context, final String authProviderId, final String qrUnique, final IQRCodeManager.IQRCodeManagerCallback qrCodeManagerCallback) {
        // Main-looper delivery. 45678 means success; anything else passes the service's exception,
        // possibly null.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (qrCodeManagerCallback != null && resultCode == 45678) {
                    qrCodeManagerCallback.validateQRCodeSuccess();
                } else {
                    final JioTejException exception = resultData.getSerializable("JIOSERVICE_EXCEPTION") != null ? (JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION") : null;
                    if (qrCodeManagerCallback != null) {
                        qrCodeManagerCallback.onFault(exception);
                    }
                }
            }
        });

        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_ACTION_VALIDATE_QR_CODE");
        intent.putExtra("authProviderId", authProviderId);
        intent.putExtra("qrUnique", qrUnique);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to change mobile number and email Id*/
    public static void updateUserProfile(final Context context, final String currentNumber, final String updateData, final JioUser.UserProfileCallback userProfileCallback) {
        // The current number goes as mobile_no and the new data as JIOSERVICE_USER_DETAILS.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyUserProfileUpdate(resultData, userProfileCallback);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "update_user_profile");
        intent.putExtra("mobile_no", currentNumber);
        intent.putExtra("JIOSERVICE_USER_DETAILS", updateData);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to send Otp and mail Id for login*/
    public static void sendOtpForLogin(final Context context, final String mobileNumber, final String emailId, final JioUser.LoginOtpCallback loginOtpCallback) {
        // These account helpers treat 200 as success, unlike the 45678 used elsewhere. Any other
        // code passes the raw bundle to showError on the main thread.
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 200) {
                    loginOtpCallback.onOtpSuccess();
                    JioLog.i("" + resultCode, "success");
                } else {
                    if (loginOtpCallback != null) {
                        loginOtpCallback.showError(resultData);
                    }
                }
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_sendOtpForLogin");
        intent.putExtra("mobile_no", mobileNumber);
        intent.putExtra("emailId", emailId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to send Otp and mail Id for account recovery*/
    public static void sendOtpForAccountRecovery(final Context context, final String emailId, final JioUser.ValidateOtpMapAccountCallback loginOtpCallback) {
        // Sends only the email. 200 calls onSuccess and any other code hands the bundle to
        // showError.
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 200) {
                    loginOtpCallback.onSuccess();
                    JioLog.i("" + resultCode, "success");
                } else {
                    if (loginOtpCallback != null) {
                        loginOtpCallback.showError(resultData);
                    }
                }
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_OtpforAccountRecovery");
        intent.putExtra("emailId", emailId);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to recover user account*/
    public static void recoverAccount(final Context context, final String accountNumber, final JioUser.TroubleLoginCallback troubleLoginCallback) {
        // A 200 with a null bundle only logs and makes no callback. Otherwise the emailId string
        // is passed to onSuccess.
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 200) {
                    if (resultData != null) {
                        troubleLoginCallback.onSuccess(resultData.getString("emailId"));
                    }
                    JioLog.i("" + resultCode, "success");
                } else {
                    if (troubleLoginCallback != null) {
                        troubleLoginCallback.showError(resultData);
                    }
                }
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_RecoverAccount");
        intent.putExtra("mobile_no", accountNumber);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to get trouble login*/
    public static void troubleLogin(final Context context, final String mobileNumber, final JioUser.TroubleLoginCallback troubleLoginCallback) {
        // Same result handling as recoverAccount, under the trouble-login action.
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 200) {
                    if (resultData != null) {
                        troubleLoginCallback.onSuccess(resultData.getString("emailId"));
                    }
                    JioLog.i("" + resultCode, "success");
                } else {
                    if (troubleLoginCallback != null) {
                        troubleLoginCallback.showError(resultData);
                    }
                }
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_troubleLogin");
        intent.putExtra("mobile_no", mobileNumber);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /*API to validate otp and mail Id*/
    public static void validateOtpAndMapAccount(final Context context, final String mailId, final String oneTimePassword, final JioUser.ValidateOtpMapAccountCallback validateOtpMapAccountCallback) {
        // Email and code are sent together; the 200 rule applies, as in the other account helpers.
        Intent intent = new Intent();
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 200) {
                    validateOtpMapAccountCallback.onSuccess();
                    JioLog.i("" + resultCode, "success");
                } else {
                    if (validateOtpMapAccountCallback != null) {
                        validateOtpMapAccountCallback.showError(resultData);
                    }
                }
            }
        });
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "Jioservice_ValidateOtpMapAccount");
        intent.putExtra("emailId", mailId);
        intent.putExtra("verify_otp", oneTimePassword);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Returns the aggregated storage information of the logged in user.
     *
     * @return UserStorageInfo, User storage information object, null otherwise.
     */

    public static UserStorageInfo getUserStorageInfo(final Context context) {
        // Public entry that builds the figures synchronously from the stored user.
        return buildUserStorageInfo(context);
    }

    /**
     * Copies the six storage figures from the stored user, with no network call. Returns null when
     * no user is stored.
     */
    private static UserStorageInfo buildUserStorageInfo(Context context) {
        JioUser jioUser = getUserInformation(context);
        if (jioUser != null) {
            UserStorageInfo userStorageInfo = new UserStorageInfo();
            userStorageInfo.usedPhotoSpace = jioUser.getUsedPhotoSpace();
            userStorageInfo.usedVideoSpace = jioUser.getUsedVideoSpace();
            userStorageInfo.usedAudioSpace = jioUser.getUsedAudioSpace();
            userStorageInfo.usedDocumentSpace = jioUser.getUsedDocumentSpace();
            userStorageInfo.allocatedSpace = jioUser.getAllocatedSpace();
            userStorageInfo.usedSpace = jioUser.getUsedSpace();
            return userStorageInfo;
        }
        return null;
    }

    public static void updateUserStorageSpace(final Context context, Long usedSpace, Long allocatedSpace) {
        // Sends the new used and allocated totals for the service to store; nothing comes back.
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("UPDATE_USER_STORAGE_USED", usedSpace);
        intent.putExtra("UPDATE_USER_STORAGE_ALLOCATED", allocatedSpace);
        intent.putExtra("JIOSERVICE_ACTION", "UPDATE_USER_STORAGE");
        sendIntentWhenReady(context, intent);
    }

    /**
     * Trigger to get app version info.
     *
     * @param appVersionInfoCallback
     * @param context
     */
    public static void getVersionInfo(final Context context, final JioVersionInfo.IAppVersionInfo appVersionInfoCallback, final boolean isCallOnMainThread) {
        // isCallOnMainThread chooses the main looper; otherwise the caller's own looper is used.
        Handler handler = isCallOnMainThread ? (new Handler(Looper.getMainLooper())) : (new Handler());
        JioResultReceiver defaultReceiver = new JioResultReceiver(handler);
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                handleVersionInfo(context, resultData, appVersionInfoCallback);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "versionInfoCall");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
        // The backup-setting update runs on every call until one succeeds. Success sets
        // fireSettingsAgain to true, and a fault sets it back to false.
        boolean fireSettingsAgain = AMPreferences.getBoolean(context, "fireSettingsAgain", false);
        if (!fireSettingsAgain) {
            updateBackupSetting(context, new IAMSettingManager.Implementor() {
                @Override
                public void showNotification() {
                    AMPreferences.putBoolean(context, "fireSettingsAgain", true);
                }

                @Override
                public void onFault(JioTejException jioExcption) {
                    AMPreferences.putBoolean(context, "fireSettingsAgain", false);
                    // super.onFault keeps the Implementor's own fault handling after the flag is
                    // reset.
                    super.onFault(jioExcption);
                }
            });
        }
    }

    /**
     * A JIOSERVICE_RESULT reply is parsed into JioVersionInfo, and its migration flag, version
     * bounds, upgrade mode, store URL, three login switches and banner URL are saved. Each switch
     * that differs from its stored value, whose default is true, is also reported through
     * thirdPartyLoginChange. Then, for one fixed package name only, the installed version code is
     * compared with the bounds. Bad JSON or a non-result reply goes to onFault.
     */
    public static void handleVersionInfo(Context context, Bundle resultData, JioVersionInfo.IAppVersionInfo appVersionInfoCallback) {
        if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
            String versionInfoString = resultData.getString("versionInfo");
            try {
                JSONObject versionObj = new JSONObject(versionInfoString);
                JioVersionInfo versionInfo = ParserUtil.getJioVersionInfoFromJson(context, versionObj);
                SharedPreferences prefs = context.getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_INFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // A true flag is written with apply, a false one with commit, which blocks until
                // it is on disk.
                if (versionInfo.mStartMigration) {
                    editor.putBoolean("SHARED_PREFERENCE_GLOBAL_MIGRATION", true).apply();
                } else {
                    editor.putBoolean("SHARED_PREFERENCE_GLOBAL_MIGRATION", false).commit();
                }
                AMPreferences.putString(context, "min_app_version", versionInfo.mLowestVersion);
                AMPreferences.putString(context, "max_app_version", versionInfo.mLatestVersion);
                AMPreferences.putString(context, "upgrade_mode", versionInfo.mUpgradeMode);
                AMPreferences.putString(context, "play_store_url", versionInfo.mPlayStoreUrl);
                // For example, a stored true and a new false value writes false and reports the
                // change; equal values change nothing.
                if (LoginPrefManager.getInstance(context).getBoolean("hideThirdPartyLogin", true).booleanValue() != versionInfo.hideThirdPartyLogin) {
                    LoginPrefManager.getInstance(context).putBoolean("hideThirdPartyLogin", versionInfo.hideThirdPartyLogin);
                    if (appVersionInfoCallback != null)
                        appVersionInfoCallback.thirdPartyLoginChange("hideThirdPartyLogin", versionInfo.hideThirdPartyLogin);
                }

                if (LoginPrefManager.getInstance(context).getBoolean("disableGoogleLogin", true).booleanValue() != versionInfo.hideGoogleLogin) {
                    LoginPrefManager.getInstance(context).putBoolean("disableGoogleLogin", versionInfo.hideGoogleLogin);
                    if (appVersionInfoCallback != null)
                        appVersionInfoCallback.thirdPartyLoginChange("disableGoogleLogin", versionInfo.hideGoogleLogin);
                }

                if (LoginPrefManager.getInstance(context).getBoolean("disableZLALogin", true).booleanValue() != versionInfo.hideZLALogin) {
                    LoginPrefManager.getInstance(context).putBoolean("disableZLALogin", versionInfo.hideZLALogin);
                    if (appVersionInfoCallback != null)
                        appVersionInfoCallback.thirdPartyLoginChange("disableZLALogin", versionInfo.hideZLALogin);
                }
                AMPreferences.putString(context, "adb_banner_url", versionInfo.adBannerUrl);

                try {
                    String packageName = context.getPackageName();
                    // The upgrade checks below apply only when the running package has this fixed
                    // name; other host apps skip them.
                    if (packageName.equalsIgnoreCase("jio.cloud.drive")) {
                        int appCurrentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        int appLowestVersion = Integer.parseInt(versionInfo.mLowestVersion);
                        int appLatestVersion = Integer.parseInt(versionInfo.mLatestVersion);
                        // Optional upgrade notice. It is shown once, when the app is in the
                        // background and below the latest version, and then is_upgrade_noti_shown
                        // is set. That flag defaults to true, so the notice needs it to have been
                        // stored as false.
                        if (appCurrentVersion != -1 && appCurrentVersion < appLatestVersion && AMPreferences.getBoolean(context, "is_app_in_bg", true) && !AMPreferences.getBoolean(context, "is_upgrade_noti_shown", true)) {
                            LocalNotificationManager.getInstance(context).showAppUpgradeNotification(false);
                            AMPreferences.putBoolean(context, "is_upgrade_noti_shown", true);
                        }
                        // Below the lowest version means a forced upgrade. For example, installed
                        // 30 with lowest 40 and latest 60 sets mandatory_upgrade_flag and then
                        // acts on the upgrade mode.
                        if (appCurrentVersion != -1 && appCurrentVersion < appLowestVersion) {
                            if (AMPreferences.getBoolean(context, "is_app_in_bg", true))
                                LocalNotificationManager.getInstance(context).showAppUpgradeNotification(true);
                            AMPreferences.putBoolean(context, "mandatory_upgrade_flag", true);
                            // LOGOUT mode lets the callback handle the logout; without a callback,
                            // a logout starts here.
                            if (versionInfo.mUpgradeMode.equalsIgnoreCase("LOGOUT")) {
                                if (appVersionInfoCallback != null)
                                    appVersionInfoCallback.onVersionInfoDoLogout();
                                else {
                                    JioLog.v(JioDriveAPI.class.getSimpleName(), " onRecResultOfGetVersionInfo called");
                                    // A confirmed logout with no listener. The meeting id is an
                                    // empty string rather than null, so it passes the meeting-id
                                    // check in the IS_LORLANIA_SDK_BUILD build.
                                    logout(context, "", "N", true, null);
                                }
                            } else if (versionInfo.mUpgradeMode.equalsIgnoreCase("DBREFRESH")) {
                                // DBREFRESH mode clears app data only for a stored user that has a
                                // root folder key, and the clear result is ignored.
                                JioUser jioUser = JioUtils.fetchUserDetails(context);
                                if (jioUser != null) {
                                    String rootFolderKey = jioUser.getRootFolderKey();
                                    //rootFolderKey will be null in case of user wiped data on relaunch
                                    if (!(rootFolderKey == null))
                                        JioDriveAPI.clearAppData(context, false, new JioResultReceiver(new Handler()) {
                                            @Override
                                            public void onReceiveResult(int resultCode, Bundle resultData) {

                                            }
                                        });
                                }
                                if (appVersionInfoCallback != null)
                                    appVersionInfoCallback.onVersionInfoClearAppVariablesAndScreen();
                            } else {
                                // Any other mode asks the app to relaunch with the mandatory flag
                                // name.
                                if (appVersionInfoCallback != null)
                                    appVersionInfoCallback.onVersionInfoRelaunchApp("mandatory_upgrade_flag");
                            }
                        } else if (appCurrentVersion != -1 && appCurrentVersion < appLatestVersion && appCurrentVersion >= appLowestVersion) {
                            // Between the bounds: for example, installed 50 with lowest 40 and
                            // latest 60 clears the mandatory flag and reports an optional upgrade.
                            AMPreferences.putBoolean(context, "mandatory_upgrade_flag", false);
                            if (appVersionInfoCallback != null)
                                appVersionInfoCallback.onVersionInfoRelaunchApp("OPTIONAL_UPGRADE_FLAG");
                        } else {
                            // At or above the latest, for example installed 60 with latest 60,
                            // only the mandatory flag is cleared.
                            AMPreferences.putBoolean(context, "mandatory_upgrade_flag", false);
                        }
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (appVersionInfoCallback != null) {
                    // Uses the service's exception, not the parse error, and passes null when the
                    // bundle has none.
                    JioTejException exception = resultData.getSerializable("JIOSERVICE_EXCEPTION") != null ? (JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION") : null;
                    appVersionInfoCallback.onFault(exception);
                }
            }
        } else {
            // Non-result reply: the service's exception, or null when it is absent, goes to
            // onFault.
            JioTejException exception = resultData.getSerializable("JIOSERVICE_EXCEPTION") != null ? (JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION") : null;
            if (appVersionInfoCallback != null)
                appVersionInfoCallback.onFault(exception);
        }
    }

    public static void clearAppData(final Context context, boolean clearUserData, final JioResultReceiver resultReceiver) {
        // clearUserData is sent as clear_user_data_control. The caller's receiver hears back only
        // through notifyClearAppData, which means only for code 999999 and with a null bundle.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyClearAppData(resultCode, resultReceiver);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "clear_app_data");
        intent.putExtra("clear_user_data_control", clearUserData);
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void updateBackupSetting(final Context context, final IAMSettingManager.ISettingCallback settingCallback) {
        // 45678 calls showNotification, and any other code faults with the bundle's exception. The
        // callback is used without a null check, so it is required.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 45678) {
                    settingCallback.showNotification();
                } else {
                    settingCallback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
                }
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "UPDATE_BACKUP_SETTING");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to update shared system settings
     *
     * @param context
     * @param list
     **/
    public static void updateAutoBackupSettingOnToggle(final Context context, CopyOnWriteArrayList<SettingModel> list) {
        Intent intent = new Intent(context, JioBackgroundService.class);
        // Copies the list into an ArrayList, so the extra holds a fixed snapshot of the settings
        // at call time rather than the live list.
        ArrayList<SettingModel> settingModelArrayList = new ArrayList<SettingModel>(list);
        intent.putExtra("JIOSERVICE_ACTION", "UPDATE_AUTOBACKUP_SETTING_ONTOGGLE");
        intent.putExtra("SETTING_MODEL_LIST", settingModelArrayList);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Get the current count of devices
     *
     * @param context
     * @param iDeviceInfo
     */
    public static void getDevicesCount(final Context context, final DeviceDetails.IDeviceInfo iDeviceInfo) {
        // The reply's deviceCount goes to onData, and a failure shows up as 0 through
        // notifyDeviceCount.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyDeviceCount(resultData, iDeviceInfo);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "deviceCountInfo");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }


    /**
     * API to register the device
     *
     * @param context
     * @param iDeviceManager
     */
    public static void deviceRegistration(final Context context, final IDeviceManager.onDeviceRegSuccess iDeviceManager) {
        // notifyDeviceRegistration calls back only when the bundle is non-empty and has a result
        // type.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyDeviceRegistration(resultData, iDeviceManager);

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_REGISTRATION");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to upload the device content info
     *
     * @param context
     * @param finishCallback
     */
    public static void uploadDeviceContentInfo(final Context context, final JioJobSchedulerManager.Callback finishCallback) {
        // Every result resets upload_device_content_info_key to 0. Code 1 records the info as
        // sent, -1 schedules a retry alarm through Util, and other codes do neither.
        // finishCallback, if present, runs last for every result.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                AMPreferences.putLong(context, "upload_device_content_info_key", 0L);
                if (resultCode == 1) {
                    LoginPrefManager.getInstance(context).putBoolean("device_content_info_sent", true);
                } else if (resultCode == -1) {
                    Util.setDeviceContentInfoUploadAlarm(context);
                }
                if (finishCallback != null) {
                    finishCallback.finish();
                }

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "upload_device_content_info");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to remove a remote device from the database
     *
     * @param context
     * @param deviceKey
     */
    public static void removeRemoteDeviceFromDataBase(final Context context, String deviceKey, final ResultReceiver resultReceiver) {
        // The caller's receiver gets the reply directly. The device key travels as
        // remote_device_key.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "deleteRemoteDevice");
        intent.putExtra("remote_device_key", deviceKey);
        intent.putExtra("JIOSERVICE_RECEIVER", resultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * API to update the last seen time of notifications.
     *
     * @param context
     * @param modifiedTimeStamp
     */
    public static void updateNotificationSeenTime(final Context context, long modifiedTimeStamp) {
        // The time goes as last_seen_time; no result is reported.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "update_last_seen_time");
        intent.putExtra("last_seen_time", modifiedTimeStamp);
        sendIntentWhenReady(context, intent);
    }


    /**
     * API to get the new counts notifications.
     *
     * @param context
     */
    public static void getNewNotificationCount(final Context context) {
        // Attaches a receiver to the new-count action; nothing is handed back to the caller.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_get_new_count");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * updates the registration token
     *
     * @param context
     * @param regId   registration token
     */
    public static void updatedRegistrationParam(final Context context, String regId) {
        // regId travels under the generic am_intent_string_key1 key.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.updated_reg_id");
        intent.putExtra("am_intent_string_key1", regId);
        sendIntentWhenReady(context, intent);
    }


    /**
     * Used to invoke the service function via intents.
     *
     * @param context context
     * @param intent  the intent for service
     */
    public static void runIntentViaService(final Context context, final Intent intent) {
        // The intent is passed on unchanged, so its action and any receiver extras are entirely
        // the caller's.
        sendIntentWhenReady(context, intent);
    }

    public static void logoutStopService(final Context context) {
        // Asks the service to stop as part of logout; no result comes back.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "logout_stop_service");
        sendIntentWhenReady(context, intent);
    }

    public static void processDownloadComplete(final Context context, long downloadId) {
        // Both this and setDownloadComplete send the platform download id as dwnld_id; they differ
        // only in the action.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "action_process_file_download");
        intent.putExtra("dwnld_id", downloadId);
        sendIntentWhenReady(context, intent);
    }

    public static void setDownloadComplete(final Context context, long downloadId) {
        // Marks the download id as complete under its own action; no result comes back.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "action_dwnld_cmplt");
        intent.putExtra("dwnld_id", downloadId);
        sendIntentWhenReady(context, intent);
    }

    public static void startDownloadWithUrl(final Context context, String downloadUrl, String fileName, String meetingId, boolean destination) {
        // URL, file name and meeting id are sent, with destination as the DESTINATION flag.
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "action_start_download");
        intent.putExtra("download_file_url", downloadUrl);
        intent.putExtra("download_file_name", fileName);
        intent.putExtra("jiomeeting_id", meetingId);
        intent.putExtra("DESTINATION", destination);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Sets REFRESH_TOKEN before sending, so repeated calls are ignored until the flag is cleared;
     * in this class only saveAuthToken clears it. No receiver is attached.
     */
    @Deprecated
    public static void refreshToken(final Context context) {
        if (!AMPreferences.getBoolean(context, "REFRESH_TOKEN")) {
            JioLog.e("RefreshToken not working", "Jiodrive api,refresh token");
            AMPreferences.commitBoolean(context, "REFRESH_TOKEN", true);
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "REFRESH_TOKEN");
            sendIntentWhenReady(context, intent);
        }
    }

    public static void refreshToken(final Context context, final String encryptionToken, final JioUser.LorlaNiaSessionCallback sessionCallback) {
        // A call made while the flag is set returns without any callback.
        if (!AMPreferences.getBoolean(context, "REFRESH_TOKEN")) {
            JioLog.e("RefreshToken not working", "Jiodrive api,refresh token");
            // The session callback is told "Refresh Token Error" and nothing is sent.
            if (BuildConfig.IS_LORLANIA_SDK_BUILD && encryptionToken == null) {
                sessionCallback.onCompleted(null, "Refresh Token Error");
                return;
            }
            JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
            defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    notifyLorlaNiaSession(resultCode, resultData, sessionCallback, context);
                }
            });
            // The flag is set only after the null check. From here on, further calls are ignored
            // until saveAuthToken clears it. A 5001 result goes through notifyLorlaNiaSession to
            // postLoginInit, which saves the token and so clears the flag.
            AMPreferences.commitBoolean(context, "REFRESH_TOKEN", true);
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("lorlania_encryption_token", encryptionToken);
            intent.putExtra("JIOSERVICE_ACTION", "REFRESH_TOKEN");
            intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
            sendIntentWhenReady(context, intent);
        }
    }

    /**
     * Results are delivered on the main looper, and a success hands JIOSERVICE_GET_FILES to
     * onSyncFileList. triggerDeltaSync passes a null callback, so its replies are dropped here.
     */
    private static void requestInitSync(final Context context, final String fileObjectId, final JioFile.IFolderSyncCallback callback, final boolean isForceUpdate) {
        Intent intent = new Intent(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSYSTEM_INIT_SYNC");
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (callback != null) {
                    if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                        ArrayList list = resultData.getParcelableArrayList("JIOSERVICE_GET_FILES");
                        callback.onSyncFileList(list);

                    } else {
                        callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
                    }
                }
            }
        });
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("JIOSYSTEM_FORCE_REFRESH", isForceUpdate);
        intent.putExtra("JIOSYSTEM_FILE_ID", fileObjectId);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Uploads the device backup settings and remembers when they were sent.
     *
     * @param context       Context
     */
    public static void uploadDeviceBackupSettings(final Context context) {
        // Only code 1 marks device_backup_settings_sent. Other codes leave the mark unset, and no
        // retry is scheduled here.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 1) {
                    LoginPrefManager.getInstance(context).putBoolean("device_backup_settings_sent", true);
                }
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "upload_device_backup_settings");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Fetches the device backup settings.
     *
     * @param context              Context
     * @param iMaintenanceCallback DeviceBackupSettingsCallback
     */
    public static void fetchDeviceBackupSettings(final Context context, final DeviceBackupSettingsCallback iMaintenanceCallback) {
        // Every result is read as the backup_device_settings_key map. The cast expects a HashMap,
        // and the callback is required.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                iMaintenanceCallback.deviceSettings((HashMap) resultData.getSerializable("backup_device_settings_key"));
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "fetch_device_backup_settings");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void fetchDirectWebPromotionsUrl(final Context context, final IPromotionsUrlRequest promotionsUrlRequest, String promotionType) {
        // The promotion type goes as PROMOTION_TYPE. notifyPromotionsUrl treats 45678 as success.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyPromotionsUrl(resultCode, resultData, promotionsUrlRequest);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_WEB_PROMOTIONS_URL");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("PROMOTION_TYPE", promotionType);
        sendIntentWhenReady(context, intent);
    }

    public static void fetchDirectWebTrashUrl(final Context context, final IWebTrashUrlRequest webTrashUrlRequest) {
        // notifyWebTrashUrl delivers WEB_TRASH_URL on 45678 and faults otherwise.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyWebTrashUrl(resultCode, resultData, webTrashUrlRequest);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_GET_WEB_TRASH_URL");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void fetchMigrationstatus(final Context context, final IMigrationManager migrationManager) {
        // The status arrives as a JSON string under MIGRATION_STATUS and is parsed by
        // notifyMigrationStatus.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler());
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                notifyMigrationStatus(resultData, migrationManager);
            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_STATUS_MIGRATION");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        sendIntentWhenReady(context, intent);
    }

    public static void deleteFolderPathFromTable(Context context, BackupFolderConfig folderConfig,
                                                 final IBackupFolderCallback cloudFolderpathpdate) {
        // Only -1 counts as failure; every other code reports true on the main thread.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode != -1) {
                    if (cloudFolderpathpdate != null) {
                        cloudFolderpathpdate.folderBackupUpdate(true);

                    }
                } else {
                    if (cloudFolderpathpdate != null) {
                        cloudFolderpathpdate.folderBackupUpdate(false);
                    }
                }

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION",
                "action_delete_folders_path");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("backup_folder_config", folderConfig);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Updates the backup configuration of a folder
     *
     * @param context           Context
     * @param backupFolderConfig Backup folder configuration
     * @param folderCallback    IBackupFolderCallback
     */
    public static void updateBackupFolderConfig(final Context context, final BackupFolderConfig backupFolderConfig, final IBackupFolderCallback folderCallback) {
        // Same -1 rule: any other code reports true to folderBackupUpdate.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode != -1) {
                    if (folderCallback != null) {
                        folderCallback.folderBackupUpdate(true);
                    }

                } else {
                    if (folderCallback != null) {
                        folderCallback.folderBackupUpdate(false);
                    }
                }

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION",
                "update_backup_folder_config");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);
        intent.putExtra("backup_folder_config", backupFolderConfig);
        sendIntentWhenReady(context, intent);
    }

    /**
     * Updates the backup configuration of several folders
     *
     * @param context                   Context
     * @param backupFolderConfigs       List of BackupFolderConfig object
     * @param backupUpdateFoldersInterface IBackupFolderCallback
     */
    public static void updateMultipleBackupFolderConfig(final Context context, final ArrayList<BackupFolderConfig> backupFolderConfigs,
                                                        final IBackupFolderCallback backupUpdateFoldersInterface) {
        // Sends several folder configs at once, with the same -1-only failure rule as the single
        // update.
        JioResultReceiver defaultReceiver = new JioResultReceiver(new Handler(Looper.getMainLooper()));
        defaultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode != -1) {
                    if (backupUpdateFoldersInterface != null) {
                        backupUpdateFoldersInterface.folderBackupUpdate(true);
                    }

                } else {
                    if (backupUpdateFoldersInterface != null) {
                        backupUpdateFoldersInterface.folderBackupUpdate(false);
                    }
                }

            }
        });
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION",
                "update_multiple_backup_folder_config");
        intent.putExtra("JIOSERVICE_RECEIVER", defaultReceiver);

        // The list travels as a Serializable ArrayList extra.
        intent.putExtra("backup_folder_config_list", backupFolderConfigs);

        sendIntentWhenReady(context, intent);
    }

    /**
     * Success means JIOSERVICE_RESULT_TYPE equals JIOSERVICE_RESULT. The constant sits on the
     * left, so a missing type counts as failure instead of throwing; the helpers below check
     * results the same way.
     */
    public static void notifyNotificationUpdated(Bundle resultData, JioNotification.INotificationCallback iNotificationCallback) {
        if (iNotificationCallback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                iNotificationCallback.onNotificationUpdated(resultData.getBoolean("notification_update_delete_result"));
            } else {
                iNotificationCallback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Unlike its neighbours, this helper checks for a null bundle and faults with null.
     */
    public static void notifyInvitationDetails(Bundle resultData, JioNotification.INotificationCallback iNotificationCallback) {
        if (iNotificationCallback != null) {
            if (resultData != null) {
                if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                    iNotificationCallback.onInviteDetails((JioInviteDetail) resultData.getParcelable("notification_obj"));
                } else {
                    iNotificationCallback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
                }
            } else {
                iNotificationCallback.onFault(null);
            }
        }
    }

    /**
     * Passes the delete result boolean; a missing entry reads false.
     */
    public static void notifyNotificationDeleted(Bundle resultData, JioNotification.INotificationCallback iNotificationCallback) {
        if (iNotificationCallback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                iNotificationCallback.onNotificationDeleted(resultData.getBoolean("notification_update_delete_result"));
            } else {
                iNotificationCallback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * The list comes from get_notification_result and may be null if absent.
     */
    public static void notifyNotificationList(Bundle resultData, JioNotification.INotificationCallback iNotificationCallback) {
        if (iNotificationCallback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                iNotificationCallback.onNotificationList(resultData.getParcelableArrayList("get_notification_result"));
            } else {
                iNotificationCallback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * A success without a list still calls back, with an empty list. A search request uses
     * onFileListForSearch, which does not take requestTimeStamp.
     */
    public static void deliverFileList(Bundle resultData, JioFile.IFolderListCallback callback, boolean isSearchRequest, String folderId, Long timeStamp, long requestTimeStamp) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                ArrayList fileList = resultData.getParcelableArrayList("JIOSERVICE_GET_FILES");
                ArrayList list = fileList == null ? new ArrayList<>() : fileList;
                if (!isSearchRequest) {
                    callback.onFileList(folderId, list, timeStamp, requestTimeStamp);
                } else {
                    callback.onFileListForSearch(folderId, list, timeStamp);
                }
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Alias kept for callers; it forwards every argument to deliverFileList.
     */
    public static void notifyFileList(Bundle resultData, JioFile.IFolderListCallback callback, boolean isSearchRequest, String folderId, Long timeStamp, long requestTimeStamp) {
        deliverFileList(resultData, callback, isSearchRequest, folderId, timeStamp, requestTimeStamp);
    }

    /**
     * Silent when either the bundle or the callback is null. A success without a count reads 0,
     * the default of Bundle.getInt.
     */
    public static void notifyFolderCount(JioFile.IFolderCountCallback callback, int resultCode, Bundle resultData, String parentFolderId) {
        if (resultData != null && callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                callback.onFileCount(parentFolderId, resultData.getInt("folder_children_file_count_return_value"));
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Reports a null folder id and a request time of -1. A missing list becomes an empty one.
     */
    public static void notifyFileListResult(Bundle resultData, JioFile.IFolderListCallback callback, Long timestamp) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                ArrayList fileList = resultData.getParcelableArrayList("JIOSERVICE_GET_FILES");
                callback.onFileList(null, fileList == null ? new ArrayList<>() : fileList, timestamp, -1L);
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * folderId here is the target passed by getPathTillRoot; the request time is fixed at -1.
     */
    public static void notifyPathTillRoot(Bundle resultData, JioFile.IFolderListCallback callback, String folderId, Long timestamp) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                ArrayList pathList = resultData.getParcelableArrayList("JIOSERVICE_FOLDER_PATH_LIST");
                callback.onFileList(folderId, pathList == null ? new ArrayList<>() : pathList, timestamp, -1L);
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Unlike deliverFileList, a missing list is passed on as null.
     */
    public static void notifyFileCollection(Bundle resultData, JioFile.IFileCollectionCallback callback) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                callback.onFileMetaDataCollection(resultData.getParcelableArrayList("JIOSERVICE_GET_FILES"));
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * A success without JIOSYSTEM_FILE_OBJ passes null to onFileObject.
     */
    public static void notifyFileObject(Bundle resultData, JioFile.IFileObjectCallback callback) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                callback.onFileObject((JioFile) resultData.getParcelable("JIOSYSTEM_FILE_OBJ"));
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * The folder name given by the caller is echoed back beside the created folder.
     */
    public static void notifyFolderAdded(Bundle resultData, JioFile.IFolderAddCallback callback, String newFolderName) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                callback.onFolderAdd((JioFile) resultData.getParcelable("JIOSYSTEM_FILE_OBJ"), newFolderName);
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * The URL is read from PLAYBACK_URL, the same key the request used for its input.
     */
    public static void notifyPlaybackUrl(Bundle resultData, JioFile.IFilePlaybackUrl callback) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                callback.onPlaybackUrl(resultData.getString("PLAYBACK_URL"));
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Calls back only for a non-empty bundle that carries a result type. Anything else is dropped
     * without notice.
     */
    public static void notifyDeviceRegistration(Bundle resultData, IDeviceManager.onDeviceRegSuccess iDeviceManager) {
        if (iDeviceManager != null && !resultData.isEmpty() && resultData.getString("JIOSERVICE_RESULT_TYPE") != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                iDeviceManager.onSuccess();
            } else {
                iDeviceManager.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * 5001 reports the user and then runs postLoginInit. 5002 reports not logged in with an empty
     * message, and other codes fault with the service's exception.
     */
    public static void notifyLoginStatus(int resultCode, Bundle resultData, JioUser.ILoginStatus loginStatus, Context context) {
        if (loginStatus != null) {
            if (resultCode == 5001) {
                JioUser jioUser = resultData.getParcelable("JIOSERVICE_USER_DETAILS");
                loginStatus.isLoggedIn(jioUser);
                postLoginInit(context, jioUser);
            } else if (resultCode == 5002) {
                loginStatus.IsNotLoggedIn("");
            } else {
                loginStatus.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Only RESULT_SERVER counts as success; every other code faults.
     */
    public static void notifyUserQuota(int resultCode, Bundle resultData, JioUser.IQuotaCallback callback) {
        if (callback != null) {
            if (resultCode == JioResultReceiver.RESULT_SERVER) {
                callback.userQuota((JioUser.Quota) resultData.getSerializable("JIOSERVICE_USER_QUOTA"));
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * operation_time is read with getLong, so a reply without it yields 0.
     */
    public static void notifyBulkMetadataChange(Bundle resultData, JioFile.IFileMetadataBulkChangeCallback callback) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                callback.onFileMetaDataBulk(resultData.getParcelableArrayList("JIOSYSTEM_FILE_OBJ"),
                        resultData.getLong("operation_time"));
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Bad JSON faults with whatever exception the bundle holds, possibly null.
     */
    public static void notifyProfilePicUpdated(Bundle resultData, IUserInformation.IUserProfilePicUpdated userProfilePicUpdated) {
        if (userProfilePicUpdated != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                String profilePicJson = resultData.getString("userProfilePicJsonObj");
                try {
                    userProfilePicUpdated.onProfilePicUpdate(new JSONObject(profilePicJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                    userProfilePicUpdated.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
                }
            } else {
                userProfilePicUpdated.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * The upload outcome is a boolean read from profilePicUploadedSuccessfully, false when absent.
     */
    public static void notifyProfilePicUploaded(Bundle resultData, IUserInformation.IUserProfilePicUploaded profilePicUploaded) {
        if (profilePicUploaded != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                profilePicUploaded.onProfilePicUploaded(resultData.getBoolean("profilePicUploadedSuccessfully"));
            } else {
                profilePicUploaded.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * cover_pic_url is passed on as is, possibly null.
     */
    public static void notifyCoverPicUploaded(Bundle resultData, IUserInformation.IFileUploadResponse fileUploadResponse) {
        if (fileUploadResponse != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                fileUploadResponse.onFileUpload(resultData.getString("cover_pic_url"));
            } else {
                fileUploadResponse.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Only 8980 triggers the callbacks; every other code is ignored.
     */
    public static void notifyBackupRestart(int resultCode, RestartBackupRequest.RestartSuccessInterface restartSuccessInterface,
                                           AmContactCallback.IBackupRestartCallback backupRestartCallback) {
        if (resultCode == 8980) {
            if (restartSuccessInterface != null) {
                restartSuccessInterface.onRestart();
            }
            if (backupRestartCallback != null) {
                backupRestartCallback.onBackupRestart();
            }
        }
    }

    /**
     * Calls updateBackupTime when a callback exists; otherwise the caller hears nothing.
     */
    public static void notifyBackupTimeUpdated(AmContactCallback.IBackupTimeAccountCallback backupTimeAccountCallback) {
        if (backupTimeAccountCallback != null) {
            backupTimeAccountCallback.updateBackupTime();
        } else {
            JioTejException exception = new JioTejException();
            exception.setError("Backup time account callback not found");
            exception.setCode("code");
        }
    }

    /**
     * A success without a file object gives no callback, while a failure always faults.
     */
    public static void notifyFileMetadata(Bundle resultData, JioFile.IFileMetadataChangeCallback callback) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                JioFile jioFile = resultData.getParcelable("JIOSYSTEM_FILE_OBJ");
                if (jioFile != null) {
                    callback.onFileMetaData(jioFile);
                }
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Copies eight string entries into a map under the same keys. An entry missing from the bundle
     * maps to null.
     */
    public static void notifyPublicLinks(Bundle resultData, JioFile.IFilePublicLinkForFileIds callback) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                String shareUrl = resultData.getString("lorlania_share_url");
                String documentUrl = resultData.getString("lorlania_document_url");
                String imageTranscodedUrl = resultData.getString("lorlania_image_transcoded_url");
                String mediaPlaybackUrl = resultData.getString("lorlania_media_playback_url");
                String fileName = resultData.getString("FILE_NAME");
                String fileSize = resultData.getString("file_size");
                String fileCreatedDate = resultData.getString("file_created_date");
                String objectKey = resultData.getString("objectKey");
                HashMap publicLinkMap = new HashMap<>();
                publicLinkMap.put("lorlania_share_url", shareUrl);
                publicLinkMap.put("lorlania_document_url", documentUrl);
                publicLinkMap.put("lorlania_image_transcoded_url", imageTranscodedUrl);
                publicLinkMap.put("lorlania_media_playback_url", mediaPlaybackUrl);
                publicLinkMap.put("FILE_NAME", fileName);
                publicLinkMap.put("file_created_date", fileCreatedDate);
                publicLinkMap.put("file_size", fileSize);
                publicLinkMap.put("objectKey", objectKey);
                callback.onGetPublicLinkForFileIds(publicLinkMap);
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * 2323 is success, and 2325 faults with status code 2325 set, so the listener can tell it
     * apart. Any other code faults with null. Every branch tolerates a null listener.
     */
    public static void notifyLogoutResult(int resultCode, ILogoutListener iLogoutListener) {
        if (2323 == resultCode) {
            if (iLogoutListener != null) {
                iLogoutListener.onSuccess();
            }
        } else if (2325 == resultCode) {
            JioTejException exception = new JioTejException();
            exception.setStatusCode(2325);
            if (iLogoutListener != null) {
                iLogoutListener.onFault(exception);
            }
        } else if (iLogoutListener != null) {
            iLogoutListener.onFault(null);
        }
    }

    /**
     * Forwards only 999999, always with a null bundle. resultReceiver must be non-null when that
     * code arrives.
     */
    public static void notifyClearAppData(int resultCode, JioResultReceiver resultReceiver) {
        if (999999 == resultCode) {
            resultReceiver.send(999999, null);
        }
    }

    /**
     * A failure is reported as a count of 0, so a failed call and a real count of zero look the
     * same to the callback.
     */
    public static void notifyDeviceCount(Bundle resultData, DeviceDetails.IDeviceInfo iDeviceInfo) {
        if (iDeviceInfo != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                iDeviceInfo.onData(resultData.getInt("deviceCount"));
            } else {
                iDeviceInfo.onData(0);
            }
        }
    }

    /**
     * After a successful login, the access token is saved. If SharedSettingManager's priority list
     * ranks this app highest among the installed apps, a settings-changed broadcast is also sent.
     */
    public static void notifyLoginResult(int resultCode, Bundle resultData, JioUser.ILoginCallback jioUserCallback, Context context) {
        if (jioUserCallback != null) {
            if (resultCode == 5001) {
                JioUser jioUser = resultData.getParcelable("JIOSERVICE_USER_DETAILS");
                jioUserCallback.isLoggedIn(jioUser, resultData.getString("UPDATE_USER_DETAIL", ""));
                postLoginInit(context, jioUser);
                // The ranking comes from Util's check against the list of installed applications
                // that match the stored priority settings.
                if (Util.isAppHavingHighestPriority(context,
                        Util.retrieveInstalledApplicationList(context,
                                SharedSettingManager.getInstance().getAppPrioritySettings(context)))) {
                    Intent intent = new Intent();
                    intent.setAction("com.rjil.cloud.settingchanged");
                    context.sendBroadcast(intent);
                }
            } else if (resultCode == 5002) {
                // 5002 reports error_message, or an empty string when it is absent or the bundle
                // is null.
                if (resultData != null) {
                    jioUserCallback.IsNotLoggedIn(resultData.getString("error_message", ""));
                } else {
                    jioUserCallback.IsNotLoggedIn("");
                }
            } else {
                // The try covers a null bundle or a wrong type under JIOSERVICE_EXCEPTION. Such a
                // result is logged and reported as a fault with a null exception.
                JioTejException exception = null;
                // Also catches a null bundle or a wrong type under JIOSERVICE_EXCEPTION; the fault
                // then carries null.
                try {
                    exception = (JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jioUserCallback.onFault(exception);
            }
        }
    }

    /**
     * Judged only by result type; success carries no data.
     */
    public static void notifyUserProfileUpdate(Bundle resultData, JioUser.UserProfileCallback userProfileCallback) {
        if (userProfileCallback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                userProfileCallback.onSuccess();
            } else {
                userProfileCallback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * Both resultData and migrationManager must be non-null. A missing status string faults with
     * "No migration status found", and unparseable JSON also faults.
     */
    public static void notifyMigrationStatus(Bundle resultData, IMigrationManager migrationManager) {
        String migrationStatus = resultData.getString("MIGRATION_STATUS");
        if (migrationStatus != null) {
            try {
                migrationManager.onUpdate(new JSONObject(migrationStatus));
            } catch (JSONException e) {
                e.printStackTrace();
                JioTejException exception = new JioTejException();
                exception.setError("Fixed menu is disabled");
                exception.setCode("code");
                migrationManager.onFault(exception);
            }
        } else {
            JioTejException exception = new JioTejException();
            exception.setError("No migration status found");
            exception.setCode("code");
            migrationManager.onFault(exception);
        }
    }

    /**
     * 45678 delivers WEB_TRASH_URL; other codes fault. The request is required to be non-null.
     */
    public static void notifyWebTrashUrl(int resultCode, Bundle resultData, IWebTrashUrlRequest webTrashUrlRequest) {
        if (resultCode == 45678) {
            webTrashUrlRequest.onSuccess(resultData.getString("WEB_TRASH_URL"));
        } else {
            webTrashUrlRequest.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
        }
    }

    /**
     * 45678 delivers recent_file_list; any other code passes the service's exception.
     */
    public static void notifyRecentFiles(int resultCode, Bundle resultData, JioFile.IRecentFileListCallback callback) {
        if (resultCode == 45678) {
            callback.onRecentFilesList(resultData.getParcelableArrayList("recent_file_list"));
        } else {
            callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
        }
    }

    /**
     * The answer is a boolean, read as false when it is absent.
     */
    public static void notifyFileExists(Bundle resultData, JioFile.IFileExistCallback callback) {
        if (callback != null) {
            if ("JIOSERVICE_RESULT".equals(resultData.getString("JIOSERVICE_RESULT_TYPE"))) {
                callback.onFileExist(resultData.getBoolean("JIOSERVICE_OBJECT_EXISTS_RESPONSE"));
            } else {
                callback.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
            }
        }
    }

    /**
     * 45678 delivers WEB_URL; any other code faults with the service's exception.
     */
    public static void notifyPromotionsUrl(int resultCode, Bundle resultData, IPromotionsUrlRequest promotionsUrlRequest) {
        if (resultCode == 45678) {
            promotionsUrlRequest.onSuccess(resultData.getString("WEB_URL"));
        } else {
            promotionsUrlRequest.onFault((JioTejException) resultData.getSerializable("JIOSERVICE_EXCEPTION"));
        }
    }

    /**
     * Task that runs once the background service is bound. sendIntentWhenReady uses it to put off
     * processIntent until an instance exists.
     */
    public interface IResumeListener {
        void resumeApplicationInit();
    }
}
