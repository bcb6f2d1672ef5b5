/*
 * Implements IHttpManager as one process-wide instance that carries the SDK's login, token, OTP,
 * profile, notification, file-sync, sharing and logout calls to the server. Blocking account calls
 * go through sendRequest on a fresh HttpURLConnection and get back a ResponseBean, whose status
 * each caller checks against its own list of error codes. The other calls are Volley requests that
 * pass through enqueueRequest onto the TejRequestQueue built in initialize; they either report to
 * callback listeners or block the caller on a RequestFuture for up to 100 s (30 s for delta sync).
 * Each Volley request built here takes its headers from HttpUtil.getDefaultHeader each time Volley
 * asks for them. enqueueRequest adds nothing while the REFRESH_TOKEN preference is true; a failed
 * refresh in refreshToken writes it back to false.
 */
package com.vallelia.jio.jiosdk.http;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Notification.JioNotificationManager;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.UserInformation.IUserInformation;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.cardcontent.CardContent;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.contact.AMJsonObjectRequest;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.contact.RequestType;
import com.vallelia.jio.jiosdk.contact.backup.Base64;
import com.vallelia.jio.jiosdk.device.IDeviceManager;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.DeviceAccount;
import com.vallelia.jio.jiosdk.system.IDeviceDetails;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.ErrorManager;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioJsonObjectRequest;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;



