package org.galsavik.meet.authentication.source.emailidentitysource;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.EmailIdentityModel;
import org.galsavik.meet.network.data.Result;

public interface EmailIdentityDataSource {
    /**
     * Takes the e-mail id; the outcome is typed through the last parameter as
     * Result<EmailIdentityModel>, so the declared return is only a nullable Object.
     */
    Object emailIdentityApi(@NotNull String emailId,
            @NotNull Continuation<? super Result<EmailIdentityModel>> continuation);
}
