/*
 * Draws an incoming-call screen in Jetpack Compose. VideoCallingMainUI stacks a logo, a looping
 * call animation with the caller's photo or initials centred over it, and caller name text.
 * BottomCallingActionBar offers three tappable icons that pass taps to lambdas supplied by the
 * caller. Names and the answer flag come from RoomDetailsViewModel state flows, so those parts
 * recompose whenever the flows emit. The photo URL is built from the VideoCalling owner image, and
 * initials from the view model's caller name are used only when that image has no valid base URL.
 */
package org.galsavik.meet.videocall.view.activity.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Precision
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.getFullName
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.videocall.data.VideoCalling

@Composable
fun BottomCallingActionBar(
    onClickVideo: () -> Unit, onClickAudio: () -> Unit,
    onClickEnd: () -> Unit,
) {
    // SpaceEvenly gives equal gaps before, between and after the three icons, whatever the screen
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each icon carries a testId tag for UI tests and uses videoCallingModifier so that its
        // whole padded area forwards the tap.
        Image(
            painter = painterResource(id = R.drawable.ic_incoming_call_video),
            contentDescription = stringResource(id = R.string.video_description),
            modifier = Modifier.testId("buttonAnswerVideo").videoCallingModifier(onClickVideo),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )

        Image(
            painter = painterResource(id = R.drawable.ic_accept_call_audio),
            contentDescription = stringResource(id = R.string.audio_call),
            modifier = Modifier.testId("buttonAnswerAudio").videoCallingModifier(onClickAudio),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )

        Image(
            painter = painterResource(id = R.drawable.ic_incoming_call_end),
            contentDescription = stringResource(id = R.string.end),
            modifier = Modifier.testId("buttonDecline").videoCallingModifier(onClickEnd),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * clickable is applied before padding, so the 5dp of vertical padding is inside the tap target.
 * Reversing the order would shrink the touch area to the bare icon.
 */
fun Modifier.videoCallingModifier(
    onClickActionButton: () -> Unit,
) = this
    .clickable {
        onClickActionButton()
    }
    .padding(vertical = 5.dp)

@Composable
private fun CallerName(callerName: String) {
    Text(
        text = callerName,
        modifier = Modifier.padding(
            bottom = 5.dp,
        ),
        color = Color.White,
        style = AppTypography().h6,
    )
}

@Composable
fun LoadCallingLottieAnimation(height: Dp) {
    // The composition value stays null until the raw resource has been parsed. Until then
    // LottieAnimation draws nothing, but the fixed height still reserves the space.
    val compositionResult: LottieCompositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.incoming_call),
    )

    // With Int.MAX_VALUE iterations the animation keeps looping for as long as the screen is
    // shown.
    LottieAnimation(
        composition = compositionResult.value,
        modifier = Modifier.fillMaxWidth().height(height),
        iterations = Int.MAX_VALUE,
        contentScale = ContentScale.Inside,
    )
}

@Composable
private fun ShowNameInitialsOrThumbnail(
    roomDetailsViewModel: RoomDetailsViewModel,
    videoCallingIntentData: VideoCalling,
    sharedPreferencesManager: SharedPreferencesManager,
) {
    // The base URL alone picks the branch. A valid base URL leads to the photo path even when the
    // combined URL is later rejected.
    if (videoCallingIntentData.ownerImage?.baseurl.isValidAndNotEmpty()) {
        val loadProfileUrl = videoCallingIntentData.ownerImage?.baseurl +
            videoCallingIntentData.ownerImage?.path

        if (loadProfileUrl.startsWith("gu-")) return

        if (!loadProfileUrl.startsWith("http") && !loadProfileUrl.startsWith("storage")) return

        // allowHardware(false) asks Coil for software bitmaps, and crossfade fades the photo in
        // once it has loaded.
        val builder = ImageRequest.Builder(LocalContext.current)
        val request = builder
            .data(loadProfileUrl)
            .allowHardware(false)
            .precision(Precision.AUTOMATIC)
            .crossfade(true)
            .build()

        // The photo is fixed at 70dp and cropped to a circle. contentDescription is null, so
        // accessibility services skip it.
        Image(
            painter = rememberAsyncImagePainter(request, LocalContext.current.imageLoader),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .clip(shape = CircleShape),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    } else {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        // getFullName then resolves the displayed name with the help of the shared preferences.
        val fullName = roomDetailsViewModel.callerNameText
            .collectAsStateWithLifecycle().value.getFullName(
                LocalContext.current,
                sharedPreferencesManager,
            )
        val thumbnailName = HelperUtility.getFirstLastCharName(fullName)
        val thumbnailBgColor = HelperUtility.getInitialsTextBackgroundColor(
            LocalContext.current, thumbnailName,
        )
        // The argument is fixed, so the text colour is the same for every caller. Only the
        // background colour depends on thumbnailName.
        val thumbnailTextColor = HelperUtility.getInitialsTextColor(String.format("#%06X", 0))
        Text(
            text = thumbnailName,
            modifier = Modifier
                .padding(5.dp)
                .drawBehind {
                    // The circle is drawn behind the text and centred on the text's bounds. Its
                    // 50dp radius makes it extend well beyond the short initials.
                    drawCircle(
                        color = Color(thumbnailBgColor),
                        radius = 50.dp.toPx(),
                        center = center,
                    )
                },
            color = Color(thumbnailTextColor),
            style = AppTypography().h4,
        )
    }
}

@Composable
fun VideoCallingMainUI(
    roomDetailsViewModel: RoomDetailsViewModel,
    videoCallingIntentData: VideoCalling,
    sharedPreferencesManager: SharedPreferencesManager,
) {
    Image(
        painter = painterResource(id = R.drawable.ic_lorlania_incoming_call_logo),
        contentDescription = "",
        modifier = Modifier.padding(
            vertical = 10.dp,
            horizontal = 0.dp,
        ),
        alignment = Alignment.Center,
    )

    // BoxWithConstraints stacks its children centred, so the photo or initials sits over the
    // middle of the animation. maxWidth is the width this box receives from its parent.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // A 360dp-wide layout gets a 250dp animation. A width of exactly 400dp fails the check and
        // gets 450dp.
        if (maxWidth < 400.dp) {
            LoadCallingLottieAnimation(250.dp)
        } else {
            LoadCallingLottieAnimation(450.dp)
        }

        ShowNameInitialsOrThumbnail(
            roomDetailsViewModel,
            videoCallingIntentData,
            sharedPreferencesManager,
        )
    }

    // Once answerCall is true, the answering name is shown above the caller name, giving two lines
    // of text. Otherwise only the caller name appears.
    if (roomDetailsViewModel.answerCall.collectAsStateWithLifecycle().value) {
        CallerName(
            roomDetailsViewModel.answeringCallName.collectAsStateWithLifecycle().value,
        )
    }

    CallerName(
        roomDetailsViewModel.callerNameText.collectAsStateWithLifecycle().value,
    )

    // Padding on an empty Spacer yields a 10dp by 10dp gap below the names.
    Spacer(
        modifier = Modifier.padding(5.dp),
    )
}
