/*
 * Narrows each signal-type bucket to signals whose recommendation is in the given set; an empty
 * set returns the map unchanged.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.common.feature.signals.domain.entity.Signal

internal fun Map<Signal.Type, List<Signal>>.filterSignalsByRecommendations(
    recommendations: HashSet<Signal.Recommendation>,
) =
    if (recommendations.isEmpty()) {
        this
    } else {
        mapValues { entry ->
            entry.value.filterTo(mutableListOf()) { it.recommendation in recommendations }
        }
    }
