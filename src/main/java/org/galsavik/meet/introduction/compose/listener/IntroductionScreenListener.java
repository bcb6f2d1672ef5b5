package org.galsavik.meet.introduction.compose.listener;

import org.jetbrains.annotations.NotNull;

import androidx.compose.foundation.pager.PagerState;

/**
 * interface of listener functions for UIActions.
 */
public interface IntroductionScreenListener {
    /**
     * gives the title of the page.
     *
     * @param page, page reference.
     * @return, title of the page.
     */
    @NotNull
    String getTitleTextForCurrentPage(@NotNull PagerState page);

    /**
     * gives the sub title of the page.
     *
     * @param page, page reference.
     * @return, sub title of the page.
     */
    @NotNull
    String getSubTitleTextForCurrentPage(@NotNull PagerState page);

    /**
     * handles sign-in button click event.
     */
    void onSignInClicked();

    /**
     * handles signup button click event.
     */
    void onSignUpClicked();

    /**
     * handles setting icon click event.
     */
    void onSettingIconClicked();

    /**
     * handles join meeting button click event.
     */
    void onJoinMeetingButtonClicked();
}
