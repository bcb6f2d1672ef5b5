/*
 * Forwards a MediaPlayer's prepared callback to a static VideoPreviewFragment handler, which
 * receives the fragment and the view binding, both fixed at construction, together with the now
 * prepared player.
 */
package org.galsavik.meet.chat.ui;

import android.media.MediaPlayer;

import app.databinding2.FragmentVideoPreviewBinding;

public final class VideoPreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FragmentVideoPreviewBinding binding;

    public final VideoPreviewFragment fragment;

    public VideoPreviewPreparedListener(FragmentVideoPreviewBinding fragmentVideoPreviewBinding, VideoPreviewFragment videoPreviewFragment) {
        this.fragment = videoPreviewFragment;
        this.binding = fragmentVideoPreviewBinding;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoPreviewFragment.onVideoPrepared$lambda$6(this.fragment, this.binding, mediaPlayer);
    }
}
