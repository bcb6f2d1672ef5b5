package org.galsavik.meet.introduction.model

/**
 * UI state that needs to be configured  depending on action.
 */
data class IntroductionScreenUiState(
    val isReconnectingTextVisible: Boolean = false,
    val viewPagerTotalCount: Int = 0,
    val viewPagerScrollDuration: Int,
    val introHeadingBottoms: String = "",
    val isIntroHeadingBottomsVisible: Boolean = true,
    val subTextBottoms: String = "",
    val isSubTextBottomsVisible: Boolean = true,
    val isSignUpTextVisible: Boolean = true,
    val isJoinMeetingButtonVisible: Boolean = true,
    val isSettingIconVisible: Boolean = true,
    val viewPagerImagesUrlList: List<String> = emptyList()
)
