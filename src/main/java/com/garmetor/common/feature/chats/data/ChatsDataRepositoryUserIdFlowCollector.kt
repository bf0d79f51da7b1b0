package com.garmetor.common.feature.chats.data

import com.garmetor.core.domain.entity.UserId

/**
 * Any non-String value throws ClassCastException; "42" becomes UserId(42).
 */
class ChatsDataRepositoryUserIdFlowCollector<T>(private val downstream: kotlinx.coroutines.flow.FlowCollector<UserId>) : kotlinx.coroutines.flow.FlowCollector<T> {
    // Values that are not valid numbers are skipped
    override suspend fun emit(value: T) {
        (value as String).toLongOrNull()?.let { downstream.emit(UserId(it)) }
    }
}
