/*
 * Keeps app settings in an encrypted SharedPreferences file and exposes them through the
 * Preferences interface. Every read and write goes through getPreferences, which builds the
 * encrypted store on first use and caches it in preference. If building fails with a security
 * error, the file and master key are wiped and creation is tried once more. If that also fails, a
 * plain SharedPreferences file with the same name is used instead. Writes use apply, so they are
 * committed asynchronously.
 */
package org.galsavik.meet.libraries.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.ArrayList

internal class EncryptedPreferences(val applicationContext: Context) : Preferences {

    /**
     * Stays null until getPreferences succeeds in creating the encrypted store; the plain fallback
     * is never stored here.
     */
    var preference: SharedPreferences? = null

    private companion object {
        private const val PREFERENCES_NAME = "jio_meet_preferences"
    }

    private fun createSharedPreferences(): SharedPreferences {

        val masterKey =
            MasterKey.Builder(applicationContext).setKeyScheme(
                MasterKey.KeyScheme.AES256_GCM
            ).build()

        return EncryptedSharedPreferences.create(
            /* context = */ applicationContext,
            /* fileName = */ PREFERENCES_NAME,
            /* masterKey = */ masterKey,
            /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // Removes the preferences file and the master key so they can be created anew.
    private fun deleteSharedPreferences() {
        try {
            // Builds the path of the app's shared_prefs XML file for this name from the parent of
            // filesDir.
            val path =
                "${applicationContext.filesDir.parent + "/shared_prefs/" + PREFERENCES_NAME}.xml"
            val file = File(path)
            // Empties the entries through the plain SharedPreferences handle for the same name
            // before the file itself is removed.
            clearSharedPreference()
            if (file.exists()) file.delete()
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // Once this entry is gone, the next MasterKey build generates a fresh key instead of
            // reusing the one that failed.
            keyStore.deleteEntry("_androidx_security_master_key_")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun clear() {
        getPreferences().edit().clear().apply()
    }

    override fun clearAllExcept(vararg keys: String) {
        // All keys are gathered before any deletion, and each one is then removed with its own
        // apply. For example, stored keys a, b and c with keys = ("b") removes a and c; names in
        // keys that are not stored have no effect.
        val allPreferences = getPreferences().all
        val removeKeys = ArrayList<String>()
        allPreferences.keys.forEach {
            if (!keys.contains(it)) removeKeys.add(it)
        }
        removeKeys.forEach { delete(it) }
    }

    fun clearSharedPreference() {
        applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    override fun contains(key: String): Boolean = getPreferences().contains(key)

    override fun delete(key: String) {
        getPreferences().edit().remove(key).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        getPreferences().getBoolean(key, defValue)

    override fun getInt(key: String, defValue: Int): Int = getPreferences().getInt(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = getPreferences().getLong(key, defValue)

    @Synchronized
    fun getPreferences(): SharedPreferences {
        // Synchronized so that concurrent first calls create the store only once.
        return preference ?: kotlin.run {
            try {
                preference = createSharedPreferences()
            } catch (e: GeneralSecurityException) {
                // Only GeneralSecurityException triggers the wipe and retry; other exceptions from
                // creation reach the caller.
                deleteSharedPreferences()
                try {
                    preference = createSharedPreferences()
                } catch (retryException: GeneralSecurityException) {
                    retryException.printStackTrace()
                }
            }
            // Falls back to plain shared preferences if no encrypted ones are available.
            preference ?: kotlin.run {
                applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            }
        }
    }

    override fun getString(key: String, defValue: String?): String? =
        getPreferences().getString(key, defValue)

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        getPreferences().getStringSet(key, defValues)

    override fun saveBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    override fun saveInt(key: String, value: Int) {
        getPreferences().edit().putInt(key, value).apply()
    }

    override fun saveLong(key: String, value: Long) {
        getPreferences().edit().putLong(key, value).apply()
    }

    override fun saveString(key: String, value: String?) {
        getPreferences().edit().putString(key, value).apply()
    }

    override fun saveStringSet(key: String, values: Set<String>?) {
        getPreferences().edit().putStringSet(key, values).apply()
    }
}
