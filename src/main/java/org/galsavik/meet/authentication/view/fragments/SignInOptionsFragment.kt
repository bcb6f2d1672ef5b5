/*
 * Shows the sign-in choices (corporate, Google, Facebook) and sends each one to the hosting
 * SignupActivity's loginWithCredentials. onViewCreated attaches every clickable view to onClick
 * and shows the Google and Facebook options according to flags in SharedPreferencesManager. The
 * corporate path may first replace the base URL, then checkDomain opens a dialog with two
 * alternating layouts, one for domain entry and one for e-mail entry. Whichever layout is visible
 * at confirm time decides what domainLogin checks against the configured domain list. A match
 * starts a "saml" login and a miss shows an alert, and both outcomes are reported to diagnostics.
 */
package org.galsavik.meet.authentication.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SignInOptionsFragmentBinding
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.authentication.view.activity.SignupActivity
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * The fragment is its own click listener, so onClick dispatches on the view ID. Each button shares
 * a branch with its logo, so tapping either one starts the same flow.
 */
@AndroidEntryPoint
class SignInOptionsFragment :
    Hilt_SignInOptionsFragment<SignInOptionsFragmentBinding>(), View.OnClickListener {

    companion object {
        const val TAG = "SignInOptionsFragment"
        fun newInstance(): SignInOptionsFragment = SignInOptionsFragment()

        /** Continue in the domain picker: the picker goes and the visible field is checked. */
        @JvmStatic
        fun confirmDomainClick(dialog: Dialog, fragment: SignInOptionsFragment, domainLayout1: ConstraintLayout, editText1: EditText, editTextNext: EditText, domainLayout2: ConstraintLayout, view: View?) {
            // domainLogin still reads visibility and text from these views after the dismissal, so
            // the layouts and fields passed in must all come from this same dialog.
            dialog.dismiss()
            fragment.domainLogin(domainLayout1, editTextNext, editText1, domainLayout2)
        }

        @JvmStatic
        fun dismissValidationDialog(dialog: DialogInterface?, which: Int) {
            // The dialog parameter is nullable; a null dialog is ignored, and the which argument
            // is not used.
            dialog?.dismiss()
        }
    }

    /**
     * Receives one "succeeded" or "failure" event for each domain check made in domainLogin. Hilt
     * fills it during attachment, before onViewCreated or any click can read it.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Supplies the social-login visibility flags, the corporate base link, the target of
     * setBaseUrlLink and the configured domain list.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnCorporateLogin.setOnClickListener(this@SignInOptionsFragment)
            btnGoogleLogin.setOnClickListener(this@SignInOptionsFragment)
            btnFacebookLogin.setOnClickListener(this@SignInOptionsFragment)
            ssoLogo.setOnClickListener(this@SignInOptionsFragment)
            googleLogo.setOnClickListener(this@SignInOptionsFragment)
            fbLogo.setOnClickListener(this@SignInOptionsFragment)

            btnGoogleLogin.setVisibility(sharedPreferencesManager.getShowGoogleLogin)
            btnFacebookLogin.setVisibility(sharedPreferencesManager.getShowFacebookLogin)
            googleLogo.setVisibility(sharedPreferencesManager.getShowGoogleLogin)
            fbLogo.setVisibility(sharedPreferencesManager.getShowFacebookLogin)
            // The shared label stays visible if either flag is true and is hidden only when both
            // are false; for example, Google true and Facebook false leaves it shown.
            singInWithText.setVisibility(sharedPreferencesManager.getShowGoogleLogin || sharedPreferencesManager.getShowFacebookLogin)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_corporate_login,
            R.id.sso_logo,
                -> {
                // The base URL is overwritten only when the corporate link passes
                // isValidAndNotEmpty. Otherwise the current base URL is kept and the domain dialog
                // still opens.
                if (sharedPreferencesManager.getCorpBaseLink.isValidAndNotEmpty()) {
                    sharedPreferencesManager.setBaseUrlLink(sharedPreferencesManager.getCorpBaseLink)
                }
                checkDomain()
            }
            R.id.btn_google_login,
            R.id.google_logo,
                -> {
                // Social logins skip the domain dialog and pass the whole configured domain list
                // along with a fixed provider domain and type.
                login(HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), "google.com", "google")
            }
            R.id.btn_facebook_login,
            R.id.fb_logo,
                -> {
                login(HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), "facebook.com", "facebook")
            }
        }
    }

    private fun checkDomain() {
        // A new dialog is built on every corporate click. Each findViewById uses !!, so a layout
        // without any of these IDs throws here.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_domain)
        val domainLayout1 = dialog.findViewById<ConstraintLayout>(R.id.domain_layout1)!!
        val domainLayout2 = dialog.findViewById<ConstraintLayout>(R.id.domain_layout2)!!
        val textDomain1 = dialog.findViewById<TextView>(R.id.text_domain1)!!
        val textDomain2 = dialog.findViewById<TextView>(R.id.text_content)!!
        // Shows "." followed by StringConstants.IDC_API as the fixed suffix beside the domain
        // field.
        textDomain2.setText("." + StringConstants.IDC_API)
        val textEnter = dialog.findViewById<TextView>(R.id.text_enter)!!
        val editText1 = dialog.findViewById<EditText>(R.id.text_domain)!!
        val editTextNext = dialog.findViewById<EditText>(R.id.text_email)!!
        val btnYkc = dialog.findViewById<TextView>(R.id.btn_continue)!!
        // The Done key on either field and the continue button all dismiss the dialog and call
        // domainLogin with the same four views, so every confirm route behaves the same way.
        editText1.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.dismiss()
                domainLogin(domainLayout1, editTextNext, editText1, domainLayout2)
                true
            } else {
                // Returning false leaves every other editor action to the default handling.
                false
            }
        }
        editTextNext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.dismiss()
                domainLogin(domainLayout1, editTextNext, editText1, domainLayout2)
                true
            } else {
                false
            }
        }
        // Switch from domain entry to e-mail entry
        textDomain1.setOnClickListener {
            Extensions.gone(domainLayout1)
            Extensions.visible(domainLayout2)
        }
        // Switch from e-mail entry back to domain entry
        textEnter.setOnClickListener {
            Extensions.gone(domainLayout2)
            Extensions.visible(domainLayout1)
        }
        btnYkc.setOnClickListener {
            dialog.dismiss()
            domainLogin(domainLayout1, editTextNext, editText1, domainLayout2)
        }
        dialog.show()
    }

    // Checks the typed domain (or the domain of the typed e-mail) against the configured domain list
    private fun domainLogin(domainLayout1: ConstraintLayout, editTextNext: EditText, editText1: EditText, domainLayout2: ConstraintLayout) {
        var domain: String
        // Only the visible layout is read, and the domain layout is tested first. If neither
        // layout is visible, nothing runs: no login, no alert and no analytics.
        if (domainLayout1.visibility == View.VISIBLE) {
            domain = editText1.text.toString()

            if (domain.isNotEmpty()) {
                // The input is normalised by trimming characters up to the space character,
                // removing every inner space and lowercasing, then it must exactly equal a list
                // entry. For example, " Corp Site.COM " becomes "corpsite.com". The emptiness
                // check uses the raw text, so a field of only spaces passes it and is looked up as
                // an empty string.
                if (HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager).contains(domain.trim { it <= ' ' }.replace(" ".toRegex(), "").lowercase())) {
                    // The login receives the whole configured list, not the matched entry.
                    // Analytics records the raw typed text, not the normalised form.
                    login(HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), "corporate.example", "saml")
                    diagnosticsRepository.prepareAnalytics("sing in", domain, "succeeded")
                } else {
                    showDialogValidationFailed(getString(R.string.incorrect_domain))
                    diagnosticsRepository.prepareAnalytics("sing in", domain, "failure")
                }
            } else {
                showDialogValidationFailed(getString(R.string.incorrect_domain))
                diagnosticsRepository.prepareAnalytics("sing in", domain, "failure")
            }
        } else if (domainLayout2.visibility == View.VISIBLE) {
            // The e-mail field is reduced to whatever HelperUtility.getEmailDomain returns. An
            // empty result takes the same alert-and-failure path as an empty domain field.
            val emailDomain = HelperUtility.getEmailDomain(editTextNext.text.toString())
            domain = emailDomain
            if (emailDomain.isNotEmpty()) {
                if (HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager).contains(domain.trim { it <= ' ' }.replace(" ".toRegex(), "").lowercase())) {
                    login(HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager), "corporate.example", "saml")
                    diagnosticsRepository.prepareAnalytics("sing in", domain, "succeeded")
                } else {
                    showDialogValidationFailed(getString(R.string.incorrect_domain))
                    diagnosticsRepository.prepareAnalytics("sing in", domain, "failure")
                }
            } else {
                showDialogValidationFailed(getString(R.string.incorrect_domain))
                diagnosticsRepository.prepareAnalytics("sing in", domain, "failure")
            }
        }
    }

    /**
     * The safe cast means that a host other than SignupActivity makes this call do nothing, even
     * though domainLogin has already logged "succeeded". The final two arguments are always false
     * and "".
     */
    private fun login(androidEmailIdList: ArrayList<String>, ssoDomainId: String, ssoType: String) {
        (activity as? SignupActivity)?.loginWithCredentials(androidEmailIdList, ssoDomainId, ssoType, false, "")
    }

    private fun showDialogValidationFailed(message: String) {
        // Shows a single-button alert whose OK button only dismisses it, so the user must reopen
        // the domain dialog to try again.
        alert(
            message = message,
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ -> dialog.dismiss() },
        )
    }

    /**
     * Builds the binding by hand. It inflates without a parent and requires the root to be a
     * ConstraintLayout, otherwise the cast fails with ClassCastException. Views are checked in a
     * fixed order, and missingId is set to each ID just before its lookup, so the exception names
     * the first absent view. For example, if btn_google_login is missing, the message names that
     * ID.
     */
    override fun provideBinding(inflater: LayoutInflater): SignInOptionsFragmentBinding {
        val view = inflater.inflate(R.layout.fragment_sign_in_options, null, false)
        var missingId = R.id.btn_corporate_login
        val btnCorporateLogin = ViewBindings.findChildViewById<TextView>(view, R.id.btn_corporate_login)
        if (btnCorporateLogin != null) {
            missingId = R.id.btn_facebook_login
            val btnFacebookLogin = ViewBindings.findChildViewById<TextView>(view, R.id.btn_facebook_login)
            if (btnFacebookLogin != null) {
                missingId = R.id.btn_google_login
                val btnGoogleLogin = ViewBindings.findChildViewById<TextView>(view, R.id.btn_google_login)
                if (btnGoogleLogin != null) {
                    missingId = R.id.fb_logo
                    val fbLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.fb_logo)
                    if (fbLogo != null) {
                        missingId = R.id.google_logo
                        val googleLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.google_logo)
                        if (googleLogo != null) {
                            missingId = R.id.singIn_with_text
                            val singInWithText = ViewBindings.findChildViewById<TextView>(view, R.id.singIn_with_text)
                            if (singInWithText != null) {
                                val root = view as ConstraintLayout
                                missingId = R.id.sso_logo
                                val ssoLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.sso_logo)
                                if (ssoLogo != null) {
                                    return SignInOptionsFragmentBinding(
                                        root,
                                        btnCorporateLogin,
                                        btnFacebookLogin,
                                        btnGoogleLogin,
                                        fbLogo,
                                        googleLogo,
                                        singInWithText,
                                        ssoLogo
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the ID, which makes the
        // failing view easy to find in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
