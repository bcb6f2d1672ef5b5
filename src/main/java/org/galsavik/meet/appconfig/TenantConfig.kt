/*
 * Holds per-tenant feature switches as nested immutable data classes, each with a built-in
 * default. getTenantConfig builds a fresh all-default TenantConfig on every call, and the
 * companion's property and helpers read through it. So they reflect only those defaults, never an
 * instance built with other arguments.
 */
package org.galsavik.meet.appconfig

/**
 * Every parameter has a default, so TenantConfig() yields a complete config, with isSciVC and
 * isTMSTenant false.
 */
data class TenantConfig(
    val contacts: Contacts = Contacts(),
    val myProfile: MyProfile = MyProfile(),
    val onBoarding: OnBoarding = OnBoarding(),
    val signUp: SignUp = SignUp(),
    val signIn: SingIn = SingIn(),
    val forgetPassword: ForgetPassword = ForgetPassword(),
    val favourites: Favourites = Favourites(),
    val meeting: Meeting = Meeting(),
    val setting: Setting = Setting(),
    val liveStream: LiveStream = LiveStream(),
    val isSciVC: Boolean = false,
    val isTMSTenant: Boolean = false
){
    fun isTMS(): Boolean = isTMSTenant

    /**
     * shouldLoginToChat and isJioCloudTokenInvalid both resolve to onBoarding.isJioCloudEnable of
     * a default config, which is true.
     */
    companion object {
        /**
         * Lets Java call TenantConfig.getTenantConfig() without going through Companion.
         */
        @JvmStatic
        fun getTenantConfig(): TenantConfig {
            // No caching: each call returns a new object, equal by value but not by identity.
            return TenantConfig()
        }

        // The same defaults for the callers that read it as a property.
        val tenantConfig: TenantConfig
            /**
             * Without this name the getter's JVM name getTenantConfig would clash with the static
             * function of the same signature.
             */
            @JvmName("tenantConfig") get() = getTenantConfig()

        // Chat attachments go through the cloud drive, so chat needs its login where the tenant has the drive.
        val shouldLoginToChat: Boolean
            get() = getTenantConfig().onBoarding.isJioCloudEnable

        // Cloud-drive previews go through the token refresh and reload path where the tenant has the drive.
        @JvmStatic
        fun isJioCloudTokenInvalid(): Boolean = shouldLoginToChat
    }

    data class Contacts(val enabled: Boolean = true)

    data class MyProfile(
        val enabledDepartment: Boolean = true,
        val enabledJobTitle: Boolean = true,
        val enabledLocation: Boolean = true,
        val isOTTEnabled: Boolean = true
    )

    data class OnBoarding(
        val joinMeetingEnable: Boolean = true,
        val settingEnable: Boolean = true,
        val isJioCloudEnable: Boolean = true
    )

    data class SignUp(val enabled: Boolean = true)
    /**
     * includeUserNameSignIn is the only sign-in option that defaults to off.
     */
    data class SingIn(
        val enabled: Boolean = true,
        val includeSocialLogIn: Boolean = true,
        val includeEmailSignIn: Boolean = true,
        val includeUserNameSignIn: Boolean = false,
        val includeMobileNumberSingIn: Boolean = true
    )

    data class ForgetPassword(val enabled: Boolean = true)
    data class Favourites(val enabled: Boolean = true)
    /**
     * isItemNumberAllowed is the only Meeting flag that defaults to off.
     */
    data class Meeting(
        val isRestrictedMeetingEnabled: Boolean = true,
        val isAllowGuestUser: Boolean = true,
        val isItemNumberAllowed: Boolean = false,
    )

    /**
     * maxUploadFileSize defaults to 30 * 1024 * 1024 = 31,457,280, well within Int range.
     */
    data class Setting(
        val canShowNameParticipant: Boolean = true,
        val canShowAutoCopyLink: Boolean = true,
        val canShowMyConnectedTime: Boolean = true,
        val canShowFitToScreen: Boolean = true,
        val canShowNoiseCancellation: Boolean = true,
        val canShowActiveSpeakerMode: Boolean = true,
        val canShowNewMeetingLayout: Boolean = true,
        val canShowSafeDrivingMode: Boolean = true,
        val canShowVideoResolution: Boolean = true,
        val canShowWhatsNew: Boolean = true,
        val maxUploadFileSize: Int = 30 * 1024 * 1024,
        val canShowEndMeetingBottomSheet: Boolean = true
    )

    data class LiveStream(
        val enabled: Boolean = true,
        val isSettingEnabled: Boolean = true
    )
}
