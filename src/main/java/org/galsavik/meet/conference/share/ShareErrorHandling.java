/*
 * Singleton that keeps two process-wide flags saying whether screen share or the whiteboard was
 * active before the connection was lost, and turns them into reconnect decisions and toast
 * messages. Callers set a flag when the connection drops. reconnectScreenShare and
 * whiteboardInternetError read that flag and clear it, so each recorded loss is acted on once.
 * Toast text comes from string resources through Extensions.getStringByLocale and is shown with
 * CustomView.ShowToast.
 */
package org.galsavik.meet.conference.share;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.customview.CustomView;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails;

@StabilityInferred(parameters = 0)
public final class ShareErrorHandling {

    @NotNull
    public static final ShareErrorHandling INSTANCE = new ShareErrorHandling();

    @NotNull
    private static final String TAG = "ShareErrorHandling";
    private static boolean wasScreenShareActiveBeforeInternetLost;
    private static boolean wasWhiteBoardActiveBeforeInternetLost;
    public static final int $stable = 8;

    private ShareErrorHandling() {
    }

    public final boolean getWasScreenShareActiveBeforeInternetLost() {
        return wasScreenShareActiveBeforeInternetLost;
    }

    public final boolean getWasWhiteBoardActiveBeforeInternetLost() {
        return wasWhiteBoardActiveBeforeInternetLost;
    }

    public final void setWasScreenShareActiveBeforeInternetLost(boolean wasActive) {
        wasScreenShareActiveBeforeInternetLost = wasActive;
    }

    public final void setWasWhiteBoardActiveBeforeInternetLost(boolean wasActive) {
        wasWhiteBoardActiveBeforeInternetLost = wasActive;
    }

    /**
     * Returns true when a screen share that was active before the connection dropped
     * belongs to the same non-zero Agora uid as the given local share.
     */
    public final boolean reconnectScreenShare(@NotNull AgoraScreenShareDetails screenShareInfo, @Nullable AgoraScreenShareDetails localShareInfo, @NotNull Context context) {
        if (!wasScreenShareActiveBeforeInternetLost) {
            return false;
        }
        // Cleared before the uid check, so a second call returns false even when the first one did
        // not reconnect.
        wasScreenShareActiveBeforeInternetLost = false;
        // A null local share compares as a null uid, so a null uid on screenShareInfo also gives
        // true. Uid 42 on both sides gives true, and 0 on both sides gives false.
        if (Objects.equals(screenShareInfo.getAgoraUid(), localShareInfo != null ? localShareInfo.getAgoraUid() : null)) {
            Long agoraUid = screenShareInfo.getAgoraUid();
            if (agoraUid == null || agoraUid.longValue() != 0) {
                return true;
            }
        }
        return false;
    }

    public final void screenShareInternetError(@NotNull Context context) {
        CustomView.INSTANCE.ShowToast(context, Extensions.getStringByLocale(context, R.string.screenShare_internet_error));
    }

    public final void whiteboardInternetError(boolean isPresenter, @NotNull Context context) {
        // The flag is checked before the presenter test and is reset after its message. A
        // presenter with the flag clear sees no toast, and a second call by a non-presenter shows
        // the disconnected-presenter message.
        if (wasWhiteBoardActiveBeforeInternetLost) {
            CustomView.INSTANCE.ShowToast(context, Extensions.getStringByLocale(context, R.string.whiteBoard_internet_error));
            wasWhiteBoardActiveBeforeInternetLost = false;
        } else if (!isPresenter) {
            CustomView.INSTANCE.ShowToast(context, Extensions.getStringByLocale(context, R.string.presenter_disconnected_whiteboard));
        }
    }
}
