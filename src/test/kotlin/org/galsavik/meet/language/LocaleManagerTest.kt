package org.galsavik.meet.language

import java.util.Locale
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Change language: the language picked is stored, applied to the context handed back, and applied
 * again to every context the app sets up later (the application's attachBaseContext, activities).
 */
@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restoreDefault() {
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun englishUntilAnotherLanguageIsPicked() {
        assertEquals("en", LocaleManager.getLanguagePref(app))
        assertEquals("?lang=en", LocaleManager.getLanguageQueryParam(app))
        assertEquals(DateTimeUtility.DAY_MONTH_YEAR_FORMAT, LocaleManager.getDateFormatForMultilingual(app))
    }

    @Test
    fun pickedLanguageIsStoredAndApplied() {
        val changed = LocaleManager.setNewLocale(app, "hi")
        assertEquals("hi", LocaleManager.getLocale(changed.resources).language)
        assertEquals("hi", LocaleManager.getCurrentLocale().language)

        // A context set up afterwards (a restarted activity) gets the stored language.
        val later = LocaleManager.setLocale(app)
        assertEquals("hi", LocaleManager.getLocale(later.resources).language)
        assertEquals("?lang=hi", LocaleManager.getLanguageQueryParam(app))
        assertEquals(DateTimeUtility.DAY_MONTH_YEAR_FORMAT_2, LocaleManager.getDateFormatForMultilingual(app))
        assertEquals("English", LocaleManager.getCompleteLanguageName("en"))
    }
}
