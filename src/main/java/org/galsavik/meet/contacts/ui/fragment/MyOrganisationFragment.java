/*
 * Displays the organisation screen as tabs in a ViewPager2. When the view is created, setViewPager
 * builds the page list, attaches an adapter and a TabLayoutMediator, and sets the tab icons. The
 * People page is always present. A VC rooms page is added only when the shared preferences report
 * both the VC flag and SIP support, and the same check decides whether the second tab gets an
 * icon. provideBinding inflates the layout and fails fast if either required child view is
 * missing.
 */
package org.galsavik.meet.contacts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galsavik.meet.lite.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.ui.adapter.MyOrganizationTabBarAdapter;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import app.databinding2.FragmentMyOrganizationBinding;

@StabilityInferred(
   parameters = 0
)
public final class MyOrganisationFragment extends Hilt_MyOrganisationFragment<FragmentMyOrganizationBinding> {
   /**
    * Assigned in setViewPager and kept so the adapter lives as long as the fragment.
    */
   private MyOrganizationTabBarAdapter myOrganizationTabBarAdapter;
   @Inject
   public SharedPreferencesManager sharedPreferencesManager;
   public static final int $stable = 8;

   @NotNull
   public final SharedPreferencesManager getSharedPreferencesManager() {
      return this.sharedPreferencesManager;
   }

   public final void setSharedPreferencesManager(@NotNull SharedPreferencesManager sharedPreferencesManager) {
      this.sharedPreferencesManager = sharedPreferencesManager;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setViewPager();
   }

   /**
    * Builds one page or two. With both flags true the list is People then VC rooms, which gives
    * two tabs.
    */
   private final void setViewPager() {
      FragmentMyOrganizationBinding binding = this.getBinding();
      ArrayList<Fragment> fragments = new ArrayList<>();
      fragments.add(new OrganisationPeopleFragment());
      // The VC rooms tab is only shown when VC and SIP support are both enabled.
      if (this.getSharedPreferencesManager().getGetIsAgoraVCEnabled()) {
         if (this.getSharedPreferencesManager().getGetFeaturesEnabledDetails().getSipSupport()) {
            fragments.add(new OrganisationVcRoomFragment());
         }
      }

      this.myOrganizationTabBarAdapter = new MyOrganizationTabBarAdapter(this, fragments);
      binding.viewPager.setAdapter(this.myOrganizationTabBarAdapter);
      // There are always two titles, but the mediator creates one tab per adapter page. With only
      // the People page, it reads index 0 alone.
      String[] tabTitles = new String[]{this.getString(R.string.people), this.getString(R.string.vc_rooms)};
      (new TabLayoutMediator(this.getBinding().tabLayout, this.getBinding().viewPager, (tab, position) -> tab.setText(tabTitles[position]))).attach();
      TabLayout tabLayout = binding.tabLayout;
      // getTabAt returns null when no tab exists at that index, hence the null checks.
      TabLayout.Tab tab = tabLayout.getTabAt(0);
      if (tab != null) {
         tab.setIcon(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_contact));
      }

      // Repeats the page condition so the VC icon is set only when the second page exists.
      if (this.getSharedPreferencesManager().getGetIsAgoraVCEnabled()) {
         if (this.getSharedPreferencesManager().getGetFeaturesEnabledDetails().getSipSupport()) {
            TabLayout.Tab vcRoomTab = tabLayout.getTabAt(1);
            if (vcRoomTab != null) {
               vcRoomTab.setIcon(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_stroke_vc));
            }
         }
      }

      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabReselected(@Nullable TabLayout.Tab selectedTab) {
         }

         @Override
         public void onTabSelected(@Nullable TabLayout.Tab selectedTab) {
            // Only position 0 updates the tab layout's content description; selecting another tab
            // leaves the previous value in place.
            if (selectedTab != null && selectedTab.getPosition() == 0) {
               binding.tabLayout.setContentDescription(MyOrganisationFragment.this.getString(R.string.people));
            }

            // Moves the pager to the selected tab's index, so a tab tap changes the visible page.
            binding.viewPager.setCurrentItem(MyOrganisationFragment.this.getBinding().tabLayout.getSelectedTabPosition());
         }

         @Override
         public void onTabUnselected(@Nullable TabLayout.Tab selectedTab) {
         }
      });
   }

   @Override
   @NotNull
   public FragmentMyOrganizationBinding provideBinding(@NotNull LayoutInflater inflater) {
      // Inflated with no parent, so the layout's own root becomes the binding root.
      View view = inflater.inflate(R.layout.fragment_my_organizatin, null, false);
      // missingId tracks the lookup being attempted, so the exception names the first view not
      // found. For example, if tabLayout is found but viewPager is not, the message ends with the
      // resource name for viewPager.
      int missingId = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
      if (tabLayout != null) {
         missingId = R.id.viewPager;
         ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
         if (viewPager != null) {
            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentMyOrganizationBinding((ConstraintLayout) view, tabLayout, viewPager);
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
