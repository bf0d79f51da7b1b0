/*
 * Declares the named UI intents of this change screen, each created by the base class's intent
 * factory. Factories with a type argument carry a value, such as the chosen tab or a text field's
 * contents.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

/**
 * Marked stable so Compose can skip recomposing composables that take this holder when the
 * instance is unchanged.
 */
@Stable
class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")
  val switchTab: UiIntentFactory1<ViewState.Tab> = intent<ViewState.Tab>("switchTab")
  /**
   * TextFieldValue carries selection and composition along with the text.
   */
  val changeVolume: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeVolume")
  val changeOpeningPrice: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeOpeningPrice")
  val applyChanges: UiIntentFactory0 = intent("applyChanges")
  val closeTrade: UiIntentFactory0 = intent("closeTrade")
  val topUpPrimaryAccount: UiIntentFactory0 = intent("topUpPrimaryAccount")
  val toggleTrailingStop: UiIntentFactory0 = intent("toggleTrailingStop")
  val changeTrailingStop: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeTrailingStop")
}
