/*
 * Runs the square-tile gallery: a GalleryDynamicLayout driven by a GalleryDynamicLayoutAdapter is
 * the tiles view, attached through the base class. The camera, audio-only and gallery-user streams
 * are subscribed into the inherited disposable. The user stream is reduced to a page count, which
 * drives both the dots and a PagerDotsSizeListener handed to the adapter. On teardown the
 * adapter's pagination listener is cleared and the adapter detached before the base class removes
 * the views.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery

import android.view.View
import org.galsavik.meet.chat.service.IndexedCallbackConsumer
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.conference.view.widget.composite.layout.util.DynamicCompositeLayout
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Gallery mode with square tiles: the tiles are paged by GalleryDynamicLayoutAdapter, the dots
 * show the page, taps on the sides page back and forth.
 */
class GalleryCompositeLayout(
    compositeView: CompositeView,
    adapter: CompositeAdapter,
    sharedPreferencesManager: SharedPreferencesManager
) : DynamicCompositeLayout(compositeView, adapter) {

    /**
     * Must be created before the adapter, which receives it as an argument.
     */
    private val dynamicLayout = GalleryDynamicLayout(compositeView.context)
    private val dynamicLayoutAdapter = GalleryDynamicLayoutAdapter(adapter, dynamicLayout, sharedPreferencesManager)
    override val tilesView: View get() = dynamicLayout

    init {
        dynamicLayout.adapter = dynamicLayoutAdapter
        attach()
        // Camera and audio-only values each reach a handler built around this layout, wrapped in
        // an IndexedCallbackConsumer per emission. Errors are only logged.
        disposable.add(adapter.selfUser.trackCamera().subscribe({ IndexedCallbackConsumer(LocalCameraChangedHandler(this), 25).accept(it) }, ::logStreamError))
        disposable.add(adapter.trackAudiOnlyMode().subscribe({ IndexedCallbackConsumer(AudioOnlyModeChangedHandler(this), 24).accept(it) }, ::logStreamError))
        // A new user list matters here only if it changes the adapter's page count. For example,
        // with counts of 2, 2, 3 the second 2 is dropped and onPageCountChanged runs twice.
        disposable.add(adapter.trackGalleryUsers().map { dynamicLayoutAdapter.pageCount() }.distinctUntilChanged().subscribe({ IndexedCallbackConsumer({ pages: Int -> onPageCountChanged(pages) }, 22).accept(it) }, ::logStreamError))
        // The dots and the self tile share one listener class, told apart by the index passed to
        // each.
        dotsIndicator.setOnClickListener(GalleryCompositeClickListener(this, 1))
        selfTileView.setOnClickListener(GalleryCompositeClickListener(this, 0))
    }

    /**
     * The dots are updated first. Then the adapter's listener is replaced by one that carries the
     * new count, so the listener never holds a stale count.
     */
    private fun onPageCountChanged(pages: Int) {
        updatePageCount(pages)
        dynamicLayoutAdapter.setListener(PagerDotsSizeListener(pages, this))
    }

    override fun onDestroy() {
        // The listener set by onPageCountChanged is removed before the adapter is detached and
        // before super clears the streams and views.
        dynamicLayoutAdapter.clearPaginationListener()
        dynamicLayoutAdapter.onDetached()
        super.onDestroy()
    }

    companion object {
        /** Back one page. */
        @JvmStatic
        fun onFirstActionClick(layout: GalleryCompositeLayout, view: View?) {
            // Paging back is skipped on the first page, where canBeScrolledDown is false.
            if (layout.dynamicLayoutAdapter.canBeScrolledDown()) layout.dynamicLayoutAdapter.scrollMinus()
        }

        /** On one page. */
        @JvmStatic
        fun onSecondActionClick(layout: GalleryCompositeLayout, view: View?) {
            // Paging on is skipped on the last page, where canBeScrolledUp is false.
            if (layout.dynamicLayoutAdapter.canBeScrolledUp()) layout.dynamicLayoutAdapter.scrollPlus()
        }

        // Values of the tracked streams, handed to their handlers (IndexedCallbackConsumer 19-26).
        @JvmStatic fun acceptPageChange(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptTileSize(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptGridItems(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptRowCount(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptColumnCount(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptScrollState(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptBounds(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptSelection(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
