/*
 * Copies room and media settings into SharedPreferencesManager. One method writes three
 * participant limits exactly as given. The other unpacks a RoomDetailsResponse into many
 * preference setters, substitutes defaults for missing counts and flags, and logs any exception
 * instead of propagating it.
 */
package org.galsavik.meet.sharedpreferences.utility;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.logs.Logger;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse;

@StabilityInferred(parameters = 1)
public final class PrefUtils {
  public static final int $stable = 0;

  @NotNull
  private static final String LOG_TAG = "PrefUtils";

  @NotNull
  public static final PrefUtils INSTANCE = new PrefUtils();

  /**
   * Stores the three values unchanged, with no defaults or checks, using the same setters as the
   * end of setCorpRoomValues.
   */
  public static final void setAgoraMaxParticipantsValues(@NotNull SharedPreferencesManager pre,
      int MaxParticipants, int MaxAudienceCount, boolean MaxParticipantsBeta) {
    pre.setAgoraMaxParticipants(MaxParticipants);

    pre.setMaxAudienceCount(MaxAudienceCount);

    pre.setAgoraMaxParticipantsBeta(MaxParticipantsBeta);
  }

  public static final void setCorpRoomValues(@NotNull SharedPreferencesManager pre,
      @NotNull RoomDetailsResponse response) {
    try {
      // Only the landline number depends on the corporate flag; every setter after it runs for all
      // users.
      if(pre.getGetIsCorporateUser())
      pre.setLandlineNumber(response.getDial_in_no());
      pre.setTanentUrl(response.getRoomurl());
      pre.setRoomKey(response.getRoomkey());
      pre.setRoomId(String.valueOf(response.getRoomid()));
      pre.setGateWayIp(response.getGatewayip());
      pre.setExtension(String.valueOf(response.getExtension()));

      // The same room id and key are also saved as the owner's room, so both preference pairs hold
      // identical values after this call.
      pre.setOwnerRoomId(String.valueOf(response.getRoomid()));
      pre.setOwnerRoomKey(response.getRoomkey());

      pre.setAgoraUserId(response.getAgoraUid());

      pre.setAgoraToken(response.getAgoraToken());

      pre.setAgoraRtmToken(response.getAgoraRtmToken());

      pre.setMediaEngine(response.getMediaEngine());

      // Missing values fall back to defaults: speaker count 0, max participants 30, max audience
      // 100 and beta flag false. For example, a response with no max audience count stores 100.
      Integer speakerCount = response.getSpeakerCount();
      pre.setSpeakerCount(speakerCount != null ? speakerCount : 0);

      Integer MaxParticipants = response.getAgoraMaxParticipants();
      pre.setAgoraMaxParticipants(MaxParticipants != null ? MaxParticipants : 30);

      Integer MaxAudienceCount = response.getMaxAudienceCount();
      pre.setMaxAudienceCount(MaxAudienceCount != null ? MaxAudienceCount : 100);

      Boolean MaxParticipantsBeta = response.getBetaTestingFlag();
      pre.setAgoraMaxParticipantsBeta(MaxParticipantsBeta != null ? MaxParticipantsBeta : false);
    } catch (Exception e) {
      Logger.error(LOG_TAG, "setCorpRoomValues", e);
    }
  }

  private PrefUtils() {
  }
}
