/*
 * Supplies a new SmsReader on every get call through the javax.inject Provider interface, built
 * from whatever context the stored provider returns.
 */
package org.galsavik.meet.authentication.sms;

import android.content.Context;

import javax.inject.Provider;

public final class SmsReader_Factory implements Provider<SmsReader> {
    private final Provider<Context> activityContextProvider;

    public SmsReader_Factory(Provider<Context> provider) {
        this.activityContextProvider = provider;
    }

    public static SmsReader_Factory create(Provider<Context> provider) {
        return new SmsReader_Factory(provider);
    }

    public static SmsReader newInstance(Context context) {
        return new SmsReader(context);
    }

    @Override // javax.inject.Provider
    public SmsReader get() {
        // The context provider is asked again on each call, so two SmsReader instances may receive
        // different contexts.
        return newInstance(this.activityContextProvider.get());
    }
}
