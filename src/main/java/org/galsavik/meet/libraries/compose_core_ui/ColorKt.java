package org.galsavik.meet.libraries.compose_core_ui;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

/**
 * Shared Compose color palette. Every field is assigned once in the static block below and never
 * reassigned. Callers reach each value only through its getter.
 */
public final class ColorKt {

    /**
     * Held as boxed Color objects because a List cannot hold the unboxed long form. See the static
     * block for its size and its repeated entry.
     */
    @NotNull
    private static final List<Color> galleryTileBgList;
    /**
     * Each long below holds a packed Compose Color, not the 0xAARRGGBB literal handed to
     * Color(...). For an sRGB color the library moves that ARGB word into the upper 32 bits.
     * Passing one of these longs to an API that expects an Android int color therefore gives a
     * different color. Keep it on the Compose side or box it into a Color first.
     */
    private static final long colorAppUpdateBackground;
    private static final long colorAppUpdateButton;
    private static final long colorBgProgressDialog;
    private static final long colorBlack;
    private static final long colorBlack2;
    private static final long colorBlack3;
    private static final long colorBlack4;
    private static final long colorBlack5;
    private static final long colorBlackT50;
    private static final long colorBlackT52;
    private static final long colorBlackT95;
    private static final long colorBlue;
    private static final long colorBlue1;
    private static final long colorBlue2;
    private static final long colorBlue3;
    private static final long colorBlue4;
    private static final long colorBlue5;
    private static final long colorBlue50T;
    private static final long colorBlue6;
    private static final long colorBlue7;
    private static final long colorBlueDark;
    private static final long colorBlueLight;
    private static final long colorCharcoalDark;
    private static final long colorChatHintText;
    private static final long colorCurrentPageIndicator;
    private static final long colorCustomSwitchTrack;
    private static final long colorDefaultPageIndicator;
    private static final long colorDisabledTextColor;
    private static final long colorDivider;
    private static final long colorDivider2;
    private static final long colorGray;
    private static final long colorGreen;
    private static final long colorGreen1;
    private static final long colorGreen2;
    private static final long colorGreen3;
    private static final long colorGreenDark;
    private static final long colorGrey1;
    private static final long colorGrey3;
    private static final long colorGrey4;
    private static final long colorGrey5;
    private static final long colorGrey6;
    private static final long colorGreyT60;
    private static final long colorHomeText;
    private static final long colorLightGray;
    private static final long colorLightGray2;
    private static final long colorLightGray3;
    private static final long colorLightGray4;
    private static final long colorLightGray5;
    private static final long colorLightGray6;
    private static final long colorLightGray7;
    private static final long colorLightGray8;
    private static final long colorLightGreen;
    private static final long colorLightRed;
    private static final long colorLightSkyBlue;
    private static final long colorListDivider;
    private static final long colorMissedCallHistory;
    private static final long colorNameInitialsBg;
    private static final long colorNavigationDivider;
    private static final long colorOnPrimary;
    private static final long colorOnSecondary;
    private static final long colorOrange;
    private static final long colorPink;
    private static final long colorPrimary;
    private static final long colorPrimaryVariant;
    private static final long colorRed;
    private static final long colorRed2;
    private static final long colorRed3;
    private static final long colorSecondary;
    private static final long colorSecondaryVariant;
    private static final long colorSilver;
    private static final long colorTextLight;
    private static final long colorWhite50T;
    private static final long contactBackground;
    private static final long darkGreyColor;
    private static final long dialogTextColor;
    private static final long disconnectAudioColor;
    private static final long errorMessageColor;
    private static final long groupBackground;
    private static final long highlightedFeatureColor;
    private static final long jioReactionsBackgroundColor;
    private static final long leaveButtonColor;
    private static final long plusInfoBg;
    private static final long plusInfoText;
    private static final long reConnectingBg;
    private static final long sciCourtTextColor;
    private static final long signInOptionTextColor;
    private static final long signupBackground;
    private static final long termsAndConditionTextColor;
    private static final long textColor;
    private static final long textColorBlueClickable;
    private static final long textPlaceHolderColor;
    private static final long upgradeBarBlueColor;
    private static final long versionTextColor;
    private static final long waitingRoomTextColor;
    private static final long chatRecordingExpireBgColor;
    private static final long chatMoreOptionsTextColor;
    private static final long chipBorderColor;
    private static final long chipColor;
    private static final long blueBgColor;
    private static final long blueButtonColor;
    private static final long blueDisabledColor;
    private static final long chipContainerColor;
    private static final long chipImageContainerColor;

