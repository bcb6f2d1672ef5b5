/*
 * Singleton factory that builds unified data controllers from a context and a database controller.
 * TYPE_NATIVE, TYPE_POGO and the default branch each return a new JioUnifiedDataController built
 * with the same arguments, so the type chosen does not change the class returned.
 */
package com.vallelia.jio.jiosdk.unifiedData;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;

public class UnifiedDataFactory {
    public enum UnifiedDataFactoryType {
        TYPE_NATIVE,
        TYPE_POGO
    }

    /**
     * Created eagerly when the class loads, so getInstance returns this one instance from its
     * first call.
     */
    private static UnifiedDataFactory INSTANCE = new UnifiedDataFactory();

    private UnifiedDataFactory() {
    }

    public synchronized static UnifiedDataFactory getInstance() {
        return INSTANCE;
    }

    public IUnifiedDataController getUnifiedDataManager(Context context, IDBController dbController, UnifiedDataFactoryType type) {
        JioUnifiedDataController unifiedDataController;
        // Switching on a null type throws NullPointerException before any case runs, so callers
        // must pass a value.
        switch (type) {
            case TYPE_NATIVE: {
                unifiedDataController = new JioUnifiedDataController(context, dbController);
                break;
            }
            case TYPE_POGO: {
                unifiedDataController = new JioUnifiedDataController(context, dbController);

                break;
            }
            default: {
                unifiedDataController = new JioUnifiedDataController(context, dbController);
                break;
            }
        }
        return unifiedDataController;
    }
}
