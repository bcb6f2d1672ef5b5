/*
 * Callbacks for a free up space run: start, status updates, error text and completion with a
 * status.
 */
package com.vallelia.jio.jiosdk.unifiedview;

public interface IFreeUpSpaceListener {
    void onStart();
    void onProgress(UnifiedViewStatus status);
    void onError(String error);
    void onComplete(UnifiedViewStatus status);
}