/*package*/ class VolleyHttpManager implements IHttpManager {
    private static final String LOG_TAG = VolleyHttpManager.class.getSimpleName();
    private Context context;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * manager rather than a partly constructed one.
     */
    private static volatile VolleyHttpManager instance;
    /**
     * Null until initialize succeeds. enqueueRequest calls initialize again while it is still
     * null, but resumeRequestQueue and stopRequestQueue use it directly, so they need a queue that
     * was already built.
     */
    private TejRequestQueue requestQueue = null;
    private IAuthentication.IUserInformationManager userInfoManager;
    /**
     * Read once in initialize from the device details. getAndroidId fills it in later when that
     * read left it null or empty, and logout sends it as the deviceKey of the device being logged
     * out.
     */
    public String androidId;
    /**
     * Built in initialize after the queue. The amiko methods create it on demand when initialize
     * threw before reaching that step.
     */
    private AmikoHttpManager amikoHttpManager;
    /**
     * 180 000 ms, that is 180 s. These connect and read timeouts apply only to the
     * HttpURLConnection path in sendRequest; Volley requests get the 30 s policy set in
     * enqueueRequest.
     */
    private int connectTimeoutMs = 180000;
    private int readTimeoutMs = 180000;
    /**
     * Stays null when JioUtils.initCertificate throws. sendRequest then leaves HTTPS connections
     * on their default socket factory.
     */
    private SSLContext sslContext;

    public static String getLogTag() {
        return LOG_TAG;
    }

    private VolleyHttpManager() {
    }

    /** The context the manager was made with, for the requests it builds (IfModifiedSinceRequest). */
    static Context getContext(VolleyHttpManager manager) {
        return manager.context;
    }

    /**
     * The certificate is loaded before initialize runs. A failure there is only printed, so the
     * queue and the amiko manager are still built.
     */
    private VolleyHttpManager(Context context, IAuthentication.IUserInformationManager userInfoManager) {
        this.context = context;
        this.userInfoManager = userInfoManager;

        try {
            sslContext = JioUtils.initCertificate(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initialize();
    }

    /**
     * Double-checked locking: only the first call's context and userInfoManager are kept. A later
     * call with another context gets back the existing manager, still bound to the first context,
     * and its arguments are ignored.
     */
    public static VolleyHttpManager getInstance(Context context, IAuthentication.IUserInformationManager userInfoManager) {
        if (instance == null) {
            synchronized (VolleyHttpManager.class) {
                if (instance == null) {
                    instance = new VolleyHttpManager(context, userInfoManager);
                }
            }
        }
        return instance;
    }

    /**
     * Hands the device details and the user manager to HttpUtil before any request is built here.
     * The queue is created and started only once, with NoCache and a BasicNetwork over
     * JioHurlStack. Any Exception or Error is printed and swallowed, which can leave requestQueue,
     * androidId or amikoHttpManager unset for the null checks elsewhere in this class to handle.
     */
    private void initialize() {
        try {
            IDeviceDetails mDeviceDetails = DeviceUtils.getDeviceDetails(context);
            HttpUtil.setDeviceDetails(mDeviceDetails);
            HttpUtil.setUserInfoManager(userInfoManager);
            androidId = mDeviceDetails.getAndroid_id(context);
            if (requestQueue == null) {
                // The stack gets the context before BasicNetwork wraps it. NoCache stores no
                // responses, which matches the setShouldCache(false) applied in enqueueRequest.
                JioHurlStack stack = new JioHurlStack();
                stack.setContext(context);
                requestQueue = new TejRequestQueue(new NoCache(), new BasicNetwork(stack));
                requestQueue.start();
            }
            // Rebuilt on every initialize call, so a retry from enqueueRequest also replaces the
            // amiko manager with one bound to the new queue.
            amikoHttpManager = new AmikoHttpManager(context, requestQueue, userInfoManager);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error err) {
            err.printStackTrace();
        }
    }

    @Override
    public void uploadDeviceBackupSettings(HashMap<String, String> param, ResultReceiver receiver) {
        final ResultReceiver r = receiver;
        // The headers are read here, on the caller's thread, and handed to the task, so the upload
        // uses the values current at call time and not at run time.
        final Map<String, String> headersMap = HttpUtil.getDefaultHeader(context);
        try {
            JSONObject settingsJson = new JSONObject();
            for (String key : param.keySet()) {
                settingsJson.put(key, param.get(key));
            }
            JioLog.d(LOG_TAG, "@@@ uploadBackupSettings " + settingsJson.toString());
            createBackupSettingsUploadTask(r, headersMap).executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR, settingsJson);
        } catch (Exception e) {
            receiver.send(-1, null);
        }
    }

    @NonNull
    public AsyncTask<JSONObject, Void, Boolean> createBackupSettingsUploadTask(ResultReceiver receiver, Map<String, String> headers) {
        final ResultReceiver r = receiver;
        final Map<String, String> h = headers;
        return new AsyncTask<JSONObject, Void, Boolean>() {
            @Override
            public Boolean doInBackground(JSONObject... params) {
                return uploadBackupSettings(params, h);
            }

            @Override
            public void onPostExecute(Boolean success) {
                sendUploadResult(success, r);

            }
        };
    }

    /**
     * Sends params[0] as the PUT body, so at least one JSONObject must be passed. Returns true
     * only for a status from 200 through 298; a JioTejException from sendRequest is printed and
     * reported as false.
     */
    public boolean uploadBackupSettings(final JSONObject[] params, Map<String, String> h) {
        try {
            ResponseBean response = sendRequest(AppUrls.getInstance(context).getBackupSettingsUploadUrl(), params[0], "PUT", null, null, null, h, null);
            int responseCode = response.responseCode;
            return responseCode >= 200 && responseCode < 299;

        } catch (JioTejException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void uploadDeviceContentInfo(HashMap<String, Long> param, ResultReceiver receiver) {
        final ResultReceiver r = receiver;
        final Map<String, String> headersMap = HttpUtil.getDefaultHeader(context);
        try {
            JSONObject contentInfoJson = new JSONObject();
            for (String key : param.keySet()) {
                contentInfoJson.put(key, param.get(key));
            }
            JioLog.d(LOG_TAG, "@@@ uploadDeviceContentInfo " + contentInfoJson.toString());
            createDeviceContentInfoUploadTask(r, headersMap).executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR, contentInfoJson);
        } catch (Exception e) {
            receiver.send(-1, null);
        }
    }

    @NonNull
    public AsyncTask<JSONObject, Void, Boolean> createDeviceContentInfoUploadTask(ResultReceiver receiver, Map<String, String> headers) {
        final ResultReceiver r = receiver;
        final Map<String, String> h = headers;
        return new AsyncTask<JSONObject, Void, Boolean>() {
            @Override
            public Boolean doInBackground(JSONObject... params) {
                return uploadDeviceContentInfo(params, h);
            }

            @Override
            public void onPostExecute(Boolean success) {
                sendUploadResult(success, r);

            }
        };
    }

    /**
     * params[0] is the PUT body. A status from 200 through 298 returns true; any other status, or
     * an exception from sendRequest, returns false.
     */
    public boolean uploadDeviceContentInfo(final JSONObject[] params, Map<String, String> h) {
        try {
            ResponseBean response = sendRequest(AppUrls.getInstance(context).getDeviceContentInfoUrl(), params[0], "PUT", null, null, null, h, null);
            int responseCode = response.responseCode;
            return responseCode >= 200 && responseCode < 299;

        } catch (JioTejException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null receiver skips sending. success is unboxed, so it must not be null. Success is
     * reported as 1 and failure as -1.
     */
    public void sendUploadResult(Boolean success, ResultReceiver r) {
        if (r != null) {
            if (success)
                r.send(1, null);
            else
                r.send(-1, null);
        }
    }

    @Override
    public Message fetchAutoBackupSetting(AmikoHttpManager.IResponseCallback mIResponseCallback) {
        Message msg = Message.obtain();
        enqueueRequest(createBackupSettingRequest(mIResponseCallback));
        return msg;
    }

    @NonNull
    public AMJsonObjectRequest createBackupSettingRequest(AmikoHttpManager.IResponseCallback mIResponseCallback) {
        final AmikoHttpManager.IResponseCallback callback = mIResponseCallback;
        String url = AppUrls.getInstance(context).getBackupSettingUrl();
        return new AMJsonObjectRequest(0, url, null, new Response.Listener<Message>() {
            @Override
            public void onResponse(Message response) {
                JioLog.d("loaderstuck", "fetchautobackupsettings getAmJsonObjectRequest response");
                callback.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // An error whose cause is itself a VolleyError is read from the cause's response.
                // Any other error is reported as a server exception keyed by URL.
                if (volleyError.getCause() != null && volleyError.getCause() instanceof VolleyError) {
                    VolleyError cause = (VolleyError) volleyError.getCause();
                    NetworkResponse networkResponse = cause.networkResponse;
                    // new String(byte[]) decodes the error body with the platform default charset
                    // before it goes to HttpUtil.getExceptionFromResponse.
                    String errorMessage = new String(networkResponse.data);
                    JioTejException exception = HttpUtil.getExceptionFromResponse(context, errorMessage, networkResponse.statusCode, ErrorManager.getInstance());
                    callback.onFault(exception);
                    return;
                }
                callback.onFault(HttpUtil.getJioServerException(context, volleyError, url));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public void clearAppData() {
        if (requestQueue != null) {
            requestQueue.cancelAll();
        }

    }

    @Override
    public void amikoAsyncOperations(RequestType methodType, String restoreId, AmikoHttpManager.IResponseCallback mIResponseCallback)
            throws IOException, JSONException, JioServerException {

        if (amikoHttpManager == null) {
            amikoHttpManager = new AmikoHttpManager(context, requestQueue, userInfoManager);
        }

        amikoHttpManager.makeAsyncRequest(methodType, mIResponseCallback, restoreId);
    }

    @Override
    public Message amikoSyncOperation(RequestType type, String restoreId)
            throws IOException, JSONException, JioServerException {

        if (amikoHttpManager == null) {
            amikoHttpManager = new AmikoHttpManager(context, requestQueue, userInfoManager);
        }

        return amikoHttpManager.makeSyncRequest(type, restoreId);

    }

    @Override
    public void cancelBackupRequest() {
        if (amikoHttpManager != null) {
            amikoHttpManager.cancelBackupRequest();
        }
    }

    @Override
    public String applyReferralCode(final String referralCode) throws JioTejException {
        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        String responseObj = null;
        ResponseBean responseBean;
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("referralCode", referralCode);
            responseBean = sendRequest(AppUrls.getInstance(context).getReferralValidationUrl(), requestBody, "PUT", null, null, null, headers, null);
            responseObj = responseBean.responseMessage;
            int responseCode = responseBean.responseCode;
            if (responseCode == 204 || responseCode == 412 || responseCode == 401) {
                throw HttpUtil.getExceptionFromResponse(context, responseObj, responseCode);
            }

        } catch (JioTejException e) {
            JioLog.d(LOG_TAG, "applyReferralCode(), Exception = " + e.getMessage());
            throw e;
        } catch (Exception e) {
            JioLog.e("request apply referral code", "Execution fail 3 ");

            e.printStackTrace();
        }
        return responseObj;
    }

    @Override
    public void getNotifications(final String lastModified, String newTransiendId, int limit, final INotificationManager.INotificationCallbacks callbacks) {
        String url = AppUrls.getInstance(context).getAllNotificationsUrl();
        // limit <= 0 leaves the limit off. A non-empty newTransiendId replaces the whole URL, dropping
        // the limit.
        if (limit > 0) {
            url += "?limit=" + limit;
        }

        String finalUrl = url;
        if (!TextUtils.isEmpty(newTransiendId)) {
            finalUrl = AppUrls.getInstance(context).getBaseNotificationUrl() + newTransiendId;
        }

        // The error listener compares the failed URL with the list URL to tell a first load from a
        // follow-up load.
        String errorUrl = finalUrl;
        JioJsonObjectRequest request = createNotificationsRequest(lastModified, limit, callbacks, finalUrl, errorUrl);
        enqueueRequest(request);

    }

    @NonNull
    public JioJsonObjectRequest createNotificationsRequest(String lastModified, int limit, INotificationManager.INotificationCallbacks callbacks, String finalUrl, String errorUrl) {
        return new JioJsonObjectRequest(0, finalUrl, null, createNotificationListSuccessListener(callbacks), createNotificationErrorListener(limit, callbacks, errorUrl)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                if (!TextUtils.isEmpty(lastModified)) {
                    headers.put("If-Modified-Since", lastModified);
                } else {
                    headers.put("If-Modified-Since", "0");
                }
                return headers;
            }
        };
    }

    @NonNull
    public Response.Listener createNotificationListSuccessListener(INotificationManager.INotificationCallbacks callbacks) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callbacks.onNotificationList(jsonObject);
            }
        };
    }

    @NonNull
    public Response.ErrorListener createNotificationErrorListener(int limit, INotificationManager.INotificationCallbacks callbacks, String errorUrl) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                String url = AppUrls.getInstance(context).getAllNotificationsUrl();
                JioTejException exception;
                // The error is tagged NOTIFICATIONS_INITIAL only when the failed URL is exactly
                // the list URL with this limit. For example, limit = 20 with no transient id matches,
                // while limit = 0 or a transient-id URL gives NOTIFICATIONS.
                if ((url + "?limit=" + limit).equals(errorUrl)) {
                    exception = HttpUtil.getJioServerException(context, volleyError, "NOTIFICATIONS_INITIAL");
                } else {
                    exception = HttpUtil.getJioServerException(context, volleyError, "NOTIFICATIONS");
                }
                callbacks.onFault(exception);
            }
        };
    }

    @Override
    public void updateNotificationStatus(JSONObject paramJson, final INotificationManager.SimpleNotificationCallback callback) {
        String url = AppUrls.getInstance(context).getNotificationUpdateUrl();

        JioJsonObjectRequest request = createNotificationStatusRequest(paramJson, callback, url);
        enqueueRequest(request);
    }

    @NonNull
    public JioJsonObjectRequest createNotificationStatusRequest(JSONObject paramJson, INotificationManager.SimpleNotificationCallback callback, String url) {
        return new JioJsonObjectRequest(2, url, paramJson, createStatusUpdateSuccessListener(callback), createSimpleErrorListener(callback, url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @NonNull
    public Response.Listener createStatusUpdateSuccessListener(INotificationManager.SimpleNotificationCallback callback) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callback.onNotificationStatusUpdateSuccess();
            }
        };
    }

    @NonNull
    public Response.ErrorListener createSimpleErrorListener(INotificationManager.SimpleNotificationCallback callback, String url) {
        return createCallbacksErrorListener((INotificationManager.INotificationCallbacks) callback, url);
    }

    @Override
    @NonNull
    public void updateRegistrationParams(String registrationId, final INotificationManager.INotificationCallbacks callbacks) {
        String url = AppUrls.getInstance(context).getNotificationRefreshRegistrationUrl();
        JSONObject jsonObject = new JSONObject();
        if (registrationId != null) {
            try {
                jsonObject.put("registrationId", registrationId);
                IDeviceDetails deviceDetails = DeviceUtils.getDeviceDetails(context);
                jsonObject.put("deviceKey", deviceDetails.getAndroid_id(context));
                jsonObject.put("clientVersion", deviceDetails.getClient_version());
                jsonObject.put("platformVersion", deviceDetails.getPlatform_version());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        JioJsonObjectRequest request = createRegistrationRequest(callbacks, url, jsonObject);
        enqueueRequest(request);
    }

    @NonNull
    public JioJsonObjectRequest createRegistrationRequest(INotificationManager.INotificationCallbacks callbacks, String url, JSONObject jsonObject) {
        // PUT with default headers. Success only calls onRegistrationIdRefresh, and errors are
        // keyed by url.
        return new JioJsonObjectRequest(2, url, jsonObject, createRegistrationSuccessListener(callbacks), createCallbacksErrorListener(callbacks, url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @NonNull
    public Response.ErrorListener createCallbacksErrorListener(INotificationManager.INotificationCallbacks callbacks, String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, url);
                callbacks.onFault(exception);
            }
        };
    }

    @NonNull
    public Response.Listener createRegistrationSuccessListener(INotificationManager.INotificationCallbacks callbacks) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callbacks.onRegistrationIdRefresh();
            }
        };
    }

    @Override
    public void updateLastNotificationSeenTime(JSONObject jsonObject, final JioNotificationManager.INotificationUpdateCallBack callBack) {
        String url = AppUrls.getInstance(context).getNotificationUpdateSeenTimeUrl();

        JioJsonObjectRequest request = createNotificationUpdateRequest(jsonObject, callBack, url);
        enqueueRequest(request);
    }

    @Override
    public void verifyEmailAddress(String emailId, final JioUser.UserProfileCallback callback) {
        String url = AppUrls.getInstance(context).getVerifyEmailUrl();
        JSONObject json = new JSONObject();
        try {
            json.put("emailId", emailId);
        } catch (JSONException e) {
        }
        JioJsonObjectRequest request = createUserProfileRequest(callback, url, json);
        enqueueRequest(request);
    }

    /**
     * Adds the fields to deviceDetails itself and returns the same object, so any caller still holding deviceDetails
     * sees the additions. An empty MAC or Bluetooth address is left out.
     */
    private JSONObject addDeviceInfo(JSONObject deviceDetails) {

        try {
            deviceDetails.put("type", "android");
            // The Android id here is read from Settings.Secure directly, not from the androidId
            // field.
            deviceDetails.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            // getMacAddress runs twice, once for the test and once for the stored value.
            if (!TextUtils.isEmpty(getMacAddress(context))) {
                deviceDetails.put("mac", getMacAddress(context));
            }
            if (!TextUtils.isEmpty(getBluetoothAddress())) {
                deviceDetails.put("bluetoothAddress", getBluetoothAddress());
            }
        } catch(JSONException je) {
            je.printStackTrace();
        }
        return deviceDetails;
    }

    /**
     * Returns null when the device has no default Bluetooth adapter or when reading the address
     * throws.
     */
    private String getBluetoothAddress() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                JioLog.d("VolleyHttpManager", "device does not support bluetooth");
                return null;
            } else {
                return bluetoothAdapter.getAddress();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Any failure, including a missing Wi-Fi service or missing connection info, is caught and
     * yields null.
     */
    private String getMacAddress(Context context) {
        String macAdress = null;
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = null;
            info = wifi.getConnectionInfo();
            macAdress = info.getMacAddress();
        } catch(Exception e) {
        }
        return macAdress;
    }

    /**
     * Blocking HTTP call on a new connection. Caller headers go first, then Authorization from the
     * default headers, the fixed app headers and the optional device, user, lb-cookie, client and
     * refresh-token headers. setRequestProperty replaces earlier values, so a later header wins
     * over a caller header of the same name. The body is jsonObject's text in UTF-8. Only a 500
     * throws; every other status, 4xx included, comes back in the ResponseBean for the caller to
     * judge.
     */
    private ResponseBean sendRequest(String api, JSONObject jsonObject, String type, String deviceId, String userId, String refreshToken, Map<String, String> headers, String loadBalancerCookie) throws JioTejException {
        ResponseBean response = new ResponseBean();
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(api);
            // Wrapped by Firebase Performance monitoring, and still cast to HttpURLConnection for
            // the calls below.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setReadTimeout(readTimeoutMs);
            urlConnection.setConnectTimeout(connectTimeoutMs);
            urlConnection.setRequestMethod(type);

            urlConnection.setDoInput(true);
            // Output is enabled for every method, so an output stream is opened below even when
            // jsonObject is null and nothing is written to it.
            urlConnection.setDoOutput(true);
            if (headers != null && headers.size() > 0) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    urlConnection.setRequestProperty(key, value);
                }
            }

            // add HTTP headers
            Map<String, String> defaultHeaders = HttpUtil.getDefaultHeader(context);
            if (defaultHeaders != null && defaultHeaders.get("Authorization") != null) {
                urlConnection.setRequestProperty("Authorization", defaultHeaders.get("Authorization"));
            }
            urlConnection.setRequestProperty("X-Api-Key", "YOUR_X_API_KEY");
            urlConnection.setRequestProperty("X-App-Secret", Base64.b64encode(JioConstant.X_APP_SECRET_KEY_VALUE));
            if (deviceId != null) {
                urlConnection.setRequestProperty("X-Device-Key", deviceId);
            }
            if (userId != null) {
                urlConnection.setRequestProperty("X-User-Id", userId);
            }
            if (!TextUtils.isEmpty(loadBalancerCookie)) {
                urlConnection.setRequestProperty("lb-cookie", loadBalancerCookie);
            }
            if (DeviceUtils.getDeviceDetails(context) != null && DeviceUtils.getDeviceDetails(context).getClient_version() != null) {
                String clientDetails = "clientType:ANDROID; appVersion:" + DeviceUtils.getDeviceDetails(context).getClient_version();
                urlConnection.setRequestProperty("X-Client-Details", clientDetails);
            }

            // X-Device-Type is sent only together with a refresh token.
            if (refreshToken != null) {
                urlConnection.setRequestProperty("X-Refresh-Token", refreshToken);
                urlConnection.setRequestProperty("X-Device-Type", DeviceUtils.getDeviceDetails(context).getDeviceType());
            }
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The custom SSL context is applied only to https URLs, where the cast to
            // HttpsURLConnection holds; http connections keep their defaults.
            if (sslContext != null && "https".equals(url.getProtocol())) {
                HttpsURLConnection conn = (HttpsURLConnection) urlConnection;
                conn.setSSLSocketFactory(sslContext.getSocketFactory());
            }
            //Open a new OutputStream
            OutputStream os = urlConnection.getOutputStream();
            // With a null jsonObject the stream is closed without writing anything, so the request
            // has an empty body.
            if (jsonObject != null) {
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                bw.write(jsonObject.toString());
                bw.flush();
                bw.close();
            }
            os.close();

            int status = urlConnection.getResponseCode();

            InputStream responseStream;
            // Only 200, 201 and 204 are read from the input stream. Every other status, including
            // other 2xx codes such as 202, is read from the error stream.
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED || status == HttpURLConnection.HTTP_NO_CONTENT){
                responseStream = urlConnection.getInputStream();
            } else {
                responseStream = urlConnection.getErrorStream();
            }
            //Wrap the input stream in a reader
            StringBuffer outputStream = new StringBuffer();

            BufferedReader bufferedReader = null;
            bufferedReader = new BufferedReader(new InputStreamReader(responseStream));

            //Output each line until the end is reached
            String line = "";
            // readLine strips line terminators, so a body sent as "{\n\"a\":1\n}" comes back as
            // "{\"a\":1}". An empty body, as with a 204, gives "".
            while ((line = bufferedReader.readLine()) != null) {
                outputStream.append(line);
            }
            bufferedReader.close();

            response.responseMessage = outputStream.toString();
            response.responseCode = status;
            // Here a 500 throws an exception built from the body; every other status is returned.
            if (status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw HttpUtil.getExceptionFromResponse(context, outputStream.toString(), status);
            } else {
                return response;
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw HttpUtil.getJioLocalException(e.getMessage());
        } finally {
            // Disconnecting in finally releases the connection on both the return path and the
            // throw path, whenever one was opened.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

    }

    @Override
    public JSONObject loginWithOtp(String phoneUnique, String emailId, String otp, JSONObject deviceDetails, String mode, boolean updateUserPreference) throws JioTejException {
        JSONObject jsonObject = new JSONObject();
        String url = AppUrls.getInstance(context).getLoginWithOtpUrl();
        JSONObject responseJson = null;
        ResponseBean responseBean = null;
        try {
            jsonObject.put("mobileNumber", phoneUnique);
            // emailId must be non-null; an empty string leaves emailId out.
            if (!emailId.equals("")) {
                jsonObject.put("emailId", emailId);
            }
            jsonObject.put("otp", otp);
            jsonObject.put("deviceInfo", deviceDetails);
            // Replaces the entry from the line above with the same object, after addDeviceInfo has
            // added type, androidId and any MAC or Bluetooth address to it.
            jsonObject.put("deviceInfo", addDeviceInfo(deviceDetails));
            // addDeviceInfo does not set deviceType, so this is whatever the caller passed, or ""
            // when it is absent.
            jsonObject.put("deviceType", deviceDetails.optString("deviceType"));
            responseBean = sendRequest(url, jsonObject, "POST", null, null, null, null, null);
            // The login_via_email preference changes only when emailId contains "@": 0 after
            // a 200, 1 for any other status.
            if (emailId.contains("@") && responseBean.responseCode == 200) {
                LoginPrefManager.getInstance(context).putInt("login_via_email", 0);
            } else if (emailId.contains("@") && responseBean.responseCode != 200) {
                LoginPrefManager.getInstance(context).putInt("login_via_email", 1);
            }
            // The status is checked before the body is parsed, so a 204 with an empty body throws
            // its server exception rather than failing the parse.
            int responseCode = responseBean.responseCode;
            if (responseCode == 204 || responseCode == 412 || responseCode == 401) {
                throw HttpUtil.getExceptionFromResponse(context, responseBean.responseMessage, responseCode);
            }
            responseJson = new JSONObject(responseBean.responseMessage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // responseJson is null only after a JSON failure above, so the mode flags are added only
        // to a response that parsed.
        if (responseJson != null) {
            try {
                responseJson.put("com.rjil.cloud.tej.EXTRA_LOGIN_MODE", mode);
                responseJson.put("com.rjil.cloud.tej.EXTRA_UPDATE_USER_PREFERENCE", updateUserPreference);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return responseJson;
    }

    @Override
    public JSONObject refreshToken(int authProviderId, String ssoToken, String mode, final JSONObject deviceDetails, String encToken, String refreshToken) throws JioTejException {
        // One-element array so that the anonymous listener can replace the result. It starts as an
        // empty JSON object.
        JSONObject[] resObj = {new JSONObject()};
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isIdamOn", false);
            JioConstant.AuthProvider provider = JioConstant.AuthProvider.NONE;
            String path;
            if (authProviderId != provider.getProviderId()
                    && !((DeviceUtils.getDeviceDetails(context)).getDeviceType()).equalsIgnoreCase("T")) {
                if (authProviderId == JioConstant.AuthProvider.IDAM.getProviderId()) {
                    jsonObject.put("isIdamOn", true);
                    jsonObject.put("authProviderId", authProviderId);
                    jsonObject.put("userType", "T");
                }
                path = "/account/token/refresh";
            } else {
                jsonObject.put("jToken", ssoToken);
                jsonObject.put("deviceInfo", addDeviceInfo(deviceDetails));
                jsonObject.put("isIdamOn", true);
                path = "/account/idamtoken/refresh";
            }
            jsonObject.put("deviceType", deviceDetails.optString("deviceType"));
            jsonObject.put("refreshToken", refreshToken);

            String url = AppUrls.getInstance(context).getBasePublicUrl() + path;

            String method = "POST";
            // Repeats the branch test above, so the method is PUT exactly when the
            // /account/token/refresh path was chosen. For example, the NONE provider always posts.
            if (authProviderId != provider.getProviderId()
                    && !((DeviceUtils.getDeviceDetails(context)).getDeviceType()).equalsIgnoreCase("T")) {
                method = "PUT";
            }
            JioBasicNetworkRequest networkRequest = new JioBasicNetworkRequest(context);
            // The method returns whatever resObj[0] holds when makeNetworkRequest returns: the
            // response if onSuccess has run by then, null after onError or a JSON failure, and
            // otherwise the initial empty object.
            networkRequest.makeNetworkRequest(method, url, "", new JioBasicNetworkRequest.NetworkListener() {

                @Override
                public void onSuccess(JSONObject response) {
                    resObj[0] = response;
                    if (response != null) {
                        try {
                            response.put("com.rjil.cloud.tej.EXTRA_LOGIN_MODE", mode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JioLog.d(LOG_TAG, "refresh() -  result = " + resObj[0].names());
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Writes REFRESH_TOKEN as false, which lets enqueueRequest add requests again.
                    AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
                    resObj[0] = null;
                }
            }, jsonObject, 0, "REFRESH_TOKEN");
        } catch (JSONException e) {
            resObj[0] = null;
        }
        return resObj[0];
    }

    @Override
    public JSONObject refreshToken(String encToken, final JSONObject deviceDetails, String userId, String refreshToken) throws JioTejException {

        JSONObject[] resObj = {new JSONObject()};
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("deviceType", deviceDetails.optString("deviceType"));
            jsonObject.put("refreshToken", refreshToken);

            String url = AppUrls.getInstance(context).getBasePublicUrl() + "/account/token/refresh";

            ConcurrentHashMap<String, String> headers = (ConcurrentHashMap<String, String>) HttpUtil.getDefaultHeader(context);

            headers.put("X-User-Id", userId);
            headers.put("X-Enc-Token", encToken);
            JioLog.d(LOG_TAG, "refresh() -  headers = " + headers.keySet());
            ResponseBean response = sendRequest(url, jsonObject,
                    "PUT", deviceDetails.getString("deviceKey"), null, null, headers, null);
            resObj[0] = new JSONObject(response.responseMessage);
            JioLog.d(LOG_TAG, "refresh() -  result = " + resObj[0].names());

        } catch (JSONException e) {
            resObj[0] = null;
        }
        return resObj[0];
    }

    @Override
    public JSONObject loginExternal(String userId, String encToken, JSONObject deviceDetails) throws JioTejException {

        JSONObject[] resObj = {null};
        JSONObject jsonObject = new JSONObject();

        try {
            String type = deviceDetails.optString("deviceType", "M");
            String deviceTypeVal = "M";
            if (!"".equalsIgnoreCase(type)) {
                deviceTypeVal = type;
            }

            jsonObject.put("deviceType", deviceTypeVal);
            jsonObject.put("deviceInfo", deviceDetails);
            jsonObject.put("userId", userId);

            String url = AppUrls.getInstance(context).getBasePublicUrl() + "/account/external/login";
            JioLog.d(LOG_TAG, "login() -  url = " + url);
            JioLog.d(LOG_TAG, "login() -  param = " + jsonObject.toString());
            JioLog.d(LOG_TAG, "deviceDetails = " + deviceDetails);
            ConcurrentHashMap<String, String> headers = (ConcurrentHashMap<String, String>) HttpUtil.getDefaultHeader(context);
            headers.put("X-User-Id", userId);
            headers.put("X-Enc-Token", encToken);
            JioLog.d(LOG_TAG, "login() -  headers = " + headers.keySet());
            String deviceKey = deviceDetails.optString("deviceKey");
            JioLog.d(LOG_TAG, "deviceKey = " + deviceKey);
            if ("".equalsIgnoreCase(deviceKey)) {
                deviceKey = DeviceUtils.getDeviceUuid(context);
                JioLog.d(LOG_TAG, "1 deviceKey = " + deviceKey);
            }
            ResponseBean response = sendRequest(url, jsonObject, "POST", deviceKey, null, null, headers, null);
            resObj[0] = new JSONObject(response.responseMessage);
            JioLog.d(LOG_TAG, "login() -  result = " + resObj[0].names());
            return resObj[0];

        } catch (JioTejException | JSONException e) {
            JioLog.d(LOG_TAG, "login() -  Exception = " + e.getMessage());
            e.printStackTrace();
        }
        return resObj[0];
    }

    @Override
    public JSONObject login(int authProviderId, String authProviderToken, String loadBalancerCookie,
                            String emailId, String password, JSONObject deviceDetails, String mode, boolean updateUserPreference, boolean isOpenIdam) throws JioTejException {

        JSONObject jsonObject = new JSONObject();
        JSONObject resObj = null;
        ResponseBean responseBean;
        try {
            String path = "/account/login";
            if (isOpenIdam) {
                if (authProviderId == JioConstant.AuthProvider.NONE.getProviderId()) {
                    path = "/account/idam/login";
                    jsonObject.put("loginId", emailId);
                    jsonObject.put("password", password);
                    jsonObject.put("deviceInfo", addDeviceInfo(deviceDetails));
                } else {
                    if (authProviderToken == null) {
                        JioAnalyticUtil.logSignInEvent(false, mode, context.getString(R.string.SSO_internal_login_error), false, context);
                        return null;
                    }
                    jsonObject.put("authProviderId", authProviderId);
                    jsonObject.put("authProviderToken", authProviderToken);
                    jsonObject.put("userType", "T");
                    jsonObject.put("deviceInfo", deviceDetails);
                }
            } else {
                if (JioConstant.AuthProvider.TEJ.getProviderId() == authProviderId) {
                    jsonObject.put("authProviderId", authProviderId);
                    jsonObject.put("emailId", emailId);
                    jsonObject.put("password", password);
                } else {
                    if (authProviderToken == null) {
                        JioAnalyticUtil.logSignInEvent(false, mode, context.getString(R.string.SSO_internal_login_error), false, context);
                        return null;
                    }
                    jsonObject.put("authProviderId", authProviderId);
                    jsonObject.put("authProviderToken", authProviderToken);
                    jsonObject.put("userType", "T");
                }
                jsonObject.put("deviceInfo", deviceDetails);
            }
            jsonObject.put("deviceType", deviceDetails.optString("deviceType"));
            String url = AppUrls.getInstance(context).getBasePublicUrl() + path;
            responseBean = sendRequest(url, jsonObject, "POST", null, null, null, null, loadBalancerCookie);
            resObj = new JSONObject(responseBean.responseMessage);


            JioLog.d(LOG_TAG, "login() -  result = " + resObj.names());

            resObj.put("com.rjil.cloud.tej.EXTRA_LOGIN_MODE", mode);
            resObj.put("com.rjil.cloud.tej.EXTRA_UPDATE_USER_PREFERENCE", updateUserPreference);
            JioLog.d(LOG_TAG, "login() -  result = " + resObj.names());

        } catch (JSONException e) {
            resObj = null;
        }
        return resObj;
    }

    @Override
    public JSONObject ssoLogin(int authProviderId, Bundle bundle, JSONObject deviceObject) {
        JSONObject resObj = null;
        JSONObject jsonObject = new JSONObject();
        ResponseBean responseBean;
        try {
            String path = "/account/login";
            if (authProviderId == JioConstant.AuthProvider.NONE.getProviderId()) {
                path = "/account/idam/login";
                jsonObject.put("loginId", bundle.getString("com.rjil.cloud.tej.EXTRA_LOGIN_USER_ID"));
                jsonObject.put("password", bundle.getString("com.rjil.cloud.tej.EXTRA_LOGIN_PASSWORD"));
                jsonObject.put("deviceInfo", addDeviceInfo(deviceObject));
            } else {
                jsonObject.put("authProviderId", authProviderId);
                jsonObject.put("authProviderToken", bundle.getString("com.rjil.cloud.tej.EXTRA_SSO_TOKEN"));
                jsonObject.put("userType", "T");
                jsonObject.put("deviceInfo", deviceObject);
            }
            jsonObject.put("deviceType", deviceObject.optString("deviceType"));
            String url = AppUrls.getInstance(context).getBasePublicUrl() + path;

            JioLog.d(LOG_TAG, "login() -  url = " + url);
            JioLog.d(LOG_TAG, "login() -  param = " + jsonObject.names());

            responseBean = sendRequest(url, jsonObject, "POST", deviceObject.getString("deviceKey"), null, null, null, bundle.getString("com.rjil.cloud.tej.EXTRA_SSO_LB_COOKIE"));
            resObj = new JSONObject(responseBean.responseMessage);

            resObj.put("com.rjil.cloud.tej.EXTRA_LOGIN_MODE", bundle.getString("com.rjil.cloud.tej.EXTRA_LOGIN_MODE"));
            resObj.put("com.rjil.cloud.tej.EXTRA_UPDATE_USER_PREFERENCE", bundle.getBoolean("com.rjil.cloud.tej.EXTRA_UPDATE_USER_PREFERENCE"));
            JioLog.d(LOG_TAG, "login() -  result = " + resObj.names());

        } catch (JioTejException | JSONException e) {
            resObj = null;
        }
        return resObj;
    }

    @Override
    public String sendStbPinStatus(JSONObject pinStatusJson) throws JioTejException {
        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        String responseObj = null;
        ResponseBean responseBean;
        try {
            String url = AppUrls.getInstance(context).getStbPinSetUrl();
            responseBean = sendRequest(url, pinStatusJson, "PUT", null, null, null, headers, null);
            responseObj = responseBean.responseMessage;
            int responseCode = responseBean.responseCode;
            if (responseCode == 412 || responseCode == 401) {
                throw HttpUtil.getExceptionFromResponse(context, responseObj, responseCode);
            }

        } catch (JioTejException e) {
            JioLog.d(LOG_TAG, "sendStbPinStatus(), Exception = " + e.getMessage());
            throw e;
        }
        catch (Exception e) {
            JioLog.e("request sendStbPinStatus", "Execution fail 3 ");
            e.printStackTrace();
        }
        return responseObj;
    }

    @Override
    public JSONObject fetchReferralCode() throws JioTejException {
        JSONObject response = new JSONObject();

        String url = AppUrls.getInstance(context).getReferralCodeUrl();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = createReferralCodeRequest(url, future);
        enqueueRequest(request);
        try {
            response = future.get(100, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException e) {
            JioLog.d(LOG_TAG, "fetchReferralCode(), Exception = " + e.getMessage());
            throw HttpUtil.getJioServerException(context, (VolleyError) e.getCause(), "fetchReferralCode");
        } catch (TimeoutException e) {
            JioLog.d(LOG_TAG, "fetchReferralCode(), Exception = " + e.getMessage());
            throw HttpUtil.getExceptionFromResponse(context, "", 408);
        }
        return response;
    }

    /**
     * Passing the future as both listener and error listener lets future.get return the body, or
     * throw ExecutionException wrapping the VolleyError.
     */
    public JsonObjectRequest createReferralCodeRequest(String url, RequestFuture<JSONObject> future) {
        return new JsonObjectRequest(0, url, null, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public JSONObject fetchSharedLinkDetails(String sharedId, boolean clientAccept, String authToken) throws JioTejException {
        JSONObject response = new JSONObject();

        String url = AppUrls.getInstance(context).getSharedLinkDetailsUrl(sharedId, authToken, clientAccept);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        ShareLinkJsonObjectRequest request = createShareLinkRequest(url, future);
        enqueueRequest(request);
        try {
            response = future.get(100, TimeUnit.SECONDS);
            response.put("Set-Cookie", request.getResponseHeaders().get("Set-Cookie"));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            JioLog.d(LOG_TAG, "fetchReferralCode(), Exception = " + e.getMessage());
            throw HttpUtil.getJioServerException(context, (VolleyError) e.getCause(), "fetchReferralCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public ShareLinkJsonObjectRequest createShareLinkRequest(String url, RequestFuture<JSONObject> future) {
        return new ShareLinkJsonObjectRequest(0, url, null, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public void getUserQuota(final IUserInformation.IUserQuotaCallback callback) {
        String url = AppUrls.getInstance(context).getUserProfileUrl();
        JsonObjectRequest request = new JsonObjectRequest(0, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callback.userQuota(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, url);
                callback.onFault(exception);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);

                return headers;
            }
        };
        enqueueRequest(request);
    }

    @Override
    public String updateFirstLastName(String firstname, String lastname) throws JioTejException {
        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        String responseObj = null;
        ResponseBean responseBean;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstName", firstname);
            jsonObject.put("lastName", lastname);

            String url = AppUrls.getInstance(context).getUserProfileUrl();
            responseBean = sendRequest(url, jsonObject, "PUT", null, null, null, headers, null);
            responseObj = String.valueOf(responseBean.responseCode);
            String jsonstring = responseBean.responseMessage;
            JioLog.d(LOG_TAG, "ROBINERROR(), Exception = " + responseObj);
            int responseCode = responseBean.responseCode;
            if (responseCode == 412 || responseCode == 401 || responseCode == 404 || responseCode == 400 || responseCode == 503) {
                throw HttpUtil.getExceptionFromResponse(context, jsonstring, responseCode);
            }

        } catch (JioTejException e) {
            JioLog.d(LOG_TAG, "validateQRCode(), Exception = " + e.getMessage());
            throw e;
        } catch (Exception e) {
            JioLog.e("request validateQRCode", "Execution fail 3 ");
            e.printStackTrace();
        }
        return responseObj;
    }

    @Override
    public String validateQRCode(String qrCode, String deviceType) throws JioTejException {

        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        String responseObj = null;
        ResponseBean responseBean;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("authProviderId", qrCode);
            jsonObject.put("qrUnique", deviceType);

            String url = AppUrls.getInstance(context).getValidateQRCodeUrl();
            responseBean = sendRequest(url, jsonObject, "PUT", null, null, null, headers, null);
            responseObj = String.valueOf(responseBean.responseCode);
            String jsonstring = responseBean.responseMessage;
            JioLog.d(LOG_TAG, "ROBINERROR(), Exception = " + responseObj);
            int responseCode = responseBean.responseCode;
            if (responseCode == 412 || responseCode == 401 || responseCode == 404 || responseCode == 400 || responseCode == 503) {
                throw HttpUtil.getExceptionFromResponse(context, jsonstring, responseCode);
            }

        } catch (JioTejException e) {
            JioLog.d(LOG_TAG, "validateQRCode(), Exception = " + e.getMessage());
            throw e;
        } catch (Exception e) {
            JioLog.e("request validateQRCode", "Execution fail 3 ");
            e.printStackTrace();
        }
        return responseObj;
    }

    @Override
    public JSONObject pushNotificationStatus(JSONObject jsonObject) throws JioTejException {
        String url = AppUrls.getInstance(context).getNotificationUpdateUrl();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JioJsonObjectRequest request = createJsonObjectRequest(jsonObject, url, future);
        enqueueRequest(request);
        try {
            return future.get(100, TimeUnit.SECONDS);

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            JioLog.d(LOG_TAG, "pushNotificationStatus(), Exception = " + e.getMessage());
            throw HttpUtil.getExceptionFromResponse(context, "", 408);
        }

    }

    @NonNull
    public JioJsonObjectRequest createJsonObjectRequest(JSONObject jsonObject, String url, RequestFuture<JSONObject> future) {
        return new JioJsonObjectRequest(2, url, jsonObject, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public JSONObject fetchHomeScreenCardData(String timeStamp, int itemsPerPage) throws JioTejException {
        JSONObject responseObj = new JSONObject();
        String url = AppUrls.getInstance(context).getHomeScreenCardUrl(itemsPerPage);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        CustomJsonObjectRequest request = createCustomJsonRequest(url, timeStamp, future);
        enqueueRequest(request);
        try {
            return future.get(100, TimeUnit.SECONDS);

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            JioLog.d(LOG_TAG, "fetchHomeScreenCardData(), Exception = " + e.getMessage());
            throw HttpUtil.getExceptionFromResponse(context, "", 408);
        }
    }

    @NonNull
    public CustomJsonObjectRequest createCustomJsonRequest(String url, String timeStamp, RequestFuture<JSONObject> future) {
        return new CustomJsonObjectRequest(0, url, null, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                if (!TextUtils.isEmpty(timeStamp)) {
                    headers.put("If-Modified-Since", timeStamp);
                }
                return headers;
            }
        };
    }

    @Override
    public JSONObject fetchMigrationStatus(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject payLoadJson = new JSONObject();
            if (userInfoManager.fetchCurrentUserDetails() != null && userInfoManager.fetchCurrentUserDetails().getIdamUnique() != null) {
                payLoadJson.put("idamUnique", userInfoManager.fetchCurrentUserDetails().getIdamUnique());
            }
            payLoadJson.put("ssoToken", bundle.getString("com.rjil.cloud.tej.EXTRA_SSO_TOKEN", ""));
            String loadBalancerCookie = bundle.getString("com.rjil.cloud.tej.EXTRA_SSO_LB_COOKIE", "");
            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            JsonObjectRequest request = createMigrationRequest(payLoadJson, loadBalancerCookie, future);
            enqueueRequest(request);
            try {
                JSONObject response = future.get(100, TimeUnit.SECONDS);

                return response;

            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                JioLog.d(LOG_TAG, "pushNotificationStatus(), Exception = " + e.getMessage());
                try {
                    throw HttpUtil.getExceptionFromResponse(context, "", 408);
                } catch (JioTejException jioTejException) {
                    jioTejException.printStackTrace();
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObject;

    }


    @NonNull
    public JsonObjectRequest createMigrationRequest(JSONObject payLoadJson, String loadBalancerCookie, RequestFuture<JSONObject> future) {
        String migrateSerVerUrl = AppUrls.getInstance(context).getMigrationUrl();
        return new JioJsonObjectRequest(2, migrateSerVerUrl, payLoadJson, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = HttpUtil.getDefaultHeader(context);
                if (!TextUtils.isEmpty(loadBalancerCookie)) {
                    headerMap.put("lb-cookie", loadBalancerCookie);
                }
                return headerMap;
            }
        };
    }

    @Override
    public String recoverAccount(String mobileNumber) throws JioTejException {
        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        String responseObj = null;
        ResponseBean responseBean;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNumber", mobileNumber);
            responseBean = sendRequest(AppUrls.getInstance(context).getRecoveryAccountUrl(), jsonObject, "POST", null, null, null, headers, null);
            responseObj = responseBean.responseMessage;
            // The body is parsed only for a 200. A 204 returns null, and any other status throws
            // the server error. A 200 without emailId returns null too.
            int responseCode = responseBean.responseCode;
            if (responseCode == 200) {
                JSONObject emailObject = new JSONObject(responseObj);
                if (emailObject.has("emailId"))
                    return emailObject.optString("emailId");
            } else if (responseCode != 204) {
                throw HttpUtil.getExceptionFromResponse(context, responseObj, responseCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    public String troubleLogin(String mobileNumber) throws JioTejException {
        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        String responseObj = null;
        ResponseBean responseBean;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNumber", mobileNumber);
            responseBean = sendRequest(AppUrls.getInstance(context).getTroubleLoginUrl(), jsonObject, "POST", null, null, null, headers, null);
            responseObj = responseBean.responseMessage;
            // Same order as recoverAccount: the body is parsed only for a 200, a 204 returns null
            // and any other status throws the server error. A 200 without emailId returns null.
            int responseCode = responseBean.responseCode;
            if (responseCode == 200) {
                JSONObject emailObject = new JSONObject(responseObj);
                if (emailObject.has("emailId"))
                    return emailObject.optString("emailId");
            } else if (responseCode != 204) {
                throw HttpUtil.getExceptionFromResponse(context, responseObj, responseCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean sendOtpForLogin(String mobileNumber, String emailId) throws JioTejException {
        boolean isotpsent;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNumber", mobileNumber);
            jsonObject.put("emailId", emailId);
            ResponseBean responseBean = sendRequest(AppUrls.getInstance(context).getSendOtpUrlForLogin(), jsonObject, "POST", null, null, null, null, null);
            int responseCode = responseBean.responseCode;
            if (responseCode == 204) {
                isotpsent = true;
            } else {
                throw HttpUtil.getExceptionFromResponse(context, responseBean.responseMessage, responseCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isotpsent = false;
        }
        return isotpsent;
    }

    @Override
    public boolean sendOtpForAccountRecovery(String emailId) throws JioTejException {
        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("emailId", emailId);
            ResponseBean responseBean = sendRequest(AppUrls.getInstance(context).getSendOtpForAccountRecovery(), jsonObject, "POST", null, null, null, headers, null);
            int responseCode = responseBean.responseCode;
            if (responseCode == 204) {
                return true;
            } else {
                throw HttpUtil.getExceptionFromResponse(context, responseBean.responseMessage, responseCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean validateOtpAndMapAccount(String mobileNumber, String otp) throws JioTejException {
        Map<String, String> headers = HttpUtil.getDefaultHeader(context);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("emailId", mobileNumber);
            jsonObject.put("otp", otp);
            ResponseBean responseBean = sendRequest(AppUrls.getInstance(context).getValidateOtpMapAccountUrl(), jsonObject, "POST", null, null, null, headers, null);
            int responseCode = responseBean.responseCode;
            if (responseCode == 204) {
                return true;
            } else {
                throw HttpUtil.getExceptionFromResponse(context, responseBean.responseMessage, responseCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void registerDeviceDetails(final IDeviceManager.onSaveSuccessResponse deviceResponse) throws IOException {
        deviceResponse.onSuccess();
    }

    @Override
    public void getAccountsForDevice(ResultReceiver receiver) {
        String url = AppUrls.getInstance(context).getDeviceAccountsUrl();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = createGetRequest(url, future);
        enqueueRequest(request);
        final Bundle resultBundle = new Bundle();
        try {
            // Waits at most 100 s, so a request enqueueRequest refused ends in the catch. Code 0
            // carries account_list and is_sim_changed (false when absent); code 1 carries the
            // message under "error".
            JSONObject response = future.get(100, TimeUnit.SECONDS);
            JioLog.d(LOG_TAG, "getAccountsForDevice()::Response = " + response);
            try {
                ArrayList<DeviceAccount> accountList = ParserUtil.parseDeviceAccountsJson(response);
                boolean isSimChanged = response.optBoolean("isSimChanged", false);
                resultBundle.putBoolean("is_sim_changed", isSimChanged);
                resultBundle.putParcelableArrayList("account_list", accountList);
                receiver.send(0, resultBundle);
            } catch (JSONException e) {
                e.printStackTrace();
                JioLog.d(LOG_TAG, "getAccountsForDevice()::Exception = " + e.getMessage());
                resultBundle.putString("error", e.getMessage());
                receiver.send(1, resultBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JioLog.d(LOG_TAG, "getAccountsForDevice()::Exception = " + e.getMessage());
            resultBundle.putString("error", e.getMessage());
            receiver.send(1, resultBundle);
        }
    }

    @Override
    public void getCardContents(ResultReceiver receiver) throws JioTejException {
        String url = AppUrls.getInstance(context).getCardContentUrl();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = createGetRequest(url, future);
        enqueueRequest(request);
        final Bundle resultBundle = new Bundle();
        try {
            // Waits at most 100 s. A request failure or a refused request throws; a parse failure
            // sends code 1 with the message under "ERROR", not the lowercase "error" used by
            // getAccountsForDevice.
            JSONObject response = future.get(100, TimeUnit.SECONDS);
            try {
                ArrayList<CardContent> cardList = parseCardContents(response);
                resultBundle.putParcelableArrayList("CARD_LIST", cardList);
                receiver.send(0, resultBundle);
            } catch (JSONException e) {
                e.printStackTrace();
                resultBundle.putString("ERROR", e.getMessage());
                receiver.send(1, resultBundle);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            JioLog.d(LOG_TAG, "getCardContents(), Exception = " + e.getMessage());
            throw HttpUtil.getJioServerException(context, (VolleyError) e.getCause(), "getCardContents");
        }
    }

    /**
     * Requires a "cards" array, otherwise JSONException. Missing title, text or deepLink become
     * "", so each entry still yields a CardContent, kept in server order.
     */
    private ArrayList<CardContent> parseCardContents(JSONObject response) throws JSONException {
        ArrayList<CardContent> cardList = new ArrayList<>();
        JSONArray cards = response.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            String title = card.optString("title", "");
            String text = card.optString("text", "");
            String deepLink = card.optString("deepLink", "");
            cardList.add(new CardContent(title, text, deepLink));
        }
        return cardList;
    }

    @NonNull
    private JsonObjectRequest createGetRequest(String url, RequestFuture<JSONObject> future) {
        return new JsonObjectRequest(0, url, null, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    /**
     * JsonObjectRequest variant that tolerates empty and not-modified responses.
     */
    public class CustomJsonObjectRequest extends JsonObjectRequest {
        public CustomJsonObjectRequest(String url, JSONObject jsonRequest,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, jsonRequest, listener, errorListener);
        }

        public CustomJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);
        }

        @Override
        public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                int statusCode = response.statusCode;
                JSONObject jsonObject = null;
                if (statusCode != 304) {
                    if (response.data != null) {
                        String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
                        if (jsonString.length() > 0) {
                            jsonObject = new JSONObject(jsonString);
                        }
                    }
                } else {
                    jsonObject = new JSONObject();
                }
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(jsonObject, cacheEntry);
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }

    }

    /**
     * Status code and body text filled in by sendRequest; the body is "" when the response stream
     * was empty.
     */
    public class ResponseBean {
        public int responseCode;
        public String responseMessage;
    }

    @Override
    public JSONObject getAppLockPin() throws JioTejException {

        String url = AppUrls.getInstance(context).getAppLockPinUrl();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = createGetRequestWithHeaders(url, future);
        enqueueRequest(request);
        try {
            // Waits at most 100 s, so a request enqueueRequest refused throws as well.
            return future.get(100, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            JioLog.d(LOG_TAG, "getAppLockPin(), Exception = " + e.getMessage());
            throw HttpUtil.getJioServerException(context, (VolleyError) e.getCause(), "getAppLockPin");
        }
    }

    /**
     * Same GET as createGetRequest: default headers, with the future as both listeners.
     */
    private JsonObjectRequest createGetRequestWithHeaders(String url, RequestFuture<JSONObject> future) {
        return new JsonObjectRequest(0, url, null, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public void getAppVersionInfo(final IHttpStringCallback callback) {
        String url = AppUrls.getInstance(context).getVersionUrl();
        StringRequest request = createStringCallbackRequest(callback, url);
        enqueueRequest(request);
    }

    @NonNull
    public StringRequest createStringCallbackRequest(IHttpStringCallback callback, String url) {
        return new StringRequest(0, url, createStringSuccessListener(callback), createStringErrorListener(callback, url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                return headers;
            }
        };
    }

    @NonNull
    public Response.ErrorListener createStringErrorListener(IHttpStringCallback callback, String url) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onFault(HttpUtil.getJioServerException(context, volleyError, url));
            }
        };
    }

    @NonNull
    public Response.Listener createStringSuccessListener(IHttpStringCallback callback) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onResult(response);
            }
        };
    }

    /**
     * Every Volley request in this class goes through here. It retries initialize when the queue
     * is missing, sets a 30 s timeout with no retries (the 2.0 backoff multiplier only matters for
     * retries) and turns caching off. The request is added only while REFRESH_TOKEN is false and
     * either both Authorization and X-User-Id are present or the URL contains "app/version" or
     * "/app/settings"; && binds tighter than ||. A declined request is dropped silently, so its
     * listener never fires and a waiting future times out.
     */
    public void enqueueRequest(Request request) {
        if (requestQueue == null) {
            initialize();
        }
        int socketTimeout = 30000; // 30 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 2.0F);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        //add the request object to the queue to be executed
        try {
            // getHeaders may be evaluated twice, building the default headers each time. An
            // AuthFailureError from it is printed, and the request is not added.
            if (!AMPreferences.getBoolean(context, "REFRESH_TOKEN")
                    && (request.getHeaders().containsKey("Authorization")
                    && request.getHeaders().containsKey("X-User-Id") || request.getUrl().contains("app/version") || request.getUrl().contains("/app/settings"))) {
                // Reached, for example, by a request whose URL contains "/app/settings" and that
                // has no Authorization header, as long as REFRESH_TOKEN is false. While
                // REFRESH_TOKEN is true, nothing is added.
                requestQueue.add(request);
            }
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createFolder(String requestIdentifier, String sourceFolderName, IHttpCallback callback) {

        String url = AppUrls.getInstance(context).getAddFolderUrl();
        JSONObject json = new JSONObject();
        try {
            json.put("parentObjectKey", requestIdentifier);
            json.put("objectName", sourceFolderName);
            json.put("sourceName", "DRIVE");
            json.put("sourceFolder", "");
        } catch (JSONException e) {
        }
        JsonObjectRequest request = createFolderRequest(requestIdentifier, callback, url, json);
        enqueueRequest(request);
    }

    @NonNull
    public JsonObjectRequest createFolderRequest(String requestIdentifier, IHttpCallback callback, String url, JSONObject json) {
        return new JsonObjectRequest(1, url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onResult(requestIdentifier, response);
            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        JioTejException exception = null;
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT
                                || volleyError.toString().contains("TimeoutError")) {
                            // If volleyError.networkResponse is set and its a equals 408, or the error's text
                            // contains TimeoutError, the local folder-timeout message is used.
                            // Everything else becomes a server exception keyed by URL.
                            exception = HttpUtil.getJioLocalException(context.getString(R.string.folder_timeout_error));
                        } else {
                            exception = HttpUtil.getJioServerException(context, volleyError, url);
                        }

                        callback.onFault(exception);
                    }
                }) {
            @Override
            public Response.ErrorListener getErrorListener() {
                return super.getErrorListener();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public String fetchDirectWebTrashUrl() {
        String tager_url = AppUrls.getInstance(context).getWebTrashApiUrl();
        String[] webTrashUrl = {null};
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = createStringRequest(tager_url, future);
        enqueueRequest(request);
        try {
            String response = future.get(100, TimeUnit.SECONDS);
            webTrashUrl[0] = response;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            if ((((VolleyError) e.getCause()).networkResponse != null)) {
                webTrashUrl[0] = new String(((VolleyError) e.getCause()).networkResponse.data);
                try {
                    throw HttpUtil.getJioServerException(context, (VolleyError) e.getCause(), "fetchDirectWebTrashUrl");
                } catch (JioTejException jioTejException) {
                    jioTejException.printStackTrace();
                }
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return webTrashUrl[0];

    }

    @NonNull
    public StringRequest createStringRequest(String url, RequestFuture<String> future) {
        return new StringRequest(0, url, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public String fetchDirectWebPromotionsUrl(String tager_url) {
        String[] webPromotionsUrl = {null};
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = createStringRequest(AppUrls.getInstance(context).getWebPromotionsUrl(tager_url), future);
        enqueueRequest(request);
        try {
            String response = future.get(100, TimeUnit.SECONDS);
            webPromotionsUrl[0] = response;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            if ((((VolleyError) e.getCause()).networkResponse != null)) {
                webPromotionsUrl[0] = new String(((VolleyError) e.getCause()).networkResponse.data);
                try {
                    throw HttpUtil.getJioServerException(context, (VolleyError) e.getCause(), "fetchDirectWebTrashUrl");
                } catch (JioTejException jioTejException) {
                    jioTejException.printStackTrace();
                }
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return webPromotionsUrl[0];
    }

    @Override
    public String getPlaybackUrl(String itemId, String disclaimer, JioUser user) throws JioTejException {
        String filePlaybackUrl = itemId;
        String base_url = JioUtils.getBaseUrl(filePlaybackUrl);
        if ((base_url == null) || (base_url.isEmpty())) {
            filePlaybackUrl = AppUrls.getInstance(context).getBaseFilePlaybackUrl() + itemId;
        }
        String[] playbackUrl = {null};
        RequestFuture<String> future = RequestFuture.newFuture();
        if (user == null)
            user = JioUtils.fetchUserDetails(context);
        StringRequest request = createPlaybackRequest(filePlaybackUrl, disclaimer, user, future);
        enqueueRequest(request);
        try {
            String response = future.get(100, TimeUnit.SECONDS);
            playbackUrl[0] = response;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            if ((((VolleyError) e.getCause()).networkResponse != null)) {
                playbackUrl[0] = new String(((VolleyError) e.getCause()).networkResponse.data);
                throw HttpUtil.getJioServerException(context, (VolleyError) e.getCause(), "PLAYBACK_URL_FORMEDIA");
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playbackUrl[0];
    }

    /**
     * Adds the addLorlaNiaHeaders headers for the disclaimer and the user id to the default set
     * each time Volley asks, so user must be non-null.
     */
    public StringRequest createPlaybackRequest(String url, String disclaimer, JioUser user, RequestFuture<String> future) {
        return new StringRequest(0, url, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                HttpUtil.addLorlaNiaHeaders(context, headers, disclaimer, user.getUserId());
                return headers;
            }
        };
    }

    @Override
    public void getPublicLinkForFileIds(ArrayList<String> fileArrayList, String disclaimer, String userId, JioFile.IFilePublicLinkForFile publicLinkForFile) throws IOException, JSONException {
        String url;
        String fileId;
        JSONObject jsonObject;

        if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
            url = AppUrls.getInstance(context).getPublicLinkForLorlaNiaFileUrl();
            // The LorlaNia build sends only the first id, so the list must not be empty, and fileId
            // is passed on for the success map. Other builds send every id and pass no fileId.
            fileId = fileArrayList.get(0);
            jsonObject = buildObjectKeyPayload(fileId);
        } else {
            url = AppUrls.getInstance(context).getPublicLinkForFileUrl();
            jsonObject = buildPublicLinkPayload(fileArrayList);
            fileId = null;
        }

        // The links reach publicLinkForFile asynchronously, through the POST built by
        // createPublicLinkRequest.
        JsonObjectRequest request = createPublicLinkRequest(publicLinkForFile, url, disclaimer, userId, fileId, jsonObject);
        enqueueRequest(request);
    }

    /**
     * Wraps each id as {"objectKey":id}, e.g. ["a","b"] gives
     * {"objects":[{"objectKey":"a"},{"objectKey":"b"}],"shareType":"P"}. An empty list gives an
     * empty objects array.
     */
    private JSONObject buildPublicLinkPayload(ArrayList<String> fileArrayList) throws JSONException {
        ArrayList objects = new ArrayList<JSONObject>();
        for (int i = 0; i < fileArrayList.size(); i++) {
            JSONObject json = new JSONObject();
            json.put("objectKey", fileArrayList.get(i));
            objects.add(json);
        }

        JSONObject payload = new JSONObject();
        payload.put("objects", new JSONArray(objects));
        payload.put("shareType", "P");

        return payload;
    }

    private JSONObject buildObjectKeyPayload(String objectKey) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("objectKey", objectKey);

        return payload;
    }

    @Override
    public void getDeleteObjectForMeeting(String fileId, String disclaimer, String userId, JioFile.IFileDeleteFileResponse deleteFileResponse) throws IOException, JSONException {
        String url = AppUrls.getInstance(context).getDeleteObjectForMeetingUrl();
        JSONObject json = buildObjectKeyPayload(fileId);

        StringRequest request = createDeleteObjectForMeetingRequest(deleteFileResponse, url, disclaimer, fileId, json, userId);
        enqueueRequest(request);
    }

    @Override
    public void getAllFilesFromServer(String url, IHttpCallback callback) {
        if (userInfoManager != null && userInfoManager.fetchCurrentUserDetails() != null
                && userInfoManager.fetchCurrentUserDetails().getUserId() != null) {
            if(url.isEmpty()){
                url = AppUrls.getInstance(context).getBaseNmsUrl() + AppUrls.FILE_GET_ALL + "?limit=1000";
            }
            else if(!url.isEmpty()) {
                url = AppUrls.getInstance(context).getBaseNmsUrl() + url;
            }
            JioLog.d(LOG_TAG, "getAllFilesFromServer() - url = " + url);
            JioBasicNetworkRequest networkRequest = new JioBasicNetworkRequest(context);
            networkRequest.makeNetworkRequest("GET", url, null, createNetworkListener(callback, url), null, 0, null);
        }
    }

    @NonNull
    public JioBasicNetworkRequest.NetworkListener createNetworkListener(IHttpCallback callback, String url) {
        return new JioBasicNetworkRequest.NetworkListener() {
            @Override
            public void onSuccess(JSONObject response) {
                callback.onResult(null, response);

            }

            @Override
            public void onError(VolleyError error) {

                JioTejException exception;
                // A failure on exactly the get-all URL with limit=1000 is keyed by that URL; a
                // failure on any other URL is reported as SYNC_NMS_CONTINUE.
                if (url.equals(AppUrls.getInstance(context).getGetAllFilesUrl() + "?limit=1000")) {
                    exception = HttpUtil.getJioServerException(context, error, url);
                } else {
                    exception = HttpUtil.getJioServerException(context, error, "SYNC_NMS_CONTINUE");
                }

                callback.onFault(exception);
                if (error != null) {
                    JioLog.d(LOG_TAG, "getAllFilesFromServer() - Error ");
                }
            }
        };
    }

    @Override
    public void deleteFile(String id, IHttpCallback callback) {
        String url = String.format(AppUrls.getInstance(context).getFileDeleteUrl(), id);

        StringRequest request = createDeleteRequest(id, callback, url);
        enqueueRequest(request);
    }

    @Override
    public JSONObject pushBatchChangesToServer(List<NewFileOperation> batchChangesList, String baseUrl) throws JSONException, JioTejException {
        if (BuildConfig.IS_BACKWARD_COMPATIBLE) {
            return pushBatchChangesBackwardCompatible(batchChangesList, baseUrl);
        } else {
            return pushBatchChanges(batchChangesList, baseUrl);
        }

    }

    /**
     * Each change becomes {"object":metadata,"operation":type,"correlationId":udid}, in list
     * order. Each metadata string must be valid JSON, or the JSONException propagates. Every wait
     * failure is reported as 408.
     */
    private JSONObject pushBatchChanges(List<NewFileOperation> batchChangesList, String baseUrl) throws JSONException, JioTejException {
        JSONArray objectArray = new JSONArray();

        for (int i = 0; i < batchChangesList.size(); i++) {
            JSONObject fileObject = new JSONObject();
            fileObject.put("object", new JSONObject(batchChangesList.get(i).getNewFileMetadataString()));
            fileObject.put("operation", batchChangesList.get(i).getOperationType());
            fileObject.put("correlationId", batchChangesList.get(i).getUdid());
            objectArray.put(fileObject);

        }

        JSONObject jsonObjectFinal = new JSONObject();
        jsonObjectFinal.put("objects", objectArray);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = createJsonPutRequest(baseUrl, jsonObjectFinal, future);
        enqueueRequest(request);
        try {
            return future.get(100, TimeUnit.SECONDS);

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            JioLog.d(LOG_TAG, "pushBatchChangesToServer(), Exception = " + e.getMessage());
            throw HttpUtil.getExceptionFromResponse(context, "", 408);
        }
    }

    /**
     * Sends each change's metadata object itself with a status field: "T" when the operation name
     * matches OPERATION_DELETE, ignoring case, and "A" for any other operation.
     */
    private JSONObject pushBatchChangesBackwardCompatible(List<NewFileOperation> batchChangesList, String baseUrl) throws JSONException, JioTejException {
        JSONArray objectArray = new JSONArray();

        for (int i = 0; i < batchChangesList.size(); i++) {
            JSONObject fileObject = new JSONObject(batchChangesList.get(i).getNewFileMetadataString());
            fileObject.put("status", batchChangesList.get(i).
                    getOperationType().equalsIgnoreCase(NewFileOperation.FileOperationType.OPERATION_DELETE.getName()) ? "T" : "A");
            objectArray.put(fileObject);

        }

        JSONObject jsonObjectFinal = new JSONObject();
        jsonObjectFinal.put("objects", objectArray);

        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = createJsonPutRequest(baseUrl, jsonObjectFinal, future);
        enqueueRequest(request);
        try {
            return future.get(100, TimeUnit.SECONDS);

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            JioLog.d(LOG_TAG, "pushBatchChangesToServer(), Exception = " + e.getMessage());
            throw HttpUtil.getExceptionFromResponse(context, "", 408);
        }
    }

    @NonNull
    public JsonObjectRequest createJsonPutRequest(String baseUrl, JSONObject jsonObjectFinal, RequestFuture<JSONObject> future) {
        return new JsonObjectRequest(2, baseUrl, jsonObjectFinal, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpUtil.getDefaultHeader(context);
            }
        };
    }

    @Override
    public JSONObject doDeltaSync(long lastModified, String requestIdentifier) throws JSONException, JioTejException {
        if (userInfoManager != null && userInfoManager.fetchCurrentUserDetails() != null
                && userInfoManager.fetchCurrentUserDetails().getUserId() != null) {
            String baseUrl = AppUrls.getInstance(context).getFileDeltaSyncUrl() + "?limit=1000";

            if (!requestIdentifier.isEmpty())
                baseUrl = AppUrls.getInstance(context).getBaseNmsUrl() + requestIdentifier;

            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            JsonObjectRequest request = createDeltaSyncRequest(lastModified, baseUrl, future);
            enqueueRequest(request);
            try {
                return future.get(30, TimeUnit.SECONDS);

            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                throw HttpUtil.getExceptionFromResponse(context, "", 403);
            }
        }
        return null;
    }

    @Override
    public void getMetadataForObjectKey(String objectKey, IHttpCallback callback) {
        String metadataUrl = AppUrls.getInstance(context).getMetadataUrl();
        String url = String.format(metadataUrl, objectKey);

        JsonObjectRequest request = new JsonObjectRequest(0, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onResult(objectKey, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, url);
                callback.onFault(exception);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                return headers;
            }
        };

        enqueueRequest(request);
    }

    @NonNull
    public JsonObjectRequest createDeltaSyncRequest(long lastModified, String url, RequestFuture<JSONObject> future) {
        return new JsonObjectRequest(0, url, null, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                headers.put("If-Modified-Since", lastModified + "");
                return headers;
            }
        };
    }

    @NonNull
    public StringRequest createDeleteRequest(String id, IHttpCallback callback, String url) {
        return new StringRequest(3, url, createDeleteSuccessListener(id, callback), createDeleteErrorListener(callback, url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                return headers;
            }
        };
    }

    @NonNull
    public Response.Listener createDeleteSuccessListener(String id, IHttpCallback callback) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onResult(id, null);
            }
        };
    }

    @NonNull
    public Response.ErrorListener createDeleteErrorListener(IHttpCallback callback, String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, url);
                callback.onFault(exception);
            }
        };
    }

    @NonNull
    public AsyncTask<JSONObject, Void, ResponseBean> createRemoteLogoutTask(ResultReceiver receiver, Map<String, String> headersMap) {
        return new AsyncTask<JSONObject, Void, ResponseBean>() {
            @Override
            public ResponseBean doInBackground(JSONObject... params) {
                return requestLogout(params, headersMap);
            }

            @Override
            public void onPostExecute(ResponseBean httpResponse) {
                sendRemoteLogoutResult(httpResponse, receiver);
            }
        };
    }

    /**
     * Sends 2323 for success and -1 otherwise. receiver must be non-null, and success must not be
     * null.
     */
    public void sendLogoutResult(Boolean success, ResultReceiver receiver) {
        if (success)
            receiver.send(2323, null);
        else
            receiver.send(-1, null);
    }

    /**
     * A status from 200 through 298 gives 2323. A 400 whose body code is "SCLN0058" gives 2325.
     * Any other 400, including one whose body is not JSON or has no code, sends nothing. Every
     * other status, and a null response, gives -1.
     */
    public void sendRemoteLogoutResult(ResponseBean response, ResultReceiver receiver) {
        if (response != null) {
            int responseCode = response.responseCode;
            if (responseCode >= 200 && responseCode < 299) {
                receiver.send(2323, null);
            } else if (responseCode == 400) {
                try {
                    String res = new JSONObject(response.responseMessage).getString("code");
                    if ("SCLN0058".equals(res))
                        receiver.send(2325, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                receiver.send(-1, null);
            }
        } else {
            receiver.send(-1, null);
        }
    }


    @NonNull
    public AsyncTask<JSONObject, Void, Boolean> createLogoutTask(ResultReceiver receiver, Map<String, String> headersMap) {
        return new AsyncTask<JSONObject, Void, Boolean>() {
            @Override
            public Boolean doInBackground(JSONObject... params) {
                return executeLogout(params, headersMap);
            }

            @Override
            public void onPostExecute(Boolean success) {
                sendLogoutResult(success, receiver);

            }
        };
    }

    @Override
    public void logout(ResultReceiver receiver, String disclaimer, JioUser user, String type) {
        // user must not be null. Any exception here is only printed, and the receiver gets no
        // result. The body logs out only this device, for example
        // {"revokeAll":type,"forceLogout":"N","devices":[{"deviceKey":...,"appName":"LorlaNia"}]}.
        try {
            Map<String, String> h = HttpUtil.getDefaultHeader(context);
            HttpUtil.addLorlaNiaHeaders(context, h, disclaimer, user.getUserId());

            JSONObject jObj = new JSONObject();

            jObj.put("revokeAll", type);
            jObj.put("forceLogout", "N");

            JSONArray jArray = new JSONArray();
            JSONObject device = new JSONObject();
            String currentDeviceKey = getAndroidId();
            device.put("deviceKey", currentDeviceKey);
            device.put("appName", "LorlaNia");
            jArray.put(device);

            jObj.put("devices", jArray);
            createLogoutTask(receiver, h).executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR, jObj);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void remoteDeviceLogout(ResultReceiver receiver, String type, String remoteDeviceKey, String appName) {

        Map<String, String> h = HttpUtil.getDefaultHeader(context);
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("revokeAll", type);
            jObj.put("forceLogout", "Y");

            JSONArray jArray = new JSONArray();
            JSONObject device = new JSONObject();
            device.put("deviceKey", remoteDeviceKey);
            device.put("appName", appName);
            jArray.put(device);

            jObj.put("devices", jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createRemoteLogoutTask(receiver, h).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jObj);
    }

    /**
     * A 401 whose body code is "TEJGA0401" counts as success. Other 401s, bodies that do not
     * parse, and exceptions from sendRequest give false.
     */
    public boolean executeLogout(final JSONObject[] params, Map<String, String> h) {
        try {
            ResponseBean response = sendRequest(AppUrls.getInstance(context).getLogoutUrl(), params[0], "PUT", null, null, null, h, null);
            int responseCode = response.responseCode;
            if (responseCode == 401) {
                try {
                    String res = new JSONObject(response.responseMessage).optString("code", "");
                    if (!TextUtils.isEmpty(res)) {
                        if (res.equals("TEJGA0401")) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other status counts as success only from 200 through 298, e.g. 204 is true
                // and 302 is false.
                return (responseCode >= 200 && responseCode < 299);
            }
        } catch (JioTejException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the raw ResponseBean, or null when sendRequest throws, for sendRemoteLogoutResult to
     * decode.
     */
    public ResponseBean requestLogout(final JSONObject[] params, Map<String, String> h) {
        try {
            return sendRequest(AppUrls.getInstance(context).getLogoutUrl(), params[0], "PUT", null, null, null, h, null);
        } catch (JioTejException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void resumeRequestQueue() {
        requestQueue.start();
    }


    @Override
    public void stopRequestQueue() {
        requestQueue.stop();
    }

    @Override
    public void verifyMobileNumber(String phoneUnique, String emailId, final JioUser.UserProfileCallback callback) {
        String url = AppUrls.getInstance(context).getSendOtpUrl();
        JSONObject json = new JSONObject();
        try {
            if (phoneUnique.equals("")) {
                json.put("emailId", emailId);
            } else {
                json.put("mobileNumber", phoneUnique);
            }
        } catch (JSONException e) {
        }
        JioJsonObjectRequest request = createUserProfileRequest(callback, url, json);
        enqueueRequest(request);
    }

    @NonNull
    public JioJsonObjectRequest createUserProfileRequest(JioUser.UserProfileCallback callback, String url, JSONObject json) {
        return new JioJsonObjectRequest(1, url, json, createUserProfileSuccessListener(callback), createUserProfileErrorListener(callback, url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                return headers;
            }
        };
    }

    @NonNull
    public Response.ErrorListener createUserProfileErrorListener(JioUser.UserProfileCallback callback, String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, url);
                callback.onFault(exception);
            }
        };
    }

    @NonNull
    public Response.Listener createUserProfileSuccessListener(JioUser.UserProfileCallback callback) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callback.onSuccess();
            }
        };
    }

    @Override
    public void verifyOTP(String phoneUnique, String emailId, String otp, final JioUser.UserProfileCallback callback) {
        String url = AppUrls.getInstance(context).getVerifyOtpUrl();
        JSONObject json = new JSONObject();

        try {
            if (phoneUnique.equals("")) {
                json.put("emailId", emailId);
            } else {
                json.put("mobileNumber", phoneUnique);
            }
            json.put("otp", otp);
        } catch (JSONException e) {
        }
        JioJsonObjectRequest request = createUserProfileRequest(callback, url, json);
        enqueueRequest(request);

    }

    @Override
    public void updateUserProfile(String phoneUnique, String emailId, final JioUser.UserProfileCallback callback) {
        String url = AppUrls.getInstance(context).getUpdateUserProfileUrl();
        JSONObject json = new JSONObject();
        try {
            json.put("emailId", emailId);
            json.put("mobileNumber", phoneUnique);
        } catch (JSONException e) {
        }
        JioJsonObjectRequest request = createUserProfileRequest(callback, url, json);
        enqueueRequest(request);
    }

    @Override
    public JSONObject updateUserProfilePic(String objectkey) throws JioServerException{
        String url = AppUrls.getInstance(context).getUpdateProfilePicUrl();
        JSONObject[] json = {null};
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("objectKey", objectkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = createProfilePicRequest(url, jobject, future);
        enqueueRequest(request);
        try {
            JSONObject response = future.get(100, TimeUnit.SECONDS);
            json[0] = response;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            if ((((VolleyError) e.getCause()).networkResponse != null)) {
                try {
                    if(json[0] != null)
                        json[0].put("error",new String(((VolleyError) e.getCause()).networkResponse.data));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json[0];
    }

    @NonNull
    public JsonObjectRequest createProfilePicRequest(String url, JSONObject jobject, RequestFuture<JSONObject> future) {
        return new JsonObjectRequest(2, url, jobject, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                return headers;
            }
        };
    }


    @NonNull
    public JioJsonObjectRequest createNotificationUpdateRequest(JSONObject jsonObject, JioNotificationManager.INotificationUpdateCallBack callBack, String url) {
        return new JioJsonObjectRequest(2, url, jsonObject, createNotificationUpdateSuccessListener(callBack), createNotificationUpdateErrorListener(callBack, url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                return headers;
            }
        };
    }

    @NonNull
    public Response.Listener createNotificationUpdateSuccessListener(JioNotificationManager.INotificationUpdateCallBack callBack) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callBack.onLastSeenTimeUpdated();
            }
        };
    }

    @NonNull
    public Response.ErrorListener createNotificationUpdateErrorListener(JioNotificationManager.INotificationUpdateCallBack callBack, String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, url);
                callBack.onFault(exception);

            }
        };
    }


    /**
     * Reads the Android id lazily when initialize left it null or empty, and keeps it for later
     * calls.
     */
    private String getAndroidId() {
        if (androidId == null || androidId.isEmpty()) {
            androidId = DeviceUtils.getDeviceDetails(context).getAndroid_id(context);
        }

        return androidId;
    }


    /**
     * POST StringRequest that carries a JSON body: getBody sends json's text in UTF-8, or no body
     * for a null json, with a JSON content type. parseNetworkError hands back the error unchanged.
     */
    public StringRequest createDeleteObjectForMeetingRequest(JioFile.IFileDeleteFileResponse deleteFileResponse, String url, String disclaimer, String fileId, JSONObject json, String userId) {
        return new StringRequest(1, url, createDeleteFileSuccessListener(deleteFileResponse), createDeleteFileErrorListener(deleteFileResponse, url)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                HttpUtil.addLorlaNiaHeaders(context, headers, disclaimer, userId);
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                return volleyError;
            }
        };
    }

    /**
     * Errors become server exceptions keyed by url and go to onFault.
     */
    public Response.ErrorListener createDeleteFileErrorListener(JioFile.IFileDeleteFileResponse deleteFileResponse, String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, url);
                deleteFileResponse.onFault(exception);
            }
        };
    }

    public Response.Listener createDeleteFileSuccessListener(JioFile.IFileDeleteFileResponse deleteFileResponse) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                deleteFileResponse.onFileDeleted();
            }
        };
    }

    @NonNull
    public JsonObjectRequest createPublicLinkRequest(JioFile.IFilePublicLinkForFile publicLinkForFile, String baseUrl, String disclaimer, String userId, String fileId, JSONObject jsonObjectFinal) {
        return new JsonObjectRequest(1, baseUrl, jsonObjectFinal, createPublicLinkSuccessListener(fileId, publicLinkForFile), createPublicLinkErrorListener(publicLinkForFile, baseUrl)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(context);
                HttpUtil.addLorlaNiaHeaders(context, headers, disclaimer, userId);
                return headers;
            }
        };
    }

    @NonNull
    public Response.Listener createPublicLinkSuccessListener(String fileId, JioFile.IFilePublicLinkForFile publicLinkForFile) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                HashMap<String, String> publicLinks = new HashMap<>();
                try {
                    // In the LorlaNia build each URL field that is present maps to its own key, and
                    // the file id is always added. Other builds store shareURL, or "" when it is
                    // absent. A failure part-way still calls the listener with whatever was added.
                    if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
                        if (jsonObject.has("meetingFileUrl")) {
                            publicLinks.put("lorlania_share_url", jsonObject.getString("meetingFileUrl"));
                        }

                        if (jsonObject.has("meetingImageTranscodeUrl")) {
                            publicLinks.put("lorlania_image_transcoded_url", jsonObject.getString("meetingImageTranscodeUrl"));
                        }

                        if (jsonObject.has("meetingPlaybackUrl")) {
                            publicLinks.put("lorlania_media_playback_url", jsonObject.getString("meetingPlaybackUrl"));
                        }

                        if (jsonObject.has("meetingDocumentUrl")) {
                            publicLinks.put("lorlania_document_url", jsonObject.getString("meetingDocumentUrl"));
                        }

                        publicLinks.put("JIOSYSTEM_FILE_ID", fileId);
                    } else {
                        publicLinks.put("share_url", jsonObject.optString("shareURL"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                publicLinkForFile.onGetPublicLinkForFileIds(publicLinks);
            }
        };
    }

    @NonNull
    public Response.ErrorListener createPublicLinkErrorListener(JioFile.IFilePublicLinkForFile publicLinkForFile, String baseUrl) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                JioTejException exception = HttpUtil.getJioServerException(context, volleyError, baseUrl);
                publicLinkForFile.onFault(exception);
            }
        };
    }
}
