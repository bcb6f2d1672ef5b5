package org.galsavik.meet.firebase.initialiser.properties

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.galsavik.meet.libraries.logs.Logger

/**
 * Sets analytics user properties. Names in the reserved words belong to the analytics backends and
 * are not set. Firebase Analytics is looked up on first use; without a Firebase app (e.g. in a
 * test) the properties are only logged.
 */
class UserPropertyUpdaterProxy(
    private val analyticsProvider: () -> FirebaseAnalytics? = {
        runCatching { FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext) }.getOrNull()
    }
) : UserPropertyUpdater {

    private val analytics: FirebaseAnalytics? by lazy { analyticsProvider() }

    override fun initUserProperty(userDataResponse: User) {
        analytics?.setUserId(userDataResponse.userId)
        updateUserProperty(PROPERTY_USER_TYPE, userDataResponse.userType)
        Logger.debug(TAG, "User properties set for ${userDataResponse.userType} user")
    }

    override fun updateUserProperty(propertyName: String, propertyValue: String) {
        if (propertyName in VerifiedEventAttributesKt.getReservedWords()) {
            Logger.warn(TAG, "Reserved property name $propertyName not set")
            return
        }
        analytics?.setUserProperty(propertyName, propertyValue)
    }

    override fun updateUserProperty(propertyName: String, propertyValue: Boolean) {
        updateUserProperty(propertyName, propertyValue.toString())
    }

    private companion object {
        private const val TAG = "UserPropertyUpdaterProxy"
        private const val PROPERTY_USER_TYPE = "user_type"
    }
}
