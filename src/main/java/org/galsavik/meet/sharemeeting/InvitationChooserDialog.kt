/*
 * Builds and shows an AlertDialog from which the user sends a meeting invitation through an
 * installed app, copies it to the clipboard, or opens in-app contacts. show gets a share intent
 * from InvitationIntentBuilder and lists matching activities through getChooserTargets. It then
 * picks email and SMS texts from one of two template builders, based on tenant config. Finally it
 * wires a click handler that maps the clicked index back to a ChooserTarget. diagnosticsRepository
 * is field-injected and must be set before show runs. The last dialog created is kept in
 * alertDialog so that hide and isShowing can act on it.
 */
package org.galsavik.meet.sharemeeting

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Telephony
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.analytics.AnalyticsEvent
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.utilities.HelperUtility

class InvitationChooserDialog @Inject constructor(
  private val activityContext: Context,
  private val intentBuilder: InvitationIntentBuilder,
  private val invitationTemplateBuilder: InvitationTemplateBuilder,
  private val jioInvitationTemplateBuilder: JioInvitationTemplateBuilder,
) {
  /**
   * Only activities from these packages, plus the device's default SMS app, are offered. Every
   * other resolved activity is left out.
   */
  private val allApps = arrayOf(
    "com.facebook.orca",
    "com.google.android.apps.messaging",
    "com.google.android.gm",
    "com.microsoft.office.outlook",
    "com.whatsapp",
    "com.google.android.talk",
    "com.slack",
    "com.facebook.katana",
    "com.yahoo.mobile",
    "com.skype.raider",
    "com.android.mms",
    "com.linkedin.android",
    "com.galsavik.messageslite",
    "com.facebook.lite",
  )

  /**
   * Packages listed here receive invitationTemplate instead of smsTemplate; see isMessagingApp.
   */
  private val htmlSupportedApps = arrayOf("com.yahoo.mobile", "com.google.android.gm", "com.microsoft.office.outlook")

  @Inject
  lateinit var diagnosticsRepository: DiagnosticsUtility

  /**
   * Builds the rows in display order. Example: with shareToOnlyLorlaNiaContacts false,
   * canInviteLorlaNiaProContacts true and three matching apps, the list is contacts, app1, app2,
   * app3, copy URL, which makes five rows. The click handler relies on contacts being at index 0
   * and copy URL at the last index.
   */
  private fun getChooserTargets(intent: Intent, params: InvitationParams): ArrayList<ChooserTarget> {
    val packageManager: PackageManager = activityContext.packageManager
    // Flags 0 returns every activity that can handle the share intent; the loop below narrows them
    // down.
    val resolvedInfoActivities: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
    val chooserTargets: ArrayList<ChooserTarget> = ArrayList()

    if (!params.shareToOnlyLorlaNiaContacts) {
      val smsPackageName = Telephony.Sms.getDefaultSmsPackage(activityContext)
      for (resolveInfo in resolvedInfoActivities) {
        val packageName = resolveInfo.activityInfo.packageName
        if (allApps.contains(packageName) || smsPackageName == packageName) {
          val title = resolveInfo.loadLabel(packageManager)
          // Activities without a label are skipped, so they never appear as a row.
          if (title != null) {
            val updatedTitle = HelperUtility.convertAppName(activityContext, title.toString())
            val icon = resolveInfo.loadIcon(packageManager)
            chooserTargets.add(ChooserTarget(updatedTitle, icon, resolveInfo))
          }
        }
      }
    }

    if (params.canInviteLorlaNiaProContacts) {
      val title = activityContext.getString(R.string.invite_jiomeetpro_contacts)
      val icon = ContextCompat.getDrawable(activityContext, R.drawable.ic_splash_logo_in_svg)
      // Inserted at index 0 after the app rows have been added, so it always heads the list.
      chooserTargets.add(0, ChooserTarget(title, icon))
    }

    if (!params.shareToOnlyLorlaNiaContacts) {
      val title = activityContext.getString(R.string.copy_url)
      val icon = ContextCompat.getDrawable(activityContext, R.drawable.copy05)
      // Appended last; the click handler treats the final index as this copy action.
      chooserTargets.add(ChooserTarget(title, icon))
    }

    return chooserTargets
  }

  /**
   * Returns true unless the package is the single excluded name or appears in htmlSupportedApps. A
   * null package name also yields true.
   */
  private fun isMessagingApp(packageName: String?): Boolean {
    return packageName != "com.whatsapp" && !htmlSupportedApps.contains(packageName)
  }

  /**
   * With a null event nothing is sent. The package name is reported as the short label returned by
   * getAppName.
   */
  private fun trackInvitationEvent(event: AnalyticsEvent?, packageName: String) {
    if (event == null) return

    diagnosticsRepository.trackEvent(
      event.screenName,
      event.eventName,
      "succeeded",
      "app_event",
      "",
      "",
      clickedText = getAppName(packageName),
      currentPage = activityContext.getString(R.string.invitation_channel),
    )
  }

  var alert: AlertDialog? = null

  private var alertDialog: AlertDialog? = null

  fun dismissAlert() {
    if (alert?.isShowing == true) {
      alert?.dismiss()
    }
  }

  /**
   * Maps known package names to short analytics labels, ignoring case, so an input that differs
   * from a listed name only in case still gets its label. Any unlisted name comes back unchanged.
   */
  fun getAppName(packageName: String): String {
    if (packageName.equals("com.whatsapp", ignoreCase = true)) {
      return "whatsapp"
    } else if (packageName.equals("com.google.android.gm", ignoreCase = true)) {
      return "gmail"
    } else if (packageName.equals("com.linkedin.android", ignoreCase = true)) {
      return "linkedIn"
    } else if (
      packageName.equals("com.oneplus.mms", ignoreCase = true) ||
      packageName.equals("com.google.android.apps.messaging", ignoreCase = true) ||
      packageName.equals("com.android.mms", ignoreCase = true)
    ) {
      return "messaging"
    } else if (packageName.equals("com.microsoft.office.outlook", ignoreCase = true)) {
      return "outlook"
    } else if (packageName.equals("com.facebook.android", ignoreCase = true) ||
      packageName.equals("com.facebook.orca", ignoreCase = true) ||
      packageName.equals("com.facebook.katana", ignoreCase = true)
    ) {
      return "facebook"
    } else if (packageName.equals("com.skype.raider", ignoreCase = true)) {
      return "skype"
    } else if (packageName.equals("com.slack", ignoreCase = true)) {
      return "slack"
    } else if (packageName.equals("com.yahoo.mobile", ignoreCase = true)) {
      return "yahoo"
    } else if (packageName.equals("com.google.android.talk", ignoreCase = true)) {
      return "hangouts"
    } else if (packageName.equals("Clipboard", ignoreCase = true)) {
      return "Clipboard"
    }

    return packageName
  }

  /**
   * Clearing the reference makes isShowing return false until show runs again.
   */
  fun hide() {
    alertDialog?.dismiss()
    alertDialog = null
  }

  fun isShowing(): Boolean {
    return alertDialog?.isShowing == true
  }

  /**
   * Each call builds a new dialog and replaces alertDialog.
   */
  fun show(params: InvitationParams, invitedParticipantsCount: Int = 0) {
    // Written into the caller's params before anything else reads them, so every later use of
    // params in this call sees the count.
    params.invitedParticipantsCount = invitedParticipantsCount
    // The screen view is tracked only when tellOthers is false.
    if (!params.tellOthers) {
      diagnosticsRepository.trackScreenView("Send Invitation", TAG)
    }
    val invitationIntent = intentBuilder.getChooserIntent(params)
    val chooserTargets = getChooserTargets(invitationIntent, params)
    val listAdapter = ChooserListAdapter(activityContext, chooserTargets)
    val builder = AlertDialog.Builder(activityContext)
    // A boolean resource decides whether the dialog gets a title.
    val showInviteTitle = activityContext.resources.getBoolean(R.bool.show_invite_title)
    if (showInviteTitle) {
      builder.setTitle(activityContext.getString(R.string.invite))
    }

    val invitationTemplate: String
    val smsTemplate: String
    // For SciVC tenants the email and SMS texts come from different template types. Otherwise both
    // come from the same call and hold the same text.
    if (TenantConfig.getTenantConfig().isSciVC) {
      invitationTemplate = invitationTemplateBuilder.getInvitationTemplate(params, InvitationTemplateType.EMAIL)
      smsTemplate = invitationTemplateBuilder.getInvitationTemplate(params, InvitationTemplateType.SMS)
    } else {
      invitationTemplate = jioInvitationTemplateBuilder.getInvitationTemplate(params)
      smsTemplate = jioInvitationTemplateBuilder.getInvitationTemplate(params)
    }

    // Copy-URL is the last entry only when shareToOnlyLorlaNiaContacts is false. In that mode the
    // list holds only the contacts entry or nothing.
    val count = listAdapter.count
    // Two handlers are used. Without the contacts row, indexes map directly onto chooserTargets;
    // with it, index 0 opens contacts instead.
    if (!params.canInviteLorlaNiaProContacts) {
      builder.setAdapter(listAdapter) { _, which ->
        if (which == count - 1) {
          // Unique to clipboard
          trackInvitationEvent(params.analytics, "Clipboard")
          // The clipboard always receives invitationTemplate, never the SMS text.
          HelperUtility.copyTextToClipBoard(activityContext, invitationTemplate)
        } else {
          // The shared invitationIntent is changed in place, so EXTRA_TEXT and the target package
          // are overwritten on every click.
          val info = chooserTargets[which].intentResolver
          val packageName = info?.activityInfo?.packageName
          if (isMessagingApp(packageName)) {
            invitationIntent.putExtra(Intent.EXTRA_TEXT, smsTemplate)
          } else {
            invitationIntent.putExtra(Intent.EXTRA_TEXT, invitationTemplate)
          }
          // resolveActivity guards startActivity, which throws ActivityNotFoundException when no
          // activity can handle the intent.
          if (invitationIntent.resolveActivity(activityContext.packageManager) != null) {
            if (null != info && null != info.activityInfo) {
              packageName?.let { trackInvitationEvent(params.analytics, it) }

              // Limiting the intent to the chosen package opens that app directly instead of a
              // system chooser.
              invitationIntent.setPackage(info.activityInfo.packageName)
              activityContext.startActivity(invitationIntent)
            }
          }
        }
      }
    } else {
      builder.setAdapter(listAdapter) { dialogInterface, which ->
        if (which == 0) {
          // Index 0 is tested before the last index. So with a one-row list, where
          // shareToOnlyLorlaNiaContacts is true, the single row opens contacts rather than
          // copying. A null listener makes the click do nothing.
          params.onLaunchContactsListener?.onLaunchLorlaNiaContactsClicked()
        } else if (which == count - 1) {
          // Unique to clipboard
          trackInvitationEvent(params.analytics, "Clipboard")
          HelperUtility.copyTextToClipBoard(activityContext, invitationTemplate)
        } else {
          val info = chooserTargets[which].intentResolver
          val packageName = info?.activityInfo?.packageName
          if (isMessagingApp(packageName)) {
            invitationIntent.putExtra(Intent.EXTRA_TEXT, smsTemplate)
          } else {
            invitationIntent.putExtra(Intent.EXTRA_TEXT, invitationTemplate)
          }
          if (invitationIntent.resolveActivity(activityContext.packageManager) != null) {
            if (null != info && null != info.activityInfo) {
              packageName?.let { trackInvitationEvent(params.analytics, it) }

              invitationIntent.setPackage(info.activityInfo.packageName)
              activityContext.startActivity(invitationIntent)
            }
          }
        }
      }
    }
    // The created dialog is stored so that hide and isShowing can reach it.
    alertDialog = builder.create()
    alertDialog?.show()
  }

  companion object {
    /**
     * Passed along with the screen name when the screen view is tracked.
     */
    const val TAG = "InvitationChooserDialog"
  }
}
