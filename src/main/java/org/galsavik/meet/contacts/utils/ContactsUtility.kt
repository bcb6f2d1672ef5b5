/*
 * Checks the device address book for a phone number through the contacts provider's PhoneLookup
 * filter URI, either as a yes/no match or by fetching the matching display name. On API 23 and
 * above each method first needs READ_CONTACTS, and without it returns false or an empty string
 * instead of querying. getParticipantContactName does the same lookup as getContactName but is a
 * suspend function that runs the provider query on Dispatchers.IO.
 */
package org.galsavik.meet.contacts.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract.PhoneLookup
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.libraries.logs.Logger

object ContactsUtility {

    private const val TAG = "ContactsUtility"

    /**
     * Returns true only if the lookup yields at least one row. A null or empty number, or the
     * tenant's isSciVC flag, returns false before the permission check, so context may be null in
     * those cases. Otherwise, on API 23 and above, context must be non-null because the check
     * dereferences it with !!.
     */
    fun contactExists(context: Context?, number: String?): Boolean {
        if (number == null || number.isEmpty()) {
            return false
        }
        if (TenantConfig.tenantConfig.isSciVC) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

        var cursor: Cursor? = null

        return try {
            // Uri.encode escapes characters such as '+', '#' or spaces so the whole number becomes
            // a single path segment of the filter URI.
            val lookupUri = Uri.withAppendedPath(
                PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number)
            )

            val mPhoneNumberProjection = arrayOf(
                PhoneLookup._ID,
                PhoneLookup.NUMBER,
                PhoneLookup.DISPLAY_NAME
            )

            cursor = context?.contentResolver?.query(
                lookupUri,
                mPhoneNumberProjection,
                null,
                null,
                null
            )

            // Only the presence of a first row matters; the projected columns are never read.
            if (cursor?.moveToFirst() == true) {
                true
            } else {
                false
            }
        } catch (e: java.lang.Exception) {
            // Any exception from the provider is logged and reported as no match, and the finally
            // block still closes the cursor.
            Logger.error(TAG, e.message, e)
            false
        } finally {
            cursor?.close()
        }
    }

    /**
     * Unlike contactExists, the permission check runs before the empty check, so on API 23 and
     * above context must be non-null even for an empty number. Returns the first match's
     * DISPLAY_NAME, or "" when there is no match or the query returns no cursor.
     */
    fun getContactName(context: Context?, phoneNumber: String?): String {
        // Check for the contacts permission before accessing the ContactsContract provider.

        var name = ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.READ_CONTACTS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
        }
        if (phoneNumber.isNullOrEmpty()) {
            return ""
        }
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val projection = arrayOf(PhoneLookup.DISPLAY_NAME)
        val cursor: Cursor?  = context?.contentResolver?.query(uri, projection, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0)
            }
            cursor.close()
        }
        return name
    }

    /**
     * The permission check runs on the caller's dispatcher and only the query moves to
     * Dispatchers.IO. The block's last expression, name, becomes the result, and the early
     * return@withContext yields "" for an empty number.
     */
    suspend fun getParticipantContactName(context: Context?, phoneNumber: String?):String{
        // Check for the contacts permission before accessing the ContactsContract provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.READ_CONTACTS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
        }
        return withContext(Dispatchers.IO) {
            var name = ""
            if (phoneNumber.isNullOrEmpty()) {
                return@withContext name
            }
            val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
            val projection = arrayOf(PhoneLookup.DISPLAY_NAME)
            val cursor: Cursor? =
                context?.contentResolver?.query(uri, projection, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0)
                }
                cursor.close()
            }
            name
        }
    }
}
