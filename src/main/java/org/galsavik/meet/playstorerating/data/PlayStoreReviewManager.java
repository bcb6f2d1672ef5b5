package org.galsavik.meet.playstorerating.data;

import com.google.android.play.core.review.ReviewInfo;

import org.jetbrains.annotations.Nullable;

/**
 * PlayStoreReviewManager is an interface for having play store related actions
 */
public interface PlayStoreReviewManager {


    /**
     * initReviewInfo() initialize the in-app rating or play store rating
     */
    @Nullable
    ReviewInfo initReviewInfo();


}
