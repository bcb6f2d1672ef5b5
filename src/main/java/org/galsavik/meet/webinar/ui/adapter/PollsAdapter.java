/*
 * Shows each poll's first question as one card in a list, with a nested PollsOptionsAdapter
 * listing the options. For each row, onBindViewHolder works out whether the viewer owns the poll,
 * whether it is live, and whether the viewer has already answered. Those flags decide which status
 * label, vote count, submit button, end button and "voting done" texts are shown. setOwnerId and
 * setPollsViewModel must both be called before the first bind, or binding throws an
 * uninitialized-property exception. Clicks go to the PollActionListener when one is set. A
 * collapse click flips the flag on the Poll object itself and rebinds every row.
 */
package org.galsavik.meet.webinar.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galsavik.meet.lite.R;

import app.databinding2.PollItemBinding;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.utilities.DateTimeUtility;
import org.galsavik.meet.webinar.model.polls.Poll;
import org.galsavik.meet.webinar.model.polls.PollQuestion;
import org.galsavik.meet.webinar.viewmodel.PollsViewModel;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

@StabilityInferred(parameters = 0)
public final class PollsAdapter extends ListAdapter<Poll, PollsAdapter.ViewHolder> {
    public static final int $stable = 8;
    /**
     * Compared with each poll's owner to decide owner-only views; set through setOwnerId before
     * any bind.
     */
    private String ownerId;
    /**
     * Set through setPollActionListener; while it is null, submit and end-poll clicks do nothing.
     */
    @Nullable
    private PollActionListener pollActionListener;
    /**
     * Handed to every row's options adapter and asked at the end of each bind for the locally
     * stored answer that enables the submit button.
     */
    private PollsViewModel pollsViewModel;

    /**
     * Rows match by poll id. Contents count as equal when status, total voters, collapsed flag,
     * questions and share-result type are all equal. A change only in other fields, such as
     * creator or modified time, does not rebind the row.
     */
    @StabilityInferred(parameters = 1)
    public static final class ListItemCallback extends DiffUtil.ItemCallback<Poll> {
        public static final int $stable = 0;

        @Override
        public boolean areContentsTheSame(@NotNull Poll oldItem, @NotNull Poll newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getStatus(), newItem.getStatus()) && Intrinsics.areEqual(oldItem.getTotalVoters(), newItem.getTotalVoters()) && oldItem.getCollapsed() == newItem.getCollapsed() && Intrinsics.areEqual(oldItem.getQuestions(), newItem.getQuestions()) && Intrinsics.areEqual(oldItem.getShareResultType(), newItem.getShareResultType());
        }

