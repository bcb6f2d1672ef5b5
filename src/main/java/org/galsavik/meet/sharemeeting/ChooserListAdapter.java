/*
 * Array adapter that shows share targets in the platform select_dialog_item row layout. For each
 * row it sets the target's title at 15sp. When the target has an icon, it redraws that icon into a
 * bitmap, scales it to a 45dp square and places it left of the text with 5dp padding.
 */
package org.galsavik.meet.sharemeeting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ChooserListAdapter extends ArrayAdapter<ChooserTarget> {
  public static final int $stable = 8;

  @NotNull
  private final List<ChooserTarget> chooserTargets;

  public ChooserListAdapter(@NotNull Context activityContext,
      @NotNull List<ChooserTarget> chooserTargets) {
    super(activityContext, android.R.layout.select_dialog_item, android.R.id.text1, chooserTargets);
    this.chooserTargets = chooserTargets;
  }

  @Override
  @NotNull
  public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    TextView tv = (TextView) view.findViewById(android.R.id.text1);
    ChooserTarget target = this.getItem(position);
    tv.setText(target.getTitle());
    tv.setTextSize(15.0F);
    Drawable icon = target.getIcon();
    if(icon != null) {
      // Renders the drawable's current state at its minimum size into a new ARGB bitmap, so it can
      // be rescaled the same way whatever the drawable type.
      Bitmap bitmap = Bitmap.createBitmap(icon.getCurrent().getMinimumWidth(), icon.getCurrent().getMinimumHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      icon.draw(canvas);
      // 45dp icon, converted to pixels
      int iconSize = (int)(45 * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
      tv.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(this.getContext().getResources(), Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true)), null, null, null);
    }

    // The padding is applied even when no icon was set.
    tv.setCompoundDrawablePadding((int)(5 * this.getContext().getResources().getDisplayMetrics().density + 0.5F));
    return view;
  }

  @Override
  @NotNull
  public ChooserTarget getItem(int position) {
    return this.chooserTargets.get(position);
  }
}
