/*
 * Holds the transfer screen's UI state. Every field is nullable and defaults to null, so State()
 * is the empty state, and the coroutines change it through copy, which leaves fields they do not
 * name as they were.
 */
package app.payment3

import app.withdrawal.StateMarker
import app.withdrawal.Withdrawal
import app.withdrawal.WithdrawalInfo
import app.finance.Agent
import app.finance.CardMethod

data class State(
    val destinationMethod: Withdrawal? = null,
    val destinationOrigin: AboutModelCompanion? = null,
    val cryptoNetworks: List<Any?>? = null,
    val cryptoNetworkParentMethod: String? = null,
    val info: WithdrawalInfo? = null,
    val banners: List<Any?>? = null,
    val agent: Agent? = null,
    val banks: List<Any?>? = null,
    val enable: Boolean? = null,
    val methodAvailability: StateMarker? = null,
    val savedCardMethod: CardMethod? = null,
)
