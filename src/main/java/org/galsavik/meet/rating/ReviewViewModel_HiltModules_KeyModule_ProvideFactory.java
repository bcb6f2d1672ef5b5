package org.galsavik.meet.rating;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type Review view model hilt modules key module provide factory.
 */
public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        // Delegates to the static provide(), so every call returns the same key string.
        return provide();
    }

    /**
     * Create review view model hilt modules key module provide factory.
     *
     * @return the review view model hilt modules key module provide factory
     */
    public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The factory holds no state, so one shared instance serves every caller.
        return InstanceHolder.getInstance();
    }

    /**
     * Provide string.
     *
     * @return the string
     */
    public static String provide() {
        // The key comes from KeyModule, so ReviewViewModel_HiltModules stays the only place that
        // spells it.
        return Preconditions.checkNotNullFromProvides(ReviewViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        /**
         * Built the first time InstanceHolder is touched. Java class initialization does this
         * once, even across threads.
         */
        private static final ReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
