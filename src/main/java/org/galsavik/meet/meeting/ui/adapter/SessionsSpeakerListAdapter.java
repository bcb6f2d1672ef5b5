/*
 * Lists a session's speakers in a RecyclerView, each row showing the speaker's name, job title,
 * department and initials or photo. Lists are submitted to the ListAdapter base, whose
 * DiffCallback matches speakers by id and then by equality. onCreateViewHolder inflates the row
 * and builds its binding from individual lookups, failing on any missing child view, and
 * onBindViewHolder fills the row from the speaker at that position. Unlike AllSpeakersListAdapter
 * it has no about text, no social buttons and no click listener.
 */
package org.galsavik.meet.meeting.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.extensions.ImageView_ExtensionKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.meeting.model.SessionSpeakers;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import app.databinding2.SessionSpeakersItemBinding;

@StabilityInferred(parameters = 0)
public final class SessionsSpeakerListAdapter extends ListAdapter<SessionSpeakers, RecyclerView.ViewHolder> {
    public static final int $stable = 8;

    @NotNull
    private final Context context;

    @NotNull
    private final SharedPreferencesManager sharedPreferencesManager;

    /**
     * Keeps the binding built in onCreateViewHolder so binds reuse its view references.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final SessionSpeakersItemBinding binding;

        public ItemViewHolder(@NotNull SessionSpeakersItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        @NotNull
        public final SessionSpeakersItemBinding getBinding() {
            return this.binding;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DiffCallback extends DiffUtil.ItemCallback<SessionSpeakers> {
        public static final int $stable = 0;

        @Override
        public boolean areItemsTheSame(@NotNull SessionSpeakers oldItem, @NotNull SessionSpeakers newItem) {
            // Objects.equals treats two null ids as equal, so speakers without ids count as the
            // same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NotNull SessionSpeakers oldItem, @NotNull SessionSpeakers newItem) {
            // Rows whose speakers compare equal are not rebound after a new list is submitted.
            return Objects.equals(oldItem, newItem);
        }
    }

    public SessionsSpeakerListAdapter(@NotNull Context context, @NotNull SharedPreferencesManager sharedPreferencesManager) {
        super(new DiffCallback());
        this.context = context;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final SharedPreferencesManager getSharedPreferencesManager() {
        return this.sharedPreferencesManager;
    }

    @Override
    public int getItemCount() {
        // Counts the list last submitted; an empty list, or none submitted yet, gives zero rows.
        return getCurrentList().size();
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_session_speakers, parent, false);
        // Every child view is required; the id of the first missing one is reported.
        int missingId = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            // missingId is advanced before each lookup, so the error names the first view that was
            // not found.
            missingId = R.id.imgProfilePic;
            ImageView imgProfilePic = ViewBindings.findChildViewById(view, R.id.imgProfilePic);
            if (imgProfilePic != null) {
                missingId = R.id.textDepartment;
                TextView textDepartment = ViewBindings.findChildViewById(view, R.id.textDepartment);
                if (textDepartment != null) {
                    missingId = R.id.textJobTitle;
                    TextView textJobTitle = ViewBindings.findChildViewById(view, R.id.textJobTitle);
                    if (textJobTitle != null) {
                        missingId = R.id.textProfilePic;
                        TextView textProfilePic = ViewBindings.findChildViewById(view, R.id.textProfilePic);
                        if (textProfilePic != null) {
                            missingId = R.id.textSpeakerName;
                            TextView textSpeakerName = ViewBindings.findChildViewById(view, R.id.textSpeakerName);
                            if (textSpeakerName != null) {
                                missingId = R.id.textSpeakerNameCenter;
                                TextView textSpeakerNameCenter = ViewBindings.findChildViewById(view, R.id.textSpeakerNameCenter);
                                if (textSpeakerNameCenter != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException. The barrier is checked for
                                    // presence but not kept in the binding.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    SessionSpeakersItemBinding binding = new SessionSpeakersItemBinding(root, imgProfilePic, textDepartment, textJobTitle, textProfilePic, textSpeakerName, textSpeakerNameCenter);
                                    return new ItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; the numeric id is turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SessionSpeakers sessionSpeakers = getItem(position);
        // Holders of another type leave binding null, so nothing is bound for that position.
        ItemViewHolder itemViewHolder = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        SessionSpeakersItemBinding binding = itemViewHolder != null ? itemViewHolder.getBinding() : null;
        if (binding != null) {
            String fullNameOfLocalSyncContact = HelperUtility.getFullNameOfLocalSyncContact(sessionSpeakers.getFirstName(), sessionSpeakers.getLastName(), this.context);
            // Without job title and department the name goes to the centred label.
            if (sessionSpeakers.getJobTitle() == null || sessionSpeakers.getJobTitle().length() == 0) {
                CharSequence department = sessionSpeakers.getDepartment();
                if (department == null || department.length() == 0) {
                    // Both name labels are updated on every bind because rows are recycled.
                    // Example: null job title and empty department give the centred label, and job
                    // title "Engineer" gives textSpeakerName.
                    TextView textView = binding.textSpeakerName;
                    Extensions.gone(textView);
                    Extensions.visible(binding.textSpeakerNameCenter);
                    binding.textSpeakerNameCenter.setText(fullNameOfLocalSyncContact);
                } else {
                    TextView textView2 = binding.textSpeakerNameCenter;
                    Extensions.gone(textView2);
                    Extensions.visible(binding.textSpeakerName);
                    binding.textSpeakerName.setText(fullNameOfLocalSyncContact);
                }
            } else {
                TextView textView3 = binding.textSpeakerNameCenter;
                Extensions.gone(textView3);
                Extensions.visible(binding.textSpeakerName);
                binding.textSpeakerName.setText(fullNameOfLocalSyncContact);
            }
            // Job title and department are each shown only when non-null and non-empty; otherwise
            // the view is hidden so a recycled row drops old text.
            if (!(sessionSpeakers.getJobTitle() == null || sessionSpeakers.getJobTitle().length() == 0)) {
                TextView textView4 = binding.textJobTitle;
                Extensions.visible(textView4);
                binding.textJobTitle.setText(sessionSpeakers.getJobTitle());
            } else {
                Extensions.gone(binding.textJobTitle);
            }
            if (!(sessionSpeakers.getDepartment() == null || sessionSpeakers.getDepartment().length() == 0)) {
                TextView textView5 = binding.textDepartment;
                Extensions.visible(textView5);
                binding.textDepartment.setText(sessionSpeakers.getDepartment());
            } else {
                Extensions.gone(binding.textDepartment);
            }
            String firstLastCharName = HelperUtility.getFirstLastCharName(fullNameOfLocalSyncContact);
            Locale locale = Locale.getDefault();
            // Upper-casing uses the default locale, so the initials can vary with the device
            // language.
            String upperCase = firstLastCharName.toUpperCase(locale);
            binding.textProfilePic.setText(upperCase);
            // setTextInOval runs only on API level 23 (M) and above; older devices keep only the
            // text set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                HelperUtility.INSTANCE.setTextInOval(this.context, binding.textProfilePic, fullNameOfLocalSyncContact);
            }
            String profileUrl = sessionSpeakers.getProfileUrl();
            // With a null URL no photo is loaded and the initials label is left as just set.
            if (profileUrl != null) {
                ImageView_ExtensionKt.loadPhoto(binding.imgProfilePic, profileUrl, binding.textProfilePic, fullNameOfLocalSyncContact, this.sharedPreferencesManager);
            }
        }
    }
}
