/*
 * Exposes only the chat-flow events from the coordinator's bottom-sheet routing stream.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.chats.ui.navigation.ChatsFlowEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Values of any other type are skipped, so nothing is emitted until a matching event arrives.
 */
internal val AuthorizedFlowCoordinator.chatsFlowEventFlow: Flow<ChatsFlowEvent>
    get() = bottomSheetEntityRouting.filterIsInstance<ChatsFlowEvent>()
