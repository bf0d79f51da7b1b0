/*
 * Defines the user actions the change-locale screen can raise, each built by the inherited intent
 * helper under its own string name.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.feature.locale.change.ui.changelocale.entity.AppLocaleUM

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    /**
     * Typed by AppLocaleUM, so the chosen entry travels with the action.
     */
    val selectLocale: UiIntentFactory1<AppLocaleUM> = intent<AppLocaleUM>("selectLocale")
    val searchLocales: UiIntentFactory0 = intent("searchLocales")
    val cancelLocalesSearch: UiIntentFactory0 = intent("cancelLocalesSearch")
    val selectSystemLocale: UiIntentFactory0 = intent("selectSystemLocale")
    /**
     * Carries the whole TextFieldValue, so the selection goes along with the text.
     */
    val changeSearchQuery: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeSearchQuery")

}
