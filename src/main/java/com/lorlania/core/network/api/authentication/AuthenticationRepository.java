package com.lorlania.core.network.api.authentication;

import kotlinx.coroutines.flow.Flow;

import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest;
import com.lorlania.core.network.api.authentication.model.ValidateRoomRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository layer. Each call suspends and resumes with a Flow, unlike AuthenticationService,
 * which resumes with the decoded model.
 */
public interface AuthenticationRepository {
    @Nullable
    Object getAppConfigurationDetails(@NotNull String str, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object guestLogin(@NotNull CreateGuestLoginRequest createGuestLoginRequest, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object validateExtTokenAndProvisionRoom(@NotNull ValidateRoomRequest validateRoomRequest, @NotNull Continuation<? super Flow> continuation);
}
