/*
 * Adapts static two-argument handlers to the RxJava Consumer interface, so one class can serve
 * many subscriptions. Each instance is fixed at construction to one handler index and one Kotlin
 * callback. On each emission, accept forwards the value and that callback to the matching handler
 * and returns at once. No state is shared between instances, and none changes after construction.
 */
package org.galsavik.meet.chat.service;

import kotlin.jvm.functions.Function1;

import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter;
import org.galsavik.meet.conference.view.widget.composite.CompositeView;
import org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery.GalleryBasicCompositeLayout;
import org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery.GalleryBasicDynamicLayoutAdapter;
import org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker.SpeakerBasicCompositeLayout;
import org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker.SpeakerBasicDynamicLayoutAdapter;
import org.galsavik.meet.conference.view.widget.composite.layout.gallery.GalleryCompositeLayout;
import org.galsavik.meet.conference.view.widget.composite.layout.gallery.GalleryDynamicLayoutAdapter;
import org.galsavik.meet.conference.view.widget.composite.layout.speaker.SpeakerCompositeLayout;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes each consumed value, together with the stored callback, to one of several
 * static handlers chosen by the dispatch index.
 */
public final class IndexedCallbackConsumer implements Consumer {

  /**
   * Indexes 0 to 28 each pick one named handler. Any other value, including negatives, reaches the
   * default branch. Renumbering a case silently sends existing instances to a different handler.
   */
  public final int dispatchIndex;
  /**
   * Passed unchanged to the handler on every call; this class never invokes it itself.
   */
  public final Function1 callback;

  /**
   * The callback comes first and the index second, which is the reverse of the field order.
   */
  public IndexedCallbackConsumer(Function1 callback, int dispatchIndex) {
    this.dispatchIndex = dispatchIndex;
    this.callback = callback;
  }

  @Override
  public final void accept(Object arg0) {
    // Each case returns straight after its handler, so exactly one handler runs for each emitted
    // value.
    switch (dispatchIndex) {
      // Cases 0 and 1 feed download updates and progress values to the progress state retriever.
      case 0:
        LocalDownloadProgressStateRetriever.acceptUpdate(arg0, this.callback);



        return;
      case 1:
        LocalDownloadProgressStateRetriever.acceptProgress(arg0, this.callback);



        return;
      // Cases 2 to 6 route participant changes and attach or adapter events for the composite view
      // and its adapter.
      case 2:
        CompositeAdapter.acceptParticipants(arg0, this.callback);



        return;
      case 3:
        CompositeAdapter.acceptActiveParticipant(arg0, this.callback);



        return;
      case 4:
        CompositeAdapter.acceptLoudestParticipant(arg0, this.callback);



        return;
      case 5:
        CompositeView.invokeAttachCallback(arg0, this.callback);



        return;
      case 6:
        CompositeView.invokeAdapterCallback(arg0, this.callback);



        return;
      // Cases 7 to 18 serve the basic gallery and speaker layouts and their dynamic adapters;
      // cases 19 to 28 serve the full gallery layout and its adapter.
      case 7:
        GalleryBasicCompositeLayout.acceptTiles(arg0, this.callback);



        return;
      case 8:
        GalleryBasicCompositeLayout.acceptLayoutSize(arg0, this.callback);



        return;
      case 9:
        GalleryBasicCompositeLayout.acceptSpacing(arg0, this.callback);



        return;
      case 10:
        GalleryBasicCompositeLayout.acceptPageCount(arg0, this.callback);



        return;
      case 11:
        GalleryBasicCompositeLayout.acceptFocus(arg0, this.callback);



        return;
      case 12:
        GalleryBasicDynamicLayoutAdapter.invokeWith(arg0, this.callback);



        return;
      case 13:
        SpeakerBasicCompositeLayout.acceptSpeaker(arg0, this.callback);



        return;
      case 14:
        SpeakerBasicCompositeLayout.acceptThumbnails(arg0, this.callback);



        return;
      case 15:
        SpeakerBasicCompositeLayout.acceptSpeakerSize(arg0, this.callback);



        return;
      case 16:
        SpeakerBasicCompositeLayout.acceptVideoStates(arg0, this.callback);



        return;
      case 17:
        SpeakerBasicCompositeLayout.acceptLayoutMode(arg0, this.callback);



        return;
      case 18:
        SpeakerBasicDynamicLayoutAdapter.applyCallback(arg0, this.callback);



        return;
      case 19:
        GalleryCompositeLayout.acceptPageChange(arg0, this.callback);



        return;
      case 20:
        GalleryCompositeLayout.acceptTileSize(arg0, this.callback);



        return;
      case 21:
        GalleryCompositeLayout.acceptGridItems(arg0, this.callback);



        return;
      case 22:
        GalleryCompositeLayout.acceptRowCount(arg0, this.callback);



        return;
      case 23:
        GalleryCompositeLayout.acceptColumnCount(arg0, this.callback);



        return;
      case 24:
        GalleryCompositeLayout.acceptScrollState(arg0, this.callback);



        return;
      case 25:
        GalleryCompositeLayout.acceptBounds(arg0, this.callback);



        return;
      case 26:
        GalleryCompositeLayout.acceptSelection(arg0, this.callback);



        return;
      case 27:
        GalleryDynamicLayoutAdapter.invokeConfigCallback(arg0, this.callback);



        return;
      case 28:
        GalleryDynamicLayoutAdapter.invokeSwipeCallback(arg0, this.callback);



        return;
      // Index 29 and any unlisted value end up here. An out-of-range index therefore still calls
      // this layout-update handler instead of failing.
      default:
        SpeakerCompositeLayout.acceptLayoutUpdate(arg0, this.callback);



        return;
    }
  }
}
