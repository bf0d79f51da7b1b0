/*
 * Runs the accounts part of the authorized area as one suspending chain of screens. Each push
 * shows a composable and resumes with the result it reports, and the nested when branches pick the
 * next screen from that result. The details and trading activation screens are given the earlier
 * results, cast them back to the branch that led there, and read the account or origin from them.
 * Nested profile, finances and traders flows get their components through rememberComponent on the
 * shared AuthorizedFlowComponent.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.routing.flow.push
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsResult
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsScreen
import com.garmetor.jaldalia.feature.account.ui.activation.TradingActivationResult
import com.garmetor.jaldalia.feature.account.ui.activation.TradingActivationScreen
import com.garmetor.jaldalia.feature.account.ui.create.CreateAccountResult
import com.garmetor.jaldalia.feature.account.ui.create.CreateAccountScreen
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsResult
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsScreen
import com.garmetor.jaldalia.feature.account.ui.settings.AccountSettingsScreen
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlow
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.traders.routing.TradersFlow
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import ru.evlarex.mvi.ScreenResult

/**
 * Once the last push in a branch returns, this function returns too, and that push's result is not
 * used.
 */
internal suspend fun CombinedScreenFlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>.accountsFlow() {
  // The accounts list decides the whole path: creating an account ends after one more screen,
  // while opening details leads into the deeper branches.
  val result = push(animation = NodeAnimation.Horizontal) { accountsScreen() }
  when (result) {
    is AccountsResult.CreateAccount -> push(animation = NodeAnimation.Horizontal) { createAccountScreen() }
    is AccountsResult.Details -> {
      // Passes the Details result itself, not its account, so accountDetailsScreen must cast it
      // back and read the account from it.
      when (val accountDetailsResult = push(animation = NodeAnimation.Horizontal) { accountDetailsScreen(result) }) {
        is AccountDetailsResult.ActivateTrading -> {
          // Both earlier results are passed on, because the activation screen needs the account
          // from the list and the origin from the details result.
          when (val tradingActivationResult = push(animation = NodeAnimation.Horizontal) { tradingActivationScreen(result, accountDetailsResult) }) {
            // Returns to the root instead of pushing another screen.
            TradingActivationResult.Accounts -> navigateToRoot()
            TradingActivationResult.Profile -> push(animation = NodeAnimation.Horizontal) { mainProfileFlow() }
            TradingActivationResult.TopUp -> push(animation = NodeAnimation.Horizontal) { topUpFinancesFlow() }
            // Reports AccountDetailsResult.QuateVel in place of the result from index 2
            // instead of pushing a flow here, so the trader profile is reached the same way as
            // from the details screen below; changing the push order above may move that index.
            TradingActivationResult.QuateVel -> replace(
              count = 2,
              results = listOf(ScreenResult(AccountDetailsResult.QuateVel))
            )
            TradingActivationResult.TraderQuestionnaire -> push(animation = NodeAnimation.Horizontal) { tradersSettingsFlow() }
            TradingActivationResult.Username -> push(animation = NodeAnimation.Horizontal) { usernameProfileFlow() }
          }
        }
        is AccountDetailsResult.Settings -> push(animation = NodeAnimation.Horizontal) { accountSettingsScreen(accountDetailsResult) }
        // The same trader flow start is also reached from activation, through the replacement
        // result reported there.
        AccountDetailsResult.QuateVel -> push(animation = NodeAnimation.Horizontal) { myQuateVelFlow() }
      }
    }
  }
}

@Composable
private fun accountsScreen(): AccountsResult? {
  return AccountsScreen()
}

@Composable
private fun createAccountScreen(): CreateAccountResult? {
  return CreateAccountScreen()
}

@Composable
private fun accountDetailsScreen(
  result: AccountsResult,
): AccountDetailsResult? {
  // The cast throws if any other AccountsResult arrives. The only call site is inside the Details
  // branch, so the cast holds as long as that branch stays the caller.
  result as AccountsResult.Details
  return AccountDetailsScreen(account = result.account)
}

@Composable
private fun tradingActivationScreen(
  result: AccountsResult,
  accountDetailsResult: AccountDetailsResult,
): TradingActivationResult? {
  result as AccountsResult.Details
  // Both casts depend on the caller's branches: result must be Details and accountDetailsResult
  // must be ActivateTrading, or the cast throws.
  accountDetailsResult as AccountDetailsResult.ActivateTrading
  return TradingActivationScreen(
    account = result.account,
    from = accountDetailsResult.navigateFrom
  )
}

@Composable
private fun accountSettingsScreen(
  accountDetailsResult: AccountDetailsResult,
) {
  accountDetailsResult as AccountDetailsResult.Settings
  // The settings screen's result is not returned, so this push gives back Unit and nothing follows
  // it in the flow.
  AccountSettingsScreen(settings = accountDetailsResult.settings)
}

@Composable
private fun CombinedScreenFlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>.mainProfileFlow(): ProfileFlowResult? {
  // The main and username flows build their component from the same profileFlowComponent factory
  // and differ only in the starting ProfileFlowState.
  val component = rememberComponent(AuthorizedFlowComponent::profileFlowComponent)
  return ProfileFlow(component, ProfileFlowState.Main)
}

@Composable
private fun CombinedScreenFlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>.usernameProfileFlow(): ProfileFlowResult? {
  val component = rememberComponent(AuthorizedFlowComponent::profileFlowComponent)
  return ProfileFlow(component, ProfileFlowState.Username)
}

@Composable
private fun CombinedScreenFlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>.topUpFinancesFlow(): FinancesFlowResult? {
  val component = rememberComponent(AuthorizedFlowComponent::financesFlowComponent)
  // TopUp is created with its constructor defaults, so the finances flow starts at top-up with no
  // further arguments.
  return FinancesFlow(component, FinancesFlowState.TopUp())
}

@Composable
private fun CombinedScreenFlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>.tradersSettingsFlow(): TradersFlowResult? {
  val component = rememberComponent(AuthorizedFlowComponent::tradersFlowComponent)
  // The questionnaire from trading activation opens the traders flow at Settings, reusing the
  // tradersFlowComponent factory.
  return TradersFlow(component, TradersFlowState.Settings)
}

@Composable
private fun CombinedScreenFlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>.myQuateVelFlow(): TradersFlowResult? {
  val component = rememberComponent(AuthorizedFlowComponent::tradersFlowComponent)
  // Starts the traders flow at MyQuateVel with default arguments. This is the flow reached both
  // from details and, after the replacement, from activation.
  return TradersFlow(component, TradersFlowState.MyQuateVel())
}
