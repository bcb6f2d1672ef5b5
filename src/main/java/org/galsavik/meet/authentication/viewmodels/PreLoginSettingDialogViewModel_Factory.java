/*
 * Creates PreLoginSettingDialogViewModel objects from providers of SharedPreferencesManager and
 * Context. Each get() asks both providers afresh, in that order, and hands the results to
 * newInstance, so a new view model is built per call. create wraps the constructor, and
 * newInstance serves callers that already hold both dependencies.
 */
package org.galsavik.meet.authentication.viewmodels;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class PreLoginSettingDialogViewModel_Factory implements Provider<PreLoginSettingDialogViewModel> {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    /**
     * Resolved per get() call, so the factory itself holds only this provider and never a Context.
     */
    private final Provider<Context> contextProvider;

    public PreLoginSettingDialogViewModel_Factory(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<Context> contextProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreLoginSettingDialogViewModel get() {
        return newInstance(sharedPreferencesManagerProvider.get(), contextProvider.get());
    }

    public static PreLoginSettingDialogViewModel_Factory create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<Context> contextProvider) {
        return new PreLoginSettingDialogViewModel_Factory(sharedPreferencesManagerProvider,
                contextProvider);
    }

    public static PreLoginSettingDialogViewModel newInstance(
            SharedPreferencesManager sharedPreferencesManager, Context context) {
        return new PreLoginSettingDialogViewModel(sharedPreferencesManager, context);
    }
}
