/*
 * Declares a typed key-value store for booleans, ints, longs, strings and string sets, with key
 * checks, single deletes and bulk clearing.
 */
package org.galsavik.meet.libraries.preferences

interface Preferences {
    fun clear()
    fun clearAllExcept(vararg keys: String)
    fun contains(key: String): Boolean
    fun delete(key: String)
    /**
     * When a caller omits the fallback, a missing key reads as false, 0, 0L or null.
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean
    fun getInt(key: String, defValue: Int = 0): Int
    fun getLong(key: String, defValue: Long = 0L): Long
    fun getString(key: String, defValue: String? = null): String?
    fun getStringSet(key: String, defValues: Set<String>? = null): Set<String>?
    fun saveBoolean(key: String, value: Boolean = false)
    fun saveInt(key: String, value: Int = 0)
    fun saveLong(key: String, value: Long = 0L)
    fun saveString(key: String, value: String? = null)
    fun saveStringSet(key: String, values: Set<String>? = null)
}
