/*
 * The info dialog sent when login fails with EuCountriesNotAvailableError. Its texts are string
 * resource references, not literals.
 */
package com.garmetor.common.feature.auth.ui.screen.provider

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

val euCountriesNotAvailableDialog = Dialog.Info(
    title = R.string.attention.resRef(),
    message = R.string.error_countryNotAvailableAlert.resRef(),
    buttonText = R.string.ok.resRef(),
)
