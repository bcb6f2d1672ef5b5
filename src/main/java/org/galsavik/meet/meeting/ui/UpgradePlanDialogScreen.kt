/*
 * Shows a modal upgrade-plan dialog whose content comes from the subscription list stored in
 * preferences. Each list entry supplies one GIF URL and one feature line. A single currentIndex
 * state in UpgradePlanDialog links the two: a timer loop moves it forward, and tapping a bullet
 * sets it directly. LoadGifCarousel shows the GIF at that index, and BulletPointItem highlights
 * the matching line. The Buy now button leaves the dialog and opens the reseller page in a
 * browser, tagged with the user's email or mobile number.
 */
package org.galsavik.meet.meeting.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.galsavik.meet.lite.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openDefaultBrowser
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.JioAppShape
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.colorBlack
import org.galsavik.meet.libraries.compose_core_ui.dialogTextColor
import org.galsavik.meet.libraries.compose_core_ui.highlightedFeatureColor
import org.galsavik.meet.network.data.model.Meta
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Draws one feature row: a small dot followed by the text, both in the highlight colour when
 * isSelected is true.
 */
@Composable
fun BulletPointItem(
    text: String,
    isSelected: Boolean,
    onClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A 5dp circle. Its colour follows isSelected so the dot and the text always change
        // together.
        Box(
            modifier =
                Modifier
                    .size(5.dp)
                    .background(
                        if (isSelected) highlightedFeatureColor else dialogTextColor,
                        CircleShape,
                    ),
        )

        // Only the text carries the click handler, so a tap on the dot or on the empty space after
        // the text does nothing.
        Text(
            text = text,
            modifier =
                Modifier
                    .clickable { onClicked() },
            color = if (isSelected) highlightedFeatureColor else dialogTextColor,
            style = AppTypography().body4,
        )
    }
}

/**
 * Draws the GIF for currentIndex and a spinner while it loads. The Image and the spinner are
 * siblings, so they overlap inside the caller's centred Box.
 */
