/*
 * Presents a Flow of network error models as a Flow of domain ChatError values by routing every
 * upstream item through ChatErrorCollector.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatErrorFlow(
    private val upstream: Flow<ChatErrorNetworkModel>
) : Flow<ChatError> {
    override suspend fun collect(collector: FlowCollector<ChatError>) {
        // Nothing is buffered or shared here: each call to collect subscribes to upstream anew
        // with its own ChatErrorCollector wrapping the caller's collector.
        upstream.collect(
            ChatErrorCollector(
                collector = collector
            )
        )
    }
}
