/*
 * Drives the speaker layout. It picks which gallery users are visible, keeps one tile view per
 * visible user inside dynamicLayout, and tells the adapter which video streams to subscribe to and
 * at what quality. Config and user updates and debounced swipes arrive as Rx streams wired in
 * init. Each path sets allUsers or shiftPosition, recomputes users with dropMiddle, and then diffs
 * them against previousUsers in refreshLayout. The first user stays pinned while the others are
 * paged two at a time, and shiftPosition is the page index reported to the dot indicator.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

import android.view.View

import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.VideoQuality
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeConfig
import org.galsavik.meet.conference.view.widget.composite.SwapCallback
import org.galsavik.meet.conference.view.widget.composite.model.SwipeEvent
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.conference.view.widget.composite.views.GalleryTileView
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.util.dotindicator.DotIndicatorListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.functions.Functions

private const val TAG = "SpeakerDynamicLayoutAdapter"

class SpeakerDynamicLayoutAdapter(
        private val adapter: CompositeAdapter,
        private val dynamicLayout: SpeakerDynamicLayout,
        private val sharedPreferencesManager: SharedPreferencesManager
) : SwapCallback {
    private var dotIndicatorListener: DotIndicatorListener? = null
    private val disposable = CompositeDisposable()
    /**
     * Current page index: 0 shows the first users, and each step moves the non-pinned part of the
     * window by two users.
     */
    private var shiftPosition = AtomicInteger(0)
    /**
     * Users currently shown, in tile order; refreshLayout may reorder it to put a sharing tile
     * first.
     */
    private var users: List<User> = emptyList()
    /**
     * Users shown before the latest change; refreshLayout diffs against it to decide which tiles
     * to remove and which to create.
     */
    private var previousUsers: List<User> = emptyList()
    private var allUsers: List<User> = emptyList()
    /**
     * Tile view per user id; entries are added and removed alongside the child views of
     * dynamicLayout.
     */
    private val usersViewsMap = hashMapOf<String, View>()
    private val allUsersViews = mutableListOf<View>()
    /**
     * Users whose streams were last requested; a user not in it is reported as newly visible, and
     * one that drops out of it is reported as no longer visible.
     */
    private var previousVisibleUsers: List<User> = emptyList()
    private var hasSharing: Boolean = false
    private lateinit var config: CompositeConfig

    init {
        adapter.swapCallback = this
        // Pairs the latest config with the latest gallery users
        disposable.add(Observable.combineLatest(adapter.trackConfig(), adapter.trackGalleryUsers(), { newConfig, galleryUsers -> Pair(newConfig, galleryUsers) })
                .subscribe({ configAndUsers ->
                    config = configAndUsers.first
                    allUsers = configAndUsers.second
                    // combineLatest emits only after both streams have produced a value; outside
                    // Speaker mode the users are stored and laid out later.
                    if (adapter.currentMode == CompositeAdapter.Mode.Speaker) {
                        update()
                    }
                }, Functions.ERROR_CONSUMER))
        // The debounce keeps only the last swipe of a burst once 300 ms pass without a new one,
        // and post moves the handling onto the layout's thread.
        disposable.add(adapter.trackSwipeData().debounce(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).subscribe({ swipeData -> dynamicLayout.post {
            if (swipeData.mode == CompositeAdapter.Mode.Speaker) {
                when (swipeData.swipeEvent) {
                    SwipeEvent.SWIPE_LEFT -> {
                        // Portrait pages horizontally and landscape pages vertically; a swipe
                        // along the other axis is ignored.
                        if (adapter.isPortrait()) {
                            scrollPlus()
                        }
                    }
                    SwipeEvent.SWIPE_RIGHT -> {
                        if (adapter.isPortrait()) {
                            scrollMinus()
                        }
                    }
                    SwipeEvent.SWIPE_TOP -> {
                        if (!adapter.isPortrait()) {
                            scrollPlus()
                        }
                    }
                    SwipeEvent.SWIPE_BOTTOM -> {
                        if (!adapter.isPortrait()) {
                            scrollMinus()
                        }
                    }
                    else -> {
                    }
                }
            }
        } }, Functions.ERROR_CONSUMER))
    }

    /**
     * Builds the visible window: the first user is pinned, then two users starting at index
     * 2*shift+1. With 6 users and shift 1 this gives [u0, u3, u4], and with shift 0 it gives [u0,
     * u1, u2]. If the window would begin just past the end, shift is stepped back one page: with 5
     * users and shift 2 the start would be index 5, so the shift drops to 1 and the result is [u0,
     * u3, u4].
     */
    private fun dropMiddle(): List<User> {
        val shift = shiftPosition.get()
        val diaryStaticSize = 4
        val multiplicator = 2
        var diaryShift = shift * multiplicator
        if (allUsers.size <= 3) {
            diaryShift = 0
        }
        val windowSize = 3
        // With zero users or one user, the page is reset to 0 and every user is shown.
        if (allUsers.size <= diaryStaticSize - 3) {
            shiftPosition.set(0)
            dotIndicatorListener?.setActivePageNumber(shiftPosition.get())
            return allUsers
        }
        if (allUsers.size < (diaryShift + diaryStaticSize - 3)) {
            return allUsers.take(diaryStaticSize - 3)
        }
        val taken = allUsers.take(diaryShift + diaryStaticSize)
        val speakerGroup = mutableListOf<User>()
        speakerGroup.addAll(taken.take(diaryStaticSize - 3))
        if (diaryShift + diaryStaticSize - 3 == allUsers.size) {
            diaryShift -= multiplicator
            shiftPosition.decrementAndGet()
            dotIndicatorListener?.setActivePageNumber(shiftPosition.get())
        }
        // speakerGroup holds one user here, so this drops everything before index diaryShift+1.
        speakerGroup.addAll(taken.drop(diaryShift + speakerGroup.size))
        return speakerGroup.take(windowSize)
    }

    /**
     * These ids get tiles but are left out of video subscription and quality maps; the whiteboard
     * prefix is matched case-insensitively.
     */
    private fun isCustomStaticTile(id: String) = id == "GallerySizeTileId" || id.startsWith("whiteboard", true)

    private fun refreshLayout() {
        Log.d(TAG, "refreshLayout")
        // Removes tiles of users that left the window, so that only new users get a freshly built
        // GalleryTileView.
        previousUsers.filter { it !in users }.forEach {
            val view = usersViewsMap[it.id]
            dynamicLayout.removeView(view)
            usersViewsMap.remove(it.id)
        }
        users.filter { it !in previousUsers }.forEach { newUser ->
            val newUserIndex = users.indexOf(newUser)
            usersViewsMap[newUser.id] = GalleryTileView(dynamicLayout.context, null, sharedPreferencesManager).apply {
                id = View.generateViewId()
                allowShare = true
                allowLoudest = newUser.micMutedState
                allowActive = newUser.micMutedState
                setTileUser(newUser)
                adapter = this@SpeakerDynamicLayoutAdapter.adapter
                dynamicLayout.addView(this, newUserIndex)
            }
        }
        users.forEach { user ->
            val actualIndex = users.indexOf(user)
            val view = usersViewsMap[user.id]
            // Re-inserts a view when the child at its user's index is a different view, so the
            // child order matches users.
            if (view == null || dynamicLayout.getChildAt(actualIndex).id != view.id) {
                dynamicLayout.removeView(view)
                dynamicLayout.addView(view, actualIndex)
            }
        }
        // Moves the first sharing tile to the front
        for (user in users) {
            val actualIndex = users.indexOf(user)
            if (user.share.valid && actualIndex != 0) {
                val view = usersViewsMap[user.id]
                dynamicLayout.removeView(view)
                dynamicLayout.addView(view, 0)
                // Keeps users in step with the moved view, so the indexes used below match the
                // layout's children.
                users = listOf(user) + users.minus(user)
                break
            }
        }
        val skipIndexes = hashMapOf<String, Boolean>()
        val videoSubscribeInfo = hashMapOf<String, VideoQuality>()
        allUsersViews.clear()
        var order = 0
        users.forEach {
            usersViewsMap[it.id]?.let { view -> allUsersViews.add(view) }
                if (!isCustomStaticTile(it.id)) {
                    val id = if (it.id.startsWith("share")) it.share.id else it.id
                    // An empty previousVisibleUsers marks every shown user as new; that happens
                    // after whiteboard sharing or audio-only mode.
                    if (previousVisibleUsers.isEmpty() || !previousVisibleUsers.contains(it)) {
                        skipIndexes[id] = true
                    }
                    // order also counts custom tiles, so only the tile in position 0 gets HIGH,
                    // and no user gets HIGH when a custom tile is first.
                    videoSubscribeInfo[id] = if (order == 0) {
                        VideoQuality.HIGH
                    } else {
                        VideoQuality.LOW
                    }
                }
            order++
        }
        previousVisibleUsers.forEach { prevUser ->
            if (!isCustomStaticTile(prevUser.id) && !prevUser.id.startsWith("share") && !users.contains(prevUser)) {
                skipIndexes[prevUser.id] = false
            }
        }
        adapter.subscribeForVideoStream(skipIndexes)
        adapter.setVideoStreamQuality(videoSubscribeInfo)
        previousVisibleUsers = if (!adapter.whiteboardShare && !adapter.audioOnlyMode) users.toMutableList() else emptyList()
        hasSharing = users.any { it.hasSharing() }
        dynamicLayout.update(users.size,
                adapter.isTablet,
                adapter.isPortrait(),
                allUsersViews,
                allUsers.takeLast(2).size)
    }

    /**
     * More than three users cannot all fit in the three-tile window.
     */
    fun canBeScrolled(): Boolean =
            allUsers.size > 3

    /** The pages scrollPlus steps through. */
    fun pageCount() = minOf(3, allUsers.size / 2)

    fun canBeScrolledDown() =
            shiftPosition.get() > 0

    /**
     * Counts the pinned user plus two per step, compared with the total.
     */
    fun canBeScrolledUp() =
            shiftPosition.get() + 3 < allUsers.size

    fun onConfigurationChanged() {
        dynamicLayout.removeAllViews()
        // With previousUsers empty, refreshLayout treats every user as new and builds fresh tiles
        // after all views are removed.
        previousUsers = emptyList()
        refreshLayout()
    }

    fun onDetached() {
        Log.d(TAG, "onDetached")
        dynamicLayout.removeAllViewsInLayout()
        usersViewsMap.clear()
        allUsers = emptyList()
        users = emptyList()
        previousUsers = emptyList()
        allUsersViews.clear()
        // Disposes both stream subscriptions; they are only created in init, so this instance
        // receives no further updates.
        disposable.clear()
    }

    fun scrollMinus() {
        Log.d(TAG, "scrollMinus")
        if (shiftPosition.get() <= 0) return
        shiftPosition.decrementAndGet()
        previousUsers = users
        users = dropMiddle().take(3)
        refreshLayout()
        dotIndicatorListener?.setActivePageNumber(shiftPosition.get())
    }

    fun scrollPlus() {
        val outRange = pageCount()
        // The last allowed shift is pageCount() - 1; at that page the call does nothing.
        if (shiftPosition.get() >= outRange - 1) return
        shiftPosition.incrementAndGet()
        previousUsers = users
        users = dropMiddle().take(3)
        refreshLayout()
        adapter.onSwipeSuccess()
        dotIndicatorListener?.setActivePageNumber(shiftPosition.get())
    }

    /**
     * Acts only when both users are visible, present in allUsers and have tracked views; it swaps
     * list entries and map entries but does not move the layout's child views.
     */
    override fun swap(user1: User, user2: User) {
        Log.d(TAG, "new user1 = ${user1.name}   and user2 = ${user2.name}")
        val indexUser1 = users.indexOf(user1)
        val indexUser2 = users.indexOf(user2)
        val indexAllUser1 = allUsers.indexOf(user1)
        val indexAllUser2 = allUsers.indexOf(user2)
        val view1 = usersViewsMap[user1.id]
        val view2 = usersViewsMap[user2.id]
        val indexAllUserView1 = allUsersViews.indexOfFirst { it == view1 }
        val indexAllUserView2 = allUsersViews.indexOfFirst { it == view2 }
        if (indexUser1 != -1 && indexUser2 != -1 && indexAllUser1 != -1 && indexAllUser2 != -1 && view1 != null && view2 != null && indexAllUserView1 != -1 && indexAllUserView2 != -1) {
            Collections.swap(users, indexUser1, indexUser2)
            Collections.swap(allUsers, indexAllUser1, indexAllUser2)
            usersViewsMap[user1.id] = view2
            usersViewsMap[user2.id] = view1

            Collections.swap(allUsersViews, indexAllUserView1, indexAllUserView2)
        }
    }

    fun update() {
        previousUsers = users
        // Unlike the scroll methods, the full dropMiddle result is used; it holds at most three
        // users anyway.
        users = dropMiddle()
        refreshLayout()
    }

    fun setListener(dotIndicatorListener: DotIndicatorListener) {
        this.dotIndicatorListener = dotIndicatorListener
    }

    companion object {
        // Values of the config and swipe streams, handed to their handlers (SpeakerLayoutCallback 7, 8).
        @JvmStatic fun consumeConfigUpdate(value: Any?, callback: (Any?) -> Unit) = callback(value)
        /**
         * Passes the value straight to the callback on the calling thread, with nothing buffered
         * or scheduled.
         */
        @JvmStatic fun consumeSwipeEvent(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
