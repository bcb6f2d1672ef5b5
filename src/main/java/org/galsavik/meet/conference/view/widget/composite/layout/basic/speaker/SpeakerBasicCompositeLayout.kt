/*
 * Runs the speaker view with freely sized tiles. A SpeakerBasicDynamicLayout, fed by a
 * SpeakerBasicDynamicLayoutAdapter, becomes the tiles view, and the inherited attach stacks it
 * with the page dots and the self preview. Three streams are then subscribed into the inherited
 * disposable: the self user's camera, the audio-only flag, and the gallery users reduced to the
 * adapter's page count. The companion's static actions scroll the adapter, toggle the self preview
 * or switch the CompositeAdapter to gallery mode.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker

import android.view.View
import org.galsavik.meet.chat.service.IndexedCallbackConsumer
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.conference.view.widget.composite.layout.util.DynamicCompositeLayout
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Speaker mode with free-sized (basic) tiles, laid out by SpeakerBasicDynamicLayoutAdapter.
 */
class SpeakerBasicCompositeLayout(
    compositeView: CompositeView,
    adapter: CompositeAdapter,
    sharedPreferencesManager: SharedPreferencesManager
) : DynamicCompositeLayout(compositeView, adapter) {

    /**
     * Declared before the adapter because the adapter takes this layout as an argument, and Kotlin
     * initialises properties in the order they are written.
     */
    private val dynamicLayout = SpeakerBasicDynamicLayout(compositeView.context)
    private val dynamicLayoutAdapter = SpeakerBasicDynamicLayoutAdapter(adapter, dynamicLayout, sharedPreferencesManager)
    /**
     * Always returns the same instance, so attach and the base onDestroy add and remove one and
     * the same view.
     */
    override val tilesView: View get() = dynamicLayout

    init {
        // The adapter is wired before attach puts the layout into the composite view. The
        // subscriptions come after attach, so a first emission finds the self preview and the dots
        // already added.
        dynamicLayout.adapter = dynamicLayoutAdapter
        attach()
        // Each emission builds a fresh IndexedCallbackConsumer around a handler tied to this
        // layout and passes the value on. logStreamError takes failures, so RxJava does not throw
        // for a missing error handler.
        disposable.add(adapter.selfUser.trackCamera().subscribe({ IndexedCallbackConsumer(LocalCameraChangedFunction(this), 16).accept(it) }, ::logStreamError))
        disposable.add(adapter.trackAudiOnlyMode().subscribe({ IndexedCallbackConsumer(AudioOnlyModeChangedFunction(this), 17).accept(it) }, ::logStreamError))
        // The emitted user list itself is not used: each emission reads the adapter's page count
        // instead. distinctUntilChanged lets only changes through, so counts of 3, 3, 2 call
        // updatePageCount(3) and then updatePageCount(2).
        disposable.add(adapter.trackGalleryUsers().map { dynamicLayoutAdapter.pageCount() }.distinctUntilChanged().subscribe({ IndexedCallbackConsumer({ pages: Int -> updatePageCount(pages) }, 14).accept(it) }, ::logStreamError))
        selfTileView.setOnClickListener(SpeakerBasicClickListener(this, 2))
        dotsIndicator.setOnClickListener(SpeakerBasicClickListener(this, 1))
    }

    override fun onDestroy() {
        // The adapter is detached while the streams are still subscribed; super then clears them
        // and removes the three views.
        dynamicLayoutAdapter.onDetached()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun onFirstActionClick(layout: SpeakerBasicCompositeLayout, view: View?) {
            // A tap at the first page does nothing, because scrollMinus runs only when the adapter
            // reports it can move down.
            if (layout.dynamicLayoutAdapter.canBeScrolledDown()) layout.dynamicLayoutAdapter.scrollMinus()
        }

        @JvmStatic
        fun onSecondActionClick(layout: SpeakerBasicCompositeLayout, view: View?) {
            if (layout.dynamicLayoutAdapter.canBeScrolled()) layout.dynamicLayoutAdapter.scrollPlus()
        }

        @JvmStatic
        fun onThirdActionClick(layout: SpeakerBasicCompositeLayout, view: View?) = layout.toggleSelfView()

        @JvmStatic
        fun onFourthActionClick(layout: SpeakerBasicCompositeLayout, view: View?) =
            layout.adapter.setLayoutMode(CompositeAdapter.Mode.Gallery)

        // Values of the tracked streams, handed to their handlers (IndexedCallbackConsumer 13-17).
        @JvmStatic fun acceptSpeaker(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptThumbnails(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptSpeakerSize(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptVideoStates(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptLayoutMode(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
