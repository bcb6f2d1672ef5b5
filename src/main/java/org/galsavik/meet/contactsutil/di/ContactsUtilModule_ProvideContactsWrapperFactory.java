/*
 * Dagger factory for the module's provider method. Each get fetches a Context from the held
 * provider and passes it to ContactsUtilModule.INSTANCE, and checkNotNullFromProvides throws if
 * the method returns null. The factory itself caches nothing, so every get builds a new wrapper.
 */
package org.galsavik.meet.contactsutil.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.contactsutil.ContactsWrapper;

import dagger.internal.Preconditions;

public final class ContactsUtilModule_ProvideContactsWrapperFactory implements Provider {
    private final Provider<Context> contextProvider;

    public ContactsUtilModule_ProvideContactsWrapperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContactsUtilModule_ProvideContactsWrapperFactory create(Provider<Context> provider) {
        return new ContactsUtilModule_ProvideContactsWrapperFactory(provider);
    }

    public static ContactsWrapper provideContactsWrapper(Context context) {
        return Preconditions.checkNotNullFromProvides(ContactsUtilModule.INSTANCE.provideContactsWrapper(context));
    }

    @Override // javax.inject.Provider
    public ContactsWrapper get() {
        return provideContactsWrapper(this.contextProvider.get());
    }
}
