/*
 * Builds the participant-list row for a synced contact. The row has a display name made from first
 * and last name, a subtitle, and an avatar URL. The single static method reads the contact once
 * and returns a new ParticipantViewData with both trailing flags set to false.
 */
package org.galsavik.meet.chat.helper;

import android.content.Context;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.ContextExtensionsKt;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.network.models.ProfilePicMetaData;
import org.galsavik.meet.planmeeting.ui.model.ParticipantViewData;

public final class AddParticipantUtilKt {
    @NotNull
    public static final ParticipantViewData getParticipantViewDataFromContact(@NotNull Context context, @NotNull LocalSyncContacts contact) {
        String emailId;
        // The full name comes from the helper, which also receives the context, so its formatting
        // is not decided here.
        String fullNameOfLocalSyncContact = HelperUtility.getFullNameOfLocalSyncContact(contact.getName(), contact.getLname(), context);
        // An empty or "null" e-mail falls back to the phone number; a missing e-mail gives an empty subtitle
        if ((contact.getEmailid() != null && contact.getEmailid().length() == 0) || StringsKt.equals(contact.getEmailid(), "null", true)) {
            String phoneNo = contact.getPhoneNo();
            emailId = phoneNo == null ? "" : phoneNo;
        } else {
            String emailid = contact.getEmailid();
            String capitalizedEmail = "";
            if (emailid != null) {
                // Capitalization uses the context's current locale, and a null result from the
                // extension leaves the subtitle empty.
                String capitalizeExt = Extensions.capitalizeExt(emailid, ContextExtensionsKt.currentLocale(context));
                if (capitalizeExt != null) {
                    capitalizedEmail = capitalizeExt;
                }
            }
            emailId = capitalizedEmail;
        }
        String imageUrl = "";
        ProfilePicMetaData profilePicMetaData = contact.getImageMeta();
        if (profilePicMetaData != null) {
            // The URL is base URL, path and user id concatenated with no separator added, so any
            // slashes must already be in the metadata values; without metadata the URL stays
            // empty.
            imageUrl = profilePicMetaData.getBaseurl() + profilePicMetaData.getPath() + contact.getUserId();
        }
        // The two boolean arguments are always false for rows built from contacts.
        return new ParticipantViewData(fullNameOfLocalSyncContact, emailId, imageUrl, false, false);
    }
}
