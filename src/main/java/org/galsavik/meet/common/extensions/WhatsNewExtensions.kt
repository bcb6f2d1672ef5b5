package org.galsavik.meet.common.extensions

import org.galsavik.meet.appconfig.model.WhatsNewFeatures
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * The what's-new features meant for the signed-in user: enterprise items for corporate users,
 * OTT items for the others.
 */
fun setWhatsNewList(
    sharedPreferencesManager: SharedPreferencesManager,
    features: WhatsNewFeatures
): ArrayList<WhatsNewFeatures.WhatsNewFeatureItem> {
    val isCorporateUser = sharedPreferencesManager.getIsCorporateUser
    return ArrayList(features.filter { if (isCorporateUser) it.isEnterprise else it.isOTT })
}
