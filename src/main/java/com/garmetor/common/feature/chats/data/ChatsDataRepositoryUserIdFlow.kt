/*
 * Wraps a String flow as a flow of UserId; ChatsDataRepositoryUserIdFlowCollector parses each
 * string as a Long, so "42" yields UserId(42) and "abc" is dropped.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.core.domain.entity.UserId

class ChatsDataRepositoryUserIdFlow(private val sourceFlow: kotlinx.coroutines.flow.Flow<String>) : kotlinx.coroutines.flow.Flow<UserId> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<UserId>) {
        sourceFlow.collect(ChatsDataRepositoryUserIdFlowCollector(collector))
    }
}
