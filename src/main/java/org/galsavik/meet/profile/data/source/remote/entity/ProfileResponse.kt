/*
 * Holds one user profile as returned by the remote profile source, with one immutable property per
 * JSON key. Gson's SerializedName annotation binds each property to its JSON key, so the Kotlin
 * name may differ from the key, for example "_id" to id, "lname" to lName and "ClientFeatureFlags"
 * to clientFeatureFlags. Nested objects such as JcData, SchoolData, Notifications and
 * SubscriptionInfo are carried as their own types. The class only carries data and holds no
 * behaviour.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import org.galsavik.meet.network.data.model.FeaturesEnabled
import org.galsavik.meet.network.data.model.SubscriptionInfo
import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName

/**
 * The JSON key, not the property name, is what decides the binding: the key
 * "isfileAttachmentEnabledForTenant" fills isFileAttachmentEnabledForTanent, so renaming a
 * property is safe only while its annotation stays unchanged. When built directly in Kotlin, only
 * phoneNo, email, meetingPushNotificationEnabled, isDataProtection, proStatus and the
 * null-defaulted properties may be left out, while nullable properties without a default, such as
 * upgradePlanUrl and planName, must still be passed. roleIds is typed List<Any>, so its elements
 * carry no fixed type. As a data class it compares and copies over all properties.
 */
data class ProfileResponse(
    @SerializedName("autoCopyLink")
    val autoCopyLink: Boolean,
    @SerializedName("avatar")
    val avatar: Int,
    @SerializedName("canCreateWebinar")
    val canCreateWebinar: Boolean,
    @SerializedName("canLivestream")
    val canLiveStream: Boolean,
    @SerializedName("enableRecurring")
    val enableRecurring: Boolean,
    @SerializedName("experimentalLayoutEnabled")
    val experimentalLayoutEnabled: Boolean,
    @SerializedName("hasPasswordChangedAfterLogin")
    val hasPasswordChangedAfterLogin:Boolean,
    @SerializedName("_id")
    val id: String,
    @SerializedName("interoperabilityEnabled")
    val interoperabilityEnabled: Boolean,
    @SerializedName("isOTT")
    val isOTT: Boolean,
    @SerializedName("isWhiteBoardingEnabled")
    val isWhiteBoardingEnabled: Boolean,
    @SerializedName("jcData")
    val jcData: JcData?,
    @SerializedName("lorlaniaId")
    val lorlaniaId: String,
    @SerializedName("lname")
    val lName: String,
    @SerializedName("meetingControlsEnabled")
    val meetingControlsEnabled: Boolean,
    @SerializedName("microphoneOff")
    val microphoneOff: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("participantName")
    val participantName: Boolean,
    @SerializedName("phoneNo")
    val phoneNo: String="",
    @SerializedName("recordingEnabled")
    val recordingEnabled: Boolean,
    @SerializedName("roleIds")
    val roleIds: List<Any>,
    @SerializedName("roomPIN")
    val roomPIN: String,
    @SerializedName("safeDrivingMode")
    val safeDrivingMode: Boolean,
    @SerializedName("schoolData")
    val schoolData: SchoolData,
    @SerializedName("showConnectedTime")
    val showConnectedTime: Boolean,
    @SerializedName("source")
    val source: String,
    @SerializedName("videoOff")
    val videoOff: Boolean,
    @SerializedName("meetingPushNotificationEnabled")
    val meetingPushNotificationEnabled: Boolean=true,
    @SerializedName("whatsappNotification")
    val whatsAppNotification: WhatsAppNotification? = null,
    @SerializedName("notifications")
    val notifications :Notifications? = null,
    @SerializedName("videoPreview")
    val videoPreview :Boolean,
    @SerializedName("imageMeta")
    val imageMeta: ProfilePicMetaData?,
    @SerializedName("firstTimeEditProfile")
    val firstTimeEditProfile: Boolean?,
    @SerializedName("tenantId")
    val tenantId : String?,
    @SerializedName("email")
    val email : String="",

        @SerializedName("sciUserMetadata")
    val sciUserMetaData : SciUserMetaData?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("department")
    val department: String?,
    @SerializedName("jobTitle")
    val jobTitle: String?,
    @SerializedName("isfileAttachmentEnabledForTenant")
    val isFileAttachmentEnabledForTanent: Boolean,
    @SerializedName("isDataProtection")
    val isDataProtection: Boolean=false,
    @SerializedName("mediaEnginePreference")
    val mediaEnginePreference: String?,
    @SerializedName("featureDiscoverability")
    val featureDiscoverability : FeatureDiscoverability? = null,
    @SerializedName("coHostLimit")
    val coHostLimit : Int? = null,
    @SerializedName("ClientFeatureFlags")
    val clientFeatureFlags : ClientFeatureFlags? = null,
    @SerializedName("proStatus")
    val proStatus : Boolean = false,
    @SerializedName("defaultUpgradeSubscription")
    val defaultUpgradeSubscription : DefaultUpgradeSubscription? = null,
    @SerializedName("joiningConfirmationStatus")
    val joiningConfirmationStatus: Boolean,
    @SerializedName("featuresEnabled")
    val featuresEnabled: FeaturesEnabled? = null,
    @SerializedName("subscriptionInfo")
    val subscriptionInfo: SubscriptionInfo? = null,
    @SerializedName("upgradePlanUrl")
    val upgradePlanUrl: String?,
    @SerializedName("planName")
    val planName: String?,
)
