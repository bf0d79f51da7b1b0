/*
 * Declares every intent the settings screen can emit, each registered by name with the
 * MviIntentHolder base. Intents that carry no value use createIntent and get a UiIntentFactory0;
 * the ones made with createStateIntent get a UiIntentFactory1. Field initializers run right after
 * super(1, false), in declaration order. The constructor body then registers its four names, so
 * registration order follows the source from top to bottom.
 */
package app.profile.settings;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import mvi.MviIntentHolder;

public final class SettingsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent = createIntent("navigateBack");
    public final UiIntentFactory1 changeTabIntent = createStateIntent("changeTab");
    public final UiIntentFactory0 openPinCodeSettingsIntent = createIntent("openPinCodeSettings");
    public final UiIntentFactory0 openPasswordChangingIntent = createIntent("openPasswordChanging");
    public final UiIntentFactory0 openAuthenticationIntent = createIntent("openAuthentication");
    public final UiIntentFactory0 openUserSessionsIntent = createIntent("openUserSessions");

    public final UiIntentFactory0 deleteAccountIntent = createIntent("deleteAccount");

    public final UiIntentFactory0 openNotificationSettingsIntent = createIntent("openNotificationSettings");

    public final UiIntentFactory0 openLanguageSettingsIntent = createIntent("openLanguageSettings");
    public final UiIntentFactory0 openThemeSettingsIntent = createIntent("openThemeSettings");
    public final UiIntentFactory0 openTradeSettingsIntent = createIntent("openTradeSettings");
    public final UiIntentFactory0 openTradeSettingsSecondIntent = createIntent("openTradeSettings");

    public final UiIntentFactory0 openAvatarSettingsIntent = createIntent("openAvatarSettings");
    public final UiIntentFactory0 dismissAvatarSettingsIntent = createIntent("dismissAvatarSettings");
    public final UiIntentFactory0 openAvatarFromCameraIntent = createIntent("openAvatarFromCamera");
    public final UiIntentFactory0 openAvatarFromGalleryIntent = createIntent("openAvatarFromGallery");
    public final UiIntentFactory0 requestAvatarDeletionIntent = createIntent("requestAvatarDeletion");
    public final UiIntentFactory0 openNicknameSettingsIntent = createIntent("openNicknameSettings");
    /**
     * LinkedAccountsProperty.get reads this field, so it is the source SettingsViewModel binds for
     * linked accounts.
     */
    public final UiIntentFactory0 openLinkedAccountsIntent = createIntent("openLinkedAccounts");
    public final UiIntentFactory0 openEmailVerificationIntent = createIntent("openEmailVerification");
    public final UiIntentFactory0 openPhoneVerificationIntent = createIntent("openPhoneVerification");
    public final UiIntentFactory0 openIdentityAndAddressConfirmationIntent = createIntent("openIdentityAndAddressConfirmation");
    public final UiIntentFactory0 openIdentityConfirmationIntent = createIntent("openIdentityConfirmation");
    public final UiIntentFactory0 openAddressConfirmationIntent = createIntent("openAddressConfirmation");
    public final UiIntentFactory0 openRiskAcceptanceIntent = createIntent("openRiskAcceptance");
    /**
     * changeTab, openQuestionnaire, openReferralGroupChanging, hideBanner and openBannerContent
     * are the only names made with createStateIntent.
     */
    public final UiIntentFactory1 openQuestionnaireIntent = createStateIntent("openQuestionnaire");
    public final UiIntentFactory0 openSwapFreeApplicationIntent = createIntent("openSwapFreeApplication");
    public final UiIntentFactory0 openPoliticallySignificantPersonIntent = createIntent("openPoliticallySignificantPerson");
    public final UiIntentFactory1 openReferralGroupChangingIntent = createStateIntent("openReferralGroupChanging");
    public final UiIntentFactory0 requestLogoutIntent = createIntent("requestLogout");
    /**
     * These three are final but not initialized here, so the constructor has to assign each of
     * them exactly once; the Java compiler enforces this.
     */
    public final UiIntentFactory1 hideBannerIntent;
    public final UiIntentFactory1 openBannerContentIntent;
    public final UiIntentFactory0 refreshIntent;

    /**
     * SettingsViewModel creates one of these in its own constructor.
     */
    public SettingsIntents() {
        super(1, false);
        // registered, but not kept in a field
        createIntent("openPermissionSettings");
        // Registered after every field initializer and after openPermissionSettings. These are the
        // last names in registration order, with refresh last of all.
        hideBannerIntent = createStateIntent("hideBanner");
        openBannerContentIntent = createStateIntent("openBannerContent");
        refreshIntent = createIntent("refresh");
    }
}
