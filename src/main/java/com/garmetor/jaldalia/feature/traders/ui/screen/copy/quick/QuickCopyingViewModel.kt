/*
 * Quick setup for copying one trader, run as a state machine over a copying configuration (amount,
 * currency, take-profit and stop-loss limits). User intents edit the configuration, while the
 * primary account and balance flows reset the amount on a currency change and recompute the
 * amount's share of available balance. The start intent hands the configuration to
 * tradersModel.startCopying unless the account is read-only. configureContentAction then reports
 * loading, failure or success and navigates back on success. Take-profit and stop-loss edits are
 * registered by a separate extension called last in buildMachine.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.hundred
import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.trade.ui.component.readOnlyAccountError
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.mappers.toDomainModel
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.event.Snackbar
import java.math.BigDecimal
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transform
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@ViewModel(scope = AuthorizedScope::class)
@Stable
class QuickCopyingViewModel @Inject constructor(
  @Assisted private val trader: Trader,
  private val tradersModel: TradersModel,
  private val accountsModel: AccountsModel,
  private val flowEvents: FlowEventSink,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

  override val intents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
    initial = ViewState(copyingConfig = CopyingConfiguration()) to null

    onEach(intent0(ViewIntents::navigateBack)) {
      action { _, _, _ ->
        navigateBack()
      }
    }

    onEach(intent1(ViewIntents::changeAmount)) {
      transitionTo { state, amount ->
        state.copy(
          copyingConfig = state.copyingConfig.copy(amount = amount),
        )
      }
    }

    // при смене валюты аккаунта сбрасываем сумму и пересчитываем шаги лимитов
    onEach(accountsModel.primaryAccount.mapDistinctNotNullChanges { it.currency }) {
      // A currency change discards the user's amount and sets a default of 2500000 for VND or 100
      // for any other currency. The take-profit and stop-loss increments are rebuilt for the new
      // currency so their steps match it.
      transitionTo { state, accountCurrency ->
        state.copy(
          copyingConfig = state.copyingConfig.copy(
            amount = if (accountCurrency == Currency.VND) {
              TextFieldValue("2500000")
            } else TextFieldValue("100"),
            currency = accountCurrency,
            takeProfit = state.copyingConfig.takeProfit.createAmountIncrements(accountCurrency),
            stopLoss = state.copyingConfig.stopLoss.createAmountIncrements(accountCurrency),
          )
        )
      }
    }

    // flatMapLatest restarts the inner collection whenever the account or balance emits, so each
    // distinct amount is paired with the latest account and balance. The check therefore reruns
    // when either the amount or the account data changes. This transition reads the machine's own
    // stateFlow, which makes it depend on the amount transitions above.
    onEach(
      combine(accountsModel.primaryAccount, accountsModel.balance, ::Pair)
        .flatMapLatest { (account, accountBalance) ->
          stateFlow
            .mapDistinctChanges { it.copyingConfig.amount.toBigDecimal() }
            .transform { emit(Triple(it, account, accountBalance)) }
        }
    ) {
      transitionTo { state, values ->
        val amount = values.first
        val account = values.second
        val accountBalance = values.third
        // A negative available balance is clamped to zero. For example, an available balance of
        // -50 becomes 0, so the zero-balance check below flags an error whatever the amount is.
        val balance = accountBalance.available.value.toBigDecimal().coerceAtLeast(BigDecimal.ZERO)
        // доля суммы копирования от доступного баланса
        val percent = amount.toPercentageOf(balance)
        // The error is shown when the amount is over a hundred percent of the balance or when the
        // balance is zero. The read-only flag is refreshed here as well, and the start intent
        // depends on it.
        state.copy(
          amountPercent = percent.formatPercent(),
          showAmountError = percent > hundred || balance.isZero(),
          accountIsReadOnly = account.readOnly,
        )
      }
    }

    onEach(intent0(ViewIntents::startCopying)) {
      // The read-only check uses the state flag set by the balance transition. Until that flow has
      // emitted, the flag keeps its value from the initial state.
      action { _, state, _ ->
        if (state.accountIsReadOnly) sendViewEvent(readOnlyAccountError)
        else tradersModel.startCopying.start(trader.id, state.copyingConfig.toDomainModel())
      }
    }

    // Ties the start operation's lifecycle to this screen. copyingActivationInProgress tracks
    // loading, and a failure shows an error snackbar. On success, a message returned by the
    // operation is preferred over the default string, and the screen then navigates back.
    configureContentAction(
      tradersModel.startCopying,
      { _, e ->
        sendViewEvent(
          Snackbar(
            e.snackBarDescription(),
            isError = true,
          )
        )
      },
      loadingStateWrite = { state, isLoading -> state.copy(copyingActivationInProgress = isLoading) },
      onSuccess = { _, _, successMessage ->
        sendViewEvent(
          Snackbar(
            successMessage?.let { strRef(it) }
              ?: resRef(R.string.start_copying_success_snack)
          )
        )
        navigateBack()
      },
    )

    // Top-up is not handled here; it is forwarded to the flow event sink for the surrounding
    // navigation.
    onEach(intent0(ViewIntents::topUp)) {
      action { _, _, _ ->
        flowEvents.accept(TradersFlowEvent.TopUpRequested)
      }
    }

    configureOrderLimitTransitions()
  }

  private fun MachineDsl<ViewState>.configureOrderLimitTransitions() {
    // Toggling flips only isEnabled, so the limit's values are kept while it is disabled.
    onEach(intent0(ViewIntents::toggleTakeProfitConfiguration)) {
      transitionTo { state, _ ->
        state.copy(
          copyingConfig = state.copyingConfig.copy(
            takeProfit = state.copyingConfig.takeProfit.copy(
              isEnabled = !state.copyingConfig.takeProfit.isEnabled,
            ),
          ),
        )
      }
    }

    onEach(intent0(ViewIntents::toggleStopLossConfiguration)) {
      transitionTo { state, _ ->
        state.copy(
          copyingConfig = state.copyingConfig.copy(
            stopLoss = state.copyingConfig.stopLoss.copy(
              isEnabled = !state.copyingConfig.stopLoss.isEnabled,
            ),
          ),
        )
      }
    }

    // changeTradeLimit is subscribed twice, and each subscription filters by limit type. A single
    // intent therefore replaces only the matching limit, and any other type is ignored by both.
    onEach(
      intent1(ViewIntents::changeTradeLimit).filter {
        it.type == com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.TakeProfit
      }
    ) {
      transitionTo { state, tradeLimit ->
        state.copy(
          copyingConfig = state.copyingConfig.copy(takeProfit = tradeLimit),
        )
      }
    }

    onEach(
      intent1(ViewIntents::changeTradeLimit).filter {
        it.type == com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.StopLoss
      }
    ) {
      transitionTo { state, stopLossLimit ->
        state.copy(
          copyingConfig = state.copyingConfig.copy(stopLoss = stopLossLimit),
        )
      }
    }
  }
}
