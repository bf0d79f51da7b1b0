/*
 * A field-less singleton state, marked immutable so Compose treats it as stable.
 */
package com.garmetor.common.feature.onboarding.ui.onboarding

import androidx.compose.runtime.Immutable

@Immutable
public data object ViewState
