/*
 * Keeps the speaker layout's tiles in step with the gallery users. Each combined config and user
 * emission recomputes a window of at most four users, with the first user pinned and the rest
 * offset by a scroll shift. refreshLayout diffs the new window against the previous one to remove
 * and create tile views, reorders children, sets video stream subscriptions and quality, and hands
 * the views to SpeakerBasicDynamicLayout.update. Scrolling and swap change the shift or the order
 * between emissions, and the layout forwards detach and configuration changes here.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker

import android.view.View

import java.util.Calendar
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.VideoQuality
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeConfig
import org.galsavik.meet.conference.view.widget.composite.SwapCallback
import org.galsavik.meet.conference.view.widget.composite.layout.basic.view.BasicGalleryTileView
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions

class SpeakerBasicDynamicLayoutAdapter(
    private val adapter: CompositeAdapter,
    private val dynamicLayout: SpeakerBasicDynamicLayout,
    private val sharedPreferencesManager: SharedPreferencesManager,

) : SwapCallback {
    // Holds the Rx subscriptions of this adapter
    private val disposable = CompositeDisposable()

    private var config: CompositeConfig? = null
    /**
     * Scroll offset past the pinned first user; dropMiddle clamps it to at most size-3, or 0 when
     * there are four or fewer users.
     */
    private var shiftPosition = AtomicInteger(0)
    /**
     * Current window of visible users in slot order; refreshLayout diffs it against previousUsers
     * by equality to decide which tiles to add or remove.
     */
    private var users = listOf<User>()
    private var previousUsers = listOf<User>()
    /**
     * All gallery users from the latest emission, in order; the window is cut from this list.
     */
    private var allUsers = listOf<User>()
    /**
     * Tile view for each user id. Entries are removed when a user leaves the window and
     * overwritten when a new tile is made.
     */
    private val usersViewsMap = hashMapOf<String, View>()
    /**
     * Views in users order, rebuilt on each refresh and passed to the layout's update.
     */
    private val allUsersViews = mutableListOf<View>()
    /**
     * Users whose streams were requested on the last refresh; comparing them with the new window
     * yields subscribe (true) and unsubscribe (false) entries.
     */
    private var previousVisibleUsers: List<User> = listOf()
    private var hasSharing = false

    init {
        // Registers for swap callbacks from the composite adapter.
        adapter.swapCallback = this
        /**
         * Combines the latest config & gallery users, stores them as config & allUsers
         * & then triggers function update
         * */
        disposable.add(
                Observable.combineLatest(
                        adapter.trackConfig(),
                        adapter.trackGalleryUsers()
                ) { config, users -> config to users }.subscribe(
                        {
                            config = it.first
                            allUsers = it.second
                            update()
                        },
                        Functions.ERROR_CONSUMER
                ))
    }

    /**
     * Keeps allUsers[0] in the first slot and fills the rest from index shift+1, four at most.
     * Example with six users: shift 0 gives u0,u1,u2,u3; shift 2 gives u0,u3,u4,u5; shift 3, the
     * maximum (6-3), gives u0,u4,u5. With one user or none it returns allUsers and resets the
     * shift to 0.
     */
    private fun dropMiddle(): List<User> {
        val maxShift = if (allUsers.size > 4) allUsers.size - 3 else 0
        if (shiftPosition.get() > maxShift) shiftPosition.set(maxShift)
        val k = shiftPosition.get()
        return if (allUsers.size <= 1) {
            shiftPosition.set(0)
            allUsers
        } else if (allUsers.size > 1 && allUsers.size < (k + 1))
            allUsers.take(1)
        else allUsers.take(k + 5).let { list ->
            mutableListOf<User>().apply {
                addAll(list.take(1))
                addAll(list.drop(k + 1))
            }.take(4)
        }
    }

    /**
     * Scrolling is possible only with more than four users.
     */
    fun canBeScrolled() = allUsers.size > 4
    fun canBeScrolledDown() = shiftPosition.get() > 0
    /** The windows scrollPlus steps through: shifts 0 to size-3 once the users can be scrolled. */
    fun pageCount() = if (canBeScrolled()) allUsers.size - 2 else 1
    /**
     * True while users remain past the four slots at the current shift.
     */
    fun canBeScrolledUp() = shiftPosition.get() + 4 < allUsers.size

    private fun refreshLayout() {
        Log.d(TAG, "refreshLayout")
        // Users gone from the window lose their tile view and map entry.
        previousUsers.filterNot { users.contains(it) }.forEach {
            val toEventuallyRemove = usersViewsMap[it.id]
            dynamicLayout.removeView(toEventuallyRemove)
            usersViewsMap.remove(it.id)
        }
        // Each newly visible user gets a fresh tile inserted at its slot index.
        users.filterNot { previousUsers.contains(it) }.forEach { user ->
            val index = users.indexOf(user)
            val view = BasicGalleryTileView(dynamicLayout.context, null, sharedPreferencesManager).apply {
                id = View.generateViewId()
                allowShare = true
                allowLoudest = user.micMutedState
                allowActive = user.micMutedState
                tileUser = user
                setAdapter(this@SpeakerBasicDynamicLayoutAdapter.adapter)
            }
            dynamicLayout.addView(view, index)
            usersViewsMap[user.id] = view
        }
        users.forEach { user ->
            val index = users.indexOf(user)
            val childAtIndex = usersViewsMap[user.id]
            // A view already at its user's index is left alone; otherwise it is detached and
            // reinserted there, so child order follows users.
            if (childAtIndex != null && dynamicLayout.getChildAt(index).id == childAtIndex.id) return@forEach
            dynamicLayout.removeView(childAtIndex)
            dynamicLayout.addView(childAtIndex, index)
        }
        // A sharing user outside slot 0 has its tile moved to child 0. users and allUsersViews
        // keep their order, so only onLayout, which reads children, sees this move.
        users.firstOrNull { it.share.valid && users.indexOf(it) != 0 }?.let {
            val view = usersViewsMap[it.id]
            dynamicLayout.removeView(view)
            dynamicLayout.addView(view, 0)
        }
        val subVideoStreamMap = hashMapOf<String, Boolean>()
        val videoQualityMap = hashMapOf<String, VideoQuality>()
        allUsersViews.clear()
        users.withIndex().forEach { (index, user) ->
            usersViewsMap[user.id]?.let {
                allUsersViews.add(it)
            }
            // Only users not visible on the last refresh are marked true for subscription.
            if (!previousVisibleUsers.contains(user)) subVideoStreamMap[user.id] = true
            // Example: with two users both tiles get HIGH; with three or four, only the first
            // does.
            val videoQuality = if (index == 0 || (index == 1 && users.size <= 2) )
                VideoQuality.HIGH // max for 1:1, otherwise for first tile
            else VideoQuality.LOW // default minimum
            videoQualityMap[user.id] = videoQuality

        }
        // Users no longer visible are marked false so their streams are dropped.
        previousVisibleUsers.filterNot { users.contains(it) }.forEach { user ->
            subVideoStreamMap[user.id] = false
        }

        adapter.subscribeForVideoStream(subVideoStreamMap)
        adapter.setVideoStreamQuality(videoQualityMap)
        // With a whiteboard share nothing is remembered as visible, so the next refresh marks
        // every visible user true again and none false.
        previousVisibleUsers =
            if (adapter.whiteboardShare) listOf() else users.toMutableList()
        hasSharing = users.any { it.hasSharing() }
        // allUsersViews is in users order, which update maps onto rects by index.
        dynamicLayout.update(users.size, adapter.isTablet, adapter.isPortrait(), allUsersViews)
    }

    fun scrollPlus() {
        Log.d(TAG, "scrollPlus")
        // Allows one step past size-4, so the shift can reach size-3, the same limit dropMiddle
        // clamps to. With exactly four users the shift goes from 0 to 1 and dropMiddle puts it
        // back to 0.
        if (shiftPosition.get() <= (allUsers.size - 4)) {
            shiftPosition.incrementAndGet()
            previousUsers = users
            users = dropMiddle().take(4)
            refreshLayout()
        }
    }

    fun scrollMinus() {
        Log.d(TAG, "scrollMinus")
        // Stops at 0, so the window never starts before the user right after the pinned one.
        if (shiftPosition.get() > 0) {
            shiftPosition.decrementAndGet()
            previousUsers = users
            users = dropMiddle().take(4)
            refreshLayout()
        }
    }

    /**
     * Swaps two users' places in users and allUsers, their id-to-view entries and their places in
     * allUsersViews. This happens only if both users are in both lists and both views are found.
     * Nothing moves in the layout and update is not called; the next refresh or swap uses the
     * swapped state.
     */
    override fun swap(user1: User, user2: User) {
        Log.d(TAG, "new user1 = ${user1.name}   and user2 = ${user2.name}")
        val index1 = users.indexOf(user1)
        val index2 = users.indexOf(user2)

        val index3 = allUsers.indexOf(user1)
        val index4 = allUsers.indexOf(user2)

        val view1 = usersViewsMap[user1.id]
        val view2 = usersViewsMap[user2.id]
        val index5 = allUsersViews.indexOf(view1)
        val index6 = allUsersViews.indexOf(view2)

        if (index1 != -1 && index2 != -1 && index3 != -1 && index4 != -1)
            if (view1 != null && view2 != null && index5 != -1 && index6 != -1) {
                Collections.swap(users, index1, index2)
                Collections.swap(allUsers, index3, index4)
                usersViewsMap[user1.id] = view2
                usersViewsMap[user2.id] = view1
                Collections.swap(allUsersViews, index5, index6)

            }
    }

    fun onConfigurationChanged() {
        // Clearing the children and previousUsers makes refreshLayout create a new tile for every
        // visible user, replacing their map entries.
        dynamicLayout.removeAllViews()
        previousUsers = listOf()
        refreshLayout()
    }

    fun onDetached() {
        Log.d(TAG, "onDetached")
        // Removes the children without requesting a layout pass, then resets all user and view
        // state.
        dynamicLayout.removeAllViewsInLayout()
        usersViewsMap.clear()
        allUsers = listOf()
        users = listOf()
        previousUsers = listOf()
        allUsersViews.clear()
        // Ends the subscription, so no config or user update rebuilds tiles on the detached layout.
        // It is detached only as its composite layout is destroyed; the composite view builds a new
        // one, with its own adapter, when it is attached again.
        disposable.clear()
    }

    fun update() {
        // Keeps the current shift; dropMiddle clamps it if the user count has shrunk.
        previousUsers = users
        users = dropMiddle()
        refreshLayout()
    }

    companion object {
        private const val TAG = "SpeakerDynamicLayoutAdapter"

        // Values handed to their handler (IndexedCallbackConsumer 18).
        @JvmStatic fun applyCallback(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
