/*
 * Shows each speaker in a RecyclerView card with name, job title, department, about text, initials
 * or photo, and Facebook, Twitter and LinkedIn buttons. Lists are submitted to the ListAdapter
 * base, whose DiffCallback compares speakers by id and then by equality before rows are rebound.
 * onCreateViewHolder inflates the card and builds its binding from individual view lookups, and
 * onBindViewHolder fills it from the speaker at that position, hiding empty fields. Each social
 * button that is shown gets a SocialMediaClickListener. That listener calls back into one of the
 * static click methods, which pass the link to the OnItemClickListener given at construction.
 */
package org.galsavik.meet.meeting.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.extensions.ImageView_ExtensionKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.meeting.model.SessionSpeakers;
import org.galsavik.meet.meeting.model.SocialMediaLinks;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import app.databinding2.AllSpeakersItemBinding;

@StabilityInferred(parameters = 0)
public final class AllSpeakersListAdapter extends ListAdapter<SessionSpeakers, RecyclerView.ViewHolder> {
    public static final int $stable = 8;

    @NotNull
    private final Context context;

    @NotNull
    private final SharedPreferencesManager sharedPreferencesManager;

    /**
     * Receives the link of a tapped social button; the parameter is marked nullable and the link
     * is passed on without any check.
     */
    @NotNull
    private final OnItemClickListener onItemClickListener;

    /**
     * Keeps the binding built in onCreateViewHolder so each bind reuses its view references
     * instead of looking them up again.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final AllSpeakersItemBinding binding;

        public ItemViewHolder(@NotNull AllSpeakersItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        @NotNull
        public final AllSpeakersItemBinding getBinding() {
            return this.binding;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DiffCallback extends DiffUtil.ItemCallback<SessionSpeakers> {
        public static final int $stable = 0;

        @Override
        public boolean areItemsTheSame(@NotNull SessionSpeakers oldItem, @NotNull SessionSpeakers newItem) {
            // Objects.equals treats two null ids as equal, so speakers that both lack an id are
            // taken to be the same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NotNull SessionSpeakers oldItem, @NotNull SessionSpeakers newItem) {
            // Relies on SessionSpeakers equality; when this returns true DiffUtil leaves that
            // row's bound views as they are.
            return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * Implemented by whoever creates the adapter; it decides what a tapped social link opens.
     */
    public interface OnItemClickListener {
        void onSocialMediaIconClick(@Nullable String str);
    }

