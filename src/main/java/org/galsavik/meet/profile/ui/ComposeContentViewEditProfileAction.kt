/*
 * Handles the edit-profile click: it logs an analytics event, opens a new edit dialog, then
 * dismisses the profile dialog half a second later on the main thread.
 */
package org.galsavik.meet.profile.ui

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import org.galsavik.meet.common.extensions.ResultErrorHandler
import kotlin.jvm.internal.Lambda

class ComposeContentViewEditProfileAction(
	val fragment: ProfileDialogFragment,
) : Lambda<Unit>(0), Function0<Unit>
{
	override fun invoke()
	{
		fragment.trackDashboardGAEvents(
			"edit_profile",
			"button_click"
		)
		// The dialog is created by reflection through its no-argument constructor and shown on the
		// activity's fragment manager, not this dialog's child manager.
		val profileDialogFragment = ProfileEditDialogFragment::class.java.newInstance() as Fragment
		ResultErrorHandler.prepareFragment(profileDialogFragment)
		(profileDialogFragment as ProfileEditDialogFragment).show(
			fragment.requireActivity().supportFragmentManager,
			"ProfileEditDialogFragment"
		)
		// Close the profile dialog shortly after the edit dialog is shown
		val handler =
			Handler(Looper.getMainLooper())
		// The delay is in milliseconds.
		handler.postDelayed({
			fragment.dismiss()
		}, 500)
	}
}
