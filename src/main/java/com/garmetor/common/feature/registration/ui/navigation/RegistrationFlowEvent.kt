/*
 * Defines the two outward events of the registration flow, completion and dismissal, as stateless
 * immutable singletons.
 */
package com.garmetor.common.feature.registration.ui.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.events.FlowEvent

@Immutable
sealed interface RegistrationFlowEvent : FlowEvent {
    @Immutable
    data object RegistrationComplete : RegistrationFlowEvent

    @Immutable
    data object RegistrationDismissed : RegistrationFlowEvent
}
