package org.galsavik.meet.rating;

import javax.inject.Provider;

import org.galsavik.meet.appreview.repository.AppReviewRepository;

/**
 * The type Review view model factory.
 */
public final class ReviewViewModel_Factory implements Provider<ReviewViewModel> {
    private final Provider<AppReviewRepository> repositoryProvider;

    /**
     * Instantiates a new Review view model factory.
     *
     * @param repositoryProvider the repository provider
     */
    public ReviewViewModel_Factory(Provider<AppReviewRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReviewViewModel get() {
        // A repository is fetched from the provider on each call, so every get() returns a new
        // ReviewViewModel.
        return newInstance(repositoryProvider.get());
    }

    /**
     * Create review view model factory.
     *
     * @param repositoryProvider the repository provider
     * @return the review view model factory
     */
    public static ReviewViewModel_Factory create(
            Provider<AppReviewRepository> repositoryProvider) {
        return new ReviewViewModel_Factory(repositoryProvider);
    }

    /**
     * New instance review view model.
     *
     * @param repository the repository
     * @return the review view model
     */
    public static ReviewViewModel newInstance(AppReviewRepository repository) {
        // This is the single place that calls the ReviewViewModel constructor. Both get() and
        // direct callers route through it.
        return new ReviewViewModel(repository);
    }
}
