/*
 * Dagger members injector for RecentChatComposeFragment: two providers are stored at construction,
 * and injectMembers takes a SharedPreferencesManager and a RecentChatsHelper from them and writes
 * each into the fragment through a static inject method that other code can also call directly.
 */
package org.galsavik.meet.chat.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.chat.compose.util.RecentChatsHelper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class RecentChatComposeFragment_MembersInjector implements MembersInjector<RecentChatComposeFragment> {
    private final Provider<RecentChatsHelper> recentChatsHelperProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Argument order is shared preferences then helper, as in create; swapping them does not
     * compile, because the Provider type arguments differ.
     */
    public RecentChatComposeFragment_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<RecentChatsHelper> recentChatsHelperProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.recentChatsHelperProvider = recentChatsHelperProvider;
    }

    public static MembersInjector<RecentChatComposeFragment> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<RecentChatsHelper> recentChatsHelperProvider) {
        return new RecentChatComposeFragment_MembersInjector(sharedPreferencesManagerProvider, recentChatsHelperProvider);
    }

    public void injectMembers(RecentChatComposeFragment recentChatComposeFragment) {
        // Both providers are asked again on each call, so the fragment gets whatever instances
        // they yield at that moment.
        injectSharedPreferencesManager(recentChatComposeFragment, this.sharedPreferencesManagerProvider.get());
        injectRecentChatsHelper(recentChatComposeFragment, this.recentChatsHelperProvider.get());
    }

    public static void injectSharedPreferencesManager(RecentChatComposeFragment recentChatComposeFragment, SharedPreferencesManager sharedPreferencesManager) {
        // Assigns the field directly, so it has to be visible from this package.
        recentChatComposeFragment.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectRecentChatsHelper(RecentChatComposeFragment recentChatComposeFragment, RecentChatsHelper recentChatsHelper) {
        recentChatComposeFragment.recentChatsHelper = recentChatsHelper;
    }
}
