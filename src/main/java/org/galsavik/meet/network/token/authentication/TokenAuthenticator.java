/*
 * Handles OkHttp authentication challenges: authenticate either gives up, or refreshes the tokens
 * and retries the request with the new access token, or forces a logout. The refresh runs
 * synchronously through RefreshTokenApi and is stored in TokenRepository, which the retry header
 * then reads back. Logout clears the tokens, turns the failed body into a ForceLogoutEvent,
 * cancels outstanding API requests and publishes the event on the EventBus.
 */
package org.galsavik.meet.network.token.authentication;

import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.libraries.eventbus.EventBus;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.network.data.model.ForceLogoutEvent;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.token.data.RefreshTokenApi;
import org.galsavik.meet.network.token.model.RefreshTokenResponse;
import org.galsavik.meet.network.token.repository.TokenRepository;
import org.json.JSONException;
import org.json.JSONObject;


public final class TokenAuthenticator implements Authenticator {

    private static final String TAG = "TokenAuthenticator";

    @NotNull
    private final TokenRepository tokenRepository;
    @NotNull
    private final ApiHeadersRepository apiHeadersRepository;
    @NotNull
    private final RefreshTokenApi refreshTokenApi;
    @NotNull
    private final RequestCanceller requestCanceller;
    @NotNull
    private final Logger logger;

    @Inject
    public TokenAuthenticator(@NotNull TokenRepository tokenRepository,
            @NotNull ApiHeadersRepository apiHeadersRepository,
            @NotNull RefreshTokenApi refreshTokenApi,
            @NotNull RequestCanceller requestCanceller,
            @NotNull Logger logger) {
        this.tokenRepository = tokenRepository;
        this.apiHeadersRepository = apiHeadersRepository;
        this.refreshTokenApi = refreshTokenApi;
        this.requestCanceller = requestCanceller;
        this.logger = logger;
    }

    /**
     * Reading the body consumes it, so this must run only once per response. A null or non-JSON
     * body yields empty fields. The errors text is kept only for the two messages below:
     * {"message":"UNAUTHORIZED","errors":"Session ended"} gives "Session ended", while
     * {"message":"EXPIRED","errors":"x"} gives an empty message.
     */
    private ForceLogoutEvent forceLogoutEventData(@Nullable ResponseBody responseBody) throws IOException {
        String bodyJson = responseBody != null ? responseBody.string() : null;
        if (bodyJson == null) {
            bodyJson = "";
        }

        JSONObject json;
        try {
            json = new JSONObject(bodyJson);
        } catch (JSONException e) {
            // A body that is not JSON carries no logout reason
            json = new JSONObject();
        }
        String messageBody = json.has("errors") ? json.optString("errors") : "";
        String message = json.has("message") ? json.optString("message") : "";

        ForceLogoutEvent forceLogout = new ForceLogoutEvent();
        if ("USERLOGGEDINDIFFDEVICE".equals(message) || "UNAUTHORIZED".equals(message)) {
            forceLogout.setMessage(messageBody);
        } else {
            forceLogout.setMessage("");
        }

        return forceLogout;
    }

    private void logout(@Nullable ResponseBody responseBody) throws IOException {
        // Clear tokens
        tokenRepository.clearTokens();

        // The reason is read before the calls are cancelled: this response's own call is one of them.
        ForceLogoutEvent forceLogoutEvent = forceLogoutEventData(responseBody);

        // Cancel all API requests
        requestCanceller.cancelAllApiRequests();

        // Publish logout event
        EventBus.INSTANCE.publish(forceLogoutEvent);
    }


    /**
     * Returning null makes OkHttp hand the failed response back to the caller; returning a request
     * makes OkHttp send it in place of the failed one.
     */
    @Override
    @Nullable
    public Request authenticate(@Nullable Route route, @NotNull Response response) throws IOException {

        logger.debug(TAG, "debug: Refresh token!");
        String path = response.request().url().encodedPath();

        // Locks this instance so concurrent failures refresh one after another; a call that waited
        // still refreshes again once it holds the lock.
        synchronized (this) {
            // A 401 from the authorize endpoint is returned without refreshing or logging out.
            if (path.endsWith("/api/authorize/") && response.code() == 401) {

                return null;
            } else if (tokenRepository.hasTokens() && (!path.contains("api/refreshtoken") || response.code() == 200)) {
                retrofit2.Response<RefreshTokenResponse> refreshResponse = refreshTokenApi.execute(
                        tokenRepository, apiHeadersRepository
                );
                // Only a 200 counts as success; a null body keeps the stored tokens, so the retry
                // reuses the old access token, and requireNonNull throws if none is stored.
                if (refreshResponse.raw().code() == 200) {
                    RefreshTokenResponse refreshTokenResponse = refreshResponse.body();
                    if (refreshTokenResponse != null) {
                        tokenRepository.storeTokenResponse(refreshTokenResponse);
                    }

                    // Add new auth token to the request and retry it
                    String token = Objects.requireNonNull(tokenRepository.accessToken());
                    // header replaces any earlier Authorization value, and the token is used as
                    // the whole value.
                    Request newRequest = response.request().newBuilder()
                            .header("Authorization", token).build();

                    return newRequest;
                } else {
                    logout(response.body());
                    return null;
                }
            } else {
                logout(response.body());
                return null;
            }
        }
    }
}
