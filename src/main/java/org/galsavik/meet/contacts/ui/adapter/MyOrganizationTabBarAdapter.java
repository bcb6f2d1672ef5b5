/*
 * Drives the two organisation tabs of a ViewPager2. The page count comes from the size of the list
 * given at construction, but each page's fragment is built anew from its position rather than
 * taken from that list.
 */
package org.galsavik.meet.contacts.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.contacts.ui.fragment.OrganisationPeopleFragment;
import org.galsavik.meet.contacts.ui.fragment.OrganisationVcRoomFragment;

@StabilityInferred(parameters = 0)
public final class MyOrganizationTabBarAdapter extends FragmentStateAdapter {

    public static final int $stable = 8;

    @NotNull
    private final ArrayList<Fragment> fragmentList;

    public MyOrganizationTabBarAdapter(@NotNull Fragment fragment, @NotNull ArrayList<Fragment> fragmentList) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // Position 0 yields a new people fragment and position 1 a new VC room fragment.
        if (position == 0) {
            return new OrganisationPeopleFragment();
        }
        if (position == 1) {
            return new OrganisationVcRoomFragment();
        }
        // Any other position, such as 2 when the list holds three entries, falls back to a new
        // people fragment.
        return new OrganisationPeopleFragment();
    }

    @Override
    public int getItemCount() {
        // Only the list's size is read; for a two-entry list the pager shows the people and VC
        // room pages.
        return this.fragmentList.size();
    }
}
