/*
 * Gson-mapped holder for a token refresh reply carrying the access token, the refresh token and an
 * expiry string for each, all as plain strings. The JSON keys come from the @SerializedName
 * values, so a field can be renamed freely but a key must match the server exactly.
 * DefaultTokenRepository reads all four getters when storing.
 */
package org.galsavik.meet.network.token.model;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    @SerializedName("jwt")
    private String jwtToken;

    @SerializedName("jwt_expires_on")
    private String jwtTokenExpiresOn;

    @SerializedName("refToken")
    private String refToken;

    @SerializedName("reftoken_expires_on")
    private String refreshTokenExpiresOn;

    public String getJwtToken() {
        return jwtToken;
    }

    public String getJwtTokenExpiresOn() {
        return jwtTokenExpiresOn;
    }

    public String getRefToken() {
        return refToken;
    }

    public String getRefreshTokenExpiresOn() {
        return refreshTokenExpiresOn;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setJwtTokenExpiresOn(String jwtTokenExpiresOn) {
        this.jwtTokenExpiresOn = jwtTokenExpiresOn;
    }

    public void setRefToken(String refToken) {
        this.refToken = refToken;
    }

    public void setRefreshTokenExpiresOn(String refreshTokenExpiresOn) {
        this.refreshTokenExpiresOn = refreshTokenExpiresOn;
    }

}
