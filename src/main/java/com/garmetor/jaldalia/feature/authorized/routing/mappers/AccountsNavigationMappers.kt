/*
 * Turns an account interaction event into the authorized flow to open, choosing the target by the
 * interaction's type. Only Information stays inside the accounts flow; the rest switch to
 * Portfolio, Finances or Traders, passing the account or its id where the target needs it.
 */
package com.garmetor.jaldalia.feature.authorized.routing.mappers

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState

fun AccountsNavigationEvent.Interaction.toAuthorizedFlowState(): AuthorizedFlowState.Flow {
    // The when has no else branch, so it must cover every Account.Interaction subtype; adding a
    // new interaction type stops this from compiling until it is mapped here.
    return when (interaction) {
        is Account.Interaction.Information -> {
            AuthorizedFlowState.Flow.Accounts.Details(account)
        }
        is Account.Interaction.History -> {
            AuthorizedFlowState.Flow.Portfolio(PortfolioFlowState.History(account.id))
        }
        is Account.Interaction.TopUp -> {
            // The four Finances targets ignore the account entirely. TopUp builds a fresh
            // TopUpDemoOrRealAccount with default arguments, while the other three are referenced
            // without being constructed.
            AuthorizedFlowState.Flow.Finances(FinancesFlowState.TopUpDemoOrRealAccount())
        }
        is Account.Interaction.Transfer -> {
            AuthorizedFlowState.Flow.Finances(FinancesFlowState.InternalTransfer)
        }
        is Account.Interaction.Wallets -> {
            AuthorizedFlowState.Flow.Finances(FinancesFlowState.Wallets)
        }
        is Account.Interaction.Withdraw -> {
            AuthorizedFlowState.Flow.Finances(FinancesFlowState.Withdrawal)
        }
        is Account.Interaction.Profitability -> {
            // Profitability and Profile both wrap account.id in QuateVelAccount.Account, but
            // open different flows: Portfolio here, Traders below.
            AuthorizedFlowState.Flow.Portfolio(
                PortfolioFlowState.Profitability(
                    QuateVelAccount.Account(
                        account.id
                    )
                )
            )
        }
        is Account.Interaction.Profile -> {
            AuthorizedFlowState.Flow.Traders(
                state = TradersFlowState.MyQuateVel(
                    account = QuateVelAccount.Account(account.id)
                )
            )
        }
    }
}
