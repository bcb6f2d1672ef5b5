/*
 * Wraps the Jio Drive SDK in a singleton. init stores the SharedPreferencesManager, builds the SDK
 * with the app secret, attaches the shared CloudUploadHelper as upload listener, registers a local
 * receiver for token expiry and cancels queued uploads and downloads. A token-expired broadcast
 * calls refreshToken with the stored manager. refreshToken builds an encrypted token, strips
 * whitespace and asks the SDK to refresh, and the SDK callback runs extractSessionToken to decrypt
 * the session token and pick out one '#'-separated field. Login, logout and listener management
 * pass straight through to the SDK or the upload helper.
 */
package org.galsavik.meet.jiocloud.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.ILogoutListener
import com.vallelia.jio.jiosdk.system.JioUser

import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.jiocloud.FileUploadListener
import org.galsavik.meet.jiocloud.RefreshTokenListener
import org.galsavik.meet.jiocloud.model.JioCloud
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@Suppress("LongParameterList", "TooGenericExceptionCaught")
object JioDriveWrapper {

    /**
     * Set by init and read by the token-expired receiver. It stays null until init runs, so a
     * broadcast before then makes refreshToken fail its null check and only log.
     */
    private var sharedPreferencesManager: SharedPreferencesManager? = null

    private const val TAG = "JioDriveWrapper"

    /**
     * The same helper instance is registered with the SDK by init and is changed by
     * setUploadListener, removeUploadListener and clearCloudListener.
     */
    private var cloudUploadHelper: CloudUploadHelper? = CloudUploadHelper()

    // JIO Drive (JIO Cloud) app secret taken from the string constants
    private val appSecret = StringConstants.JIO_DRIVE_SECRET_KEY

    // Decrypts the session token from the refresh result and returns the second '#'-separated part
    private fun extractSessionToken(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager,
        refreshTokenListener: RefreshTokenListener?,
        map: HashMap<String, String?>?,
        lorlaNiaPublicKey: String?
    ): String {
        // Stays empty if the map is null or empty or decryption throws, and an empty string leads
        // to an empty result below.
        var decryptedString = ""
        if (map != null && map.isEmpty().not()) {
            map?.let {
                val encryptedSession = it["LORLANIA_ENCRYPT_SESSION_TOKEN"]
                // Trigger a delta sync once the session token is received
                JioDriveAPI.triggerDeltaSync(context)
                try {
                    // Decrypts with the JioCloud public key kept in shared preferences.
                    decryptedString = HelperUtility.decryptWithPublicKey(sharedPreferencesManager.getGetJioCloudPublicKey(), encryptedSession)
                } catch (e: java.lang.Exception) {
                    Logger.error(TAG, e.message, e)
                }
            }
        }
        // The listener is told of completion whether or not a token was decrypted.
        refreshTokenListener?.onCompleted()
        val input: Pattern = Pattern.compile("#")
        val m: Matcher = input.matcher(decryptedString)
        // Splits on '#' like String.split. With no match the whole string is one element, e.g.
        // "abc" becomes ["abc"], which has no index 1, so "" is returned.
        val result: List<String> = if (!m.find()) {
            java.util.Collections.singletonList(
                decryptedString.toString()
            )
        } else {
            val list: ArrayList<String> = ArrayList(10)
            var start = 0
            do {
                list.add(decryptedString.subSequence(start, m.start()).toString())
                start = m.end()
            } while (m.find())
            list.add(decryptedString.subSequence(start, decryptedString.length).toString())
            list
        }
        // Trailing empty parts are dropped by finding the last non-empty element. For example,
        // "a#b#" splits to ["a","b",""], the last non-empty index is 1, two items are kept and "b"
        // is returned.
        if (result.isNotEmpty()) {
            var i: Int = result.size
            val iterator: ListIterator<String> = result.listIterator(i)
            while (iterator.hasPrevious()) {
                if (iterator.previous().isEmpty().not()) {
                    // After previous(), nextIndex() is that element's index, so +1 is the count to
                    // keep, and getOrElse gives "" for lists shorter than two.
                    return result.take(iterator.nextIndex() + 1).toTypedArray<String>().getOrElse(1) { "" }
                }
            }
        }
        // Reached when every part is empty, such as when the decrypted string is empty.
        return ""
    }

    private fun registerLocalBroadcastForRefreshToken(context: Context) {
        val filter = IntentFilter()
        filter.addAction("lorlania_refresh_token_expired")
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(context).registerReceiver(mRefreshTokenExpiredBroadcastReceiver, filter)
    }

