/*
 * Turns a guest login request's Resource stream into the Result stream that the caller collects,
 * and ignores Loading. On an error it logs, raises OnUserFailedToJoinMeeting with FailedToRegister
 * and emits a failure. On success it records the guest id and host flag on the current room and
 * saves the token and id in preferences. It then emits success(true).
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.OnUserFailedToJoinMeeting
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.authentication.model.GuestLoginResponse
import kotlinx.coroutines.flow.FlowCollector

private class DoGuestLoginCollector(
    private val network: JMClientNetwork,
    private val collector: FlowCollector<Result<Any>>,
    private val currentRoom: JMCurrentRoom
) : FlowCollector<Resource<GuestLoginResponse>> {

    override suspend fun emit(value: Resource<GuestLoginResponse>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Error -> {
                Logger.error(
                    "JMClientNetwork",
                    "Failed to register user-> ${value.error.message}"
                )
                // The event is raised before the failure is emitted, so listeners get it even if
                // the downstream collector throws.
                network.jmClientEvent.invokeEvent(
                    OnUserFailedToJoinMeeting(
                        FailedToRegister
                    )
                )
                collector.emit(Result.failure(value.error))
            }
            is Resource.Success -> {
                with(currentRoom) {
                    guestUserId = value.data.guestUserId
                    // A null isHost counts as not host.
                    isGuestUserHost = value.data.isHost ?: false
                }
                with(network.preferenceHelper) {
                    putJwtGuestToken(value.data.jwtToken)
                    putGuestUserId(value.data.guestUserId)
                    // The guest id is added to a copy of the stored chat thread user id set, and
                    // the copy is written back; an id already present leaves the set unchanged.
                    setChatThreadUserIdSet(getChatThreadUserIdSet().toMutableSet().apply {
                        add(value.data.guestUserId)
                    })
                }
                Logger.debug("JMClientNetwork", "doGuestLogin $value")
                // Success emits true rather than the response, so the caller gets no login data
                // from the Result.
                collector.emit(Result.success(true))
            }
        }
    }
}
