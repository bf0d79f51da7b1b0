/*
 * Runs one pass of the profile flow. It pushes the profile screen, takes the result that screen
 * returns, and uses it to pick the next step: a single follow-up screen, a separate sub-flow, or
 * two screens in a row for notification settings. Any value a follow-up step returns is dropped.
 */
package com.garmetor.jaldalia.feature.profile.routing

import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult

/**
 * Handles exactly one profile result per call and returns once the chosen branch has finished.
 */
suspend fun CombinedScreenFlowScope<ProfileFlowState, ProfileFlowResult, ProfileFlowComponent>.handleProfileResults(
) {
    // The value returned here is the only input the branches below use to decide what comes next.
    val profileResult = push<ProfileResult> { ProfileResultScreen() }
    // Results that carry data, such as partner change, questionnaire, verification and credentials
    // verification, pass that data on to their screen or sub-flow.
    when (profileResult) {
        is ProfileResult.SumSub -> push<Unit> { SumSubScreen() }

        is ProfileResult.Username -> push<Unit> { UsernameScreen() }

        is ProfileResult.UserSessions -> push<Unit> { UserSessionsScreen() }

        is ProfileResult.ThemeSettings -> push<Unit> { ThemeSettingsScreen() }

        is ProfileResult.TimeZoneSettings -> push<Unit> { TimeZoneSettingsScreen() }

        is ProfileResult.ConfirmAvatar -> push<Unit> { ConfirmAvatarScreen() }

        is ProfileResult.DeleteProfile -> push<Unit> { DeleteProfileScreen() }

        is ProfileResult.IslamicAccount -> push<Unit> { IslamicAccountScreen() }

        is ProfileResult.LinkedAccounts -> push<Unit> { LinkedAccountsScreen() }

        is ProfileResult.RiskAcceptance -> push<Unit> { RiskAcceptanceScreen() }

        is ProfileResult.PartnerChange -> push<Unit> { PartnerChangeScreen(profileResult) }

        is ProfileResult.Questionnaire -> push<Unit> { QuestionnaireScreen(profileResult) }

        is ProfileResult.TradeSettings -> push<Unit> { TradeSettingsScreen() }

        is ProfileResult.Verification -> push<Unit> { VerificationScreen(profileResult) }

        is ProfileResult.LocaleSettings -> push<ChangeLocaleFlowResult> {
            // The labelled this passes the outer flow scope, not the receiver of the push block,
            // to the locale screen; the ChangeLocaleFlowResult it returns is not used here.
            LocaleSettingsScreen(this@handleProfileResults)
        }

        is ProfileResult.CredentialsVerification -> credentialsVerificationFlow(
            profileResult.type,
            profileResult.status,
        )

        is ProfileResult.Authentication -> authenticationFlow()

        is ProfileResult.PasswordChange -> passwordChangeFlow()

        is ProfileResult.PinSettings -> pinSettingsFlow()

        is ProfileResult.NotificationSettings -> {
            // The settings screen returns the category whose details are opened next
            val category = push<NotificationCategory> { NotificationSettingsScreen() }
            // This push runs only after the first one returns, using the category chosen there; a
            // category picked on the settings screen opens that category's details.
            push<Unit> { NotificationCategoryScreen(category) }
        }
    }
}
