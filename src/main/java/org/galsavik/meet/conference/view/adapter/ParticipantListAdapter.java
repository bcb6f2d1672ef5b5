/*
 * Shows the participants of a meeting in a RecyclerView list and lets the user filter them by
 * name. setData stores the full list and submits it; filter always searches that stored list and
 * submits only the matches, so clearing the query brings back every participant. Binding passes
 * the current co-host flag and the local user's mic and camera flags to the view holder. A partial
 * rebind can carry a set of mute and unmute keys that update the participant before binding. The
 * adapter also keeps references to the last created view holder and to the open option dialogs so
 * they can be closed from outside.
 */
package org.galsavik.meet.conference.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.galsavik.meet.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.model.JioParticipant;
import org.galsavik.meet.conference.persenter.intractor.IParticipantListClickListener;
import org.galsavik.meet.conference.view.ParticipantListType;
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment;
import org.galsavik.meet.conference.view.fragment.ParticipantOptionsDialogFragment;
import org.galsavik.meet.contacts.persenter.interactor.INoContactsView;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@StabilityInferred(parameters = 0)
public final class ParticipantListAdapter extends ListAdapter<JioParticipant, ParticipantViewHolder> {
   public static final int $stable = 8;
   @NotNull
   private final FragmentActivity activity;
   @NotNull
   private final String meetingId;
   private final boolean isOwner;
   /**
    * Not final because refreshCoHostStatus can change it during the meeting. Holders receive it at
    * creation and again on every bind.
    */
   private boolean isCoHostOwner;
   private final boolean isVcCall;
   @NotNull
   private final SharedPreferencesManager preferences;
   @NotNull
   private final INoContactsView noContactsView;
   @NotNull
   private final IParticipantListClickListener listItemClickListener;
   private final boolean isSCIOfficial;
   @NotNull
   private final DiagnosticsUtility diagnosticsUtility;
   @NotNull
   private List<JioParticipant> list;
   @NotNull
   private ParticipantListType participantListType;
   /**
    * These two flags are passed to every bind. Their setters do not refresh the list, so a new
    * value only shows up when rows are bound again.
    */
   private boolean isLocalUserMicDisabled;
   private boolean isLocalUserCameraDisabled;
   @Nullable
   private HostOptionDialogFragment hostOptionDialogFragment;
   @Nullable
   private ParticipantOptionsDialogFragment participantOptionsDialogFragment;
   /**
    * Only the most recently created holder is kept here; closeBottomSheet acts on this one alone.
    */
   @Nullable
   private ParticipantViewHolder participantViewHolder;

   public ParticipantListAdapter(@NotNull FragmentActivity activity, @NotNull String meetingId, boolean isOwner, boolean isCoHostOwner, boolean isVcCall, @NotNull SharedPreferencesManager preferences, @NotNull INoContactsView noContactsView, @NotNull IParticipantListClickListener listItemClickListener, boolean isSCIOfficial, @NotNull DiagnosticsUtility diagnosticsUtility) {
      super(new ParticipantListAdapter.ParticipantDiffCallback());
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(meetingId, "meetingId");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(noContactsView, "noContactsView");
      Intrinsics.checkNotNullParameter(listItemClickListener, "listItemClickListener");
      Intrinsics.checkNotNullParameter(diagnosticsUtility, "diagnosticsUtility");
      this.activity = activity;
      this.meetingId = meetingId;
      this.isOwner = isOwner;
      this.isCoHostOwner = isCoHostOwner;
      this.isVcCall = isVcCall;
      this.preferences = preferences;
      this.noContactsView = noContactsView;
      this.listItemClickListener = listItemClickListener;
      this.isSCIOfficial = isSCIOfficial;
      this.diagnosticsUtility = diagnosticsUtility;
      this.list = CollectionsKt.emptyList();
      this.participantListType = ParticipantListType.SPEAKER;
   }

