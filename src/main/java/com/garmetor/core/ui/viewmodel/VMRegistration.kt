/*
 * Immutable counter that pairs a provider with how many registrations currently hold it.
 */
package com.garmetor.core.ui.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class VMRegistration(
    val provider: ViewModelProvider,
    val registrationCount: Int = 1,
) {
    /**
     * Keeps the newest provider and adds one to the count.
     */
    fun register(provider: ViewModelProvider): VMRegistration {
        return copy(provider = provider, registrationCount = registrationCount + 1)
    }

    /**
     * Lowers the count by one without touching the provider.
     */
    fun unregister(): VMRegistration {
        return copy(registrationCount = registrationCount - 1)
    }
}
