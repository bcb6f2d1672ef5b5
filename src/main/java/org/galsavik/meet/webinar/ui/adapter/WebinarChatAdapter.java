/*
 * Shows webinar chat comments in a list, in the order of the list passed in. Each row's message
 * text comes from the first component's content: it is trimmed, passed through
 * markDownChatMessage, then turned into styled text by MarkdownConverter. The row's second text
 * view gets the comment's time, formatted with the pattern "hh:mm a".
 */
package org.galsavik.meet.webinar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.ActivityExtensionsKt;
import org.galsavik.meet.common.utilities.DateTimeUtility;
import org.galsavik.meet.conference.model.Comments;
import org.galsavik.meet.conference.model.Components;
import org.galsavik.meet.libraries.richtexteditor.components.MarkdownConverter;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

@StabilityInferred(parameters = 0)
public final class WebinarChatAdapter extends RecyclerView.Adapter<WebinarChatAdapter.MyViewHolder> {
    public static final int $stable = 8;
    @Nullable
    private Context context;
    /**
     * Kept as the list passed to the constructor; both the item count and each bind read it
     * directly, so caller edits appear after a notify call.
     */
    @NotNull
    private ArrayList<Comments> listComments;

    @StabilityInferred(parameters = 0)
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        @NotNull
        private TextView textViewMessage;
        /**
         * Holds the view with id mUsername, which this adapter fills with the message time rather
         * than a name.
         */
        @NotNull
        private TextView textViewTime;

        /**
         * Both child views are found once here; the not-null checks throw at creation if the
         * layout lacks either id.
         */
        public MyViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View messageView = itemView.findViewById(R.id.mMsgText);
            Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(...)");
            this.textViewMessage = (TextView) messageView;
            View timeView = itemView.findViewById(R.id.mUsername);
            Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
            this.textViewTime = (TextView) timeView;
        }

        @NotNull
        public final TextView getTextViewMessage() {
            return this.textViewMessage;
        }

        @NotNull
        public final TextView getTextViewTime() {
            return this.textViewTime;
        }

        public final void setTextViewMessage(@NotNull TextView textViewMessage) {
            Intrinsics.checkNotNullParameter(textViewMessage, "<set-?>");
            this.textViewMessage = textViewMessage;
        }

        public final void setTextViewTime(@NotNull TextView textViewTime) {
            Intrinsics.checkNotNullParameter(textViewTime, "<set-?>");
            this.textViewTime = textViewTime;
        }
    }

    public WebinarChatAdapter(@NotNull Context context, @NotNull ArrayList<Comments> listComments) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listComments, "listComments");
        this.context = context;
        this.listComments = listComments;
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.listComments.size();
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Comments comments = this.listComments.get(position);
        Intrinsics.checkNotNullExpressionValue(comments, "get(...)");
        List<Components> components = comments.getComponents();
        if (components != null) {
            // Only the first component is read, so the list must not be empty; any further
            // components are ignored.
            String content = components.get(0).getContent();
            if (content != null) {
                // The order is trim, then markDownChatMessage on the plain text, then
                // markdownToSpan; a new converter is made for each bind.
                holder.getTextViewMessage().setText(new MarkdownConverter().markdownToSpan(ActivityExtensionsKt.markDownChatMessage(StringsKt.trim(content).toString())));
            }
        }
        // The pattern uses date-format letters: a 12-hour hour and minute followed by the AM/PM
        // marker.
        holder.getTextViewTime().setText(DateTimeUtility.INSTANCE.getChatMessageTimeStamp(comments.getCOn(), "hh:mm a"));
    }

    @Override
    @NotNull
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches row views itself.
        View view = ResultErrorHandler.inflate(parent, "parent", R.layout.list_webinar_chat, parent, false);
        Intrinsics.checkNotNull(view);
        return new MyViewHolder(view);
    }

    public final void setContext(@Nullable Context context) {
        this.context = context;
    }
}
