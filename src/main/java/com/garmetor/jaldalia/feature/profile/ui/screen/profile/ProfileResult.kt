/*
 * Defines a closed set of profile result values: four data-class cases carry a Status (two also
 * carry a type), and the rest are payload-free singletons. Because the interface is sealed, an
 * exhaustive when needs no else branch and stops compiling until a new case is handled.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.common.feature.profile.domain.entity.Verification.Status

@Immutable
sealed interface ProfileResult {
    @Immutable
    data class Verification(val type: VerificationType, val status: Status): ProfileResult

    @Immutable
    data class PartnerChange(val status: Status): ProfileResult

    @Immutable
    data class Questionnaire(val status: Status): ProfileResult

    @Immutable
    data class CredentialsVerification(val type: CredentialVerificationType, val status: Status): ProfileResult

    /**
     * Each data object has exactly one instance, so equality is identity and toString prints the
     * object's name.
     */
    data object RiskAcceptance: ProfileResult

    data object ConfirmAvatar: ProfileResult

    data object SumSub: ProfileResult

    data object LocaleSettings: ProfileResult

    data object TimeZoneSettings: ProfileResult

    data object NotificationSettings: ProfileResult

    data object TradeSettings: ProfileResult

    data object ThemeSettings: ProfileResult

    data object PinSettings: ProfileResult

    data object LinkedAccounts: ProfileResult

    data object IslamicAccount: ProfileResult

    data object UserSessions: ProfileResult

    data object PasswordChange: ProfileResult

    data object Username: ProfileResult

    data object Authentication: ProfileResult

    data object DeleteProfile: ProfileResult
}
