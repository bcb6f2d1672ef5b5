package org.galsavik.meet.rating;

import javax.inject.Provider;

import org.galsavik.meet.libraries.preferences.Preferences;

/**
 * The type In app review factory.
 */
public final class InAppReview_Factory implements Provider<InAppReview> {
    private final Provider<Preferences> preferencesProvider;

    /**
     * Instantiates a new In app review factory.
     *
     * @param preferencesProvider the preferences provider
     */
    public InAppReview_Factory(Provider<Preferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public InAppReview get() {
        // Asks the provider for a Preferences on every call, so each get() builds a fresh
        // InAppReview. Nothing is cached here.
        return newInstance(preferencesProvider.get());
    }

    /**
     * Create in app review factory.
     *
     * @param preferencesProvider the preferences provider
     * @return the in app review factory
     */
    public static InAppReview_Factory create(Provider<Preferences> preferencesProvider) {
        return new InAppReview_Factory(preferencesProvider);
    }

    /**
     * New instance in app review.
     *
     * @param preferences the preferences
     * @return the in app review
     */
    public static InAppReview newInstance(Preferences preferences) {
        // Both get() and callers that already hold a Preferences come through here, so the
        // constructor call lives in one place.
        return new InAppReview(preferences);
    }
}
