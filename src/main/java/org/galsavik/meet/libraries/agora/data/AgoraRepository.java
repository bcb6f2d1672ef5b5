package org.galsavik.meet.libraries.agora.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The user id getter returns a primitive int, while its setter accepts null. What is read back
 * after a null is set depends on the implementation.
 */
public interface AgoraRepository {
  void setAgoraAppID(@Nullable String agoraAppID);

  @Nullable
  String getAgoraAppID();

  void setAgoraChannelName(@Nullable String agoraChannelName);

  @Nullable
  String getAgoraChannelName();

  /**
   * This token is separate from the RTM token and the screen share token, each with its own getter
   * and setter.
   */
  void setAgoraToken(@Nullable String agoraToken);

  @Nullable
  String getAgoraToken();

  /**
   * The RTM getter comes before its setter here, unlike the other pairs. Implementations must
   * supply both.
   */
  @Nullable
  String getAgoraRtmToken();

  void setAgoraRtmToken(@Nullable String agoraRtmToken);

  /**
   * A plain boolean flag with no null state. An implementation has to pick its own default.
   */
  boolean getShowAgoraCallDetails();

  void setShowAgoraCallDetails(boolean showAgoraCallDetails);

  // method to get meeting id of current meeting
  @Nullable
  String getMeetingId();

  // Method to get agora screen share token
  @Nullable
  String getAgoraScreenShareToken();

  // Method to get agora screen share user id (UID)
  @Nullable
  Integer getAgoraScreenShareUserId();

  // Method to set agora screen share token
  void setAgoraScreenShareToken(@Nullable String token);

  // Method to set agora screen share user id (UID)
  void setAgoraScreenShareUserId(@Nullable Integer uid);

  // Method to get agora user id (uid)
  int getAgoraUserId();

  // Method to set agora user id (uid)
  void setAgoraUserId(@Nullable Integer uid);

  // Method to save agora bandwidth config json string
  void saveAgoraBandwidthConfig(@Nullable String config);

  // Method to get agora bandwidth config json string
  @Nullable
  String getAgoraBandwidthConfig();

  // Method to get screen share user id
  @Nullable
  String getCoreScreenShareUserId();

  // Method to set screen share user id
  void setCoreScreenShareUserId(@Nullable String uid);

  // Method to check screen share id is for agora user
  boolean isScreenShareForAgora(@NotNull String uid);
}
