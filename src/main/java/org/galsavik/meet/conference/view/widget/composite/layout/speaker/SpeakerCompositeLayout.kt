/*
 * Runs the speaker view with square tiles, built on a SpeakerDynamicLayout and a
 * SpeakerDynamicLayoutAdapter that the base class attaches. Every stream value passes through a
 * SpeakerLayoutCallback with its own index (0 for camera, 1 for audio-only, 2 for page count)
 * before reaching this layout. Each change in page count resizes the dots and installs a fresh
 * dots-size listener on the adapter. The companion's actions page the speaker strip, toggle the
 * self preview or switch the CompositeAdapter to gallery mode.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

import android.view.View
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.conference.view.widget.composite.layout.util.DynamicCompositeLayout
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Speaker mode with square tiles: the speaker large, the others paged beside it by
 * SpeakerDynamicLayoutAdapter; the dots show the page.
 */
class SpeakerCompositeLayout(
    compositeView: CompositeView,
    adapter: CompositeAdapter,
    sharedPreferencesManager: SharedPreferencesManager
) : DynamicCompositeLayout(compositeView, adapter) {

    /**
     * Created ahead of the adapter because the adapter's constructor takes it.
     */
    private val dynamicLayout = SpeakerDynamicLayout(compositeView.context)
    private val dynamicLayoutAdapter = SpeakerDynamicLayoutAdapter(adapter, dynamicLayout, sharedPreferencesManager)
    /**
     * The same instance is returned on every read, so adding and removing it in the base class
     * always touch one view.
     */
    override val tilesView: View get() = dynamicLayout

    init {
        dynamicLayout.adapter = dynamicLayoutAdapter
        // Subscribing after attach means the handlers always find the self preview and the dots
        // already in the composite view.
        attach()
        disposable.add(adapter.selfUser.trackCamera().subscribe({ SpeakerLayoutCallback(SpeakerCompositeLayoutOnLocalCameraChanged(this), 0).accept(it) }, ::logStreamError))
        disposable.add(adapter.trackAudiOnlyMode().subscribe({ SpeakerLayoutCallback(SpeakerCompositeLayoutOnAudioOnlyModeChanged(this), 1).accept(it) }, ::logStreamError))
        // The page count is read from the adapter on each user update; distinctUntilChanged keeps
        // counts of 1, 1, 4 down to two calls.
        disposable.add(adapter.trackGalleryUsers().map { dynamicLayoutAdapter.pageCount() }.distinctUntilChanged().subscribe({ SpeakerLayoutCallback({ pages: Int -> onPageCountChanged(pages) }, 2).accept(it) }, ::logStreamError))
        // Both listeners are SpeakerCompositeClickListener instances, told apart only by the index
        // passed to each.
        selfTileView.setOnClickListener(SpeakerCompositeClickListener(this, 2))
        dotsIndicator.setOnClickListener(SpeakerCompositeClickListener(this, 1))
    }

    private fun onPageCountChanged(pages: Int) {
        updatePageCount(pages)
        // Each new count gets its own listener, replacing the one installed for the previous
        // count.
        dynamicLayoutAdapter.setListener(SpeakerCompositeLayoutUpdatePagerDotsSizeListener(pages, this))
    }

    override fun onDestroy() {
        // Here only the adapter is detached before super clears the subscriptions and removes the
        // views.
        dynamicLayoutAdapter.onDetached()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun onFirstActionClick(layout: SpeakerCompositeLayout, view: View?) {
            // Does nothing while the adapter reports it cannot scroll down.
            if (layout.dynamicLayoutAdapter.canBeScrolledDown()) layout.dynamicLayoutAdapter.scrollMinus()
        }

        @JvmStatic
        fun onSecondActionClick(layout: SpeakerCompositeLayout, view: View?) {
            // Does nothing while the adapter reports it cannot scroll up.
            if (layout.dynamicLayoutAdapter.canBeScrolledUp()) layout.dynamicLayoutAdapter.scrollPlus()
        }

        @JvmStatic
        fun onThirdActionClick(layout: SpeakerCompositeLayout, view: View?) = layout.toggleSelfView()

        @JvmStatic
        fun onFourthActionClick(layout: SpeakerCompositeLayout, view: View?) =
            layout.adapter.setLayoutMode(CompositeAdapter.Mode.Gallery)

        // Values of the tracked streams, handed to their handlers (SpeakerLayoutCallback 0-6).
        @JvmStatic fun acceptFirstValue(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptSecondValue(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptThirdValue(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptFourthValue(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptFifthValue(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptSixthValue(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptSeventhValue(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptLayoutUpdate(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
