package com.garmetor.jaldalia.feature.more.ui.screen.partners

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    /**
     * The String is the link opened through openWebsite; the screen passes the link as it reads it
     * at the tap, so it may be null.
     */
    val openPlayStore: UiIntentFactory1<String?> = intent<String?>("openPlayStore")
}
