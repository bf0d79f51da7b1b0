/*
 * Wraps a flow of count and configuration pairs so each upstream element goes through
 * SpecialFilterCollector; every collect starts a fresh upstream collection.
 */
package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilteredFlow(private val upstream: Flow<Pair<Int, FeedbackConfiguration>>) : Flow<Pair<Int, FeedbackConfiguration>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, FeedbackConfiguration>>) {
        upstream.collect(SpecialFilterCollector(collector))
    }
}
