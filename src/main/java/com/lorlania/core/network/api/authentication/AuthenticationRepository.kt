package com.lorlania.core.network.api.authentication

import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest
import com.lorlania.core.network.api.authentication.model.ValidateRoomRequest
import bg.l_2

/**
 * Repository layer. Each call suspends and resumes with a Flow, unlike AuthenticationService,
 * which resumes with the decoded model.
 */
interface AuthenticationRepository {
    suspend fun getAppConfigurationDetails(appVersion: String): l_2

    suspend fun guestLogin(request: CreateGuestLoginRequest): l_2

    suspend fun validateExtTokenAndProvisionRoom(request: ValidateRoomRequest): l_2
}
