/*
 * Routes a tap on a speaker's social button to one of AllSpeakersListAdapter's static click
 * methods. It passes along the adapter and the SocialMediaLinks entry captured when the button was
 * bound. clickType 0 picks onFacebookClick, 1 picks onTwitterClick and any other value picks
 * onLinkedinClick.
 */
package org.galsavik.meet.meeting.ui.adapter;

import android.view.View;

import org.galsavik.meet.meeting.model.SocialMediaLinks;

public final class SocialMediaClickListener implements View.OnClickListener {
    // 0 = Facebook, 1 = Twitter, anything else = LinkedIn
    public final int clickType;
    public final AllSpeakersListAdapter adapter;
    public final SocialMediaLinks media;

    public SocialMediaClickListener(AllSpeakersListAdapter allSpeakersListAdapter, SocialMediaLinks socialMediaLinks, int clickType) {
        this.clickType = clickType;
        this.adapter = allSpeakersListAdapter;
        this.media = socialMediaLinks;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        SocialMediaLinks socialMediaLinks = this.media;
        AllSpeakersListAdapter allSpeakersListAdapter = this.adapter;
        // Each of the three targets forwards the captured link to the adapter's listener, so the
        // type only selects which method handles it.
        switch (type) {
            case 0:
                AllSpeakersListAdapter.onFacebookClick(allSpeakersListAdapter, socialMediaLinks, view);
                return;
            case 1:
                AllSpeakersListAdapter.onTwitterClick(allSpeakersListAdapter, socialMediaLinks, view);
                return;
            default:
                AllSpeakersListAdapter.onLinkedinClick(allSpeakersListAdapter, socialMediaLinks, view);
                return;
        }
    }
}
