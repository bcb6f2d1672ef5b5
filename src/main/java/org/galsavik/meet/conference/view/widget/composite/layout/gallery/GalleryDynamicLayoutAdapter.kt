/*
 * Keeps a paged gallery of participant tiles in step with the composite adapter's state. The
 * config, the user list and the tile count arrive together through combineLatest, and each
 * emission in gallery mode runs update. update picks the current page with selectUsers, then
 * refreshLayout compares that page with the previous one. Debounced swipes call scrollPlus or
 * scrollMinus, which move shiftPosition before rebuilding the page. refreshLayout adds, removes
 * and reorders GalleryTileView children, then tells the adapter which video streams to start or
 * stop and at what quality.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery

import android.annotation.SuppressLint
import android.view.View
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.VideoQuality
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeConfig
import org.galsavik.meet.conference.view.widget.composite.model.SwipeEvent
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.conference.view.widget.composite.views.GalleryTileView
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.util.dotindicator.DotIndicatorListener

/**
 * Bridges the adapter's reactive state and a GalleryDynamicLayout. Subscriptions start in init and
 * end in onDetached, so an instance stops reacting once it has been detached.
 */
@SuppressLint("CheckResult")
class GalleryDynamicLayoutAdapter(
    private val adapter: CompositeAdapter,
    private val dynamicLayout: GalleryDynamicLayout, private val sharedPreferencesManager: SharedPreferencesManager
) {

    private lateinit var config: CompositeConfig
    private var dotIndicatorListener: DotIndicatorListener? = null

    private val disposable = CompositeDisposable()
    /**
     * Zero-based index of the page on screen, kept in the range 0 until pageCount().
     */
    private val shiftPosition = AtomicInteger(0)

    private var users: List<User> = listOf()
    /**
     * The page shown before the latest selection, used only to tell refreshLayout which tiles to
     * drop and which to create.
     */
    private var previousUsers: List<User> = listOf()
    private var allUsers : List<User> = listOf()
    /**
     * The key is the user id, so a user who stays visible across pages keeps the same tile view.
     */
    private val usersViewsMap: HashMap<String, View> = HashMap()

    /**
     * Views in page order, rebuilt on each refresh and handed to dynamicLayout.update.
     */
    private val allUsersViews = ArrayList<View>()

    private var galleryTilesNumber = 6
    private var previousGalleryTilesNumber = 6

    /**
     * Users whose streams were last subscribed. Comparing against it decides which ids get true,
     * meaning start, or false, meaning stop.
     */
    private var previousVisibleUsers: List<User> = listOf()

    init {
        Observables.combineLatest(
            adapter.trackConfig(),
            adapter.trackGalleryUsers(),
            adapter.trackGalleryTilesNumber()
        )
            .subscribe(
                {
                    config = it.first
                    allUsers = it.second
                    // The old count is saved before the new one is stored, so selectUsers can
                    // detect a change in tiles per page and jump back to page 0.
                    previousGalleryTilesNumber = galleryTilesNumber
                    galleryTilesNumber = it.third
                    if (adapter.currentMode == CompositeAdapter.Mode.Gallery)
                        update()
                },
                Functions.ERROR_CONSUMER
            )
            .addTo(disposable)

        // Swipes less than 300 ms apart collapse into the last one. debounce emits on an Rx
        // scheduler thread, so the work is posted to the layout's UI thread before any view is
        // touched.
        adapter.trackSwipeData()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribe({ data ->
                dynamicLayout.post {
                    if (data.mode == CompositeAdapter.Mode.Gallery) {
                        when (data.swipeEvent) {
                            SwipeEvent.SWIPE_LEFT -> scrollPlus()
                            SwipeEvent.SWIPE_RIGHT -> scrollMinus()
                            else -> {}
                        }
                    }
                }
            },
                Functions.ERROR_CONSUMER)
            .addTo(disposable)
    }

    /**
     * These tiles are excluded from video subscription and from quality settings. The match on the
     * prefix "whiteboard" ignores case.
     */
    private fun isCustomStaticTile(id: String) = id == "GallerySizeTileId" || id.startsWith("whiteboard", true)

    private fun refreshLayout() {

        Log.d("GalleryDynamicLayoutAdapter", "refreshLayout")
        // Users are compared with equals. A user who is no longer on the page loses both its view
        // and its map entry.
        previousUsers.filter { !users.contains(it) }.forEach {
            val pin = usersViewsMap[it.id]
            dynamicLayout.removeView(pin)
            usersViewsMap.remove(it.id)
        }

        // New tiles are inserted at the user's index on the page. The mic-muted state sets both
        // the loudest flag and the active flag.
        users.filter { !previousUsers.contains(it) }.forEach {
            val position = users.indexOf(it)
            GalleryTileView(dynamicLayout.context, null, sharedPreferencesManager=sharedPreferencesManager).apply {
                id = View.generateViewId()
                allowShare = true
                allowLoudest = it.micMutedState
                allowActive = it.micMutedState
                setTileUser(it)
                adapter = this@GalleryDynamicLayoutAdapter.adapter
                dynamicLayout.addView(this, position)
                usersViewsMap[it.id] = this
            }
        }

        // This loop repairs the order when a kept view sits at the wrong child index. For example,
        // a user moving from index 3 to index 0 is removed and then re-added at index 0.
        users.forEach {
            val position = users.indexOf(it)
            val view = usersViewsMap[it.id]
            if (view == null || dynamicLayout.getChildAt(position).id != view.id) {
                dynamicLayout.removeView(view)
                dynamicLayout.addView(view, position)
            }
        }

        val users_ = hashMapOf<String, Boolean>()
        val userQuality = hashMapOf<String, VideoQuality>()
        allUsersViews.clear()
        users.forEach {
            usersViewsMap[it.id]?.let { view -> allUsersViews.add(view) }
            if (!isCustomStaticTile(it.id)) {
                // Share tiles subscribe under the sharer's id unless it matches the tile's own id
                val id = if (it.id.startsWith("share")) {
                    if (it.share.id == it.id.replace("share", ""))
                        it.id
                    else
                        it.share.id
                } else
                    it.id
                // If the previous set is empty, for example after whiteboard sharing or audio-only
                // mode cleared it, every visible tile is marked true.
                if (previousVisibleUsers.isEmpty() || !previousVisibleUsers.contains(it))
                    users_[id] = true
                // Quality drops to LOW when more than two tiles share the page. With one or two
                // tiles it is HIGH.
                userQuality[id] = if (users.size > 2) VideoQuality.LOW else VideoQuality.HIGH
            }
        }
        previousVisibleUsers.forEach {
            if (!isCustomStaticTile(it.id)){
                val id = if (it.id.startsWith("share")) {
                    if (it.share.id == it.id.replace("share", ""))
                        it.id
                    else
                        it.share.id
                } else
                    it.id
                if (!users.contains(it))
                    users_[id] = false
            }
        }

        adapter.subscribeForVideoStream(users_)
        adapter.setVideoStreamQuality(userQuality)

        // Storing an empty list here makes the next refresh resubscribe every visible tile rather
        // than diff against a stale set.
        previousVisibleUsers = if (adapter.whiteboardShare || adapter.audioOnlyMode) listOf() else ArrayList(users)

        dynamicLayout.update(
            users.size,
            adapter.isTablet,
            adapter.isPortrait(),
            views = allUsersViews,
            galleryPageSize = adapter.config.galleryPageSize,
            isLastPage = shiftPosition.get() == pageCount() - 1 && shiftPosition.get() != 0
        )

    }

    // Only the first three pages of users are paged through
    private fun selectUsers(): List<User> {
        // For example, galleryPageSize 4 caps the list at 12 users. With 10 users and
        // galleryTilesNumber 6 there are pages of 6 and 4, so shiftPosition 1 shows 4 tiles.
        val users = allUsers.take(3 * config.galleryPageSize)
        if (users.size > galleryTilesNumber) {
            val pages = users.chunked(galleryTilesNumber)
            // When the tile count has changed, the page resets to 0. previousGalleryTilesNumber is
            // then synced so the reset happens only once.
            return if (pages.isNotEmpty() && previousGalleryTilesNumber != galleryTilesNumber) {
                previousGalleryTilesNumber = galleryTilesNumber
                shiftPosition.set(0)
                dotIndicatorListener?.setActivePageNumber(0)
                setUsersOnPage(pages.first().size)
                pages.first()
            } else {
                // Clamps an index that now points past the end, which can happen when users leave.
                // In the example above, index 5 becomes 1.
                if (shiftPosition.get() >= pages.size) {
                    shiftPosition.set((pages.size - 1))
                    dotIndicatorListener?.setActivePageNumber(shiftPosition.get())
                    setUsersOnPage(pages.last().size)
                    pages.last()
                } else {
                    dotIndicatorListener?.setActivePageNumber(shiftPosition.get())
                    val pageUsers = pages[shiftPosition.get()]
                    setUsersOnPage(pageUsers.size)
                    pageUsers
                }
            }
        }
        // This is reached only when everything fits on one page, so the index is forced back to 0.
        shiftPosition.set(0)
        dotIndicatorListener?.setActivePageNumber(0)
        setUsersOnPage(users.size)
        return users
    }

    /** The pages selectUsers splits the shown users into. */
    fun pageCount(): Int = allUsers.take(3 * config.galleryPageSize).chunked(galleryTilesNumber).size

    private fun setUsersOnPage(size : Int) {
        adapter.pageTilesNumber = size
    }

    fun canBeScrolledDown(): Boolean {
        return shiftPosition.get() > 0
    }

    fun canBeScrolledUp(): Boolean {
        // Despite its name, this value is the last user within the cap. The result is true when
        // that user is not on the current page, and false when the list is empty.
        val fstItemOnNexPage = allUsers.take(3 * config.galleryPageSize).lastOrNull()
        return fstItemOnNexPage?.let { !users.contains(it) } ?: false
    }

    fun onDetached() {
        Log.d("GalleryDynamicLayoutAdapter", "onDetached")
        // Both shiftPosition and previousVisibleUsers keep their values after detaching.
        dynamicLayout.removeAllViewsInLayout()
        usersViewsMap.clear()
        allUsers = listOf()
        users = listOf()
        previousUsers = listOf()
        allUsersViews.clear()
        disposable.clear()
    }

    fun scrollMinus() {
        Log.d("GalleryDynamicLayoutAdapter", "scrollMinus")
        if (shiftPosition.get() > 0) {
            // The index moves before selectUsers runs, because selectUsers reads it to choose the
            // page.
            dotIndicatorListener?.setActivePageNumber(shiftPosition.decrementAndGet())
            previousUsers = users
            users = selectUsers()
            refreshLayout()
        }
    }

    fun scrollPlus() {
        Log.d("GalleryDynamicLayoutAdapter", "scrollPlus")
        // The index stops at the last page that selectUsers builds.
        val count = pageCount()
        if (shiftPosition.get() < count - 1) {
            dotIndicatorListener?.setActivePageNumber(shiftPosition.incrementAndGet())
            previousUsers = users
            users = selectUsers()
            refreshLayout()
            // The adapter is told about a successful swipe only on forward scrolls that actually
            // changed the page.
            adapter.onSwipeSuccess()
        }
    }

    fun update() {
        // Saving the old page first lets refreshLayout compute what to remove and what to add.
        previousUsers = users
        users = selectUsers()
        Log.d("GalleryDynamicLayoutAdapter", "update from tracking")
        refreshLayout()
    }

    fun clearPaginationListener() {
        this.dotIndicatorListener = null
    }

    /**
     * The listener receives the active page number from selectUsers and the scroll methods.
     */
    fun setListener(dotIndicatorListener: DotIndicatorListener) {
        this.dotIndicatorListener = dotIndicatorListener
    }

    companion object {
        // Values handed to their handlers (IndexedCallbackConsumer 27-28).
        @JvmStatic fun invokeConfigCallback(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun invokeSwipeCallback(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
