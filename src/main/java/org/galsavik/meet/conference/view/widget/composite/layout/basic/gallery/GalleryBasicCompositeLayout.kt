/*
 * Builds the basic gallery view: a GalleryBasicDynamicLayout filled by a
 * GalleryBasicDynamicLayoutAdapter over the shared composite adapter. On creation it wires them
 * together, attaches, subscribes to the self-camera, audio-only and gallery-user streams, and
 * routes clicks on the dots indicator and self tile. The companion click methods page the adapter
 * only when it can scroll that way.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery

import android.view.View
import org.galsavik.meet.chat.service.IndexedCallbackConsumer
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.conference.view.widget.composite.layout.util.DynamicCompositeLayout
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Gallery mode with free-sized (basic) tiles, laid out by GalleryBasicDynamicLayoutAdapter.
 */
class GalleryBasicCompositeLayout(
    compositeView: CompositeView,
    adapter: CompositeAdapter,
    sharedPreferencesManager: SharedPreferencesManager
) : DynamicCompositeLayout(compositeView, adapter) {

    private val dynamicLayout = GalleryBasicDynamicLayout(compositeView.context)
    private val dynamicLayoutAdapter = GalleryBasicDynamicLayoutAdapter(adapter, dynamicLayout, sharedPreferencesManager)
    override val tilesView: View get() = dynamicLayout

    /**
     * The property initializers above run before this block, so both the layout and its adapter
     * exist when the subscriptions start, and the adapter is set before attach().
     */
    init {
        dynamicLayout.adapter = dynamicLayoutAdapter
        attach()
        // Each subscription is kept in disposable and hands stream errors to logStreamError.
        disposable.add(adapter.selfUser.trackCamera().subscribe({ IndexedCallbackConsumer(GalleryBasicCompositeLayoutLocalCameraFunction(this), 11).accept(it) }, ::logStreamError))
        disposable.add(adapter.trackAudiOnlyMode().subscribe({ IndexedCallbackConsumer(GalleryBasicCompositeLayoutAudioOnlyFunction(this), 9).accept(it) }, ::logStreamError))
        // Each user-list change is reduced to a page count, and repeats are dropped. If a new user
        // leaves the count at 1, nothing happens; only a change to 2 calls updatePageCount(2).
        disposable.add(adapter.trackGalleryUsers().map { dynamicLayoutAdapter.pageCount() }.distinctUntilChanged().subscribe({ IndexedCallbackConsumer({ pages: Int -> updatePageCount(pages) }, 10).accept(it) }, ::logStreamError))
        dotsIndicator.setOnClickListener(GalleryBasicClickListener(this, 1))
        selfTileView.setOnClickListener(GalleryBasicClickListener(this, 0))
    }

    override fun onDestroy() {
        dynamicLayoutAdapter.onDetached()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun onFirstActionClick(layout: GalleryBasicCompositeLayout, view: View?) {
            // A click while the adapter cannot scroll down does nothing.
            if (layout.dynamicLayoutAdapter.canBeScrolledDown()) layout.dynamicLayoutAdapter.scrollMinus()
        }

        @JvmStatic
        fun onSecondActionClick(layout: GalleryBasicCompositeLayout, view: View?) {
            if (layout.dynamicLayoutAdapter.canBeScrolledUp()) layout.dynamicLayoutAdapter.scrollPlus()
        }

        // Values of the tracked streams, handed to their handlers (IndexedCallbackConsumer 7-11).
        @JvmStatic fun acceptTiles(value: Any?, callback: (Any?) -> Unit) = callback(value)
        /**
         * Like acceptTiles, each of these hands the value to the callback unchanged, null
         * included.
         */
        @JvmStatic fun acceptLayoutSize(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptSpacing(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptPageCount(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptFocus(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