    /**
     * Returns the packed long described at the fields, not an ARGB int.
     */
    public static final long getBlueBgColor() {
        return blueBgColor;
    }

    public static final long getBlueButtonColor() {
        return blueButtonColor;
    }

    public static final long getBlueDisabledColor() {
        return blueDisabledColor;
    }

    public static final long getChatMoreOptionsTextColor() {
        return chatMoreOptionsTextColor;
    }

    public static final long getChatRecordingExpireBgColor() {
        return chatRecordingExpireBgColor;
    }

    public static final long getChipBorderColor() {
        return chipBorderColor;
    }

    public static final long getChipColor() {
        return chipColor;
    }

    public static final long getChipContainerColor() {
        return chipContainerColor;
    }

    public static final long getChipImageContainerColor() {
        return chipImageContainerColor;
    }

    public static final long getColorAppUpdateBackground() {
        return colorAppUpdateBackground;
    }

    public static final long getColorAppUpdateButton() {
        return colorAppUpdateButton;
    }

    public static final long getColorBgProgressDialog() {
        return colorBgProgressDialog;
    }

    public static final long getColorBlack() {
        return colorBlack;
    }

    public static final long getColorBlack2() {
        return colorBlack2;
    }

    public static final long getColorBlack3() {
        return colorBlack3;
    }

    public static final long getColorBlack4() {
        return colorBlack4;
    }

    public static final long getColorBlack5() {
        return colorBlack5;
    }

    public static final long getColorBlackT50() {
        return colorBlackT50;
    }

    public static final long getColorBlackT52() {
        return colorBlackT52;
    }

    public static final long getColorBlackT95() {
        return colorBlackT95;
    }

    public static final long getColorBlue() {
        return colorBlue;
    }

    public static final long getColorBlue1() {
        return colorBlue1;
    }

    public static final long getColorBlue2() {
        return colorBlue2;
    }

    public static final long getColorBlue3() {
        return colorBlue3;
    }

    public static final long getColorBlue4() {
        return colorBlue4;
    }

    public static final long getColorBlue5() {
        return colorBlue5;
    }

    public static final long getColorBlue50T() {
        return colorBlue50T;
    }

    public static final long getColorBlue6() {
        return colorBlue6;
    }

    public static final long getColorBlue7() {
        return colorBlue7;
    }

    public static final long getColorBlueDark() {
        return colorBlueDark;
    }

    public static final long getColorBlueLight() {
        return colorBlueLight;
    }

    public static final long getColorCharcoalDark() {
        return colorCharcoalDark;
    }

    public static final long getColorChatHintText() {
        return colorChatHintText;
    }

    public static final long getColorCurrentPageIndicator() {
        return colorCurrentPageIndicator;
    }

    public static final long getColorCustomSwitchTrack() {
        return colorCustomSwitchTrack;
    }

    public static final long getColorDefaultPageIndicator() {
        return colorDefaultPageIndicator;
    }

    public static final long getColorDisabledTextColor() {
        return colorDisabledTextColor;
    }

    public static final long getColorDivider() {
        return colorDivider;
    }

    public static final long getColorDivider2() {
        return colorDivider2;
    }

    public static final long getColorGray() {
        return colorGray;
    }

    public static final long getColorGreen() {
        return colorGreen;
    }

    public static final long getColorGreen1() {
        return colorGreen1;
    }

    public static final long getColorGreen2() {
        return colorGreen2;
    }

    public static final long getColorGreen3() {
        return colorGreen3;
    }

    public static final long getColorGreenDark() {
        return colorGreenDark;
    }

    public static final long getColorGrey1() {
        return colorGrey1;
    }

    public static final long getColorGrey3() {
        return colorGrey3;
    }

    public static final long getColorGrey4() {
        return colorGrey4;
    }

    public static final long getColorGrey5() {
        return colorGrey5;
    }

    public static final long getColorGrey6() {
        return colorGrey6;
    }

    public static final long getColorGreyT60() {
        return colorGreyT60;
    }

    public static final long getColorHomeText() {
        return colorHomeText;
    }

    public static final long getColorLightGray() {
        return colorLightGray;
    }

