/*
 * Logs a user into the cloud drive and stores the resulting session key. Preferences are filled
 * with the encrypted token, public key and user id before the login call starts.
 */
package org.galsavik.meet.jiocloud.helper

import android.content.Context

import com.vallelia.jio.jiosdk.JioDriveAPI

import javax.inject.Inject

import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.jiocloud.model.JioCloud
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class JioCloudLogin @Inject constructor(private val context: Context, private val pre: SharedPreferencesManager) {

    companion object {
        private val TAG = JioCloudLogin::class.java.simpleName
    }

    @Throws(Exception::class)
    fun loginUser(myJioCloudPublicKeys: String, jcUserID: String, meetUserID: String) {
        // Throws if the stored BP user id is null, before anything is saved or the login starts.
        val jioCloudEncTokenValue = ChatUtil.getJioCloudEncTokenValue(myJioCloudPublicKeys, pre.getBPUserID!!, context,pre)
        pre.setJioCloudEncryptedKey(jioCloudEncTokenValue)
        pre.setJioCloudPublicKey(myJioCloudPublicKeys)
        pre.setJcUserId(jcUserID)
        // Decrypts the session token from the login response and stores the session key
        JioDriveWrapper.loginUser(context, JioCloud(jcUserID,meetUserID,jioCloudEncTokenValue)) { map, _ ->
            var decryptedkety = ""
            // A null or empty response map leaves decryptedkety empty, so an empty session key is
            // stored.
            map?.let {
                if (it.isNotEmpty()) {
                    var encryptdSessionKey = it.get("LORLANIA_ENCRYPT_SESSION_TOKEN")
                    Log.v("JioCloudLogin", "encrypted session token received")
                    // A delta sync is triggered as soon as a non-empty response arrives, before
                    // decryption is attempted.
                    JioDriveAPI.triggerDeltaSync(context)
                    try {
                        decryptedkety = HelperUtility.decryptWithPublicKey(myJioCloudPublicKeys, encryptdSessionKey)
                        Log.v("JioCloudLogin","decryptedkety obtained")

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.v("JioCloudLogin",e.message)
                    }
                }
            }
            // The key is the text after the first "#": "abc#xyz" gives "xyz", "a#b#c" gives "b",
            // and text without "#" gives "".
            val i = decryptedkety.split("#".toRegex()).toTypedArray()
            var retunString = ""
            if (i.size > 1)
                retunString = i[1]
            pre.setDecryptedSessionKey(retunString)

            // The callback's last expression is the value handed back to
            // JioDriveWrapper.loginUser.
            retunString
        }
    }
}
