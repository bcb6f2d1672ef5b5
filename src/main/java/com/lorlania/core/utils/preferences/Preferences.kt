/*
 * Declares a key-value store for ints, booleans, strings, string sets and longs, along with key
 * checks, single-key deletion and bulk clearing. Every operation declares IOException and
 * GeneralSecurityException, so Java callers must catch or rethrow both.
 */
package com.lorlania.core.utils.preferences

import java.io.IOException
import java.security.GeneralSecurityException

interface Preferences {

    @Throws(IOException::class, GeneralSecurityException::class)
    fun contains(key: String): Boolean

    @Throws(IOException::class, GeneralSecurityException::class)
    fun delete(key: String)

    @Throws(IOException::class, GeneralSecurityException::class)
    fun clear()

    /**
     * The keys passed in are kept and all other keys are removed.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun clearAllExcept(vararg keys: String)

    /**
     * The default values declared here apply to every implementation, because Kotlin does not let
     * an overriding function declare its own defaults.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun saveInt(key: String, value: Int = 0)

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getInt(key: String, defaultValue: Int = 0): Int

    @Throws(IOException::class, GeneralSecurityException::class)
    fun saveBoolean(key: String, value: Boolean = false)

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    @Throws(IOException::class, GeneralSecurityException::class)
    fun saveString(key: String, value: String? = null)

    /**
     * With the nullable default, a missing key yields null unless the caller passes a fallback.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun getString(key: String, defaultValue: String? = null): String?

    @Throws(IOException::class, GeneralSecurityException::class)
    fun saveStringSet(key: String, value: Set<String>? = null)

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getStringSet(key: String, defaultValue: Set<String>? = null): Set<String>?

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getLong(key: String, defaultValue: Long = 0L): Long

    @Throws(IOException::class, GeneralSecurityException::class)
    fun saveLong(key: String, value: Long = 0L)
}