    /**
     * Registered in init for "lorlania_refresh_token_expired". It refreshes with the
     * SharedPreferencesManager stored by init and no listener.
     */
    private val mRefreshTokenExpiredBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { // refresh the token when it has expired
            Logger.debug("Broadcast received", "refreshToken Expired ")
            if (intent.action != null &&
                intent.action == "lorlania_refresh_token_expired"
            ) {
                // Goes through the two-argument overload, so no listener is notified.
                refreshToken(context, sharedPreferencesManager)
            }
        }
    }

    fun clearCloudListener() {
        cloudUploadHelper?.resetCloudListener()
    }

    /**
     * Stores the manager before registering the receiver, because the receiver reads it.
     */
    fun init(context: Context, pSharedPreferencesManager: SharedPreferencesManager?) {
        this.sharedPreferencesManager = pSharedPreferencesManager
        // JIO Drive (JIO Cloud) JioApiBuilder initialisation
        JioDriveAPI.JioApiBuilder.initBuilder(context)
            // set app secret key from JIO Drive (JIO Cloud)
            .setAppSecret(appSecret)
            // call to build
            .softbuild(context)
        JioDriveAPI.addUploadListener(context, cloudUploadHelper)
        registerLocalBroadcastForRefreshToken(context)
        // Cancel any pending uploads and downloads
        JioDriveAPI.cancelUploadQueue(context)
        JioDriveAPI.cancelAllDownloads(context)
    }

    /**
     * Check Login
     *
     * @param context
     * @return true if user is logged in else false
     */
    fun isUserLoggedIn(context: Context?): Boolean {
        return JioDriveAPI.isUserSignedIn(context)
    }

    fun loginUser(context: Context?, jioCloud: JioCloud, sessionCallback: JioUser.LorlaNiaSessionCallback?) {
        var encryptedToken: String = jioCloud.encryptedToken
        val p: Pattern = Pattern.compile("[\\n\\t ]")
        val m: Matcher = p.matcher(encryptedToken)
        // Removes every space, tab and newline, e.g. "ab c\n" becomes "abc", before login.
        encryptedToken = m.replaceAll("")
        JioDriveAPI.loginWithUserId(context, jioCloud.jioCloudUserID, jioCloud.lorlaNiaUserID, encryptedToken, sessionCallback)
    }

    /**
     * Logout User
     *
     * @param context
     */
    fun logout(context: Context?) {
        // The outcome is only logged, so callers get no success or failure signal.
        JioDriveAPI.logout(context, "123456", "N", true, object : ILogoutListener() {
            override fun onSuccess() {
                Logger.debug("Logout Success ", "Success")
            }

            override fun onFault(error: JioTejException?) {
                Logger.error(TAG, error?.message ?: "error is null")
            }
        })
    }

    fun refreshToken(context: Context?, pSharedPreferencesManager: SharedPreferencesManager?) {
        refreshToken(context, pSharedPreferencesManager, null)
    }

    /**
     * A null context, manager, public key or user ID throws at !!, and the catch only logs it. In
     * that case the listener is never called.
     */
    fun refreshToken(
        context: Context?,
        pSharedPreferencesManager: SharedPreferencesManager?,
        refreshTokenListener: RefreshTokenListener?
    ) {
        try {
            val encToken =
                ChatUtil.getJioCloudEncTokenValue(
                    pSharedPreferencesManager!!.getGetJioCloudPublicKey()!!,
                    pSharedPreferencesManager.getGetBPUserID()!!,
                    context!!,
                    pSharedPreferencesManager
                )
            val p: Pattern = Pattern.compile("[\\n\\t ]")
            val m: Matcher = p.matcher(encToken)
            val encryptedToken: String = m.replaceAll("")
            // The SDK hands the session map to this lambda, and the lambda's value is the
            // extracted token.
            JioDriveAPI.refreshToken(context, encryptedToken) { map, lorlaNiaPublicKey ->
                extractSessionToken(context, pSharedPreferencesManager, refreshTokenListener, map, lorlaNiaPublicKey)
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message, e)
        }
    }

    fun removeUploadListener(fileUploadListener: FileUploadListener?): Boolean {
        // == true turns a null helper into false.
        return cloudUploadHelper?.removeListener(fileUploadListener!!) == true
    }

    fun setUploadListener(fileUploadListener: FileUploadListener?) {
        cloudUploadHelper?.setFileUploadListener(fileUploadListener!!)
    }
}
