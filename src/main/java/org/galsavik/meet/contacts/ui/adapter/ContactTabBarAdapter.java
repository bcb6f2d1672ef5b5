/*
 * Supplies a ViewPager2 with its tab fragments by handing out the instances in the list passed at
 * construction, so the pager has exactly as many pages as the list has entries.
 */
package org.galsavik.meet.contacts.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ContactTabBarAdapter extends FragmentStateAdapter {

    /**
     * Constant that goes with the StabilityInferred annotation above.
     */
    public static final int $stable = 8;

    @NotNull
    private final ArrayList<Fragment> fragmentList;

    public ContactTabBarAdapter(@NotNull Fragment fragment, @NotNull ArrayList<Fragment> fragmentList) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // Returns the stored fragment itself rather than a new one; position must lie between zero
        // and size minus one, or ArrayList.get throws.
        return this.fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragmentList.size();
    }

}
