/*
 * Lists video quality formats, one radio button per row, with the label from getFormat and the
 * checked state from isSelected. Tapping anywhere on a row passes that row's QualityFormats and
 * position to the onQualitySelected callback. The adapter never changes isSelected itself, so the
 * caller must update the models and notify the adapter for the checked radio to move.
 */
package org.galsavik.meet.webinar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.TrackNameProvider;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.webinar.model.QualityFormats;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

@StabilityInferred(parameters = 0)
public final class VideoQualityAdapter extends RecyclerView.Adapter<VideoQualityAdapter.MyViewHolder> {
    public static final int $stable = 8;
    @Nullable
    private Context context;
    /**
     * Receives the tapped model and its position; while it is null, row taps do nothing.
     */
    @Nullable
    private Function2<? super QualityFormats, ? super Integer, Unit> onQualitySelected;
    /**
     * Kept as the list passed to the constructor, and getItemCount reads its size on every call,
     * so the caller's later changes appear after a notify call.
     */
    @NotNull
    private ArrayList<QualityFormats> listFormats;
    /**
     * Built once from the context's resources in the constructor.
     */
    @Nullable
    private TrackNameProvider trackNameProvider;

    /**
     * Looks up the row container and the radio button once per holder, so later binds only set
     * text, checked state and the listener.
     */
    @StabilityInferred(parameters = 0)
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private ConstraintLayout constraintParent;
        private RadioButton radioButtonQuality;

        public MyViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.radioButtonQuality = (RadioButton) itemView.findViewById(R.id.rb_quality);
            this.constraintParent = (ConstraintLayout) itemView.findViewById(R.id.constraintParent);
        }

        public final ConstraintLayout getConstraintParent$app_lorlaniaProd() {
            return this.constraintParent;
        }

        public final RadioButton getRadioButtonQuality$app_lorlaniaProd() {
            return this.radioButtonQuality;
        }

        public final void setConstraintParent$app_lorlaniaProd(ConstraintLayout constraintParent) {
            this.constraintParent = constraintParent;
        }

        public final void setRadioButtonQuality$app_lorlaniaProd(RadioButton radioButtonQuality) {
            this.radioButtonQuality = radioButtonQuality;
        }
    }

    public VideoQualityAdapter(@NotNull Context context, @NotNull ArrayList<QualityFormats> listFormats) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listFormats, "listFormats");
        this.context = context;
        this.listFormats = listFormats;
        this.trackNameProvider = new DefaultTrackNameProvider(context.getResources());
    }

    /**
     * Passes the model and position that were captured when the row was bound.
     */
    private static final void onQualityClick(VideoQualityAdapter videoQualityAdapter, QualityFormats qualityFormats, int position, View view) {
        Intrinsics.checkNotNullParameter(videoQualityAdapter, "this$0");
        Intrinsics.checkNotNullParameter(qualityFormats, "$model");
        Function2<? super QualityFormats, ? super Integer, Unit> onQualitySelected = videoQualityAdapter.onQualitySelected;
        if (onQualitySelected != null) {
            onQualitySelected.invoke(qualityFormats, Integer.valueOf(position));
        }
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.listFormats.size();
    }

    @Nullable
    public final Function2<? super QualityFormats, ? super Integer, Unit> getOnQualitySelected() {
        return this.onQualitySelected;
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Models are read by position directly from the list, so the position must be below
        // listFormats.size().
        QualityFormats qualityFormats = this.listFormats.get(position);
        Intrinsics.checkNotNullExpressionValue(qualityFormats, "get(...)");
        holder.getRadioButtonQuality$app_lorlaniaProd().setText(qualityFormats.getFormat());
        holder.getRadioButtonQuality$app_lorlaniaProd().setChecked(qualityFormats.isSelected());
        // The listener is set on the whole row container rather than the radio button, and it is
        // replaced on each bind with that bind's model and position.
        holder.getConstraintParent$app_lorlaniaProd().setOnClickListener(view -> onQualityClick(this, qualityFormats, position, view));
    }

    @Override
    @NotNull
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches row views itself.
        View view = ResultErrorHandler.inflate(parent, "parent", R.layout.item_video_quality, parent, false);
        Intrinsics.checkNotNull(view);
        return new MyViewHolder(view);
    }

    public final void setContext(@Nullable Context context) {
        this.context = context;
    }

    public final void setOnQualitySelected(@Nullable Function2<? super QualityFormats, ? super Integer, Unit> onQualitySelected) {
        this.onQualitySelected = onQualitySelected;
    }
}
