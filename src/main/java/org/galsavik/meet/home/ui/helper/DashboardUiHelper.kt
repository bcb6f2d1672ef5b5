package org.galsavik.meet.home.ui.helper

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galsavik.meet.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.galsavik.meet.contacts.data.source.local.RecentCallStatus
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.RecentCallHistoryHelperKt
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * Values the home screens show that are worked out from their data: the date line of the
 * greeting card, a recent call's name and picture, its call-type badge and the label of a
 * meeting's start/join button.
 */
object DashboardUiHelper {

    private const val FORMAT_GREETING_DATE = "EEEE, dd MMMM yyyy"

    /**
     * Today's date, as the greeting card shows it (e.g. "Monday, 14 December 2026").
     */
    fun getCurrentDateTime(context: Context): String {
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        return SimpleDateFormat(FORMAT_GREETING_DATE, locale).format(Date())
    }

    /**
     * Name and picture url of a recent call: the other participant for a one-to-one call, the
     * call's title for a group call. The url is null when the call has no picture.
     */
    fun getProfileData(item: RecentCallHistoryInfo, context: Context): Pair<String, String?> {
        val name = if (item.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase()) {
            RecentCallHistoryHelperKt.getUserName(
                context, item.localSyncContact, item.conferenceMember
            ).ifEmpty { item.name }
        } else {
            item.title?.takeIf { it.isNotEmpty() } ?: item.name
        }
        val imageMeta = item.imageMeta
        val url = if (imageMeta?.path.isNullOrEmpty()) null else "${imageMeta?.baseurl.orEmpty()}${imageMeta?.path}"
        return Pair(name, url)
    }

    /**
     * Badge drawn over a recent call's picture for its direction.
     */
    @DrawableRes
    fun toCallTypeImageRes(status: RecentCallStatus): Int = when (status) {
        RecentCallStatus.INCOMING -> R.drawable.ic_accept_call_audio
        RecentCallStatus.OUTGOING -> R.drawable.ic_call
        RecentCallStatus.MISSED -> R.drawable.ic_incoming_call_end
    }

    /**
     * The host starts a meeting; everyone else joins it.
     */
    @StringRes
    fun getJoinStartButtonText(item: MeetingDetails, ownerId: String): Int =
        if (item.userId == ownerId) R.string.start else R.string.join
}
