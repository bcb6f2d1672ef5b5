/*
 * No-op controller: setup and sync report false, the file count is -1 and destroy does nothing.
 */
package com.vallelia.jio.jiosdk.unifiedData.stubs;

import com.vallelia.jio.jiosdk.unifiedData.IUnifiedDataController;

public final class DummyUnifiedDataController implements IUnifiedDataController {

    @Override
    public boolean initNativeTable() {
        return false;
    }

    @Override
    public boolean syncNativeDB(int limit) {
        return false;
    }

    @Override
    public int getNativeFilesCount() {
        return -1;
    }

    @Override
    public void destroy() {

    }
}
