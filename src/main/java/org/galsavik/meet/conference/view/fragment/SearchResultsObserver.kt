/*
 * Appends a contact list to the fragment's current mSearchList without clearing it first. It then
 * re-sorts the list, drops current participants and updates the adapter. The empty view is shown
 * only if nothing is left. A null list changes nothing.
 */
package org.galsavik.meet.conference.view.fragment

import org.galsavik.meet.common.extensions.removeWithCondition
import org.galsavik.meet.search.models.Contact

class SearchResultsObserver(private val fragment: ContactInviteDialogFragment) :
    (List<Contact>?) -> Unit {
    override fun invoke(responseList: List<Contact>?) {
        responseList?.let { list ->
            list.map {
                fragment.mSearchList.add(it)
            }

            fragment.mSearchList.sortWith(ContactSearchNameComparator)
            fragment.participantsList.forEach {
                fragment.mSearchList.removeWithCondition(SearchParticipantFilter(it))
            }
            fragment.searchContactsAdapter?.setUpdateData(fragment.mSearchList)

            // Checked after participant removal, so results that were all existing participants
            // still show the empty view.
            if (fragment.mSearchList.isEmpty())
                fragment.showEmptyView()
        }
    }
}
