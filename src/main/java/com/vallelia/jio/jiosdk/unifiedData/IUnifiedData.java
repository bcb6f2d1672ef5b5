/*
 * Lifecycle contract for unified data work: prepare with a ResultReceiver, ask about progress,
 * start and stop.
 */
package com.vallelia.jio.jiosdk.unifiedData;

import android.os.ResultReceiver;

public interface IUnifiedData {
    void prepare(ResultReceiver receiver);
    boolean isInProgress(ResultReceiver receiver);
    void start();
    void stop();
}
