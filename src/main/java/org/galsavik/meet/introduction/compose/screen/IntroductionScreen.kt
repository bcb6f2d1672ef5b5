package org.galsavik.meet.introduction.compose.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Precision
import f6.PagerDotIndicator
import kotlin.math.max
import kotlinx.coroutines.delay
import org.galsavik.meet.common.ui.ReconnectingUI
import org.galsavik.meet.introduction.compose.listener.IntroductionScreenListener
import org.galsavik.meet.introduction.model.IntroductionScreenUiState
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.jioFontType
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState

/**
 * Composable function to launch the Introduction screen.
 * @param uiState The UI state for the Introduction screen.
 * @param listener The listener for Introduction screen actions.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LaunchIntroductionScreen(
    uiState: IntroductionScreenUiState,
    listener: IntroductionScreenListener?,
) {
    val pagerState = rememberPagerState { uiState.viewPagerImagesUrlList.size }
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .semantics {
                // Exposes every testId tag in this subtree as a resource id, so UI automation can
                // find the views by id.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top
    ) {
        if (uiState.isReconnectingTextVisible) {
            ReconnectingUI(
                modifier = Modifier.fillMaxWidth(),
                reconnectContainer = Modifier.testId("reconnectingUi").padding(12.dp)
            )
        }

        if (uiState.isSettingIconVisible) {
            Icon(
                painterResource(R.drawable.ic_pre_login_settings),
                stringResource(R.string.settings),
                modifier = Modifier
                    .padding(start = 18.dp, top = 18.dp)
                    .size(24.dp)
                    .testId("settingIcon")
                    .clickable {
                        listener?.onSettingIconClicked()
                    },
            )
        }
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // Weighted children are measured after the others, so the bottom controls keep their
            // natural height and this area fills what remains.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(color = colorOnPrimary),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same pagerState drives the images, the indicator and the texts below, so all
                // three show the same page.
                HorizontalViewPagerForImage(uiState,pagerState,context)
                PagerDotIndicator(
                    state = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(2.dp)
                        .testId("viewPagerIndicator"),
                    pageCount = uiState.viewPagerTotalCount,
                    default_selected_color = Color.DarkGray,
                    default_unselected_color = Color.LightGray,
                    default_width = 10.dp,
                    default_height = 10.dp,
                    Corners = 5.dp
                )
                // The texts are asked for on each recomposition using the pager state, so they
                // follow the visible page.
                HorizontalViewPagerForTitleAndSubtitle(uiState,listener,pagerState)
            }
            BottomLayoutControls(uiState,listener)
        }
    }
}

/**
 * Composable function to render the horizontal ViewPager for images in the Introduction screen.
 * @param uiState The UI state for the Introduction screen.
 * @param pagerState The pager state.
 * @param context The Context for accessing resources.
 */
