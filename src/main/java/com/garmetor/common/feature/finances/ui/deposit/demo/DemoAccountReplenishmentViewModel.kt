/*
 * Drives the demo account replenishment screen as a state machine. It starts an account info fetch
 * and copies the account number and balance from FinancesModel into ViewState. It picks amount
 * replacements by currency and clamps the typed amount to limits that depend on the currency. On
 * deposit it clamps the amount again and starts the demo deposit action. The loading, error and
 * success of that action become state, an error snackbar, or an operation-success event with the
 * amount. Clamping the state needs a known balance currency, but the deposit action falls back to
 * USD at scale 2.
 */
package com.garmetor.common.feature.finances.ui.deposit.demo

import com.garmetor.common.domain.entity.money.Currency
import java.math.BigDecimal
import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.domain.FinancesModel
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * These limits are in whole currency units, so VND has its own pair and every other currency
 * shares the range 1 to 1,000,000.
 */
const val DEPOSIT_MAX_AMOUNT = 1000000
const val DEPOSIT_MIN_AMOUNT = 1
const val VND_DEPOSIT_MAX_AMOUNT = 500000000
const val VND_DEPOSIT_MIN_AMOUNT = 26000

/**
 * The limit is rescaled to the currency's scale, so that USD at scale 2 gives 1000000.00.
 */
internal fun maxAmount(currency: Currency, scale: Int): BigDecimal = when (currency) {
    Currency.VND -> BigDecimal(VND_DEPOSIT_MAX_AMOUNT).setScale(scale)
    else -> BigDecimal(DEPOSIT_MAX_AMOUNT).setScale(scale)
}

/**
 * For example, VND at scale 0 gives 26000 and any other currency at scale 2 gives 1.00.
 */
internal fun minAmount(currency: Currency, scale: Int): BigDecimal = when (currency) {
    Currency.VND -> BigDecimal(VND_DEPOSIT_MIN_AMOUNT).setScale(scale)
    else -> BigDecimal(DEPOSIT_MIN_AMOUNT).setScale(scale)
}

@ViewModel(scope = FinancesScope::class)
@Stable
public class DemoAccountReplenishmentViewModel @Inject constructor(
  private val depositModel: DepositModel,
  private val financesModel: FinancesModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

  override val intents: ViewIntents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> = machine {

    // Инициализация начального значения и предварительная загрузка данных
    initial = ViewState() to {
      // The fetch may be served from the cache, and its results reach the state only through the
      // accountInfo and balance flows below.
      financesModel.fetchAccountInfo.start(CacheStrategy.TryUseCache)
    }

    onEach(intent(ViewIntents::navigateBack)) {
      action { _, _, _ -> navigateBack() }
    }

    onEach(financesModel.accountInfo) {
      // accountInfo may emit null, and the account number then becomes null too.
      transitionTo { state, account ->
        state.copy(demoAccountNumber = account?.number)
      }
    }

    onEach(financesModel.balance) {
      transitionTo { state, balance ->
        state.copy(balance = balance)
      }
    }

    // Выставляем replacements в зависимости от валюты
    onEach(financesModel.balance.mapDistinctNotNullChanges { it.total.currency }) {
      // Replacements come from a stream of the currency alone, so other balance updates do not go
      // through this transition.
      transitionTo { state, currency ->
        state.copy(
          amountReplacements = when (currency) {
            Currency.VND ->  vndReplacements
            else -> eurUsdReplacements
          },
        )
      }
    }

    onEach(intent(ViewIntents::changeAmount)) {
      transitionTo { state, amount -> state.copy(amount = amount) }
    }

    // Применяем ограничения для суммы сразу после подтверждения до начала загрузки (значение в поле меняется сразу)
    onEach(merge(intent(ViewIntents::confirmInput), intent(ViewIntents::deposit))) {
      // If the balance is unknown, the state stays the same. For example, in USD at scale 2 a
      // typed 0.5 becomes 1.00 and a typed 2000000 becomes 1000000.00.
      transitionTo { state, _ ->
        state.balance?.let { balance ->
          val currency = balance.total.currency
          val scale = currency.scale
          val inputDecimal = state.amount.toBigDecimal()
            .coerceIn(minAmount(currency, scale)..maxAmount(currency, scale))
          state.copy(amount = inputDecimal.toTextFieldValue())
        } ?: state
      }
    }

    onEach(intent(ViewIntents::deposit)) {
      action { _, state, _ ->
        val currency = state.balance?.total?.currency ?: Currency.USD
        val scale = state.balance?.total?.currency?.scale ?: 2

        // "страховка", если ограничения при вводе AmountField не сработали
        val inputDecimal = state.amount.toBigDecimal()
          .coerceIn(minAmount(currency, scale), maxAmount(currency, scale))
        // The result of this action is handled by configureContentAction below, not here.
        depositModel.demoAccountDeposit.start(inputDecimal)
      }
    }

    // Connects the deposit action to the state and the events. Loading toggles depositInProgress,
    // an error becomes a snackbar, and success sends the operation event.
    configureContentAction(
      depositModel.demoAccountDeposit,
      onError = { state, error -> showErrorSnackbar(this@DemoAccountReplenishmentViewModel, state, error) },
      loadingStateWrite = { state, isLoading -> withLoading(state, isLoading) },
      onSuccess = { state, _, result -> emitOperationSuccess(this@DemoAccountReplenishmentViewModel, state, result) },
    )
  }

  private companion object {

    private fun withLoading(state: ViewState, isLoading: Boolean) = state.copy(depositInProgress = isLoading)

    private fun emitOperationSuccess(
      viewModel: DemoAccountReplenishmentViewModel,
      state: ViewState,
      action: Unit,
    ) {
      // The success amount is worked out again from the current amount with the same clamping, and
      // no event is sent while the balance is null.
      state.balance?.let { balance ->
        val currency = balance.total.currency
        val scale = currency.scale
        val inputDecimal = state.amount.toBigDecimal()
          .coerceIn(minAmount(currency, scale), maxAmount(currency, scale))
        viewModel.sendViewEvent(operationSuccess(Money(inputDecimal, balance.total.currency)))
      }
    }

    private fun showErrorSnackbar(
      viewModel: DemoAccountReplenishmentViewModel,
      state: ViewState,
      error: Throwable,
    ) {
      // The error is turned into a snackbar description and marked as an error.
      viewModel.sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
    }
  }
}
