/*
 * Declares one suspending lookup that takes an email address and returns an EmailIdentityModel
 * wrapped in Result.
 */
package org.galsavik.meet.authentication.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.EmailIdentityModel;
import org.galsavik.meet.network.data.Result;

public interface EmailIdentityRepository {
    Object emailIdentityApi(@NotNull String emailId, @NotNull Continuation<? super Result<EmailIdentityModel>> continuation);
}
