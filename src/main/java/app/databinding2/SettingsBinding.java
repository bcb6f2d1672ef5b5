package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Settings screen binding with a LinearLayout root, holding rows, switches, titles and a toolbar.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  @NonNull
  public final RelativeLayout row5;

  @NonNull
  public final RelativeLayout row6;

  @NonNull
  public final RelativeLayout row7;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final SwitchMaterial switch1;

  @NonNull
  public final SwitchMaterial switch2;

  @NonNull
  public final SwitchMaterial switch3;

  @NonNull
  public final SwitchMaterial switch4;

  @NonNull
  public final SwitchMaterial switchComponent;

  @NonNull
  public final SwitchMaterial switchComponent2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView txtJoinAutoMuteBlock;

  /**
   * Arguments are positional and many share a type: eight RelativeLayouts (row1 to row7,
   * secondRow), six SwitchMaterials and three TextViews. Swapping two of the same type compiles
   * but binds the wrong view, so callers must keep this exact order.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout row1,
      @NonNull SwitchMaterial switch1, @NonNull TextView tvTitle, @NonNull RelativeLayout row2,
      @NonNull SwitchMaterial switch2, @NonNull RelativeLayout row3,
      @NonNull TextView txtJoinAutoMuteBlock, @NonNull RelativeLayout row4,
      @NonNull SwitchMaterial switch3, @NonNull RelativeLayout row5, @NonNull RelativeLayout row6,
      @NonNull SwitchMaterial switch4, @NonNull RelativeLayout row7,
      @NonNull SwitchMaterial switchComponent, @NonNull SwitchMaterial switchComponent2,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitle2,
      @NonNull RelativeLayout secondRow) {
    this.rootView = rootView;
    this.row1 = row1;
    this.switch1 = switch1;
    this.tvTitle = tvTitle;
    this.row2 = row2;
    this.switch2 = switch2;
    this.row3 = row3;
    this.txtJoinAutoMuteBlock = txtJoinAutoMuteBlock;
    this.row4 = row4;
    this.switch3 = switch3;
    this.row5 = row5;
    this.row6 = row6;
    this.switch4 = switch4;
    this.row7 = row7;
    this.switchComponent = switchComponent;
    this.switchComponent2 = switchComponent2;
    this.toolbar = toolbar;
    this.tvTitle2 = tvTitle2;
    this.secondRow = secondRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
