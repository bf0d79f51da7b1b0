/*
 * Names the intents that the PIN-setting screen sends: navigation, adding and deleting digits,
 * dismissing the mismatch error, and the biometrics choice.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    /**
     * Carries the entered digit as a String.
     */
    val addDigit = intent<String>("addDigit")
    val deleteDigit = intent("deleteDigit")
    val dismissMismatchError = intent("dismissMismatchError")
    val allowBiometrics = intent("allowBiometrics")
    val denyBiometrics = intent("denyBiometrics")
}
