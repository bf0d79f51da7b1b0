/*
 * Holds one immutable snapshot of the deposit screen's data. Every field is nullable and defaults
 * to null, so State() means nothing has loaded yet.
 */
package app.lookup

import app.finance.Agent
import app.finance.CardMethod
import app.network.model.AccountDetailsContract
import app.network.model.Address
import app.network.model.Deposit
import app.network.model.DepositCommand
import app.network.model.PreselectedAmounts
import app.network.model.ReplenishmentInfo

/**
 * Parts are filled independently, typically via copy, and null means that part is not yet known.
 */
data class State(
    val sourceMethod: Deposit? = null,
    val cryptoNetworks: List<CryptoAccount>? = null,
    val cryptoNetworkParentMethod: String? = null,
    val preselectedData: DepositCommand? = null,
    val replenishmentInfo: ReplenishmentInfo? = null,
    val amounts: PreselectedAmounts? = null,
    val banners: List<PaymentMethodBanner>? = null,
    val agent: Agent? = null,
    val banks: List<BankTileData>? = null,
    val enable: Boolean? = null,
    val methodAvailability: Address? = null,
    val savedCardMethod: CardMethod? = null,
    val submitDepositResult: AccountDetailsContract? = null,
)
