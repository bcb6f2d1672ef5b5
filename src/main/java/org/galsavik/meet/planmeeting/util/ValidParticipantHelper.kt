package org.galsavik.meet.planmeeting.util

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.galsavik.meet.lite.R

import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.search.models.Contact

/**
 * Helper class for validating invited participants based on their organization.
 */
@StabilityInferred(parameters = 1)
object ValidParticipantHelper {

    /**
     * Checks if an invited participant is valid based on their organization.
     * Displays an alert message if the participant is not from the same organization.
     *
     * @param context Context used to show the alert and resolve its message.
     * @param sharedPreferencesManager Source of the invite settings and the allowed email domains.
     * @param checkOrganization Boolean indicating whether to check the organization.
     * @param map Map of selected participants.
     * @param useSameOrganizationMessage Whether a contact outside the organization gets the "same organization" message.
     * @return `true` if the participant is valid, `false` otherwise.
     */
    @JvmStatic
    fun checkInvitedParticipantValid(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager,
        checkOrganization: Boolean,
        map: LinkedHashMap<String, Any>?,
        useSameOrganizationMessage: Boolean = false
    ): Boolean {
        var isValid = true
        // Checks run only for corporate users with invites enabled and checkOrganization set.
        // Otherwise, or for a null map, the result is true.
        if (sharedPreferencesManager.isInviteParticipantEnabled == true && sharedPreferencesManager.getIsCorporateUser && checkOrganization) {
            for (key in (map?.keys ?: HashSet())) {
                if (map?.get(key) is Contact) {
                    // A contact without a usable email falls back to its phone number, which has
                    // no "@", so its domain stays empty.
                    val email = if ((map.get(key) as Contact).email.isValidAndNotEmpty()) {
                        (map.get(key) as Contact).email
                    } else {
                        (map.get(key) as Contact).phoneNo
                    }
                    val contact = Contact(_email = email)
                    var domainName = ""
                    if (contact._email?.isNotEmpty() == true && contact._email!!
                            .contains("@")
                    ) {
                        domainName = contact._email!!
                            .substring(contact._email!!.indexOf("@") + 1)
                    }
                    val domainList = sharedPreferencesManager.getRILEmailList
                    // Throws if the stored domain list is null. Tenants flagged isSciVC skip this
                    // check for contacts only; group members below are checked either way.
                    if (!domainList!!.contains(domainName) && !TenantConfig.getTenantConfig().isSciVC) {
                        CustomView.showAlertMessageWithOK(
                            context,
                            if (useSameOrganizationMessage) {
                                context.getString(R.string.not_from_same_organization)
                            } else {
                                context.getString(R.string.invite_participant_not_from_organisation)
                            },
                            null
                        )
                        // The first contact outside the allowed domains ends the whole check with
                        // one alert, though groups checked earlier may already have shown their
                        // own.
                        return false
                    }
                } else if (map?.get(key) is GroupListModel) {
                    val localDBEntities = (map.get(key) as GroupListModel).members
                    for (localSyncContacts in localDBEntities ?: emptyList()) {
                        val email = if (localSyncContacts.emailid.isValidAndNotEmpty()) {
                            localSyncContacts.emailid
                        } else {
                            localSyncContacts.phoneNo
                        }
                        var domainName = ""
                        if (email?.isNotEmpty() == true && email.contains("@")) {
                            domainName = email.substring(email.indexOf("@") + 1)
                        }
                        val domainList = sharedPreferencesManager.getRILEmailList
                        if (!domainList!!.contains(domainName)) {
                            CustomView.showAlertMessageWithOK(
                                context,
                                context.getString(R.string.invite_participant_not_from_organisation),
                                null
                            )
                            // Stops checking this group only; the remaining selections are still checked.
                            isValid = false
                            break
                        }
                    }
                }
            }
        }
        // False here means at least one group had an outside member, and each such group showed
        // its own alert.
        return isValid
    }

    /**
     * Gets the key associated with a given value in a map.
     *
     * @param hashMap Map to search for the value.
     * @param value Value to search for in the map.
     * @return The key associated with the value, or null if not found.
     */
    fun <K, V> getKey(hashMap: Map<K, V>, value: V): K? {
        // Returns the first matching key in the map's iteration order, or null if no value
        // matches.
        return hashMap
            .filter { (_, mapValue) -> value == mapValue }
            .map { (key, _) -> key }
            .firstOrNull()
    }

    /**
     * Gets the last key in a map.
     *
     * @param list Map to search for the last key.
     * @return The last key in the map; the map must not be empty.
     */
    fun getLastKey(list: LinkedHashMap<String, Any>): String {
        // LinkedHashMap keeps insertion order, so this is the most recently inserted key. An empty
        // map throws IndexOutOfBoundsException.
        return ArrayList<Map.Entry<String, Any>>(list.entries)
            .get(list.size - 1)
            .key
    }

    /**
     * Gets the last value in a map.
     *
     * @param list Map to search for the last value.
     * @return The last value in the map; the map must not be empty.
     */
    fun getLastValue(list: LinkedHashMap<String, Any>): Any {
        // As with getLastKey, this is the most recently inserted value, and an empty map throws.
        return ArrayList<Map.Entry<String, Any>>(list.entries)
            .get(list.size - 1)
            .value
    }
}
