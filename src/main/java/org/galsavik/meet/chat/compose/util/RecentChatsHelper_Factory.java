/*
 * Dependency-injection factory that builds a RecentChatsHelper from a Context provider;
 * newInstance builds one directly from a given context.
 */
package org.galsavik.meet.chat.compose.util;

import android.content.Context;

import javax.inject.Provider;

public final class RecentChatsHelper_Factory implements Provider<RecentChatsHelper> {
    private final Provider<Context> contextProvider;

    public RecentChatsHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RecentChatsHelper get() {
        // Each call asks the provider for a Context and builds a new helper, so no instance is
        // cached here.
        return newInstance(contextProvider.get());
    }

    public static RecentChatsHelper_Factory create(Provider<Context> contextProvider) {
        return new RecentChatsHelper_Factory(contextProvider);
    }

    public static RecentChatsHelper newInstance(Context context) {
        return new RecentChatsHelper(context);
    }
}
