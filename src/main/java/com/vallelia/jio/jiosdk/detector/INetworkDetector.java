/*
 * Contract for a network detector: setup with a context, attaching and detaching JioNetworkUtil
 * and ContactNetworkUtil listeners, and picking a chunk size from a minimum and direction.
 */
package com.vallelia.jio.jiosdk.detector;

import android.content.Context;

public interface INetworkDetector {

    void initNetworkUtils(Context context);
    void attachListener(JioNetworkUtil.INetworkListener listener);
    void detachListener(JioNetworkUtil.INetworkListener listener);
    void attachContactListener(ContactNetworkUtil.IContactNetworkListener listener);
    void detachContactListener(ContactNetworkUtil.IContactNetworkListener listener);
    long getOptimumChunkSize(long minSize, JioChunkSizeManager.TransferDirection transferDirection, Context context);

}
