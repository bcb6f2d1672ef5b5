/*
 * Turns a login HTTP response into the String the login flow consumes. That String is the raw body
 * on success, or JSON mapping a localized title to a localized message for recognized failures. A
 * server error gives null, and unexpected codes or exceptions give "error". Parsing branches on
 * the raw status code and reads the body or error body once. Diagnostics get the caller's
 * localKey, localValue and login type for every outcome except an untroubled success. Any
 * exception is reported separately and turned into "error".
 */
package org.galsavik.meet.authentication.repository;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.source.LoginDiagnostics;
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler;
import org.galsavik.meet.common.utilities.Log;
import org.json.JSONObject;

import retrofit2.Response;

@StabilityInferred(parameters = 0)
public final class LoginResponseParser {

    @NotNull
    private final Context context;

    @NotNull
    private final LoginDiagnostics loginDiagnostics;

    public static final int $stable = 8;

    @Inject
    public LoginResponseParser(@NotNull Context context, @NotNull LoginDiagnostics loginDiagnostics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loginDiagnostics, "loginDiagnostics");
        this.context = context;
        this.loginDiagnostics = loginDiagnostics;
    }

    /**
     * localKey picks the key used for 400 errors and, with localValue and isEmailLogin, goes to
     * diagnostics; raw server text and JSON built here come back through the same return value.
     */
    @Nullable
    public final String parse(@NotNull Response<ResponseBody> response, @NotNull String localKey, @NotNull String localValue, boolean isEmailLogin) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(localKey, "localKey");
        Intrinsics.checkNotNullParameter(localValue, "localValue");
        try {
            // The raw OkHttp status drives every branch below; Retrofit's isSuccessful is not
            // consulted.
            int code = response.raw().code();
            Log.d("OKHttpLogin", "responseCode = " + code);
            String result;
            switch (code) {
                case 200:
                case 201:
                    ResponseBody responseBody = response.body();
                    // ResponseBody.string() reads and closes the stream, so each branch reads its
                    // body at most once.
                    String string = responseBody != null ? responseBody.string() : null;
                    // A null body, or one without the exact text "success":false, is returned
                    // untouched and sends no diagnostics event. The match is case- and
                    // space-sensitive, so "success": false with a space counts as success.
                    if (string == null || !StringsKt.contains(string, "\"success\":false", false)) {
                        return string;
                    }
                    // A successful status can still report a failed login; known error codes get a readable message
                    JSONObject failure = new JSONObject();
                    // Checks run in order and the first match wins, each building
                    // {login_failed_txt: message}. For example, a body holding both
                    // USERNOTFOUNDERROR and TOOMANYATTEMPTS yields the invalid_email message.
                    if (StringsKt.contains(string, "USERNOTFOUNDERROR", false)) {
                        failure.put(this.context.getString(R.string.login_failed_txt), this.context.getString(R.string.invalid_email));
                    } else if (StringsKt.contains(string, "INVALIDCREDETIALS", false) || StringsKt.contains(string, "Invalid Credentials", false)) {
                        failure.put(this.context.getString(R.string.login_failed_txt), this.context.getString(R.string.invalid_credentials));
                    } else if (StringsKt.contains(string, "PASSWORDINCORRECTERROR", false)) {
                        failure.put(this.context.getString(R.string.login_failed_txt), this.context.getString(R.string.invalid_email_password));
                    } else if (StringsKt.contains(string, "ACCOUNTNOTFOUND", false)) {
                        failure.put(this.context.getString(R.string.login_failed_txt), this.context.getString(R.string.account_has_been_deleted));
                    } else if (StringsKt.contains(string, "USERDEACTIVATED", false)) {
                        failure.put(this.context.getString(R.string.login_failed_txt), this.context.getString(R.string.user_has_been_deactivated));
                    } else if (StringsKt.contains(string, "SUBSCRIPTIONERROR", false)) {
                        failure.put(this.context.getString(R.string.login_failed_txt), this.context.getString(R.string.account_is_deactivated));
                    } else if (StringsKt.contains(string, "TOOMANYATTEMPTS", false)) {
                        failure.put(this.context.getString(R.string.login_failed_txt), this.context.getString(R.string.error_400));
                    } else {
                        // An unrecognized failure passes the raw body through and reports false as
                        // the third diagnostics argument, where mapped failures report true.
                        this.loginDiagnostics.sendEvent(code, isEmailLogin, false, localKey, localValue);
                        return string;
                    }
                    String mapped = failure.toString();
                    this.loginDiagnostics.sendEvent(code, isEmailLogin, true, localKey, localValue);
                    return mapped;
                case 400:
                    JSONObject jSONObject = new JSONObject();
                    // If localKey equals the email_captured string, ignoring case, the key is
                    // error_400; any other key gets otp_error_400. The value is cut from the error
                    // body. With no error body, put with null leaves the object empty and "{}" is
                    // returned.
                    if (StringsKt.equals(localKey, this.context.getString(R.string.email_captured), true)) {
                        String errorKey = this.context.getString(R.string.error_400);
                        ResponseBody responseBody2 = response.errorBody();
                        String errorText = responseBody2 != null ? responseBody2.string() : null;
                        jSONObject.put(errorKey, parseBufferString(errorText));
                    } else {
                        String errorKey = this.context.getString(R.string.otp_error_400);
                        ResponseBody responseBody3 = response.errorBody();
                        String errorText = responseBody3 != null ? responseBody3.string() : null;
                        jSONObject.put(errorKey, parseBufferString(errorText));
                    }
                    result = jSONObject.toString();
                    break;
                case 401:
                    JSONObject jSONObject2 = new JSONObject();
                    // Returns a fixed object whose key and value are both "Refresh Token",
                    // ignoring the body.
                    jSONObject2.put("Refresh Token", "Refresh Token");
                    result = jSONObject2.toString();
                    break;
                case 403:
                    JSONObject jSONObject3 = new JSONObject();
                    String tenantDeleteKey = this.context.getString(R.string.tenant_delete);
                    ResponseBody responseBody4 = response.errorBody();
                    // The raw error body becomes the value under the tenant_delete key; a missing
                    // body gives "{}".
                    jSONObject3.put(tenantDeleteKey, responseBody4 != null ? responseBody4.string() : null);
                    result = jSONObject3.toString();
                    break;
                case 412:
                    JSONObject jSONObject4 = new JSONObject();
                    ResponseBody responseBody5 = response.errorBody();
                    // With no error body, activationError stays null and checkNotNull throws,
                    // which the outer catch turns into "error". A body without ACTIVATIONERROR
                    // yields "{}".
                    Boolean activationError = null;
                    if (responseBody5 != null) {
                        String errorText = responseBody5.string();
                        if (errorText != null) {
                            activationError = StringsKt.contains(errorText, "ACTIVATIONERROR", false);
                        }
                    }
                    Intrinsics.checkNotNull(activationError);
                    if (activationError) {
                        jSONObject4.put("Invalid Account", this.context.getString(R.string.invalid_account_error));
                    }
                    result = jSONObject4.toString();
                    break;
                case 429:
                    ResponseBody responseBody6 = response.errorBody();
                    String limitText;
                    if (responseBody6 == null || (limitText = responseBody6.string()) == null) {
                        limitText = "";
                    }
                    // The error body must parse as a JSON object. An absent body becomes "", the
                    // JSONObject constructor throws, and "error" is returned. Missing "errors" or
                    // "token" fields become empty strings through optString.
                    JSONObject jSONObject5 = new JSONObject(limitText);
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put("Limit exceeded", jSONObject5.optString("errors"));
                    jSONObject6.put("token", jSONObject5.optString("token"));
                    result = jSONObject6.toString();
                    break;
                case 500:
                    // A 500 yields null, distinct from the "error" string, though diagnostics are
                    // still sent below.
                    result = null;
                    break;
                case 502:
                case 503:
                    String errorString = null;
                    try {
                        ResponseBody responseBody8 = response.errorBody();
                        if (responseBody8 != null) {
                            errorString = responseBody8.string();
                        }
                        if (errorString != null) {
                            // Trim leading and trailing whitespace; an empty body means the server is down
                            int end = errorString.length() - 1;
                            int start = 0;
                            boolean startFound = false;
                            while (start <= end) {
                                boolean blank = Intrinsics.compare(errorString.charAt(!startFound ? start : end), 32) <= 0;
                                if (!startFound) {
                                    if (!blank) {
                                        startFound = true;
                                    } else {
                                        start++;
                                    }
                                } else if (!blank) {
                                    break;
                                } else {
                                    end--;
                                }
                            }
                            if (errorString.subSequence(start, end + 1).toString().length() == 0) {
                                errorString = serverDownError(this.context);
                            }
                        }
                    } catch (Exception unused) {
                        // A failure while reading the error body also maps to the server-down JSON
                        // instead of reaching the outer catch.
                        errorString = serverDownError(this.context);
                    }
                    result = errorString;
                    break;
                default:
                    // Any unlisted status, such as 202, 404 or 504, becomes the literal "error",
                    // the same value the outer catch returns.
                    result = "error";
                    break;
            }
            // Reached by every branch except 200 and 201, which return early and report on their
            // own.
            this.loginDiagnostics.sendEvent(code, isEmailLogin, false, localKey, localValue);
            return result;
        } catch (Exception e) {
            // Exceptions from reading bodies, building JSON or the 412 null check all end here and
            // are reported apart from status events.
            this.loginDiagnostics.sendExceptionEvent(isEmailLogin, localKey);
            LorlaNiaExceptionHandler.handle(e);
            return "error";
        }
    }

    /**
     * Builds a one-entry JSON object whose key and value are both the localized server_down text.
     */
    private final String serverDownError(Context context) throws Exception {
        JSONObject jSONObject = new JSONObject();
        String string = context.getString(R.string.server_down);
        jSONObject.put(string, context.getString(R.string.server_down));
        String jSONObject2 = jSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
        return jSONObject2;
    }

    /**
     * Takes the text from two characters after the last colon to two before the end. Example:
     * {"error":"Bad input"} has its last colon at 8 and length 21, so substring(10, 19) gives Bad
     * input. Null input gives null. Input too short for these offsets throws inside and gives "".
     */
    private final String parseBufferString(String errorText) {
        String substring;
        if (errorText != null) {
            try {
                int separatorIndex = StringsKt.lastIndexOf(errorText, ":", StringsKt.getLastIndex(errorText), false);
                substring = errorText.substring(separatorIndex + 2, errorText.length() - 2);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            } catch (Exception e) {
                e.printStackTrace();
                substring = "";
            }
        } else {
            substring = null;
        }
        return substring;
    }
}
