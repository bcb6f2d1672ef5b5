/*
 * Hands out IShareLinkManager instances from a single shared factory object, choosing by
 * ShareLinkFactoryType; each request builds a fresh JioShareLinkManager around the given context,
 * HTTP manager and database controller.
 */
package com.vallelia.jio.jiosdk.share;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IHttpManager;

public class ShareLinkFactory {
    /**
     * Created eagerly when the class loads, so getInstance only returns it and never builds a
     * second one.
     */
    private static ShareLinkFactory instance = new ShareLinkFactory();

    private ShareLinkFactory() {
    }

    public static synchronized ShareLinkFactory getInstance() {
        return instance;
    }

    /**
     * Returns a new manager on every call, so two calls never share one; a null type throws
     * NullPointerException at the switch.
     */
    public IShareLinkManager getShareLinkManager(final Context context,
                                                 final IHttpManager httpManager,
                                                 final IDBController dbController,
                                                 final ShareLinkFactoryType type) {
        JioShareLinkManager shareLinkManager;
        // Every type currently gets the same implementation.
        switch (type) {
            case TYPE_NATIVE:
                shareLinkManager = new JioShareLinkManager(context, httpManager, dbController);
                break;
            case TYPE_POGO:
                shareLinkManager = new JioShareLinkManager(context, httpManager, dbController);
                break;
            default:
                shareLinkManager = new JioShareLinkManager(context, httpManager, dbController);
                break;
        }
        return shareLinkManager;
    }


    /**
     * The ShareLinkFactoryType
     */
    public enum ShareLinkFactoryType {
        /**
         * Share link manager of the type Native
         */
        TYPE_NATIVE,

        /**
         * Share link manager of the type Pogo
         */
        TYPE_POGO
    }
}
