/*
 * Declares the screen's three no-argument user actions, each an intent factory created by name
 * through the inherited intent helper.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.changepartner

import androidx.compose.runtime.Immutable

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")
  val resend: UiIntentFactory0 = intent("resend")
  val contactSupport: UiIntentFactory0 = intent("contactSupport")
}
