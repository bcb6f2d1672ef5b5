/*
 * Shows the contacts screen as a tab pager of recent calls, contacts and, for some users, an
 * organisation page, with a reconnecting banner driven by connectivity. When phone contact sync is
 * on and the device runs Android M or later, the pager is built only after READ_CONTACTS is
 * granted. Otherwise it is built directly. The permission launcher is registered in onCreate, and
 * the title listener is taken in onAttach, so both exist before onViewCreated uses them.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import databinding.FragmentContactsMainBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.contacts.ui.adapter.ContactTabBarAdapter
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.implementation.NavigationTitleListener
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.meeting.utils.trackMeetingGAEvent
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Fragment that builds the tabs and logs each tab selection as an analytics event.
 */
@AndroidEntryPoint
class MainContactsFragment : Hilt_MainContactsFragment<FragmentContactsMainBinding>() {

    companion object {
        const val TAG = "MainContactsFragment"
        const val OPEN_CONTACT_PAGE = "openContactPage"

        /**
         * Positive button of the contacts-permission rationale: the permission can then only be
         * granted in the app's settings.
         */
        @JvmStatic
        fun onRationaleConfirmed(fragment: MainContactsFragment, dialog: DialogInterface?, which: Int) {
            fragment.openAppSettings()
        }
    }

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    private lateinit var contactTabBarAdapter: ContactTabBarAdapter
    /**
     * Analytics label of the last selected tab, empty until a tab is selected.
     */
    var clickedText = ""
    /**
     * Read from the OPEN_CONTACT_PAGE argument and used to open the pager on tab 1.
     */
    private var isFromDashBoardStaredContact = false

    /**
     * Inflates the layout and binds the three required views in order, throwing if any one is
     * absent.
     */
    override fun provideBinding(inflater: LayoutInflater): FragmentContactsMainBinding {
        val view = inflater.inflate(R.layout.fragment_contacts_main, null, false)
        // Tracks the view being looked up so the error names the missing one
        var id = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            // Each lookup first moves id forward. If the tab layout is found but
            // textViewReconnecting is not, the exception names textViewReconnecting.
            id = R.id.textViewReconnecting
            val textViewReconnecting = ViewBindings.findChildViewById<TextView>(view, R.id.textViewReconnecting)
            if (textViewReconnecting != null) {
                id = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                if (viewPager != null) {
                    return FragmentContactsMainBinding(
                        view as ConstraintLayout,
                        tabLayout,
                        textViewReconnecting,
                        viewPager
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the fragment is started. If the permission is denied, setViewPager is
        // never called, so the pager stays without an adapter.
        requestContactPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            val isGranted = result
            if (isGranted) {
                setViewPager()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the banner on resume when the connection is back, without waiting for the observer
        // to fire.
        if (HelperUtility.internetCheck(requireContext()))
            binding.textViewReconnecting.gone()
    }

    override fun onStart() {
        super.onStart()
        // The connection observer is tied to the view lifecycle and paired with the unregister in
        // onStop, so it only runs while the fragment is visible.
        connectivityManager.registerConnectionObserver(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFromDashBoardStaredContact = arguments?.getBoolean(OPEN_CONTACT_PAGE, false) ?: false

        titleListener.setTitle(getString(R.string.contacts))
        /// Check internet Connectivity
        connectivityManager.isNetworkAvailable.observe(viewLifecycleOwner) { isConnected ->
            binding.textViewReconnecting.setVisibility(!isConnected)
        }
        // Sets the banner at once from the current state, since the LiveData may not have emitted
        // yet.
        binding.textViewReconnecting.setVisibility(!requireActivity().isInternetAvailable())

        // The permission gate applies only when phone contact sync is enabled. Below Android M,
        // permissions are granted at install, so the pager is built directly.
        if (sharedPreferencesManager.getGetPhoneContactsSync()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkContactPermission()
            } else {
                setViewPager()
            }
        } else {
            setViewPager()
        }
        DashboardTabsRefreshStatus.getInstance().isRecentAvailableMutableLiveData.observe(
            viewLifecycleOwner
        ) {
            // When no recent calls are available, the pager switches to tab 1 (My Contacts) after
            // a 100 ms pause.
            if (!it) {
                lifecycleScope.launch {
                    delay(100)
                    binding.viewPager.setCurrentItem(1)
                }
            }
        }

        (activity as DashboardActivity).hideOptionalUpdateBottomBar()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkContactPermission() {
        // Three outcomes: already granted builds the pager, a needed rationale shows the settings
        // dialog, and anything else asks the system, whose answer arrives in the launcher
        // callback.
        if (PermissionUtil.checkPermissionForContacts(requireContext())) {
            setViewPager()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            showPermissionsRationale()
        } else {
            requestContactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun setViewPager() {
        // Builds a new adapter each time it is called. Positions 0 and 1 are always recents and
        // contacts.
        val fragmentList: ArrayList<Fragment> = ArrayList()
        fragmentList.apply {
            add(RecentCallHistoryFragment())
            add(MyContactsFragmentNew())
        }
        // Corporate or AOR-lawyer users get a third tab at position 2.
        if (sharedPreferencesManager.getGetIsCorporateUser() || sharedPreferencesManager.getGetIsAORLawyerUser()) {
            fragmentList.add(MyOrganisationFragment())
        }

        contactTabBarAdapter = ContactTabBarAdapter(this, fragmentList)
        binding.viewPager.adapter = contactTabBarAdapter

        // Tab titles are indexed by pager position, so contacts_tab needs at least as many entries
        // as the fragment list. With three tabs, position 2 reads items[2].
        val items = resources.getStringArray(R.array.contacts_tab)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = items[position]
        }.attach()

        setupTabClickListener()
        // Opened from a starred contact on the dashboard: the pager moves to tab 1 after 100 ms.
        if (isFromDashBoardStaredContact) {
            lifecycleScope.launch {
                delay(100)
                binding.viewPager.setCurrentItem(1)
            }
        }
    }

    private fun setupTabClickListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions map to the labels recents, my_contacts and my_organisation. Any
                // position above 1 counts as organisation.
                when (tab.position) {
                    0 -> clickedText = "recents"
                    1 -> clickedText = "my_contacts"
                    else -> clickedText = "my_organisation"
                }
                trackMeetingGAEvent(
                    diagnosticsRepository,
                    "button_click",
                    "contacts",
                    clickedText
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun showPermissionsRationale() {
        // The OK action opens the app settings, where the permission can still be granted.
        CustomView.showMessageOKCancel(
            requireContext(),
            resources.getString(R.string.contacts_permission),
            DialogInterface.OnClickListener { _, _ -> openAppSettings() }
        )
    }

    private lateinit var requestContactPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var titleListener : NavigationTitleListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement NavigationTitleListener, or this cast throws. onViewCreated
        // relies on the value being set here.
        titleListener = context as NavigationTitleListener

    }
}
