/*
 * Forwards true only when every value in a map is true, so an empty map forwards true.
 */
package com.garmetor.common.feature.feedback.domain

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMappedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Map<*, Boolean>> {
    override suspend fun emit(value: Map<*, Boolean>) {
        downstream.emit(value.values.all { it })
    }
}
