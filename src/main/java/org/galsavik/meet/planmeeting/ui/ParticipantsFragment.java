/*
 * Shows a participant list in a RecyclerView using whatever MeetingParticipantAdapter was set on
 * the fragment. provideBinding inflates the layout and builds the binding. onViewCreated then
 * attaches the stored adapter to the list.
 */
package org.galsavik.meet.planmeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

import databinding.FragmentParticipantsBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.planmeeting.adapter.MeetingParticipantAdapter;

@StabilityInferred(parameters = 0)
public final class ParticipantsFragment extends Hilt_ParticipantsFragment<FragmentParticipantsBinding> {
    public static final int $stable = 8;

    /**
     * May be null; set it through setMeetingParticipantAdapter before the view is created, since
     * initView reads it only once.
     */
    @Nullable
    private MeetingParticipantAdapter meetingParticipantAdapter;

    private final void initView() {
        FragmentParticipantsBinding binding = getBinding();
        binding.recyclerView.setAdapter(meetingParticipantAdapter);
        // Turning off nested scrolling stops the list from passing nested scroll events to its
        // parents.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    @NotNull
    public FragmentParticipantsBinding provideBinding(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToParent false, leaving the placement of the root view
        // to the caller.
        View inflate = inflater.inflate(R.layout.fragment_participants, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.listParticipant);
        if (recyclerView != null) {
            return new FragmentParticipantsBinding((ConstraintLayout) inflate, recyclerView);
        }
        // Reached only when the layout has no listParticipant view; the message names that missing
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.listParticipant)));
    }

    @Nullable
    public final MeetingParticipantAdapter getMeetingParticipantAdapter() {
        return meetingParticipantAdapter;
    }

    /**
     * Replacing the adapter after onViewCreated does not update the RecyclerView, which keeps the
     * adapter set in initView.
     */
    public final void setMeetingParticipantAdapter(@Nullable MeetingParticipantAdapter meetingParticipantAdapter) {
        this.meetingParticipantAdapter = meetingParticipantAdapter;
    }
}
