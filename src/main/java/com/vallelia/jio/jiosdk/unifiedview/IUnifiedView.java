/*
 * Contract for a unified view job: set an interrupt, prepare with or without a ResultReceiver,
 * query status and progress, start, stop, free space and stop deleting.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.os.ResultReceiver;

public interface IUnifiedView {
    void setInterrupt(UnifiedViewInterrupt unifiedViewInterrupt);
    void prepare(ResultReceiver receiver);
    boolean isInProgress(ResultReceiver receiver);
    UnifiedViewStatus status();
    void prepare();
    void start();
    void stop();
    void freeUpSpace(ResultReceiver receiver);
    void stopDeleteProgress();
}
