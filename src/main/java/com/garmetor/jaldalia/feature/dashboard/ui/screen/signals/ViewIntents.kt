/*
 * Declares the named intent factories that the signals screen fires into SignalsViewModel;
 * openSignal and selectSignalsTab carry a Symbol and a SignalsTab, which the machine reads through
 * intent1.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val requestNextPage: UiIntentFactory0 = intent("requestNextPage")
    val openSignal: UiIntentFactory1<Symbol> = intent<Symbol>("openSignal")

    val openFilter: UiIntentFactory0 = intent("openFilter")
    val selectSignalsTab: UiIntentFactory1<SignalsTab> = intent<SignalsTab>("selectSignalsTab")
}
