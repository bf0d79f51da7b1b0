/*
 * Filters a flow: only BlockingError values reach the downstream collector, and any other value,
 * null included, is dropped.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.domain.entity.BlockingError
import kotlinx.coroutines.flow.FlowCollector

class BlockingErrorCollector<T>(private val downstream: FlowCollector<Any?>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is BlockingError -> downstream.emit(value)
        }
    }
}
