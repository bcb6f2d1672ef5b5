/*
 * Contract for token storage: reading the stored access and refresh tokens, their expiries, the
 * guest token and an identity string; storing a refresh response; clearing everything; and
 * checking whether both tokens are present.
 */
package org.galsavik.meet.network.token.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.token.model.RefreshTokenResponse;

public interface TokenRepository {

    @Nullable
    String accessToken();

    @Nullable
    String refreshToken();

    @Nullable
    String accessTokenExpiryTime();

    @Nullable
    String refreshTokenExpiryTime();

    @Nullable
    String guestAccessToken();

    @NotNull
    String xIdentity();

    void storeTokenResponse(@NotNull RefreshTokenResponse tokenResponse);

    void clearTokens();

    boolean hasTokens();
}
