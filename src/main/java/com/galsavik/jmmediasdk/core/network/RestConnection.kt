/*
 * Posts a join request to a room-details endpoint and reports the outcome through one
 * RestJoinCallback. Call restResponseHandler before restConnect, because every result path
 * dereferences mResponse with !!. The request runs asynchronously through OkHttp, enqueued via
 * Firebase Performance's wrapper. The callback receives either the parsed server JSON, or a JSON
 * object with success=false and an info string. That failure object is sent for network failures,
 * non-2xx statuses and bodies that cannot be parsed.
 */
package com.galsavik.jmmediasdk.core.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galsavik.jmcore.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class RestConnection{
    var mResponse: RestJoinCallback? = null
    var mURL:String? = null

    interface RestJoinCallback{
        @Throws(JSONException::class)
        fun onRestJoinResponse(joinResponse: JSONObject?)
    }

    private fun setEnvUrl(environment: String) {
        mURL = "https://$environment/api/roomdetails"
        Logger.d(TAG, "Establishing connection to: $mURL")
    }

    @Throws(JSONException::class)
    fun restConnect(data: JSONObject){
        Logger.d(TAG, "Join call $data")
        // A missing meetingUrl throws JSONException to the caller before any request is made. The
        // whole data object, meetingUrl included, becomes the POST body.
        setEnvUrl(data.getString("meetingUrl"))
        // A fresh client is built for every call, so joins share no connection pool.
        val client =  OkHttpClient()
        val body: RequestBody = RequestBody.create(
            JSON, data.toString()
        )
        val request = Request.Builder()
            .url(mURL!!)
            .post(body)
            .build()
        // Both callbacks run on an OkHttp worker thread, not the caller's thread, so
        // onRestJoinResponse must handle that.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    var response = JSONObject()
                    response.put("success", false)
                    // Info holds the exception's toString, i.e. its class name and message.
                    response.put("info", e.toString())
                    mResponse!!.onRestJoinResponse(response)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(
                call: Call,
                response: Response
            ) {
                if (!response.isSuccessful) {
                    Logger.d(TAG, "Rest call not success")
                    response.close()
                    // A non-2xx status reaches the callback as JSON with success=false, then throws here.
                    notifyFailure("Unexpected code $response")
                    throw IOException("Unexpected code $response")
                }
                // string() reads the whole body into memory and closes it. The body cannot be read
                // a second time.
                val mMessage = response.body!!.string()
                return try {
                    val json = try {
                        JSONObject(mMessage)
                    } catch (e: JSONException) {
                        // An unparsable body is reported as a failure, and the early return keeps
                        // the callback from being called again.
                        notifyFailure(e.toString())
                        return
                    }
                    mResponse!!.onRestJoinResponse(json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun restResponseHandler(callback: RestJoinCallback?){
        mResponse = callback
    }

    /**
     * Builds the same {success:false, info} shape as onFailure, so the callback sees one failure
     * format for every error path.
     */
    private fun notifyFailure(info: String) {
        try {
            val failure = JSONObject()
            failure.put("success", false)
            failure.put("info", info)
            mResponse!!.onRestJoinResponse(failure)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "JMMedia_RestConnection"
        /**
         * Null only if this media-type string fails to parse. In that case the body is sent
         * without a content type.
         */
        private val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

}
