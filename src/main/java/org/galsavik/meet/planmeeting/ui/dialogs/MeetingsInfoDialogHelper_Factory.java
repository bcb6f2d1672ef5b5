/*
 * Builds MeetingsInfoDialogHelper instances from a context provider and a DiagnosticsUtility
 * provider. Each call to get pulls a value from each provider and passes both to newInstance,
 * which constructs a new helper every time. Whether helpers share anything depends on the
 * providers given to create; newInstance can also be called directly with ready values.
 */
package org.galsavik.meet.planmeeting.ui.dialogs;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class MeetingsInfoDialogHelper_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public MeetingsInfoDialogHelper_Factory(Provider<Context> provider, Provider<DiagnosticsUtility> provider2) {
        this.contextProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
    }

    public static MeetingsInfoDialogHelper newInstance(Context context, DiagnosticsUtility diagnosticsUtility) {
        return new MeetingsInfoDialogHelper(context, diagnosticsUtility);
    }

    @Override // javax.inject.Provider
    public MeetingsInfoDialogHelper get() {
        return newInstance(this.contextProvider.get(), this.diagnosticsRepositoryProvider.get());
    }

    public static MeetingsInfoDialogHelper_Factory create(Provider<Context> provider, Provider<DiagnosticsUtility> provider2) {
        return new MeetingsInfoDialogHelper_Factory(provider, provider2);
    }
}
