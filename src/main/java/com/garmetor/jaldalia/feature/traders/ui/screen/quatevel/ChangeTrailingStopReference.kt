/*
 * Exposes a reflective reference to the changeTrailingStop factory, whose TextFieldValue payload
 * matches ChangeTrailingStopState's input.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.reflect.KProperty1
import ru.evlarex.mvi.UiIntentFactory1

internal val ChangeTrailingStopReference: KProperty1<ViewIntents, UiIntentFactory1<TextFieldValue>> =
    ViewIntents::changeTrailingStop
