/*
 * Shows virtual background choices in a RecyclerView list. Each VirtualBackgroundModel becomes
 * either an icon tile with a label (NONE, CUSTOM, BLUR) or a picture loaded from the model's image
 * path (IMAGE). ListAdapter diffs submitted lists with ListItemCallback, onCreateViewHolder builds
 * the row binding, and onBindViewHolder styles each row and wires its click handlers. Taps go
 * through static helpers to the optional listener: the CUSTOM tile calls onCustomSelected, any
 * other tile calls onBackgroundSelected, and the delete button calls onDelete. Three setters hold
 * state that is read at bind time (listener, dark-mode flag, current selection key), and
 * setCurrentSelected must run before any user-added item is bound.
 */
package org.galsavik.meet.virtualbackgroundimages.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.conference.model.VirtualBackgroundType;
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundModel;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import databinding.VirtualBackgroundItemBinding;


@StabilityInferred(parameters = 0)
public final class VirtualBackgroundListAdapter extends ListAdapter<VirtualBackgroundModel, VirtualBackgroundListAdapter.ViewHolder> {
    public static final int $stable = 8;
    /**
     * Key of the background currently applied, in the form backgroundHashOf builds (type name, a
     * dash, image path); it is null until setCurrentSelected is called.
     */
    private String currentSelected;
    /**
     * Read while binding to pick dark backgrounds, dark icons and the dark delete icon; changing
     * it does not restyle rows that are already bound.
     */
    private boolean isDarkMode;

    /**
     * Receives tap callbacks; while it is null, every tap is ignored.
     */
    @Nullable
    private VirtualBackgroundItemSelectionListener listener;

    @StabilityInferred(parameters = 1)
    public static final class ListItemCallback extends DiffUtil.ItemCallback<VirtualBackgroundModel> {
        public static final int $stable = 0;

        @Override
        public boolean areItemsTheSame(@NotNull VirtualBackgroundModel oldItem, @NotNull VirtualBackgroundModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual treats two null paths as equal; a row whose path changes counts as removed
            // and re-added rather than updated.
            return oldItem.getType() == newItem.getType() && Intrinsics.areEqual(oldItem.getImagePath(), newItem.getImagePath());
        }

        /**
         * Uses the same type-and-path test as areItemsTheSame plus the selected flag, so those
         * fields decide whether the diff treats a row as changed.
         */
        @Override
        public boolean areContentsTheSame(@NotNull VirtualBackgroundModel oldItem, @NotNull VirtualBackgroundModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getType() == newItem.getType() && Intrinsics.areEqual(oldItem.getImagePath(), newItem.getImagePath())
                    && oldItem.isSelected() == newItem.isSelected();
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        @NotNull
        private final VirtualBackgroundItemBinding binding;

        public ViewHolder(@NotNull VirtualBackgroundItemBinding virtualBackgroundItemBinding) {
            super(virtualBackgroundItemBinding.rootView);
            Intrinsics.checkNotNullParameter(virtualBackgroundItemBinding, "binding");
            this.binding = virtualBackgroundItemBinding;
        }

        @NotNull
        public final VirtualBackgroundItemBinding getBinding() {
            return this.binding;
        }
    }

    public VirtualBackgroundListAdapter() {
        // Diffing uses ListItemCallback; items come in through ListAdapter's list submission and
        // getItem reads them back at bind time.
        super(new ListItemCallback());
    }

    /**
     * Static bridge called by each row's tile click listener; it forwards to the handler that
     * chooses between onCustomSelected and onBackgroundSelected.
     */
    public static void onBackgroundClick$lambda$6(VirtualBackgroundModel virtualBackgroundModel, VirtualBackgroundListAdapter virtualBackgroundListAdapter, View view) {
        onBackgroundClick$lambda$6$lambda$5(virtualBackgroundModel, virtualBackgroundListAdapter, view);
    }

    /**
     * Static bridge for the delete button; when forwarding, it swaps the argument order because
     * the handler takes the adapter first.
     */
    public static void onDeleteClick$lambda$2(VirtualBackgroundModel virtualBackgroundModel, VirtualBackgroundListAdapter virtualBackgroundListAdapter, View view) {
        onDeleteClick$lambda$2$lambda$1(virtualBackgroundListAdapter, virtualBackgroundModel, view);
    }

