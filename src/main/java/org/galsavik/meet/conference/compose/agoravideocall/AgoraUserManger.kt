/*
 * Keeps the observable participant list and derives tile sizes for video views from the screen
 * size given at construction. The container size is computed once, then four fixed tile sizes are
 * taken as percentages of it and logged. getRemoteUserTileSize picks one of them, and
 * remoteUserTilePageCount splits participants into pages.
 */
package org.galsavik.meet.conference.compose.agoravideocall

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.galsavik.meet.common.utilities.Log

class AgoraUserManger(
    private val screenSize: IntSize,
) {
    companion object {
        const val DEFAULT_TILE_SIZE = 6
    }

    /**
     * Compose observes adds and removes on this list; changing a flag on an element in place does
     * not change the list itself.
     */
    val agoraUsers: SnapshotStateList<AgoraUserInfo> = mutableStateListOf()
    private val tag: String = AgoraUserManger::class.java.name

    fun addAgoraUserInfo(newUserInfo: AgoraUserInfo) {
        agoraUsers.add(newUserInfo)
    }

    fun removeAgoraUserInfo(uid: String) {
        // Removes only the first entry with that uid and does nothing if none matches; adding
        // never checks for duplicates.
        val agoraUser = agoraUsers.find { it.uid == uid }
        agoraUser?.let {
            agoraUsers.remove(it)
        }
    }

    var isAudioOnlyMode = false

    var maxTileSize: Int = DEFAULT_TILE_SIZE

    private val videoContainerWidth =
        screenSize.width

    /**
     * Dp.value is the plain float, so a screen 2024 high gives (2024 - 24) * 83.68 / 100 = 1673.6.
     */
    private val videoContainerHeight =
        ((screenSize.height - 24.dp.value) * 83.68F / 100F)

    /**
     * These sizes read the container width and height while being built, so they must stay
     * declared after those fields or they would see 0.
     */
    private val fullViewSize =
        AgoraViewSize(
            width = calculateWidth(91.11F),
            height = calculateHeight(97.48F),
            nameContainerSize = 140,
        )

    private val largeViewSize =
        AgoraViewSize(
            width = calculateWidth(86.11F),
            height = calculateHeight(48.74F),
            nameContainerSize = 120,
        )

    private val mediumViewSize =
        AgoraViewSize(
            width = calculateWidth(56.66F),
            height = calculateHeight(32.07F),
            nameContainerSize = 80,
        )

    private val regularViewSize =
        AgoraViewSize(
            width = calculateWidth(47.22F),
            height = calculateHeight(26.72F),
            nameContainerSize = 80,
        )

    init {
        Log.d(
            tag,
            "AgoraUserManger:\n" +
                " VideoView Width: $videoContainerWidth & Height: $videoContainerHeight\n" +
                " FullViewSize: $fullViewSize \n" +
                " LargeViewSize: $largeViewSize \n " +
                " MediumViewSize : $mediumViewSize \n" +
                " RegularViewSize: $regularViewSize",
        )
    }

    private fun calculateHeight(percentage: Float) =
        (percentage * videoContainerHeight / 100F)

    private fun calculateWidth(percentage: Float) =
        (percentage * videoContainerWidth / 100F)

    fun getLocalUserTileSize(): AgoraViewSize = AgoraViewSize(width = 72F, height = 72F)

    fun getRemoteUserTileSize(
        userCount: Int,
        isScreenShareMode: Boolean,
    ): AgoraViewSize =
        if (isScreenShareMode) {
            regularViewSize
        } else {
            val userSize =
                when (if (6 != maxTileSize) maxTileSize else userCount) {
                    1 -> fullViewSize
                    2 -> largeViewSize
                    3 -> mediumViewSize
                    else -> regularViewSize
                }
            userSize
        }

    fun remoteUserTilePageCount(
        size: Int,
        maxTileSize: Int,
    ): Int =
        if (size % maxTileSize == 0) {
            size / maxTileSize
        } else {
            (size / maxTileSize) + 1
        }
}
