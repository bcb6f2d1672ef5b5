/*
 * Shows contacts in a RecyclerView list from which the user can invite someone, diffing updates
 * with ContactsSearchDiffCallBack. Each bound row shows the formatted full name, then an email or
 * phone line, then either a photo loaded from the profile image URL or an oval with the name's
 * initials. A tap on the name text runs the shared click handler, which passes the row's Contact
 * to ItemSelectedCallBacks.onInviteClicked. The activity context is used for name formatting,
 * locale and oval styling, and the SharedPreferencesManager is passed through to the photo loader.
 */
package org.galsavik.meet.conference.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;


import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.extensions.ImageView_ExtensionKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.conference.persenter.intractor.ItemSelectedCallBacks;
import org.galsavik.meet.network.models.ProfilePicMetaData;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.search.diffutils.ContactsSearchDiffCallBack;
import org.galsavik.meet.search.models.Contact;

import kotlin.jvm.internal.Intrinsics;

import app.databinding2.ContactRowItemBinding;

@StabilityInferred(parameters = 0)
public final class AddInviteListAdapter extends ListAdapter<Contact, AddInviteListAdapter.ViewHolder> {
    public static final int $stable = 8;

    /**
     * Used for building names, choosing the upper-casing locale and styling the initials oval; it
     * is not used to inflate rows, which use the parent's context.
     */
    @NotNull
    private final Context activityContext;

    /**
     * Receives each invite tap from the shared click handler.
     */
    @NotNull
    private final ItemSelectedCallBacks itemSelectedCallback;

    /**
     * Passed only to loadPhoto when a profile image URL is built.
     */
    @NotNull
    private final SharedPreferencesManager sharedPreferencesManager;

    /**
     * Keeps the generated row binding, so binding reaches each row view without findViewById
     * calls.
     */
    @StabilityInferred(parameters = 0)
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;

        @NotNull
        private final ContactRowItemBinding binding;

        public ViewHolder(@NotNull ContactRowItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final ContactRowItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * The argument names given to the null checks are the field names, so a null argument is
     * reported by its field name.
     */
    public AddInviteListAdapter(@NotNull Context context, @NotNull ItemSelectedCallBacks callback, @NotNull SharedPreferencesManager sharedPreferencesManager2) {
        super(new ContactsSearchDiffCallBack());
        Intrinsics.checkNotNullParameter(context, "activityContext");
        Intrinsics.checkNotNullParameter(callback, "itemSelectedCallback");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager2, "sharedPreferencesManager");

        this.activityContext = context;
        this.itemSelectedCallback = callback;
        this.sharedPreferencesManager = sharedPreferencesManager2;
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ContactRowItemBinding binding = ContactRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ViewHolder(binding);
    }

    @Override
    @RequiresApi(api = 23)
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // getItem reads from the list most recently submitted through ListAdapter, so position
        // must be valid for that list.
        Contact contact = getItem(position);
        ContactRowItemBinding binding = holder.getBinding();

        // The row layout has a checkbox, but it is made invisible for every item in this list.
        Extensions.invisible(binding.checkBox);

        String fullName = HelperUtility.getFullNameOfLocalSyncContact(
                contact.getName(),
                contact.getLName(),
                this.activityContext
        );
        binding.userText.setText(fullName);

        // Email wins when it has at least one character; an empty email falls back to the phone
        // number, and getEmail() must not return null here.
        if (contact.getEmail().length() > 0) {
            binding.nameText.setText(contact.getEmail());
        } else {
            binding.nameText.setText(contact.getPhoneNo());
        }

        ShapeableImageView profileImage = binding.imageView;
        TextView initialsText = binding.phoneText;

        // Three outcomes: an image whose file path is non-empty loads a photo; an image whose file
        // path is empty, or no image at all, shows initials in an oval.
        if (contact.getProfileImage() != null) {
            CharSequence filePath = contact.getProfileImage().getFilePath();
            // A profile image with a null file path throws here instead of falling back to
            // initials.
            Intrinsics.checkNotNull(filePath);
            if (filePath.length() > 0) {
                // The URL joins base URL and path with no separator added, so one of them must
                // carry the slash; note that emptiness was checked on getFilePath while the URL
                // uses getPath.
                String imageUrl =
                        contact.getProfileImage().getBaseurl() +
                                contact.getProfileImage().getPath();

                ImageView_ExtensionKt.loadPhoto(
                        profileImage,
                        imageUrl,
                        initialsText,
                        fullName,
                        sharedPreferencesManager
                );
            } else {
                // Setting visibility explicitly matters because holders are recycled; a row that
                // earlier showed a photo must hide it again.
                Extensions.invisible(profileImage);
                Extensions.visible(initialsText);

                // Initials are upper-cased with the context's current locale rather than a fixed
                // one.
                String initials =
                        HelperUtility.getFirstLastCharName(fullName)
                                .toUpperCase(Extensions.getCurrentLocale(activityContext));

                initialsText.setText(initials);

                HelperUtility.INSTANCE.setTextInOval(
                        this.activityContext,
                        initialsText,
                        fullName
                );
            }
        } else {
            // Same initials path as the empty file path case, used when the contact has no profile
            // image object.
            Extensions.invisible(profileImage);
            Extensions.visible(initialsText);

            String initials =
                    HelperUtility.getFirstLastCharName(fullName)
                            .toUpperCase(Extensions.getCurrentLocale(activityContext));

            initialsText.setText(initials);

            HelperUtility.INSTANCE.setTextInOval(
                    this.activityContext,
                    initialsText,
                    fullName
            );
        }

        // A new listener is created on each bind and captures this bind's contact, so a recycled
        // row always reports its current item.
        View.OnClickListener listener =
                view -> handleInviteClick(this, contact, view);

        // Only the name text is clickable, not the whole row.
        binding.peopleNameText.setOnClickListener(listener);
    }

    /**
     * preventDoubleClick runs on the tapped view before the callback fires; a null contact throws
     * at checkNotNull instead of reaching onInviteClicked.
     */
    private static final void onBindViewHolder$lambda$1$lambda$0(AddInviteListAdapter adapter, Contact contact, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Extensions.preventDoubleClick(view);
        ItemSelectedCallBacks itemSelectedCallback = adapter.itemSelectedCallback;
        Intrinsics.checkNotNull(contact);
        itemSelectedCallback.onInviteClicked(contact);
    }

    /**
     * The static entry point the row listener calls; it forwards to the private handler unchanged.
     */
    public static void handleInviteClick(AddInviteListAdapter addInviteListAdapter, Contact contact, View view) {
        onBindViewHolder$lambda$1$lambda$0(addInviteListAdapter, contact, view);
    }
}
