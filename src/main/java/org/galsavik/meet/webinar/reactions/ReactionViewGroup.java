/*
 * Lays out and animates the bar of reactions inside a layer that fills the popup window. show()
 * records the opening view's screen rectangle, and the first layout after it places the bar
 * through placeDialog(), which also starts the opening animation. onTouchEvent() maps each finger
 * position to a hovered reaction and, on release, to a choice. Every hover change starts a size
 * animation, and all animators go through startAnimator(), so a new one cancels the one before.
 * Child sizes are kept in the children's layout params and are applied by the next layout pass.
 * Choices go out through reactionSelectedListener and closing goes out through dismissListener.
 */
package org.galsavik.meet.webinar.reactions;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Full-window layer of a ReactionPopup: draws the rounded bar of reactions next to the view that
 * opened it, enlarges the reaction under the finger and reports the one released on.
 */
@SuppressLint("ViewConstructor")
public final class ReactionViewGroup extends ViewGroup {
	/**
	 * Length in milliseconds of the opening animation and of each size change.
	 */
	private static final long ANIMATION_DURATION = 150L;

	private final ReactionsConfig config;
	private final List<ReactionView> reactionViews = new ArrayList<>();
	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF backgroundRect = new RectF();
	private final int dialogWidth;
	private final int dialogHeight;
	private final int largeSize;
	private final int smallSize;

	private final Rect parentRect = new Rect();
	private PopupGravity gravity;
	private int dialogX;
	private int dialogY;
	/**
	 * Top edge and height of the drawn background. onBoundaryAnimationUpdate() writes them while
	 * the bar opens and onDraw() reads them; they are package-private so that static method can
	 * set them.
	 */
	int boundaryY;
	int boundaryHeight;
	/**
	 * False until placeDialog() runs. show() clears it so the next layout places the bar again for
	 * the new opening view.
	 */
	private boolean positioned;
	/**
	 * Records whether the touch that opened the bar has been released, which decides whether a
	 * later release off the bar closes it.
	 */
	private boolean firstTouchReleased;
	@Nullable
	private ReactionView currentReaction;
	@Nullable
	private ValueAnimator currentAnimator;
	@Nullable
	private Function1<Integer, Boolean> reactionSelectedListener;
	@Nullable
	private Function0<Boolean> dismissListener;

	public ReactionViewGroup(@NotNull Context context, @NotNull ReactionsConfig config) {
		super(context);
		this.config = config;
		this.gravity = config.getPopupGravity();
		setWillNotDraw(false);
		this.backgroundPaint.setColor(config.getPopupColor());
		this.backgroundPaint.setShadowLayer(6f, 0f, 2f, 0x40000000);
		setLayerType(View.LAYER_TYPE_SOFTWARE, this.backgroundPaint);

		int count = config.getReactions().size();
		int size = config.getReactionSize();
		int margin = config.getHorizontalMargin();
		// The bar's width and height are fixed here and do not change when a child is enlarged.
		// Example: 5 reactions of 36 px with 8 px margins give 5*36 + 6*8 = 228.
		this.dialogWidth = count * size + (count + 1) * margin;
		this.dialogHeight = size + 2 * config.getVerticalMargin();
		// The hovered reaction grows by half, the others shrink so the bar keeps its width.
		this.largeSize = size + size / 2;
		// Example: size 36 and 5 reactions give largeSize 54 and smallSize 36 - 18/4 = 32, using
		// integer division. A single reaction keeps its size, which also keeps count - 1 from
		// being zero.
		this.smallSize = count > 1 ? size - (this.largeSize - size) / (count - 1) : size;

		for (Reaction reaction : config.getReactions()) {
			ReactionView view = new ReactionView(context, reaction);
			// Each child starts at the base size. From then on its current size is read and
			// written through its layout params.
			view.setLayoutParams(new LayoutParams(size, size));
			this.reactionViews.add(view);
			addView(view);
		}
	}

	public final void setReactionSelectedListener(@Nullable Function1<Integer, Boolean> listener) {
		this.reactionSelectedListener = listener;
	}

	public final void setDismissListener(@Nullable Function0<Boolean> listener) {
		this.dismissListener = listener;
	}

