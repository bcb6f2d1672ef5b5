/*
 * Backs a ViewPager2 tab pager with a caller-supplied list of fragments, one page per list entry.
 */
package org.galsavik.meet.planmeeting.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class MeetingInfoTabBarAdapter extends FragmentStateAdapter {
  public static final int $stable = 8;

  @NotNull
  private final ArrayList<Fragment> fragmentList;

  public MeetingInfoTabBarAdapter(@NotNull Fragment fragment, @NotNull ArrayList<Fragment> fragmentList) {
    super(fragment);
    // Stored without copying, so the item count follows later changes to the caller's list.
    this.fragmentList = fragmentList;
  }

  @Override
  @NotNull
  public Fragment createFragment(int position) {
    // Returns the stored fragment itself; a position outside the list throws
    // IndexOutOfBoundsException.
    return fragmentList.get(position);
  }

  @Override
  public int getItemCount() {
    return fragmentList.size();
  }
}
