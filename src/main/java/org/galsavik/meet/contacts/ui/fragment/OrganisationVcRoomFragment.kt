/*
 * Hosts the organisation's VC rooms in Compose. The view is a ComposeView whose content is set in
 * onViewCreated, and page 0 is requested right after. The screen's callbacks request the next
 * page, open a room's details dialog for a VideoConferenceRoomModel row, or open the dial-out
 * dialog. The preference flag passed to the screen comes from the injected preferences manager.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.ui.VcRoomScreen
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * VC rooms tab of the organisation screen: the organisation's rooms, page by page, with a header
 * that dials out to a room by address; a row opens the room's details.
 */
@AndroidEntryPoint
class OrganisationVcRoomFragment : Hilt_OrganisationVcRoomFragment() {

    /**
     * Injected by Hilt on attach, so it can be read when the content is composed.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Fragment-scoped, so the paging state of the rooms list is not shared with the people tab.
     */
    private val contactsViewModel by viewModels<ContactsViewModel>()

    private var composeView: ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // Never null here, because it was assigned on the line above.
        return composeView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        composeView?.setContent {
            AppTheme {
                // Follows vcRoomsData only while the view lifecycle is at least STARTED.
                val vcRoomsData by contactsViewModel.vcRoomsData.collectAsStateWithLifecycle()
                // The next offset is the last shown index plus one: after 40 rows the request uses
                // offset 40.
                VcRoomScreen(
                    contactsData = vcRoomsData,
                    onLoadNextItems = { lastIndex -> contactsViewModel.getVcRooms(lastIndex + 1) },
                    onNavigateToInfo = { itemData -> openVcRoomInfo(itemData.itemData) },
                    onDailOutClick = { openDialOut() },
                    isAORLawyerUser = sharedPreferencesManager.getIsAORLawyerUser
                )
            }
        }
        // Offset 0 clears any loaded rooms and shows the loader again.
        contactsViewModel.getVcRooms(0)
    }

    private fun openVcRoomInfo(itemData: Any) {
        // Any other row type is ignored.
        if (itemData !is VideoConferenceRoomModel) return
        val vcRoomDetailDialogFragment = VcRoomDetailDialogFragment()
        vcRoomDetailDialogFragment.show(
            requireActivity().supportFragmentManager,
            VcRoomDetailDialogFragment::class.java.simpleName
        )
        // Set after show(), whose commit does not run at once, so the model is there before the
        // dialog creates its view.
        vcRoomDetailDialogFragment.vCRoomModel = itemData
    }

    private fun openDialOut() {
        // Each tap builds a new dialog under DialOutVCRoomDialogFragment.TAG.
        val dialOutVCRoomDialogFragment = DialOutVCRoomDialogFragment()
        dialOutVCRoomDialogFragment.show(
            requireActivity().supportFragmentManager,
            DialOutVCRoomDialogFragment.TAG
        )
    }
}
