/*
 * Implements Preferences on an encrypted SharedPreferences file that is built lazily on first
 * access and cached. Every read, write and delete goes through getPreferences. That method is
 * synchronized, so concurrent callers build the store only once. When building throws
 * GeneralSecurityException, the file, its entries and the default master key are removed and
 * creation is retried. When the retry also fails, the result is not cached, so each later call
 * tries encryption again before falling back. Writes use apply, so they reach disk asynchronously.
 */
package com.lorlania.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore

class EncryptedPreferences(val applicationContext: Context) : Preferences {

    /**
     * This holds only a successfully built encrypted store. It stays null when both attempts fail.
     */
    var preference: SharedPreferences? = null

    @Synchronized
    fun getPreferences(): SharedPreferences {
        preference?.let {
            return it
        } ?: run {
            try {
                preference = createSharedPreferences()
            } catch (e: GeneralSecurityException) {
                // An unreadable store or key is wiped and creation is tried once more. If that
                // second attempt throws too, the plain preferences of that name are used.
                deleteSharedPreferences()
                try {
                    preference = createSharedPreferences()
                } catch (retryException: GeneralSecurityException) {
                    retryException.printStackTrace()
                }
            }
            return preference ?: applicationContext.getSharedPreferences(
                PREFERENCES_NAME,
                Context.MODE_PRIVATE
            )
        }
    }

    private fun createSharedPreferences(): SharedPreferences {
        // Key names are encrypted with AES256-SIV, which is deterministic, so lookups by name
        // still match. Values use AES256-GCM. The master key is built under its default alias, and
        // deleteSharedPreferences removes that same alias.
        return EncryptedSharedPreferences.create(
            applicationContext,
            PREFERENCES_NAME,
            MasterKey.Builder(applicationContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun deleteSharedPreferences() {
        try {
            // The parent of filesDir is the app's data directory, where shared_prefs files live.
            val file =
                File(applicationContext.filesDir.parent + "/shared_prefs/${PREFERENCES_NAME}.xml")
            // delete all prefs
            clearSharedPreference()
            // delete file
            file.takeIf { it.exists() }?.delete()
            // delete master key
            KeyStore.getInstance("AndroidKeyStore").apply {
                // The Android keystore must be loaded before entries can be deleted. Any exception
                // in this block is only printed, which skips the remaining steps. getPreferences
                // still retries creation afterwards.
                load(null)
                deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override operator fun contains(key: String) = getPreferences().contains(key)

    override fun getBoolean(key: String, defaultValue: Boolean) =
        getPreferences().getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) = getPreferences().getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) =
        getPreferences().getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String?) =
        getPreferences().getString(key, defaultValue)

    override fun getStringSet(key: String, defaultValues: Set<String>?) =
        getPreferences().getStringSet(key, defaultValues)

    override fun saveBoolean(key: String, value: Boolean) =
        getPreferences().edit().putBoolean(key, value).apply()

    override fun saveInt(key: String, value: Int) = getPreferences().edit().putInt(key, value).apply()

    override fun saveLong(key: String, value: Long) =
        getPreferences().edit().putLong(key, value).apply()

    override fun saveString(key: String, value: String?) =
        getPreferences().edit().putString(key, value).apply()

    override fun saveStringSet(key: String, values: Set<String>?) =
        getPreferences().edit().putStringSet(key, values).apply()

    override fun delete(key: String) {
        getPreferences().edit().remove(key).apply()
    }

    override fun clear() {
        getPreferences().edit().clear().apply()
    }

    override fun clearAllExcept(vararg keys: String) {
        // The keys are collected before deleting, and each removal is a separate apply. Stored a,
        // b, c with keys "b" deletes a and c. An empty vararg deletes everything.
        val keysToDelete = getPreferences().all.keys.filter { !keys.contains(it) }
        for (key in keysToDelete) {
            delete(key)
        }
    }

    private companion object {

        /**
         * The encrypted store, the plain fallback and the cleanup all use this one name.
         */
        @Deprecated("use sharedPreferencesName")
        private const val PREFERENCES_NAME = "jio_meet_preferences"
    }

    fun clearSharedPreference() {
        // This clears through the plain SharedPreferences of the same name. That empties its
        // in-memory copy as well as the file contents.
        applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)?.also {
            it.edit().clear().apply()
        }
    }
}
