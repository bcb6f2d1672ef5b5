/*
 * Declares one void method that takes a RecentCallHistoryFragment; implementers supply what it
 * does.
 */
package org.galsavik.meet.contacts.ui.fragment;

public interface RecentCallHistoryFragment_GeneratedInjector {
  void injectRecentCallHistoryFragment(RecentCallHistoryFragment recentCallHistoryFragment);
}
