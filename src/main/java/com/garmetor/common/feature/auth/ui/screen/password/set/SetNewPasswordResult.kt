/*
 * Result of the set-new-password screen, a singleton that carries no data.
 */
package com.garmetor.common.feature.auth.ui.screen.password.set

import androidx.compose.runtime.Immutable

@Immutable
data object SetNewPasswordResult
