/*
 * Reacts to the outcome of a group update request made from a group contact dialog. A success
 * tells the dashboard to refresh its group list, publishes the new member list and shows a green
 * toast. It then pushes the updated group into the dialog's view model and member list. A failure
 * shows an error toast instead.
 */
package org.galsavik.meet.chat.ui

import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse
import org.galsavik.meet.network.data.Result

internal class UpdateGroupResultHandler(
    private val listUpdatedMembers: List<LocalSyncContacts>,
    private val dialogFragment: GroupContactInfoDialogFragment
) : Function1<Result<BaseGroupResponse>, Unit> {
    override fun invoke(result: Result<BaseGroupResponse>) {
        // Loading results do nothing; only Success and Failure have visible effects.
        if (result !is Result.Loading) {
            if (result is Result.Success) {
                DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData
                    .postValue(true)
                // Unlike the postValue above, setValue must be called on the main thread, so this
                // handler has to run there.
                DashboardTabsRefreshStatus.getInstance().groupListUpdateMutableLiveData
                    .setValue(listUpdatedMembers)
                CustomView.showToastAtPosition(
                    LayoutInflater.from(dialogFragment.requireContext()),
                    dialogFragment.requireContext(),
                    dialogFragment.requireContext().getString(R.string.group_updated_success),
                    Gravity.BOTTOM,
                    false,
                    ContextCompat.getColor(
                        dialogFragment.requireContext(),
                        R.color.positive_green
                    )
                )
                // The group is copied with the new members; if the dialog holds no group model,
                // the view model and the shown list stay as they were.
                val updatedGroup = dialogFragment.groupModel?.copy(members = listUpdatedMembers.toMutableList())
                if (updatedGroup != null) {
                    dialogFragment.groupViewModel.setGroupModel(updatedGroup, null)
                    dialogFragment.updateMemberList(updatedGroup.members)
                }
            } else if (result is Result.Failure) {
                // Error code 400 is replaced by a fixed restriction message; any other code shows
                // the server's message as it came.
                val errorMsg = if (result.networkError.errorCode == 400) {
                    dialogFragment.requireContext()
                        .getString(R.string.channel_participant_remove_restriction_msg)
                } else {
                    result.networkError.errorMessage
                }
                CustomView.ShowShortToast(dialogFragment.requireContext(), errorMsg)
            }
        }
    }
}
