/*
 * Carries a wallet and a uuid, so the same wallet with different uuids compares unequal.
 */
package app.screen

import app.finance.model.Wallet
import app.ui2.ActionRunner

data class VerifyWallet(
    val wallet: Wallet,
    val uuid: String = ActionRunner.newUuid()
) : PlaceholderInterface
