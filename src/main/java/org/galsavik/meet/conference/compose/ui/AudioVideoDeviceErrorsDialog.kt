/*
 * Shows a card that tells the user about a local audio or video device problem. The public
 * composable turns the given error into a title and a description through two private lookups. It
 * then lays out a logo, the text block and a close icon in one row. Only the close icon calls
 * back, through onCloseClick. A preview renders the audio-input case.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.conference.model.LocalAudioVideoErrors
import org.galsavik.meet.libraries.compose_core_ui.colorLightSkyBlue
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

@Composable
fun LaunchAudioVideoDeviceErrorsDialog(
    localAudioVideoError: LocalAudioVideoErrors,
    onCloseClick: () -> Unit,
) {
    // The outer box fills the width, pads the sides and top, and pins the card to the top, so the
    // card sits as a top banner rather than in the centre.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .enableTestTag(),
        contentAlignment = Alignment.TopCenter,
    ) {
        val shape = RoundedCornerShape(10.dp)
        val colors = CardDefaults.elevatedCardColors(
            containerColor = colorLightSkyBlue,
        )

        val elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        )

        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            colors = colors,
            elevation = elevation,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp).testId("ConMain"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DialogInfoLogo(
                    imageResId = R.drawable.ic_poor_connection,
                )
                // The text block takes 80% of the row width and leaves the rest to the logo and
                // close icon. Its button text is null and its click handler does nothing, so
                // closing is the only action this dialog wires up.
                DialogCenterView(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    titleResId = getTitle(localAudioVideoError),
                    descriptionResId = getDescription(localAudioVideoError),
                    buttonTextResId = null,
                    onButtonClick = { },
                )
                DialogCloseIcon(
                    onCloseClick = onCloseClick,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    LaunchAudioVideoDeviceErrorsDialog(
        localAudioVideoError = LocalAudioVideoErrors.AUDIO_INPUT_ERROR,
        onCloseClick = { },
    )
}

/**
 * Both input-error kinds share one description, so AUDIO_INPUT_ERROR and VIDEO_INPUT_ERROR differ
 * only by title. The when must be exhaustive, so a new enum value forces a new branch here.
 */
private fun getDescription(errors: LocalAudioVideoErrors): Int {
    return when (errors) {
        LocalAudioVideoErrors.AUDIO_INPUT_ERROR, LocalAudioVideoErrors.VIDEO_INPUT_ERROR ->
            R.string.input_error_description

        LocalAudioVideoErrors.MIC_BUSY -> R.string.mic_busy_description
        LocalAudioVideoErrors.CAMERA_BUSY -> R.string.camera_busy_description
    }
}


/**
 * Unlike the description, each error value gets its own title resource.
 */
private fun getTitle(errors: LocalAudioVideoErrors): Int {
    return when (errors) {
        LocalAudioVideoErrors.AUDIO_INPUT_ERROR -> R.string.audio_input_error
        LocalAudioVideoErrors.VIDEO_INPUT_ERROR -> R.string.video_input_error
        LocalAudioVideoErrors.MIC_BUSY -> R.string.mic_busy
        LocalAudioVideoErrors.CAMERA_BUSY -> R.string.camera_busy
    }
}
