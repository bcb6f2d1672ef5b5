/*
 * Destroyable controller contract for setting up a native table, syncing it with a limit and
 * counting its files.
 */
package com.vallelia.jio.jiosdk.unifiedData;

import com.vallelia.jio.jiosdk.system.IDestroy;

public interface IUnifiedDataController extends IDestroy {
    boolean initNativeTable();
    boolean syncNativeDB(int limit);
    int getNativeFilesCount();
}
