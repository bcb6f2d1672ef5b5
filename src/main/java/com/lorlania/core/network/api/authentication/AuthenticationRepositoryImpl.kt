/*
 * Implements the authentication repository by handing each service call to
 * networkCall.sendRequest, which returns the Flow of Resource results callers collect.
 */
package com.lorlania.core.network.api.authentication

import com.lorlania.core.network.api.authentication.model.AppConfiguration
import com.lorlania.core.network.api.authentication.model.GuestLoginResponse
import com.lorlania.core.network.api.authentication.model.ValidateRoomResponse
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest
import com.lorlania.core.network.api.authentication.model.ValidateRoomRequest

/**
 * Both collaborators are injected and the class keeps no state of its own, so its methods can be
 * called in any order.
 */
class AuthenticationRepositoryImpl(
    private val networkCall: NetworkCall, private val authenticationService: AuthenticationService
) : AuthenticationRepository {
    /**
     * The service call sits inside a lambda, so sendRequest decides when it runs rather than this
     * method.
     */
    override suspend fun getAppConfigurationDetails(appVersion: String): Flow<Resource<AppConfiguration>> {
        return networkCall.sendRequest {
            authenticationService.getAppConfigurationDetails(appVersion)
        }
    }

    override suspend fun guestLogin(request: CreateGuestLoginRequest): Flow<Resource<GuestLoginResponse>> {
        return networkCall.sendRequest {
            authenticationService.guestLogin(request)
        }
    }

    /**
     * Same pattern as the others: the request object goes to the service unchanged.
     */
    override suspend fun validateExtTokenAndProvisionRoom(request: ValidateRoomRequest): Flow<Resource<ValidateRoomResponse>> {
        return networkCall.sendRequest {
            authenticationService.validateExtTokenAndProvisionRoom(request)
        }
    }


}
