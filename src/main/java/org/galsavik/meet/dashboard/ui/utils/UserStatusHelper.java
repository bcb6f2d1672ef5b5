/*
 * Stateless singleton with two helpers for user presence. One sets a TextView's label, leading
 * icon and accessibility text from a presence string. The other builds the JSON text of an
 * "isonline" query for one user; it only returns that text and sends nothing.
 */
package org.galsavik.meet.dashboard.ui.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

@StabilityInferred(parameters = 1)
public final class UserStatusHelper {
    public static final int $stable = 0;
    /**
     * Single shared instance. The class has no mutable fields, so every caller gets the same
     * behaviour.
     */
    @NotNull
    public static final UserStatusHelper INSTANCE = new UserStatusHelper();

    private UserStatusHelper() {
    }

    /**
     * Recognised values are "online", "offline", "away" and "busy", matched exactly and
     * case-sensitively. Any other string, including "", leaves the TextView as it was. "online" is
     * shown with the available label.
     */
    public final void setUserStatus(@NotNull Context context, @NotNull String userStatus, @NotNull TextView textViewStatus) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userStatus, "userStatus");
        Intrinsics.checkNotNullParameter(textViewStatus, "textViewStatus");
        switch (userStatus) {
            case "online":
                textViewStatus.setText(context.getString(R.string.available));
                // The icon goes in the start (left) slot. The three zeros mean no top, right or
                // bottom drawable.
                textViewStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_online_status_available, 0, 0, 0);
                // The spoken text is the status label followed directly by the state label, with
                // no separator added.
                textViewStatus.setContentDescription(context.getString(R.string.status) + context.getString(R.string.available));
                break;

            case "offline":
                textViewStatus.setText(context.getString(R.string.offline));
                textViewStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offline_user_status, 0, 0, 0);
                textViewStatus.setContentDescription(context.getString(R.string.status) + context.getString(R.string.offline));
                break;

            case "away":
                textViewStatus.setText(context.getString(R.string.away));
                textViewStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_online_status_away, 0, 0, 0);
                textViewStatus.setContentDescription(context.getString(R.string.status) + context.getString(R.string.away));
                break;

            case "busy":
                textViewStatus.setText(context.getString(R.string.busy));
                textViewStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_online_status_busy, 0, 0, 0);
                textViewStatus.setContentDescription(context.getString(R.string.status) + context.getString(R.string.busy));
                break;
        }
    }

    @NotNull
    public final String checkUserStatus(@NotNull String userId) {
        try {
            Intrinsics.checkNotNullParameter(userId, "userId");
            JSONObject message = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("userIds", new JSONArray().put(userId));
            message.put("event", "isonline");
            message.put("data", data);
            String payload = message.toString();
            Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
            return payload;
        } catch (Throwable thrown) {
            // Any failure while building the message, including the null check, reaches the caller
            // as the original exception object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSON exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
