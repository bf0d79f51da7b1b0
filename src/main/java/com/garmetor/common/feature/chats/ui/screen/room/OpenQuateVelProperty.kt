package com.garmetor.common.feature.chats.ui.screen.room

import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory0

/**
 * openQuateVel takes no payload, so it carries no profile id.
 */
internal val openQuateVelProperty: KProperty1<ViewIntents, UiIntentFactory0> = ViewIntents::openQuateVel
