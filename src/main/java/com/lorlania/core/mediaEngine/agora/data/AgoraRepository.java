/*
 * Get and set contract for Agora call settings: app ID, channel name, tokens, screen-share user ID
 * and token, bandwidth config, meeting ID, user ID and a call-details flag. Every method may throw
 * IOException or GeneralSecurityException, so callers must handle read, write or crypto failure on
 * each access. Most getters may return null.
 */
package com.lorlania.core.mediaEngine.agora.data;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.jetbrains.annotations.Nullable;

public interface AgoraRepository {
    @Nullable
    String getAgoraAppID() throws IOException, GeneralSecurityException;

    @Nullable
    String getAgoraChannelName() throws IOException, GeneralSecurityException;

    @Nullable
    String getAgoraRtmToken() throws IOException, GeneralSecurityException;

    /**
     * Boxed Integer, so an unset screen-share ID can come back as null.
     */
    @Nullable
    Integer getAgoraScreenShareUserId() throws IOException, GeneralSecurityException;

    @Nullable
    String getAgoraScreenShareToken() throws IOException, GeneralSecurityException;

    @Nullable
    String getAgoraBandwidthConfig() throws IOException, GeneralSecurityException;

    @Nullable
    String getAgoraToken() throws IOException, GeneralSecurityException;

    /**
     * The only getter here with no matching setter.
     */
    @Nullable
    String getMeetingId() throws IOException, GeneralSecurityException;

    /**
     * A primitive boolean, so unlike most getters it cannot return null.
     */
    boolean getShowAgoraCallDetails() throws IOException, GeneralSecurityException;

    /**
     * Pairs with getAgoraBandwidthConfig despite the save prefix.
     */
    void saveAgoraBandwidthConfig(@Nullable String bandwidthConfig) throws IOException, GeneralSecurityException;

    void setAgoraAppID(@Nullable String agoraAppID) throws IOException, GeneralSecurityException;

    void setAgoraChannelName(@Nullable String channelName) throws IOException, GeneralSecurityException;

    void setAgoraRtmToken(@Nullable String agoraToken) throws IOException, GeneralSecurityException;

    void setAgoraScreenShareUserId(@Nullable Integer screenShareUid) throws IOException, GeneralSecurityException;

    void setAgoraScreenShareToken(@Nullable String agoraToken) throws IOException, GeneralSecurityException;

    void setAgoraToken(@Nullable String agoraToken) throws IOException, GeneralSecurityException;

    void setShowAgoraCallDetails(boolean showCallDetails) throws IOException, GeneralSecurityException;

    /**
     * Takes a nullable Integer, while getAgoraUserId returns a plain int.
     */
    void setAgoraUserId(@Nullable Integer agoraUserId) throws IOException, GeneralSecurityException;

    boolean isScreenShareForAgora(int agoraUserId) throws IOException, GeneralSecurityException;

    int getAgoraUserId() throws IOException, GeneralSecurityException;
}
