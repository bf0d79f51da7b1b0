/*
 * Closed set of single-instance outcomes for the deposit flow; as data objects they compare by
 * identity and suit exhaustive when checks.
 */
package com.garmetor.common.feature.finances.ui.deposit

sealed interface ReplenishmentResult {
    data object Finish : ReplenishmentResult
    data object OpenProfile : ReplenishmentResult
    data object VerifyProfile : ReplenishmentResult
    data object NavigateToCardScan : ReplenishmentResult
    data object WebView : ReplenishmentResult
    data object Crypto : ReplenishmentResult
    data object SelectSource : ReplenishmentResult
}
