/*
 * Click handler for a live stream row that forwards to one of two static LiveStreamAdapter
 * callbacks, chosen by the int given at construction, passing the adapter, the row's
 * StreamResponse and the clicked view.
 */
package org.galsavik.meet.settings.ui.adapter;

import android.view.View;

import org.galsavik.meet.settings.model.StreamResponse;

public final class LiveStreamItemClickListener implements android.view.View.OnClickListener {
  public final int type;

  public final LiveStreamAdapter adapter;

  public final StreamResponse response;

  public LiveStreamItemClickListener(LiveStreamAdapter adapter, StreamResponse response, int index) {
    this.type = index;
    this.adapter = adapter;
    this.response = response;
  }

  @Override
  public final void onClick(View v) {
    // Type 0 routes to onStreamClick; any other value, such as 1 or -1, falls through to
    // onMoreOptionClick.
    switch (this.type) {
      case 0: LiveStreamAdapter.onStreamClick(adapter, response, v); break;
      default: LiveStreamAdapter.onMoreOptionClick(adapter, response, v); break;
    }
  }
}
