/*
 * Snapshot of a wallet screen: the wallet, its paged transactions and deposit methods, each with
 * its own loading marker.
 */
package app.wallet.intents

import app.finance.model.Wallet
import app.menu.MenuMarker
import app.network.model.DepositMethods
import app.ui.compose2.SearchScreen

data class WalletViewState(
  val wallet: Wallet,
  val actionInProgress: Boolean,
  val transactions: List<Transaction>,
  val transactionsState: MenuMarker,
  val nextPageLoadingState: SearchScreen,
  val unverifiedWallets: List<Wallet>,
  val transactionsRefreshing: Boolean,
  val depositMethods: DepositMethods?,
  val depositMethodsState: MenuMarker,
)
