/*
 * Shows each Day of a caller-supplied list as a checkbox row in a RecyclerView and writes every
 * check change straight back into that Day's selected flag. The list is kept by reference, so the
 * caller reads the chosen days from its own list after the user toggles rows. Rows are built once
 * per holder in onCreateViewHolder and refilled for each position in onBindViewHolder.
 */
package org.galsavik.meet.dashboard.view.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding2.CheckBoxRowBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.galsavik.meet.lite.R;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.dashboard.view.activity.model.Day;

public final class DaySelectionAdapter extends RecyclerView.Adapter<DaySelectionAdapter.ViewHolder> {
    @NotNull
    private final ArrayList<Day> daysList;

    public DaySelectionAdapter(@NotNull ArrayList<Day> daysList) {
        this.daysList = daysList;
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Throws a NullPointerException naming the ID when the layout has no selectionDay child,
        // and the root must be a ConstraintLayout for the cast below.
        View view = ResultErrorHandler.inflate(parent, "parent", R.layout.item_day, parent, false);
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.selectionDay);
        if (checkBox == null) {
            String resourceName = view.getResources().getResourceName(R.id.selectionDay);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CheckBoxRowBinding binding = new CheckBoxRowBinding((ConstraintLayout) view, checkBox);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        CheckBoxRowBinding binding = holder.getBinding();
        binding.checkBox.setText(this.daysList.get(position).getDay());
        // Detaching the old listener first stops setChecked from firing a recycled row's previous
        // listener, which would write this day's state into another Day.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(this.daysList.get(position).getSelected());
        // The lambda captures the bind-time position, so a toggle updates the Day at that index.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> this.daysList.get(position).setSelected(isChecked));
    }

    @Override
    public int getItemCount() {
        return this.daysList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final CheckBoxRowBinding binding;

        public ViewHolder(@NotNull CheckBoxRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        @NotNull
        public final CheckBoxRowBinding getBinding() {
            return this.binding;
        }
    }
}
