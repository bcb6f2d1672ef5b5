/*
 * Builds fixed lists of ConferenceBottomControlInfo from resource ids. One list describes the
 * in-call bottom bar and the other the two controls shown while a call is being placed. Each
 * getter builds new objects on every call. The order of each array is the order of the returned
 * list.
 */
package org.galsavik.meet.conference.compose;

import com.galsavik.meet.lite.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.compose.model.ConferenceBottomControlInfo;
import org.galsavik.meet.conference.compose.model.ControlStatus;

public final class ConferenceBottomControlInfoListKt {

    /**
     * Arguments per entry are: id, label tag, ControlStatus, a flag, then two icon/string pairs.
     * The mic and video entries start IN_ACTIVE, and the rest start ACTIVE. stop_share passes the
     * same icon and string in both pairs. The chat entry alone sets the flag true.
     */
    @NotNull
    public static final List<ConferenceBottomControlInfo> getConferenceBottomControls() {
        // There are six entries, in this order: mic, camera, stop share, chat, participants, more.
        // The two icon/string pairs differ only for mic and camera. In each of those, the first
        // pair uses the unmute icon with a stop or mute string, and the second uses the mute icon
        // with a start or unmute string. For example, mic pairs ic_mic_unmute_btn with audio_mute
        // and ic_mic_mute_btn with ummute. The other four entries repeat a single pair.
        return CollectionsKt.listOf(new ConferenceBottomControlInfo[]{
                new ConferenceBottomControlInfo("control_mic1","mic_status_label", ControlStatus.IN_ACTIVE,
                        false, R.drawable.ic_mic_unmute_btn,
                        R.string.audio_mute, R.drawable.ic_mic_mute_btn,
                        R.string.ummute),
                new ConferenceBottomControlInfo("control_recorder1","recorder_label", ControlStatus.IN_ACTIVE, false,
                        R.drawable.ic_video_unmute_btn, R.string.stop_video, R.drawable.ic_video_mute_btn,
                        R.string.start_video),
                new ConferenceBottomControlInfo("stop_share","stop_share_label", ControlStatus.IN_ACTIVE, false,
                        R.drawable.ic_stop_screen_share, R.string.stop_share_title, R.drawable.ic_stop_screen_share,R.string.stop_share_title),

               new ConferenceBottomControlInfo("control_chat","chat_label", ControlStatus.ACTIVE, true,
                        R.drawable.ic_chat_new_icon_inside_call, R.string.chat, R.drawable.ic_chat_new_icon_inside_call, R.string.chat),
              new ConferenceBottomControlInfo("control_participants","participants_label", ControlStatus.ACTIVE, false, R.drawable.ic_participants,
                        R.string.participants_camel, R.drawable.ic_participants,
                        R.string.participants_camel),
                new ConferenceBottomControlInfo("control_more","more_label", ControlStatus.ACTIVE, false,
                        R.drawable.ic_more, R.string.more, R.drawable.ic_more,
                        R.string.more)});
    }


    /**
     * There are two entries, mic then camera, with the same icons and strings as the first two
     * bottom controls. They have their own ids and label tags, and both start ACTIVE instead of
     * IN_ACTIVE, with the flag false.
     */
    @NotNull
    public static final List<ConferenceBottomControlInfo> getConferenceCallingControls() {
        return CollectionsKt.listOf(new ConferenceBottomControlInfo[]{
                new ConferenceBottomControlInfo("outgoingCallmic","micStatusLabel", ControlStatus.ACTIVE,
                        false, R.drawable.ic_mic_unmute_btn,
                        R.string.audio_mute, R.drawable.ic_mic_mute_btn,
                        R.string.ummute),
                new ConferenceBottomControlInfo("outgoingCallCamera","cameraStatusLabel", ControlStatus.ACTIVE, false,
                        R.drawable.ic_video_unmute_btn, R.string.stop_video, R.drawable.ic_video_mute_btn,
                        R.string.start_video)});
    }
}
