/*
 * Lets the activity component inject an IntroductionActivity's fields.
 */
package org.galsavik.meet.introduction.views;

public interface IntroductionActivity_GeneratedInjector {
  void injectIntroductionActivity(IntroductionActivity introductionActivity);
}
