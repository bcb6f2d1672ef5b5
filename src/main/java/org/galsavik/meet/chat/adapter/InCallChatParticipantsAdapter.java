package org.galsavik.meet.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import com.galsavik.meet.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.common.extensions.Extensions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.databinding2.ItemInChatCallParticipantsBinding;

/**
 * A list of chat conversations that can be narrowed with filter(). The "all" row is drawn with a
 * highlight.
 */
@StabilityInferred(parameters = 0)
public final class InCallChatParticipantsAdapter extends ListAdapter<Conversation, RecyclerView.ViewHolder> {
    public static final int $stable = 8;
    @Nullable
    private Function1<? super Boolean, Unit> noParticipantsFoundFlag;
    @Nullable
    private Function2<? super Conversation, ? super Integer, Unit> onItemClick;
    @Nullable
    private Conversation selectedParticipant;

    @StabilityInferred(parameters = 1)
    public static final class InCallChatParticipantsDiffCallback extends DiffUtil.ItemCallback<Conversation> {
        public static final int $stable = 0;

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(@NotNull Conversation oldItem, @NotNull Conversation newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents are compared with Conversation.equals, so any change to a field rebinds the
            // row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(@NotNull Conversation oldItem, @NotNull Conversation newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched by id. An item whose id stays the same is updated in place even if
            // its name changes.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ItemInChatCallParticipantsBinding binding;

        /**
         * Clicks are dropped when no onItemClick is set. Otherwise the item at the holder's layout
         * position in the current list is passed on together with that position.
         */
        private static final void lambdaItemClick(InCallChatParticipantsAdapter this$0, ItemViewHolder this$1, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            Function2<? super Conversation, ? super Integer, Unit> onItemClick = this$0.getOnItemClick();
            if (onItemClick != null) {
                Conversation conversation = this$0.getCurrentList().get(this$1.getLayoutPosition());
                Intrinsics.checkNotNullExpressionValue(conversation, "get(...)");
                onItemClick.invoke(conversation, Integer.valueOf(this$1.getLayoutPosition()));
            }
        }

        // Entry point for the row click listener
        public static void handleClick(InCallChatParticipantsAdapter adapter, ItemViewHolder holder, View view) {
            lambdaItemClick(adapter, holder, view);
        }

        public ItemViewHolder(@NotNull ItemInChatCallParticipantsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            binding.rowLayout.setOnClickListener(view -> handleClick(InCallChatParticipantsAdapter.this, this, view));
        }

        @NotNull
        public final ItemInChatCallParticipantsBinding getBinding() {
            return this.binding;
        }
    }

    public InCallChatParticipantsAdapter() {
        super(new InCallChatParticipantsDiffCallback());
    }

    /**
     * A blank query (empty or whitespace only) shows the whole list and reports true. Any other
     * query keeps the names that contain the trimmed query, ignoring case in the default locale.
     */
    public final void filter(@NotNull List<Conversation> conversations, @NotNull CharSequence query) {
        Intrinsics.checkNotNullParameter(conversations, "conversations");
        Intrinsics.checkNotNullParameter(query, "query");
        ArrayList filteredList = new ArrayList();
        filteredList.addAll(conversations);
        if (StringsKt.isBlank(query)) {
            submitList(CollectionsKt.toList(conversations));
            Function1<? super Boolean, Unit> function1 = this.noParticipantsFoundFlag;
            if (function1 != null) {
                function1.invoke(Boolean.TRUE);
                return;
            }
            return;
        }
        ArrayList filteredListItems = new ArrayList();
        for (Object t : filteredList) {
            String name = ((Conversation) t).getName();
            // A null name throws here, so once the query is not blank every conversation needs a
            // name.
            Intrinsics.checkNotNull(name);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String lowerCase = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // The query is trimmed and lowercased on each pass. For example, the query " Ann "
            // becomes "ann" and matches the name "Joanna".
            String obj = StringsKt.trim(query).toString();
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
            String lowerCase2 = obj.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                filteredListItems.add(t);
            }
        }
        // The callback receives true when at least one row will show and false when nothing
        // matched. It runs before the list is submitted.
        Function1<? super Boolean, Unit> function12 = this.noParticipantsFoundFlag;
        if (function12 != null) {
            function12.invoke(Boolean.valueOf(!filteredListItems.isEmpty()));
        }
        submitList(CollectionsKt.toList(filteredListItems));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return getCurrentList().size();
    }

