/*
 * Wraps one GalleryTileView so the basic dynamic layouts can give it any size: the inner tile
 * fills this FrameLayout. The allow flags and the adapter live only in the inner tile, and this
 * wrapper reads and writes them through. tileUser is the one value kept on both sides, so the
 * click actions can read it. Taps and long presses go through BasicGalleryTileClickListener. The
 * companion's tap action pins the shown user, and its long-press action replays the press on the
 * inner tile.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.conference.view.widget.composite.views.GalleryTileView
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * The tile of the basic (non-square) layouts. It hosts a GalleryTileView, which binds the user's
 * video, name, mic state and reactions, and lets the basic dynamic layouts size it freely.
 */
class BasicGalleryTileView(
    context: Context,
    attrs: AttributeSet?,
    sharedPreferencesManager: SharedPreferencesManager
) : FrameLayout(context, attrs) {

    /**
     * The inner tile is built with the same context, attributes and preferences manager as this
     * wrapper.
     */
    private val tile = GalleryTileView(context, attrs, sharedPreferencesManager)

    init {
        // MATCH_PARENT in both directions makes the inner tile take exactly the bounds the dynamic
        // layout gives this wrapper.
        addView(tile, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener(BasicGalleryTileClickListener(this, 0))
        // The lambda returns true, which consumes the long press, so Android does not also deliver
        // a click (and a pin) when the finger lifts.
        setOnLongClickListener {
            BasicGalleryTileClickListener(this, 1).onClick(it)
            true
        }
    }

    /**
     * There is no backing field: the value lives only in the inner tile, so it reads back whatever
     * the tile holds.
     */
    var allowShare: Boolean
        get() = tile.allowShare
        set(value) {
            tile.allowShare = value
        }

    var allowLoudest: Boolean
        get() = tile.allowLoudest
        set(value) {
            tile.allowLoudest = value
        }

    var allowActive: Boolean
        get() = tile.allowActive
        set(value) {
            tile.allowActive = value
        }

    /** The participant shown; the same user again keeps the tile's bindings. */
    var tileUser: User = User.Null
        set(value) {
            // The value is stored here first, so onFirstActionClick can read it without asking the
            // inner tile.
            field = value
            tile.setTileUser(value)
        }

    /**
     * Reads through to the inner tile, so it stays null until an adapter is set on either of the
     * two.
     */
    var adapter: CompositeAdapter?
        get() = tile.adapter
        set(value) {
            tile.adapter = value
        }

    /**
     * The Kotlin property adapter already generates a JVM method setAdapter(CompositeAdapter?), so
     * this function needs another JVM name to avoid a signature clash. Java callers therefore see
     * it as updateAdapter.
     */
    @JvmName("updateAdapter")
    fun setAdapter(value: CompositeAdapter?) {
        adapter = value
    }

    companion object {
        // Hand-offs of the Rx callbacks and click listeners beside this view.
        @JvmStatic fun mapToSource(value: Any?, function: (Any?) -> Any?): Any? = function(value)
        @JvmStatic fun mapToSubscription(value: Any?, function: (Any?) -> Any?): Any? = function(value)
        @JvmStatic fun forwardAdapterValue(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardSignal(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToFunction(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToHandler(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToIndicator(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToJoin(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToKey(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToMute(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToOutput(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardToSink(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardUpdate(value: Any?, function: (Any?) -> Unit) = function(value)
        @JvmStatic fun forwardValue(value: Any?, function: (Any?) -> Unit) = function(value)

        /** A tap pins this tile's user. */
        @JvmStatic
        fun onFirstActionClick(tileView: BasicGalleryTileView, view: View?) {
            val user = tileView.tileUser
            // An empty tile holding User.Null pins nothing, and a missing adapter skips the call
            // without an error.
            if (user != User.Null) tileView.adapter?.pinParticipant(user.id)
        }

        /** A long press opens the tile's participant options through the tile it hosts. */
        @JvmStatic
        fun onSecondActionClick(tileView: BasicGalleryTileView, view: View?) {
            // The long click goes to the inner tile, not to this wrapper, so it does not come back
            // into this wrapper's long-click listener.
            tileView.tile.performLongClick()
        }
    }
}
