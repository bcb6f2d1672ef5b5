package org.galsavik.meet.authentication

import org.galsavik.meet.authentication.source.dto.VerifyOtpResponse
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.json.JSONObject

/**
 * Keeps the session tokens a sign-in hands back (OTP verify, password login, token switch, SSO) in
 * the preferences, and gives the socket the token it logs in with.
 */
object TokenStore {

    /** The signed-in token when there is one, else the guest token (empty when neither is stored). */
    @JvmStatic
    fun getSocketToken(pre: SharedPreferencesManager): String {
        val jwtToken = pre.getGetJwtToken()
        if (!jwtToken.isNullOrBlank()) {
            return jwtToken
        }
        return pre.getGetGuestJwtToken() ?: ""
    }

    @JvmStatic
    fun storeToken(verifyOtpResponse: VerifyOtpResponse, pre: SharedPreferencesManager) {
        store(verifyOtpResponse.jwt, verifyOtpResponse.refToken, pre)
    }

    @JvmStatic
    fun storeToken(refreshTokenResponse: RefreshTokenResponse, pre: SharedPreferencesManager) {
        store(refreshTokenResponse.jwtToken, refreshTokenResponse.refToken, pre)
    }

    /** A login reply read as JSON: "jwt" and "refToken", as in the token models. */
    @JvmStatic
    fun storeToken(jsonObject: JSONObject, pre: SharedPreferencesManager) {
        store(jsonObject.optString("jwt", ""), jsonObject.optString("refToken", ""), pre)
    }

    private fun store(jwt: String?, refToken: String?, pre: SharedPreferencesManager) {
        pre.setJwtToken(jwt)
        pre.setRefToken(refToken)
        // A signed-in session replaces any guest session.
        pre.clearGuestToken()
    }
}
