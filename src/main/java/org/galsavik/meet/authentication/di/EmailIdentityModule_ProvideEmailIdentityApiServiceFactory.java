/*
 * Supplies EmailIdentityApiService by fetching the @Default Retrofit from one provider and passing
 * it to EmailIdentityModule.INSTANCE.
 */
package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class EmailIdentityModule_ProvideEmailIdentityApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public EmailIdentityModule_ProvideEmailIdentityApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static EmailIdentityModule_ProvideEmailIdentityApiServiceFactory create(Provider<Retrofit> provider) {
        return new EmailIdentityModule_ProvideEmailIdentityApiServiceFactory(provider);
    }

    public static EmailIdentityApiService provideEmailIdentityApiService(Retrofit retrofit) {
        // Throws NullPointerException if the module method returns null; otherwise returns the
        // service unchanged.
        return Preconditions.checkNotNullFromProvides(EmailIdentityModule.INSTANCE.provideEmailIdentityApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public EmailIdentityApiService get() {
        // No instance is kept, so each get() re-reads Retrofit and runs the creation again.
        return provideEmailIdentityApiService(this.retrofitProvider.get());
    }
}
