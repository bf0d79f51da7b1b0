/*
 * Declares the two intents the settings screen sends: navigateBack has no payload, and
 * applySettings carries one Settings value.
 */
package com.garmetor.common.feature.profile.ui.screen.settings

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.settings.domain.entity.Settings

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val applySettings: UiIntentFactory1<Settings> = intent<Settings>("applySettings")
}
