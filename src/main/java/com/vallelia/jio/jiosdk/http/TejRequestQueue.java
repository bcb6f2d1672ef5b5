package com.vallelia.jio.jiosdk.http;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

public class TejRequestQueue extends RequestQueue {

  /**
   * Constructor
   *
   * @param cache the cache
   * @param network the network
   * @param threadPoolSize the number of threads
   * @param delivery Delivery
   */
  public TejRequestQueue(
      Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery)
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
      Cache cache,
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
      Cache cache,
      Network network)
  {
    // Uses four worker threads by default.
    super(cache, network, 4);
  }

  @Override public <T> Request<T> add(Request<T> request)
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
