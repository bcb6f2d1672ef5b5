/*
 * Turns a conference-history result into recent-call entries and adds them to the dialog's running
 * listConferenceHistory, then hands the contact groups built from entries with distinct members to
 * handleRecentResponse.
 */
package org.galsavik.meet.planmeeting.ui

import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.network.data.Result

internal suspend fun InviteParticipantDialogFragment.handleConferenceHistory(it: Result<GetConferenceHistoryResponse>) {
    // Callers must pass a Result.Success, because any other Result fails this cast; null data or a
    // null history list yields no entries.
    val response = (it as Result.Success).data
    val list = response?.conferenceHistoryModelList?.let { historyModels ->
        RecentCallHistoryMapper.fromConferenceHistoryModel(
            historyModels,
            sharedPreferencesManager,
            false,
            contactsWrapper,
            requireContext()
        )
    } ?: emptyList()
    // Entries from earlier calls stay in the list, so the distinct pass below covers all of them.
    listConferenceHistory.addAll(list)
    if (listConferenceHistory.isNotEmpty()) {
        // Keep one entry per distinct set of members
        val addList = listConferenceHistory.distinctBy {
            it.members
        }.toList()
        val list =
            with(RecentCallHistoryMapper) {
                addList.getContactGroupList(
                requireContext(),
                sharedPreferencesManager,
            ) }
        handleRecentResponse(list.first, list.second)
    }
}
