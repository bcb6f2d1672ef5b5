/*
 * Holds the parts every dynamic composite layout shares. A subclass supplies tilesView, calls
 * attach from its init and subscribes its streams into disposable, routing values to
 * onLocalCameraChanged, onAudioOnlyModeChanged and updatePageCount. Those handlers and
 * toggleSelfView share the audioOnlyMode flag, so the self preview cannot be shown while
 * audio-only is on. onLayout splits the padded area on every pass, and onDestroy clears the
 * subscriptions before removing the views in reverse order.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.util

import android.util.Log
import android.view.View
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.conference.view.widget.composite.layout.CompositeLayout
import org.galsavik.meet.conference.view.widget.composite.model.Source
import org.galsavik.meet.conference.view.widget.composite.views.SelfTileView
import org.galsavik.meet.util.dotindicator.DotsIndicator

/**
 * What the four composite layouts share: the tiles' dynamic layout fills the composite view, the
 * self preview floats in the bottom-right corner and the page dots sit at the bottom. The self
 * preview follows the local camera and hides in audio-only mode.
 */
abstract class DynamicCompositeLayout(
    protected val compositeView: CompositeView,
    protected val adapter: CompositeAdapter,
) : CompositeLayout() {

    /**
     * Created in the base constructor, so it already exists when a subclass's init sets its click
     * listener.
     */
    protected val selfTileView = SelfTileView(compositeView.context, null)
    val dotsIndicator = DotsIndicator(compositeView.context)
    /**
     * One container for all the subclass subscriptions; clear() in onDestroy disposes every one of
     * them.
     */
    protected val disposable = CompositeDisposable()
    /**
     * Remembered so that camera changes and toggles do not bring back a preview that audio-only
     * mode hid.
     */
    private var audioOnlyMode = false

    /** The view group that holds the participants' tiles. */
    protected abstract val tilesView: View

    protected fun attach() {
        // Added in this order, so the dots draw over the tiles and the self preview draws over
        // both.
        compositeView.addView(tilesView)
        compositeView.addView(dotsIndicator)
        compositeView.addView(selfTileView)
    }

    override fun getSelfView(): SelfTileView = selfTileView

    override fun onLayout() {
        val left = compositeView.paddingLeft
        val top = compositeView.paddingTop
        val width = compositeView.width - left - compositeView.paddingRight
        val height = compositeView.height - top - compositeView.paddingBottom
        // Before the first measure, or when the padding eats the whole view, nothing is placed.
        if (width <= 0 || height <= 0) return
        updateChildBounds(tilesView, left, top, width, height)
        // Integer division: a padded 1080 by 1920 area gets dots 80 high at y 1840, and the tiles
        // still take the full 1920.
        val dotsHeight = height / DOTS_HEIGHT_DIVIDER
        updateChildBounds(dotsIndicator, left, top + height - dotsHeight, width, dotsHeight)
        // Same example: the preview is 270 by 480 at x 810 and y 1920 - 480 - 80 = 1360, so it
        // sits just above the dots.
        val selfWidth = width / SELF_VIEW_DIVIDER
        val selfHeight = height / SELF_VIEW_DIVIDER
        updateChildBounds(selfTileView, left + width - selfWidth, top + height - selfHeight - dotsHeight, selfWidth, selfHeight)
    }

    override fun onDestroy() {
        // Stopped first, so no stream value reaches a view that has already been removed.
        disposable.clear()
        compositeView.removeView(selfTileView)
        compositeView.removeView(dotsIndicator)
        compositeView.removeView(tilesView)
    }

    fun onAudioOnlyModeChanged(audioOnlyMode: Boolean) {
        this.audioOnlyMode = audioOnlyMode
        selfTileView.visibility = if (audioOnlyMode) View.GONE else View.VISIBLE
    }

    fun onLocalCameraChanged(source: Source) {
        selfTileView.source = source
        // A new source shows the preview again, even one hidden by toggleSelfView, unless
        // audio-only mode is on.
        if (!audioOnlyMode) selfTileView.visibility = View.VISIBLE
    }

    /** Page count of the tiles changed: the dots follow it. */
    protected fun updatePageCount(pageCount: Int) {
        // A single page, or zero pages, hides the dots, and initDots is not called for them.
        dotsIndicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        if (pageCount > 1) dotsIndicator.initDots(pageCount)
    }

    protected fun logStreamError(error: Throwable) {
        Log.e(javaClass.simpleName, "tile stream failed", error)
    }

    protected fun toggleSelfView() {
        // A visible preview hides, and a hidden one shows; in audio-only mode the result is always
        // GONE.
        selfTileView.visibility = if (selfTileView.visibility == View.VISIBLE || audioOnlyMode) View.GONE else View.VISIBLE
    }

    companion object {
        private const val SELF_VIEW_DIVIDER = 4
        private const val DOTS_HEIGHT_DIVIDER = 24
    }
}
