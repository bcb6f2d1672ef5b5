/*
 * Implements EmailIdentityRepository by handing each email identity lookup straight to the
 * injected EmailIdentityDataSource, adding no caching, mapping or error handling of its own.
 */
package org.galsavik.meet.authentication.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.EmailIdentityModel;
import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityDataSource;
import org.galsavik.meet.network.data.Result;

@StabilityInferred(parameters = 0)
public final class DefaultEmailIdentityRepository implements EmailIdentityRepository {

    @NotNull
    private final EmailIdentityDataSource emailIdentityDataSource;

    public static final int $stable = 8;

    @Inject
    public DefaultEmailIdentityRepository(@NotNull EmailIdentityDataSource emailIdentityDataSource) {
        // A null data source fails here at construction rather than at the first lookup.
        Intrinsics.checkNotNullParameter(emailIdentityDataSource, "emailIdentityDataSource");
        this.emailIdentityDataSource = emailIdentityDataSource;
    }

    @Override
    public Object emailIdentityApi(@NotNull String emailId, @NotNull Continuation<? super Result<EmailIdentityModel>> continuation) {
        // The caller's Continuation passes through unchanged, so suspension and the returned
        // Result come entirely from the data source.
        return this.emailIdentityDataSource.emailIdentityApi(emailId, continuation);
    }
}
