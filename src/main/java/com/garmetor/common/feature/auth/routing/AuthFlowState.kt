/*
 * Models the auth flow's states as a closed hierarchy: login by PIN or credentials, and PIN
 * configuration by setup, change, or a check that runs a callback.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.Immutable

@Immutable
sealed interface AuthFlowState {
    @Immutable
    sealed interface Login : AuthFlowState {
        @Immutable
        data object Pin : Login
        @Immutable
        data object Credentials : Login
    }

    @Immutable
    sealed interface Configure : AuthFlowState {
        @Immutable
        data object SetupPin : Configure
        @Immutable
        data object ChangePin : Configure
        /**
         * Data class equality compares onSuccess by lambda reference, so separately created
         * callbacks make unequal states.
         */
        @Immutable
        data class CheckPin(
            val onSuccess: () -> Unit
        ) : Configure
    }
}
