/*
 * Builds what the SDK's HTTP calls send and turns failed responses into JioTejException values.
 * getDefaultHeader assembles the common header map. addLorlaNiaHeaders adds an HMAC-SHA256 request
 * hash computed by generateHashValue and hex-encoded by bytesToHex. getIdamLoginPostJSON builds
 * the login body from credentials and device data. getJioServerException passes a Volley error to
 * getExceptionFromResponse, resolves display text through an error manager and logs an analytics
 * event. Two static references, set through the setters and shared by every caller, supply user
 * and device data; while either is null, the parts that depend on it are skipped.
 */
package com.vallelia.jio.jiosdk.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;


import com.android.volley.VolleyError;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticsManager;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.contact.backup.Base64;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;
import com.vallelia.jio.jiosdk.system.IDeviceDetails;
import com.vallelia.jio.jiosdk.system.JioUser;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

public class HttpUtil {

  /**
   * Set through setUserInfoManager; while null, getDefaultHeader leaves out X-User-Id and
   * analytics error events carry an empty first name.
   */
  private static IAuthentication.IUserInformationManager mUserInfoManager;

  /**
   * Set through setDeviceDetails; while null, X-Device-Key and X-Client-Details are left out of
   * the default headers.
   */
  private static IDeviceDetails mDeviceDetails;

