/*
 * Suspending ResponseCompanion helpers: one resolves the internal-transfer flag through navigator,
 * and the other collects the wallet state flow.
 */
package app.deposit3

import featureflags.TransferMode
import kotlinx.coroutines.flow.collect

internal suspend fun ResponseCompanion.loadInternalTransferEnabled() =
    navigator.resolveEnabled(TransferMode.EnableInternalTransfer)

internal suspend fun ResponseCompanion.loadWallets() =
    walletState.flow.collect()
