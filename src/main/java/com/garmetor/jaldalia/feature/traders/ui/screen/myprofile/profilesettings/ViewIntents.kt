/*
 * Declares the intents the settings screen sends to its view model, each registered under a string
 * name. The two with a parameter carry the checkbox value or the banner type. The view model
 * subscribes to them by property reference.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.entity.SettingsBanner

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val continueQuestionnaire: UiIntentFactory0 = intent("continueQuestionnaire")
    val submitForm: UiIntentFactory0 = intent("submitForm")
    val requestTurnOffTraderMode: UiIntentFactory1<Checkbox.CheckboxValue> =
        intent<Checkbox.CheckboxValue>("turnOffTraderTraderMode")
    val confirmTurnTraderMode: UiIntentFactory0 = intent("confirmTurnOffTraderMode")
    val close: UiIntentFactory0 = intent("close")
    val navigateFromBanner: UiIntentFactory1<SettingsBanner.Type> =
        intent<SettingsBanner.Type>("navigateFromBanner")
}
