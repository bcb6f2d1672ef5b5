/*
 * Declares the method through which a RecordingsFragment receives its injected fields.
 */
package org.galsavik.meet.planmeeting.ui;

public interface RecordingsFragment_GeneratedInjector {
  void injectRecordingsFragment(RecordingsFragment recordingsFragment);
}
