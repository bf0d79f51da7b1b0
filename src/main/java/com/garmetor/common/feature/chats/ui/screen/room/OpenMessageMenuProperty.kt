/*
 * Holds a property reference to ViewIntents.openMessageMenu, an intent factory whose single
 * payload is a MessageId.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.entity.MessageId
import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory1

internal val openMessageMenuProperty: KProperty1<ViewIntents, UiIntentFactory1<MessageId>> = ViewIntents::openMessageMenu
