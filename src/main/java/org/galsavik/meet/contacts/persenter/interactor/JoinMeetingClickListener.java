package org.galsavik.meet.contacts.persenter.interactor;

import org.jetbrains.annotations.NotNull;

public interface JoinMeetingClickListener {

	void onJoinWithVideoClicked();
	void onJoinWithoutVideoClicked();
	void onVideoPreviewDialogDismissed();
	void dialogVisibilityStatus();

	/**
	 * Only the dismiss and visibility callbacks have no-op defaults here; both join callbacks need
	 * real bodies.
	 */
	public static final class DefaultImpls {
		public static void onVideoPreviewDialogDismissed(@NotNull JoinMeetingClickListener joinMeetingClickListener) {
		}

		public static void dialogVisibilityStatus(@NotNull JoinMeetingClickListener joinMeetingClickListener) {
		}
	}
}
