package org.galsavik.meet.changeenv

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.lorlania.core.constant.Constant
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.galsavik.meet.authentication.view.activity.DialogClickDispatcher2
import org.galsavik.meet.authentication.view.activity.MultiArgDialogClickDispatcher
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.util.RestartAppUtil

/**
 * Debug switch of the API environment: the login screen offers it while the show_env_popup
 * preference is set. The chosen base url is stored and the app restarts, because the Retrofit
 * clients read the base url once, when they are built.
 */
class ChangeEnvHelper @Inject constructor(
    private val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager,
) {

    fun showNetworkEndPointSelectorDialogBox(
        activity: Activity,
        sharedPreferencesManager: SharedPreferencesManager,
    ) {
        val current = sharedPreferencesManager.getGetEnvBaseUrl()
        val endpoints = (listOf(current) + environmentUrls).distinct().toTypedArray()
        // Holds the checked endpoint until the positive button hands it to onConfirmEndpoint.
        val selected = Ref.ObjectRef<String>()
        selected.element = current
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(endpoints, 0) { _, which -> selected.element = endpoints[which] }
            .setPositiveButton(
                android.R.string.ok,
                MultiArgDialogClickDispatcher(sharedPreferencesManager, selected, this, activity, 1),
            )
            .setNegativeButton(android.R.string.cancel, DialogClickDispatcher2(11))
            .show()
    }

    /**
     * Stores the endpoint and restarts the app on it; the same endpoint as now changes nothing.
     */
    fun changeEndpoint(endpoint: String, context: Context = this.context) {
        if (endpoint == sharedPreferencesManager.getGetEnvBaseUrl()) {
            return
        }
        sharedPreferencesManager.setEnvBaseUrl(endpoint)
        RestartAppUtil.triggerRebirth(context)
    }

    companion object {
        // API hosts of the RC, pre-stage, production and partner environments, without the
        // trailing slash the stored base url leaves out.
        private val environmentUrls = listOf(
            Constant.BaseUrl.RC_API_URL,
            Constant.BaseUrl.PRESTAGE_API_URL,
            Constant.BaseUrl.PROD_API_URL,
            Constant.BaseUrl.VIRGIN_GROUPS_URL,
        ).map { it.trimEnd('/') }

        @JvmStatic
        fun onConfirmEndpoint(
            pref: SharedPreferencesManager,
            selected: Ref.ObjectRef<*>,
            helper: ChangeEnvHelper,
            context: Context,
            dialog: DialogInterface?,
            which: Int,
        ) {
            dialog?.dismiss()
            val endpoint = selected.element as? String ?: pref.getGetEnvBaseUrl()
            helper.changeEndpoint(endpoint, context)
        }

        @JvmStatic
        fun onNoOpDialogClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
