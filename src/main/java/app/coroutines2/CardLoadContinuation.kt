package app.coroutines2

import kotlinx.coroutines.CoroutineScope

/**
 * Background job of [WalletViewModel]; [kind] picks which of the view model's jobs runs.
 */
class CardLoadContinuation(
    private val viewModel: WalletViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 loads cards and 1 selects the default method; any other value opens home.
        when (kind) {
            0 -> viewModel.loadCards()
            1 -> viewModel.selectDefaultMethod()
            else -> viewModel.syncer.openHome()
        }
    }
}
