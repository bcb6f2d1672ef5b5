/*
 * One click listener class for two actions of WebinarVideoActivity; the action is chosen by kind
 * when the listener is built.
 */
package org.galsavik.meet.webinar.ui.activity;

import android.view.View;

public final class WebinarVideoActivityClickListener implements View.OnClickListener{
	public final int kind;
	public final WebinarVideoActivity activity;

	public WebinarVideoActivityClickListener(WebinarVideoActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		WebinarVideoActivity activity = this.activity;
		// Kind 0 runs the leave handler. Every other value, not only 1, runs the like handler.
		switch (i) {
			case 0:
			WebinarVideoActivity.onLeaveClick(activity, view);
			break;
			default:
			WebinarVideoActivity.onLikeClick(activity, view);

		}
	}
}
