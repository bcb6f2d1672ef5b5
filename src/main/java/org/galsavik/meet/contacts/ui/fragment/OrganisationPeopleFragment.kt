/*
 * Hosts the organisation directory in Compose. onCreateView returns a bare ComposeView, and
 * onViewCreated sets its content and requests page 0 from this fragment's ContactsViewModel. The
 * screen asks for later pages using the last shown index plus one. A tapped row of type
 * LocalSyncContacts opens a ChatContactInfoDialogFragment.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.ui.OrganisationPeopleScreen
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * People tab of the organisation screen: the organisation directory, page by page; a row opens
 * the contact's info.
 */
@AndroidEntryPoint
class OrganisationPeopleFragment : Hilt_OrganisationPeopleFragment() {

    /**
     * Hilt injects this field when the fragment is attached, so it is set before the composition
     * reads it.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Scoped to this fragment, so this tab has its own ContactsViewModel, separate from the VC
     * rooms tab.
     */
    private val contactsViewModel by viewModels<ContactsViewModel>()

    private var composeView: ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle ends, not when the
            // ComposeView leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return composeView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        composeView?.setContent {
            AppTheme {
                // Collection pauses whenever the view lifecycle drops below STARTED.
                val contactsData by contactsViewModel.organisationContactsData.collectAsStateWithLifecycle()
                // The signed-in user is not listed among the organisation's people.
                contactsData.favouritesData = contactsData.favouritesData?.filter { item ->
                    item.id != sharedPreferencesManager.getOwnerId
                }
                // Offsets continue from the rows shown: after 20 rows the last index is 19, so the
                // next request uses offset 20.
                OrganisationPeopleScreen(
                    contactsData = contactsData,
                    onLoadNextItems = { lastIndex -> contactsViewModel.getOrganisationContacts(lastIndex + 1) },
                    onNavigateToInfo = { itemData -> openContactInfo(itemData.itemData) }
                )
            }
        }
        // This runs on every view creation, and offset 0 makes the view model replace the list
        // instead of appending to it.
        contactsViewModel.getOrganisationContacts(0)
    }

    private fun openContactInfo(itemData: Any) {
        // Rows whose data is not a LocalSyncContacts open nothing.
        if (itemData !is LocalSyncContacts) return
        val chatContactInfoDialogFragment = ChatContactInfoDialogFragment()
        chatContactInfoDialogFragment.show(
            requireActivity().supportFragmentManager,
            ChatContactInfoDialogFragment::class.java.simpleName
        )
        // show() only commits the fragment transaction, so the user data and style set right after
        // it are in place before the dialog is built.
        chatContactInfoDialogFragment.setUserData(itemData)
        chatContactInfoDialogFragment.setStyle(
            DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi
        )
    }
}
