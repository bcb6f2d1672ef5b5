/*
 * Turns a get-all-favourites response into one flat FavouritesData list for display, with contacts
 * first in response order and groups after them. Contact entries carry the user id, the joined
 * first and last name, an optional picture URL, the phone number, the source object and a
 * subtitle. Group entries carry the id, the title, no picture or phone, the group object and a
 * member-count label.
 */
package org.galsavik.meet.favourites.mappers;

import android.content.Context;


import com.galsavik.meet.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse;
import org.galsavik.meet.favourites.model.FavouritesData;
import org.galsavik.meet.network.models.ProfilePicMetaData;

import unnamed.ComposeHelpers;

public final class FavouritesMapperKt {
    @NotNull
    public static final List<FavouritesData> mapToFavouritesData(@NotNull GetAllFavouritesModelResponse getAllFavouritesModelResponse, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(getAllFavouritesModelResponse, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        List<FavouritesData> arrayList = new ArrayList<>();
        // A contact's subtitle is its e-mail unless that is null, empty or the literal text
        // "null". In that case the phone number is used, or "" when the phone is also null, so the
        // subtitle is never null.
        for (LocalSyncContacts localSyncContacts : getAllFavouritesModelResponse.getContacts()) {
            String fullName = (localSyncContacts.getName() + " " + localSyncContacts.getLname());
            ProfilePicMetaData imageMeta = localSyncContacts.getImageMeta();
            // A picture URL exists only when the metadata and its path are both present; the base
            // URL is then joined in front of the path by ComposeHelpers.concat.
            String imageUrl = (imageMeta == null || imageMeta.getPath() == null) ? null : ComposeHelpers.concat(imageMeta.getBaseurl(), imageMeta.getPath());
            // Falls back to the phone number when no usable e-mail address is present
            arrayList.add(new FavouritesData(localSyncContacts.getUserId(), fullName, imageUrl, localSyncContacts.getPhoneNo(), localSyncContacts, localSyncContacts.getEmailid() == null || localSyncContacts.getEmailid().length() == 0 || Intrinsics.areEqual(localSyncContacts.getEmailid(), "null") ? localSyncContacts.getPhoneNo() != null ? localSyncContacts.getPhoneNo() : "" : localSyncContacts.getEmailid() != null ? localSyncContacts.getEmailid() : ""));
        }
        for (GroupListModel groupListModel : getAllFavouritesModelResponse.getGroups()) {
            // The count is members plus one, zero-padded to two digits. For example, 4 members
            // give "05" with the plural string and 11 give "12". An empty member list gives "01"
            // with the singular string.
            String membersLabel = !groupListModel.getMembers().isEmpty() ? (String.format("%02d", Integer.valueOf(groupListModel.getMembers().size() + 1)) + " " + context.getString(R.string.members)) : (String.format("%02d", 1) + " " + context.getString(R.string.member));
            arrayList.add(new FavouritesData(groupListModel.getId(), groupListModel.getTitle(), null, null, groupListModel, membersLabel));
        }
        return arrayList;
    }
}
