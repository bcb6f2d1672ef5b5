/*
 * Prepares a plain text send intent for sharing a meeting invitation. The subject depends on the
 * tellOthers flag: it is either the share_subject_invite string or the share_subject_zoom string
 * formatted around the meeting title.
 */
package org.galsavik.meet.sharemeeting;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;


@StabilityInferred(parameters = 0)
public final class InvitationIntentBuilder {
  public static final int $stable = 8;

  @NotNull
  private final Context activityContext;

  @NotNull
  private final SharedPreferencesManager preferences;

  @Inject
  public InvitationIntentBuilder(@NotNull Context activityContext,
      @NotNull SharedPreferencesManager preferences) {
    this.activityContext = activityContext;
    this.preferences = preferences;
  }

  @NotNull
  public final Intent getChooserIntent(@NotNull InvitationParams params) {
    Intent shareIntent = new Intent();
    shareIntent.setAction("android.intent.action.SEND");
    shareIntent.setType("text/plain");
    // Falls back to the user's name when no topic is set
    String title = params.getTopic() != null && !StringsKt.isBlank(params.getTopic()) ? params.getTopic() : (this.preferences.getGetName() + " " + this.preferences.getGetLastName() + this.activityContext.getString(R.string.share_meeting_with_name));
    if(params.getTellOthers()) {
      shareIntent.putExtra("android.intent.extra.SUBJECT", this.activityContext.getString(R.string.share_subject_invite));
    } else {
      // The title fills the format argument of the share_subject_zoom string resource.
      shareIntent.putExtra("android.intent.extra.SUBJECT", this.activityContext.getString(R.string.share_subject_zoom, title));
    }

    // The intent is returned as built, not wrapped in a chooser; it carries only the action, the
    // MIME type and the subject.
    return shareIntent;
  }
}
