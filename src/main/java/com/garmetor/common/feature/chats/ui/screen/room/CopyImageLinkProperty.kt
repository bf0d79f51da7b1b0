/*
 * Holds a property reference to ViewIntents.copyImageLink, typed as a payload-free intent factory.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory0

internal val copyImageLinkProperty: KProperty1<ViewIntents, UiIntentFactory0> = ViewIntents::copyImageLink