@Composable
fun HorizontalViewPagerForImage(
    uiState: IntroductionScreenUiState,
    pagerState: PagerState,
    context: Context
) {
    // Moves to the next page after each pause of at least 3 seconds, unless the user is scrolling
    LaunchedEffect(Unit) {
        // The interval is in seconds with a floor of 3: a duration of 0 or 2 waits 3000 ms, and 5
        // waits 5000 ms. Keyed on Unit, this loop starts once and keeps the uiState from the first
        // composition, so later changes to the duration are not seen.
        delay(max(uiState.viewPagerScrollDuration, 3) * 1000L)
        while (true) {
            val pageCount = pagerState.pageCount
            if (!pagerState.isScrollInProgress && pageCount > 0) {
                // One past the current page, wrapped by the pager's page count: with a count of 4,
                // index 3 goes back to 0. An empty pager is skipped until it has pages.
                val nextPage = (pagerState.currentPage + 1) % pageCount
                pagerState.scrollToPage(nextPage, 0f)
            }
            // This delay runs whether or not the page changed, so a tick skipped during a drag
            // waits a full interval before the next try.
            delay(max(uiState.viewPagerScrollDuration, 3) * 1000L)
        }
    }
    // With no keys, the loader is built once and reused on every recomposition, holding the
    // context from the first composition.
    val imageLoader = remember {
        // Image loader with a single decoder factory registered
        val builder = ImageLoader.Builder(context)
        builder.components { add(SvgDecoder.Factory()) }
        // Same options as before, with cache headers not respected
        builder.respectCacheHeaders(false)
        builder.build()
    }
    // Horizontal ViewPager layout
    HorizontalPager(
        pagerState,
        Modifier
            .testId("viewPager")
            .padding(vertical = 20.dp)
    )
    {
        // Image request for the URL of the current page
        val builder = ImageRequest.Builder(context)
        // The page index comes from the pager, whose page count is the size of this list, so the
        // index stays within it.
        builder.data(uiState.viewPagerImagesUrlList[it])
        builder.crossfade(true)
        builder.allowHardware(true)
        builder.allowConversionToBitmap(true)
        builder.precision(Precision.AUTOMATIC)
        val request = builder.build()
        AsyncImage(
            request,
            "viewPagerImage",
            imageLoader,
            Modifier
                .testId("viewPagerImage")
                .wrapContentSize()
                .padding(10.dp),
            (painterResource(R.drawable.ic_place_holder)),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Composable function to render the horizontal ViewPager for title and sub-title in the Introduction screen.
 * @param uiState The UI state for the Introduction screen.
 * @param listener The listener for Introduction screen actions.
 * @param pagerState The pager state.
 */
@Composable
fun HorizontalViewPagerForTitleAndSubtitle(
    uiState: IntroductionScreenUiState,
    listener: IntroductionScreenListener?,
    pagerState: PagerState
) {
    // The minimum height keeps this block at least 80 dp even when both texts are hidden, which
    // limits jumps in the layout above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp)
            .defaultMinSize(minHeight = 80.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (uiState.isIntroHeadingBottomsVisible) {
            CommonTextLayout(
                text = listener?.getTitleTextForCurrentPage(pagerState) ?: "Title Text",
                fontSize = 18.sp,
                color = Color.Black,
                modifier = Modifier.testId("titleText"),
            )
        }

        // The spacer stays even when both texts are hidden.
        Spacer(modifier = Modifier.height(10.dp))
        if (uiState.isSubTextBottomsVisible) {
            CommonTextLayout(
                text = listener?.getSubTitleTextForCurrentPage(pagerState)
                    ?: "Sub title text",
                fontSize = 16.sp,
                color = Color.Black,
                modifier = Modifier.testId("titleSubText")
            )
        }
    }
}

/**
 * Composable function to render the bottom layout controls for the Introduction screen.
 * @param uiState The UI state for the Introduction screen.
 * @param listener The listener for Introduction screen actions.
 */
@Composable
fun BottomLayoutControls(
    uiState: IntroductionScreenUiState,
    listener: IntroductionScreenListener?
) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (uiState.isJoinMeetingButtonVisible) {
            Button(
                onClick = { listener?.onJoinMeetingButtonClicked() },
                modifier = Modifier
                    .testId("joinAMeetingButton")
                    .padding(vertical = 0.dp, horizontal = 63.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = colorPrimary)
            ) {
                CommonTextLayout(
                    text = stringResource(id = R.string.join_a_meeting),
                    fontSize = 16.sp,
                    color = colorOnPrimary,
                    modifier = Modifier
                        .padding(0.dp)
                        .wrapContentWidth()
                )

            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp, horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (uiState.isSignUpTextVisible) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .clickable { listener?.onSignUpClicked() }
                        .testId("signUpText")) {
                    CommonTextLayout(
                        text = stringResource(id = R.string.sign_up),
                        fontSize = 16.sp,
                        color = colorPrimary,
                        modifier = Modifier.padding(vertical = 5.dp, horizontal = 10.dp)
                    )

                }
            }
            // Sign-in is always shown, unlike the sign-up and join controls, which depend on
            // uiState flags.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .clickable { listener?.onSignInClicked() }
                    .testId("signInText")

            ) {
                CommonTextLayout(
                    text = stringResource(id = R.string.sign_in),
                    fontSize = 16.sp,
                    color = colorPrimary,
                    modifier = Modifier.padding(vertical = 5.dp, horizontal = 10.dp)
                )

            }
        }
    }
}

/**
 * Composable function for emulating common text layout.
 * @param text The text to display.
 * @param fontSize The font size of the text.
 * @param color The color of the text.
 * @param modifier Modifier for customizing the layout.
 */
@Composable
fun CommonTextLayout(text: String, fontSize: TextUnit, color: Color, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontFamily = jioFontType,
        color = color,
        textAlign = TextAlign.Center
    )
}

/**
 * Preview composable for the Introduction screen.
 */
@Composable
@Preview
fun IntroductionScreenPreview() {
    // With a null listener, clicks do nothing and the texts use their placeholders; the count only
    // sets the number of indicator dots and the auto-scroll wrap.
    LaunchIntroductionScreen(IntroductionScreenUiState(viewPagerTotalCount = 100, viewPagerScrollDuration = 3), null)
}
