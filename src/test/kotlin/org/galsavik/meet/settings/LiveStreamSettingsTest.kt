package org.galsavik.meet.settings

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.composeNode
import org.galsavik.meet.AppUnderTest.dialogWindow
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.pressIn
import org.galsavik.meet.AppUnderTest.typeIn
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment
import org.galsavik.meet.settings.ui.NewStreamDialogFragment
import org.galsavik.meet.settings.ui.StreamOptionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Live-stream destinations in the settings: a stream added on the new-stream sheet the
 * drawer's settings lead to, edited and deleted from its row's options; the server keeps what the
 * sheets save, and the settings list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamSettingsTest : SignedInTest() {

    @Test
    fun streamDestinationIsCreatedEditedListedAndDeleted() {
        // My plan includes live streaming, as the profile the app loads says.
        call("PUT", "/api/my_profile", """{"featuresEnabled":{"liveStream":true,"audience":{},"participants":{},"recRetention":{}}}""", me.jwt)
        // This await has to finish before the dashboard is built, otherwise the profile the app
        // holds lacks the liveStream flag.
        await(AppUnderTest.viewModel<ProfileViewModel>().getProfileData())
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.openSetting(dashboard, dashboard.getString(R.string.live_streaming_setting))
        val list = LiveStreamingSettingsDialogFragment::class.java.simpleName
        // Every call re-reads the server's "array", so the until checks below see fresh state each
        // time they retry.
        fun streams() = call("GET", "/api/livestream", null, me.jwt).getAsJsonArray("array").map { it.asJsonObject }
        fun listed(): List<String> {
            // Gives an empty list while the settings dialog isn't showing, so callers keep waiting
            // instead of failing on a null.
            val rows = dialogWindow(dashboard, list)?.findViewById<RecyclerView>(R.id.listLiveStreams) ?: return emptyList()
            // Only the RecyclerView's attached child rows are read, which covers the single stream
            // these tests make.
            return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.textStreamName).text.toString() }
        }
        val sheet = NewStreamDialogFragment::class.java.simpleName

        /** The sheet's fields filled as typed (the platform picked from its menu), then Save pressed. */
        fun fill(name: String, key: String, platform: String? = null) {
            // The sheet is looked up by its class-name tag, with its save button's tag passed to
            // the helper.
            val window = AppUnderTest.dialogShowing(dashboard, sheet, "buttonSave")
            typeIn(window, "textInputChannelName", name)
            // An edit calls fill without a platform, so neither the menu nor the URL field is
            // touched then.
            if (platform != null) {
                pressIn(window, "streamingPlatformList")
                var menu: View? = null
                // The menu is the last window root, other than the sheet's own, that has a node
                // with the platform's label once laid out; the check retries until such a root
                // appears.
                until("the platforms") { menu = AppUnderTest.windowRoots().lastOrNull { it !== window && composeNode(it.also(AppUnderTest::layOutCompose), platform) != null }; menu != null }
                pressIn(menu!!, platform)
                // From here on the sheet's window is looked up again by tag for each action rather
                // than reusing window.
                typeIn(dialogWindow(dashboard, sheet)!!, "textInputStreamingUrl", "rtmp://a.rtmp.youtube.com/live2")
            }
            typeIn(dialogWindow(dashboard, sheet)!!, "textInputStreamingKey", key)
            pressIn(dialogWindow(dashboard, sheet)!!, "buttonSave")
        }

        /** A listed stream's options, then [option] pressed. */
        fun option(option: Int) {
            // Waits for a listed row first, because the row's options button is read from the
            // RecyclerView's first child.
            until("the stream listed") { listed().isNotEmpty() }
            val rows = inDialog(dashboard, list, R.id.listLiveStreams) as RecyclerView
            press(rows.getChildAt(0).findViewById(R.id.buttonMoreOption))
            // option is a view id inside the options dialog, for example R.id.optionEdit or
            // R.id.optionDelete.
            press(inDialog(dashboard, StreamOptionDialogFragment::class.java.simpleName, option))
        }

        press(inDialog(dashboard, list, R.id.buttonAddNewStream))
        fill("Town hall", "key-1", platform = dashboard.getString(R.string.youtube_live))
        // The stream has to be both saved once on the server and listed by name before its fields
        // are checked.
        until("the stream saved and listed", { streams() to listed() }) { streams().size == 1 && listed() == listOf("Town hall") }
        val created = streams().single()
        // "yt" is what the server record holds for the YouTube Live choice made on the sheet.
        assertEquals("yt", created.get("streamPlatform").asString)
        assertEquals("key-1", created.get("streamKey").asString)

        option(R.id.optionEdit)
        fill("Town hall (weekly)", "key-2")
        until("the edit saved and listed", { streams() to listed() }) { listed() == listOf("Town hall (weekly)") }
        val edited = streams().single()
        // The same _id shows the edit changed the existing stream rather than adding a second one.
        assertEquals(created.get("_id").asString, edited.get("_id").asString)
        assertEquals("key-2", edited.get("streamKey").asString)

        option(R.id.optionDelete)
        // The delete confirmation is the latest dialog shown, and it is laid out before its OK
        // button is pressed.
        val confirm = ShadowDialog.getLatestDialog() as Dialog
        layOut(confirm.window!!.decorView)
        press(confirm.findViewById(R.id.buttonOk))
        // Done only when the server holds no streams and the empty-list label is shown; if the
        // list dialog has gone, the check counts as false.
        until("the stream gone", { streams() to listed() }) {
            streams().isEmpty() && dialogWindow(dashboard, list)?.findViewById<View>(R.id.labelEmptyList)?.isShown == true
        }
    }

    @Test
    fun streamWithItsPlatformPickedLastIsSaved() {
        // Same setup as the first test: the feature is turned on and the profile reloaded before
        // the dashboard is built.
        call("PUT", "/api/my_profile", """{"featuresEnabled":{"liveStream":true,"audience":{},"participants":{},"recRetention":{}}}""", me.jwt)
        await(AppUnderTest.viewModel<ProfileViewModel>().getProfileData())
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.openSetting(dashboard, dashboard.getString(R.string.live_streaming_setting))
        press(inDialog(dashboard, LiveStreamingSettingsDialogFragment::class.java.simpleName, R.id.buttonAddNewStream))
        val sheet = NewStreamDialogFragment::class.java.simpleName
        val window = AppUnderTest.dialogShowing(dashboard, sheet, "buttonSave")

        // Name, URL and key typed first, the platform picked from its menu last, then Save.
        typeIn(window, "textInputChannelName", "Board meeting")
        // The URL is typed before any platform has been picked, unlike fill, where the URL comes
        // after the menu.
        typeIn(dialogWindow(dashboard, sheet)!!, "textInputStreamingUrl", "rtmp://a.rtmp.youtube.com/live2")
        typeIn(dialogWindow(dashboard, sheet)!!, "textInputStreamingKey", "key-9")
        val platform = dashboard.getString(R.string.youtube_live)
        pressIn(dialogWindow(dashboard, sheet)!!, "streamingPlatformList")
        var menu: View? = null
        until("the platforms") { menu = AppUnderTest.windowRoots().lastOrNull { it !== window && composeNode(it.also(AppUnderTest::layOutCompose), platform) != null }; menu != null }
        pressIn(menu!!, platform)
        // Save comes straight after the platform pick, so the checks below show that the earlier
        // name and the platform both reached the server.
        pressIn(dialogWindow(dashboard, sheet)!!, "buttonSave")

        fun streams() = call("GET", "/api/livestream", null, me.jwt).getAsJsonArray("array").map { it.asJsonObject }
        until("the stream saved", { streams() }) { streams().size == 1 }
        assertEquals("Board meeting", streams().single().get("streamName").asString)
        assertEquals("yt", streams().single().get("streamPlatform").asString)
    }
}
