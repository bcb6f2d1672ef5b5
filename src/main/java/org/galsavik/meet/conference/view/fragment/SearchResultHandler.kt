/*
 * Turns a search result into the invite dialog's contact and room lists. On Success it rebuilds
 * the fragment's mSearchList from three sources: users, contacts and external contacts. It skips
 * self and duplicate entries, sorts by name and filters out current participants before pushing
 * the list to the contacts adapter. It then rebuilds mVCList from the response's rooms for
 * corporate users only. When nothing is found and the query has text, it falls back to the
 * fragment's email/phone search. Failure and any other result only show a no-result message.
 */
package org.galsavik.meet.conference.view.fragment

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.removeWithCondition
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.search.models.SearchResponseModel

class SearchResultHandler(private val fragment: ContactInviteDialogFragment) :
    (Result<SearchResponseModel>) -> Unit {
    override fun invoke(result: Result<SearchResponseModel>) {
        when (result) {
            is Result.Success -> {
                // Any exception in the Success path is logged and swallowed, so the lists and
                // adapters keep whatever state they had reached when it was thrown.
                try {
                    // A null response still leaves mSearchList replaced by the empty list below,
                    // but the adapters are not updated.
                    val response: SearchResponseModel? = result.data
                    with(fragment.binding) {
                        textNoResult.gone()
                        recyclerSearch.visible()
                        // A new list replaces the previous results on each Success; the three
                        // loops below append into it in order: users, contacts, external.
                        fragment.mSearchList = arrayListOf()
                        response?.let { responseResult ->
                            if (responseResult.users.size > 0) {
                                for (incomingJioContact in responseResult.users) {
                                    // Builds a Contact from a user entry: a missing last name,
                                    // email or phone becomes "", _id fills two consecutive
                                    // arguments and the type is fixed to "corporate".
                                    val c: Contact = Contact(
                                        incomingJioContact.name,
                                        incomingJioContact.lName ?: "",
                                        incomingJioContact.email ?: "",
                                        incomingJioContact.phoneNo ?: "",
                                        incomingJioContact.tenantId,
                                        incomingJioContact._id,
                                        incomingJioContact._id,
                                        incomingJioContact.isActivated,
                                        "corporate",
                                        incomingJioContact.profileImage
                                    )
                                    // A contact is skipped when HelperUtility.isSelfContact
                                    // reports true or when an equal Contact (List.contains uses
                                    // equals) is already in the list.
                                    if (!HelperUtility.isSelfContact(c, fragment.sharedPreferencesManager) &&
                                        !fragment.mSearchList.contains(c)
                                    ) {
                                        fragment.mSearchList.add(c)
                                    }
                                }
                            }
                            if (responseResult.contacts.size > 0) {
                                for (incomingContact in responseResult.contacts) {
                                    // Same skip rule as for users, so a contact equal to one
                                    // already taken from users is not added twice.
                                    if (!HelperUtility.isSelfContact(
                                            incomingContact,
                                            fragment.sharedPreferencesManager
                                        ) &&
                                        !fragment.mSearchList.contains(incomingContact)
                                    ) {
                                        fragment.mSearchList.add(incomingContact)
                                    }
                                }
                            }
                            if (responseResult.externalContacts.size > 0) {
                                for (incomingExtContact in responseResult.externalContacts) {
                                    // External contacts use the same rule and come last, so an
                                    // equal entry from the earlier sources wins.
                                    if (!HelperUtility.isSelfContact(
                                            incomingExtContact,
                                            fragment.sharedPreferencesManager
                                        ) &&
                                        !fragment.mSearchList.contains(incomingExtContact)
                                    ) {
                                        fragment.mSearchList.add(incomingExtContact)
                                    }
                                }
                            }
                            // Sorting comes before participant removal; removal does not reorder,
                            // so the adapter receives a name-ordered list.
                            fragment.mSearchList.sortWith(ContactNameComparator)
                            // Each current participant's ContactParticipantFilter, matching on
                            // userId, is passed to removeWithCondition.
                            fragment.participantsList.forEach {
                                fragment.mSearchList.removeWithCondition(ContactParticipantFilter(it))
                            }
                            // The adapter gets the list even when it is empty, and this step is
                            // skipped entirely when searchContactsAdapter is null.
                            fragment.searchContactsAdapter?.setUpdateData(fragment.mSearchList)
                            // Cleared on every Success so rooms from an earlier query do not carry
                            // over; non-corporate users keep it empty.
                            fragment.mVCList.clear()
                            if (fragment.sharedPreferencesManager.getIsCorporateUser) {
                                if (responseResult.vcs.size > 0) {
                                    for (vc in responseResult.vcs) {
                                        // Destructuring is positional, so name, ipaddress, type,
                                        // tenantId and id depend on the order of the room class's
                                        // component functions.
                                        val (name, ipaddress, type, tenantId, id) = vc
                                        val vcModel: VideoConferenceRoomModel =
                                            VideoConferenceRoomModel()
                                        vcModel.id = id
                                        vcModel.name = name
                                        vcModel.ipaddress = ipaddress
                                        vcModel.tenantId = tenantId
                                        vcModel.type = type
                                        fragment.mVCList.add(vcModel)
                                    }
                                } else {
                                    with(fragment.binding) {
                                        if (fragment.mSearchList.size == 0
                                            && fragment.mVCList.size == 0
                                            && searchInput.text.toString().isNotEmpty()
                                        ) {
                                            //Search and filter with email and phone number
                                            fragment.searchWithEmailPhone()
                                        }
                                    }
                                }
                                //Sort the List in alphabetical order by name
                                fragment.mVCList.sortWith(RoomNameComparator)
                                // Skipped when mSearchVCAdapter is null; otherwise it receives the
                                // sorted, possibly empty, room list.
                                fragment.mSearchVCAdapter?.setVcList(
                                    fragment.mVCList
                                )
                            } else {
                                with(fragment.binding) {
                                    // In this branch mVCList was cleared above and never filled,
                                    // so only an empty contact list and a non-empty query decide
                                    // the fallback.
                                    if (fragment.mSearchList.size == 0
                                        && fragment.mVCList.size == 0
                                        && searchInput.text.toString().isNotEmpty()
                                    ) {
                                        fragment.searchWithEmailPhone()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.error("ContactInviteDialogFragment", "Error", e)
                }
            }

            is Result.Failure -> {
                // Shows the no-result message only for a non-empty query; recyclerSearch
                // visibility and the adapters are left as they were.
                with(fragment.binding) {
                    if (searchInput.text.toString().isNotEmpty()) {
                        textNoResult.visible()
                        textNoResult.text = fragment.getString(
                            R.string.no_result_search,
                            searchInput.text.toString()
                        )
                    }
                }
            }

            else -> {
                // Any other result type is handled the same way as Failure.
                with(fragment.binding) {
                    if (searchInput.text.toString().isNotEmpty()) {
                        textNoResult.visible()
                        textNoResult.text = fragment.getString(
                            R.string.no_result_search,
                            searchInput.text.toString()
                        )
                    }
                }
            }
        }
    }
}
