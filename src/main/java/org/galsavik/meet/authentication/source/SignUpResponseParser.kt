/*
 * Maps a Retrofit sign-up or OTP response to a string chosen by HTTP status. It returns the raw
 * body for 200/201, a small JSON object for 400, 401, 429, 502 and 503, "signUpErrorCodes,<code>"
 * for 403/409/412, null for 500 and "error" for anything else. parse is the only public entry
 * point, and the two private helpers build the 400 OTP and server-down payloads. After the
 * mapping, a successful resend is also logged to diagnostics. Any exception thrown along the way
 * is passed to the exception handler and becomes "error".
 */
package org.galsavik.meet.authentication.source

import android.content.Context
import com.galsavik.meet.lite.R
import javax.inject.Inject
import retrofit2.Response
import okhttp3.ResponseBody
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.json.JSONException
import org.json.JSONObject

class SignUpResponseParser @Inject constructor(
    private val applicationContext: Context,
    private val diagnosticsRepository: DiagnosticsUtility,
) {
    // Takes the text after the first ':', skipping one character after it and the last two characters.
    private fun parseBufferString(response: String?): String? {
        response ?: return null
        return try {
            // Example: for {"a":"xyz"}, ':' is at 4, so the substring runs from 6 to 9 and gives
            // xyz. With no ':', the start is 1. If start passes end, substring throws and "" is
            // returned.
            val startIndex = response.indexOf(":")
            val endIndex = response.length - 2
            response.substring(startIndex + 2, endIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The server_down string is both key and value. It is used when a 502/503 body is blank or
     * cannot be read.
     */
    private fun serverDownError(applicationContext: Context): String {
        val responseJson = JSONObject()
        responseJson.put(
            applicationContext.getString(R.string.server_down), applicationContext.getString(R.string.server_down)
        )
        return responseJson.toString()
    }

    fun parse(id: String, response: Response<ResponseBody>, isResend: Boolean = false, isOtp: Boolean = false): String? {
        // The body and error body are read once with string(), so each branch reads at most one of
        // them.
        val responseCode = response.raw().code
        return try {
            Log.d("OKHttpSignUp", "responseCode = $responseCode")
            val responseText = when (responseCode) {
                // 200 and 201 return the body text unchanged, or null if there is no body.
                200 -> {
                    response.body()?.string()
                }

                201 -> {
                    response.body()?.string()
                }

                400 -> {
                    var errorMessage = ""
                    val responseJson = JSONObject()
                    val responseString = response.errorBody()?.string()

                    // In the OTP flow, the value under the otp_error_400 key is cut from the raw
                    // error body by parseBufferString, not parsed as JSON. An empty or null body
                    // falls back to the error_400 text.
                    if (isOtp) {
                        if (!responseString.isNullOrEmpty()) {
                            val guid = parseBufferString(response = responseString)
                            responseJson.put(applicationContext.getString(R.string.otp_error_400), guid)
                        } else {
                            responseJson.put(
                                applicationContext.getString(R.string.otp_error_400), applicationContext.getString(R.string.error_400)
                            )
                        }
                    } else {
                        // An "errors" field becomes the message. Malformed JSON is only logged,
                        // and the branch falls back to the account_already_exists text under the
                        // error_400 key.
                        if (!responseString.isNullOrEmpty()) {
                            try {
                                val errorJson = JSONObject(responseString)
                                if (errorJson.has("errors")) errorMessage = errorJson.optString("errors")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        if (errorMessage.isNotEmpty()) {
                            responseJson.put(applicationContext.getString(R.string.error_400), errorMessage)
                        } else responseJson.put(
                            applicationContext.getString(R.string.error_400), applicationContext.getString(R.string.account_already_exists)
                        )
                    }
                    responseJson.toString()
                }
                401 -> {
                    // 401 always gives the same fixed key/value pair, whatever the body holds.
                    val responseJson = JSONObject()
                    responseJson.put(
                        "Refresh Token", "Refresh Token"
                    )
                    responseJson.toString()
                }
                403 -> {
                    "signUpErrorCodes,$responseCode"
                }
                409 -> {
                    "signUpErrorCodes,$responseCode"
                }
                412 -> {
                    "signUpErrorCodes,$responseCode"
                }
                429 -> {
                    // A missing body becomes "", and JSONObject("") throws, so the outer catch
                    // returns "error".
                    val errorString = response.errorBody()?.string() ?: ""
                    val errorJson = JSONObject(errorString)
                    val responseJson = JSONObject()
                    responseJson.put("Limit exceeded", errorJson.optString("errors"))
                    responseJson.toString()
                }

                // 500 gives null, which the caller sees as different from the "error" string.
                500 -> null

                503, 502 -> {
                    try {
                        var responseText = response.errorBody()?.string()
                        // A whitespace-only body is replaced by the server-down JSON. A null body
                        // fails this test and is returned as null.
                        if (responseText?.trim()?.isEmpty() == true) {
                            responseText = serverDownError(applicationContext)
                        }
                        responseText
                    } catch (e: Exception) {
                        serverDownError(applicationContext)
                    }
                }

                else -> "error"
            }
            // This runs only for a successful status code, unless something threw first.
            if (isResend && response.isSuccessful) {
                // The event carries the caller's id and the phone_no string.
                diagnosticsRepository.trackEvent(
                    category = "sign_up", event = "sign_up_with_mobile", status = "succeeded",
                    eventType = "app_event", endpoint = "/api/getotp", statusCode = "",
                    diagnosticData = arrayOf(id, applicationContext.getString(R.string.phone_no)),
                    clickedText = "resend_otp"
                )
            }
            responseText
        } catch (e: Exception) {
            // Any failure, such as a JSONException, is reported here and then turned into the
            // "error" string.
            LorlaNiaExceptionHandler.handle(e)
            "error"
        }
    }
}
