/*
 * Declares the single proceed intent that the submit screen's view model handles.
 */
package com.garmetor.common.feature.registration.ui.screen.submit

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val proceed: UiIntentFactory0 = intent("proceed")
}
