package org.galsavik.meet.authentication.repository;

import ff.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.EmailIdentityModel;
import org.galsavik.meet.network.data.Result;

/**
 * Single lookup keyed by one string, with the outcome wrapped in Result.
 */
public interface EmailIdentityRepository {
    @Nullable
    Object emailIdentityApi(@NotNull String str, @NotNull e<? super Result<EmailIdentityModel>> continuation);
}
