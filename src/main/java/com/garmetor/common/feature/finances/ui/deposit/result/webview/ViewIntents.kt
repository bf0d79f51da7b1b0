package com.garmetor.common.feature.finances.ui.deposit.result.webview

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    /** Carries the url the payment page redirected to. */
    val handleRedirect: UiIntentFactory1<String> = intent<String>("handleRedirect")
    val showError: UiIntentFactory0 = intent("showError")
}
