/*
 * Hands MediaPlayer errors to a static VideoPreviewFragment handler and returns its boolean, where
 * true means the error was handled.
 */
package org.galsavik.meet.chat.ui;

import android.media.MediaPlayer;

public final class VideoPreviewErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return VideoPreviewFragment.onVideoError$lambda$7(mediaPlayer, what, extra);
    }
}
