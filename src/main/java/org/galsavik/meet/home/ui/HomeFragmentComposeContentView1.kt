/*
 * Reloads every home screen data source in one call, ending with favourites, which need a context.
 */
package org.galsavik.meet.home.ui

private class HomeFragmentComposeContentView1(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.homeViewModel.getDashboardMeetings()
        fragment.homeViewModel.canShowWhatsAppBanner()
        fragment.homeViewModel.getUserProfileDetails()
        fragment.recentCallHistoryViewModel.loadFirstPageItems()
        // The first parameter keeps its default value
        fragment.favouritesViewModel.loadFavouriteContacts(context = fragment.requireContext())
    }
}
