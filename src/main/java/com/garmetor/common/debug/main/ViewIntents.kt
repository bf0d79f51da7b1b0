/*
 * Declares the five intents the debug screen can send. Four take no argument, and selectPushType
 * carries the PushType the user picked, which the view model stores in state.
 */
package com.garmetor.common.debug.main

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openFeatures: UiIntentFactory0 = intent("openFeatures")
    val sendPush: UiIntentFactory0 = intent("sendPush")
    val openEnvironments: UiIntentFactory0 = intent("openEnvironments")
    val selectPushType: UiIntentFactory1<ViewState.PushType> = intent<ViewState.PushType>("selectPushType")
}
