/*
 * Declares the single call the component uses to inject a MainContactsFragment.
 */
package org.galsavik.meet.contacts.ui.fragment;

public interface MainContactsFragment_GeneratedInjector {
   void injectMainContactsFragment(MainContactsFragment mainContactsFragment);
}
