/*
 * Renders one participant tile of a video call as a fixed-size rounded box. The box shows either
 * the participant's live video surface or a circular initials badge, with a mic icon in the
 * top-end corner and a bottom row for hand-raise, name and pin state. AgoraUserView picks the
 * content branch from the user info flags and takes every dimension from AgoraViewSize.
 * AgoraVideoView hosts the RenderView's Android View inside a FrameLayout through AndroidView,
 * detaching it from any other parent first because an Android View can belong to only one parent.
 */
package org.galsavik.meet.conference.compose.agoravideocall

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galsavik.meet.lite.R
import com.lorlania.core.mediaEngine.agora.model.RenderView
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.compose_core_ui.colorBlack3
import org.galsavik.meet.libraries.compose_core_ui.colorBlack4
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.HorizontalSpace

@Composable
fun AgoraUserView(
    modifier: Modifier,
    agoraUserInfo: AgoraUserInfo,
    agoraViewSize: AgoraViewSize,
    backgroundColor: Color,
    isAudioOnlyMode: Boolean
) {
    // Runs on every recomposition of the tile, so the full user info is logged each time any input
    // changes.
    Log.v("TAG", "~~AgoraUserView() - $agoraUserInfo")
    Box(
        modifier = modifier.mainModifier(agoraUserInfo, agoraViewSize)
    ) {
        // Audio-only mode forces the initials badge even when the participant's video is live, so
        // no video view is attached in that mode.
        if (agoraUserInfo.isVideoMuted || isAudioOnlyMode) {
            ShortNameView(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(agoraViewSize.nameContainerSize.dp),
                name = agoraUserInfo.name,
                backgroundColor = backgroundColor
            )

        } else {
            AgoraVideoView(videoView = agoraUserInfo.videoView)
        }
        // Box draws later children over earlier ones, so the mic icon and bottom row stay visible
        // over the video or badge.
        MicView(
            Modifier.align(Alignment.TopEnd),
            isAudioMuted = agoraUserInfo.isAudioMuted
        )

        BottomView(
            Modifier.align(Alignment.BottomStart),
            agoraUserInfo.displayName(),
            agoraUserInfo.isHandRaised,
            agoraUserInfo.isPinned,
        )

    }

}

private fun Modifier.mainModifier(
    userInfo: AgoraUserInfo,
    agoraViewSize: AgoraViewSize
): Modifier {
    // Clipping before background makes the grey fill follow the 8dp rounded corners. The border is
    // 1dp only for an active speaker who is not the local user; a local active speaker gets
    // primary colour at 0dp width, so no ring shows, and a non-speaker gets a transparent 0dp
    // border.
    return this.width(agoraViewSize.width.dp)
        .height(agoraViewSize.height.dp)
        .clip(RoundedCornerShape(8.dp))
        .border(
            width = if (userInfo.isActiveSpeaker && !userInfo.isLocalUser) 1.dp else 0.dp,
            color = if (userInfo.isActiveSpeaker) colorPrimary else Color.Transparent,
            shape = RoundedCornerShape(8.dp)
        )
        .background(colorBlack3)
}

@Composable
fun AgoraVideoView(videoView: RenderView) {
    // The factory runs once and creates an empty FrameLayout. The update block runs on each
    // recomposition and re-checks where the current videoView's view is attached.
    AndroidView(factory = {
        FrameLayout(it)
    }, modifier = Modifier.fillMaxSize(),
        update = { parentLayout ->
            if (videoView.view?.parent == null) {
                if (parentLayout.childCount > 0) {
                    parentLayout.removeAllViews()
                    parentLayout.invalidate()
                }
                parentLayout.addView(videoView.view)
            } else {
                // The view is attached somewhere. If that parent is this same layout nothing
                // changes; otherwise the view is removed from the old parent and moved here, since
                // addView on a view that still has a parent would fail. A parent that is not a
                // ViewGroup is left untouched.
                val currentParent = videoView.view?.parent as? ViewGroup
                if (currentParent != null) {
                    if (currentParent != parentLayout) {
                        parentLayout.removeAllViews()
                        parentLayout.invalidate()
                        currentParent.removeView(videoView.view)
                        currentParent.invalidate()
                        parentLayout.addView(videoView.view)
                    }
                }
            }
        })

}

@Composable
private fun ShortNameView(modifier: Modifier, name: String, backgroundColor: Color) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The badge text comes from HelperUtility.getFirstLastCharName applied to the raw name,
        // not to displayName().
        Text(
            text = HelperUtility.getFirstLastCharName(name),
            color = colorBlack4,
            fontSize = 24.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}


@Composable
private fun MicView(modifier: Modifier, isAudioMuted: Boolean) {
    // The muted state shows the mic-off icon; every other state shows mic-on.
    val icon = if (isAudioMuted) R.drawable.ic_mic_off else R.drawable.ic_mic_on
    Image(
        painterResource(icon),
        modifier = modifier
            .padding(
                top = 8.dp,
                end = 8.dp
            )
            .size(24.dp),
        contentDescription = "Mic Status",
        contentScale = ContentScale.Inside
    )
}


@Composable
private fun BottomView(
    modifier: Modifier,
    name: String,
    isHandRaised: Boolean,
    isPinned: Boolean
) {
    Row(
        modifier = modifier
            .padding(
                bottom = 8.dp,
                start = 8.dp,
                end = 8.dp
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isHandRaised) {
            Image(
                painter = painterResource(R.drawable.ic_hand_raise),
                contentDescription = "Hand Raise",
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .size(24.dp)
            )
            HorizontalSpace(space = 2)
        }
        // Weight 1f gives the name all width left after the icons, so the pin icon stays pinned to
        // the end and long names are cut to one ellipsized line.
        Text(
            modifier = Modifier.weight(1f),
            text = name,
            color = Color.White,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        HorizontalSpace(space = 2)
        // The pin icon is always drawn; only the drawable changes between the pinned and unpinned
        // states.
        val icon = if (isPinned) R.drawable.ic_pin_tile else R.drawable.ic_unpin_tile
        Image(
            painter = painterResource(icon),
            contentDescription = "Pin",
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .size(24.dp)
        )
    }


}

@Preview
@Composable
private fun Preview() {
    // Preview data with a default RenderView, rendered with audio-only mode off so the video or
    // badge branch depends on the flags passed here.
    val agoraUserInfo = AgoraUserInfo(
        "",
        "",
        "Alex Morgan",
        RenderView(),
        true,
        true,
        true
    )
    AgoraUserView(
        Modifier,
        agoraUserInfo,
        AgoraViewSize(204f, 204f, 80),
        backgroundColor = colorPrimary,
        false
    )
}