	/**
	 * Places the bar next to parent, the view whose touch opened the popup, and animates it open.
	 */
	public final void show(@NotNull MotionEvent event, @NotNull View parent) {
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		this.parentRect.set(location[0], location[1], location[0] + parent.getWidth(), location[1] + parent.getHeight());
		// Makes the next onLayout() call placeDialog() again, because the opening view may have
		// moved.
		this.positioned = false;
		this.firstTouchReleased = false;
		this.currentReaction = null;
		for (ReactionView view : this.reactionViews) {
			// Drops any size left over from the last opening, so all reactions start out equal.
			ReactionViewGroupKt.setSize(view.getLayoutParams(), this.config.getReactionSize());
		}
		// The bar is placed in onLayout(), once this view has a size and a screen position.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the whole space offered to it. Each child is measured at exactly the square size
		// held in its layout params.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		for (ReactionView view : this.reactionViews) {
			int size = ReactionViewGroupKt.getSize(view.getLayoutParams());
			int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
			view.measure(spec, spec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// getWidth() is 0 before the first real layout, and placeDialog() needs the width, so
		// placing waits until then.
		if (!this.positioned && getWidth() > 0) {
			placeDialog();
		}
		int margin = this.config.getHorizontalMargin();
		int x = this.dialogX + margin;
		// Children share one bottom line, one vertical margin above the bar's bottom, so an
		// enlarged child grows upward.
		int bottom = this.dialogY + this.dialogHeight - this.config.getVerticalMargin();
		for (ReactionView view : this.reactionViews) {
			int size = ReactionViewGroupKt.getSize(view.getLayoutParams());
			view.layout(x, bottom - size, x + size, bottom);
			// x advances by each child's current size, so a larger child pushes its right-hand
			// neighbours along.
			x += size + margin;
		}
	}

	private void placeDialog() {
		int[] own = new int[2];
		getLocationOnScreen(own);
		// Moves the opening view's rectangle from screen coordinates into this view's own
		// coordinates.
		int parentLeft = this.parentRect.left - own[0];
		int parentRight = this.parentRect.right - own[0];
		int parentTop = this.parentRect.top - own[1];
		int parentBottom = this.parentRect.bottom - own[1];
		int margin = this.config.getHorizontalMargin();
		int width = getWidth();
		int x;
		// Picks the bar's left edge from the gravity; the default case centres the bar over the
		// opening view.
		switch (this.gravity) {
			case PARENT_LEFT:
				x = parentLeft;
				break;
			case PARENT_RIGHT:
				x = parentRight - this.dialogWidth;
				break;
			case SCREEN_LEFT:
				x = margin;
				break;
			case SCREEN_RIGHT:
				x = width - this.dialogWidth - margin;
				break;
			case CENTER:
				x = (width - this.dialogWidth) / 2;
				break;
			default:
				x = (parentLeft + parentRight - this.dialogWidth) / 2;
				break;
		}
		// Clamps x so the bar stays inside this view. With width 1080 and dialogWidth 228, x is
		// kept within 0..852; a bar wider than the view gets x 0.
		this.dialogX = Math.max(0, Math.min(x, width - this.dialogWidth));
		// Puts the bar above the opening view with one vertical margin between them. Example:
		// parentTop 400, dialogHeight 52 and margin 8 give y 340.
		int y = parentTop - this.dialogHeight - this.config.getVerticalMargin();
		// Below the parent when there is no room above it.
		this.dialogY = y >= 0 ? y : parentBottom + this.config.getVerticalMargin();
		this.positioned = true;

		// The height runs from 0 to dialogHeight while the top edge runs from the bar's bottom up
		// to dialogY. The bottom edge therefore stays put and the background opens upward.
		ReactionViewState.Boundary boundary = new ReactionViewState.Boundary(
				new Pair<>(0, this.dialogHeight),
				new Pair<>(this.dialogY + this.dialogHeight, this.dialogY));
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ReactionViewGroupUpdateListener(boundary, this));
		startAnimator(animator);
	}

	@Override
	protected void onDraw(@NotNull Canvas canvas) {
		super.onDraw(canvas);
		float radius = this.dialogHeight / 2f;
		// The rectangle uses the animated boundaryY and boundaryHeight rather than dialogY, so it
		// follows the opening animation.
		this.backgroundRect.set(this.dialogX, this.boundaryY, this.dialogX + this.dialogWidth, this.boundaryY + this.boundaryHeight);
		canvas.drawRoundRect(this.backgroundRect, radius, radius, this.backgroundPaint);
	}

