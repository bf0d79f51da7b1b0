/*
 * Defines the info dialog shown when form submission fails because EU countries are unavailable;
 * all its texts are resource references.
 */
package com.garmetor.common.feature.registration.ui.screen.basic

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

public val euCountriesNotAvailable: Dialog.Info = Dialog.Info(
    title = resRef(R.string.attention),
    buttonText = resRef(R.string.ok),
    message = resRef(R.string.error_countryNotAvailableAlert),
)
