package org.galsavik.meet.introduction

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import java.util.Locale
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.language.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the introduction screen: a language picked in the pre-login settings is stored and
 * restarts the screen in it, back at the settings the user left (ChangeLanguageDialogFragment's
 * isLanguageChange, read by IntroductionActivity). A class of its own: each needs a process of
 * its own for the network callbacks the app registers once per process.
 */
@RunWith(RobolectricTestRunner::class)
class IntroductionLanguageTest : SignedInTest(signsIn = false) {

    @Test
    fun languagePickedInThePreLoginSettingsRestartsTheIntroductionInIt() {
        val app = AppUnderTest.launch()
        // The deployment offers Hindi (as the app configuration stores it).
        app.sharedPreferencesManager.setMultilingualEnabled(true)
        fun press(fragment: DialogFragment, label: String) {
            var entry: SemanticsNode? = null
            AppUnderTest.until("'$label' shown") {
                entry = fragment.dialog?.window?.decorView?.let { AppUnderTest.layOut(it); AppUnderTest.clickable(it, label) }
                entry != null
            }
            AppUnderTest.press(entry!!, label)
        }
        val (intro, started) = openIntroduction(app)
        AppUnderTest.clickTag(intro, "settingIcon")
        intro.supportFragmentManager.executePendingTransactions()
        val settings = intro.supportFragmentManager.findFragmentByTag("PreLoginSettingsDialogFragment") as DialogFragment
        press(settings, app.getString(R.string.language))
        intro.supportFragmentManager.executePendingTransactions()
        val languages = intro.supportFragmentManager.findFragmentByTag("ChangeLanguageDialogFragment") as DialogFragment
        try {
            press(languages, LocaleManager.getLanguageText(app, "hi"))
            AppUnderTest.pump(app, started, 5) { started.any { it.isFor(IntroductionActivity::class.java) } }
            assertEquals("hi", LocaleManager.getLanguagePref(app))
            val restart = started.firstOrNull { it.isFor(IntroductionActivity::class.java) }
            assertTrue("the introduction restarts on a fresh task: ${started.map { it.component }}",
                restart != null && restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

            // The restarted screen takes the user back to the settings they left.
            val (again, _) = openIntroduction(app, restart)
            AppUnderTest.pump(app, mutableListOf(), 5) { again.supportFragmentManager.findFragmentByTag("PreLoginSettingsDialogFragment") != null }
            assertNotNull(again.supportFragmentManager.findFragmentByTag("PreLoginSettingsDialogFragment"))
            assertEquals("hi", again.resources.configuration.locales[0].language)
        } finally {
            Locale.setDefault(Locale.ENGLISH)
        }
    }
}
