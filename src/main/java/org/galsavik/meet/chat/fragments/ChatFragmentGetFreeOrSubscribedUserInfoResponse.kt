/*
 * Handles the result of a user info request for the chat fragment. A success tells the callback
 * whether the user is on a free plan, and a failure shows its error message as a toast.
 */
package org.galsavik.meet.chat.fragments

import org.galsavik.meet.chat.model.UserInfo
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.network.data.Result

internal class ChatFragmentGetFreeOrSubscribedUserInfoResponse(
    private val successCallback: (Boolean) -> Unit,
    private val fragment: ChatFragment
) : (Result<UserInfo>) -> Unit {

    override fun invoke(result: Result<UserInfo>) {
        if (result is Result.Success) {
            result.data?.let {
                // A true proStatus marks a paid user, so the callback receives false for that
                // user.
                val isUserFreePlan = !it.proStatus
                successCallback.invoke(isUserFreePlan)
            }
        } else if (result is Result.Failure) {
            // An empty message shows no toast.
            if (result.networkError.errorMessage.isNotEmpty()) {
                CustomView.ShowToast(fragment.requireContext(), result.networkError.errorMessage)
            }
        }
    }
}