   @Override
   @NotNull
   public ParticipantViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated with the activity as the inflater source and attachToRoot false, because
      // RecyclerView attaches the row itself.
      View view = LayoutInflater.from(this.activity).inflate(R.layout.participant_row_layout, parent, false);
      view.setContentDescription(this.participantListType.name());
      this.participantViewHolder = new ParticipantViewHolder(this.activity, this, view, this.meetingId, this.isOwner, this.isCoHostOwner, this.isVcCall, this.preferences, this.listItemClickListener, this.isSCIOfficial, this.diagnosticsUtility);
      return this.participantViewHolder;
   }

   @Override
   public void onBindViewHolder(@NotNull ParticipantViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      holder.bindData((JioParticipant)item, this.isCoHostOwner, this.isLocalUserCameraDisabled, this.isLocalUserMicDisabled);
   }

   @Override
   public void onBindViewHolder(@NotNull ParticipantViewHolder holder, int position, @NotNull List<Object> payloads) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      JioParticipant participant = this.getItem(position);
      // An empty payload list means a full rebind through the base class, which calls the
      // two-argument onBindViewHolder.
      if (payloads.isEmpty()) {
         super.onBindViewHolder(holder, position, payloads);
      } else {
         // Only the first payload is read, and it must be a Set of change keys or the cast throws.
         // For example, {"mic_unmute", "camera_mute"} sets the microphone status to true and the
         // camera status to false on the stored participant object. Because that object is changed
         // in place, later full binds see the new status too.
         Set changes = (Set)CollectionsKt.firstOrNull(payloads);
         if (changes != null) {
            Iterator changeIterator = changes.iterator();

            while(changeIterator.hasNext()) {
               Object payload = changeIterator.next();
               if (Intrinsics.areEqual(payload, "mic_mute")) {
                  participant.setMicroPhoneStatus(false);
               } else if (Intrinsics.areEqual(payload, "mic_unmute")) {
                  participant.setMicroPhoneStatus(true);
               } else if (Intrinsics.areEqual(payload, "camera_mute")) {
                  participant.setCameraStatus(false);
               } else if (Intrinsics.areEqual(payload, "camera_unmute")) {
                  participant.setCameraStatus(true);
               } else {
                  // Any key that is not one of the four above falls back to a full bind for this
                  // position.
                  super.onBindViewHolder(holder, position, payloads);
               }
            }
         }
      }

      Intrinsics.checkNotNull(participant);
      // Runs for every path, including after the full binds above, so the row always shows the
      // participant's latest status.
      holder.bindData(participant, this.isCoHostOwner, this.isLocalUserCameraDisabled, this.isLocalUserMicDisabled);
   }

   public final void setParticipantListType(@NotNull ParticipantListType participantListType) {
      Intrinsics.checkNotNullParameter(participantListType, "participantListType");
      this.participantListType = participantListType;
   }

   public final boolean isLocalUserMicDisabled() {
      return this.isLocalUserMicDisabled;
   }

   public final void setLocalUserMicDisabled(boolean isLocalUserMicDisabled) {
      this.isLocalUserMicDisabled = isLocalUserMicDisabled;
   }

   public final boolean isLocalUserCameraDisabled() {
      return this.isLocalUserCameraDisabled;
   }

   public final void setLocalUserCameraDisabled(boolean isLocalUserCameraDisabled) {
      this.isLocalUserCameraDisabled = isLocalUserCameraDisabled;
   }

   public final void setHostOptionDialogFragment(@NotNull HostOptionDialogFragment hostOptionDialogFragment) {
      Intrinsics.checkNotNullParameter(hostOptionDialogFragment, "hostOptionDialogFragment");
      this.hostOptionDialogFragment = hostOptionDialogFragment;
   }

   public final void setParticipantOptionsDialogFragment(@NotNull ParticipantOptionsDialogFragment participantOptionsDialogFragment) {
      Intrinsics.checkNotNullParameter(participantOptionsDialogFragment, "participantOptionsDialogFragment");
      this.participantOptionsDialogFragment = participantOptionsDialogFragment;
   }

   /**
    * Calls notifyDataSetChanged so every visible row is bound again with the new co-host flag; the
    * diff callback is not used for this.
    */
   public final void refreshCoHostStatus(boolean isCoHostOwner) {
      this.isCoHostOwner = isCoHostOwner;
      this.notifyDataSetChanged();
   }

   /**
    * A null list is ignored and leaves the stored list and the display unchanged. A non-null list
    * replaces the stored full list and is submitted for diffing.
    */
   public final void setData(@Nullable List<JioParticipant> list) {
      if (list != null) {
         List<JioParticipant> participantList = this.list = list;
         this.submitList(participantList);
      }
   }

   public final void filter(@NotNull CharSequence query) {
      Intrinsics.checkNotNullParameter(query, "query");
      this.filter(this.list, query);
   }

   public final void filter(@NotNull List<JioParticipant> participants, @NotNull CharSequence query) {
      Intrinsics.checkNotNullParameter(participants, "participants");
      Intrinsics.checkNotNullParameter(query, "query");
      ArrayList filteredList = new ArrayList();
      filteredList.addAll(participants);
      // A blank query, meaning empty or only whitespace, shows every participant again and does
      // not call noContactsView.
      if (StringsKt.isBlank(query)) {
         this.submitList(CollectionsKt.toList(participants));
      } else {
         Iterable candidates = filteredList;
         Collection matches = new ArrayList();
         Iterator candidateIterator = candidates.iterator();

         while(candidateIterator.hasNext()) {
            Object element = candidateIterator.next();
            JioParticipant participant = (JioParticipant)element;
            // A participant with a null name never matches a non-blank query.
            String name = participant.name;
            boolean matched;
            if (name != null) {
               Locale locale = Locale.getDefault();
               Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
               name = name.toLowerCase(locale);
               Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
               CharSequence trimmedQuery = StringsKt.trim(query);
               String queryText = trimmedQuery.toString();
               locale = Locale.getDefault();
               Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
               String lowerQuery = queryText.toLowerCase(locale);
               Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
               // Case-insensitive substring match using the default locale, with the query trimmed
               // first. For example, the query "  RAO " becomes "rao" and matches the name "Asha
               // Rao".
               matched = StringsKt.contains(name, lowerQuery, false);
            } else {
               matched = false;
            }

            if (matched) {
               matches.add(element);
            }
         }

         List result = (List)matches;
         // The first argument is true when at least one participant matched, so the listener can
         // show or hide the empty-result view for this query.
         this.noContactsView.noParticipantInList(!result.isEmpty(), query);
         this.submitList(CollectionsKt.toList(result));
      }

   }

   public final void closeBottomSheet(@NotNull String participantId) {
      Intrinsics.checkNotNullParameter(participantId, "participantId");
      // Reads the field once into a local so the null check and the call use the same reference.
      // Nothing happens if no holder has been created yet.
      ParticipantViewHolder viewHolder = this.participantViewHolder;
      if (viewHolder != null) {
         viewHolder.closeBottomSheet(participantId);
      }

   }

   public final void dismissBottomSheets() {
      if (this.hostOptionDialogFragment != null) {
         HostOptionDialogFragment hostDialog = this.hostOptionDialogFragment;
         // dismissAllowingStateLoss does not throw when the activity's state has already been
         // saved, so this can run while the screen is going away.
         hostDialog.dismissAllowingStateLoss();
      }

      if (this.participantOptionsDialogFragment != null) {
         ParticipantOptionsDialogFragment participantDialog = this.participantOptionsDialogFragment;
         participantDialog.dismissAllowingStateLoss();
      }

      // Both references are cleared even if they were already null, so a later call does nothing
      // until new dialogs are registered.
      this.hostOptionDialogFragment = null;
      this.participantOptionsDialogFragment = null;
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class ParticipantDiffCallback extends DiffUtil.ItemCallback<JioParticipant> {
      public static final int $stable = 0;

      @Override
      public boolean areItemsTheSame(@NotNull JioParticipant oldItem, @NotNull JioParticipant newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Rows count as the same participant when their IDs are equal. Two participants whose IDs
         // are both null also count as the same.
         return Intrinsics.areEqual(oldItem.participantID, newItem.participantID);
      }

      @Override
      public boolean areContentsTheSame(@NotNull JioParticipant oldItem, @NotNull JioParticipant newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Contents are compared with equals; a difference leads to a rebind of that row.
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }
}
