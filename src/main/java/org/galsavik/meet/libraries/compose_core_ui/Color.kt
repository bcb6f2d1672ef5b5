/*
 * A shared palette of Jetpack Compose colours kept as top-level read-only values, each built from
 * one packed ARGB literal, most through Color(Long) and a few through Color(Int). Screens refer to
 * them by name rather than repeating the literals, and galleryTileBgList adds an ordered list of
 * tile backgrounds. Several names hold the same literal as another name. They stay separate
 * values, so editing one leaves the other as it is.
 */
package org.galsavik.meet.libraries.compose_core_ui

import androidx.compose.ui.graphics.Color

/*
 * Shared Compose color palette. Every value is assigned once here and never reassigned.
 */

val colorPrimary = Color(4281425083L)
val colorPrimaryVariant = Color(4280037994L)
val colorOnPrimary = Color(4294967295L)
val colorSecondary = Color(4293874725L)
/**
 * colorError at the end of the file is initialised from this value, so changing it here changes
 * the error colour as well.
 */
val colorSecondaryVariant = Color(4293937743L)
/**
 * Same literal as colorOnPrimary, declared separately.
 */
val colorOnSecondary = Color(4294967295L)
val colorGreen = Color(4280122939L)
val colorGreen1 = Color(4278222848L)
val colorGreen2 = Color(4278267136L)
val colorGreen3 = Color(4283412297L)
val colorNavigationDivider = Color(4293389044L)
val colorListDivider = Color(4293455092L)
val colorLightGray = Color(4282598211L)
val colorLightGray2 = Color(4293980400L)
val colorLightGray3 = Color(4287137928L)
val colorLightGray4 = Color(4288060329L)
val colorLightGray5 = Color(4292730333L)
val colorLightGray6 = Color(4284045657L)
val colorLightGray7 = Color(3609338402L)
val colorLightGray8 = Color(4285558896L)
val jioReactionsBackgroundColor = Color(4280427042L)
val colorTextLight = Color(4290827005L)
val colorCustomSwitchTrack = Color(4288126122L)
val colorHomeText = Color(4281874488L)
val colorBgProgressDialog = Color(4282400832L)
val dialogTextColor = Color(4285887861L)
val leaveButtonColor = Color(4294836224L)
val blueButtonColor = Color(4278406562L)
val colorAppUpdateBackground = Color(4278589777L)
val colorAppUpdateButton = Color(4293874726L)
val colorLightRed = Color(4294958044L)
val colorLightGreen = Color(4292672739L)
val colorGray = Color(4283585886L)
val colorGrey1 = Color(4284637794L)
val colorGrey3 = Color(4285954951L)
val colorGrey4 = Color(4284900966L)
val colorGrey5 = Color(4283453781L)
val colorGrey6 = Color(4293781996L)
val textPlaceHolderColor = Color(4288519581L)
/**
 * Its literal exceeds Int.MAX_VALUE, so only the Long overload can take it, as with most entries
 * here.
 */
val colorGreyT60 = Color(2573624934L)
val colorMissedCallHistory = Color(4291237664L)
val contactBackground = Color(4294638589L)
val colorPink = Color(4289874352L)
val colorBlue50T = Color(2150718651L)
val colorWhite50T = Color(2164260863L)
val reConnectingBg = Color(4292538623L)
val groupBackground = Color(4293113720L)
val waitingRoomTextColor = Color(4291284185L)
val sciCourtTextColor = Color(4291348937L)
val colorBlue = Color(4280494458L)
val colorBlue1 = Color(4289705157L)
val colorBlue2 = Color(4284585453L)
val colorBlue3 = Color(4278210028L)
val colorBlue4 = Color(4292405757L)
val colorBlue5 = Color(4280371094L)
val colorBlue6 = Color(2149788026L)
val colorBlue7 = Color(4278215107L)
/**
 * Without an L suffix, a literal that fits an Int resolves to Color(Int), which reads the same
 * packed ARGB layout as the Long form; a larger unsuffixed literal would be typed Long and take
 * the other overload.
 */
