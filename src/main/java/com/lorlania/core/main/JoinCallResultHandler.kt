/*
 * Callback wrapper that ignores its argument and forwards the stored room details, or null when
 * the result failed or is absent.
 */
package com.lorlania.core.main

import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse

internal class JoinCallResultHandler(
    private val roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit,
    private val roomDetailsResult: Result<RoomDetailsWithPinResponse>?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        roomDetailsWithPinResponse(
            roomDetailsResult?.getOrNull()
        )
    }
}