@Composable
fun LoadGifCarousel(
    currentIndex: Int,
    gifUrlList: List<String>,
) {
    val context = LocalContext.current
    // getOrNull makes an empty list or an out-of-range index draw nothing at all instead of
    // throwing.
    gifUrlList.getOrNull(currentIndex)?.let {
        // The request asks for a software bitmap (allowHardware false) at the image's original
        // pixel size, using the app-wide Coil image loader.
        val painter =
            rememberAsyncImagePainter(
                model =
                    ImageRequest.Builder(context)
                        .data(it)
                        .allowHardware(false)
                        .size(Size.ORIGINAL)
                        .build(),
                imageLoader = Coil.imageLoader(context),
            )
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )

        // The spinner appears only while the painter is loading. On success or error it goes away,
        // and on error no placeholder takes its place.
        if (painter.state is AsyncImagePainter.State.Loading) {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .wrapContentHeight(Alignment.CenterVertically),
                strokeWidth = 4.dp,
            )
        }
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId, which exposes the testId tags below as resource
 * IDs for UI automation.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UpgradePlanDialog(
    context: Context,
    prefs: SharedPreferencesManager,
    onDismiss: () -> Unit,
) {
    // onDismissRequest is empty and outside taps are disabled, so a back press does nothing. The
    // dialog can only close through onDismiss, called by the close icon or the Buy now button.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnClickOutside = false),
    ) {
        Surface(
            shape = JioAppShape().mediumRoundedCornerShape,
            color = Color.White,
        ) {
            // testTagsAsResourceId applies to this Column and to everything inside it.
            Column(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .semantics { testTagsAsResourceId = true },
                verticalArrangement = Arrangement.Top,
            ) {
                // Shared by the timer loop, the GIF carousel and the bullet list. The highlighted
                // line and the shown GIF therefore always refer to the same entry.
                var currentIndex by remember { mutableStateOf(0) }
                val coroutineScope = rememberCoroutineScope()
                // A null preference becomes an empty list. In that case the dialog shows no GIF,
                // no bullets and no rotation.
                val list: List<Meta> = prefs.getUpgradeSubscriptionDetails ?: listOf()
                val gifUrlList = list.map { it.gifurl }

                // Moves the highlighted feature forward every two seconds
                LaunchedEffect(Unit) {
                    // The loop runs on the list read at first composition. The effect is keyed on
                    // Unit, so an empty list ends the loop at once and it never restarts in this
                    // composition.
                    while (list.isNotEmpty()) {
                        delay(2000)
                        coroutineScope.launch {
                            // The index wraps around with modulo. With three entries it goes 0, 1,
                            // 2, 0. After a bullet tap the pending delay is not reset, so the next
                            // advance can come sooner than two seconds.
                            currentIndex = (currentIndex + 1) % list.size
                        }
                    }
                }

                // This is a fixed 220dp banner. mergeDescendants folds the GIF and the close
                // button into one accessibility node.
                Box(
                    modifier =
                        Modifier
                            .background(colorResource(R.color.upgrade_plan_gif_bg))
                            .fillMaxWidth()
                            .height(220.dp)
                            .semantics(mergeDescendants = true) {},
                    contentAlignment = Alignment.Center,
                ) {
                    LoadGifCarousel(
                        currentIndex = currentIndex,
                        gifUrlList = gifUrlList,
                    )

                    // The close button is placed at the top-right corner of the banner, over the
                    // GIF. It only calls onDismiss.
                    IconButton(
                        onClick = { onDismiss() },
                        modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .testId("closeButton")
                                .semantics { contentDescription = "close" },
                    ) {
                        // The padding comes before size, so the 70% white circle is 42dp across
                        // around an 18dp glyph. This keeps the icon readable over any GIF frame.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = colorBlack,
                            modifier =
                                Modifier
                                    .background(
                                        androidx.compose.ui.graphics.Color.White.copy(alpha = 0.7f),
                                        CircleShape,
                                    )
                                    .padding(12.dp)
                                    .size(18.dp),
                        )
                    }
                }

                Box(modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Text(
                            text = stringResource(id = R.string.upgrade_your_plan),
                            modifier =
                                Modifier
                                    .padding(start = 8.dp)
                                    .testId("textUpgradeYourPlan"),
                            color = colorBlack,
                            style = AppTypography().subtitle2,
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                        LazyColumn(
                            modifier = Modifier.padding(start = 8.dp).testId("featuresList"),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each row is selected when its position equals currentIndex. Tapping
                            // a row jumps both the highlight and the GIF to that entry.
                            itemsIndexed(list) { index, item ->
                                BulletPointItem(item.featureInfo, index == currentIndex, onClicked = { currentIndex = index })
                            }
                        }

                        // The dialog is dismissed before the connectivity check, so it closes even
                        // when offline. Because height comes before top padding, the 50dp slot
                        // holds a 35dp pill with a 15dp gap above it.
                        Button(
                            onClick = {
                                onDismiss()
                                if (Extensions.isInternetAvailable(context)) {
                                    // The email is preferred when it passes isValidAndNotEmpty.
                                    // Otherwise the stored mobile number is used as the key,
                                    // whatever its value.
                                    val userKey =
                                        if (prefs.getLoginEmail.isValidAndNotEmpty()) {
                                            prefs.getLoginEmail
                                        } else {
                                            prefs.getMobileNumber
                                        }
                                    // Without a stored reseller URL nothing opens. If one exists,
                                    // Uri.Builder appends userKey as an encoded query parameter,
                                    // joined with & if the URL already has a query.
                                    prefs.getResellerUrl?.let {
                                        Uri.parse(it)
                                            .buildUpon()
                                            .appendQueryParameter("userKey", userKey)
                                            .build()
                                            .toString()
                                            .let { url -> context.openDefaultBrowser(url) }
                                    }
                                } else {
                                    // When no connection is detected, only a network error toast
                                    // is shown and no browser is launched.
                                    CustomView.showNetworkErrorToast(context)
                                }
                            },
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .padding(top = 15.dp)
                                    .testId("buyNowButton"),
                            shape = RoundedCornerShape(50.dp),
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = R.color.upgrade_plan_button),
                                ),
                        ) {
                            Text(
                                text = stringResource(id = R.string.buy_now),
                                modifier = Modifier.testId("textBuyNow"),
                                color = colorBlack,
                                style = AppTypography().button,
                            )
                        }
                    }
                }
            }
        }
    }
}
