/*
 * The search flow holds no state, so one immutable object represents it.
 */
package com.garmetor.jaldalia.feature.globalsearch.routing

import androidx.compose.runtime.Immutable

@Immutable
data object GlobalSearchFlowState
