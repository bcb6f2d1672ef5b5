/*
 * Runs the app's configuration fetch through its own view model and reads back what it stored in
 * shared preferences, then checks how a transport failure behind the app's header interceptor
 * reaches the caller. The first test seeds the server's configuration JSON before the fetch. It
 * watches the returned LiveData until a result other than Loading arrives, and it keeps crashes on
 * the test thread so a timed-out wait can show them. The second test builds a bare OkHttp client
 * around the interceptor, with no screen or view model involved.
 */
package org.galsavik.meet.appconfig

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.galsavik.meet.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.network.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app configuration: the splash's AppConfigViewModel fetches the deployment's
 * configuration from the backend and stores its flags and carousel where the screens read them.
 * Reached through the app's own Hilt component, no screen in front.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest : SignedInTest(signsIn = false) {

    @Test
    fun fetchedConfigurationIsStored() {
        val server = AppUnderTest.server
        // The deployment's configuration: a two-page carousel and Google sign-in offered.
        server.appConfig().add("CarouselItems", JsonArray().apply {
            for ((title, sub) in listOf("Meet anyone" to "From anywhere", "Plan ahead" to "Schedule meetings")) {
                add(JsonObject().apply {
                    addProperty("Text", title)
                    addProperty("SubText", sub)
                    // Each image URL is named after its title's length, so "Meet anyone" (11
                    // characters) and "Plan ahead" (10) give the /img/11.png and /img/10.png
                    // asserted below.
                    addProperty("ImageURL", "${server.url()}/img/${title.length}.png")
                })
            }
        })
        server.appConfig().addProperty("show_google_login", true)
        server.appConfig().addProperty("CarouselAnimationDuration", 4)

        val app = RuntimeEnvironment.getApplication() as MainApplication

        var result: Result<*>? = null
        val crashes = mutableListOf<Throwable>()
        // Exceptions left uncaught on the test thread are kept here, and if the wait times out its
        // message shows each trace cut to 1500 characters.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // Loading emissions are skipped, so the first Success or failure ends the wait.
        AppUnderTest.viewModel<AppConfigViewModel>().fetchAppConfiguration().observeForever { if (it !is Result.Loading) result = it }
        AppUnderTest.until("the configuration fetched", { crashes.joinToString("\n") { it.stackTraceToString().take(1500) } }) { result != null }
        assertTrue("fetched: $result", result is Result.Success)

        val pre = app.sharedPreferencesManager
        assertEquals(listOf("Meet anyone", "Plan ahead"), pre.getGetTitleTextList()?.toList())
        assertEquals(listOf("From anywhere", "Schedule meetings"), pre.getGetSubTextList()?.toList())
        assertEquals(listOf("${server.url()}/img/11.png", "${server.url()}/img/10.png"), pre.getGetImagesUrlList()?.toList())
        assertTrue(pre.getGetShowGoogleLogin())
        assertEquals(4, pre.getGetCarouselAnimationDuration())
    }

    /** A configuration request lost on the way (through the app's header interceptor) is told as lost, and sent once. */
    @Test
    fun aConfigurationLostOnTheWayIsToldAsLost() {
        val headers = SingletonCImpl.getProvideApiHeadersInterceptorProvider(AppUnderTest.app.generatedComponent() as SingletonCImpl).get()
        var sends = 0
        val client = OkHttpClient.Builder().addInterceptor(headers)
            .addInterceptor(Interceptor { sends++; throw IOException("connection reset") }).build()
        val config = Request.Builder().url("${AppUnderTest.server.url()}/api/config/v1").build()
        assertThrows(IOException::class.java) { client.newCall(config).execute() }
        // One send shows the failure went straight back to the caller, without the header
        // interceptor proceeding a second time.
        assertEquals(1, sends)
    }
}
