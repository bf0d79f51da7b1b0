/*
 * Screen state with no fields, kept as one immutable object.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.hint

import androidx.compose.runtime.Immutable

@Immutable
object ViewState
