/*
 * Declares the profile screen's user intents as named properties created through
 * BaseViewIntents.intent. They are grouped as navigation, account, app settings, avatar,
 * verification and other actions. Intents declared with a type argument carry a value of that
 * type, such as a ProfileTab, a Verification.Status or a VerificationBanner, while the rest carry
 * no value. The class holds only these val properties, and @Immutable lets Compose treat instances
 * as stable.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.ui.screen.profile.entity.ProfileTab
import ru.evlarex.mvi.BaseViewIntents

@Immutable
class ViewIntents : BaseViewIntents() {

    val navigateBack = intent("navigateBack")

    /**
     * Carries the ProfileTab to switch to.
     */
    val changeTab = intent<ProfileTab>("changeTab")

    // account actions

    val openPinCodeSettings = intent("openPinCodeSettings")
    val openPasswordChanging = intent("openPasswordChanging")
    val openAuthentication = intent("openAuthentication")
    val openUserSessions = intent("openUserSessions")
    val deleteAccount = intent("deleteAccount")

    // app settings actions

    val openNotificationSettings = intent("openNotificationSettings")
    val openLanguageSettings = intent("openLanguageSettings")
    val openThemeSettings = intent("openThemeSettings")
    val openTradeSettings = intent("openTradeSettings")
    val openTimeZoneSettings = intent("openTradeSettings")

    /**
     * openAvatarSettings and dismissAvatarSettings form a pair; the next three choose camera,
     * gallery or deletion.
     */
    val openAvatarSettings = intent("openAvatarSettings")
    val dismissAvatarSettings = intent("dismissAvatarSettings")
    val openAvatarFromCamera = intent("openAvatarFromCamera")
    val openAvatarFromGallery = intent("openAvatarFromGallery")
    /**
     * Named as a request; deleteAvatarDialog in ViewEvent takes the separate confirmAvatarDeletion
     * callback.
     */
    val requestAvatarDeletion = intent("requestAvatarDeletion")

    val openNicknameSettings = intent("openNicknameSettings")

    // verification actions

    val openLinkedAccounts = intent("openLinkedAccounts")
    val openEmailVerification = intent("openEmailVerification")
    val openPhoneVerification = intent("openPhoneVerification")
    val openIdentityAndAddressConfirmation = intent("openIdentityAndAddressConfirmation")
    /**
     * These verification intents send a Verification.Status value with the request, while the
     * others in this group send nothing.
     */
    val openIdentityConfirmation = intent<Verification.Status>("openIdentityConfirmation")
    val openAddressConfirmation = intent<Verification.Status>("openAddressConfirmation")
    val openRiskAcceptance = intent("openRiskAcceptance")
    val openQuestionnaire = intent<Verification.Status>("openQuestionnaire")
    val openIslamicAccountsApplication = intent("openIslamicAccountsApplication")
    val openPoliticallySignificantPerson = intent<Verification.Status>("openPoliticallySignificantPerson")
    val openReferralGroupChanging = intent<Verification.Status>("openReferralGroupChanging")

    // other

    val requestLogout = intent("requestLogout")

    val openPermissionSettings = intent("openPermissionSettings")
    /**
     * Both banner intents carry the VerificationBanner they act on.
     */
    val hideBanner = intent<VerificationBanner>("hideBanner")

    val openBannerContent = intent<VerificationBanner>("openBannerContent")

    val refresh = intent("refresh")
}
