/*
 * A single event type for this screen that carries no data.
 */
package com.garmetor.common.feature.auth.ui.screen.validation

import androidx.compose.runtime.Immutable

@Immutable
object ViewEvent
