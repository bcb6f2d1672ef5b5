/*
 * Declares the method through which a PlanMeetingFragment receives its injected fields.
 */
package org.galsavik.meet.planmeeting.ui;

public interface PlanMeetingFragment_GeneratedInjector {
  void injectPlanMeetingFragment(PlanMeetingFragment planMeetingFragment);
}
