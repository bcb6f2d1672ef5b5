package org.galsavik.meet.rating;

import androidx.lifecycle.ViewModel;

/**
 * The type Review view model hilt modules.
 */
public final class ReviewViewModel_HiltModules {
    private ReviewViewModel_HiltModules() {
    }

    /**
     * The type Key module.
     */
    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The key is the fully qualified name of ReviewViewModel, so it has to change whenever
            // that class is renamed or moved.
            return "org.galsavik.meet.rating.ReviewViewModel";
        }
    }

    /**
     * The type Binds module.
     */
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds the review view model.
         */
        public abstract ViewModel binds(ReviewViewModel vm);
    }
}
