/*
 * Declares the four named intents this screen sends. navigateBack and clearSearch take no
 * argument, toggleFeature carries a Feature, and search carries a TextFieldValue.
 * FeaturesViewModel subscribes to each one by property reference.
 */
package com.garmetor.common.debug.features

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.feature.toggle.entity.Feature
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")
  val toggleFeature: UiIntentFactory1<Feature> = intent<Feature>("toggleFeature")
  val search: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("search")
  val clearSearch: UiIntentFactory0 = intent("clearSearch")
}
