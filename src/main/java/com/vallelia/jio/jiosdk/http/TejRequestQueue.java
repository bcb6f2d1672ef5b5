package com.vallelia.jio.jiosdk.http;

import network.ConnectionDialogClickListener;
import network.Network;
import network.ProfileSaveCallback;
import network.LambdaBase;
import network.DataReader;

public class TejRequestQueue extends LambdaBase {

  /**
   * Constructor
   *
   * @param cache the cache
   * @param network the network
   * @param threadPoolSize the number of threads
   * @param delivery Delivery
   */
  public TejRequestQueue(
      ConnectionDialogClickListener cache, Network network, int threadPoolSize, DataReader delivery)
  {
    super(cache, network, threadPoolSize, delivery);
  }

  /**
   * Constructor
   *
   * @param cache the cache
   * @param network the network
   * @param threadPoolSize the number of threads
   */
  public TejRequestQueue(
      ConnectionDialogClickListener cache,
      Network network,
      int threadPoolSize)
  {
    super(cache, network, threadPoolSize);
  }

  /**
   * Constructor
   *
   * @param cache the cache
   * @param network the network
   */
  public TejRequestQueue(
      ConnectionDialogClickListener cache,
      Network network)
  {
    // Uses four worker threads by default.
    super(cache, network, 4);
  }

  @Override public <T> ProfileSaveCallback add(ProfileSaveCallback request)
  {
    // Every request gets the same tag, replacing any tag the caller set, so cancelAll() can find
    // it.
    request.setTag(TejRequestQueue.class.getSimpleName());
    super.add (request);
    return request;
  }

  public void cancelAll()
  {
    // Cancels every request added through this queue, since add() gave them all this tag.
    super.cancelAll(TejRequestQueue.class.getSimpleName());
  }
}
