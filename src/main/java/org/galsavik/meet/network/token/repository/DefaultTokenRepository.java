/*
 * Stores and reads session tokens through one Preferences key-value store. storeTokenResponse
 * writes the access and refresh tokens first. It then re-renders both expiry strings through
 * convertDateUTCToIST and finally deletes the guest token and guest user id. The readers return
 * whatever is stored under the same keys, with "" as the default. hasTokens needs both tokens
 * non-blank. clearTokens removes every token key and the guest keys, and sets the "dashboard" flag
 * to false. Each key string is shared by a writer and a reader, so changing one side alone loses
 * the stored value.
 */
package org.galsavik.meet.network.token.repository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.token.model.RefreshTokenResponse;

import kotlin.text.StringsKt;

public final class DefaultTokenRepository implements TokenRepository {

    @NotNull
    private final Preferences preferences;

    public DefaultTokenRepository(@NotNull Preferences preferences) {
        this.preferences = preferences;
    }

    private final void saveAccessToken(String accessToken) {
        this.preferences.saveString("jwtToken", accessToken);
    }

    private final void saveRefreshToken(String refreshToken) {
        this.preferences.saveString("refreshToken", refreshToken);
    }

    private final void saveAccessTokenExpiryTime(String tokenExpiryTime) {
        this.preferences.saveString("jwt_expires_on", tokenExpiryTime);
    }

    private final void saveRefreshTokenExpiryTime(String refreshTokenExpiresOn) {
        this.preferences.saveString("reftoken_expires_on", refreshTokenExpiresOn);
    }

    private final void clearGuestTokens() {
        this.preferences.delete("jwtGuestToken");
        this.preferences.delete("guestuserid");
    }

    // Returns the input unchanged when it cannot be parsed.
    private final String convertDateUTCToIST(String fromPattern, String toPattern, String dateStr) {
        // Parsing uses the parser's zone and formatting uses the device default zone, so the
        // output's clock fields shift by the gap between them. With the parser zone one hour ahead
        // of the device, 10:00:00.000 comes back as 09:00:00.000. A ParseException is caught here,
        // but any other exception reaches the caller.
        DateFormat dateFormat = new SimpleDateFormat(fromPattern, Locale.ENGLISH);
        DateFormat dateFormat2 = new SimpleDateFormat(toPattern, Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("IST+05:30"));
        dateFormat2.setTimeZone(TimeZone.getDefault());
        try {
            Date parse = dateFormat.parse(dateStr);
            return dateFormat2.format(parse == null ? new Date() : parse);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateStr;
        }
    }


    /**
     * The stored string is returned as is. Callers should treat both null and "" as no token.
     */
    @Override
    @Nullable
    public String accessToken() {
        return this.preferences.getString("jwtToken", "");
    }

    @Override
    @Nullable
    public String refreshToken() {
        return this.preferences.getString("refreshToken", "");
    }

    @Override
    @Nullable
    public String accessTokenExpiryTime() {
        return this.preferences.getString("jwt_expires_on", "");
    }

    @Override
    @Nullable
    public String refreshTokenExpiryTime() {
        return this.preferences.getString("reftoken_expires_on", "");
    }

    @Override
    @Nullable
    public String guestAccessToken() {
        return this.preferences.getString("jwtGuestToken", "");
    }

    @Override
    @NotNull
    public String xIdentity() {
        // An email that is null, empty or whitespace-only falls through to the "videoShare" value.
        // If that is also absent the result is "", so this never returns null.
        String string = this.preferences.getString("useremail", "");
        if (string == null || StringsKt.isBlank(string)) {
            String string2 = this.preferences.getString("videoShare", "");
            return string2 == null ? "" : string2;
        }
        return string;
    }

    @Override
    public void storeTokenResponse(@NotNull RefreshTokenResponse tokenResponse) {
        // The tokens are saved before the try, so they stay stored even when converting an expiry
        // fails.
        saveAccessToken(tokenResponse.getJwtToken());
        saveRefreshToken(tokenResponse.getRefToken());
        try {
            String UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            String jwtTokenExpiresOn = tokenResponse.getJwtTokenExpiresOn();
            // The same pattern is used on both sides, and the quoted 'Z' is a literal, not a zone.
            // Only the time-zone shift changes the text.
            String convertDateUTCToIST = convertDateUTCToIST(UTC, UTC, jwtTokenExpiresOn);
            String refreshTokenExpiresOn = tokenResponse.getRefreshTokenExpiresOn();
            String convertDateUTCToIST2 = convertDateUTCToIST(UTC, UTC, refreshTokenExpiresOn);
            saveAccessTokenExpiryTime(convertDateUTCToIST);
            saveRefreshTokenExpiryTime(convertDateUTCToIST2);
        } catch (Exception e) {
            // On any failure both expiry keys are removed, so an expiry left from an earlier
            // session is never paired with the new tokens.
            preferences.delete("jwt_expires_on");
            preferences.delete("reftoken_expires_on");
        }
        // This runs whether or not the expiry conversion succeeded. Storing a user token always
        // ends the guest session data.
        clearGuestTokens();
    }

    @Override
    public void clearTokens() {
        this.preferences.delete("jwtToken");
        this.preferences.delete("jwt_expires_on");
        this.preferences.delete("refreshToken");
        this.preferences.delete("reftoken_expires_on");
        clearGuestTokens();
        this.preferences.saveBoolean("dashboard", false);
    }

    @Override
    public boolean hasTokens() {
        String accessToken = accessToken();
        // A whitespace-only token counts as missing, just like null or "".
        if (accessToken == null || StringsKt.isBlank(accessToken)) {
            return false;
        }
        String refreshToken1 = refreshToken();
        if (refreshToken1 == null || StringsKt.isBlank(refreshToken1)) {
            return false;
        }
        return true;
    }
}
