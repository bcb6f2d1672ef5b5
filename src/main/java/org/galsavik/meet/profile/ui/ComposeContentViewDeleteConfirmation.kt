package org.galsavik.meet.profile.ui

import kotlin.jvm.internal.Lambda

class ComposeContentViewDeleteConfirmation(
	val fragment: ProfileDialogFragment,
) : Lambda<Unit>(1), Function1<Boolean, Unit>
{
	/**
	 * Copies the fragment's current delete state and changes only the delete-page flag to the given
	 * value.
	 */
	override fun invoke(it: Boolean)
	{
		fragment.profileViewModel.updateAccountDeleteUiStateValues(
			fragment.accountDeleteUiState.copy(
				showDeleteUserAccountWebView = it
			)
		)
	}
}
