package org.galsavik.meet.dashboard

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel
import org.galsavik.meet.network.data.Result
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 79, the personal meeting room's settings: the PIN set as EditPersonalMeetingDialogFragment
 * sends it (PersonalMeetingIdSettingsViewModel) is kept on the backend and read back.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalMeetingRoomTest : SignedInTest(signsIn = false) {

    @Test
    fun roomPinIsSavedAndReadBack() {
        val pmi = AppUnderTest.signedInViewModel<PersonalMeetingIdSettingsViewModel>("9876506666", "Devi", "Kumar", "devi@corp.example")

        val before = await(pmi.getPersonalMeetingRoomPIN())
        assertTrue("the room's settings: $before", before is Result.Success)

        val request = JSONObject().put("isPinEnabled", true).put("roomPIN", "Q7x2Pk")
        val saved = await(pmi.setPersonalMeetingRoomPIN(request))
        assertTrue("saved: $saved", saved is Result.Success)
        assertEquals("Q7x2Pk", server.user("9876506666")!!.get("roomPIN").asString)

        val after = await(pmi.getPersonalMeetingRoomPIN())
        assertTrue(after is Result.Success)
        assertEquals("Q7x2Pk", (after as Result.Success).data?.getRoomPinIfEnabled())
    }

    /**
     * The same dialog's meeting rules: a new user's defaults read as the dialog reads them, the rules
     * saved as it sends them (saveMeetingPreferencesToServer) kept on the device and read back.
     */
    @Test
    fun meetingPreferencesAreSavedAndReadBack() {
        val pmi = AppUnderTest.signedInViewModel<PersonalMeetingIdSettingsViewModel>("9876506667", "Devi", "Kumar", "devi2@corp.example")

        val defaults = AppUnderTest.success(await(pmi.getMeetingPreferences()))
        assertTrue(defaults.isHostVideo && defaults.hostAudioPreference && !defaults.isEnableWaitingRoom)

        val rules = JSONObject().put("loggedInOnly", true).put("colleagueOnly", false).put("waitingRoom", true)
            .put("joinBeforeHost", false).put("participantAudio", false).put("participantHardAudioMute", false)
            .put("participantVideo", false).put("hostVideo", false).put("hostAudio", true)
        val saved = await(pmi.setMeetingPreferences(rules))
        pmi.savePersonalMeetingPreferences(saved as Result.Success)
        assertTrue(AppUnderTest.app.sharedPreferencesManager.isEnableWaitingRoom)

        val after = AppUnderTest.success(await(pmi.getMeetingPreferences()))
        assertTrue(after.isEnableWaitingRoom && after.isDontAllowGuestUser && !after.isHostVideo)
    }
}
