/*
 * Lets Hilt_HomeFragment.inject hand a HomeFragment to its component for injection.
 */
package org.galsavik.meet.home.ui;

public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
