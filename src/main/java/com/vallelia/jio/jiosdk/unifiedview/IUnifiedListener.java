/*
 * Callbacks for unified view work: start, status updates, error text and finish.
 */
package com.vallelia.jio.jiosdk.unifiedview;

public interface IUnifiedListener {
    void onStart();
    void onProgress(UnifiedViewStatus status);
    void onError(String error);
    void onFinish();
}
