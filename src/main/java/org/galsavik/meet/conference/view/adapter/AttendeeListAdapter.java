/*
 * Lists webinar attendees with a name, an initials oval and an optional profile photo, and
 * supports searching by name. filter() narrows the caller's list to attendees whose formatted full
 * name contains the trimmed query, ignoring case, and submits the result to ListAdapter.
 * DiffCallback then matches old and new rows by user id. For a non-blank query, filter() also
 * tells INoContactsView whether anything matched, so the screen can switch to an empty-state view.
 * Binding resets each recycled row to the initials state, and then loads a thumbnail only when a
 * profile picture URL can be found for the user id.
 */
package org.galsavik.meet.conference.view.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.Util;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.ImageView_ExtensionKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.contacts.persenter.interactor.INoContactsView;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.webinar.model.AttendeeList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class AttendeeListAdapter extends ListAdapter<AttendeeList, AttendeeListAdapter.MyViewHolder> {
    public static final int $stable = 8;

    @NotNull
    private final Context context;

    /**
     * Told after each non-blank search whether any attendee matched.
     */
    @NotNull
    private final INoContactsView noContactsView;

    /**
     * Used both to look up a user's profile picture URL and by the thumbnail loader.
     */
    @NotNull
    private final SharedPreferencesManager preferences;

    /**
     * Two rows count as the same attendee when their user ids are equal, so two attendees with
     * null ids are also treated as the same row; content changes are found with AttendeeList
     * equality.
     */
    @StabilityInferred(parameters = 1)
    public static final class DiffCallback extends DiffUtil.ItemCallback<AttendeeList> {
        public static final int $stable = 0;

        @Override
        public boolean areItemsTheSame(@NotNull AttendeeList oldItem, @NotNull AttendeeList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(@NotNull AttendeeList oldItem, @NotNull AttendeeList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private TextView participantCallAgainText;

        @NotNull
        private TextView participantOtherUserCircleText;

        @NotNull
        private ImageView participantOtherUserImageView;

        @NotNull
        private TextView participantOtherUserText;

        /**
         * Each lookup throws at once if the inflated layout lacks the id, so a broken layout fails
         * when the holder is created, not later during binding.
         */
        public MyViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View nameView = itemView.findViewById(R.id.participantOtherUserNameText);
            Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
            this.participantOtherUserText = (TextView) nameView;

            View callAgainView = itemView.findViewById(R.id.callAgainText);
            Intrinsics.checkNotNullExpressionValue(callAgainView, "findViewById(...)");
            this.participantCallAgainText = (TextView) callAgainView;

            View circleTextView = itemView.findViewById(R.id.participantOtherUserCircleText);
            Intrinsics.checkNotNullExpressionValue(circleTextView, "findViewById(...)");
            this.participantOtherUserCircleText = (TextView) circleTextView;

            View imageView = itemView.findViewById(R.id.participantOtherUserImageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
            this.participantOtherUserImageView = (ImageView) imageView;
        }

        @NotNull
        public final TextView getParticipantCallAgainText() {
            return this.participantCallAgainText;
        }

        @NotNull
        public final TextView getParticipantOtherUserCircleText() {
            return this.participantOtherUserCircleText;
        }

        @NotNull
        public final ImageView getParticipantOtherUserImageView() {
            return this.participantOtherUserImageView;
        }

        @NotNull
        public final TextView getParticipantOtherUserText() {
            return this.participantOtherUserText;
        }

        /**
         * The setters reject null, so the getters can always return a view.
         */
        public final void setParticipantCallAgainText(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.participantCallAgainText = textView;
        }

        public final void setParticipantOtherUserCircleText(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.participantOtherUserCircleText = textView;
        }

        public final void setParticipantOtherUserImageView(@NotNull ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.participantOtherUserImageView = imageView;
        }

        public final void setParticipantOtherUserText(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.participantOtherUserText = textView;
        }
    }

    public AttendeeListAdapter(@NotNull Context context, @NotNull SharedPreferencesManager preferences, @NotNull INoContactsView noContactsView) {
        super(new DiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(noContactsView, "noContactsView");
        this.context = context;
        this.preferences = preferences;
        this.noContactsView = noContactsView;
    }

    /**
     * A null name never matches. Only the query is trimmed; both sides are lower-cased with the
     * default locale. Example: name "Alex Stone" and query " STO " become "alex stone" and "sto",
     * a substring match, so the method returns true.
     */
    private final boolean formattedContains(String name, String val) {
        if (name == null) {
            return false;
        }
        String queryLower = StringsKt.trim(val).toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String query = queryLower.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
        String lowerName = name.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        return StringsKt.contains(lowerName, query, false);
    }

    public final void filter(@NotNull List<AttendeeList> listAttendees, @NotNull String query) {
        Intrinsics.checkNotNullParameter(listAttendees, "listAttendees");
        Intrinsics.checkNotNullParameter(query, "query");
        // A blank query restores the full list and returns before noParticipantInList is called,
        // so the empty-state view is not updated on this path.
        if (StringsKt.isBlank(query)) {
            submitList(Util.toImmutableList(listAttendees));
            return;
        }
        // Matching uses the same formatted full name that onBindViewHolder shows, so results agree
        // with what is on screen; input order is kept.
        List arrayList = new ArrayList();
        for (Object next : listAttendees) {
            AttendeeList item = (AttendeeList) next;
            String fullName = HelperUtility.getFullNameOfLocalSyncContact(
                    item.getFirstName(),
                    item.getLastName(),
                    this.context
            );
            if (formattedContains(fullName, query)) {
                arrayList.add(next);
            }
        }
        // The first argument is true when at least one attendee matched, and the query is passed
        // along for display.
        this.noContactsView.noParticipantInList(!arrayList.isEmpty(), query);
        // The result is submitted as an unmodifiable list; ListAdapter diffs it against the
        // current list with DiffCallback.
        submitList(Util.toImmutableList(arrayList));
    }

    @Override
    @NotNull
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = ResultErrorHandler.inflate(parent, "parent", R.layout.item_participant_other_user, parent, false);
        // Throws if the inflate helper returns null instead of building a holder around nothing.
        Intrinsics.checkNotNull(view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        AttendeeList attendee = getItem(position);

        // Null name parts become empty strings, so the later string concatenations never produce
        // the text "null".
        String firstName = attendee.getFirstName() != null ? attendee.getFirstName() : "";
        String lastName = attendee.getLastName() != null ? attendee.getLastName() : "";

        // Every bind first hides the call-again label and the photo and shows the circle, so a
        // recycled row starts in the initials state before any photo is loaded.
        holder.getParticipantCallAgainText().setVisibility(View.GONE);

        holder.getParticipantOtherUserImageView().setVisibility(View.GONE);

        holder.getParticipantOtherUserCircleText().setVisibility(View.VISIBLE);

        String fullName = HelperUtility.getFullNameOfLocalSyncContact(firstName, lastName, this.context);
        holder.getParticipantOtherUserText().setText(fullName);

        // setTextInOval is only called on API 23 and above; below that the circle is still shown
        // but is not filled by this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The oval gets the raw "first last" string, not the formatted full name; with both
            // parts empty it gets a single space.
            HelperUtility.INSTANCE.setTextInOval(this.context, holder.getParticipantOtherUserCircleText(), firstName + " " + lastName);

        }

        // A thumbnail is attempted only when both the user id and the profile picture lookup are
        // non-null; otherwise the initials circle set above stays visible.
        String userId = attendee.getUserId();
        if (userId != null) {

            String imageURL = HelperUtility.INSTANCE.getProfilePicOfUser(this.context, userId, this.preferences);
            if (imageURL != null) {

                ImageView participantOtherUserImageView = holder.getParticipantOtherUserImageView();
                TextView participantOtherUserCircleText = holder.getParticipantOtherUserCircleText();

                String displayName = firstName + " " + lastName;

                // The circle text and display name are handed to the loader together with the
                // image view, so the loader can deal with the initials view as well as the photo.
                ImageView_ExtensionKt.loadThumbNailWithGlide(participantOtherUserImageView, imageURL, participantOtherUserCircleText, displayName, this.preferences);

            }
        }
    }
}
