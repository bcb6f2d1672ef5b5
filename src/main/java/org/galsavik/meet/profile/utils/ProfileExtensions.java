/*
 * Decides whether a profile should show the WhatsApp banner, based on the optional
 * WhatsAppNotification inside the response.
 */
package org.galsavik.meet.profile.utils;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse;
import org.galsavik.meet.profile.data.source.remote.entity.WhatsAppNotification;

public final class ProfileExtensions {
    public static final boolean isWhatsAppBannerEnabled(@NotNull ProfileResponse profileResponse) {
        WhatsAppNotification whatsAppNotification;
        Intrinsics.checkNotNullParameter(profileResponse, "<this>");
        if ((whatsAppNotification = profileResponse.getWhatsAppNotification()) == null) {
            return true;
        }
        // Returns false only when the feature flag is exactly Boolean.TRUE. A missing
        // notification, a null flag or false all give true, so the banner shows.
        return !Intrinsics.areEqual(whatsAppNotification.getUsedWhatsappNotifFeature(), Boolean.TRUE);
    }
}
