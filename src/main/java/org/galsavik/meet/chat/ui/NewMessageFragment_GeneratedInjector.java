/*
 * Hilt component contract; Hilt_NewMessageFragment.inject calls it to fill the fragment.
 */
package org.galsavik.meet.chat.ui;

public interface NewMessageFragment_GeneratedInjector {
    void injectNewMessageFragment(NewMessageFragment unsafeCast);
}
