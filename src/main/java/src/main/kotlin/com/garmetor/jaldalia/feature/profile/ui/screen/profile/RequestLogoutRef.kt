/*
 * Defines a private getter that returns the ViewIntents::requestLogout property reference, typed
 * as KProperty1 to UiIntentFactory0.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import ru.evlarex.mvi.UiIntentFactory0
import kotlin.reflect.KProperty1

private val requestLogoutRef: KProperty1<ViewIntents, UiIntentFactory0>
  get() = ViewIntents::requestLogout
