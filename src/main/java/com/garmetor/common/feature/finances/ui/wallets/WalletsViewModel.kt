/*
 * Drives the wallets screen through a state machine that starts the wallet and withdrawal-method
 * fetches on creation, allowing cached data. It then copies the wallet lists, the load status and
 * whether adding is allowed into ViewState. User intents trigger a fetch that skips the cache, go
 * back, or emit a WalletsResult to open or add a wallet.
 */
package com.garmetor.common.feature.finances.ui.wallets

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = FinancesScope::class)
@Stable
@Inject
class WalletsViewModel(
  private val walletsModel: WalletsModel,
  private val withdrawalModel: WithdrawalModel,
  private val featureManager: FeatureManager,
) : BaseViewModel<ViewState, ViewIntents, WalletsResult>() {

  override val intents: ViewIntents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> = machine {
    // Both fetches start once, when the machine is built, and may be answered from cache.
    initial = ViewState() to {
      walletsModel.fetchWallets.start(CacheStrategy.TryUseCache)
      withdrawalModel.fetchMethods.start(CacheStrategy.TryUseCache)
    }

    // A pull-to-refresh fetch bypasses the cache so the list reflects the server rather than
    // stored data.
    onEach(intent0(ViewIntents::refresh)) {
      action { _, _, _ ->
        walletsModel.fetchWallets.start(CacheStrategy.SkipCache)
      }
    }

    // A failure of the wallets fetch is shown as an error snackbar, and the fetch's loading flag
    // drives the refreshing field.
    configureContentAction(
      walletsModel.fetchWallets,
      onError = { _, throwable ->
        sendViewEvent(
          Snackbar(message = throwable.snackBarDescription(), isError = true),
        )
      },
      contentStateRead = { state -> state.contentLoadState },
      loadingStateWrite = { state, value -> state.copy(refreshing = value) },
    )

    // Load progress is written to contentLoadState, and its retry action refetches without the
    // cache.
    configureContentLoadTransitions(
      walletsModel.fetchWallets,
      { state -> state.contentLoadState },
      { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
      ErrorActions({ walletsModel.fetchWallets.start(CacheStrategy.SkipCache) }),
    )

    onEach(walletsModel.wallets) {
      transitionTo { state, wallets -> state.copy(wallets = wallets) }
    }
    onEach(walletsModel.unverifiedWallets) {
      // Only whether the unverified list is empty is kept, not its contents.
      transitionTo { state, wallets -> state.copy(hasUnverifiedWallets = wallets.isNotEmpty()) }
    }

    // The add button shows only when the withdrawal methods list at least one type and the
    // WalletsAdding feature is enabled; null methods count as none.
    onEach(
      combine(
        withdrawalModel.methods.mapDistinctNotNullChanges { it?.allTypes?.isNotEmpty() ?: false },
        featureManager.isEnabled(Feature.Common.WalletsAdding),
      ) { hasMethods, walletAddingEnabled -> hasMethods && walletAddingEnabled },
    ) {
      transitionTo { state, canAddWallet ->
        state.copy(addButtonVisible = canAddWallet)
      }
    }

    onEach(intent0(ViewIntents::navigateBack)) {
      action { _, _, _ ->
        navigateBack()
      }
    }

    onEach(intent1(ViewIntents::navigateToDetails)) {
      action { _, _, wallet ->
        emitResult(WalletsResult.Wallet(wallet))
      }
    }

    onEach(intent0(ViewIntents::addWallet)) {
      action { _, _, _ ->
        val methods = withdrawalModel.methods.firstOrNull()?.allTypes.orEmpty()
        if (methods.isNotEmpty()) {
          emitResult(WalletsResult.Add(methods))
        }
      }
    }
  }
}
