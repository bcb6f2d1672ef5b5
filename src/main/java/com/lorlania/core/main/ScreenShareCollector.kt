/*
 * Maps a screen-share Resource to a Result on the wrapped collector and, when Agora credentials
 * come back, stores them on the shared JMCurrentRoom before emitting. A success with credentials
 * or with success == true becomes Result.success. Any other success becomes a failure. Errors are
 * logged and forwarded.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.screenshare.model.ScreenShareResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenShareCollector(
    private val flowCollector: FlowCollector<Any>,
    private val currentRoom: JMCurrentRoom
) : FlowCollector<Resource<ScreenShareResponse>> {
    override suspend fun emit(value: Resource<ScreenShareResponse>) {
        when (value) {
            is Resource.Error -> {
                Logger.error("JMClientNetwork", "Screen Share  ${value.error}")
                flowCollector.emit(Result.failure<ScreenShareResponse>(value.error))
            }

            is Resource.Success -> {
                Logger.info(
                    "JMClientNetwork",
                    "Screen Share  ${value.data?.success}"
                )
                // The credential check comes first, so a response carrying agoraScreenShareInfo is
                // accepted whatever its success flag says.
                if (value.data?.agoraScreenShareInfo != null) {
                    // Token and uid are written to currentRoom before the Result is emitted, so a
                    // downstream reader of the room sees the new values.
                    currentRoom.screenShareAgoraToken = value.data!!.agoraScreenShareInfo.agoraToken
                    // The uid is kept as its string form; for example a uid of 42 is stored as
                    // "42".
                    currentRoom.screenShareAgoraUid =
                        value.data!!.agoraScreenShareInfo.agoraUid.toString()
                    flowCollector.emit(Result.success(value.data!!))
                } else if (value.data != null && value.data?.success == true) {
                    flowCollector.emit(Result.success(value.data))
                } else {
                    // A body with no credentials and no success flag, or a null body, is reported
                    // as a failure with this fixed message.
                    flowCollector.emit(
                        Result.failure<ScreenShareResponse>(
                            Throwable("AgoraScreenShareInfo is null")
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
