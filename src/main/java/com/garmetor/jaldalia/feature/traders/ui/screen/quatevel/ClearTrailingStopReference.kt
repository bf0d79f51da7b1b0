/*
 * Exposes an unbound reference to the clearTrailingStop factory, usable with any ViewIntents
 * instance.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory0

internal val ClearTrailingStopReference: KProperty1<ViewIntents, UiIntentFactory0> =
    ViewIntents::clearTrailingStop
