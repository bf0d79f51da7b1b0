/*
 * Marks that PIN setup has finished and carries no values.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

import androidx.compose.runtime.Immutable

@Immutable
data object PinSetResult
