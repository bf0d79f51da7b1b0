/*
 * Base intents for screens whose events need a logout confirmation action.
 */
package com.garmetor.common.feature.auth.ui.screen.pin

import androidx.compose.runtime.Immutable

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
abstract class ViewIntentsWithLogout : BaseViewIntents() {
    abstract val confirmLogout: UiIntentFactory0
}
