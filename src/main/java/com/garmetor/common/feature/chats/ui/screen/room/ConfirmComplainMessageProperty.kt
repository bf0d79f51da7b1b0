/*
 * Holds a property reference to ViewIntents.confirmComplainMessage, typed as a one-argument
 * factory with star-projected payload.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory1

internal val confirmComplainMessageProperty: KProperty1<ViewIntents, UiIntentFactory1<*>> =
    ViewIntents::confirmComplainMessage
