/*
 * Drives the withdrawal method selection screen as a state machine. On start it launches
 * cache-allowed fetches of deposit methods, withdrawal methods and wallets, then copies withdrawal
 * methods and filtered wallets into ViewState as their flows emit. User intents refresh the method
 * list, open or close a method type, or pick a method. Picking a method logs an analytics event,
 * starts the destination-method job and emits the method as the screen's Withdrawal result.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.method

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.wallet.mappers.asWithdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.analytics.FinancesAnalyticsEvent
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.analytics.Analytics
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = FinancesScope::class)
@Stable
class WithdrawalMethodSelectionViewModel @Inject constructor(
    private val model: WithdrawalModel,
    private val analytics: Analytics,
    private val walletsModel: WalletsModel,
    private val depositModel: DepositModel
) : BaseViewModel<ViewState, ViewIntents, Withdrawal>() {

    override val intents = ViewIntents()


    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        initial = ViewState() to { _ ->
            depositModel.fetchMethods.start(CacheStrategy.TryUseCache)
            model.fetchMethods.start(CacheStrategy.TryUseCache)
            walletsModel.fetchWallets.start(CacheStrategy.TryUseCache)
        }

        onEach(intent(ViewIntents::refresh)) {
            // SkipCache bypasses any cached method list, so refresh reloads it rather than reusing
            // what the initial TryUseCache load may have returned.
            action { _, _, _ -> model.fetchMethods.start(CacheStrategy.SkipCache) }
        }

        // Content state is always reported as Ready, so progress of the method job only toggles
        // refreshing and its failures become error snackbars. The list itself arrives through
        // model.methods, which is why onSuccess does nothing.
        configureContentAction(
            model.fetchMethods.jobFlow,
            { _, e -> sendViewEvent(Snackbar(e.snackBarDescription(), isError = true)) },
            contentStateRead = { ContentLoadState.Ready },
            loadingStateWrite = { state, isRefreshing -> state.copy(refreshing = isRefreshing) },
            onSuccess = { _, _, _ -> },
        )

        onEach(walletsModel.wallets) {
            // Only wallets whose actions include Withdrawal are kept and then mapped; three
            // wallets with one allowing withdrawal leave a one-item list.
            transitionTo { state, wallets ->
                state.copy(wallets = wallets.filter { it.actions.contains(Wallet.Action.Withdrawal) }.map { it.asWithdrawal() })
            }
        }

        onEach(model.methods) {
            transitionTo { state, types -> state.copy(methods = types) }
        }

        // Back first clears a selected method type; only with none selected does it leave the screen
        onEach(intent(ViewIntents::navigateBack)) {
            transitionTo { state, _ ->
                if (state.selectedMethodType != null) state.copy(selectedMethodType = null) else state
            }
            action { state, _, _ ->
                if (state.selectedMethodType == null) {
                    navigateBack()
                }
            }
        }

        onEach(intent(ViewIntents::selectMethod)) {
            // Every type in state.methods is scanned for one that holds the chosen method. If
            // methods are not loaded or no type matches, the analytics event is skipped, but
            // selection still proceeds.
            action { state, _, data ->
                val methodType = state.methods?.allTypes?.find { type -> type.methods.any { it.method == data.method } }
                methodType?.let { type ->
                    analytics.sendEvent(FinancesAnalyticsEvent.ChooseCategory(type.id, FinancesAnalyticsEvent.ChooseCategory.TabName.Withdrawal))
                }
                model.selectDestinationMethod.start(data)
                emitResult(data)
            }
        }

        onEach(intent(ViewIntents::selectMethodType)) {
            // A non-null selectedMethodType is what navigateBack checks before clearing it to
            // null.
            transitionTo { state, data -> state.copy(selectedMethodType = data) }
        }
    }


}
