package com.garmetor.jaldalia.feature.more.ui.screen.partners

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    /**
     * The String is the link opened through openWebsite.
     */
    val openPlayStore: UiIntentFactory1<String> = intent<String>("openPlayStore")
}
