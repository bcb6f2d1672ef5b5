/*
 * Callbacks through which a join-meeting screen reports user input: one method for each entered
 * text field, and one for each click on recents, remember-me, item number, role and the next
 * button.
 */
package org.galsavik.meet.meeting.utils;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.meeting.model.RecentMeetingInfo;

public interface JoinMeetingFragmentListener {

    void onMeetingIdOrLinkEntered(@NotNull String meetingIdOrLink);

    void onItemNoEntered(@NotNull String itemNo) ;

    void onMeetingPasswordEntered(@NotNull String meetingPassword);

    void onFirstNameEntered(@NotNull String firstName) ;

    void onNameEntered(@NotNull String name) ;

    void onLastNameEntered(@NotNull String lastName) ;

    void onEmailIDEntered(@NotNull String email) ;

    void onRoleEntered() ;

    void onRecentMeetingClicked(@NotNull RecentMeetingInfo meetingInfoRecent) ;

    void onRememberMeClicked(boolean rememberMe);

    /**
     * The only callback here that returns a value; implementers decide what true and false mean.
     */
    boolean onRecentsClicked();

    /**
     * Declares the checked reflection exceptions, so callers must catch or rethrow them.
     */
    void onItemNoClicked() throws IllegalAccessException, InstantiationException;

    void onNextButtonClicked();

    void onUserRoleClicked();


}
