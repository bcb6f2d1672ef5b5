package org.galsavik.meet.contacts.persenter.interactor

interface JoinMeetingClickListener {

	fun onJoinWithVideoClicked()
	fun onJoinWithoutVideoClicked()

	/**
	 * Only the dismiss and visibility callbacks have no-op defaults here; both join callbacks need
	 * real bodies.
	 */
	fun onVideoPreviewDialogDismissed() {
	}

	fun dialogVisibilityStatus() {
	}
}
