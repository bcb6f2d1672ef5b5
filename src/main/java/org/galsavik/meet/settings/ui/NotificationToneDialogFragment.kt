/*
 * Shows a dialog where the user picks a tone from sounds bundled as raw resources: three meeting
 * ringtones, or one message notification tone, depending on a mode flag. The caller sets the
 * stored title and mode through userSelectedRingtone and assigns selectedRingtone to receive the
 * choice. ComposeContentView turns the stored title into a display title, builds the list and
 * renders the screen. Tapping a row reports the sound, highlights it, logs an analytics event and
 * plays a preview through RingtoneManager. onPause and onDestroy stop that preview. Selection is
 * matched by title, not by id.
 */
package org.galsavik.meet.settings.ui

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.isEmptyString
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.settings.Utils.trackMeetingSettingsSuccessGAEvent
import org.galsavik.meet.settings.model.Sound
import javax.inject.Inject

@AndroidEntryPoint
class NotificationToneDialogFragment : Hilt_NotificationToneDialogFragment() {
    /**
     * Holds the stored name the caller passed in until ComposeContentView turns it into a display
     * title. After a tap it holds the title of the picked sound, and rows compare against that
     * title to decide which one is selected.
     */
    private var selectedRingtoneTitle = ""
    /**
     * Chooses the meeting list (three sounds) or the notification list (one sound). It also picks
     * the top bar title and the analytics label.
     */
    private var isMeetingRingtone = false
    /**
     * The preview that is playing now. Each tap stops it and replaces it.
     */
    private var ringtone: Ringtone? = null
    /**
     * Defaults to a no-op, so a pick made before the caller assigns this callback is dropped.
     */
    var selectedRingtone: (Sound) -> Unit = {}


    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Composable
    private fun NotificationToneScreenContent(
        context: Context,
        list: List<Sound>,
        onClickItem: (Sound) -> Unit
    ) {
        // Seeded once from selectedRingtoneTitle on first composition. remember keeps the value
        // across recompositions, so the highlight moves on tap without rebuilding the list.
        // Despite its name it holds a title.
        val selectedRingtoneIndex = remember { mutableStateOf(selectedRingtoneTitle) }
        Column(
            modifier = Modifier.padding(horizontal = 25.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = context.getString(R.string.notification_ringtone),
                style = AppTypography().body2
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 25.dp,
                top = 0.dp,
                end = 25.dp,
                bottom = 25.dp
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are selected by title, so two sounds with the same title would both show as
            // selected.
            itemsIndexed(list) { _, item: Sound ->
                NotificationToneRow(
                    sound = item,
                    isSelected = item.title == selectedRingtoneIndex.value,
                    onClick = {
                        onClickItem.invoke(item)
                        selectedRingtoneIndex.value = item.title
                        trackMeetingSettingsSuccessGAEvent(
                            diagnosticsRepository,
                            item.title.lowercase(),
                            if (isMeetingRingtone) "ringtone" else "notification_tone"
                        )
                    }
                )
            }
        }
    }


    /**
     * Builds an android.resource URI from the app package name and the raw resource id.
     * requireContext throws if the fragment is not attached, so call this only while attached.
     */
    private fun addSoundToList(id: Long, title: String, rawId: Int): Sound {
        val audioUri: Uri =
            Uri.parse("android.resource://" + requireContext().packageName + "/" + rawId)
        return Sound(id, title, audioUri)
    }

    /**
     * Maps the two default keys, or a name that isEmptyString treats as empty, to the localized
     * default title for the current mode. For example, an empty name with isMeetingRingtone true
     * becomes the meeting ringtone string. Any other name is returned unchanged.
     */
    private fun getRingtoneName(name: String, isMeetingRingtone: Boolean): String {
        var newName = name
        newName = when {
            newName == "jio_meet_default_ringtone" || (newName.isEmptyString() && isMeetingRingtone) -> {
                getString(R.string.lorlania_meeting_ringtone)
            }

            newName == "jio_meet_default_notification" || (newName.isEmptyString() && !isMeetingRingtone) -> {
                getString(R.string.lorlania_notification_ringtone)
            }

            else -> {
                newName
            }
        }
        return newName
    }

    /**
     * Builds a new list on every call, pairing each companion id with a localized title and a raw
     * sound. ComposeContentView calls it inside AppTheme, so the list is rebuilt whenever that
     * scope recomposes.
     */
    private fun populateListView(): List<Sound> {
        val list = ArrayList<Sound>()
        if (isMeetingRingtone) {
            val array = arrayOf(
                addSoundToList(
                    JIO_MEET_MEETING_RINGTONE_ID,
                    getString(R.string.lorlania_meeting_ringtone),
                    R.raw.jio_ringtones
                ),
                addSoundToList(
                    JIO_MEET_MEETING_RINGTONE_ID_2,
                    getString(R.string.lorlania_meeting_ringtone_2),
                    R.raw.lorlania_tune_2
                ),
                addSoundToList(
                    JIO_MEET_MEETING_RINGTONE_ID_3,
                    getString(R.string.lorlania_meeting_ringtone_3),
                    R.raw.lorlania_tune_3
                )

            )
            list.addAll(
                array.toList()
            )
        } else {
            list.add(
                addSoundToList(
                    JIO_MEET_MESSAGE_RINGTONE_ID,
                    getString(R.string.lorlania_notification_ringtone),
                    R.raw.jio_message_notification_tone
                )
            )
        }
        return list
    }

    /**
     * Records the title after reporting it. If ComposeContentView recomposes later, the title
     * passes through getRingtoneName's else branch unchanged and stays selected.
     */
    private fun selectRingTone(sound: Sound) {
        selectedRingtone.invoke(sound)
        selectedRingtoneTitle = sound.title
    }

    /**
     * Acts only while the preview is playing. A preview that has finished keeps its reference
     * until the next tap replaces it.
     */
    private fun stopRingtone() {
        if (ringtone != null && ringtone?.isPlaying == true) {
            ringtone?.stop()
            ringtone = null
        }
    }

    @Composable
    override fun ComposeContentView() {
        // Runs on every composition of this function. Because display titles fall through to the
        // else branch, calling it again leaves them unchanged.
        selectedRingtoneTitle = getRingtoneName(selectedRingtoneTitle, isMeetingRingtone)
        AppTheme {
            val list = populateListView()
            NotificationToneScreen(list)
        }
    }


    @Preview
    @Composable
    fun DefaultPreview() {
        AppTheme {
            // Sample data for the preview renderer only. Ids repeat, which is harmless here
            // because selection compares titles.
            val sampleSounds = listOf(
                Sound(1, "Ringtone 1", Uri.parse("")),
                Sound(2, "Ringtone 2", Uri.parse("")),
                Sound(1, "Ringtone 3", Uri.parse("")),
                Sound(2, "Ringtone 4", Uri.parse(""))
            )
            NotificationToneScreen(sampleSounds)
        }
    }

    @Composable
    fun NotificationToneRow(
        sound: Sound,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // The row and its radio button share one onClick, so tapping either does the same thing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = sound.title,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                style = AppTypography().subtitle1
            )
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(selectedColor = colorSecondary)
            )
        }
        // A one-dp light gray divider under each row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.LightGray)
        )
    }

    @Composable
    fun NotificationToneScreen(notificationTones: List<Sound>) {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            val name = if (isMeetingRingtone) {
                context.getString(R.string.notification_ringtone)
            } else {
                context.getString(R.string.notification_tone)
            }
            JioTopBar(
                name,
                AppTypography().h6,
                navigationBackClick = {
                    dismiss()
                })

            // Stops the current preview before creating the next one, so only one plays at a time.
            // The safe calls cover getRingtone returning null.
            NotificationToneScreenContent(context, notificationTones) {
                selectRingTone(it)
                ringtone?.stop()
                ringtone = RingtoneManager.getRingtone(context, it.audioUri)
                ringtone?.play()
            }
        }
    }

    companion object {
        const val TAG = "NotificationToneDialogFragment"
        /**
         * Ids that tell the bundled sounds apart inside each Sound.
         */
        const val JIO_MEET_MESSAGE_RINGTONE_ID = 777L
        const val JIO_MEET_MEETING_RINGTONE_ID = 333L
        const val JIO_MEET_MEETING_RINGTONE_ID_2 = 111L
        const val JIO_MEET_MEETING_RINGTONE_ID_3 = 222L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app theme to this dialog with the normal dialog style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases a preview that is still playing if the dialog is destroyed without pausing
        // first.
        stopRingtone()
    }

    override fun onPause() {
        super.onPause()
        // Silences the preview as soon as the dialog leaves the foreground.
        stopRingtone()
    }

    /**
     * Call this before the content is composed, because ComposeContentView reads both fields. A
     * later call does not reset the highlight that remember already holds.
     */
    fun userSelectedRingtone(title: String, isMeetingRingtone: Boolean) {
        this.selectedRingtoneTitle = title
        this.isMeetingRingtone = isMeetingRingtone
    }

}
