/*
 * Keeps the network settings for the core module: one shared instance holds the REST base URL,
 * socket URL and user agent, while the companion holds guest mode, user id and JWT.
 * initializedNetworkInformation picks the URLs for an environment, letting a local system property
 * win, and pushes them to the interceptor and socket modules. setParameters fills the user id and
 * token from JSON, and getEndPointUrl maps each endpoint to a guest or signed-in path.
 */
package com.lorlania.core.utils

import com.lorlania.core.CoreApplication
import com.lorlania.core.constant.Constant
import org.json.JSONObject

class BaseUrl {

    /**
     * Setters are private, so only initializedNetworkInformation in the companion can change
     * these; until it runs they hold the local override or the production host.
     */
    var baseUrl: String = localApiBaseUrl ?: "https://production.example/"
        private set
    var userAgent: String? = null
        private set
    var socketUrl: String = localSocketUrl ?: "wss://production.example/ws"
        private set

    enum class EndPoints {
        JoinCAll,RoomConnectionsAudio, UpdateRoomConnectionStatus, RoomConnectionGet, RoomConnectionsVideo, LeaveAll,
        ScreenShare
    }


    companion object {
        fun getEndPointUrl(type: EndPoints): String {

            // Each guest path is the signed-in path plus a /guest suffix; isGuestUser starts true,
            // so guest paths are returned until something sets it false.
            return if (isGuestUser) {
                when (type) {
                    EndPoints.JoinCAll -> "/api/joinCall/guest"
                    EndPoints.UpdateRoomConnectionStatus -> "/api/roomconnectionstatus/guest"
                    EndPoints.RoomConnectionGet -> "/api/roomconnectionstatus/get/guest"
                    EndPoints.RoomConnectionsAudio -> "/api/roomconnectionstatus/control/audio/guest"
                    EndPoints.RoomConnectionsVideo -> "/api/roomconnectionstatus/control/video/guest"
                    EndPoints.LeaveAll -> "/api/leaveall/guest"
                    EndPoints.ScreenShare -> "/api/roomconnectionstatus/sharescreen/guest"
                }
            } else {
                when (type) {
                    EndPoints.JoinCAll -> "/api/joinCall"
                    EndPoints.UpdateRoomConnectionStatus -> "/api/roomconnectionstatus"
                    EndPoints.RoomConnectionGet -> "/api/roomconnectionstatus/get"
                    EndPoints.RoomConnectionsAudio -> "/api/roomconnectionstatus/control/audio"
                    EndPoints.RoomConnectionsVideo -> "/api/roomconnectionstatus/control/video"
                    EndPoints.LeaveAll -> "/api/leaveall"
                    EndPoints.ScreenShare -> "/api/roomconnectionstatus/sharescreen"
                }
            }
        }


        var isGuestUser: Boolean = true
        const val shortener = "shortener?"
        const val API_BASE_URL_PROPERTY = "core.api.base.url"
        const val SOCKET_URL_PROPERTY = "core.socket.url"
        var localUserId: String = ""

        /**
         * Setting for a backend on this machine (system properties core.api.base.url and
         * core.socket.url, e.g. http://localhost:8080/ and ws://localhost:8080/ws): when set, it
         * takes the place of the hosts of every environment.
         */
        var localApiBaseUrl: String? = System.getProperty(API_BASE_URL_PROPERTY)
        var localSocketUrl: String? = System.getProperty(SOCKET_URL_PROPERTY)

        /**
         * Declared after localApiBaseUrl and localSocketUrl because companion properties
         * initialize in order; placed earlier, the constructor would read them as null and start
         * with the production URLs.
         */
        val instance = BaseUrl()
        var jwtToken = ""

        val baseUrl: String
            get() = instance.baseUrl

        fun initializedNetworkInformation(
            selectedEnvironment: Constant.Environment,
            userAgent: String? = null
        ) {
            instance.userAgent = userAgent
            // The local override beats the environment: with PROD selected and core.api.base.url
            // set, the property value goes to both the instance and the interceptor.
            val baseUrl = localApiBaseUrl ?: getBaseUrlFromEnvironment(selectedEnvironment)
            instance.baseUrl = baseUrl
            CoreApplication.interceptorModule.hostSelectionInterceptor.setHostBaseUrl(baseUrl)
            // The socket URL follows the same rule, local override first, else the host for the
            // environment; the when is exhaustive, so a new Environment value will not compile
            // until it is mapped here and in getBaseUrlFromEnvironment.
            CoreApplication.coreSocketModule.setSocketUrl(localSocketUrl ?: when (selectedEnvironment) {
                Constant.Environment.RC -> "wss://candidate.example/ws"
                Constant.Environment.PRESTAGE -> "wss://staging.example/ws"
                Constant.Environment.PROD -> "wss://production.example/ws"
                Constant.Environment.VirginGroups -> "wss://partner.example/ws"
            })
        }

        var isCustomize: Boolean = false

        private fun getBaseUrlFromEnvironment(environment: Constant.Environment): String {
            return when (environment) {
                Constant.Environment.RC -> "https://candidate.example/"
                Constant.Environment.PRESTAGE -> "https://staging.example/"
                Constant.Environment.PROD -> "https://production.example/"
                Constant.Environment.VirginGroups -> "https://partner.example/"
            }
        }
        /**
         * Parses with org.json, so malformed JSON throws JSONException; only keys that are present
         * overwrite, e.g. {"user_id":"42"} updates localUserId and keeps the earlier jwtToken.
         */
        fun setParameters(params: String) {
            val jsonObject = JSONObject(params)
            if (jsonObject.has("user_id")) {
                val id = jsonObject.getString("user_id")
                localUserId = id
            }

            if (jsonObject.has("jwt_token")) {
                val data = jsonObject.getString("jwt_token")
                jwtToken = data
            }
        }

    }
}
