/*
 * Callback that clears the application-level isLorlaNiaPlusUpgradeInfoCard flag by setting its
 * value to false.
 */
package org.galsavik.meet.home.ui

import org.galsavik.meet.MainApplication

private class HomeFragmentHomeScreen2_2(private val application: MainApplication) : Function0<Unit> {
    override fun invoke() {
        application.isLorlaNiaPlusUpgradeInfoCard.value = false;
    }
}
