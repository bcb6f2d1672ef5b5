/*
 * Links a click on a waiting participant's controls to the adapter's admit or reject handler,
 * carrying the participant captured at construction so the handler knows whom to act on.
 */
package org.galsavik.meet.participants;

import android.view.View;

import org.galsavik.meet.socket.models.WaitingParticipant;

public final class WaitingParticipantClickListener implements View.OnClickListener {
	public WaitingParticipantClickListener(WaitingParticipantListAdapter adapter, WaitingParticipant participant, int actionId) {
		this.actionId = actionId;
		this.adapter = adapter;
		this.participant = participant;
	}

	@Override
	public final void onClick(View v) {
		// Only id 0 admits; id 1, or any other value, rejects.
		switch (actionId) {
			case 0:
				WaitingParticipantListAdapter.onAdmitClick(adapter, participant, v);
				break;
			default:
				WaitingParticipantListAdapter.onRejectClick(adapter, participant, v);
				break;
		}
	}

	public final int actionId;
	public final WaitingParticipantListAdapter adapter;
	public final WaitingParticipant participant;

}
