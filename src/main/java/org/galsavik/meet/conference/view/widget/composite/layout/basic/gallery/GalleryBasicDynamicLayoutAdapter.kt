/*
 * Feeds the gallery layout: it pages the tracked gallery users into chunks of galleryTilesNumber,
 * keeps one BasicGalleryTileView per shown user keyed by user id, and tells the CompositeAdapter
 * which video streams to subscribe to and at what quality. The subscription built in init drives
 * update on every change of config, users or tile count, and the scroll methods move shiftPosition
 * between pages. Each path saves the shown users as previousUsers, picks the new page with
 * selectUsers, then calls refreshLayout, which diffs the two lists against the layout's children
 * before passing the views in page order to GalleryBasicDynamicLayout.update.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.VideoQuality
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeConfig
import org.galsavik.meet.conference.view.widget.composite.layout.basic.view.BasicGalleryTileView
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.internal.functions.Functions


@StabilityInferred(parameters = 0)
class GalleryBasicDynamicLayoutAdapter(private val adapter: CompositeAdapter, private val dynamicLayout: GalleryBasicDynamicLayout, private val sharedPreferencesManager: SharedPreferencesManager) {
    private var allUsers: List<User> = emptyList()
    private val allUsersViews = ArrayList<View>()
    private var config: CompositeConfig? = null
    private val disposable = CompositeDisposable()
    /**
     * Page size; it must be positive, because chunked rejects sizes below one.
     */
    private var galleryTilesNumber = 4
    /**
     * Differs from galleryTilesNumber right after a tile-count change; selectUsers then returns to
     * the first page and makes them equal again.
     */
    private var previousGalleryTilesNumber = 4
    private var previousUsers: List<User> = emptyList()
    /**
     * Users whose video streams were last requested; compared with the new page to decide which
     * subscribe and unsubscribe flags to send.
     */
    private var previousVisibleUsers: List<User> = emptyList()
    /**
     * Index of the shown page, 0 for the first.
     */
    private var shiftPosition = AtomicInteger(0)
    private var users: List<User> = emptyList()
    /**
     * Tile views of the shown page by user id; refreshLayout adds and removes entries together
     * with the layout's children.
     */
    private val usersViewsMap = HashMap<String, View>()

    fun canBeScrolledDown(): Boolean = shiftPosition.get() > 0

    /** The pages selectUsers splits the users into. */
    fun pageCount(): Int = allUsers.chunked(galleryTilesNumber).size

    /**
     * Scrolling on is possible while the last user lies outside the shown page, e.g. 10 users with
     * 4 tiles on page 0 or 1; an empty user list gives false.
     */
    fun canBeScrolledUp(): Boolean {
        val lastUser = allUsers.lastOrNull()
        return if (lastUser != null) {
            !users.contains(lastUser)
        } else {
            false
        }
    }

    /**
     * Clears views and user lists and ends the subscription, so no config, user or tile-count
     * update rebuilds tiles on the detached layout. It is detached only as its composite layout is
     * destroyed; the composite view builds a new one, with its own adapter, when attached again.
     */
    fun onDetached() {
        Log.d(GalleryBasicDynamicLayoutAdapter.TAG, "onDetached")
        // removeAllViewsInLayout drops the children without requesting a new layout pass.
        dynamicLayout.removeAllViewsInLayout()
        usersViewsMap.clear()
        allUsers = emptyList()
        users = emptyList()
        previousUsers = emptyList()
        allUsersViews.clear()
        disposable.clear()
    }

    /**
     * Returns the page at shiftPosition, clamping or resetting the index. Example: 10 users and 4
     * tiles give pages of 4, 4 and 2; with shiftPosition 3 it is clamped to 2 and the last two
     * users are shown. When all users fit on one page the index returns to 0.
     */
    private fun selectUsers(): List<User> {
        return if (allUsers.size <= galleryTilesNumber) {
            shiftPosition.set(0)
            allUsers
        } else {
            val scrollBatches = allUsers.chunked(galleryTilesNumber)
            // After a tile-count change the old index would point at a page of different users, so
            // the first page is shown instead.
            if (scrollBatches.isEmpty() || previousGalleryTilesNumber == galleryTilesNumber) {
                if (shiftPosition.get() >= scrollBatches.size) {
                    shiftPosition.set(scrollBatches.size - 1)
                    scrollBatches.last()
                } else {
                    scrollBatches[shiftPosition.get()]
                }
            } else {
                shiftPosition.set(0)
                previousGalleryTilesNumber = galleryTilesNumber
                scrollBatches.first()
            }
        }
    }

    /**
     * Moves one page back; on the first page nothing changes and no refresh runs.
     */
    fun scrollMinus() {
        Log.d(GalleryBasicDynamicLayoutAdapter.TAG, "scrollMinus")
        if (shiftPosition.get() > 0) {
            shiftPosition.decrementAndGet()
            previousUsers = users
            users = selectUsers()
            refreshLayout()
        }
    }

    /**
     * Always advances the index and refreshes; past the last page selectUsers clamps it back, so
     * the same page stays on screen.
     */
    fun scrollPlus() {
        Log.d(GalleryBasicDynamicLayoutAdapter.TAG, "scrollPlus")
        shiftPosition.incrementAndGet()
        previousUsers = users
        users = selectUsers()
        refreshLayout()
    }

    /**
     * Re-selects the page for the current users and tile count; the combined subscription calls
     * this on every emission.
     */
    fun update() {
        previousUsers = users
        users = selectUsers()
        Log.d(GalleryBasicDynamicLayoutAdapter.TAG, "update from tracking")
        refreshLayout()
    }

    /**
     * The diff finds users with contains, so it relies on User equality, while views are looked up
     * by user id.
     */
    private fun refreshLayout() {
        Log.d(GalleryBasicDynamicLayoutAdapter.TAG, "refreshLayout")
        val usersToBeRemoved = ArrayList<User>()
        for (element in previousUsers) {
            if (!users.contains(element)) {
                usersToBeRemoved.add(element)
            }
        }
        for (user in usersToBeRemoved) {
            val view = usersViewsMap[user.id]
            dynamicLayout.removeView(view)
            usersViewsMap.remove(user.id)
        }
        val usersToBeAdded = ArrayList<User>()
        for (user in users) {
            if (!previousUsers.contains(user)) {
                usersToBeAdded.add(user)
            }
        }
        for (user in usersToBeAdded) {
            val position = users.indexOf(user)
            val view = BasicGalleryTileView(dynamicLayout.context, null, sharedPreferencesManager).apply {
                id = View.generateViewId()
                allowShare = true
                allowLoudest = user.micMutedState
                allowActive = user.micMutedState
                tileUser = user
                this.adapter = this@GalleryBasicDynamicLayoutAdapter.adapter
            }
            dynamicLayout.addView(view, position)
            usersViewsMap[user.id] = view
        }
        // Moves each view to its user's position if it is not already there.
        for (user in users) {
            val position = users.indexOf(user)
            val add = usersViewsMap[user.id]
            // Children must end up in page order, because GalleryBasicDynamicLayout.onLayout pairs
            // rectangle i with child i.
            if (add == null || dynamicLayout.getChildAt(position).id != add.id) {
                dynamicLayout.removeView(add)
                dynamicLayout.addView(add, position)
            }
        }
        // Only changes are sent: true for users that just became visible, false for users no
        // longer visible; users shown before and after are left out.
        val subscribeToVideo = HashMap<String, Boolean>()
        val videoQuality = HashMap<String, VideoQuality>()
        allUsersViews.clear()
        for (user in users) {
            usersViewsMap[user.id]?.let { allUsersViews.add(it) }
            if (!previousVisibleUsers.contains(user)) {
                subscribeToVideo[user.id] = true
            }
            // Pages of up to four users ask for HIGH quality, larger pages for LOW.
            videoQuality[user.id] = if (users.size <= 4) VideoQuality.HIGH else VideoQuality.LOW
        }
        for (user in previousVisibleUsers) {
            if (!users.contains(user)) {
                subscribeToVideo[user.id] = false
            }
        }
        adapter.subscribeForVideoStream(subscribeToVideo)
        adapter.setVideoStreamQuality(videoQuality)
        // During whiteboard sharing an empty list is kept, so the next refresh marks every shown
        // user as newly visible and sends no unsubscribe flags.
        previousVisibleUsers = if (adapter.whiteboardShare) emptyList() else ArrayList(users)
        // Passes the page size, device flags and the views in page order so the layout can size
        // tiles right away.
        dynamicLayout.update(users.size, adapter.isTablet, adapter.isPortrait(), allUsersViews)
    }

    companion object {
        private const val TAG = "GalleryBasicDynamicLayoutAdapter"

        // Values handed to their handler (IndexedCallbackConsumer 12).
        @JvmStatic fun invokeWith(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }

    init {
        val trackConfig = adapter.trackConfig()
        val trackGalleryUsers = adapter.trackGalleryUsers()
        val trackGalleryNumber = adapter.trackGalleryTilesNumber()
        // Combines the latest config, gallery users and tile count into one value.
        val trackCompositeData = Observables.combineLatest(trackConfig, trackGalleryUsers, trackGalleryNumber).subscribe({ latest ->
            config = latest.first as CompositeConfig?
            allUsers = latest.second as List<User>
            // Saved before the new count is read so selectUsers can tell that the count changed;
            // an unchanged count keeps the current page.
            previousGalleryTilesNumber = galleryTilesNumber
            galleryTilesNumber = (latest.third as Number).toInt()
            update()
        }, Functions.ERROR_CONSUMER)
        // Held so onDetached can dispose the subscription.
        disposable.add(trackCompositeData)
    }
}
