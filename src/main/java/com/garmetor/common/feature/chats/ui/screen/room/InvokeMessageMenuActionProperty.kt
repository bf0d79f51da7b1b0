/*
 * Holds a property reference to ViewIntents.invokeMessageMenuAction, whose factory payload pairs a
 * ChatRoomMessage with the MessageAction chosen for it.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction
import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory1

internal val invokeMessageMenuActionProperty: KProperty1<ViewIntents, UiIntentFactory1<Pair<ChatRoomMessage, MessageAction>>> =
    ViewIntents::invokeMessageMenuAction
