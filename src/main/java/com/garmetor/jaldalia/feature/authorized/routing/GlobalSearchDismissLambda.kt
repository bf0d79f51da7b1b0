/*
 * Offers the coordinator's global-search dismiss method as a suspend function value for callers
 * that need one.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult

/**
 * Each read creates a new lambda bound to this coordinator, and it only forwards the result.
 */
internal val AuthorizedFlowCoordinator.globalSearchFlowDismissHandler: suspend (GlobalSearchFlowResult) -> Unit
    get() =
        { globalSearchFlowResult: GlobalSearchFlowResult ->
            onGlobalSearchFlowDismiss(globalSearchFlowResult)
        }
