/*
 * Names the two intents the signup machine handles: going back, which dismisses registration, and
 * refetching the form.
 */
package com.garmetor.common.feature.registration.ui.screen.signup

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents

@Immutable
class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val updateForm = intent("updateForm")
}