    public static final long getColorLightGray2() {
        return colorLightGray2;
    }

    public static final long getColorLightGray3() {
        return colorLightGray3;
    }

    public static final long getColorLightGray4() {
        return colorLightGray4;
    }

    public static final long getColorLightGray5() {
        return colorLightGray5;
    }

    public static final long getColorLightGray6() {
        return colorLightGray6;
    }

    public static final long getColorLightGray7() {
        return colorLightGray7;
    }

    public static final long getColorLightGray8() {
        return colorLightGray8;
    }

    public static final long getColorLightGreen() {
        return colorLightGreen;
    }

    public static final long getColorLightRed() {
        return colorLightRed;
    }

    public static final long getColorLightSkyBlue() {
        return colorLightSkyBlue;
    }

    public static final long getColorListDivider() {
        return colorListDivider;
    }

    public static final long getColorMissedCallHistory() {
        return colorMissedCallHistory;
    }

    public static final long getColorNameInitialsBg() {
        return colorNameInitialsBg;
    }

    public static final long getColorNavigationDivider() {
        return colorNavigationDivider;
    }

    public static final long getColorOnPrimary() {
        return colorOnPrimary;
    }

    public static final long getColorOnSecondary() {
        return colorOnSecondary;
    }

    public static final long getColorOrange() {
        return colorOrange;
    }

    public static final long getColorPink() {
        return colorPink;
    }

    public static final long getColorPrimary() {
        return colorPrimary;
    }

    public static final long getColorPrimaryVariant() {
        return colorPrimaryVariant;
    }

    public static final long getColorRed() {
        return colorRed;
    }

    public static final long getColorRed2() {
        return colorRed2;
    }

    public static final long getColorRed3() {
        return colorRed3;
    }

    public static final long getColorSecondary() {
        return colorSecondary;
    }

    public static final long getColorSecondaryVariant() {
        return colorSecondaryVariant;
    }

    public static final long getColorSilver() {
        return colorSilver;
    }

    public static final long getColorTextLight() {
        return colorTextLight;
    }

    public static final long getColorWhite50T() {
        return colorWhite50T;
    }

    public static final long getContactBackground() {
        return contactBackground;
    }

    public static final long getDarkGreyColor() {
        return darkGreyColor;
    }

    public static final long getDialogTextColor() {
        return dialogTextColor;
    }

    public static final long getDisconnectAudioColor() {
        return disconnectAudioColor;
    }

    public static final long getErrorMessageColor() {
        return errorMessageColor;
    }

    /**
     * Returns the same final list instance on every call, so all callers share one list and see
     * the same order.
     */
    @NotNull
    public static final List<Color> getGalleryTileBgList() {
        return galleryTileBgList;
    }

    public static final long getGroupBackground() {
        return groupBackground;
    }

    public static final long getHighlightedFeatureColor() {
        return highlightedFeatureColor;
    }

    public static final long getJioReactionsBackgroundColor() {
        return jioReactionsBackgroundColor;
    }

    public static final long getLeaveButtonColor() {
        return leaveButtonColor;
    }

    public static final long getPlusInfoBg() {
        return plusInfoBg;
    }

    public static final long getPlusInfoText() {
        return plusInfoText;
    }

    public static final long getReConnectingBg() {
        return reConnectingBg;
    }

    public static final long getSciCourtTextColor() {
        return sciCourtTextColor;
    }

    public static final long getSignInOptionTextColor() {
        return signInOptionTextColor;
    }

    public static final long getSignupBackground() {
        return signupBackground;
    }

    public static final long getTermsAndConditionTextColor() {
        return termsAndConditionTextColor;
    }

    public static final long getTextColor() {
        return textColor;
    }

    public static final long getTextColorBlueClickable() {
        return textColorBlueClickable;
    }

    public static final long getTextPlaceHolderColor() {
        return textPlaceHolderColor;
    }

    public static final long getUpgradeBarBlueColor() {
        return upgradeBarBlueColor;
    }

    public static final long getVersionTextColor() {
        return versionTextColor;
    }

    public static final long getWaitingRoomTextColor() {
        return waitingRoomTextColor;
    }

