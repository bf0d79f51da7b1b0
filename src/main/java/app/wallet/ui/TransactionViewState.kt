/*
 * Immutable screen state for a transaction result. Wallet starts null and is filled once a
 * matching currency wallet arrives.
 */
package app.wallet.ui

import app.finance.model.Wallet
import currency2.Money
import resource2.UiText

data class ViewState(
    val methodIcon: MethodIcon,
    val status: MessageSource,
    val amount: Money,
    val description: UiText?,
    val comment: String?,
    val fields: List<Pair<UiText, UiText>?>,
    val isRepeatable: Boolean,
    val showDoneAction: Boolean,
    val wallet: Wallet?
)