    @Override
    @NotNull
    public VirtualBackgroundListAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // The binding below casts this inflated view to ConstraintLayout, so the root of
        // virtual_background_item must be one.
        View inflate = ResultErrorHandler.inflate(viewGroup, "parent", R.layout.virtual_background_item, viewGroup, false);
        // missingViewId follows the id being looked up, so the exception below names the first view missing
        // from the layout.
        int missingViewId = R.id.backgroundImageView;
        ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backgroundImageView);
        if (backgroundImageView != null) {
            missingViewId = R.id.backgroundImageViewParent;
            CardView backgroundImageViewParent = (CardView) ViewBindings.findChildViewById(inflate, R.id.backgroundImageViewParent);
            if (backgroundImageViewParent != null) {
                missingViewId = R.id.btnDeleteImage;
                ImageView btnDeleteImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnDeleteImage);
                if (btnDeleteImage != null) {
                    missingViewId = R.id.iconImageView;
                    ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconImageView);
                    if (iconImageView != null) {
                        missingViewId = R.id.iconLinearLayoutView;
                        LinearLayout iconLinearLayoutView = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.iconLinearLayoutView);
                        if (iconLinearLayoutView != null) {
                            missingViewId = R.id.iconTextView;
                            TextView iconTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.iconTextView);
                            if (iconTextView != null) {
                                missingViewId = R.id.parent;
                                LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.parent);
                                if (parent != null) {
                                    // Reached only when all seven lookups succeed; the binding
                                    // holds the root and every child so later binds never search
                                    // the view tree.
                                    VirtualBackgroundItemBinding binding = new VirtualBackgroundItemBinding((ConstraintLayout) inflate, backgroundImageView,
                                            backgroundImageViewParent, btnDeleteImage, iconImageView, iconLinearLayoutView, iconTextView, parent);
                                    return new ViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; for example, if btnDeleteImage is absent,
        // missingViewId still holds R.id.btnDeleteImage and its full resource name goes into the
        // message.
        String resourceName = inflate.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the key compared with currentSelected; for example, IMAGE with path /a/b.jpg gives
     * "IMAGE-/a/b.jpg", and a null path becomes the text "null".
     */
    private final String backgroundHashOf(VirtualBackgroundModel virtualBackgroundModel) {
        return (virtualBackgroundModel.getType().name() + "-" + virtualBackgroundModel.getImagePath());
    }

    /**
     * Handles a tile tap for the item captured at bind time: CUSTOM calls onCustomSelected with no
     * model, every other type passes its model to onBackgroundSelected, and with no listener the
     * tap does nothing.
     */
    private static final void onBackgroundClick$lambda$6$lambda$5(VirtualBackgroundModel virtualBackgroundModel, VirtualBackgroundListAdapter virtualBackgroundListAdapter, View view) {
        Intrinsics.checkNotNullParameter(virtualBackgroundListAdapter, "this$0");
        if (virtualBackgroundModel.getType() == VirtualBackgroundType.CUSTOM) {
            VirtualBackgroundItemSelectionListener virtualBackgroundItemSelectionListener = virtualBackgroundListAdapter.listener;
            if (virtualBackgroundItemSelectionListener != null) {
                virtualBackgroundItemSelectionListener.onCustomSelected();
                return;
            }
            return;
        }
        VirtualBackgroundItemSelectionListener virtualBackgroundItemSelectionListener2 = virtualBackgroundListAdapter.listener;
        if (virtualBackgroundItemSelectionListener2 != null) {
            virtualBackgroundItemSelectionListener2.onBackgroundSelected(virtualBackgroundModel);
        }
    }

    /**
     * Passes the captured model to onDelete; the click listener is set on every row even where the
     * delete button is hidden.
     */
    private static final void onDeleteClick$lambda$2$lambda$1(VirtualBackgroundListAdapter virtualBackgroundListAdapter, VirtualBackgroundModel virtualBackgroundModel, View view) {
        Intrinsics.checkNotNullParameter(virtualBackgroundListAdapter, "this$0");
        VirtualBackgroundItemSelectionListener virtualBackgroundItemSelectionListener = virtualBackgroundListAdapter.listener;
        if (virtualBackgroundItemSelectionListener != null) {
            Intrinsics.checkNotNull(virtualBackgroundModel);
            virtualBackgroundItemSelectionListener.onDelete(virtualBackgroundModel);
        }
    }

    /**
     * Resolves a color resource to the int that setTextColor expects.
     */
    private final int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Lays out an icon tile (NONE, CUSTOM, BLUR). iconRes is the normal icon and darkIconRes the dark-mode
     * icon. isSelected is whether the row is selected.
     */
    private final void setUi(ViewHolder viewHolder, VirtualBackgroundType virtualBackgroundType, int iconRes, int darkIconRes, boolean isSelected) {
        // Icon tiles show the icon-and-label block and hide the picture card, the reverse of the
        // IMAGE case; both views are set every time because a recycled row may last have shown the
        // other kind.
        VirtualBackgroundItemBinding binding = viewHolder.getBinding();
        LinearLayout linearLayout = binding.iconLinearLayoutView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "iconLinearLayoutView");
        Extensions.visible(linearLayout);
        CardView cardView = binding.backgroundImageViewParent;
        Intrinsics.checkNotNullExpressionValue(cardView, "backgroundImageViewParent");
        Extensions.gone(cardView);
        ImageView iconImageView = binding.iconImageView;
        View parent = binding.parent;
        View rootView = binding.rootView;
        TextView textView = binding.iconTextView;
        // BLUR always uses its own background, white text and icon iconRes, whatever the dark mode or
        // selection.
        if (virtualBackgroundType == VirtualBackgroundType.BLUR) {
            parent.setBackgroundResource(R.drawable.virtual_background_blur_item_bg);
            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(getColor(R.color.White, context));
            iconImageView.setImageResource(iconRes);
        } else if (this.isDarkMode && !isSelected) {
            // Unselected items in dark mode use the dark icon variant
            parent.setBackgroundResource(R.drawable.virtual_background_normal_dark);
            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(getColor(R.color.White, context));
            iconImageView.setImageResource(darkIconRes);
        } else {
            // Light mode, or a selected tile in dark mode: for example, NONE that is selected with
            // dark mode on still gets the light background, black text and none_background.
            parent.setBackgroundResource(R.drawable.virtual_background_item_bg);
            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(getColor(R.color.black, context));
            iconImageView.setImageResource(iconRes);
        }
        // The label is set after the branches, so every icon tile shows its localized type name
        // whichever style was chosen.
        Context context = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setText(getTypeName(virtualBackgroundType, context));
    }

    /**
     * Maps the three icon types to localized labels; any other type, including IMAGE, gets an
     * empty string, but setUi is only called with NONE, CUSTOM or BLUR.
     */
    private final String getTypeName(VirtualBackgroundType virtualBackgroundType, Context context) {
        String string;
        switch (virtualBackgroundType) {
            case NONE:
                string = context.getString(R.string.none);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case CUSTOM:
                string = context.getString(R.string.custom);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case BLUR:
                string = context.getString(R.string.blur);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every property is set on each bind because the holder may be recycled from a row of
        // another type.
        VirtualBackgroundModel item = getItem(position);
        VirtualBackgroundItemBinding binding = holder.getBinding();
        // Copies the model's selected flag onto the tile container's view state.
        binding.parent.setSelected(item.isSelected());
        boolean userSelected = item.isUserSelected();
        ImageView btnDeleteImage = binding.btnDeleteImage;
        if (userSelected) {
            // A user-added background can be deleted unless it is the one currently applied
            String hash = backgroundHashOf(item);
            String currentSelected = this.currentSelected;
            // If setCurrentSelected has not been called before a user-added item is bound, this
            // throws UninitializedPropertyAccessException.
            if (currentSelected == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentSelected");
                throw null;
            }
            // For example, with currentSelected "IMAGE-/x.jpg", the IMAGE item at /x.jpg hides its
            // delete button while the IMAGE item at /y.jpg shows it.
            if (!Intrinsics.areEqual(hash, currentSelected)) {
                Intrinsics.checkNotNullExpressionValue(btnDeleteImage, "btnDeleteImage");
                Extensions.visible(btnDeleteImage);
            } else {
                Intrinsics.checkNotNullExpressionValue(btnDeleteImage, "btnDeleteImage");
                Extensions.gone(btnDeleteImage);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(btnDeleteImage, "btnDeleteImage");
            Extensions.gone(btnDeleteImage);
        }
        // A new listener replaces the old one on each bind, so the captured item always matches
        // what the row currently shows.
        btnDeleteImage.setOnClickListener(view -> onDeleteClick$lambda$2(item, this, view));
        // The delete icon is swapped only in dark mode; in light mode the drawable already on the
        // view is not touched.
        if (this.isDarkMode) {
            btnDeleteImage.setImageDrawable(ContextCompat.getDrawable(binding.rootView.getContext(), R.drawable.ic_close_filled_dark));
        }
        View.OnClickListener backgroundClickListener = view -> onBackgroundClick$lambda$6(item, this, view);
        View parent = binding.parent;
        parent.setOnClickListener(backgroundClickListener);
        VirtualBackgroundType type = item.getType();
        // Icon types get a fixed content description naming the type, while IMAGE uses the model's
        // own description.
        switch (type) {
            case NONE:
                // NONE and CUSTOM pass separate dark icons; BLUR passes the same drawable twice,
                // and setUi ignores darkIconRes for BLUR anyway.
                setUi(holder, VirtualBackgroundType.NONE, R.drawable.none_background, R.drawable.none_background_dark,
                        item.isSelected());
                parent.setContentDescription("NONE");
                break;
            case CUSTOM:
                setUi(holder, VirtualBackgroundType.CUSTOM, R.drawable.ic_add_custom_background,
                        R.drawable.ic_add_custom_background_dark, item.isSelected());
                parent.setContentDescription("CUSTOM");
                break;
            case BLUR:
                setUi(holder, VirtualBackgroundType.BLUR, R.drawable.ic_blur_background, R.drawable.ic_blur_background,
                        item.isSelected());
                parent.setContentDescription("BLUR");
                break;
            case IMAGE: {
                // IMAGE rows hide the icon block and show the picture card; their background
                // depends only on dark mode, not on selection.
                LinearLayout linearLayout = binding.iconLinearLayoutView;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "iconLinearLayoutView");
                Extensions.gone(linearLayout);
                CardView cardView = binding.backgroundImageViewParent;
                Intrinsics.checkNotNullExpressionValue(cardView, "backgroundImageViewParent");
                Extensions.visible(cardView);
                if (this.isDarkMode) {
                    parent.setBackgroundResource(R.drawable.virtual_background_item_bg_image_dark);
                } else {
                    parent.setBackgroundResource(R.drawable.virtual_background_item_bg);
                }
                // The image path is read as a local file path and loaded through a file Uri.
                File file = new File(item.getImagePath());
                binding.backgroundImageView.setImageURI(Uri.fromFile(file));
                parent.setContentDescription(item.getImageDescription());
                break;
            }
            default:
                break;
        }
    }

    /**
     * The listener can be replaced here but not cleared; taps read the field when they happen, so
     * a new listener takes effect without rebinding.
     */
    public final void setListener(@NotNull VirtualBackgroundItemSelectionListener virtualBackgroundItemSelectionListener) {
        Intrinsics.checkNotNullParameter(virtualBackgroundItemSelectionListener, "listener");
        this.listener = virtualBackgroundItemSelectionListener;
    }

    /**
     * Rows that are already bound keep their current styling until they are bound again.
     */
    public final void setDarkMode(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
    }

    /**
     * Must use the backgroundHashOf format (type name, dash, path) to match rows; bound rows
     * update their delete button only when bound again.
     */
    public final void setCurrentSelected(@NotNull String currentSelected) {
        Intrinsics.checkNotNullParameter(currentSelected, "currentSelected");
        this.currentSelected = currentSelected;
    }
}
