package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKError
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnJmClientError
import com.lorlania.core.shareevent.SharedEventFlow

internal const val WHITEBOARD_SHARED = "Whiteboard shared"
internal const val WHITEBOARD_STOPPED = "Whiteboard stopped"
internal const val FAILED_TO_START_WB = "Failed to start whiteboard sharing:"
internal const val FAILED_TO_STOP_WB = "Failed to stop whiteboard sharing:"

/**
 * An error raised inside the SDK, described for the SDK's caller.
 */
data class JMError(val errorDetails: String?, val errorType: String)

/**
 * Hands errors of the SDK to its caller, as OnJmClientError events on the client's event stream.
 */
internal class JMClientSDKManager(private val jmClientEvent: SharedEventFlow<JmClientEvent>) {

    suspend fun postErrorToSDKCallback(error: JMError) {
        val type = when (error.errorType) {
            FAILED_TO_START_WB -> CoreSDKErrorType.FailToStartWhiteBoard
            FAILED_TO_STOP_WB -> CoreSDKErrorType.FailToStopWhiteBoard
            else -> return
        }
        jmClientEvent.invokeEvent(OnJmClientError(CoreSDKError(type, error.errorDetails)))
    }
}
