/*
 * Sends one JSON request over a plain HttpURLConnection, outside Volley, and reports through a
 * NetworkListener. A success status delivers the parsed body, and three recognised 400/401 cases
 * deliver an error object through onSuccess. Server errors of 500 and above, and I/O or JSON
 * failures, are retried up to five times on a new HandlerThread after a delay of one minute times
 * the attempt number. A 401 or 400 that asks for a token refresh either broadcasts an intent or
 * refreshes directly, chosen by a build flag, unless the REFRESH_TOKEN preference is already true.
 * That preference is set back to false when a call ends without scheduling a retry, other than the
 * three early returns.
 */
package com.vallelia.jio.jiosdk.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

/**
 * this class is for refresh token call.
 *
 */
class JioBasicNetworkRequest {
    private Context context;
    /**
     * Stays null if certificate loading fails; requests then keep the connection's default socket
     * factory.
     */
    private SSLContext sslContext;

    public JioBasicNetworkRequest(Context context) {
        this.context = context;
        try {
            sslContext = JioUtils.initCertificate(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only these four codes count as success. Any other 2xx, such as 203, takes the error path.
     */
    private boolean isSuccessCode(int statusCode) {
        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 204) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * retryCount is the number of retries already made; once it is 5, no further attempt is
     * scheduled. The cookie is sent as lb-cookie only when non-empty, and useridentifier is only
     * handed on to retries.
     */
    public void makeNetworkRequest(String method, String url, String cookie,
        final NetworkListener networkListener, JSONObject paramsObject, int retryCount,
        String useridentifier) {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuffer stringBuffer = null;
        String line;
        // Stays -1 if the failure happens before a status is read, and that value then goes into
        // the error NetworkResponse.
        int responseCode = -1;
        // Set only by the IOException/JSONException catch. It decides both the retry below and
        // when the connection is disconnected.
        Throwable throwable = null;
        boolean retryRequest = false;

        try {
            URL urlObject = new URL(url);
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                urlObject.openConnection());
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod(method);
            JioLog.d("refresh token basicnetworkrequest", url);
            Map<String, String> defaultHeaderForRequest =
                HttpUtil.getDefaultHeader(context);

            // Identity headers are added only when a user with a non-null id is known.
            JioUser iJioUser = JioDriveAPI.getUserInformation(context);
            if (iJioUser != null){
                if (iJioUser.getUserId() != null){
                    HttpUtil.addLorlaNiaHeaders(context, defaultHeaderForRequest, "", iJioUser.getUserId());
                }
            }

            for (String property : defaultHeaderForRequest.keySet()) {
                httpURLConnection.addRequestProperty(property,
                    defaultHeaderForRequest.get(property));
            }

            if (!TextUtils.isEmpty(cookie)) {
                httpURLConnection.setRequestProperty("lb-cookie", cookie);
            }

            // Only PUT and POST open an output stream. It is opened and closed even when
            // paramsObject is null or empty, so an empty body is sent.
            boolean postRequest = (method.equalsIgnoreCase("PUT") || method.equalsIgnoreCase("POST"));
            if (postRequest) {
                httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                if (paramsObject != null && paramsObject.length() > 0) {
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                    BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
                    bufferedWriter.write(paramsObject.toString());
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
                outputStream.close();
            }
            // The cast is done only for https URLs, so plain http keeps its default connection
            // type.
            if (sslContext != null && "https".equals(urlObject.getProtocol())) {
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            httpURLConnection.connect();
            responseCode = httpURLConnection.getResponseCode();
            JioLog.e("JioBasicNetwork","makeNetworkRequest responseCode "+responseCode);
            if (isSuccessCode(responseCode)) {
                inputStream = httpURLConnection.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                stringBuffer = new StringBuffer();
                StringBuffer stringBuffer2 = stringBuffer;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer2.append(line);
                }
                String response = stringBuffer.toString();
                // An empty or non-JSON body throws JSONException here. It is caught below and
                // retried like an I/O failure.
                networkListener.onSuccess(new JSONObject(response));
            } else {
                JioLog.e("makeNetworkRequest error ", "method " +method +"url " +url + " responseCode " +responseCode);
                // The reply is classified by JioUtils.checkUnauthorizedAction. A refresh is
                // skipped while the REFRESH_TOKEN preference is true. After a refresh this request
                // is not repeated: retryRequest stays false, so it reaches onError below.
                if (responseCode == 400 || responseCode == 401){
                    JioConstant.UnauthorizedAction statusCode = JioUtils
                        .checkUnauthorizedAction(context, httpURLConnection);
                    if ((statusCode == JioConstant.UnauthorizedAction.RefreshTokenEnum ||
                        statusCode == JioConstant.UnauthorizedAction.SwitchUrlEnum)
                        && !AMPreferences
                        .getBoolean(context, "REFRESH_TOKEN")) {
                        // LorlaNia builds leave the refresh to whoever receives the broadcast.
                        // Other builds refresh directly.
                        if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("lorlania_refresh_token_expired"));
                        } else {
                            JioDriveAPI.refreshToken(context);
                        }
                    } else if (statusCode == JioConstant.UnauthorizedAction.UserRemotelyLoggedOut) {
                        // Error payloads are delivered through the JSON callback and end the request.
                        JSONObject error = new JSONObject();
                        error.put("code", "SCLN0101");
                        error.put("error",
                            "User already logged out OR deviceKey not mapped with User.");
                        networkListener.onSuccess(error);
                        return;
                    } else if (statusCode == JioConstant.UnauthorizedAction.InvalidRefreshToken) {
                        JSONObject error = new JSONObject();
                        error.put("code", "SCLN0057");
                        error.put("error", "Invalid/Inactive Refresh Token");
                        networkListener.onSuccess(error);
                        return;
                    } else if (statusCode == JioConstant.UnauthorizedAction.BadRequest) {
                        JSONObject error = new JSONObject();
                        error.put("code", "TEJVF0002");
                        error.put("error","Missing mandatory parameters");
                        networkListener.onSuccess(error);
                        return;
                    }

                    // Any 400/401 outcome other than the three error payloads ends here and then
                    // reaches onError.
                    JioLog.e("JioBasicNetwork","makeNetworkRequest errorStatus "+statusCode);
                }
                else if (responseCode >= 500) {
                    retryRequest = true;
                }
                // A non-success status reaches onError when it is not retried or when retryCount is
                // already 5. Attempts that will be retried give the listener no callback for it.
                if (5 == retryCount || !retryRequest) {
                    // The error carries the HTTP reason phrase as its data, not the server's body.
                    // For example, a 503 with retryCount 2 skips this and is retried as attempt 3,
                    // while a 503 with retryCount 5 reports here and schedules nothing.
                    networkListener.onError(new VolleyError(new NetworkResponse(responseCode, httpURLConnection.getResponseMessage().getBytes(),null, false, 0)));
                }
            }
        } catch (IOException | JSONException ioException) {
            // I/O and JSON failures are retried and reported once the last retry fails. Any other
            // exception is printed and reported, with no retry.
            throwable = ioException;
        } catch (Exception exception) {
            exception.printStackTrace();
            networkListener.onError(new VolleyError(exception));
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            // After a caught I/O or JSON failure, the connection stays open until the error path
            // below has read its response message.
            if (throwable == null && httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // For example, an IOException with retryCount 3 only marks a retry and gives no callback,
        // while the same failure with retryCount 5 is reported below.
        if (throwable != null && retryCount < 5) {
            retryRequest = true;
        } else if (throwable != null) {
            // This flag has no effect here, because the retryCount < 5 test below stops a new
            // attempt.
            retryRequest = true;
            // A VolleyError cause is passed to the listener as it is.
            if (throwable.getCause() instanceof VolleyError) {
                networkListener.onError((VolleyError) throwable.getCause());
            }else {
                try {
                    // The empty body is used when the connection was never created, such as for a
                    // malformed URL.
                    byte[] responseBytes = "".getBytes();
                    if (httpURLConnection != null) {
                        responseBytes = httpURLConnection.getResponseMessage().getBytes();
                    }
                    VolleyError volleyError = new VolleyError(
                            new NetworkResponse(responseCode, responseBytes,
                                    null, false, 0));
                    networkListener.onError(volleyError);
                    JioLog.e("makeNetworkRequest volleyError ","networkresponse "+volleyError.networkResponse + "message " +volleyError.getMessage() +" cause " +volleyError.getCause());
                } catch (IOException e) {
                    VolleyError volleyError = new VolleyError(
                            new NetworkResponse(responseCode, "".getBytes(),
                                    null, false, 0));
                    networkListener.onError(volleyError);
                    JioLog.e("makeNetworkRequest volleyError ","networkresponse "+volleyError.networkResponse + "message " +volleyError.getMessage() +" cause " +volleyError.getCause());
                }

            }
        }
        if (throwable != null && httpURLConnection != null) {
            httpURLConnection.disconnect();
        }

        JioLog.e("JioBasicNetwork"," retryRequest" +retryRequest);
        JioLog.e("JioBasicNetwork"," retryCount" +retryCount);
        // Retry server errors and I/O failures with a delay growing per attempt.
        if (retryRequest && retryCount < 5) {
            retryCount++;
            final int finalRetryCount = retryCount;
            int retryDelayMs = 60000 * finalRetryCount;
            HandlerThread handlerThread = new HandlerThread("BasicNetworkRequest");
            handlerThread.start();
            JioLog.e("JioBasicNetwork","makeNetworkRequest finalRetryCount "+finalRetryCount);
            JioLog.e("JioBasicNetwork","makeNetworkRequest retryDelayMs "+retryDelayMs);
            final Handler  handler = new Handler(handlerThread.getLooper());
            final int finalRetryCount1 = retryCount;
            handler.postDelayed(new Runnable(){
                public void run(){
                    makeNetworkRequest(method, url, cookie, networkListener, paramsObject, finalRetryCount1, useridentifier);
                    // The thread quits after the retried call returns. Any further retry starts
                    // its own thread.
                    handlerThread.quit();
                }
            }, retryDelayMs);
        } else {
            // Reached when no retry is scheduled, including after success or a final failure, so
            // later 400/401 replies can trigger a refresh again.
            AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
        }
    }
    /**
     * Error payloads for the recognised 400/401 cases arrive through onSuccess as objects with
     * "code" and "error" keys, not through onError.
     */
    public interface NetworkListener {
        void onSuccess(JSONObject jsonObject);

        void onError(VolleyError volleyError);
    }
}
