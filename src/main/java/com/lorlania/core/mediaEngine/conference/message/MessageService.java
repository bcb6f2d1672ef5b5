/*
 * Declares the messaging operations a conference relies on: configuring the RtmKit with app id,
 * token, user id and channel name, sending ConferenceMessages to the channel or privately, and
 * leaving.
 */
package com.lorlania.core.mediaEngine.conference.message;

import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage;

import org.jetbrains.annotations.NotNull;

public interface MessageService {
    void configureRtmKit(@NotNull String appId, @NotNull String token,
                         @NotNull String userId, @NotNull String channelName);

    void sendChannelMessage(@NotNull ConferenceMessage message);

    void sendPrivateMessage(@NotNull ConferenceMessage message);

    void leaveAndLogout();
}
