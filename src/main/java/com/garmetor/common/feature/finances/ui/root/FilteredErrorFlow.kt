/*
 * Forwards upstream errors to the collector but swallows onboarding access restriction errors, so
 * collectors never receive that kind.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.core.domain.entity.ApiError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredErrorFlow(
    private val upstream: Flow<Throwable>,
) : Flow<Throwable> {

    override suspend fun collect(collector: FlowCollector<Throwable>) {
        upstream.collect(collector = object : FlowCollector<Throwable> {

            override suspend fun emit(value: Throwable) {
                // A matching error is dropped outright, while every other throwable passes through
                // unchanged and in upstream order.
                if (value !is ApiError.OnboardingAccessRestriction) {
                    collector.emit(value = value)
                }
            }
        })
    }
}