        @Override
        public boolean areItemsTheSame(@NotNull Poll oldItem, @NotNull Poll newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public PollsAdapter() {
        super(new ListItemCallback());
    }

    /**
     * Reads the selection from the row's options adapter at click time, so it includes picks made
     * after binding. With no option selected, nothing is sent.
     */
    private static final void onSubmitClick(PollsOptionsAdapter pollsOptionsAdapter, PollsAdapter pollsAdapter, Poll poll, PollQuestion pollQuestion, View view) {
        Intrinsics.checkNotNullParameter(pollsOptionsAdapter, "$pollsOptionAdapter");
        Intrinsics.checkNotNullParameter(pollsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(pollQuestion, "$pollQuestion");
        if (!pollsOptionsAdapter.getSelectedOptions().isEmpty()) {
            PollActionListener pollActionListener = pollsAdapter.pollActionListener;
            if (pollActionListener != null) {
                pollActionListener.onSubmitPoll(poll.getId(), pollQuestion.getQuestionId(), pollsOptionsAdapter.getSelectedOptions());
            }
        }
    }

    /**
     * Forwards the poll id so the listener can end the poll; it does nothing while no listener is
     * set.
     */
    private static final void onEndPollClick(PollsAdapter pollsAdapter, Poll poll, View view) {
        Intrinsics.checkNotNullParameter(pollsAdapter, "this$0");
        PollActionListener pollActionListener = pollsAdapter.pollActionListener;
        if (pollActionListener != null) {
            pollActionListener.onEndPoll(poll.getId());
        }
    }

    /**
     * Keeps the generated binding so each bind reaches every child view without looking it up
     * again.
     */
    @StabilityInferred(parameters = 0)
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        @NotNull
        private final PollItemBinding binding;

        public ViewHolder(@NotNull PollItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final PollItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * The flag is flipped on the Poll held in the current list and no new list is submitted, so
     * notifyDataSetChanged is what makes every row rebind with the new arrow and options
     * visibility.
     */
    private static final void onCollapseClick(Poll poll, PollsAdapter pollsAdapter, View view) {
        Intrinsics.checkNotNullParameter(pollsAdapter, "this$0");
        poll.setCollapsed(!poll.getCollapsed());
        pollsAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates item_poll unattached and looks up each required child in a fixed order; the first
     * lookup that returns null ends the chain and falls through to the exception below.
     */
    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View itemView = ResultErrorHandler.inflate(viewGroup, "parent", R.layout.item_poll, viewGroup, false);
        // Holds the id being looked up so that a missing view can be reported by name
        int missingId = R.id.btnCollapse;
        ImageView btnCollapse = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnCollapse);
        if (btnCollapse != null) {
            missingId = R.id.btnEndPoll;
            Button btnEndPoll = (Button) ViewBindings.findChildViewById(itemView, R.id.btnEndPoll);
            if (btnEndPoll != null) {
                missingId = R.id.btnSubmit;
                Button btnSubmit = (Button) ViewBindings.findChildViewById(itemView, R.id.btnSubmit);
                if (btnSubmit != null) {
                    // The layout root must itself be a CardView, because it is cast directly and
                    // becomes the binding's root.
                    CardView cardView = (CardView) itemView;
                    missingId = R.id.divider;
                    View divider = ViewBindings.findChildViewById(itemView, R.id.divider);
                    if (divider != null) {
                        missingId = R.id.liveDot;
                        LottieAnimationView liveDot = (LottieAnimationView) ViewBindings.findChildViewById(itemView, R.id.liveDot);
                        if (liveDot != null) {
                            missingId = R.id.llPollStatus;
                            LinearLayout llPollStatus = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.llPollStatus);
                            if (llPollStatus != null) {
                                missingId = R.id.optionsRecyclerView;
                                RecyclerView optionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.optionsRecyclerView);
                                if (optionsRecyclerView != null) {
                                    missingId = R.id.pollQuestionTextView;
                                    AppCompatTextView pollQuestionTextView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.pollQuestionTextView);
                                    if (pollQuestionTextView != null) {
                                        missingId = R.id.pollTitleText;
                                        AppCompatTextView pollTitleText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.pollTitleText);
                                        if (pollTitleText != null) {
                                            missingId = R.id.textPollQuestionTitle;
                                            // This view only has to exist; it is not kept or
                                            // passed into the binding.
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.textPollQuestionTitle)) != null) {
                                                missingId = R.id.txtViewCompleted;
                                                AppCompatTextView txtViewCompleted = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.txtViewCompleted);
                                                if (txtViewCompleted != null) {
                                                    missingId = R.id.txtViewLive;
                                                    AppCompatTextView txtViewLive = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.txtViewLive);
                                                    if (txtViewLive != null) {
                                                        missingId = R.id.txtVoteCount;
                                                        AppCompatTextView txtVoteCount = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.txtVoteCount);
                                                        if (txtVoteCount != null) {
                                                            missingId = R.id.txtVotingDone;
                                                            AppCompatTextView txtVotingDone = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.txtVotingDone);
                                                            if (txtVotingDone != null) {
                                                                missingId = R.id.txtVotingDoneExtra;
                                                                AppCompatTextView txtVotingDoneExtra = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.txtVotingDoneExtra);
                                                                if (txtVotingDoneExtra != null) {
                                                                    return new ViewHolder(new PollItemBinding(cardView, btnCollapse, btnEndPoll, btnSubmit, divider, liveDot, llPollStatus, optionsRecyclerView, pollQuestionTextView, pollTitleText, txtViewCompleted, txtViewLive, txtVoteCount, txtVotingDone, txtVotingDoneExtra));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed. For example, if btnSubmit is
        // absent the chain stops there and the message names R.id.btnSubmit's resource.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a fresh options adapter for the poll's first question, then sets every view's
     * visibility, text and listener from the flags. Each branch sets both the shown and hidden
     * state explicitly, because recycled holders keep whatever the previous poll left.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Poll item = getItem(position);
        String owner = item.getOwner();
        String ownerId = this.ownerId;
        if (ownerId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ownerId");
        }
        // areEqual treats two nulls as equal and one null as unequal, so a null owner matches only
        // a null ownerId, which the check above has already ruled out.
        boolean isOwner = Intrinsics.areEqual(owner, ownerId);
        String shareResultType = item.getShareResultType();
        // Only the exact status "live" counts as live; any other value, including null, is treated
        // as completed.
        boolean isLive = Intrinsics.areEqual(item.getStatus(), "live");
        String createdBy = item.getCreatedBy();
        DateTimeUtility dateTimeUtility = DateTimeUtility.INSTANCE;
        String modifiedOn = item.getModifiedOn();
        Context context = viewHolder.getBinding().rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The creator and the time text from getPollTime are joined by a spaced bullet; with
        // creator C and time text T the title reads "C • T".
        String pollTitle = (createdBy + " \u2022 " + dateTimeUtility.getPollTime(modifiedOn, context));
        // Only the first question of a poll is rendered; any further questions are ignored.
        PollQuestion pollQuestion = CollectionsKt.firstOrNull(item.getQuestions());
        Collection userAnswer = pollQuestion.getUserAnswer();
        // True only for a non-null, non-empty answer list; an empty list means not answered.
        final boolean hasAnswered = !(userAnswer == null || userAnswer.isEmpty());
        // The type must be exactly "singlechoice"; any other value is passed as multiple choice.
        boolean isSingleChoice = Intrinsics.areEqual(pollQuestion.getType(), "singlechoice");
        // A new options adapter is made on every bind, so selections held by the previous one are
        // not carried over. The submit button's enabled state comes from the view model instead.
        final PollsOptionsAdapter pollsOptionsAdapter = new PollsOptionsAdapter();
        // Any share-result type other than "dynamic" or "yes", including null, leaves both flags
        // false.
        boolean isDynamicResult = Intrinsics.areEqual(shareResultType, "dynamic");
        boolean isResultShared = Intrinsics.areEqual(shareResultType, "yes");
        boolean isCompleted = !isLive;
        List<Integer> userAnswers = pollQuestion.getUserAnswer();
        PollsViewModel pollsViewModel = this.pollsViewModel;
        if (pollsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pollsViewModel");
        }
        // The options adapter also receives this adapter, the poll id and the question id
        // alongside the display flags.
        pollsOptionsAdapter.setDetails(isSingleChoice, hasAnswered, isDynamicResult, isResultShared, isOwner, isCompleted, userAnswers, pollsViewModel, item.getId(), pollQuestion.getQuestionId(), this);
        pollsOptionsAdapter.submitList(pollQuestion.getOptions());
        PollItemBinding binding = viewHolder.getBinding();
        AppCompatTextView txtVotingDoneExtra = binding.txtVotingDoneExtra;
        Intrinsics.checkNotNullExpressionValue(txtVotingDoneExtra, "txtVotingDoneExtra");
        // Hidden at the start of every bind; only the live "yes" branch further down shows it
        // again.
        Extensions.gone(txtVotingDoneExtra);
        binding.pollTitleText.setText(pollTitle);
        // The status container's selected state follows isLive, so its selected and unselected
        // looks mark live versus completed.
        binding.llPollStatus.setSelected(isLive);
        LottieAnimationView liveDot = binding.liveDot;
        AppCompatTextView txtViewLive = binding.txtViewLive;
        AppCompatTextView txtViewCompleted = binding.txtViewCompleted;
        // A live poll shows the animated dot and the live label; any other status shows only the
        // completed label.
        if (isLive) {
            Intrinsics.checkNotNullExpressionValue(liveDot, "liveDot");
            Extensions.visible(liveDot);
            Intrinsics.checkNotNullExpressionValue(txtViewLive, "txtViewLive");
            Extensions.visible(txtViewLive);
            Intrinsics.checkNotNullExpressionValue(txtViewCompleted, "txtViewCompleted");
            Extensions.gone(txtViewCompleted);
        } else {
            Intrinsics.checkNotNullExpressionValue(liveDot, "liveDot");
            Extensions.gone(liveDot);
            Intrinsics.checkNotNullExpressionValue(txtViewLive, "txtViewLive");
            Extensions.gone(txtViewLive);
            Intrinsics.checkNotNullExpressionValue(txtViewCompleted, "txtViewCompleted");
            Extensions.visible(txtViewCompleted);
        }
        AppCompatTextView txtVoteCount = binding.txtVoteCount;
        // The count is shown once the user has voted, after the poll ends, or to the owner. A null
        // total hides the view.
        if (hasAnswered || !isLive || isOwner) {
            String totalVoters = item.getTotalVoters();
            if (totalVoters != null) {
                Intrinsics.checkNotNullExpressionValue(txtVoteCount, "txtVoteCount");
                Extensions.visible(txtVoteCount);
                // The total voters string is formatted into R.string.votes as its argument.
                txtVoteCount.setText(binding.rootView.getContext().getString(R.string.votes, totalVoters));
            } else {
                Intrinsics.checkNotNullExpressionValue(txtVoteCount, "txtVoteCount");
                Extensions.gone(txtVoteCount);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(txtVoteCount, "txtVoteCount");
            Extensions.gone(txtVoteCount);
        }
        // Leading and trailing whitespace in the question text is trimmed before display.
        binding.pollQuestionTextView.setText(StringsKt.trim(pollQuestion.getQuestion()).toString());
        RecyclerView optionsRecyclerView = binding.optionsRecyclerView;
        optionsRecyclerView.setAdapter(pollsOptionsAdapter);
        final Button btnSubmit = binding.btnSubmit;
        AppCompatTextView txtVotingDone = binding.txtVotingDone;
        // Submit appears only for a live poll the viewer has not answered. The click listener is
        // replaced on every bind, so it always captures this row's poll and options adapter.
        if (!hasAnswered && isLive) {
            Intrinsics.checkNotNullExpressionValue(txtVotingDone, "txtVotingDone");
            Extensions.gone(txtVotingDone);
            Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
            Extensions.visible(btnSubmit);
            final Poll poll = item;
            final PollQuestion question = pollQuestion;
            btnSubmit.setOnClickListener(view -> onSubmitClick(pollsOptionsAdapter, this, poll, question, view));
        } else {
            Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
            Extensions.gone(btnSubmit);
            // Hidden for the owner, and for a completed poll the viewer never answered. Example: a
            // non-owner on a completed, unanswered poll sees neither submit nor the done text.
            if (!hasAnswered || isOwner) {
                Intrinsics.checkNotNullExpressionValue(txtVotingDone, "txtVotingDone");
                Extensions.gone(txtVotingDone);
            } else {
                Intrinsics.checkNotNullExpressionValue(txtVotingDone, "txtVotingDone");
                Extensions.visible(txtVotingDone);
                // With "dynamic", "no" or any other type the done text starts at the left. Only
                // "yes" also switches the extra line on or off depending on whether the poll is
                // live.
                if (Intrinsics.areEqual(shareResultType, "dynamic")) {
                    // Only a live "yes" poll centers the text, next to the extra line.
                    txtVotingDone.setGravity(Gravity.START);
                } else if (Intrinsics.areEqual(shareResultType, "yes")) {
                    if (isLive) {
                        AppCompatTextView votingDoneExtra = binding.txtVotingDoneExtra;
                        Intrinsics.checkNotNullExpressionValue(votingDoneExtra, "txtVotingDoneExtra");
                        Extensions.visible(votingDoneExtra);
                        txtVotingDone.setGravity(Gravity.CENTER);
                    } else {
                        AppCompatTextView votingDoneExtra = binding.txtVotingDoneExtra;
                        Intrinsics.checkNotNullExpressionValue(votingDoneExtra, "txtVotingDoneExtra");
                        Extensions.gone(votingDoneExtra);
                        txtVotingDone.setGravity(Gravity.START);
                    }
                } else {
                    txtVotingDone.setGravity(Gravity.START);
                }
            }
        }
        ImageView btnCollapse = binding.btnCollapse;
        // An expanded poll shows the up arrow with its options visible; a collapsed one shows the
        // down arrow and hides them.
        if (!item.getCollapsed()) {
            btnCollapse.setImageResource(R.drawable.ic_arrow_up);
            Intrinsics.checkNotNullExpressionValue(optionsRecyclerView, "optionsRecyclerView");
            Extensions.visible(optionsRecyclerView);
        } else {
            btnCollapse.setImageResource(R.drawable.ic_arrow_down);
            Intrinsics.checkNotNullExpressionValue(optionsRecyclerView, "optionsRecyclerView");
            Extensions.gone(optionsRecyclerView);
        }
        // The listener captures this bind's poll object, whose flag onCollapseClick flips in
        // place.
        btnCollapse.setOnClickListener(view -> onCollapseClick(item, this, view));
        final Button btnEndPoll = binding.btnEndPoll;
        // The end button appears only to the owner of a live poll; in every other case it is
        // hidden.
        if (isOwner && isLive) {
            Intrinsics.checkNotNullExpressionValue(btnEndPoll, "btnEndPoll");
            Extensions.visible(btnEndPoll);
            final Poll poll = item;
            btnEndPoll.setOnClickListener(view -> onEndPollClick(this, poll, view));
        } else {
            Intrinsics.checkNotNullExpressionValue(btnEndPoll, "btnEndPoll");
            Extensions.gone(btnEndPoll);
        }
        PollsViewModel viewModel = this.pollsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pollsViewModel");
        }
        // Submit stays disabled until the view model holds a non-empty local answer for this poll
        // id and question id. For example, a visible submit button on a fresh live poll with
        // nothing stored is greyed out.
        btnSubmit.setEnabled(!viewModel.getLocalAnswerStorageFor(item.getId(), pollQuestion.getQuestionId()).isEmpty());
    }

    /**
     * Must be called before the first bind; the value is compared with each poll's owner.
     */
    public final void setOwnerId(@NotNull String ownerId) {
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        this.ownerId = ownerId;
    }

    public final void setPollActionListener(@NotNull PollActionListener pollActionListener) {
        Intrinsics.checkNotNullParameter(pollActionListener, "pollActionListener");
        this.pollActionListener = pollActionListener;
    }

    /**
     * Must be called before the first bind; both the options adapters and the submit-state check
     * read it.
     */
    public final void setPollsViewModel(@NotNull PollsViewModel pollsViewModel) {
        Intrinsics.checkNotNullParameter(pollsViewModel, "pollsViewModel");
        this.pollsViewModel = pollsViewModel;
    }
}
