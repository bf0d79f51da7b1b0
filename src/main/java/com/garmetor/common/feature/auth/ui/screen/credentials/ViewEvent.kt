/*
 * Defines one info dialog built from translated string resources: attention title, OK button and a
 * country-not-available message.
 */
package com.garmetor.common.feature.auth.ui.screen.credentials

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

internal val euCountriesNotAvailableDialog = Dialog.Info(
    title = R.string.attention.resRef(),
    buttonText = R.string.ok.resRef(),
    message = R.string.error_countryNotAvailableAlert.resRef()
)
