/*
 * Holds the named intents a PIN confirm screen fires: back, digit entry and removal,
 * mismatch-error dismissal, PIN reset, and logout confirmation.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.confirm

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.auth.ui.screen.pin.ViewIntentsWithLogout

@Immutable
class ViewIntents : ViewIntentsWithLogout() {

    val navigateBack = intent("navigateBack")
    val addDigit = intent<String>("addDigit")
    val deleteDigit = intent("deleteDigit")

    val dismissMismatchError = intent("dismissMismatchError")
    val resetPin = intent("resetPin")

    /**
     * Overrides the logout intent declared by ViewIntentsWithLogout, so this screen supplies its
     * own instance.
     */
    override val confirmLogout = intent("confirmLogout")
}
