/*
 * Declares the authentication calls: app configuration, guest login and room validation. Each is a
 * suspend function that hands back a flow of Resource states, so callers read Loading, Success or
 * Error from it instead of receiving the decoded model directly.
 */
package com.lorlania.core.network.api.authentication

import com.lorlania.core.network.api.authentication.model.AppConfiguration
import com.lorlania.core.network.api.authentication.model.GuestLoginResponse
import com.lorlania.core.network.api.authentication.model.ValidateRoomResponse
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest
import com.lorlania.core.network.api.authentication.model.ValidateRoomRequest

/**
 * Repository layer. Each call suspends and resumes with a Flow, unlike AuthenticationService,
 * which resumes with the decoded model.
 */
interface AuthenticationRepository {
    suspend fun getAppConfigurationDetails(appVersion: String): Flow<Resource<AppConfiguration>>

    suspend fun guestLogin(createGuestLoginRequest: CreateGuestLoginRequest): Flow<Resource<GuestLoginResponse>>

    /**
     * Validates an external token and provisions a room in one request.
     */
    suspend fun validateExtTokenAndProvisionRoom(request: ValidateRoomRequest): Flow<Resource<ValidateRoomResponse>>
}
