/*
 * Declares the actions the PIN-change screen can send, each created by name; addDigit carries a
 * String payload.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.change

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.auth.ui.screen.pin.ViewIntentsWithLogout

@Immutable
class ViewIntents : ViewIntentsWithLogout() {

    /**
     * Overrides the base logout intent; logoutConfirmDialog uses it as its confirm action.
     */
    override val confirmLogout = intent("confirmLogout")
    val navigateBack = intent("navigateBack")
    val addDigit = intent<String>("addDigit")
    val deleteDigit = intent("deleteDigit")
    val dismissMismatchError = intent("dismissMismatchError")
    val resetPin = intent("resetPin")
}
