/*
 * Declares the named user intents of the affiliate transfer screen: going back, opening the source
 * or destination pickers, choosing an option in either picker, and contacting support.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate

import com.garmetor.common.feature.form.domain.entity.Selector
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val changeSource: UiIntentFactory0 = intent("changeSource")
    val changeDestination: UiIntentFactory0 = intent("changeDestination")

    /**
     * Unlike the intents without arguments, the two select intents carry the Selector.Option.Id
     * the user chose.
     */
    val selectSource: UiIntentFactory1<Selector.Option.Id> = intent<Selector.Option.Id>("selectSource")
    val selectDestination: UiIntentFactory1<Selector.Option.Id> = intent<Selector.Option.Id>("selectDestination")

    val contactSupport: UiIntentFactory0 = intent("contactSupport")
}
