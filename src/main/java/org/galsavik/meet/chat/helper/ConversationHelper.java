/*
 * Converts a chat thread's details into the app's own models. getConversation copies members,
 * admins and thread fields into a new Conversation. getGroupData calls it and turns the result
 * into a GroupListModel holding the owner's details and a member contact list.
 * getDataProtectionList maps each member's user id to that member's data-protection flag. Every
 * field is a static final constant and every method is static, so calls can run in any order.
 */
package org.galsavik.meet.chat.helper;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.chat.model.ConversationMember;
import org.galsavik.meet.common.extensions.StringExtensionsKt;
import org.galsavik.meet.contacts.model.ChatThreadDetails;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.contacts.utils.ContactsUtility;
import org.galsavik.meet.network.models.ProfilePicMetaData;

@StabilityInferred(parameters = 1)
public final class ConversationHelper {
    /**
     * Stability marker for the Compose compiler; nothing in this class reads it.
     */
    public static final int $stable = 0;
    @NotNull
    public static final ConversationHelper INSTANCE = new ConversationHelper();
    @NotNull
    private static final String TAG = "ConversationHelper";

    private ConversationHelper() {
    }

    @NotNull
    public static final HashMap<String, Boolean> getDataProtectionList(@NotNull ChatThreadDetails data) {
        HashMap<String, Boolean> dataProtectionList = new HashMap<>();
        for (ConversationMember conversationMember : data.getMembers()) {
            dataProtectionList.put(conversationMember.getUserId(), conversationMember.isDataProtection());
        }
        return dataProtectionList;
    }

    @NotNull
    public static final Conversation getConversation(@NotNull ChatThreadDetails chatThreadDetails) {
        Conversation conversation = new Conversation();
        try {
            List<ConversationMember> memberList = new ArrayList<>();
            for (ConversationMember ownerDetailsMember : chatThreadDetails.getMembers()) {
                ConversationMember ownerDetailsMember2 = new ConversationMember();
                ownerDetailsMember2.setUserId(ownerDetailsMember.getUserId());
                ownerDetailsMember2.setName(ownerDetailsMember.getName());
                ownerDetailsMember2.setLname(ownerDetailsMember.getLname());
                ownerDetailsMember2.setEmail(ownerDetailsMember.getEmail());
                ownerDetailsMember2.setPhoneNo(ownerDetailsMember.getPhoneNo());
                // A new ProfilePicMetaData is created for every member, even one without image
                // metadata, in which case all four values are null. The values are passed in the
                // order base URL, file path, path, modified time.
                ownerDetailsMember2.setImgData(new ProfilePicMetaData(
                        ownerDetailsMember.getImageMeta() != null ? ownerDetailsMember.getImageMeta().getBaseurl() : null,
                        ownerDetailsMember.getImageMeta() != null ? ownerDetailsMember.getImageMeta().getFilePath() : null,
                        ownerDetailsMember.getImageMeta() != null ? ownerDetailsMember.getImageMeta().getPath() : null,
                        ownerDetailsMember.getImageMeta() != null ? ownerDetailsMember.getImageMeta().getProfilePicModifiedTime() : null));
                memberList.add(ownerDetailsMember2);
            }
            conversation.setMembers(memberList);
            // Admins are copied element by element into a fresh list, so the Conversation holds
            // its own list rather than the thread's.
            List<String> chatOwnerList = new ArrayList<>();
            for (String chatOwner : chatThreadDetails.getAdmins()) {
                chatOwnerList.add(chatOwner);
            }
            conversation.setOwners(chatOwnerList);
            conversation.setStatus(chatThreadDetails.getStatus());
            conversation.setId(chatThreadDetails.get_id());
            conversation.setContext(chatThreadDetails.getContext());
            conversation.setName(chatThreadDetails.getName());
            conversation.setCreatedBy(chatThreadDetails.getCreatedBy());
            conversation.setLastMessageId(chatThreadDetails.getLastMessageId());
            // The thread's cOn and mOn become the conversation's created and modified times.
            conversation.setCreatedOn(chatThreadDetails.getCOn());
            conversation.setModifiedOn(chatThreadDetails.getMOn());
            conversation.setUnreadCount(chatThreadDetails.getUnreadCount());
        } catch (Exception e) {
            ResultErrorHandler.logError("Exception = ", e.getLocalizedMessage(), TAG);
        }
        return conversation;
    }