    public AllSpeakersListAdapter(@NotNull Context context, @NotNull SharedPreferencesManager sharedPreferencesManager, @NotNull OnItemClickListener onItemClickListener) {
        // The DiffCallback drives the list diffing each time a new list is submitted.
        super(new DiffCallback());
        this.context = context;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.onItemClickListener = onItemClickListener;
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
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_session_all_speakers, parent, false);
        // Every child view is required; the id of the first missing one is reported.
        int missingId = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            // missingId is moved forward before each lookup, so when a lookup fails it holds the
            // id that was just searched for.
            missingId = R.id.barrier1;
            Barrier barrier1 = ViewBindings.findChildViewById(view, R.id.barrier1);
            if (barrier1 != null) {
                missingId = R.id.buttonFacebook;
                ImageButton buttonFacebook = ViewBindings.findChildViewById(view, R.id.buttonFacebook);
                if (buttonFacebook != null) {
                    missingId = R.id.buttonLinkedin;
                    ImageButton buttonLinkedin = ViewBindings.findChildViewById(view, R.id.buttonLinkedin);
                    if (buttonLinkedin != null) {
                        missingId = R.id.buttonTwitter;
                        ImageButton buttonTwitter = ViewBindings.findChildViewById(view, R.id.buttonTwitter);
                        if (buttonTwitter != null) {
                            missingId = R.id.imgProfilePic;
                            ImageView imgProfilePic = ViewBindings.findChildViewById(view, R.id.imgProfilePic);
                            if (imgProfilePic != null) {
                                missingId = R.id.layoutSocialMedia;
                                LinearLayout layoutSocialMedia = ViewBindings.findChildViewById(view, R.id.layoutSocialMedia);
                                if (layoutSocialMedia != null) {
                                    missingId = R.id.textAboutSpeaker;
                                    TextView textAboutSpeaker = ViewBindings.findChildViewById(view, R.id.textAboutSpeaker);
                                    if (textAboutSpeaker != null) {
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
                                                            // The layout's root must be a CardView, or this cast
                                                            // throws ClassCastException. barrier, barrier1 and
                                                            // layoutSocialMedia are only checked for presence
                                                            // and are not stored in the binding.
                                                            CardView root = (CardView) view;
                                                            AllSpeakersItemBinding binding = new AllSpeakersItemBinding(root, buttonFacebook, buttonLinkedin, buttonTwitter, imgProfilePic, textAboutSpeaker, textDepartment, textJobTitle, textProfilePic, textSpeakerName, textSpeakerNameCenter);
                                                            return new ItemViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // getItem reads from the list last submitted to the ListAdapter.
        SessionSpeakers sessionSpeakers = getItem(position);
        ItemViewHolder itemViewHolder = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        AllSpeakersItemBinding binding = itemViewHolder != null ? itemViewHolder.getBinding() : null;
        // A holder of any other type leaves binding null, and the row is then not bound at all.
        if (binding != null) {
            String fullNameOfLocalSyncContact = HelperUtility.getFullNameOfLocalSyncContact(sessionSpeakers.getFirstName(), sessionSpeakers.getLastName(), this.context);
            // Without job title and department the name goes to the centred label.
            if (sessionSpeakers.getJobTitle() == null || sessionSpeakers.getJobTitle().length() == 0) {
                // Example: a job title of "" with a null department uses the centred label, while
                // a null job title with department "Sales" uses textSpeakerName.
                CharSequence department = sessionSpeakers.getDepartment();
                if (department == null || department.length() == 0) {
                    // Both name labels are set on every bind, one gone and one visible, because a
                    // recycled card may still show the other state from its previous speaker.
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
            // Each optional field is shown only when it is non-null and non-empty, and hidden
            // otherwise, so recycled cards drop stale text; a job title of "" hides textJobTitle.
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
            // The about text follows the same rule: a null or empty description hides
            // textAboutSpeaker.
            if (!(sessionSpeakers.getDescription() == null || sessionSpeakers.getDescription().length() == 0)) {
                TextView textView6 = binding.textAboutSpeaker;
                Extensions.visible(textView6);
                binding.textAboutSpeaker.setText(sessionSpeakers.getDescription());
            } else {
                Extensions.gone(binding.textAboutSpeaker);
            }
            String firstLastCharName = HelperUtility.getFirstLastCharName(fullNameOfLocalSyncContact);
            Locale locale = Locale.getDefault();
            // Upper-casing uses the device's default locale, so the initials can differ by locale;
            // under a Turkish locale "i" becomes a dotted capital I.
            String upperCase = firstLastCharName.toUpperCase(locale);
            binding.textProfilePic.setText(upperCase);
            // setTextInOval runs only on API level 23 (M) and above; older devices keep just the
            // upper-cased initials set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                HelperUtility.INSTANCE.setTextInOval(this.context, binding.textProfilePic, fullNameOfLocalSyncContact);
            }
            String profileUrl = sessionSpeakers.getProfileUrl();
            // A null URL skips loadPhoto, so the initials label stays as just set. loadPhoto also
            // receives that label, the full name and the preferences manager.
            if (profileUrl != null) {
                ImageView_ExtensionKt.loadPhoto(binding.imgProfilePic, profileUrl, binding.textProfilePic, fullNameOfLocalSyncContact, this.sharedPreferencesManager);
            }
            // All three buttons are hidden first on every bind, so a recycled card never keeps
            // buttons from an earlier speaker; only matched platforms turn a button back on.
            Extensions.gone(binding.buttonFacebook);
            Extensions.gone(binding.buttonTwitter);
            Extensions.gone(binding.buttonLinkedin);
            if (sessionSpeakers.getSocialMediaLinks() != null && !sessionSpeakers.getSocialMediaLinks().isEmpty()) {
                // Platform names are matched as case-insensitive prefixes.
                for (SocialMediaLinks next : sessionSpeakers.getSocialMediaLinks()) {
                    String platform = next.getPlatform();
                    if (platform != null) {
                        if (platform.regionMatches(true, 0, "facebook", 0, "facebook".length())) {
                            ImageButton imageButton = binding.buttonFacebook;
                            Extensions.visible(imageButton);
                            imageButton.setOnClickListener(new SocialMediaClickListener(this, next, 0));
                        } else {
                            String platform2 = next.getPlatform();
                            if (platform2 != null) {
                                if (platform2.regionMatches(true, 0, "twitter", 0, "twitter".length())) {
                                    ImageButton imageButton2 = binding.buttonTwitter;
                                    Extensions.visible(imageButton2);
                                    imageButton2.setOnClickListener(new SocialMediaClickListener(this, next, 1));
                                } else {
                                    String platform3 = next.getPlatform();
                                    // Platforms that match none of the three names, and links
                                    // whose platform is null, get no button.
                                    if (platform3 != null && platform3.regionMatches(true, 0, "linkedIn", 0, "linkedIn".length())) {
                                        ImageButton imageButton3 = binding.buttonLinkedin;
                                        Extensions.visible(imageButton3);
                                        imageButton3.setOnClickListener(new SocialMediaClickListener(this, next, 2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by SocialMediaClickListener with clickType 0; the view argument is not used and the
     * link is forwarded unchanged.
     */
    public static void onFacebookClick(AllSpeakersListAdapter allSpeakersListAdapter, SocialMediaLinks socialMediaLinks, View view) {
        allSpeakersListAdapter.onItemClickListener.onSocialMediaIconClick(socialMediaLinks.getLink());
    }

    /**
     * Same forwarding as onFacebookClick, reached with clickType 1.
     */
    public static void onTwitterClick(AllSpeakersListAdapter allSpeakersListAdapter, SocialMediaLinks socialMediaLinks, View view) {
        allSpeakersListAdapter.onItemClickListener.onSocialMediaIconClick(socialMediaLinks.getLink());
    }

    /**
     * Reached for any clickType other than 0 or 1; onBindViewHolder only creates it with 2.
     */
    public static void onLinkedinClick(AllSpeakersListAdapter allSpeakersListAdapter, SocialMediaLinks socialMediaLinks, View view) {
        allSpeakersListAdapter.onItemClickListener.onSocialMediaIconClick(socialMediaLinks.getLink());
    }
}
