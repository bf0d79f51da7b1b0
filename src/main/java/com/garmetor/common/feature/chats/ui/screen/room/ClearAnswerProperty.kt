/*
 * Holds a property reference to ViewIntents.clearAnswer, typed as a payload-free intent factory.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory0

internal val clearAnswerProperty: KProperty1<ViewIntents, UiIntentFactory0> = ViewIntents::clearAnswer
