/*
 * Static helpers for the recent-call history turn a fetched chat thread into a Conversation, pick
 * the date heading for a call, find the other participant of a call and choose a display name. The
 * functions share no state. The participant and name lookups read the owner id from
 * SharedPreferencesManager, and names are formatted by Extensions.getUserName.
 */
package org.galsavik.meet.contacts.utils;

import android.content.Context;

import com.galsavik.meet.lite.R;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.chat.model.ConversationMember;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.conference.model.ConferenceMember;
import org.galsavik.meet.contacts.model.ChatThreadDetails;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.network.models.ProfilePicMetaData;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import kotlin.jvm.internal.Intrinsics;

public final class RecentCallHistoryHelperKt {
    @NotNull
    public static final Conversation getConversation(@NotNull ChatThreadDetails chatThreadDetails) {
        Intrinsics.checkNotNullParameter(chatThreadDetails, "res");
        Conversation conversation = new Conversation();
        try {
            List<ConversationMember> members = new ArrayList<>();
            Iterator<ConversationMember> memberIterator = chatThreadDetails.getMembers().iterator();
            while (memberIterator.hasNext()) {
                ConversationMember conversationMember = memberIterator.next();
                ConversationMember memberCopy = new ConversationMember();
                memberCopy.setUserId(conversationMember.getUserId());
                memberCopy.setName(conversationMember.getName());
                memberCopy.setLname(conversationMember.getLname());
                memberCopy.setEmail(conversationMember.getEmail());
                memberCopy.setPhoneNo(conversationMember.getPhoneNo());
                // A new ProfilePicMetaData is always built. When the source member has no image
                // data, all four of its fields are null, rather than the image data itself being
                // null.
                memberCopy.setImgData(new ProfilePicMetaData(conversationMember.getImgData() != null ? conversationMember.getImgData().getBaseurl() : null, conversationMember.getImgData() != null ? conversationMember.getImgData().getFilePath() : null, conversationMember.getImgData() != null ? conversationMember.getImgData().getPath() : null, conversationMember.getImgData() != null ? conversationMember.getImgData().getProfilePicModifiedTime() : null));
                memberCopy.setDataProtection(conversationMember.isDataProtection());
                members.add(memberCopy);
            }
            conversation.setMembers(members);
            List<String> owners = new ArrayList<>();
            Iterator<String> adminIterator = chatThreadDetails.getAdmins().iterator();
            while (adminIterator.hasNext()) {
                owners.add(adminIterator.next());
            }
            conversation.setOwners(owners);
            conversation.setStatus(chatThreadDetails.getStatus());
            conversation.setId(chatThreadDetails.get_id());
            conversation.setContext(chatThreadDetails.getContext());
            conversation.setName(chatThreadDetails.getName());
            conversation.setCreatedBy(chatThreadDetails.getCreatedBy());
            conversation.setLastMessageId(chatThreadDetails.getLastMessageId());
            conversation.setCreatedOn(chatThreadDetails.getCOn());
            conversation.setModifiedOn(chatThreadDetails.getMOn());
            conversation.setUnreadCount(chatThreadDetails.getUnreadCount());
        } catch (Exception e) {
            ResultErrorHandler.logError("Exception = ", e.getLocalizedMessage(), "RecentCallHistoryFragment");
        }
        return conversation;
    }

    /**
     * Maps a call date string to a heading resource by exact string equality. A date equal to
     * today's from UtilMethods gives R.string.today, and one equal to yesterday's gives
     * R.string.yesterday. Anything else, including the same day written in another format, falls
     * into R.string.older_calls.
     */
    public static final int getHeader(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "callDate");
        UtilMethods utilMethods = UtilMethods.INSTANCE;
        return Intrinsics.areEqual(str, utilMethods.getTodayDate()) ? R.string.today : Intrinsics.areEqual(str, utilMethods.getYesterdayDate()) ? R.string.yesterday : R.string.older_calls;
    }

    @Nullable
    public static final ConferenceMember getParticipantFromMemberList(@NotNull List<ConferenceMember> list, @NotNull SharedPreferencesManager sharedPreferencesManager) {
        ConferenceMember participant;
        Intrinsics.checkNotNullParameter(list, "members");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        Iterator<ConferenceMember> iterator = list.iterator();
        // The first member who is not the current owner is the other participant
        while (true) {
            if (!iterator.hasNext()) {
                participant = null;
                break;
            }
            participant = iterator.next();
            if (!Intrinsics.areEqual(participant.getUserId(), sharedPreferencesManager.getGetOwnerId())) {
                break;
            }
        }
        return participant;
    }

    @NotNull
    public static final String getUserName(@NotNull Context context, @Nullable LocalSyncContacts localSyncContacts, @Nullable ConferenceMember conferenceMember) {
        Intrinsics.checkNotNullParameter(context, "context");
        String userName;
        if (localSyncContacts != null && (userName = Extensions.getUserName(context, localSyncContacts.getName(), localSyncContacts.getLname(), localSyncContacts.getPhoneNo())) != null) {
            return userName;
        }
        if (conferenceMember != null) {
            return Extensions.getUserName(context, conferenceMember.getName(), conferenceMember.getLName(), conferenceMember.getPhoneNo());
        }
        return "";
    }
}
