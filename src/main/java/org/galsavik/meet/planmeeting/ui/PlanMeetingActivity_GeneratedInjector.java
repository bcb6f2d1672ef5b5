package org.galsavik.meet.planmeeting.ui;

/**
 * Injector method the Hilt component exposes for PlanMeetingActivity.
 */
public interface PlanMeetingActivity_GeneratedInjector {
  void injectPlanMeetingActivity(PlanMeetingActivity planMeetingActivity);
}
