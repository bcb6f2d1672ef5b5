/*
 * The component is cast to this interface so that it can inject a JioConferenceActivity.
 */
package org.galsavik.meet.conference.view.activity;

public interface JioConferenceActivity_GeneratedInjector {
    void injectJioConferenceActivity(JioConferenceActivity jioConferenceActivity);
}
