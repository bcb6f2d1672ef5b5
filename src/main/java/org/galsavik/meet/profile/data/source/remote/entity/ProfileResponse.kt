package org.galsavik.meet.profile.data.source.remote.entity

import org.galsavik.meet.network.data.model.FeaturesEnabled
import org.galsavik.meet.network.data.model.SubscriptionInfo
import org.galsavik.meet.network.models.ProfilePicMetaData
import sa.b

data class ProfileResponse(
    @b("autoCopyLink")
    val autoCopyLink: Boolean,
    @b("avatar")
    val avatar: Int,
    @b("canCreateWebinar")
    val canCreateWebinar: Boolean,
    @b("canLivestream")
    val canLiveStream: Boolean,
    @b("enableRecurring")
    val enableRecurring: Boolean,
    @b("experimentalLayoutEnabled")
    val experimentalLayoutEnabled: Boolean,
    @b("hasPasswordChangedAfterLogin")
    val hasPasswordChangedAfterLogin:Boolean,
    @b("_id")
    val id: String,
    @b("interoperabilityEnabled")
    val interoperabilityEnabled: Boolean,
    @b("isOTT")
    val isOTT: Boolean,
    @b("isWhiteBoardingEnabled")
    val isWhiteBoardingEnabled: Boolean,
    @b("jcData")
    val jcData: JcData?,
    @b("lorlaniaId")
    val lorlaniaId: String,
    @b("lname")
    val lName: String,
    @b("meetingControlsEnabled")
    val meetingControlsEnabled: Boolean,
    @b("microphoneOff")
    val microphoneOff: Boolean,
    @b("name")
    val name: String,
    @b("participantName")
    val participantName: Boolean,
    @b("phoneNo")
    val phoneNo: String="",
    @b("recordingEnabled")
    val recordingEnabled: Boolean,
    @b("roleIds")
    val roleIds: List<Any>,
    @b("roomPIN")
    val roomPIN: String,
    @b("safeDrivingMode")
    val safeDrivingMode: Boolean,
    @b("schoolData")
    val schoolData: SchoolData,
    @b("showConnectedTime")
    val showConnectedTime: Boolean,
    @b("source")
    val source: String,
    @b("videoOff")
    val videoOff: Boolean,
    @b("meetingPushNotificationEnabled")
    val meetingPushNotificationEnabled: Boolean=true,
    @b("whatsappNotification")
    val whatsAppNotification: WhatsAppNotification? = null,
    @b("notifications")
    val notifications :Notifications? = null,
    @b("videoPreview")
    val videoPreview :Boolean,
    @b("imageMeta")
    val imageMeta: ProfilePicMetaData?,
    @b("firstTimeEditProfile")
    val firstTimeEditProfile: Boolean?,
    @b("tenantId")
    val tenantId : String?,
    @b("email")
    val email : String="",

        @b("sciUserMetadata")
    val sciUserMetaData : SciUserMetaData?,
    @b("location")
    val location: String?,
    @b("department")
    val department: String?,
    @b("jobTitle")
    val jobTitle: String?,
    @b("isfileAttachmentEnabledForTenant")
    val isFileAttachmentEnabledForTanent: Boolean,
    @b("isDataProtection")
    val isDataProtection: Boolean=false,
    @b("mediaEnginePreference")
    val mediaEnginePreference: String?,
    @b("featureDiscoverability")
    val featureDiscoverability : FeatureDiscoverability? = null,
    @b("coHostLimit")
    val coHostLimit : Int? = null,
    @b("ClientFeatureFlags")
    val clientFeatureFlags : ClientFeatureFlags? = null,
    @b("proStatus")
    val proStatus : Boolean = false,
    @b("defaultUpgradeSubscription")
    val defaultUpgradeSubscription : DefaultUpgradeSubscription? = null,
    @b("joiningConfirmationStatus")
    val joiningConfirmationStatus: Boolean,
    @b("featuresEnabled")
    val featuresEnabled: FeaturesEnabled? = null,
    @b("subscriptionInfo")
    val subscriptionInfo: SubscriptionInfo? = null,
    @b("upgradePlanUrl")
    val upgradePlanUrl: String?,
    @b("planName")
    val planName: String?,
)
