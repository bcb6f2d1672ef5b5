/*
 * Handles the delete-account click by pushing a copy of the captured delete state to the view
 * model with one flag set.
 */
package org.galsavik.meet.profile.ui

import kotlin.jvm.internal.Lambda
import org.galsavik.meet.settings.model.AccountDeleteUiState

class DeleteAccountItemAction(
	val isCorporateUser: Boolean,
	val fragment: ProfileDialogFragment,
	val accountDeleteUiState: AccountDeleteUiState,
) : Lambda<Unit>(0), Function0<Unit>
{
	override fun invoke()
	{
		// Corporate users get the enterprise-user dialog flag; everyone else gets the delete web
		// page flag.
		if (isCorporateUser)
		{
			fragment.profileViewModel.updateAccountDeleteUiStateValues(
				accountDeleteUiState.copy(isEnterpriseUserDialogVisible = true)
			)
		}
		else
		{
			fragment.profileViewModel.updateAccountDeleteUiStateValues(
				accountDeleteUiState.copy(showDeleteUserAccountWebView = true)
			)
		}
	}
}
