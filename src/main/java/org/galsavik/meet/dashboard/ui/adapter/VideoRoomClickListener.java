/*
 * Forwards clicks on a video conference room's views to SearchPhoneContactAdapter. Each instance
 * keeps the adapter, one VideoConferenceRoomModel and a code. onClick calls
 * videoConfCallClickListener for code 0 or vcInfoClickListener for any other code, passing the
 * room and the clicked view.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import android.view.View;

import org.galsavik.meet.contacts.model.VideoConferenceRoomModel;

public final class VideoRoomClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final SearchPhoneContactAdapter adapter;
    public final VideoConferenceRoomModel room;

    /**
     * The room is stored by reference, so at click time the handler receives this same object, not
     * a copy.
     */
    public VideoRoomClickListener(SearchPhoneContactAdapter searchPhoneContactAdapter, VideoConferenceRoomModel videoConferenceRoomModel, int which) {
        this.which = which;
        this.adapter = searchPhoneContactAdapter;
        this.room = videoConferenceRoomModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        VideoConferenceRoomModel videoConferenceRoomModel = this.room;
        SearchPhoneContactAdapter searchPhoneContactAdapter = this.adapter;
        switch (which) {
            case 0:
                SearchPhoneContactAdapter.videoConfCallClickListener(searchPhoneContactAdapter, videoConferenceRoomModel, view);
                break;
            default:
                SearchPhoneContactAdapter.vcInfoClickListener(searchPhoneContactAdapter, videoConferenceRoomModel, view);
                break;
        }
    }
}
