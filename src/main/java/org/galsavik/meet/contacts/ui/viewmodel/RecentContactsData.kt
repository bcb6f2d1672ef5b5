/*
 * Holds a list of recent contacts and a loading flag.
 */
package org.galsavik.meet.contacts.ui.viewmodel

import org.galsavik.meet.contacts.model.LocalSyncContacts

data class RecentContactsData(var recentContactList: List<LocalSyncContacts> = listOf(), val loading: Boolean = false)
