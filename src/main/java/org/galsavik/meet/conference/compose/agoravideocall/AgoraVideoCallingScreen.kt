/*
 * Builds a video-call screen in Compose from the users held by an AgoraUserManger that is created
 * once and kept across recompositions. AgoraVideoCallingScreen sorts the remote users, splits them
 * into pages and hands the pages to a horizontal pager, where each page stacks tiles in one or two
 * columns. The local user's tile floats over the pager's bottom-end corner, and a row of page dots
 * sits below. While any user shares a screen, a stop control and the shared view appear above, and
 * the pager shrinks to 45% of the height with two tiles per page.
 */
package org.galsavik.meet.conference.compose.agoravideocall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.colorCurrentPageIndicator
import org.galsavik.meet.libraries.compose_core_ui.colorDefaultPageIndicator
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.galleryTileBgList
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

@Composable
fun AgoraVideoCallingScreen() {
    val configuration = LocalConfiguration.current
    // remember has no keys, so the manager keeps the screen size read on first composition even if
    // the configuration changes later while this composition is alive.
    val agoraUserManger = remember {
        AgoraUserManger(
            screenSize = IntSize(configuration.screenWidthDp, configuration.screenHeightDp),
        )
    }
    val screenSharedUserInfo: AgoraUserInfo? = agoraUserManger.agoraUsers.firstOrNull { it.isScreenShared }
    // Two tiles per page while a screen is shared, otherwise the manager's limit; with 7 remote
    // users and a limit of 4, chunked below gives pages of 4 and 3.
    val tileCount = if (screenSharedUserInfo != null) 2 else agoraUserManger.maxTileSize
    // true sorts above false, so pinned users come first, and because the sort is stable the rest
    // keep the manager's order.
    val remoteUserSortedList = agoraUserManger.agoraUsers
        .filter { !it.isLocalUser }
        .sortedByDescending { it.isPinned }
    val paginatedRemoteUserList: List<List<AgoraUserInfo>> =
        remoteUserSortedList.chunked(tileCount)
    // first throws if no user is flagged local, so the manager's list must always contain the
    // local user.
    val localUserInfo = agoraUserManger.agoraUsers.first { it.isLocalUser }
    // The pager indexes paginatedRemoteUserList by page, so this count must not exceed the number
    // of chunks.
    val pageCount: Int = agoraUserManger.remoteUserTilePageCount(
        remoteUserSortedList.size,
        tileCount
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (screenSharedUserInfo != null) {
            VerticalSpace(space = 8)
            StopScreenShareView()
            VerticalSpace(space = 8)
            AgoraScreenShareView(screenSharedUser = screenSharedUserInfo)
        }
        // In isRowEnabled, && binds tighter than ||, so tiles go two per row whenever a screen is
        // shared, or else only when the limit and the remote count both exceed 3.
        AgoraVideoViewPager(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(if (screenSharedUserInfo == null) 1f else 0.45f),
            agoraRemotePagerList = paginatedRemoteUserList,
            agoraLocalUser = localUserInfo,
            localUserSize = agoraUserManger.getLocalUserTileSize(),
            remoteUserSize = agoraUserManger.getRemoteUserTileSize(remoteUserSortedList.size,screenSharedUserInfo != null),
            pageCount = pageCount,
            isRowEnabled = screenSharedUserInfo != null || agoraUserManger.maxTileSize > 3 && remoteUserSortedList.size > 3,
            isAudioOnlyMode = agoraUserManger.isAudioOnlyMode
        )
    }
}