val colorChatHintText = Color(1714368303)
val colorCharcoalDark = Color(4281282351L)
val colorDivider = Color(4292335575L)
val colorDivider2 = Color(4291611852L)
val colorRed = Color(4294901760L)
val upgradeBarBlueColor = Color(4282413011L)
val chatRecordingExpireBgColor = Color(4294375679L)
val highlightedFeatureColor = Color(4280436374L)
val colorRed2 = Color(4292559927L)
val colorRed3 = Color(4294914816L)
val colorBlueLight = Color(4279577171L)
/**
 * Same literal as colorPrimary, so the two draw identically until one of them is edited.
 */
val colorBlueDark = Color(4281425083L)
val colorNameInitialsBg = Color(4282149062L)
val darkGreyColor = Color(4281545523L)
val textColorBlueClickable = Color(4278219491L)
val chatMoreOptionsTextColor = Color(4282678525L)
/**
 * chipImageContainerColor, near the end of the file, holds the same literal.
 */
val chipBorderColor = Color(4291744218L)
/**
 * One list instance shared by all callers, in this fixed order.
 */
val galleryTileBgList: List<Color> = listOf(
    Color(4283197109L),
    Color(4290594624L),
    Color(4290087037L),
    Color(4283541085L),
    Color(4285753679L),
    Color(4291187312L),
    Color(4292695323L),
    Color(4280711777L),
    Color(4289091137L),
    Color(4289110089L),
    Color(4292386369L),
    Color(4285172816L),
    Color(4287273714L),
    Color(4289413653L),
    Color(4289094260L),
    Color(4284115622L),
    Color(4280981114L),
    Color(4289830786L),
    Color(4287676013L),
    Color(4290737242L),
    Color(4289424033L),
    Color(4284056746L),
    Color(4284066725L),
    Color(4291524286L),
    Color(4283541085L),
    Color(4287803549L),
    Color(4286622655L),
    Color(4294298695L),
    Color(4292581962L),
    Color(4284572331L),
    Color(4294559567L),
    Color(4283540876L),
    Color(4292447039L),
    Color(4293310007L),
    Color(4281818854L),
    Color(4284990447L),
    Color(4286014118L),
    Color(4292177977L),
    Color(4284910324L),
    Color(4282998182L)
)
/**
 * In galleryTileBgList above, the fourth and twenty-fifth entries are the same literal, so those
 * two positions give the same colour.
 */
val signupBackground = Color(4293914355L)
val disconnectAudioColor = Color(4292677648L)
val signInOptionTextColor = Color(4284966759L)
val colorBlack = Color(4278190080L)
val colorOrange = Color(4293905429L)
val colorSilver = Color(4291282887L)
val colorBlackT95 = Color(4062323234L)
/**
 * Another unsuffixed literal that fits an Int, so it takes Color(Int).
 */
val colorBlackT52 = Color(2097152000)
/**
 * 2147483648 is one past Int.MAX_VALUE (2147483647), so this literal is a Long whether or not it
 * carries the L.
 */
val colorBlackT50 = Color(2147483648L)
val colorBlack2 = Color(4278255873L)
val colorBlack3 = Color(4281019179L)
val colorBlack4 = Color(4279505940L)
val colorBlack5 = Color(4284177504L)
val colorLightSkyBlue = Color(4293588991L)
val colorGreenDark = Color(4279718956L)
/**
 * An Int literal too, resolved to Color(Int).
 */
val colorDisabledTextColor = Color(1627389952)
/**
 * Same literal as colorGray.
 */
val colorDefaultPageIndicator = Color(4283585886L)
val colorCurrentPageIndicator = Color(4294442239L)

val errorMessageColor = Color(4293068051L)
val plusInfoBg = Color(4294504380L)
val plusInfoText = Color(4281088343L)
val versionTextColor = Color(4287730065L)
val termsAndConditionTextColor = Color(4278190182L)
val blueBgColor = Color(4293389304L)
val blueDisabledColor = Color(4287730877L)
val chipColor = Color(4294376447L)
val textColor = Color(4281949877L)
val chipContainerColor = Color(4294441983L)
/**
 * Same literal as chipBorderColor.
 */
val chipImageContainerColor = Color(4291744218L)
// The error colour of the app's colour schemes (red, 0xFFF04A4F).
val colorError = colorSecondaryVariant
