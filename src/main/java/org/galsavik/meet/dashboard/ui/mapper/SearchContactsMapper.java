/*
 * Converts search results (contacts, groups and video conference rooms) into the app's local
 * contact, group and room models. Each of the three methods works in two passes. First it maps
 * every input item to a new model, copying the fields the search result carries and filling the
 * rest with empty strings, nulls, false or zero. Then it drops any later item whose key repeats an
 * earlier one, keeping input order. The methods share no state, so they can be called in any
 * order.
 */
package org.galsavik.meet.dashboard.ui.mapper;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel;
import org.galsavik.meet.search.models.Contact;
import org.galsavik.meet.search.models.Groups;
import org.galsavik.meet.search.models.Vcs;

@StabilityInferred(parameters = 1)
public final class SearchContactsMapper {
    public static final int $stable = 0;

    /**
     * Contacts are deduplicated by their resolved user id. The isSearch flag is copied unchanged
     * into every resulting LocalSyncContacts.
     */
    @NotNull
    public final List<LocalSyncContacts> fromContactToLocalContacts(@NotNull List<Contact> contactList, boolean isSearch) {
        Intrinsics.checkNotNullParameter(contactList, "contactList");
        List contacts = contactList;
        // Presized to the input's size because the input is a Collection, so the default of 10 is
        // not used here.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(contacts, 10));
        Iterator iterator = contacts.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Contact it = (Contact) item;
            String name = it.getName();
            String lName = it.getLName();
            String userId = it.getUserId();
            // Example: a contact with userId "" and _id "a1" gets user id "a1". If both are empty,
            // the user id stays empty.
            String resolvedUserId = userId.length() == 0 ? it.get_id() : userId;
            String email = it.getEmail();
            String phoneNo = it.getPhoneNo();
            String tenantId = it.getTenantId();
            String id = it.get_id();
            // The record id falls back to the user id the same way, so a contact with _id "" and
            // userId "u7" gets both id and user id "u7". Apart from the copied contact fields,
            // isSearch and the profile image, every argument is a fixed empty string or false.
            destination.add(new LocalSyncContacts(id.length() == 0 ? it.getUserId() : id, resolvedUserId, name, lName, phoneNo, email, "", "", tenantId, false, "", false, isSearch, false, "", it.getProfileImage(), false, "", "", false));
        }
        // Keep only the first contact for each user id
        HashSet seen = new HashSet();
        ArrayList distinct = new ArrayList();
        // Two entries resolving to "u7" leave only the first. Every contact with both ids empty
        // shares the key "", so only the first such contact survives.
        for (Object element : CollectionsKt.toList(destination)) {
            if (seen.add(((LocalSyncContacts) element).getUserId())) {
                distinct.add(element);
            }
        }
        return distinct;
    }

    /**
     * Copies members, id, user id, title and the owner's name, last name and tenant id from each
     * group. All other constructor arguments are nulls, empty strings or false.
     */
    @NotNull
    public final List<GroupListModel> fromGroupToGroupListModel(@NotNull List<Groups> groupList) {
        Intrinsics.checkNotNullParameter(groupList, "groupList");
        List groups = groupList;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Groups it = (Groups) item;
            String userId = it.getUserId();
            String title = it.getTitle();
            ArrayList<LocalSyncContacts> members = it.getMembers();
            String ownerLName = it.getOwnerLName();
            String ownerName = it.getOwnerName();
            String ownerTenantId = it.getOwnerTenantId();
            String id = it.get_id();
            destination.add(new GroupListModel(members, id, userId, title, null, null, null, null, "", "", ownerTenantId, null, "", ownerName, ownerLName, null, false));
        }

        // Keep only the first group for each id
        HashSet seen = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object element : CollectionsKt.toList(destination)) {
            // The key is the id alone, so a later group with the same id is dropped even if its
            // title or members differ.
            if (seen.add(((GroupListModel) element).getId())) {
                distinct.add(element);
            }
        }
        return distinct;
    }

    /**
     * Copies only the room's id, name, type, IP address and tenant id into each model, then
     * deduplicates the models by id.
     */
    @NotNull
    public final List<VideoConferenceRoomModel> fromVCToVideoConf(@NotNull List<Vcs> vcList) {
        Intrinsics.checkNotNullParameter(vcList, "vcList");
        List rooms = vcList;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(rooms, 10));
        Iterator iterator = rooms.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Vcs it = (Vcs) item;
            // Only id, name, type, IP address and tenant come from the room. The other fields
            // keep their defaults.
            destination.add(new VideoConferenceRoomModel(
                    it.get_id(),
                    it.getName(),
                    it.getType(),
                    it.getIpaddress(),
                    it.getTenantId(),
                    "",
                    "",
                    0,
                    false,
                    false,
                    ""));
        }

        // Keep only the first room for each id
        HashSet seen = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object element : CollectionsKt.toList(destination)) {
            // Example: rooms r1, r2, r1 in that order give a result of r1 and r2, with r1 taking
            // the name and address of its first occurrence.
            if (seen.add(((VideoConferenceRoomModel) element).getId())) {
                distinct.add(element);
            }
        }
        return distinct;
    }

}
