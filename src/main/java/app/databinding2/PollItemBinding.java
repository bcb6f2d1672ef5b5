/*
 * Inflates or wraps one poll card and keeps typed references to its collapse icon, submit and end
 * buttons, divider, animated live marker, status row, options list and seven text views. Both
 * inflate overloads hand the inflated CardView to bind(). bind() looks up fourteen ids in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it. When
 * every lookup succeeds, the references are fixed for the binding's lifetime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/item_poll.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class PollItemBinding implements ViewBinding {
  /**
   * The root is a CardView here, not a ConstraintLayout; getRoot() returns this same object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final Button btnEndPoll;

  @NonNull
  public final Button btnSubmit;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * A LottieAnimationView, so the animation library must be on the classpath for bind() to find it
   * by this type.
   */
  @NonNull
  public final LottieAnimationView liveDot;

  @NonNull
  public final LinearLayout llPollStatus;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final AppCompatTextView pollQuestionTextView;

  @NonNull
  public final AppCompatTextView pollTitleText;

  @NonNull
  public final AppCompatTextView txtViewCompleted;

  @NonNull
  public final AppCompatTextView txtViewLive;

  @NonNull
  public final AppCompatTextView txtVoteCount;

  @NonNull
  public final AppCompatTextView txtVotingDone;

  @NonNull
  public final AppCompatTextView txtVotingDoneExtra;

  /**
   * Fifteen arguments, stored unchecked in the order bind() collects them; the field list, this
   * signature and the call in bind() have to change together.
   */
  public PollItemBinding(@NonNull CardView rootView, @NonNull ImageView btnCollapse, @NonNull Button btnEndPoll, @NonNull Button btnSubmit, @NonNull android.view.View divider, @NonNull LottieAnimationView liveDot, @NonNull LinearLayout llPollStatus, @NonNull RecyclerView optionsRecyclerView, @NonNull AppCompatTextView pollQuestionTextView, @NonNull AppCompatTextView pollTitleText, @NonNull AppCompatTextView txtViewCompleted, @NonNull AppCompatTextView txtViewLive, @NonNull AppCompatTextView txtVoteCount, @NonNull AppCompatTextView txtVotingDone, @NonNull AppCompatTextView txtVotingDoneExtra) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnEndPoll = btnEndPoll;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.liveDot = liveDot;
    this.llPollStatus = llPollStatus;
    this.optionsRecyclerView = optionsRecyclerView;
    this.pollQuestionTextView = pollQuestionTextView;
    this.pollTitleText = pollTitleText;
    this.txtViewCompleted = txtViewCompleted;
    this.txtViewLive = txtViewLive;
    this.txtVoteCount = txtVoteCount;
    this.txtVotingDone = txtVotingDone;
    this.txtVotingDoneExtra = txtVotingDoneExtra;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView given to bind().
    return rootView;
  }

  @NonNull
  public static PollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added next,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The order is btnCollapse, the two buttons, divider, liveDot, llPollStatus,
    // optionsRecyclerView, then the seven text views. The first null breaks out with id unchanged.
    // Tracing a card without txtVoteCount: eleven lookups succeed, the twelfth fails, and the
    // message names txtVoteCount while txtVotingDone and txtVotingDoneExtra are never looked up.
    missingId: {
      id = R.id.btnCollapse;
      // Only views below the root are searched; if the root is not a ViewGroup this lookup returns
      // null and btnCollapse is reported.
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btnEndPoll;
      Button btnEndPoll = ViewBindings.findChildViewById(rootView, id);
      if (btnEndPoll == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.liveDot;
      LottieAnimationView liveDot = ViewBindings.findChildViewById(rootView, id);
      if (liveDot == null) {
        break missingId;
      }

      id = R.id.llPollStatus;
      LinearLayout llPollStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPollStatus == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pollQuestionTextView;
      // Typed as AppCompatTextView, so the view in the layout must be that class or a subclass;
      // this holds for all seven text views.
      AppCompatTextView pollQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollQuestionTextView == null) {
        break missingId;
      }

      id = R.id.pollTitleText;
      AppCompatTextView pollTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pollTitleText == null) {
        break missingId;
      }

      id = R.id.txtViewCompleted;
      AppCompatTextView txtViewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompleted == null) {
        break missingId;
      }

      id = R.id.txtViewLive;
      AppCompatTextView txtViewLive = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLive == null) {
        break missingId;
      }

      id = R.id.txtVoteCount;
      AppCompatTextView txtVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVoteCount == null) {
        break missingId;
      }

      id = R.id.txtVotingDone;
      AppCompatTextView txtVotingDone = ViewBindings.findChildViewById(rootView, id);
      if (txtVotingDone == null) {
        break missingId;
      }

      id = R.id.txtVotingDoneExtra;
      AppCompatTextView txtVotingDoneExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtVotingDoneExtra == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CardView.
      return new PollItemBinding((CardView) rootView, btnCollapse, btnEndPoll, btnSubmit, divider, liveDot, llPollStatus, optionsRecyclerView, pollQuestionTextView, pollTitleText, txtViewCompleted, txtViewLive, txtVoteCount, txtVotingDone, txtVotingDoneExtra);
    }
    // Produces a package:id/name string for the message from the id the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
