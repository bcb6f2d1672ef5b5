package org.galsavik.meet.schedule.mapper;

import androidx.compose.runtime.internal.StabilityInferred;

import cf.a0_2;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.ConferenceMember;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.network.models.ProfilePicMetaData;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.schedule.model.Participants;

import t8.b0_2;

@StabilityInferred(parameters = 1)
public final class InviteParticipantHelper {

    public final static int $stable = 0;

    @NotNull
    public static final InviteParticipantHelper INSTANCE = new InviteParticipantHelper();

    private InviteParticipantHelper() {
    }

    @NotNull
    public final List<LocalSyncContacts> getInvitedParticipantsList(@Nullable ArrayList<Participants> participants, @NotNull SharedPreferencesManager preference) {
        b0_2.o(preference, "preference");
        // Only the null branch and getOngoingInvitedParticipantsList filter against the owner id.
        // A non-null participants list is mapped without that filter.
        if (participants != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(participants, 10));
            for (Participants items : participants) {
                ProfilePicMetaData imageMeta = items.imageMeta;
                // A null userId becomes an empty string for both id arguments, so these contacts
                // never carry a null id.
                arrayList.add(new LocalSyncContacts(items.userId != null ? items.userId : "", items.userId != null ? items.userId : "", items.name, items.lname, items.phoneNo, items.email, null, null, "", false, null, false, false, false, null, imageMeta, false, null, null, false, 1015488, null));
            }

            return a0_2.r1(arrayList);
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator iterator = cf.b0_2.a;
            while (iterator.hasNext()) {
                LocalSyncContacts items = (LocalSyncContacts) iterator.next();
                // Entries are checked against the owner id read from preferences on every
                // iteration.
                if (!b0_2.g(items.getUserId(), preference.getGetOwnerId())) arrayList.add(items);
            }

            return arrayList;
        }
    }

    @NotNull
    public final List<LocalSyncContacts> getOngoingInvitedParticipantsList(@NotNull List<ConferenceMember> members, @NotNull SharedPreferencesManager sharedPreferencesManager) {
        b0_2.o(members, "members");
        b0_2.o(sharedPreferencesManager, "sharedPreferencesManager");
        List<ConferenceMember> list = members;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

        for (ConferenceMember items : list) {
            // Unlike the Participants mapping, the user id passes through with no empty-string
            // fallback. A null id stays null.
            arrayList.add(new LocalSyncContacts(items.getUserId(), items.getUserId(), items.getName(), items.getLName(), items.getPhoneNo(), items.getEmail(), null, null, "", false, null, false, false, false, null, items.getImageMeta(), false, null, null, false, 1015488, null));
        }

        List contacts = a0_2.r1(arrayList);
        ArrayList<LocalSyncContacts> arrayList1 = new ArrayList();
        Iterator iterator = contacts.iterator();

        // Leave out the owner of the meeting
        while (iterator.hasNext()) {
            Object element = iterator.next();
            LocalSyncContacts items = (LocalSyncContacts) element;
            if (!b0_2.g(items.getUserId(), sharedPreferencesManager.getGetOwnerId())) {
                arrayList1.add(items);
            }
        }

        return arrayList1;
    }
}
