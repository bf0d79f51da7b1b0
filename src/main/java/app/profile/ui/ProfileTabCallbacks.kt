/*
 * Groups the click handlers for the profile tab's rows; two of them take one argument, and the
 * rest take none.
 */
package app.profile.ui

/**
 * As a data class, two instances are equal only when every handler reference is equal.
 */
data class ProfileTabCallbacks(

    val onEmailClick: () -> Unit,

    val onPhoneClick: () -> Unit,

    val onIdentityAndAddressConfirmationClick: () -> Unit,

    val onIdentityConfirmationClick: () -> Unit,

    val onAddressConfirmationClick: () -> Unit,

    val onRiskAcceptanceClick: () -> Unit,

    val onQuestionnaireClick: (Any?) -> Unit,

    val onNicknameClick: () -> Unit,

    val onSwapFreeClick: () -> Unit,

    val onPoliticalStatusClick: () -> Unit,

    val onChangeReferralGroupClick: (Any?) -> Unit,

    val onLinkedAccountsClick: () -> Unit,

    val onLogoutClick: () -> Unit,

)
