/*
 * Exposes an unbound reference to confirmTrailingStop; get on any ViewIntents instance returns its
 * factory.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory0

internal val ConfirmTrailingStopReference: KProperty1<ViewIntents, UiIntentFactory0> =
    ViewIntents::confirmTrailingStop
