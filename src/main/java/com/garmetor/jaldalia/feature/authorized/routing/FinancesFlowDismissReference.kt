/*
 * Turns the coordinator's finances dismiss method into a suspend function value that other code
 * can hold.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.finances.routing.FinancesFlowResult

/**
 * Each read builds a fresh lambda bound to this coordinator, and calling it just forwards the
 * result.
 */
internal val AuthorizedFlowCoordinator.financesFlowDismissHandler: suspend (FinancesFlowResult) -> Unit
    get() =
        { financesFlowResult: FinancesFlowResult ->
            this.onFinancesFlowDismiss(financesFlowResult)
        }
