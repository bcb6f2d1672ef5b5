package com.lorlania.core.network.api.authentication

import bg.l_2
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest
import com.lorlania.core.network.api.authentication.model.ValidateRoomRequest

/**
 * Each method passes its service call to networkCall.sendRequest as a lambda, so the call runs
 * inside sendRequest, not before it.
 */
class AuthenticationRepositoryImpl(
    private val networkCall: NetworkCall, private val authenticationService: AuthenticationService
) : AuthenticationRepository {
    /**
     * The appVersion is forwarded unchanged to the service.
     */
    override suspend fun getAppConfigurationDetails(appVersion: String): l_2 {
        return networkCall.sendRequest {
            authenticationService.getAppConfigurationDetails(appVersion)
        }
    }

    override suspend fun guestLogin(request: CreateGuestLoginRequest): l_2 {
        return networkCall.sendRequest {
            authenticationService.guestLogin(request)
        }
    }

    override suspend fun validateExtTokenAndProvisionRoom(request: ValidateRoomRequest): l_2 {
        return networkCall.sendRequest {
            authenticationService.validateExtTokenAndProvisionRoom(request)
        }
    }


}
