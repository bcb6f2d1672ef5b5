/*
 * Renders What's New feature items as cards with a heading, a description and an optional icon
 * loaded from a URL. As a ListAdapter it holds no list of its own: items arrive via submitList,
 * and ListItemCallback tells DiffUtil which rows are the same item and which need redrawing.
 * onCreateViewHolder builds the binding by looking up the row's three children, and
 * onBindViewHolder hands the current item to ViewHolder.bind.
 */
package org.galsavik.meet.dashboard.view.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding2.ItemNewFeatureDetailBinding;

import com.galsavik.meet.lite.R;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import java.util.Objects;


import coil.ImageLoader;
import coil.Coil;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.model.WhatsNewFeatures;
import org.galsavik.meet.common.extensions.Extensions;

import coil.request.ImageRequest;


/**
 * Adapter class for the whats new items.
 * Extend from [ListAdapter]
 */
public final class NewFeatureAdapter extends ListAdapter<WhatsNewFeatures.WhatsNewFeatureItem, NewFeatureAdapter.ViewHolder> {

    /**
     * Holds the binding so bind can reach the three row views without repeated lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ItemNewFeatureDetailBinding binding;

        public ViewHolder(@NotNull ItemNewFeatureDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Fills both texts, then either shows the icon and starts an asynchronous Coil load into
         * it, or hides it. Hiding in the empty-URL case matters because holders are recycled: a
         * row that last showed an icon would otherwise keep it visible for an item that has none.
         */
        public final void bind(@NotNull WhatsNewFeatures.WhatsNewFeatureItem listItem) {
            View itemView = this.itemView;
            this.binding.textFeatureHeading.setText(listItem.getTitle());
            this.binding.textFeatureDesc.setText(listItem.getDescription());
            if (listItem.getImageUrl().length() > 0) {
                ImageView imageIcon = this.binding.imageIcon;
                Extensions.visible(imageIcon);
                ImageView imageIcon2 = this.binding.imageIcon;
                String imageUrl = listItem.getImageUrl();
                Context context = itemView.getContext();
                ImageLoader orLoader = Coil.imageLoader(context);
                // The placeholder drawable shows in the icon while the request is pending; enqueue
                // returns at once without waiting for the image.
                ImageRequest.Builder builder = new ImageRequest.Builder(imageIcon2.getContext());
                builder.data(imageUrl);
                builder.target(imageIcon2);
                builder.placeholder(R.drawable.ic_place_holder);
                ImageRequest build = builder.build();
                ((ImageLoader) orLoader).enqueue(build);
                return;
            }
            ImageView imageIcon3 = this.binding.imageIcon;
            Extensions.gone(imageIcon3);
        }
    }

    /**
     * ListItemCallback supplies the DiffUtil comparisons used whenever a new list is submitted.
     */
    public NewFeatureAdapter() {
        super(new ListItemCallback());
    }

    @Override
    @NotNull
    public NewFeatureAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Children are looked up in the order imageIcon, textFeatureDesc, textFeatureHeading, with
        // missingId advanced before each lookup; for example, if imageIcon exists but
        // textFeatureDesc does not, control falls to the throw with missingId set to
        // textFeatureDesc.
        View view = ResultErrorHandler.inflate(parent, "parent", R.layout.item_new_feature_detail, parent, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.imageIcon;
        ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageIcon);
        if (imageIcon != null) {
            missingId = R.id.textFeatureDesc;
            TextView textFeatureDesc = (TextView) ViewBindings.findChildViewById(view, R.id.textFeatureDesc);
            if (textFeatureDesc != null) {
                missingId = R.id.textFeatureHeading;
                TextView textFeatureHeading = (TextView) ViewBindings.findChildViewById(view, R.id.textFeatureHeading);
                if (textFeatureHeading != null) {
                    ItemNewFeatureDetailBinding binding = new ItemNewFeatureDetailBinding((ConstraintLayout) view, imageIcon, textFeatureDesc, textFeatureHeading);
                    return new NewFeatureAdapter.ViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NotNull NewFeatureAdapter.ViewHolder holder, int position) {
        WhatsNewFeatures.WhatsNewFeatureItem listItem = getItem(position);
        // getItem reads the adapter's current list; a null element stops here with a
        // NullPointerException instead of failing inside bind.
        Objects.requireNonNull(listItem);
        holder.bind(listItem);
    }

    /**
     * DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame matched. Here identity
     * is full equals on the item, and the content check then compares just title and description
     * to decide whether the row is redrawn.
     */
    public static final class ListItemCallback extends DiffUtil.ItemCallback<WhatsNewFeatures.WhatsNewFeatureItem> {
        @Override
        public boolean areItemsTheSame(@NotNull WhatsNewFeatures.WhatsNewFeatureItem oldItem, @NotNull WhatsNewFeatures.WhatsNewFeatureItem newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NotNull WhatsNewFeatures.WhatsNewFeatureItem oldItem, @NotNull WhatsNewFeatures.WhatsNewFeatureItem newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getDescription(), newItem.getDescription());
        }
    }
}
