/*
 * Reports a paged fetch result: two flags on success, an integer on failure.
 */
package org.galsavik.meet.chat.data;

public interface PaginationAPIFeedback {
    void onSuccess(boolean hasMore, boolean isData);

    void onFailure(int value);
}
