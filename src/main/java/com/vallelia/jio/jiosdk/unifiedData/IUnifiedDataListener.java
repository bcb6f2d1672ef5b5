/*
 * Callback contract for the start, progress, error text and finish of unified data work.
 */
package com.vallelia.jio.jiosdk.unifiedData;

public interface IUnifiedDataListener {
    void onStart();
    void onProgress();
    void onError(String error);
    void onFinish();
}
