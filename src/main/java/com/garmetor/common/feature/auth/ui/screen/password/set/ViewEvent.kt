/*
 * Declares ViewEvent as a singleton with no members, marked immutable for Compose.
 */
package com.garmetor.common.feature.auth.ui.screen.password.set

import androidx.compose.runtime.Immutable

@Immutable
object ViewEvent
