/*
 * Navigation states of the change-locale flow, which has a single screen.
 */
package com.garmetor.common.feature.locale.change.routing

import androidx.compose.runtime.Immutable

@Immutable
public sealed interface ChangeLocaleFlowState {
    @Immutable
    public data object ChangeLocale : ChangeLocaleFlowState
}