  /**
   * Changes headers only when BuildConfig.IS_LORLANIA_SDK_BUILD is true and requestPath is
   * non-empty. Any exception, such as one from decrypting the stored token, is printed and
   * swallowed, so the caller may go on with only some of these headers added.
   */
  public static void addLorlaNiaHeaders(Context context, Map<String, String> headers,
      String meetingId, String requestPath) {
    try {
      if (BuildConfig.IS_LORLANIA_SDK_BUILD && !TextUtils.isEmpty(requestPath)) {
        if (meetingId != null && !meetingId.isEmpty()) {
          headers.put("X-Meeting-Id", meetingId);
        }

        // The HMAC key is the stored session token after decryption; the stored value is read from
        // LoginPrefManager each call.
        String sessionToken = EncryptionManager
            .decryptString(context, (LoginPrefManager.getInstance(context)
                .getString("LORLANIA_DECRYPT_SESSION_TOKEN", "")));
        // One timestamp value feeds both the hash and the X-Current-Timestamp header; reading the
        // clock twice could make the sent value differ from the signed one.
        String currentTimestamp = String.valueOf(System.currentTimeMillis());
        headers.put("X-Request-Hash",
            generateHashValue(requestPath, meetingId, sessionToken, currentTimestamp));
        headers
            .put("X-Current-Timestamp", "" + currentTimestamp);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each byte becomes two uppercase hex digits, high nibble first; masking with 0xFF maps a
   * negative byte into 0..255, e.g. -1 → 255 → "FF" and 10 → "0A". The output is twice as long as
   * the input.
   */
  public static String bytesToHex(byte[] bytes) {
    final char[] hexArray = "0123456789ABCDEF".toCharArray();
    char[] hexChars = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = hexArray[v >>> 4];
      hexChars[j * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
  }

  /**
   * Signs "endUrl#meetingID#timestamp", or "endUrl#timestamp" when there is no meeting id, with
   * HMAC-SHA256 keyed by the token's UTF-8 bytes; e.g. "/a", "m1", "123" signs "/a#m1#123". The
   * result is 64 uppercase hex characters, or null when one of the three caught exceptions occurs.
   */
  public static String generateHashValue(String endUrl, String meetingID,
      String decryptedSessionToken, String currentTimeStamp) {
    try {
      byte[] byteKey = decryptedSessionToken.getBytes("UTF-8");
      final String HMAC_SHA256 = "HmacSHA256";
      Mac sha256_HMAC = null;
      byte[] byteHMAC = null;
      sha256_HMAC = Mac.getInstance(HMAC_SHA256);
      SecretKeySpec keySpec = new SecretKeySpec(byteKey, HMAC_SHA256);
      sha256_HMAC.init(keySpec);

      // Leaves out the meeting id under the same rule addLorlaNiaHeaders uses to skip X-Meeting-Id,
      // so the signed string matches the headers sent.
      if (meetingID == null || "".equalsIgnoreCase(meetingID)) {
        byteHMAC = sha256_HMAC.doFinal((endUrl + "#" + currentTimeStamp).getBytes("UTF-8"));
      } else {
        byteHMAC = sha256_HMAC
            .doFinal((endUrl + "#" + meetingID + "#" + currentTimeStamp).getBytes("UTF-8"));
      }
      String hash = new String(byteHMAC);
      hash = bytesToHex(byteHMAC);
      return hash;
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    } finally {
      System.out.println("Done");
    }
    return null;
  }

  /**
   * Reads the platform's ANDROID_ID setting; getDeviceInfo puts it in the login body.
   */
  public static String getAndroidID(Context context) {
    return Settings.Secure
        .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Returns a new map on each call. ConcurrentHashMap throws NullPointerException on null values,
   * which is why each optional value is null-checked before put.
   */
  public static Map<String, String> getDefaultHeader(Context context) {
    Map<String, String> result = new ConcurrentHashMap<String, String>();
    String cookies = JioBackgroundService.getAuthenticationHeader(context);
    if (cookies != null) {
      result.put("Authorization", cookies);
    }

    // user is assigned inside the condition, so X-User-Id is added only when the manager, the
    // current user and its id are all non-null.
    JioUser user = null;
    if (HttpUtil.mUserInfoManager != null && (
        user = HttpUtil.mUserInfoManager.fetchCurrentUserDetails())
        != null && user.getUserId() != null) {
      result.put("X-User-Id", user.getUserId());
    }
    // getAndroid_id is called twice, once for the check and once for the value.
    if (HttpUtil.mDeviceDetails != null && HttpUtil.mDeviceDetails.getAndroid_id(context)
        != null) {
      result.put("X-Device-Key",
          HttpUtil.mDeviceDetails.getAndroid_id(context));
    }

    result.put("X-Api-Key", "YOUR_API_KEY");

    if (HttpUtil.mDeviceDetails != null && HttpUtil.mDeviceDetails.getClient_version()
        != null) {
      // E.g. client version "2.1" gives "clientType:ANDROID; appVersion:2.1".
      result.put("X-Client-Details",
          "clientType:" + "ANDROID;" + " appVersion:" + mDeviceDetails.getClient_version());
    }

    // The secret constant goes out Base64-encoded, not raw.
    result.put("X-App-Secret",
        Base64.b64encode(JioConstant.X_APP_SECRET_KEY_VALUE));

    result.put("Content-Type", "application/json; charset=UTF-8");
    result.put("Accept-Language", "en");

    return result;
  }

  /**
   * Returns an empty, mutable concurrent map on each call.
   */
  public static Map<String, String> getDefaultNetworkCheck() {
    Map<String, String> result = new ConcurrentHashMap<String, String>();

    return result;
  }

  /**
   * Produces {"type":"android","platform":{"name":DEVICE,"version":RELEASE},"androidId":...}.
   */
  private static JSONObject getDeviceInfo(Context context) throws JSONException {
    JSONObject infoDeviceJson, platForm;
    platForm = new JSONObject();
    infoDeviceJson = new JSONObject();
    platForm.put("name", android.os.Build.DEVICE);
    platForm.put("version", android.os.Build.VERSION.RELEASE);
    infoDeviceJson.put("type", "android");
    infoDeviceJson.put("platform", platForm);
    infoDeviceJson.put("androidId", getAndroidID(context));
    return infoDeviceJson;
  }

  /**
   * Keeps the maker from appearing twice: MANUFACTURER "Acme" with MODEL "Acme X1" gives "Acme
   * X1", and with MODEL "X1" gives "Acme X1". The prefix check is case-sensitive.
   */
  public static String getDeviceName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
      return model;
    } else {
      return manufacturer + " " + model;
    }
  }

  public static JioTejException getExceptionFromResponse(Context context, String string,
      int statusCode) {
    return getExceptionFromResponse(context, string, statusCode, ErrorManager.getInstance());
  }

  public static String getIdamLoginPostJSON(Context context, String jioID, String jioPassword)
      throws JSONException {

    JSONObject obj;
    obj = new JSONObject();

    obj.put("identifier", jioID);
    obj.put("password", jioPassword);
    obj.put("rememberUser", "T");
    obj.put("upgradeAuth", "Y");
    obj.put("returnSessionDetails", "T");

    JSONObject deviceInfoJson = new JSONObject();
    deviceInfoJson.put("consumptionDeviceName", getDeviceName());
    deviceInfoJson.put("info", getDeviceInfo(context));

    obj.put("deviceInfo", deviceInfoJson);

    return obj.toString();
  }

  /**
   * Code LOCAL_ERROR tells getJioServerException to keep the display text set here.
   */
  public static JioTejException getJioLocalException(String string) {
    JioTejException exception = new JioTejException();
    exception.setCode("LOCAL_ERROR");
    exception.setDisplayError(string);
    return exception;
  }

  /**
   * With no error or no network response, status 408 and body "Error" are used; that body fails
   * JSON parsing, so the local 408 message is returned and no analytics event is logged.
   */
  public static JioTejException getJioServerException(Context context, VolleyError error,
      String requestedUrl) {
    if (error == null || error.networkResponse == null) {
      return getExceptionFromResponse(context, "Error", 408);
    }
    // The body bytes are decoded with the platform default charset.
    String data = new String(error.networkResponse.data);
    NetworkResponse response = error.networkResponse;
    JioTejException exceptionFromResponse = getExceptionFromResponse(context, data,
        response.statusCode);
    // Resolves the display text again through the ErrorManager singleton, whatever manager built
    // the exception, unless it is a local exception whose text was already chosen.
    String displayErrorString = ErrorManager.getInstance()
        .getErrorMessageForErrorCode(context, exceptionFromResponse.getCode());
    // The server's own error text is taken before the display text changes, and analytics receives
    // it.
    String errorString = exceptionFromResponse.getError();
    if (!TextUtils.isEmpty(displayErrorString)
        && !"LOCAL_ERROR".equals(exceptionFromResponse.getCode())) {
      exceptionFromResponse.setDisplayError(displayErrorString);
    }
    // Last fallback: the generic local message for the empty key.
    if (TextUtils.isEmpty(exceptionFromResponse.getDisplayError())) {
      exceptionFromResponse
          .setDisplayError(ErrorManager.getInstance().getLocalErrorMessage(context, ""));
    }
    logAnalyticsErrorEvent(requestedUrl, response.statusCode, errorString,
        exceptionFromResponse.getCode(), context);

    return exceptionFromResponse;
  }

  /**
   * Logs only when AppUrls maps the requested URL to an event name; fetchCurrentUserDetails may be
   * called twice.
   */
  private static void logAnalyticsErrorEvent(String requestedUrl, int statusCode,
      String errorString, String code, Context context) {
    String currentEvent = AppUrls.getInstance(context).getEventForUrl(requestedUrl);
    if (TextUtils.isEmpty(currentEvent)) {
      return;
    }
    JioAnalyticUtil.logErrorEvents(statusCode,
        (HttpUtil.mUserInfoManager != null && HttpUtil.mUserInfoManager.fetchCurrentUserDetails()
            != null) ? HttpUtil.mUserInfoManager.fetchCurrentUserDetails().getFirstName() : "",
        errorString, code,
        currentEvent, context);
  }

  /**
   * Parses the body as JSON, lets ParserUtil build the exception and errManager map its code to
   * display text, with the generic local message when that text is empty. Any exception on this
   * path, such as invalid JSON, falls through to the local-exception branch.
   */
  public static JioTejException getExceptionFromResponse(Context context, String string,
      int statusCode, BaseErrorManager errManager) {
    JioTejException exception = null;
    try {
      JSONObject jsonObject = new JSONObject(string);
      exception = ParserUtil.parseErrorResponse(jsonObject);
      exception.setStatusCode(statusCode);
      String displayString = errManager
          .getErrorMessageForErrorCode(context, exception.getCode());
      exception.setDisplayError(displayString);
      if (TextUtils.isEmpty(exception.getDisplayError())) {
        exception.setDisplayError(errManager.getLocalErrorMessage(context, ""));
      }
      return exception;
    } catch (Exception e) {
      // Statuses 408, 403 and 500 replace the body with their own local message; any other status
      // keeps the raw body as display text unless it is empty. E.g. 404 with body "Not Found"
      // gives a LOCAL_ERROR showing "Not Found".
      if (statusCode == 408) {
        string = ErrorManager.getInstance().getLocalErrorMessage(context, "408");
      } else if (statusCode == 403) {
        string = ErrorManager.getInstance().getLocalErrorMessage(context, "403");
      } else if (statusCode == 500) {
        string = ErrorManager.getInstance().getLocalErrorMessage(context, "500");
      } else if (TextUtils.isEmpty(string)) {
        string = ErrorManager.getInstance().getLocalErrorMessage(context, "");
      }
      exception = getJioLocalException(string);
      exception.setStatusCode(statusCode);
      HashMap<String, String> propertyMap = new HashMap<>();
      propertyMap.put("ERROR_TYPE", String.valueOf(statusCode));
      // Each fallback also logs COMMON_ERROR with the status code as ERROR_TYPE.
      JioAnalyticsManager.getInstance(context)
          .logEvent("COMMON_ERROR", propertyMap, "CleverTap");
      return exception;
    }
  }

  /**
   * Replaces the static reference shared by all HttpUtil calls.
   */
  public static void setDeviceDetails(IDeviceDetails mDeviceDetails) {
    HttpUtil.mDeviceDetails = mDeviceDetails;
  }

  public static void setUserInfoManager(IAuthentication.IUserInformationManager mUserInfoManager) {
    HttpUtil.mUserInfoManager = mUserInfoManager;
  }
}