    @NotNull
    public static final GroupListModel getGroupData(@NotNull Context context, @NotNull ChatThreadDetails chatThreadDetails) {
        Conversation conversation = getConversation(chatThreadDetails);
        ArrayList<LocalSyncContacts> contactList = new ArrayList<>();
        GroupListModel groupListModel = new GroupListModel();
        for (ConversationMember member : conversation.getMembers()) {
            // Filled in for every member but never added to the result
            LocalSyncContacts memberContact = new LocalSyncContacts();
            Collection<?> owners = conversation.getOwners();
            // The owner test needs a non-empty owners list. With no owners, no member matches and
            // the owner fields keep whatever GroupListModel starts with.
            if (owners != null && !owners.isEmpty() && conversation.getOwners().size() > 0
                    && Intrinsics.areEqual(member.getUserId(), conversation.getOwners().get(0))) {
                // If several members carry the owner id, each match overwrites these fields, so
                // the last one wins.
                groupListModel.setUserId((String) conversation.getOwners().get(0));
                String ownerName = member.getName();
                groupListModel.setOwnerName(ownerName == null ? "" : ownerName);
                String ownerLname = member.getLname();
                groupListModel.setOwnerLName(ownerLname == null ? "" : ownerLname);
                String ownerEmail = member.getEmail();
                groupListModel.setOwnerEmailId(ownerEmail == null ? "" : ownerEmail);
                String ownerPhoneNo = member.getPhoneNo();
                groupListModel.setOwnerPhoneNo(ownerPhoneNo == null ? "" : ownerPhoneNo);
                groupListModel.setImageMeta(member.getImgData());
            }
            memberContact.setEmailid(member.getEmail());
            String name = member.getName();
            memberContact.setName(name == null ? "" : name);
            String lname = member.getLname();
            memberContact.setLname(lname == null ? "" : lname);
            memberContact.setPhoneNo(member.getPhoneNo());
            memberContact.setUserId(member.getUserId());
            memberContact.setImageMeta(member.getImgData());
        }
        for (ConversationMember member : conversation.getMembers()) {
            // Compares against the user id stored in the first pass, so the owner never appears in
            // the members list.
            if (Intrinsics.areEqual(groupListModel.getUserId(), member.getUserId())) {
                continue;
            }
            ContactsUtility contactsUtility = ContactsUtility.INSTANCE;
            // The device-contact lookup runs for each non-owner. Members found there who also lack
            // an e-mail are added with an empty last name. Everyone else falls through to the
            // entry built from the member's own fields.
            if (contactsUtility.contactExists(context, member.getPhoneNo())) {
                String email = member.getEmail();
                // Members without an e-mail take the name saved in the device contacts
                if (email == null || email.length() == 0) {
                    String contactEmail = member.getEmail();
                    String contactPhoneNo = member.getPhoneNo();
                    contactList.add(new LocalSyncContacts(member.getUserId(),
                            contactsUtility.getContactName(context, member.getPhoneNo()), "", member.getImgData(),
                            contactEmail == null ? "" : contactEmail,
                            contactPhoneNo == null ? "" : contactPhoneNo));
                    continue;
                }
            }
            String name = member.getName();
            String lname = member.getLname();
            String email = member.getEmail();
            String phoneNo = member.getPhoneNo();
            // Null name, last name, e-mail and phone number are replaced with empty strings.
            contactList.add(new LocalSyncContacts(member.getUserId(), name == null ? "" : name,
                    lname == null ? "" : lname, member.getImgData(),
                    email == null ? "" : email,
                    phoneNo == null ? "" : phoneNo));
        }
        // A name that fails isValidAndNotEmpty gives an empty title instead of null.
        if (StringExtensionsKt.isValidAndNotEmpty(conversation.getName())) {
            groupListModel.setTitle(conversation.getName());
        } else {
            groupListModel.setTitle("");
        }
        // The model's id is the conversation's context, not its thread id, and the meeting date is
        // the creation time.
        groupListModel.setId(conversation.getContext());
        groupListModel.setMeetingDate(conversation.getCreatedOn());
        // asReversedMutable returns a reversed view backed by contactList. Reversing contactList
        // on the next line therefore makes the view read in insertion order: members added as [A,
        // B, C] read back as [A, B, C]. Dropping either step alone would show them reversed.
        groupListModel.setMembers(CollectionsKt.asReversedMutable(contactList));
        Collections.reverse(contactList);
        return groupListModel;
    }
}
