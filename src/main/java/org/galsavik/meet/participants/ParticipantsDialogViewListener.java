/*
 * Routes a view click to one of six ParticipantsDialog handlers, selected by the action id given
 * at construction, so one listener class can serve several clickable views in the dialog.
 */
package org.galsavik.meet.participants;

import android.view.View;

public final class ParticipantsDialogViewListener implements View.OnClickListener {
	public ParticipantsDialogViewListener(ParticipantsDialog dialog, int actionId) {
		this.actionId = actionId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Ids 0 to 4 each map to a fixed handler; any other id, for example 5 or 9, reaches the
		// invite handler.
		switch (actionId) {
			case 0:
				ParticipantsDialog.onPoorNetworkDismissClick(dialog, v);
				break;
			case 1:
				ParticipantsDialog.onToolbarNavigationClick(dialog, v);
				break;
			case 2:
				ParticipantsDialog.onOtherOptionsClick(dialog, v);
				break;
			case 3:
				ParticipantsDialog.onMuteAllClick(dialog, v);
				break;
			case 4:
				ParticipantsDialog.onForceMuteOrUndoClick(dialog, v);
				break;
			default:
				ParticipantsDialog.onInviteClick(dialog, v);
				break;
		}
	}

	public final int actionId;
	public final ParticipantsDialog dialog;

}
