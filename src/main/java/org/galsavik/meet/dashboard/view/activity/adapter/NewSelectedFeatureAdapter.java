/*
 * Shows feature titles as a row of selectable tabs, highlighting the one at selectedPosition with
 * white text and a visible selector view while the rest use the unselected colour. Tapping a tab
 * stores its position, reports the item and position to the FeatureSelectedListener, then rebinds
 * every row so the highlight moves. The feature list is held by reference, and selectedPosition
 * starts at 0, so the first tab is highlighted until told otherwise.
 */
package org.galsavik.meet.dashboard.view.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding2.ItemNewFeatureDetailTabBinding;

import com.galsavik.meet.lite.R;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.model.WhatsNewFeatures;
import org.galsavik.meet.common.extensions.Extensions;

/**
 * Adapter class for the whats new items.
 * used for selecting the feature.
 *
 * @property context             [Context]
 * @property featureSelectedListener [FeatureSelectedListener]
 * @property featureList         List of [WhatsNewFeatures.WhatsNewFeatureItem]
 */
public final class NewSelectedFeatureAdapter extends RecyclerView.Adapter<NewSelectedFeatureAdapter.ViewHolder> {
    /**
     * Used only to resolve the two title colours during binding.
     */
    @NotNull
    private final Context context;
    @NotNull
    private final FeatureSelectedListener featureSelectedListener;
    @NotNull
    private final ArrayList<WhatsNewFeatures.WhatsNewFeatureItem> featureList;
    /**
     * Compared with each bound position; a value outside the list simply leaves no tab
     * highlighted.
     */
    private int selectedPosition;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ItemNewFeatureDetailTabBinding binding;

        public ViewHolder(@NotNull ItemNewFeatureDetailTabBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        @NotNull
        public final ItemNewFeatureDetailTabBinding getBinding() {
            return this.binding;
        }
    }

    public NewSelectedFeatureAdapter(@NotNull Context context, @NotNull FeatureSelectedListener featureSelectedListener, @NotNull ArrayList<WhatsNewFeatures.WhatsNewFeatureItem> featureList) {
        this.context = context;
        this.featureSelectedListener = featureSelectedListener;
        this.featureList = featureList;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Only stores the value; rows already on screen keep their old highlight until they are
     * rebound, for example by notifyDataSetChanged.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    @NotNull
    public NewSelectedFeatureAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Looks up textFeatureHeading then viewSelector, moving missingId along so the
        // NullPointerException names whichever is absent first.
        View view = ResultErrorHandler.inflate(parent, "parent", R.layout.item_new_feature_detail_tab, parent, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.textFeatureHeading;
        TextView textFeatureHeading = (TextView) ViewBindings.findChildViewById(view, R.id.textFeatureHeading);
        if (textFeatureHeading != null) {
            missingId = R.id.viewSelector;
            View viewSelector = ViewBindings.findChildViewById(view, R.id.viewSelector);
            if (viewSelector != null) {
                ItemNewFeatureDetailTabBinding binding = new ItemNewFeatureDetailTabBinding((ConstraintLayout) view, textFeatureHeading, viewSelector);
                return new NewSelectedFeatureAdapter.ViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NotNull NewSelectedFeatureAdapter.ViewHolder holder, int position) {
        WhatsNewFeatures.WhatsNewFeatureItem item = this.featureList.get(position);
        // Both branches set colour and selector visibility because holders are recycled; INVISIBLE
        // rather than GONE keeps the selector's space reserved so tabs do not shift when the
        // highlight moves.
        if (this.selectedPosition == position) {
            holder.getBinding().textFeatureHeading.setTextColor(ContextCompat.getColor(this.context, R.color.color_white));
            View viewSelector = holder.getBinding().viewSelector;
            Extensions.visible(viewSelector);
        } else {
            holder.getBinding().textFeatureHeading.setTextColor(ContextCompat.getColor(this.context, R.color.feature_unselected_color));
            View viewSelector2 = holder.getBinding().viewSelector;
            Extensions.invisible(viewSelector2);
        }
        holder.getBinding().textFeatureHeading.setText(item.getTitle());
        // Example: with tab 0 selected, tapping tab 2 sets selectedPosition to 2, calls
        // selectedFeature with item 2 and position 2, then the full rebind paints tab 0 unselected
        // with its selector hidden and tab 2 white with its selector shown. A full refresh is used
        // because the previously selected row must be redrawn too.
        holder.itemView.setOnClickListener(view -> {
            this.selectedPosition = position;
            this.featureSelectedListener.selectedFeature(item, position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return this.featureList.size();
    }
}
