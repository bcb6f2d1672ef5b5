/*
 * Singleton that builds an IOfflineManager for a context and a database controller. Unlike
 * NetworkFactory, it caches nothing, so each call returns a new OfflineManager.
 */
package com.vallelia.jio.jiosdk.offline;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;

public class OfflineFactory {

  private static OfflineFactory instance = new OfflineFactory();

  private OfflineFactory() {

  }

  public static synchronized OfflineFactory getInstance() {
    return instance;
  }

  public IOfflineManager getOfflineManager(Context context, IDBController dbController, OfflineFactoryType type) {
    IOfflineManager offlineManager = null;
    // Every case builds the same OfflineManager, so the type does not affect the result; a null
    // type throws NullPointerException.
    switch (type) {
      case TYPE_NATIVE:
        offlineManager = new OfflineManager(context, dbController);
        break;
      case TYPE_POGO:
        offlineManager = new OfflineManager(context, dbController);
        break;
      default:
        offlineManager = new OfflineManager(context, dbController);
        break;
    }
    return offlineManager;
  }

  public enum OfflineFactoryType {
    TYPE_NATIVE, TYPE_POGO
  }
}
