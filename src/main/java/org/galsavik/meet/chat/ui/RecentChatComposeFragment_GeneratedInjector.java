/*
 * Hilt component contract; Hilt_RecentChatComposeFragment.inject calls it to fill the fragment.
 */
package org.galsavik.meet.chat.ui;

public interface RecentChatComposeFragment_GeneratedInjector {
    void injectRecentChatComposeFragment(RecentChatComposeFragment unsafeCast);
}
