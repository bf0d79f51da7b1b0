/*
 * Stores the given analytics in the view state, keeping at most the first three entries.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics

internal suspend fun ViewState.takeThreeAnalytics(
    instrumentAnalytics: InstrumentAnalytics
) = copy(
    analytics = instrumentAnalytics.copy(analytics =
        instrumentAnalytics.analytics.take(3)
    )
)
