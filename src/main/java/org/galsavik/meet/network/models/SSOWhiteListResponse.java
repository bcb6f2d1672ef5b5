/*
 * Gson model that groups three WhiteListUrlList values, one for each JSON key: facebook, google
 * and ril. Each group is decoded on its own, so a reply that leaves out one key makes only that
 * getter return null. Callers must check each provider separately.
 */
package org.galsavik.meet.network.models;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class SSOWhiteListResponse {
    public static final int $stable = 8;

    @SerializedName("facebook")
    @Nullable
    private WhiteListUrlList facebookWhiteListUrl;

    @SerializedName("google")
    @Nullable
    private WhiteListUrlList googleWhiteListUrl;

    /**
     * Mapped from the key ril, a name used exactly as the server gives it.
     */
    @SerializedName("ril")
    @Nullable
    private WhiteListUrlList rilWhiteListUrl;

    @Nullable
    public final WhiteListUrlList getFacebookWhiteListUrl() {
        return this.facebookWhiteListUrl;
    }

    @Nullable
    public final WhiteListUrlList getGoogleWhiteListUrl() {
        return this.googleWhiteListUrl;
    }

    @Nullable
    public final WhiteListUrlList getRilWhiteListUrl() {
        return this.rilWhiteListUrl;
    }

    public final void setFacebookWhiteListUrl(@Nullable WhiteListUrlList facebookWhiteListUrl) {
        this.facebookWhiteListUrl = facebookWhiteListUrl;
    }

    public final void setGoogleWhiteListUrl(@Nullable WhiteListUrlList googleWhiteListUrl) {
        this.googleWhiteListUrl = googleWhiteListUrl;
    }

    public final void setRilWhiteListUrl(@Nullable WhiteListUrlList rilWhiteListUrl) {
        this.rilWhiteListUrl = rilWhiteListUrl;
    }
}
