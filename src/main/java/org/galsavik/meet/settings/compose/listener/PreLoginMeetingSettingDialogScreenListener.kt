/*
 * The implementer gets one callback per setting, each passing that setting's new value. The
 * exception is updateCpuProfileLayout, which takes no argument and so reports only that the
 * control was used.
 */
package org.galsavik.meet.settings.compose.listener

/** Callbacks of the meeting settings shown before sign-in; each switch passes its new state. */
interface PreLoginMeetingSettingDialogScreenListener {
    fun updateAlwaysMuteMicrophoneSwitch(switch: Boolean)

    fun updateTurnOffVideoSwitch(switch: Boolean)

    fun updateAutoCopyMeetingLinkSwitch(switch: Boolean)

    fun updateSafeDrivingModeSwitch(switch: Boolean)

    fun updateFitScreenSwitch(switch: Boolean)

    fun updateNoiseCancellationSwitch(switch: Boolean)

    fun updateShowNameWhenJoinSwitch(switch: Boolean)

    fun updateShowConnectedTimeSwitch(switch: Boolean)

    fun updateAlwaysShowVideoPreviewSwitch(switch: Boolean)

    fun updateClosedCaptioningLayout(switch: Boolean)

    fun updateExperimentLayoutSwitch(switch: Boolean)

    fun updateUseOriginalSoundLayout(switch: Boolean)

    /**
     * This callback has no value to store; what it opens or toggles is up to the implementer.
     */
    fun updateCpuProfileLayout()

    fun updateEnableConfirmationPopupSwitch(switch: Boolean)

    fun updateNonVideoParticipantLayout(switch: Boolean)

    fun updateActiveSpeakerSwitch(switch: Boolean)

    fun updateAccessPhoneContactSwitch(switch: Boolean)

    /**
     * Leaving the screen is reported through navigationBackPressed, not through onBackPressed as
     * in the other listener interfaces.
     */
    fun navigationBackPressed()
}
