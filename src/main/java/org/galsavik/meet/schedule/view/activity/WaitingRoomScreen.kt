/*
 * Builds the waiting-room screen in Compose over a black full-screen box. When the camera is
 * enabled and a preview view is supplied, `WaitingRoomView` receives the video. Otherwise a
 * header, a centred profile picture with an optional court card over it, and a footer are laid
 * out. `SelfVideoView` hosts a CameraX `PreviewView` inside an `AndroidView`, detaching it from
 * any other parent first, because an Android `View` can have only one parent.
 */
package org.galsavik.meet.schedule.view.activity

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.jioReactionsBackgroundColor
import org.galsavik.meet.libraries.compose_core_ui.sciCourtTextColor
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture
import org.galsavik.meet.schedule.model.WaitingRoomData
import org.galsavik.meet.schedule.model.WaitingRoomModel

/**
 * Shows the court number and case id on a card, each line only when its value is non-null; a null
 * model leaves the card empty.
 */
@Composable
private fun LoadSCICourtUI(modifier: Modifier, model: WaitingRoomModel?) {
    Card(
        modifier = modifier.padding(all = 20.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(jioReactionsBackgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 20.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Both lines share `sciCourtTextColor` and caption style; only size and padding
            // differ, so the court number reads as the heading.
            model?.courtRoomNumber?.let {
                Text(
                    text = stringResource(R.string.this_is_court_no, it),
                    modifier = Modifier.padding(start = 15.dp),
                    color = sciCourtTextColor,
                    fontSize = 20.sp,
                    style = AppTypography().caption,
                )
            }
            model?.caseId?.let {
                Text(
                    text = stringResource(R.string.you_have_selected_item_no, it),
                    modifier = Modifier.padding(all = 15.dp),
                    color = sciCourtTextColor,
                    fontSize = 16.sp,
                    style = AppTypography().caption,
                )
            }
        }
    }
}

/**
 * The factory builds an empty vertical `LinearLayout` once, and `update` moves the given
 * `PreviewView` into it on each recomposition.
 */
@Composable
fun SelfVideoView(videoView: PreviewView) {
    AndroidView(
        factory = { context ->
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red),
        update = { parentLayout ->
            if (videoView.parent == null) {
                // The video view has no parent yet, so any earlier child is cleared and the view
                // is attached directly.
                removeViews(parentLayout)
                parentLayout.addView(videoView)
            } else {
                (videoView.parent as? ViewGroup)?.let { viewGroup ->
                    if (viewGroup != parentLayout) {
                        // The view still belongs to another layout, for example a host from an
                        // earlier composition; adding it here without first removing it from that
                        // layout would throw.
                        removeViews(parentLayout)
                        viewGroup.removeView(videoView)
                        // Redraws the old parent so it no longer shows the detached preview.
                        viewGroup.invalidate()
                        parentLayout.addView(videoView)
                    }
                }
            }
        }
    )
}

@Composable
fun WaitingRoomScreen(
    model: WaitingRoomModel? = null,
    onLeave: () -> Unit,
    waitingRoomData: WaitingRoomData,
) {
    Box(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Both the flag and a non-null view are needed; with either missing, the avatar layout in
        // the else branch is shown instead.
        if (waitingRoomData.isCameraEnable && waitingRoomData.videoView != null) {
            WaitingRoomView(
                videoView = waitingRoomData.videoView,
                model,
                onLeave,
                waitingRoomData.isNetworkAvailable
            )
        } else {
            WaitingRoomHeader(
                Modifier
                    .align(Alignment.TopStart),
                model,
                onLeave,
                waitingRoomData.isNetworkAvailable
            )
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Guests get no picture URL, so only the name is passed for them, even if a
                    // URL exists in `profileData`.
                    ProfilePicture(
                        LocalContext.current,
                        Modifier
                            .size(120.dp)
                            .align(Alignment.Center),
                        ProfilePictureData(
                            name = waitingRoomData.profileData.first ?: "",
                            profilePicUrl = if (waitingRoomData.isGuest) null else waitingRoomData.profileData.second,
                            textStyle = AppTypography().initials
                        ),
                    )
                    // The card appears when either field passes `isValidAndNotEmpty`. Inside the
                    // card, each field is only null-checked, so a non-null field that fails this
                    // test is still printed next to a valid one.
                    if (model?.caseId.isValidAndNotEmpty() || model?.courtRoomNumber.isValidAndNotEmpty()) {
                        // As a later child of the `Box`, the card is drawn on top of the profile
                        // picture, not below it.
                        LoadSCICourtUI(
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center), model
                        )
                    }
                }
            }
            WaitingRoomFooter(
                Modifier
                    .align(Alignment.BottomStart),
                model,
            )
        }

    }
}

/**
 * Clears and redraws the host only when it has children, so an empty host is left alone.
 */
private fun removeViews(group: ViewGroup) {
    if (group.childCount > 0) {
        group.removeAllViews()
        group.invalidate()
    }
}
