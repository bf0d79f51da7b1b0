/*
 * Declares the screen's intents as string-keyed factories: navigateBack takes no argument, while
 * openInstrument and selectInstrumentsTab each carry one value that InstrumentsViewModel handles.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments

import androidx.compose.runtime.Stable
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openInstrument: UiIntentFactory1<InstrumentUi> = intent<InstrumentUi>("openInstrument")
    val selectInstrumentsTab: UiIntentFactory1<InstrumentsTab> = intent<InstrumentsTab>("selectInstrumentsTab")
}
