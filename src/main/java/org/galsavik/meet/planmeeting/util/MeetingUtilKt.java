/*
 * Builds the JSON body for a join-meeting request from JoinMeetingDetails.
 */
package org.galsavik.meet.planmeeting.util;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.StringExtensionsKt;
import org.galsavik.meet.meeting.model.JoinMeetingDetails;
import org.json.JSONObject;

public final class MeetingUtilKt {
    @NotNull
    public static final JSONObject createJoinMeetingRequest(@NotNull JoinMeetingDetails joinMeetingDetails) {
        try {
            JSONObject object = new JSONObject();
            // Each of the five optional fields is written only when isValidAndNotEmpty accepts it,
            // and a rejected value leaves its key out entirely. For example, details where only
            // the hash passes produce an object with just hash and deviceType.
            if (StringExtensionsKt.isValidAndNotEmpty(joinMeetingDetails.getExtension())) {
                object.put("extension", joinMeetingDetails.getExtension());
            }
            if (StringExtensionsKt.isValidAndNotEmpty(joinMeetingDetails.getHash())) {
                object.put("hash", joinMeetingDetails.getHash());
            }
            if (StringExtensionsKt.isValidAndNotEmpty(joinMeetingDetails.getPin())) {
                object.put("pin", joinMeetingDetails.getPin());
            }
            if (StringExtensionsKt.isValidAndNotEmpty(joinMeetingDetails.getMemberName())) {
                object.put("memberName", joinMeetingDetails.getMemberName());
            }
            if (StringExtensionsKt.isValidAndNotEmpty(joinMeetingDetails.getUserId())) {
                object.put("userId", joinMeetingDetails.getUserId());
            }
            // Added in every case, so the result always has at least this key.
            object.put("deviceType", "Android");
            return object;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException. sneakyThrow rethrows it unchanged
            // without this method declaring it, and the throw keyword here only marks that the
            // method ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones such as JSONException, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // passed on unchanged.
        throw (T) thrown;
    }
}