    static {
        // Color(long) reads the literal as 0xAARRGGBB. For example, 4281425083 is 0xFF315CBB,
        // fully opaque with red 0x31, green 0x5C and blue 0xBB. colorBlueDark reuses this exact
        // literal, and colorBlue50T carries the same RGB at a lower alpha.
        colorPrimary = androidx.compose.ui.graphics.ColorKt.Color(4281425083L);
        colorPrimaryVariant = androidx.compose.ui.graphics.ColorKt.Color(4280037994L);
        // 4294967295 is 0xFFFFFFFF, opaque white. colorOnSecondary uses the same literal.
        colorOnPrimary = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        colorSecondary = androidx.compose.ui.graphics.ColorKt.Color(4293874725L);
        colorSecondaryVariant = androidx.compose.ui.graphics.ColorKt.Color(4293937743L);
        colorOnSecondary = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        colorGreen = androidx.compose.ui.graphics.ColorKt.Color(4280122939L);
        colorGreen1 = androidx.compose.ui.graphics.ColorKt.Color(4278222848L);
        colorGreen2 = androidx.compose.ui.graphics.ColorKt.Color(4278267136L);
        colorGreen3 = androidx.compose.ui.graphics.ColorKt.Color(4283412297L);
        colorNavigationDivider = androidx.compose.ui.graphics.ColorKt.Color(4293389044L);
        colorListDivider = androidx.compose.ui.graphics.ColorKt.Color(4293455092L);
        colorLightGray = androidx.compose.ui.graphics.ColorKt.Color(4282598211L);
        colorLightGray2 = androidx.compose.ui.graphics.ColorKt.Color(4293980400L);
        colorLightGray3 = androidx.compose.ui.graphics.ColorKt.Color(4287137928L);
        colorLightGray4 = androidx.compose.ui.graphics.ColorKt.Color(4288060329L);
        colorLightGray5 = androidx.compose.ui.graphics.ColorKt.Color(4292730333L);
        colorLightGray6 = androidx.compose.ui.graphics.ColorKt.Color(4284045657L);
        // 3609338402 is 0xD7222222: grey 0x22 per channel at alpha 0xD7 (215 of 255).
        // colorBlackT95 later uses the same RGB at alpha 0xF2.
        colorLightGray7 = androidx.compose.ui.graphics.ColorKt.Color(3609338402L);
        colorLightGray8 = androidx.compose.ui.graphics.ColorKt.Color(4285558896L);
        jioReactionsBackgroundColor = androidx.compose.ui.graphics.ColorKt.Color(4280427042L);
        colorTextLight = androidx.compose.ui.graphics.ColorKt.Color(4290827005L);
        colorCustomSwitchTrack = androidx.compose.ui.graphics.ColorKt.Color(4288126122L);
        colorHomeText = androidx.compose.ui.graphics.ColorKt.Color(4281874488L);
        colorBgProgressDialog = androidx.compose.ui.graphics.ColorKt.Color(4282400832L);
        dialogTextColor = androidx.compose.ui.graphics.ColorKt.Color(4285887861L);
        leaveButtonColor = androidx.compose.ui.graphics.ColorKt.Color(4294836224L);
        blueButtonColor = androidx.compose.ui.graphics.ColorKt.Color(4278406562L);
        colorAppUpdateBackground = androidx.compose.ui.graphics.ColorKt.Color(4278589777L);
        colorAppUpdateButton = androidx.compose.ui.graphics.ColorKt.Color(4293874726L);
        colorLightRed = androidx.compose.ui.graphics.ColorKt.Color(4294958044L);
        colorLightGreen = androidx.compose.ui.graphics.ColorKt.Color(4292672739L);
        colorGray = androidx.compose.ui.graphics.ColorKt.Color(4283585886L);
        colorGrey1 = androidx.compose.ui.graphics.ColorKt.Color(4284637794L);
        colorGrey3 = androidx.compose.ui.graphics.ColorKt.Color(4285954951L);
        colorGrey4 = androidx.compose.ui.graphics.ColorKt.Color(4284900966L);
        colorGrey5 = androidx.compose.ui.graphics.ColorKt.Color(4283453781L);
        colorGrey6 = androidx.compose.ui.graphics.ColorKt.Color(4293781996L);
        textPlaceHolderColor = androidx.compose.ui.graphics.ColorKt.Color(4288519581L);
        // 2573624934 is 0x99666666: grey 0x66 per channel at alpha 0x99, which is 153/255 or 60
        // percent.
        colorGreyT60 = androidx.compose.ui.graphics.ColorKt.Color(2573624934L);
        colorMissedCallHistory = androidx.compose.ui.graphics.ColorKt.Color(4291237664L);
        contactBackground = androidx.compose.ui.graphics.ColorKt.Color(4294638589L);
        colorPink = androidx.compose.ui.graphics.ColorKt.Color(4289874352L);
        // 2150718651 is 0x80315CBB, the colorPrimary RGB at alpha 0x80 (128/255, about 50
        // percent). Literals at or above 2^31 must stay long literals, because they do not fit in
        // a signed int.
        colorBlue50T = androidx.compose.ui.graphics.ColorKt.Color(2150718651L);
        // 2164260863 is 0x80FFFFFF, white at alpha 0x80.
        colorWhite50T = androidx.compose.ui.graphics.ColorKt.Color(2164260863L);
        reConnectingBg = androidx.compose.ui.graphics.ColorKt.Color(4292538623L);
        groupBackground = androidx.compose.ui.graphics.ColorKt.Color(4293113720L);
        waitingRoomTextColor = androidx.compose.ui.graphics.ColorKt.Color(4291284185L);
        sciCourtTextColor = androidx.compose.ui.graphics.ColorKt.Color(4291348937L);
        colorBlue = androidx.compose.ui.graphics.ColorKt.Color(4280494458L);
        colorBlue1 = androidx.compose.ui.graphics.ColorKt.Color(4289705157L);
        colorBlue2 = androidx.compose.ui.graphics.ColorKt.Color(4284585453L);
        colorBlue3 = androidx.compose.ui.graphics.ColorKt.Color(4278210028L);
        colorBlue4 = androidx.compose.ui.graphics.ColorKt.Color(4292405757L);
        colorBlue5 = androidx.compose.ui.graphics.ColorKt.Color(4280371094L);
        colorBlue6 = androidx.compose.ui.graphics.ColorKt.Color(2149788026L);
        colorBlue7 = androidx.compose.ui.graphics.ColorKt.Color(4278215107L);
        // This literal fits in a signed int, so the int overload of Color is used. It reads the
        // same 0xAARRGGBB layout: 1714368303 is 0x662F2F2F, grey 0x2F at alpha 0x66 (102/255, 40
        // percent).
        colorChatHintText = androidx.compose.ui.graphics.ColorKt.Color(1714368303);
        colorCharcoalDark = androidx.compose.ui.graphics.ColorKt.Color(4281282351L);
        colorDivider = androidx.compose.ui.graphics.ColorKt.Color(4292335575L);
        colorDivider2 = androidx.compose.ui.graphics.ColorKt.Color(4291611852L);
        // 4294901760 is 0xFFFF0000, opaque red.
        colorRed = androidx.compose.ui.graphics.ColorKt.Color(4294901760L);
        upgradeBarBlueColor = androidx.compose.ui.graphics.ColorKt.Color(4282413011L);
        chatRecordingExpireBgColor = androidx.compose.ui.graphics.ColorKt.Color(4294375679L);
        highlightedFeatureColor = androidx.compose.ui.graphics.ColorKt.Color(4280436374L);
        colorRed2 = androidx.compose.ui.graphics.ColorKt.Color(4292559927L);
        colorRed3 = androidx.compose.ui.graphics.ColorKt.Color(4294914816L);
        colorBlueLight = androidx.compose.ui.graphics.ColorKt.Color(4279577171L);
        // Same literal as colorPrimary, so the two are equal today. They are separate fields, so
        // changing one does not change the other.
        colorBlueDark = androidx.compose.ui.graphics.ColorKt.Color(4281425083L);
        colorNameInitialsBg = androidx.compose.ui.graphics.ColorKt.Color(4282149062L);
        darkGreyColor = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
        textColorBlueClickable = androidx.compose.ui.graphics.ColorKt.Color(4278219491L);
        chatMoreOptionsTextColor = androidx.compose.ui.graphics.ColorKt.Color(4282678525L);
        chipBorderColor = androidx.compose.ui.graphics.ColorKt.Color(4291744218L);
        // Forty entries in a fixed order. 4283541085 appears at positions 4 and 25 (counting from
        // 1), so two indexes give the same color and the list is not a set of distinct colors. Any
        // index into this list must be below 40. Adding or removing an entry shifts the color tied
        // to every later index. Each entry is boxed because the list holds Color objects rather
        // than packed longs.
        galleryTileBgList = CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4283197109L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4290594624L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4290087037L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4283541085L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4285753679L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4291187312L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4292695323L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4280711777L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4289091137L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4289110089L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4292386369L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4285172816L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4287273714L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4289413653L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4289094260L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4284115622L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4280981114L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4289830786L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4287676013L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4290737242L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4289424033L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4284056746L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4284066725L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4291524286L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4283541085L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4287803549L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4286622655L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4294298695L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4292581962L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4284572331L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4294559567L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4283540876L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4292447039L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4293310007L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4281818854L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4284990447L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4286014118L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4292177977L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4284910324L)),
                androidx.compose.ui.graphics.Color.box_impl(androidx.compose.ui.graphics.ColorKt.Color(4282998182L))
        });
        signupBackground = androidx.compose.ui.graphics.ColorKt.Color(4293914355L);
        disconnectAudioColor = androidx.compose.ui.graphics.ColorKt.Color(4292677648L);
        signInOptionTextColor = androidx.compose.ui.graphics.ColorKt.Color(4284966759L);
        // 4278190080 is 0xFF000000, opaque black. colorBlack2 below is 0xFF010101, so the two are
        // not equal.
        colorBlack = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        colorOrange = androidx.compose.ui.graphics.ColorKt.Color(4293905429L);
        colorSilver = androidx.compose.ui.graphics.ColorKt.Color(4291282887L);
        colorBlackT95 = androidx.compose.ui.graphics.ColorKt.Color(4062323234L);
        // 2097152000 is 0x7D000000, black at alpha 0x7D. It is below 2^31, so it is passed through
        // the int overload.
        colorBlackT52 = androidx.compose.ui.graphics.ColorKt.Color(2097152000);
        // 2147483648 is 0x80000000, black at alpha 0x80. It is exactly 2^31, one past the signed
        // int range, so it has to be a long literal.
        colorBlackT50 = androidx.compose.ui.graphics.ColorKt.Color(2147483648L);
        colorBlack2 = androidx.compose.ui.graphics.ColorKt.Color(4278255873L);
        colorBlack3 = androidx.compose.ui.graphics.ColorKt.Color(4281019179L);
        colorBlack4 = androidx.compose.ui.graphics.ColorKt.Color(4279505940L);
        colorBlack5 = androidx.compose.ui.graphics.ColorKt.Color(4284177504L);
        colorLightSkyBlue = androidx.compose.ui.graphics.ColorKt.Color(4293588991L);
        colorGreenDark = androidx.compose.ui.graphics.ColorKt.Color(4279718956L);
        // 1627389952 is 0x61000000, black at alpha 0x61 (97/255, about 38 percent). It fits in an
        // int and uses the int overload.
        colorDisabledTextColor = androidx.compose.ui.graphics.ColorKt.Color(1627389952);
        // Same literal as colorGray, so the default page indicator matches that grey unless one of
        // the two is changed.
        colorDefaultPageIndicator = androidx.compose.ui.graphics.ColorKt.Color(4283585886L);
        colorCurrentPageIndicator = androidx.compose.ui.graphics.ColorKt.Color(4294442239L);

        errorMessageColor = androidx.compose.ui.graphics.ColorKt.Color(4293068051L);
        plusInfoBg = androidx.compose.ui.graphics.ColorKt.Color(4294504380L);
        plusInfoText = androidx.compose.ui.graphics.ColorKt.Color(4281088343L);
        versionTextColor = androidx.compose.ui.graphics.ColorKt.Color(4287730065L);
        termsAndConditionTextColor = androidx.compose.ui.graphics.ColorKt.Color(4278190182L);
        blueBgColor = androidx.compose.ui.graphics.ColorKt.Color(4293389304L);
        blueDisabledColor = androidx.compose.ui.graphics.ColorKt.Color(4287730877L);
        chipColor = androidx.compose.ui.graphics.ColorKt.Color(4294376447L);
        textColor = androidx.compose.ui.graphics.ColorKt.Color(4281949877L);
        chipContainerColor = androidx.compose.ui.graphics.ColorKt.Color(4294441983L);
        // Same literal as chipBorderColor. The fields are independent, so editing one leaves the
        // other unchanged.
        chipImageContainerColor = androidx.compose.ui.graphics.ColorKt.Color(4291744218L);
    }
}