	/**
	 * Screen coordinates are used, so events forwarded from the opening view and events of this
	 * window are handled alike.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(@NotNull MotionEvent event) {
		// Computed for every action, because each branch below needs the reaction under the
		// finger.
		ReactionView hovered = reactionAt(event.getRawX(), event.getRawY());
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// A new animation starts only when the hovered reaction changes, so moves within
				// one reaction don't restart it.
				if (hovered != this.currentReaction) {
					this.currentReaction = hovered;
					animateSizes();
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (hovered != null) {
					// The index in reactionViews follows the order of the config's reactions, and
					// that index is the position reported.
					int position = this.reactionViews.indexOf(hovered);
					Function1<Integer, Boolean> listener = this.reactionSelectedListener;
					// With no listener, or a listener that returns true, the bar closes; a false
					// return keeps it open.
					if (listener == null || listener.invoke(position)) {
						dismiss();
					}
				} else if (this.firstTouchReleased) {
					// A tap away from the bar closes it without a reaction.
					Function1<Integer, Boolean> listener = this.reactionSelectedListener;
					if (listener == null || listener.invoke(-1)) {
						dismiss();
					}
				} else {
					// Releasing the opening touch off the bar leaves it open for a tap.
					this.firstTouchReleased = true;
					this.currentReaction = null;
					animateSizes();
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture shrinks everything back to the base size without choosing or
				// closing.
				this.currentReaction = null;
				animateSizes();
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	@Nullable
	private ReactionView reactionAt(float rawX, float rawY) {
		for (ReactionView view : this.reactionViews) {
			android.graphics.Point location = view.getLocation();
			int size = ReactionViewGroupKt.getSize(view.getLayoutParams());
			// A hit box reaches half a horizontal margin, rounded down, to either side of its
			// reaction. Vertically it runs from one bar height above the view's top to one
			// vertical margin below its bottom. Reactions are tested in order, so a point on a
			// shared edge goes to the left one.
			int margin = this.config.getHorizontalMargin() / 2;
			if (rawX >= location.x - margin && rawX <= location.x + size + margin
					&& rawY >= location.y - this.dialogHeight && rawY <= location.y + size + this.config.getVerticalMargin()) {
				return view;
			}
		}
		// Null when the finger is outside every box, which onTouchEvent() treats as off the bar.
		return null;
	}

	private void animateSizes() {
		// Each pair holds a child's current size and its target, so an interrupted resize carries
		// on from where it stopped.
		ArrayList<Pair<Integer, Integer>> sizes = new ArrayList<>();
		for (ReactionView view : this.reactionViews) {
			int target;
			if (this.currentReaction == null) {
				// With nothing hovered, every reaction goes back to the base size.
				target = this.config.getReactionSize();
			} else {
				target = view == this.currentReaction ? this.largeSize : this.smallSize;
			}
			sizes.add(new Pair<>(ReactionViewGroupKt.getSize(view.getLayoutParams()), target));
		}
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ReactionViewGroupUpdateListener(this, sizes));
		startAnimator(animator);
	}

	private void startAnimator(ValueAnimator animator) {
		// Cancelling first keeps two animators from writing sizes or bounds at once. A resize
		// started during opening therefore stops the opening animation where it is.
		if (this.currentAnimator != null) {
			this.currentAnimator.cancel();
		}
		this.currentAnimator = animator;
		animator.start();
	}

	private void dismiss() {
		if (this.currentAnimator != null) {
			// Ends any animation and clears the hover before passing the close to dismissListener,
			// whose return value is ignored.
			this.currentAnimator.cancel();
		}
		this.currentReaction = null;
		Function0<Boolean> listener = this.dismissListener;
		if (listener != null) {
			listener.invoke();
		}
	}

	static void onBoundaryAnimationUpdate(ReactionViewState.Boundary boundary, ReactionViewGroup group, ValueAnimator animator) {
		float progress = animator.getAnimatedFraction();
		// Applies the animated fraction to both boundary pairs, then redraws; only onDraw() reads
		// the results.
		group.boundaryHeight = ReactionViewGroupKt.progressMove(boundary.getHeight(), progress);
		group.boundaryY = ReactionViewGroupKt.progressMove(boundary.getY(), progress);
		group.invalidate();
	}

	static void onChildrenAnimationUpdate(ReactionViewGroup group, List sizes, ValueAnimator animator) {
		float progress = animator.getAnimatedFraction();
		List<ReactionView> views = group.reactionViews;
		// The loop stops at the shorter of the two lists, so a sizes list of a different length
		// never indexes past either one.
		for (int i = 0; i < views.size() && i < sizes.size(); i++) {
			ReactionViewGroupKt.setSize(views.get(i).getLayoutParams(), ReactionViewGroupKt.progressMove((Pair) sizes.get(i), progress));
		}
		// Sizes are read in onMeasure() and onLayout(), so a new layout pass is needed before they
		// show.
		group.requestLayout();
	}
}
