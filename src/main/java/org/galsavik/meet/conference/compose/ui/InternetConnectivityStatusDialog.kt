/*
 * Shows a card that tells the user how good the internet connection is, with background color,
 * icon, title, description and an optional audio-only button all chosen from the given connection
 * state. The public launcher wraps the audio-mode callback so that one tap runs it and then the
 * close callback. It passes that wrapped callback to the private content composable, which lays
 * out logo, text block and close icon in one row. Two private helpers map each state to its title
 * and description string resources.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

import org.galsavik.meet.conference.model.InternetConnectionState
import org.galsavik.meet.libraries.compose_core_ui.colorBlack2
import org.galsavik.meet.libraries.compose_core_ui.colorGreenDark
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray6
import org.galsavik.meet.libraries.compose_core_ui.colorLightSkyBlue
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Every visual choice here branches on connectionState: STABLE gets the green background, white
 * text and tick icon, while UNSTABLE and POOR share the sky-blue background and darker text, and
 * only POOR offers the audio-only button.
 */
@Composable
private fun InternetConnectivityStatusContent(
    connectionState: InternetConnectionState,
    onCloseClick: () -> Unit,
    onButtonAudioModeClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .enableTestTag(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The container color checks only for STABLE, so any other state, such as UNSTABLE, falls
        // to colorLightSkyBlue.
        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            colors =
                CardDefaults.elevatedCardColors(
                    containerColor =
                        if (connectionState == InternetConnectionState.STABLE) {
                            colorGreenDark
                        } else {
                            colorLightSkyBlue
                        },
                ),
            elevation =
                CardDefaults.cardElevation(
                    defaultElevation = 4.dp,
                ),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testId("ConMain"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon follows the same STABLE-or-not split as the card color, so UNSTABLE and
                // POOR both show the poor-connection drawable.
                DialogInfoLogo(
                    imageResId =
                        if (connectionState == InternetConnectionState.STABLE) {
                            R.drawable.ic_green_tick
                        } else {
                            R.drawable.ic_poor_connection
                        },
                )
                // The 0.8 fraction stops the text block from filling the rest of the row, which
                // leaves room for the close icon after it.
                DialogCenterView(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    titleResId = getTitleResId(connectionState),
                    descriptionResId = getDescriptionResId(connectionState),
                    buttonTextResId =
                        if (connectionState == InternetConnectionState.POOR) {
                            // Only POOR gets button text; the callback passed below already closes
                            // the dialog after switching modes.
                            R.string.switch_to_audio_only_mode
                        } else {
                            // UNSTABLE and STABLE pass null here, so no button text is given for
                            // those states.
                            null
                        },
                    titleColor =
                        if (connectionState == InternetConnectionState.STABLE) {
                            Color.White
                        } else {
                            colorBlack2
                        },
                    descriptionColor =
                        if (connectionState == InternetConnectionState.STABLE) {
                            Color.White
                        } else {
                            colorLightGray6
                        },
                    onButtonClick = onButtonAudioModeClick,
                )
                // The close icon gets the raw close callback, so closing never triggers the
                // audio-mode switch.
                DialogCloseIcon(
                    onCloseClick = onCloseClick,
                )
            }
        }
    }
}

/**
 * Callers pass the audio-mode and close callbacks separately; the caller's audio-mode callback
 * should not close the dialog itself, because the wrapper already calls onCloseClick after it.
 */
@Composable
fun LaunchInternetConnectivityStatusDialog(
    connectionState: InternetConnectionState,
    onButtonAudioModeClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The audio-mode button asks for audio-only mode, then closes the dialog. remember keyed on
    // both callbacks keeps the same lambda instance across recompositions until either changes.
    InternetConnectivityStatusContent(
        connectionState,
        onCloseClick,
        onButtonAudioModeClick = remember(onButtonAudioModeClick, onCloseClick) { { onButtonAudioModeClick(); onCloseClick() } },
    )
}

@Preview
@Composable
private fun Preview() {
    // The trailing empty lambda binds to onCloseClick, the last parameter, so the preview renders
    // the POOR state with both actions doing nothing.
    LaunchInternetConnectivityStatusDialog(
        connectionState = InternetConnectionState.POOR,
        onButtonAudioModeClick = {},
    ) {}
}

// region Private Helper Methods

/**
 *  Get descriptionResId used to show description in UI according to different internet connection states.
 *
 *  @param connectionState Current connection state
 */
private fun getDescriptionResId(connectionState: InternetConnectionState) =
    when (connectionState) {
        // The when is the function's expression body and has no else branch, so it compiles only
        // while these three branches cover every state; a new state must be mapped here.
        InternetConnectionState.UNSTABLE -> {
            R.string.unstable_internet_description
        }
        InternetConnectionState.POOR -> {
            R.string.poor_internet_description
        }
        InternetConnectionState.STABLE -> {
            R.string.stable_internet_description
        }
    }

/**
 *  Get titleResId used to show title in UI according to different internet connection states.
 *
 *  @param connectionState Current connection state
 */
private fun getTitleResId(connectionState: InternetConnectionState) =
    when (connectionState) {
        // The title mapping mirrors getDescriptionResId branch for branch, so each state's title
        // and description stay paired, and a new state must be added to both.
        InternetConnectionState.UNSTABLE -> {
            R.string.unstable_internet
        }
        InternetConnectionState.POOR -> {
            R.string.poor_internet
        }
        InternetConnectionState.STABLE -> {
            R.string.stable_internet
        }
    }

// endregion
