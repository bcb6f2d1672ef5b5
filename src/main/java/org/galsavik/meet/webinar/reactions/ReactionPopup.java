package org.galsavik.meet.webinar.reactions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reactions popup, set as the touch listener of the view that opens it. A touch on that view
 * shows the bar; the listener gets the position of the reaction chosen (index into the
 * configured reactions) or -1 when the bar is closed without one. When the listener returns
 * true the popup is dismissed.
 */
public final class ReactionPopup extends PopupWindow implements View.OnTouchListener {
	private final ReactionViewGroup view;
	@Nullable
	private Function1<Integer, Boolean> reactionSelectedListener;

	public ReactionPopup(@NotNull Context context, @NotNull ReactionsConfig reactionsConfig) {
		super(context);
		FrameLayout root = new FrameLayout(context);
		this.view = new ReactionViewGroup(context, reactionsConfig);
		this.view.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(this.view);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		this.view.setReactionSelectedListener(position -> {
			Function1<Integer, Boolean> listener = this.reactionSelectedListener;
			return listener == null || listener.invoke(position);
		});
		this.view.setDismissListener(() -> {
			dismiss();
			return true;
		});
	}

	@Nullable
	public final Function1<Integer, Boolean> getReactionSelectedListener() {
		return this.reactionSelectedListener;
	}

	public final void setReactionSelectedListener(@Nullable Function1<Integer, Boolean> listener) {
		this.reactionSelectedListener = listener;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
		if (!isShowing()) {
			showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
			this.view.show(event, v);
		}
		return this.view.onTouchEvent(event);
	}
}
