package org.galsavik.meet.profile

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 78, the profile: ProfileViewModel as ProfileEditDialogFragment drives it saves the edited
 * name on the backend, and the profile loaded again stores it for the screens.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : SignedInTest(signsIn = false) {

    @Test
    fun editedNameIsSavedAndReloaded() {
        val profile = AppUnderTest.signedInViewModel<ProfileViewModel>("9876504444", "Arun", "Pillai", "arun@corp.example")
        val app = AppUnderTest.app

        profile.updateUserProfileDetails(profile.profileEditDialogUiStateFlow.value.copy(firstName = "Arjun", lastName = " Nair "))
        var saved: Any? = null
        profile.displayNameResponse.observeForever { saved = it }
        profile.updateUserData()
        AppUnderTest.pump(app, mutableListOf()) { saved != null }
        assertTrue("saved", saved != null)
        val user = server.user("9876504444")!!
        assertEquals("Arjun", user.get("name").asString)
        assertEquals("Nair", user.get("lname").asString)

        var loaded: Result<*>? = null
        profile.getProfileData().observeForever { loaded = it }
        AppUnderTest.pump(app, mutableListOf()) { loaded != null && loaded !is Result.Loading }
        assertTrue("reloaded: $loaded", loaded is Result.Success)
        assertEquals("Arjun", app.sharedPreferencesManager.getName)
        assertEquals("Nair", app.sharedPreferencesManager.getLastName)
    }
}