@Composable
private fun AgoraVideoViewPage(
    modifier: Modifier,
    agoraUserList: List<AgoraUserInfo>,
    remoteUserSize: AgoraViewSize,
    isRowEnabled: Boolean,
    isAudioOnlyMode: Boolean
) {
    // A plain local reset on every composition of a page, so each page starts its tile colours
    // from the first entry of galleryTileBgList.
    var backgroundColorIndex = 0
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val step = if (isRowEnabled) 2 else 1
        // With step 2 each Row starts at an even index and also draws the next user; 5 users give
        // rows at 0, 2 and 4, the last with one tile, and an empty list gives lastIndex -1 and no
        // rows.
        for (index in 0..agoraUserList.lastIndex step step) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                val agoraUserInfo = agoraUserList[index]
                AgoraUserView(
                    modifier = Modifier,
                    agoraUserInfo = agoraUserInfo,
                    agoraViewSize = remoteUserSize,
                    backgroundColor = galleryTileBgList[backgroundColorIndex],
                    isAudioOnlyMode = isAudioOnlyMode
                )
                backgroundColorIndex = updateBackgroundColorIndex(backgroundColorIndex)

                // Guards the second tile so an odd-sized page does not read past the end of the
                // list.
                if (isRowEnabled && (index + 1) <= agoraUserList.lastIndex) {
                    val agoraUserInfo = agoraUserList[index + 1]
                    AgoraUserView(
                        modifier = Modifier,
                        agoraUserInfo = agoraUserInfo,
                        agoraViewSize = remoteUserSize,
                        backgroundColor = galleryTileBgList[index + 1],
                        isAudioOnlyMode = isAudioOnlyMode
                    )
                    backgroundColorIndex = updateBackgroundColorIndex(backgroundColorIndex)
                }
            }
        }
    }
}

/**
 * Advances a colour index and wraps to 0 past the last entry; with four colours, 3 becomes 0.
 */
private fun updateBackgroundColorIndex(index: Int): Int {
    var localIndex : Int = index
    localIndex += 1
    if(localIndex > galleryTileBgList.lastIndex){
        localIndex = 0
    }
    return localIndex
}

@Composable
private fun AgoraVideoViewPager(
    modifier: Modifier,
    agoraRemotePagerList: List<List<AgoraUserInfo>>,
    agoraLocalUser: AgoraUserInfo,
    localUserSize: AgoraViewSize,
    remoteUserSize: AgoraViewSize,
    pageCount: Int,
    isRowEnabled: Boolean,
    isAudioOnlyMode: Boolean
) {
    // The lambda is read by the pager for its page count; its value comes from the caller's
    // pageCount.
    val agoraUserPagerState =
        rememberPagerState(
            pageCount = {
                pageCount
            }
        )
    // The Box takes weight 1f so the page indicator keeps its own height and the pager gets the
    // rest.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Remote Users View
        //Local User View
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            HorizontalPager(
                state = agoraUserPagerState,
                modifier = Modifier
                    .fillMaxSize()
            ) { page ->
                AgoraVideoViewPage(
                    modifier = Modifier.fillMaxSize(),
                    agoraUserList = agoraRemotePagerList[page],
                    remoteUserSize = remoteUserSize,
                    isRowEnabled = isRowEnabled,
                    isAudioOnlyMode = isAudioOnlyMode
                )
            }
            // Declared after the pager in the same Box, so it draws on top at bottom-end; hidden
            // when the local video is muted or the call is audio-only.
            if (!agoraLocalUser.isVideoMuted && !isAudioOnlyMode) {
                LocalUserView(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp, bottom = 8.dp),
                    agoraUserInfo = agoraLocalUser,
                    userTileSize = localUserSize
                )
            }
        }
        // currentPage comes from the pager state, so the highlighted dot follows swipes.
        PageIndicator(
            pageCount = pageCount,
            currentPage = agoraUserPagerState.currentPage
        )
    }
}

@Composable
private fun LocalUserView(
    modifier: Modifier,
    agoraUserInfo: AgoraUserInfo,
    userTileSize: AgoraViewSize
) {
    // Audio-only is forced off here because the caller only shows this view outside audio-only
    // mode.
    AgoraUserView(
        modifier = modifier,
        agoraUserInfo = agoraUserInfo,
        agoraViewSize = userTileSize,
        backgroundColor = colorPrimary,
        isAudioOnlyMode = false
    )
}

@Composable
private fun PageIndicator(pageCount: Int, currentPage: Int) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        val indicatorSize = 8.dp
        // One 8 dp dot per page; clipping before background makes the fill circular, and only the
        // dot whose index equals currentPage gets the current colour.
        repeat(pageCount) {
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(
                        color = if (currentPage == it) colorCurrentPageIndicator else colorDefaultPageIndicator
                    )
                    .size(indicatorSize)
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // Renders the full screen, so the manager is built from the preview's configuration.
    AgoraVideoCallingScreen()
}
