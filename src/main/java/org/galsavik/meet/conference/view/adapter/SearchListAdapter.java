/*
 * Shows contact search results in a RecyclerView from an adapter-owned copy of the list, so
 * changes to the caller's list are not seen until setUpdateData passes a new one. Non-null entries
 * get a contact row with name, email or phone, picture or initials, a selection checkbox and an
 * invite button; null entries get a progress row. Row and invite clicks go through
 * SearchClickListener to the static onContactClick and onInviteClick, which call private handlers
 * that talk to ISearchItemClicked and ItemSelectedCallBacks. A selection that the callbacks report
 * as changed triggers a partial rebind that only refreshes the checkbox.
 */
package org.galsavik.meet.conference.view.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.chat.ui.ClickDispatchListener;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.extensions.ImageView_ExtensionKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.conference.persenter.intractor.ItemSelectedCallBacks;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.search.models.Contact;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for contact rows; the only other type returned is 0, which inflates the progress
     * row.
     */
    private final int VIEW_ITEM = 1;
    private final AppCompatActivity activity;
    private final ISearchItemClicked mISearchItemClicked;
    /**
     * Replaced as a whole by setUpdateData and never changed in place after the constructor fills
     * it.
     */
    private ArrayList<Contact> filterContactList;
    private final ItemSelectedCallBacks mItemSelectedCallBacks;
    private final boolean displaySelectionRadioBtn;
    private SharedPreferencesManager sharedPreferencesManager;

    public SearchListAdapter(AppCompatActivity activity, ArrayList<Contact> filterContactList, ISearchItemClicked mISearchItemClicked,
                             ItemSelectedCallBacks mItemSelectedCallBacks, boolean displaySelectionRadioBtn,
                             SharedPreferencesManager sharedPreferencesManager) {

        this.activity = activity;
        this.filterContactList = new ArrayList<>();
        this.filterContactList.addAll(filterContactList);
        this.mISearchItemClicked = mISearchItemClicked;
        this.mItemSelectedCallBacks = mItemSelectedCallBacks;
        this.displaySelectionRadioBtn = displaySelectionRadioBtn;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    public int getItemCount() {
        return filterContactList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the end, and null entries, both map to type 0, the progress row;
        // for example, with 5 contacts position 5 gives 0.
        if (filterContactList.size() <= position) {
            return 0;
        }
        return filterContactList.get(position) != null ? VIEW_ITEM : 0;
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Progress holders have nothing to bind, and contact rows bind only while the position is
        // inside the current list.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            if (position < filterContactList.size()) {
                Contact contact = filterContactList.get(position);
                itemHolder.peopleNameText.setText(HelperUtility.getFullNameOfLocalSyncContact(contact.getName(), contact.getLName(), activity));
                // Email takes priority; the phone number is shown only when the email is null or
                // empty.
                if (!TextUtils.isEmpty(contact.getEmail())) {
                    itemHolder.peopleContactText.setText(contact.getEmail());
                } else {
                    itemHolder.peopleContactText.setText(contact.getPhoneNo());
                }

                // The picture loads only when the profile image has a non-empty file path, and the
                // URL passed to Glide is getBaseurl() and getPath() joined with no separator.
                if (contact.getProfileImage() != null && !TextUtils.isEmpty(contact.getProfileImage().getFilePath())) {
                    ImageView_ExtensionKt.loadThumbNailWithGlide(itemHolder.profileImage, contact.getProfileImage().getBaseurl() + contact.getProfileImage().getPath(), itemHolder.peopleCircleImageView, HelperUtility.getFullNameOfLocalSyncContact(contact.getName(), contact.getLName(), activity), sharedPreferencesManager);
                } else {
                    // INVISIBLE, not GONE, so the picture view keeps its space in the row while
                    // the initials circle is shown.
                    itemHolder.profileImage.setVisibility(View.INVISIBLE);
                    itemHolder.peopleCircleImageView.setVisibility(View.VISIBLE);
                    String fullName = HelperUtility.getFullNameOfLocalSyncContact(contact.getName(), contact.getLName(), activity);
                    // Without a profile image, show the initials in a circle
                    itemHolder.peopleCircleImageView.setText(HelperUtility.getFirstLastCharName(fullName).toUpperCase());
                    HelperUtility.INSTANCE.setTextInOval(activity, itemHolder.peopleCircleImageView, fullName);
                }

                // The checkbox is set from the callbacks' selection state only when callbacks
                // exist and selection is enabled; the visibility block below then decides whether
                // it is actually shown.
                if (mItemSelectedCallBacks != null && displaySelectionRadioBtn) {
                    boolean isFound = mItemSelectedCallBacks.presentInSelection(contact);
                    itemHolder.mSelectionRadioButton.setChecked(isFound);
                } else {
                    itemHolder.mSelectionRadioButton.setVisibility(View.GONE);
                }

                // A whole-row tap uses kind 0, so it reaches handleContactClick, which acts only
                // for activated contacts.
                itemHolder.itemView.setOnClickListener(new SearchClickListener(this, contact, 0));

                itemHolder.mSelectionRadioButton.setOnClickListener(new ClickDispatchListener(this, itemHolder, 3, contact));

                // Show the invite button for non-activated users
                if (displaySelectionRadioBtn) {
                    // Activated contacts get the checkbox; others get the invite button instead,
                    // with the checkbox INVISIBLE so the row keeps its layout.
                    if (contact.isActivated()) {
                        itemHolder.mSelectionRadioButton.setVisibility(View.VISIBLE);
                        itemHolder.mInvite.setVisibility(View.GONE);
                    } else {
                        itemHolder.mSelectionRadioButton.setVisibility(View.INVISIBLE);
                        itemHolder.mInvite.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With selection disabled both controls are GONE, so the only action left on
                    // the row is the whole-row tap.
                    itemHolder.mSelectionRadioButton.setVisibility(View.GONE);
                    itemHolder.mInvite.setVisibility(View.GONE);
                }

                // Kind 1 routes this tap to onInviteClick.
                itemHolder.mInvite.setOnClickListener(new SearchClickListener(this, contact, 1));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 1 inflates the contact row; every other type inflates progress_item and gets a
        // ProgressViewHolder.
        if (viewType == VIEW_ITEM) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_search_contact_row_item, parent, false);
            vh = new ItemViewHolder(v1);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    /**
     * Copies the given list so the caller can keep changing its own, then redraws every row; a
     * null argument makes the ArrayList constructor throw.
     */
    public void setUpdateData(ArrayList<Contact> filterContactList) {
        this.filterContactList = new ArrayList<>(filterContactList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads the base class call runs the two-argument onBindViewHolder, which is a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                for (Object payload : payloads) {
                    // Handle specific fields that need updating
                    if (payload instanceof Boolean) {
                        // Update the field that was changed (e.g., selected state)
                        boolean isSelected = (Boolean) payload;
                        // Only a true payload refreshes the checkbox, re-reading selection from
                        // the callbacks; false and non-Boolean payloads leave the row unchanged.
                        if (isSelected && mItemSelectedCallBacks != null) {
                            itemHolder.mSelectionRadioButton.setChecked(mItemSelectedCallBacks.presentInSelection(filterContactList.get(position)));
                        }
                    }
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot, not the contact in it.
        return position;
    }

    /**
     * Receives a contact only when an activated contact's row is tapped.
     */
    public interface ISearchItemClicked {
        void onItemClicked(Contact contact);
    }


    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        private ProgressViewHolder(View v) {
            super(v);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView peopleNameText;
        private final TextView peopleContactText;
        private final TextView peopleCircleImageView;
        private final ImageView profileImage;
        private final CheckBox mSelectionRadioButton;
        private final TextView mInvite;

        /**
         * The constraint layout gets a left padding of 10, in pixels since setPadding takes
         * pixels, and the online indicator is only found so it can be hidden.
         */
        public ItemViewHolder(View view) {
            super(view);
            ((ConstraintLayout)view.findViewById(R.id.constraintItemLayout)).setPadding(10, 0, 0, 0);
            peopleNameText = view.findViewById(R.id.textPeopleName);
            peopleContactText = view.findViewById(R.id.textEmailPhone);
            peopleCircleImageView = view.findViewById(R.id.textPeople);
            ImageView onlineImageView = view.findViewById(R.id.imageOnOff);
            profileImage = view.findViewById(R.id.imageProfile);
            mSelectionRadioButton = view.findViewById(R.id.checkContactSelection);
            mInvite = view.findViewById(R.id.textInvite);

            // Hide the online indicator
            onlineImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The static entry points take the adapter as an argument, which lets listener objects outside
     * the class reach its private handlers.
     */
    public static void onSelectionClick(SearchListAdapter searchListAdapter, ItemViewHolder itemHolder, Contact contact, View view) {
        searchListAdapter.handleSelectionClick(itemHolder, contact, view);
    }

    public static void onContactClick(SearchListAdapter searchListAdapter, Contact contact, View view) {
        searchListAdapter.handleContactClick(contact, view);
    }

    public static void onInviteClick(SearchListAdapter searchListAdapter, Contact contact, View view) {
        searchListAdapter.handleInviteClick(contact, view);
    }

    /**
     * onItemSelected reports whether the selection changed, and only then is the row notified. The
     * payload argument is the return value of payload.add(true), which is true, so the row rebinds
     * with Boolean.TRUE and the partial bind refreshes the checkbox. getAbsoluteAdapterPosition
     * returns NO_POSITION (-1) if the holder is not bound to a position at that moment.
     */
    private void handleSelection(ItemViewHolder itemHolder, Contact contact) {
        if (mItemSelectedCallBacks != null) {
            boolean isChanged = mItemSelectedCallBacks.onItemSelected(contact);
            if (isChanged) {
                List<Object> payload = new ArrayList<>();
                notifyItemChanged(itemHolder.getAbsoluteAdapterPosition(), payload.add(true));
            }
        }
    }

    private void handleContactClick(Contact contact, View view) {
        // Taps on contacts that are not activated, or with no listener set, do nothing.
        if (contact.isActivated() && mISearchItemClicked != null) {
            mISearchItemClicked.onItemClicked(contact);
        }
    }

    private void handleSelectionClick(ItemViewHolder itemHolder, Contact contact, View it) {
        handleSelection( itemHolder, contact);
    }

    private void handleInviteClick(Contact contact, View it) {
        // preventDoubleClick runs on the tapped view before the callback, and it runs even when no
        // callbacks are set.
        Extensions.preventDoubleClick(it);
        if (mItemSelectedCallBacks != null) {
            mItemSelectedCallBacks.onInviteClicked(contact);
        }
    }

}