    @Nullable
    public final Function1<? super Boolean, Unit> getNoParticipantsFoundFlag() {
        return this.noParticipantsFoundFlag;
    }

    @Nullable
    public final Function2<? super Conversation, ? super Integer, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Conversation item = getItem(position);
        // A holder of another type or a null item leaves the row as it was.
        ItemViewHolder itemViewHolder = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        ItemInChatCallParticipantsBinding binding = itemViewHolder != null ? itemViewHolder.getBinding() : null;
        if (binding != null && item != null) {
            binding.textParticipantName.setText(item.getName());
            String name = item.getName();
            TextView textUnreadMessageBadge = binding.textUnreadMessageBadge;
            View rowLayout = binding.rowLayout;
            View rootView = binding.getRoot();
            // The badge shows only for a non-empty name that passes this "all" check and has an
            // unread count above zero. Otherwise the badge and background are reset, because rows
            // are recycled.
            if (name != null && name.length() != 0 && StringsKt.contains(item.getName().toLowerCase(Locale.ENGLISH), "all", false) && item.getUnreadCount() > 0) {
                Intrinsics.checkNotNullExpressionValue(textUnreadMessageBadge, "textUnreadMessageBadge");
                Extensions.visible(textUnreadMessageBadge);
                rowLayout.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.selected_participant));
            } else {
                Intrinsics.checkNotNullExpressionValue(textUnreadMessageBadge, "textUnreadMessageBadge");
                Extensions.gone(textUnreadMessageBadge);
                rowLayout.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.White));
            }
            // This second check decides the final background. It matches R.string.all
            // case-sensitively and returns early on a match. A row that does not match goes back
            // to White, even if the branch above highlighted it.
            String name2 = item.getName();
            ImageView imageCheck = binding.imageCheck;
            if (name2 != null && name2.length() != 0) {
                String name3 = item.getName();
                String string = rootView.getContext().getString(R.string.all);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                if (StringsKt.contains(name3, string, false)) {
                    Intrinsics.checkNotNullExpressionValue(imageCheck, "imageCheck");
                    Extensions.visible(imageCheck);
                    rowLayout.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.selected_participant));
                    return;
                }
            }
            Intrinsics.checkNotNullExpressionValue(imageCheck, "imageCheck");
            Extensions.gone(imageCheck);
            rowLayout.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.White));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Views are looked up by hand. Each missing child id throws NullPointerException with the
        // resource name, and the root layout serves as both root and rowLayout.
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.item_in_chat_call_participants, parent, false);
        int imageCheckId = R.id.imageCheck;
        ImageView imageCheck = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageCheck);
        if (imageCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(imageCheckId)));
        }
        int textParticipantNameId = R.id.textParticipantName;
        TextView textParticipantName = (TextView) ViewBindings.findChildViewById(inflate, R.id.textParticipantName);
        if (textParticipantName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(textParticipantNameId)));
        }
        int textUnreadMessageBadgeId = R.id.textUnreadMessageBadge;
        TextView textUnreadMessageBadge = (TextView) ViewBindings.findChildViewById(inflate, R.id.textUnreadMessageBadge);
        if (textUnreadMessageBadge != null) {
            ItemInChatCallParticipantsBinding itemInChatCallParticipantsBinding = new ItemInChatCallParticipantsBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, imageCheck, textParticipantName, textUnreadMessageBadge);
            return new ItemViewHolder(itemInChatCallParticipantsBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(textUnreadMessageBadgeId)));
    }

    /**
     * The value is only stored here. Binding does not read it.
     */
    public final void selectedParticipant(@Nullable Conversation conversation) {
        this.selectedParticipant = conversation;
    }

    public final void setNoParticipantsFoundFlag(@Nullable Function1<? super Boolean, Unit> function1) {
        this.noParticipantsFoundFlag = function1;
    }

    public final void setOnItemClick(@Nullable Function2<? super Conversation, ? super Integer, Unit> function2) {
        this.onItemClick = function2;
    }
}
