/*
 * Shows meeting recordings in a RecyclerView inside a Hilt-injected fragment. provideBinding
 * inflates the layout and wraps its root and list in a binding; once the view exists,
 * onViewCreated attaches whatever adapter has been set and turns off nested scrolling on the list.
 */
package org.galsavik.meet.planmeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding2.ConstraintRecyclerListBinding;

import com.galsavik.meet.lite.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.planmeeting.adapter.MeetingRecordingAdapter;

@StabilityInferred(parameters = 0)
public final class RecordingsFragment extends Hilt_RecordingsFragment<ConstraintRecyclerListBinding> {
    public static final int $stable = 8;
    @Nullable
    private MeetingRecordingAdapter meetingRecordingAdapter;

    /**
     * The adapter is read only here; setMeetingRecordingAdapter just stores the field, so an
     * adapter set after onViewCreated does not reach the list until the view is created again. A
     * null adapter leaves the list empty.
     */
    private final void initView() {
        ConstraintRecyclerListBinding binding = getBinding();
        binding.recyclerView.setAdapter(meetingRecordingAdapter);
        RecyclerView recyclerView = binding.recyclerView;
        // With nested scrolling off, the list does not pass its scroll to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    @Override
    @NotNull
    public ConstraintRecyclerListBinding provideBinding(@NotNull LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_recordings, null, false);
        int id = R.id.listRecordings;
        // findChildViewById searches the inflated tree for listRecordings; if that id is absent
        // the method throws NullPointerException naming the missing resource instead of returning
        // a binding with a null list.
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, id);
        if (recyclerView != null) {
            return new ConstraintRecyclerListBinding((ConstraintLayout) inflate, recyclerView);
        }
        throw new NullPointerException(("Missing required view with ID: ").concat(inflate.getResources().getResourceName(id)));
    }

    @Nullable
    public final MeetingRecordingAdapter getMeetingRecordingAdapter() {
        return meetingRecordingAdapter;
    }

    public final void setMeetingRecordingAdapter(@Nullable MeetingRecordingAdapter meetingRecordingAdapter) {
        this.meetingRecordingAdapter = meetingRecordingAdapter;
    }
}
